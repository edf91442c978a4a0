/*
 * A Firebase component factory whose five shared instances differ only by an index. When the
 * component runtime calls create with a container, the index picks which registrar's component
 * factory to delegate to. The object that factory builds from the container is returned.
 */
package app.firebase.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    public static final FirebaseComponentFactory abt;
    public static final FirebaseComponentFactory heartBeat;
    public static final FirebaseComponentFactory installations;
    public static final FirebaseComponentFactory remoteConfig;
    public static final FirebaseComponentFactory userAgent;
    public final int index;

    static {
        // Indexes are assigned here, not in field order: userAgent gets 3 and remoteConfig gets 4,
        // matching the cases in create.
        abt = new FirebaseComponentFactory(0);
        heartBeat = new FirebaseComponentFactory(1);
        installations = new FirebaseComponentFactory(2);
        userAgent = new FirebaseComponentFactory(3);
        remoteConfig = new FirebaseComponentFactory(4);
    }

    public FirebaseComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Each call builds a fresh registrar or component and delegates to its factory, so the
        // result is whatever that factory creates for the given container.
        return switch (index) {
            // Each registrar's first component is the one its factory builds.
            case 0 -> new AbtRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 1 -> DefaultHeartBeatController.component().getFactory().create(componentContainer);
            case 2 -> new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 3 -> DefaultUserAgentPublisher.component().getFactory().create(componentContainer);
            // The default case handles index 4 and any other value, so both go to the remote
            // config registrar.
            default -> new RemoteConfigRegistrar().getComponents().get(0).getFactory().create(componentContainer);
        };
    }
}
