/*
 * Serves a PopularFragment as both activity-result callback and back-press callback, and forwards
 * each to the fragment's settings view model. On an OK result it reads a MainSection and a
 * WebTabState from the returned intent's extras. A section takes priority and is passed along with
 * the tab state, which may be null. A lone tab state instead closes that tab through TabManager.
 */
package app.home2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import app.main2.MainSection;
import app.main2.TabManager;

import callback.BackPressedCallback;

import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements ActivityResultCallback, BackPressedCallback {
    public final PopularFragment fragment;
    @Override
    public final void onActivityResult(Object obj) {
        PopularFragment popularFragment = fragment;
        ActivityResult result = (ActivityResult) obj;
        int i = PopularFragment.CONST_ZERO;
        Intrinsics.checkNotNullParameter(popularFragment, "this$0");
        // Any other result code, such as a cancel, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Both extras read as null when the result carries no intent, so an OK result without
            // data changes nothing.
            MainSection mainSection = (MainSection) (intent != null ? intent.getSerializableExtra("section") : null);
            Intent intent2 = result.getData();
            WebTabState webTabState = (WebTabState) (intent2 != null ? intent2.getSerializableExtra("webTabState") : null);
            if (mainSection != null) {
                popularFragment.getSettingsViewModel().onSectionSelected(mainSection, webTabState);
            } else if (webTabState != null) {
                TabManager.INSTANCE.closeTab(webTabState);
            }
        }
    }
    public ResultHandler(PopularFragment popularFragment) {
        this.fragment = popularFragment;
    }
    @Override
    public final void onBackPressed() {
        PopularFragment popularFragment = fragment;
        int i = PopularFragment.CONST_ZERO;
        Intrinsics.checkNotNullParameter(popularFragment, "this$0");
        // Back presses are not consumed here; the settings view model decides what they do.
        popularFragment.getSettingsViewModel().handleBackPress();
    }
}
