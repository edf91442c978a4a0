package app.net.roundrobin;

import yc.h0_2;
import yc.i0_2;
import yc.r0_2;

public final class RoundRobinProviderBuilder extends i0_2 {
    public static final int DEFAULT_WEIGHT;

    static {
        DEFAULT_WEIGHT = 0;
    }

    @Override
    public String b() {
        return "round_robin";
    }

    @Override
    public void c() {
    }

    /**
     * Each call builds a new balancer for the given helper; none is shared between calls.
     */
    @Override
    public h0_2 a(h0_2.d helper) {
        return new RoundRobinBalancer(helper);
    }

    @Override
    public void d() {
    }

    @Override
    public r0_2.b_2 e() {
        return new r0_2.b_2("no service config");
    }
}
