package runtime;

import kotlin.jvm.internal.Intrinsics;

import reflect.ReflectedCallable;
import reflect.ReflectedProperty;

import common.util.BitmapUtils;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements ReflectedProperty {
    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object obj) {
        // Binds this to BitmapUtils.getClassSimpleName as a top-level property named
        // classSimpleName.
        super(obj, BitmapUtils.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) obj;
            // Equality compares owner, name, signature and receiver. hashCode leaves out the
            // receiver, which still gives equal objects equal hashes.
            return getOwner().equals(propertyReferenceBase.getOwner()) && this.name.equals(propertyReferenceBase.name) && this.signature.equals(propertyReferenceBase.signature) && Intrinsics.areEqual(this.receiver, propertyReferenceBase.receiver);
        }
        if (obj instanceof ReflectedProperty) {
            // Any other reflected property is compared with this one's reflected form.
            return obj.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + android.support.v4.media.d.b(this.name, getOwner().hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        ReflectedCallable reflected = getReflected();
        // When another reflected form exists, its text is used instead of the fallback.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.name + " (Kotlin reflection is not available)";
    }
}
