/*
 * Handles the keyboard action key on the add-playlist form, moving focus along it. Variant 0
 * answers the done action by focusing the name field and showing the keyboard for it; any other
 * variant focuses the save button and hides the keyboard from name. Both return true only for
 * done, so other actions fall through to default handling.
 */
package playlist;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.tv.browser.open.iptv.playlist.AddPlaylistFragment;

import app.binding.PlaylistFormBinding;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.ViewUtilsKt;

public final class PlaylistEditorActionListener
implements TextView.OnEditorActionListener {
    public final int variant;
    public final PlaylistFormBinding binding;

    public PlaylistEditorActionListener(PlaylistFormBinding playlistFormBinding, int n) {
        this.variant = n;
        this.binding = playlistFormBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        switch (this.variant) {
            default: {
                PlaylistFormBinding playlistFormBinding = this.binding;
                int n2 = AddPlaylistFragment.DUMMY_ARG;
                Intrinsics.checkNotNullParameter(playlistFormBinding, "$this_with");
                boolean bl = false;
                // 6 is the IME "done" action
                if (n == 6) {
                    // Focus moves to save before the keyboard is hidden, so the form still has a
                    // focused control when the keyboard goes.
                    playlistFormBinding.save.requestFocus();
                    EditText editText = playlistFormBinding.name;
                    Intrinsics.checkNotNullExpressionValue(editText, "name");
                    ViewUtilsKt.hideKeyboard(editText);
                    bl = true;
                }
                return bl;
            }
            case 0: {
                PlaylistFormBinding playlistFormBinding = this.binding;
                int n3 = AddPlaylistFragment.DUMMY_ARG;
                Intrinsics.checkNotNullParameter(playlistFormBinding, "$this_with");
                boolean bl = false;
                if (n == 6) {
                    // name takes focus before showKeyboardDelayed runs, so the keyboard opens for
                    // the field that now has focus.
                    playlistFormBinding.name.requestFocus();
                    EditText editText = playlistFormBinding.name;
                    Intrinsics.checkNotNullExpressionValue(editText, "name");
                    ViewUtilsKt.showKeyboardDelayed(editText);
                    bl = true;
                }
                return bl;
            }
        }
    }
}
