package parentcontrol;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.tv.browser.open.profile.security.AddSiteParentControlActivity;
import com.tv.browser.open.search.SearchActivity;

import databinding.ActivityAddSiteParentControlBinding;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.ViewUtilsKt;

/**
 * A shared IME action handler. Variant 0 expects an ActivityAddSiteBinding as target; any other
 * variant expects a SearchActivity. A mismatched target fails with ClassCastException.
 */
public final class ParentControlEditorActionListener
implements TextView.OnEditorActionListener {
    public final int variant;
    public final Object target;

    public ParentControlEditorActionListener(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        int n2 = this.variant;
        boolean bl = false;
        switch (n2) {
            default: {
                SearchActivity searchActivity = (SearchActivity)this.target;
                int n4 = SearchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // 3 is the IME "search" action
                if (n == 3) {
                    // Only the search action triggers a search. Other actions return false and
                    // fall through to default handling.
                    // From Android 14 a hardware Enter brings the search action on its key down and
                    // again on its key up: one press is one search, made on the down.
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) return true;
                    searchActivity.search();
                    bl = true;
                }
                return bl;
            }
            case 0: {
                ActivityAddSiteParentControlBinding activityAddSiteBinding = (ActivityAddSiteParentControlBinding)this.target;
                int n3 = AddSiteParentControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityAddSiteBinding, "$this_with");
                // 6 is the IME "done" action
                if (n == 6) {
                    // Here the keyboard is hidden before focus moves to save, the reverse of the
                    // playlist form's order.
                    EditText editText = activityAddSiteBinding.url;
                    Intrinsics.checkNotNullExpressionValue(editText, "url");
                    ViewUtilsKt.hideKeyboard(editText);
                    activityAddSiteBinding.btnSave.requestFocus();
                    bl = true;
                }
                return bl;
            }
        }
    }
}
