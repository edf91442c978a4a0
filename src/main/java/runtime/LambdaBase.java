/*
 * Base for lambda objects that records the arity given by the subclass, for example 0 for
 * FirebaseAnalyticsTracker$lazyAnalytics$2.
 */
package runtime;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase<R> implements FunctionWithArity<R>, Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // The text is rendered through Reflection.factory, so it depends on whether full Kotlin
        // reflection was loaded.
        String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
