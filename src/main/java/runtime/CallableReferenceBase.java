/*
 * Base for callable references that carry a receiver, an owner class, a name and a signature. It
 * lazily obtains a reflected KCallable from the subclass's computeReflected. The no-argument
 * constructor marks the reference as unbound with NoReceiver and leaves the other fields null.
 */
package runtime;

import java.io.Serializable;
import java.util.Objects;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReferenceBase implements KCallable, Serializable {

    public final String name;

    public final String signature;

    public final Class owner;
    public final boolean isTopLevel;

    public final Object receiver;

    /**
     * Transient, so it is dropped on serialization and recomputed on the next getReflected.
     */
    public transient KCallable reflected;

    public CallableReferenceBase() {
        this(NoReceiver.INSTANCE, null, null, null, false);
    }

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Returns a KCallable implementation to reflect the target of this reference.
     */

    public abstract KCallable computeReflected();

    /**
     * A special object representing no receiver.
     */
    public static final class NoReceiver implements Serializable {

        public static final NoReceiver INSTANCE = new NoReceiver();
    }

    public final KDeclarationContainer getOwner() {
        Class cls = this.owner;
        // A null owner gives a null result. A top-level owner is wrapped in this package's
        // ClassReference, and any other owner gets the library's class reference from
        // Reflection.classReference.
        if (cls == null) {
            return null;
        }
        if (!this.isTopLevel) {
            return Reflection.classReference(cls);
        }
        Objects.requireNonNull(Reflection.factory);
        return new ClassReference(cls);
    }

    public final KCallable getReflected() {
        KCallable reflected = this.reflected;
        if (reflected != null) {
            return reflected;
        }
        KCallable reflectedOrThrow = computeReflected();
        this.reflected = reflectedOrThrow;
        return reflectedOrThrow;
    }
}
