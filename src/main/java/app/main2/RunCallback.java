/*
 * Adapts a no-argument callback to a one-argument function: invoke takes a Unit, ignores it, runs
 * the callback and returns Unit, and it throws on a null or non-Unit argument.
 */
package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class RunCallback extends LambdaBase implements Function1 {
  public final Function0<Unit> callback;

  public RunCallback(Function0<Unit> callback) {
    super(1);
    this.callback = callback;
  }

  @Override
  public Object invoke(Object it) {
    Intrinsics.checkNotNullParameter((Unit)it, "it");
    this.callback.invoke();
    return Unit.INSTANCE;
  }
}
