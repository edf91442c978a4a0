/*
 * Function that reports how many arguments it takes; TypeIntrinsics.castToFunction checks this
 * count.
 */
package runtime;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionWithArity<R> extends FunctionBase<R> {
    int getArity();
}
