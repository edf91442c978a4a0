/*
 * Handles activity results returned to MainFragment, and callbackId picks one of two handlers. Id
 * 0 acts only on RESULT_OK: a MainSection under "section" makes the settings view model show that
 * tab, along with the WebTabState under "webTabState" if one is present. Any other id reads a
 * ToolbarAction under "toolbarAction" to open search, incognito search or the IPTV screen, then
 * refreshes the toolbar from the current auth session.
 */
package app.main2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tv.browser.open.common.model.WebTabState;
import com.tv.browser.open.iptv.IptvActivity;
import com.tv.browser.open.toolbar.ToolbarView;

import injection.BrowserDataHolder;
import toolbar.ToolbarAction;

public final class ActivityResultHandler2 implements ActivityResultCallback<ActivityResult> {
        public final MainFragment owner;

        public ActivityResultHandler2(MainFragment fragment, int callbackId) {
            this.callbackId = callbackId;
            this.owner = fragment; 
        }

        public final int callbackId;

        @Override
        public final void onActivityResult(ActivityResult output) {
            switch (this.callbackId) {
                case 0:{
                        MainFragment fragment  = this.owner;
                        ActivityResult activityResult = (ActivityResult) output;
                        // Any code other than RESULT_OK, including cancel, shows nothing.
                        boolean resultOk = activityResult.getResultCode() == Activity.RESULT_OK;
                        if (resultOk) {
                            Intent data = activityResult.getData();
                            // Each extra is read with getSerializableExtra and cast, so an extra
                            // of another type makes the cast throw ClassCastException.
                            MainSection section = (MainSection)(data != null ?
                                    data.getSerializableExtra("section") : null);
                            Intent tabData = activityResult.getData();
                            WebTabState webTabState = (WebTabState) (tabData != null ?
                                    tabData.getSerializableExtra("webTabState") : null);
                            // Without a section nothing is shown, even when a WebTabState came
                            // back; a missing WebTabState is passed on as null.
                            if (section != null) {
                                fragment.getSettingsViewModel().showTab(section, webTabState);
                            }
                        }
                        return;
                    }
                default: {
                        MainFragment mainFragment = this.owner;
                        ActivityResult result = (ActivityResult) output;
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent it = result.getData();
                            // A missing extra or any action other than the three below opens
                            // nothing.
                            ToolbarAction toolbarAction = (ToolbarAction) (it != null ? it.getSerializableExtra("toolbarAction") : null);
                            if (toolbarAction == ToolbarAction.Search) {
                                mainFragment.openSearch(false);
                            } else if (toolbarAction == ToolbarAction.Incognito) {
                                mainFragment.openIncognitoSearch();
                            } else if (toolbarAction == ToolbarAction.TV) {
                                // requireContext throws IllegalStateException when the fragment is
                                // no longer attached.
                                mainFragment.startActivity(new Intent(mainFragment.requireContext(), IptvActivity.class));
                            }
                        }
                        // This sits outside the RESULT_OK check, so the toolbar is refreshed after
                        // a cancel as well.
                        ToolbarView toolbarView = mainFragment.searchBarContainer;
                        toolbarView.updateState(BrowserDataHolder.Companion.getInstance().authSession);
                        break;
                    }
            }
        }
    }
