package runtime;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import properties.SimpleNameReference;

import reflect.ReflectedCallable;

import common.util.BitmapUtils;

/**
 * A zero-argument property reference. invoke returns the simple class name of the bound receiver.
 */
public class PropertyReference0 extends PropertyReferenceBase implements Function0 {
    public PropertyReference0(Object obj) {
        super(obj);
    }

    @Override
    public final Object invoke() {
        return BitmapUtils.getClassSimpleName(((SimpleNameReference) this).receiver);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        Objects.requireNonNull(Reflection.factory);
        // It serves as its own reflected form, so toString prints the plain property text.
        return this;
    }
}
