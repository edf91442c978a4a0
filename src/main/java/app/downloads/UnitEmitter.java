/*
 * Callback that ignores the Unit it receives and pushes a fresh Unit into the view model's events,
 * turning any upstream signal into an event for observers.
 */
package app.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitEmitter extends Lambda implements Function1 {
    public final DownloadsBaseViewModel viewModel;

    public UnitEmitter(DownloadsBaseViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit result;
        Unit empty = (Unit)argument;
        // A null argument throws here, before any event is emitted.
        Intrinsics.checkNotNullParameter(empty, "it");
        this.viewModel.events.setValue(Unit.INSTANCE);
        result = Unit.INSTANCE;
        return result;
    }
}
