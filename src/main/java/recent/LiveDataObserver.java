/*
 * Observer that RecentViewModel registers on each of its three list sources in the mediator. Each
 * change recomputes whether all three lists are empty and pushes that Boolean into the mediator.
 * The list that was delivered is not read; the view model's current values are read instead, so
 * the flag reflects all sources together.
 */
package recent;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    // Which source list this observer is attached to
    public final int kind;
    public final MediatorLiveData $this_apply;
    public final RecentViewModel this$0;

    public LiveDataObserver(MediatorLiveData mediator, RecentViewModel recentViewModel, int kind) {
        this.kind = kind;
        this.$this_apply = mediator;
        this.this$0 = recentViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Every branch behaves the same, so kind only marks which source the observer is attached
        // to. For example, today empty, week holding one item and older unset gives false.
        switch (kind) {
            case 0:
                {
                    MutableLiveData combined = this.$this_apply;
                    RecentViewModel viewModel = this.this$0;
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(combined, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // LiveData setValue must run on the main thread; mediator sources deliver
                    // there.
                    combined.setValue(Boolean.valueOf(viewModel.areAllListsEmpty()));
                    return;
                }
            case 1:
                {
                    MutableLiveData combined = this.$this_apply;
                    RecentViewModel viewModel = this.this$0;
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(combined, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    combined.setValue(Boolean.valueOf(viewModel.areAllListsEmpty()));
                    return;
                }
            default:
                {
                    MutableLiveData combined = this.$this_apply;
                    RecentViewModel viewModel = this.this$0;
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(combined, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    combined.setValue(Boolean.valueOf(viewModel.areAllListsEmpty()));
                    return;
                }
        }
    }
}
