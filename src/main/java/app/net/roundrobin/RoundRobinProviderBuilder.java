/*
 * gRPC load-balancer provider for the "round_robin" policy. It always reports itself available,
 * uses priority 5, and builds a new RoundRobinLoadBalancer on the supplied helper for each
 * request.
 */
package app.net.roundrobin;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;
import io.grpc.util.RoundRobinLoadBalancer;

public final class RoundRobinProviderBuilder extends LoadBalancerProvider {
    public static final int DEFAULT_WEIGHT;

    static {
        DEFAULT_WEIGHT = 0;
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    /**
     * 5 is the priority gRPC gives a provider by default.
     */
    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawConfig) {
        // Every raw config, including an empty one, yields the same fixed config value and never a
        // parse error.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
