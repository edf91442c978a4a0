/*
 * One-argument callback for HomeViewModel: casts its argument to a List, stores it with setValue
 * in recentLiveData, and returns zd.k_2.a.
 */
package app.home3;

import java.util.List;

final public class ItemUpdateHandler extends ke.j_2 implements je.l_2 {

	public final HomeViewModel owner;

	public ItemUpdateHandler(HomeViewModel homeViewModel) {
		super(1);

		owner = homeViewModel;
	}

	@Override
	public final java.lang.Object a(java.lang.Object object) {
		List list = (List) object;

		owner.recentLiveData.setValue(list);
		return zd.k_2.a;
	}
}
