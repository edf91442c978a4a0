package util.activity;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class ActiveSetTracker {
    public final Set set;

    public abstract void onActivated();

    public abstract void onDeactivated();

    public ActiveSetTracker(int mode) {
        if (mode != 1) {
            this.set = new HashSet();
            return;
        }
        // Mode 1 compares tracked objects by identity instead of equals()
        this.set = Collections.newSetFromMap(new IdentityHashMap());
    }

    // Calls onActivated when the first object is added and onDeactivated when the last one is removed
    public final void setActive(Object obj, boolean active) {
        // Size is read before the change. An add into an empty set activates, and a remove that
        // empties it deactivates. Duplicate adds and removing an untracked object fire nothing.
        int size = this.set.size();
        if (active) {
            this.set.add(obj);
            if (size == 0) {
                onActivated();
            }
        } else if (this.set.remove(obj) && size == 1) {
            onDeactivated();
        }
    }
}
