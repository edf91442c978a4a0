/*
 * Zero-argument function that finishes the fragment's activity and the activities below it in the
 * task with the same affinity. requireActivity throws if the fragment is detached.
 */
package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAffinityAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment host;

    public FinishAffinityAction(MainFragment fragment) {
        super(0);
        host = fragment;
    }

    @Override
    public final Unit invoke() {
        host.requireActivity().finishAffinity();
        return Unit.INSTANCE;
    }
}
