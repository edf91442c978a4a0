package app.firebase.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * One shared instance per component; index alone selects which registrar builds the object in
 * create.
 */
public final class FirebaseComponentFactory implements ComponentFactory {
    public static final FirebaseComponentFactory abt;
    public static final FirebaseComponentFactory heartBeat;
    public static final FirebaseComponentFactory installations;
    public static final FirebaseComponentFactory remoteConfig;
    public static final FirebaseComponentFactory userAgent;
    public final int index;

    static {
        abt = new FirebaseComponentFactory(0);
        heartBeat = new FirebaseComponentFactory(1);
        installations = new FirebaseComponentFactory(2);
        // userAgent takes index 3 and remoteConfig 4, matching the switch cases below, not the
        // field order.
        userAgent = new FirebaseComponentFactory(3);
        remoteConfig = new FirebaseComponentFactory(4);
    }

    public FirebaseComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return switch (index) {
            case 0 -> AbtRegistrar.a(componentContainer);
            case 1 -> DefaultHeartBeatController.b(componentContainer);
            case 2 -> FirebaseInstallationsRegistrar.a(componentContainer);
            case 3 -> DefaultUserAgentPublisher.a(componentContainer);
            // Index 4 and any index outside 0 to 3 end up here.
            default -> RemoteConfigRegistrar.a(componentContainer);
        };
    }
}
