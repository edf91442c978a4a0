/*
 * Handles the keyboard's Done action (action id 6) on the add-bookmark screen by moving focus
 * between the url and name fields; mode picks which of the two behaviours runs.
 */
package bookmark;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.base2.BindingActivity;
import app.binding.AddBookmarkBinding;
import app.coroutine.ViewUtilsKt;

import com.tv.browser.open.bookmark.AddBookmarkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddBookmarkEditorListener implements TextView.OnEditorActionListener {
    /**
     * 0 moves focus to the name field; any other value moves it to the url field and also hides
     * the keyboard.
     */
    public final int mode;
    public final AddBookmarkActivity activity;

    public AddBookmarkEditorListener(AddBookmarkActivity addBookmarkActivity, int mode) {
        this.mode = mode;
        this.activity = addBookmarkActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = mode;
        BindingActivity addBookmarkActivity = activity;
        if (i != 0) {
            Intrinsics.checkNotNullParameter(addBookmarkActivity, "this$0");
            if (actionId == 6) {
                ((AddBookmarkBinding) addBookmarkActivity.getBinding()).url.requestFocus();
                EditText editText = ((AddBookmarkBinding) addBookmarkActivity.getBinding()).name;
                Intrinsics.checkNotNullExpressionValue(editText, "b.name");
                // The name field is the view passed for hiding the keyboard, even though focus has
                // just gone to the url field.
                ViewUtilsKt.hideKeyboard(editText);
                // Returning true consumes the action so the editor's default Done handling does
                // not also run; other action ids return false and fall through to it.
                return true;
            }
        } else {
            Intrinsics.checkNotNullParameter(addBookmarkActivity, "this$0");
            if (actionId == 6) {
                ((AddBookmarkBinding) addBookmarkActivity.getBinding()).name.requestFocus();
                return true;
            }
        }
        return false;
    }
}
