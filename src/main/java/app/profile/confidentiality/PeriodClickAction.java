/*
 * Click callback for one period row: it ignores a tap on the period that is already selected and
 * otherwise passes that period to the listener.
 */
package app.profile.confidentiality;

import android.view.View;

import app.model.Period;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PeriodClickAction extends LambdaBase implements Function1 {
    public final Period period;
    public final PeriodAdapter.OnPeriodClickListener listener;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The flag read is the one captured at bind time, so a tap reflects the list as last
        // bound, not any change since.
        if (!this.period.selected) {
            this.listener.onItemClick(this.period);
        }
        return Unit.INSTANCE;
    }

    public PeriodClickAction(Period period, PeriodAdapter.OnPeriodClickListener onPeriodClickListener, int i) {
        super(1);
        this.period = period;
        this.listener = onPeriodClickListener;
        this.position = i;
    }
}
