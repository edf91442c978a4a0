/*
 * Zero-argument property reference to BitmapUtils.getClassSimpleName, bound to the receiver given
 * at construction; invoking it returns that receiver's simple class name. Its only constructor
 * fixes the name to "classSimpleName" and marks the reference top-level, so getOwner wraps
 * BitmapUtils.class in this package's ClassReference. Because full reflection is not used,
 * computeReflected returns the reference itself. The other reflective overrides here all throw
 * KotlinReflectionNotSupportedError.
 */
package runtime;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

import common.util.BitmapUtils;

public class PropertyReference0 extends PropertyReferenceBase implements Function0 {
    /**
     * The receiver is the value that invoke passes to getClassSimpleName and that equals compares.
     */
    public PropertyReference0(Object obj) {
        super(obj);
    }

    @Override
    public final Object invoke() {
        return BitmapUtils.getClassSimpleName(this.receiver);
    }

    @Override
    public final KCallable computeReflected() {
        // Returning this makes getReflected cache the reference itself, so
        // PropertyReferenceBase.toString takes its fallback branch and prints "property
        // classSimpleName (Kotlin reflection is not available)".
        Objects.requireNonNull(Reflection.factory);
        return this;
    }

    // Without Kotlin reflection, the name is all that this reference can tell about itself.
    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final KProperty.Getter getGetter() {
        // Callers must not rely on any member from here down; each one throws rather than
        // answering.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isLateinit() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isConst() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final List<KParameter> getParameters() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final KType getReturnType() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final List<KTypeParameter> getTypeParameters() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final Object call(Object... args) {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final Object callBy(Map args) {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final KVisibility getVisibility() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isFinal() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isOpen() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isAbstract() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean isSuspend() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final List getAnnotations() {
        throw new KotlinReflectionNotSupportedError();
    }
}
