/*
 * Base for property references, with value equality over owner, name, signature and receiver. Its
 * one-argument constructor binds the receiver and fixes the target to BitmapUtils's
 * classSimpleName as a top-level property.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

import common.util.BitmapUtils;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements KProperty {
    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object obj) {
        super(obj, BitmapUtils.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) obj;
            return getOwner().equals(propertyReferenceBase.getOwner()) && this.name.equals(propertyReferenceBase.name) && this.signature.equals(propertyReferenceBase.signature) && Intrinsics.areEqual(this.receiver, propertyReferenceBase.receiver);
        }
        // Any other KProperty is compared against the reflected form of this reference.
        if (obj instanceof KProperty) {
            return obj.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as (owner hash × 31 + name hash) × 31 + signature hash; the receiver is left
        // out, and equal references still get equal hashes.
        return this.signature.hashCode() + (getOwner().hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        KCallable reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.name + " (Kotlin reflection is not available)";
    }
}
