/*
 * Reports the adapter position captured when CategoryAdapter bound the row to a CategoryListener,
 * each time that row's view gains focus. Losing focus calls nothing, and a null listener fails on
 * the first focus change.
 */
package app.main2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusListener implements View.OnFocusChangeListener {
    public final CategoryAdapter.CategoryListener listener;
    public final int position;

    public FocusListener(CategoryAdapter.CategoryListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CategoryAdapter.CategoryListener focusListener = this.listener;
        Intrinsics.checkNotNullParameter(focusListener, "$listener");
        if (hasFocus) {
            focusListener.onItemFocused(this.position);
        }
    }
}
