/*
 * Holds a PopularRepository plus two live-data holders, one for a list of PopularModel and one for
 * an Integer count. Both holders are created empty at construction, and PopularListObserver writes
 * into the list holder.
 */
package app.home2;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;
import app.repository.PopularRepository;

import com.tv.browser.open.common.model.PopularModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel {
    public final PopularRepository popularRepository;
    public final u_2<List<PopularModel>> popularLiveData;
    public final u_2<Integer> countLiveData;

    public HomeViewModel(PopularRepository popularRepository, Application application) {
        super(application);
        // Null arguments fail here with a Kotlin null-check exception before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(popularRepository, "popularRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.popularRepository = popularRepository;
        this.popularLiveData = new u_2<>();
        this.countLiveData = new u_2<>();
    }
}
