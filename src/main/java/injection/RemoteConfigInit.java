/*
 * A builder lambda for Firebase Remote Config settings. invoke casts its argument to the settings
 * builder and sets the minimum fetch interval to zero seconds.
 */
package injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class RemoteConfigInit extends LambdaBase    implements Function1 {
    public static final RemoteConfigInit INSTANCE = new RemoteConfigInit();

    public RemoteConfigInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder)receiver;
        // With zero, cached values are never considered fresh enough to skip a fetch.
        builder.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
