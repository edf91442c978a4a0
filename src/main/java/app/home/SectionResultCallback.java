/*
 * Handles the result of a launched activity and a plain action for the movies fragment, forwarding
 * both to the fragment's settings view model. An OK result may carry a section, which is opened
 * with the optional tab state, or only a tab state, which closes that tab.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tv.browser.open.common.model.WebTabState;

import callback.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.main2.MainSection;
import app.main2.TabManager;

public final class SectionResultCallback implements ActivityResultCallback, ActionCallback {
    public final MoviesFragment fragment;

    public SectionResultCallback(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int index = MoviesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Any result code other than RESULT_OK is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A missing Intent or extra gives null, and the cast then yields null as well.
            MainSection section = (MainSection) (intent == null ? null : intent.getSerializableExtra("section"));
            Intent intent2 = result.getData();
            WebTabState state = (WebTabState) (intent2 == null ? null : intent2.getSerializableExtra("webTabState"));
            // A section takes precedence: the tab state is passed along with it, and the tab is
            // closed only when no section came back.
            if (section != null) {
                fragment.getSettingsViewModel().openSection(section, state);
            } else if (state != null) {
                TabManager.INSTANCE.closeTab(state);
            }
        }
    }

    @Override
    public void onAction() {
        int index = MoviesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Forwards the action with no arguments to the settings view model.
        fragment.getSettingsViewModel().handleAction();
    }
}
