package ke;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base under the short name of the shrunk code. */
public abstract class j_2 extends Lambda {

    public j_2(int arity) {
        super(arity);
    }
}
