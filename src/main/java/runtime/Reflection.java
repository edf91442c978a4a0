/*
 * Chooses, once at class load, the reflection factory these runtime classes use. It takes the full
 * Kotlin reflection implementation when that can be loaded and instantiated, and otherwise falls
 * back to the library's basic ReflectionFactory.
 */
package runtime;

import java.util.Objects;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {

    public static final ReflectionFactory factory;

    public static final KClass[] EMPTY_K_CLASSES;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        // Any caught failure above leaves null here, so factory is never null after this block.
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
        EMPTY_K_CLASSES = new KClass[0];
    }

    public static KClass classReference(Class c) {
        Objects.requireNonNull(factory);
        return new kotlin.jvm.internal.ClassReference(c);
    }
}
