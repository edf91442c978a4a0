/*
 * Runtime checks for casting to Kotlin function types, raising ClassCastException with a trimmed
 * stack trace when a check fails.
 */
package runtime;

import java.util.Arrays;

import kotlin.Function;
import kotlin.jvm.functions.*;

public final class TypeIntrinsics {
    // Throws unless the object is null or a function taking exactly the given number of arguments
    public static Object castToFunction(Object o, int i) {
        // The arity comes from getArity for a FunctionWithArity, else from the first interface
        // matched from Function0 to Function22, else -1; null passes unchecked. For example,
        // FirebaseAnalyticsTracker$lazyAnalytics$2 has arity 0, so i = 0 returns it and i = 1
        // throws "… cannot be cast to kotlin.jvm.functions.Function1".
        if (o != null && (!(o instanceof Function) || (o instanceof FunctionWithArity ? ((FunctionWithArity) o).getArity()
                : o instanceof Function0 ? 0
                : o instanceof Function1 ? 1
                : o instanceof Function2 ? 2
                : o instanceof Function3 ? 3
                : o instanceof Function4 ? 4
                : o instanceof Function5 ? 5
                : o instanceof Function6 ? 6
                : o instanceof Function7 ? 7
                : o instanceof Function8 ? 8
                : o instanceof Function9 ? 9
                : o instanceof Function10 ? 10
                : o instanceof Function11 ? 11
                : o instanceof Function12 ? 12
                : o instanceof Function13 ? 13
                : o instanceof Function14 ? 14
                : o instanceof Function15 ? 15
                : o instanceof Function16 ? 16
                : o instanceof Function17 ? 17
                : o instanceof Function18 ? 18
                : o instanceof Function19 ? 19
                : o instanceof Function20 ? 20 : o instanceof Function21 ? 21 : o instanceof Function22 ? 22 : -1) != i ? 0 : 1)
                == 0) {
            throwCastError(o, "kotlin.jvm.functions.Function" + i);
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
        StackTraceElement[] stackTrace = classCastException.getStackTrace();
        // Drops every frame up to and including the last one from this class, so the trace starts
        // at the caller. For example, if frames 0 and 1 are throwCastError and castToFunction,
        // last is 1 and the trace keeps frames from 2 on.
        int last = -1;
        for (int k = 0; k < stackTrace.length; k++) {
            if (TypeIntrinsics.class.getName().equals(stackTrace[k].getClassName())) {
                last = k;
            }
        }
        classCastException.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        throw classCastException;
    }
}
