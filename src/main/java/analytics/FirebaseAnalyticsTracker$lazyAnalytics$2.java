/*
 * Zero-argument lambda that captures a Context and, when invoked, returns the FirebaseAnalytics
 * instance for that context.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

public final class FirebaseAnalyticsTracker$lazyAnalytics$2 extends LambdaBase implements Function0 {
    public final Context context;

    public FirebaseAnalyticsTracker$lazyAnalytics$2(Context context) {
        // Arity 0 matches Function0, so TypeIntrinsics.castToFunction(o, 0) accepts this lambda.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        return instance;
    }
}
