package m2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Coil's collection helpers under their shrunk name. */
public final class b_2 {
    private b_2() {
    }

    /** toImmutableList */
    public static <T> List<T> a(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
