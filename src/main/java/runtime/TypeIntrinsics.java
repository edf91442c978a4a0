package runtime;

import kotlin.jvm.internal.Intrinsics;

import core.KCallableRef;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

public final class TypeIntrinsics {
    // Throws unless the object is null or a function taking exactly the given number of arguments
    public static Object castToFunction(Object o, int i) {
        // The arity comes from getArity if present. Otherwise it is taken from the first FunctionN
        // interface the object implements, checked from 0 up. If neither applies it is -1, so that
        // object always fails.
        if (o != null && (!(o instanceof KCallableRef) || (o instanceof FunctionWithArity ? ((FunctionWithArity) o).getArity()
                : o instanceof functions.Function0 ? 0
                : o instanceof functions.Function1 ? 1
                : o instanceof functions.Function2 ? 2
                : o instanceof functions.Function3 ? 3
                : o instanceof functions.Function4 ? 4
                : o instanceof functions.Function5 ? 5
                : o instanceof functions.Function6 ? 6
                : o instanceof Function7 ? 7
                : o instanceof Function8 ? 8
                : o instanceof Function9 ? 9
                : o instanceof functions.Function10 ? 10
                : o instanceof functions.Function11 ? 11
                : o instanceof functions.Function12 ? 12
                : o instanceof functions.Function13 ? 13
                : o instanceof functions.Function14 ? 14
                : o instanceof functions.Function15 ? 15
                : o instanceof functions.Function16 ? 16
                : o instanceof functions.Function17 ? 17
                : o instanceof functions.Function18 ? 18
                : o instanceof functions.Function19 ? 19
                : o instanceof functions.Function20 ? 20 : o instanceof functions.Function21 ? 21 : o instanceof functions.Function22 ? 22 : -1) != i ? 0 : 1)
                == 0) {
            // The message names the Kotlin type, e.g. i = 2 gives kotlin.jvm.functions.Function2.
            throwCastError(o, "kotlin.jvm.functions.Function" + i);
            // This is never reached because throwCastError always throws. The throw ends this
            // branch for the compiler.
            throw null;
        }
        return o;
    }

    public static void throwCastError(Object obj, String type) {
        String name;
        if (obj == null) {
            name = "null";
        } else {
            name = obj.getClass().getName();
        }
        ClassCastException classCastException = new ClassCastException(name + " cannot be cast to " + type);
        // Removes this class's frames from the stack trace, so it points at the caller.
        Intrinsics.sanitizeStackTrace(classCastException, TypeIntrinsics.class.getName());
        throw classCastException;
    }
}
