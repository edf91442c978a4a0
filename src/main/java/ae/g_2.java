package ae;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's array helpers (ArraysKt) under their shrunk name. */
public final class g_2 {
    private g_2() {
    }

    /** toList */
    public static <T> List<T> t0(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
