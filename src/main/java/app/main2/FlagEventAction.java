/*
 * One-argument function over a Boolean: false hands Unit to the view model's finishEvent, true
 * does nothing, and both return Unit.
 */
package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagEventAction extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public FlagEventAction(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument or one that isn't a Boolean throws here, while casting or unboxing.
        boolean flag = ((Boolean) value).booleanValue();
        if (!flag) viewModel.finishEvent.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
