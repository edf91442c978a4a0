package collections;

import java.util.Collections;
import java.util.List;

/** Kotlin's empty list under the name that the shrunk Java code reads it by. */
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
