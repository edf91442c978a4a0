package runtime;

import core.KCallableRef;

/**
 * A function that reports its parameter count, which castToFunction checks first.
 */
public interface FunctionWithArity<R> extends KCallableRef<R> {
    int getArity();
}
