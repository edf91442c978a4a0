/*
 * Dispatches activity results for MainActivity by the requestCode fixed at construction. Code 0
 * either starts a network check on MainActivity's view model or, when the result carries no
 * checkNetwork flag, goes to refreshEvent. Every other code opens the app's store page. Both
 * branches null-check the host first, so a handler built with a null activity fails on its first
 * result.
 */
package app.main2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tv.browser.open.R;
import com.tv.browser.open.main.MainActivity;

import app.base2.BaseViewModel;
import common.util.BitmapUtils;
import kotlin.Unit;
import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the network-check branch; every other value, negative ones included, selects the
     * store-page branch.
     */
    public final int requestCode;
    public final MainActivity host;

    @Override
    public void onActivityResult(Object result) {
        switch (requestCode) {
        case 0: {
          MainActivity host = this.host;
          ActivityResult result0 = (ActivityResult)result;
          int startIndex = MainActivity.START_INDEX;
          Intrinsics.checkNotNullParameter(host, "this$0");

          // Only RESULT_OK acts. A null intent or a missing checkNetwork
          // extra only fires refreshEvent.
          if (result0.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result0.getData();
              if (intent != null && intent.getBooleanExtra("checkNetwork", false)) {
                MainViewModel viewModel = host.getViewModel();
                // The check runs as a CheckNetworkCoroutine through the view model's task
                // launcher, with a FlagEventAction for the same view model passed alongside it.
                BaseViewModel.launchTask$default(viewModel, 
                new CheckNetworkCoroutine(viewModel, null), null, null, 
                new FlagEventAction(viewModel), null, 
                    22, null);

              } else {
                  host.getViewModel().refreshEvent.k(Unit.INSTANCE);
              }
          }
          
          break;
        }
        default: {
          Context host = this.host;
          ActivityResult result0 = (ActivityResult)result;
          int startIndex = MainActivity.START_INDEX;
          Intrinsics.checkNotNullParameter(host, "this$0");

          // Any other requestCode with an OK result opens this app's page in the Play Store.
          if (result0.getResultCode() == Activity.RESULT_OK) {
            try {
              // The URL ends in the running package name, so a package a.b yields details?id=a.b.
              Intent intent = new Intent("android.intent.action.VIEW", 
              Uri.parse("http://play.google.com/store/apps/details?id=" + host.getPackageName()));
        
              host.startActivity(intent);
            } catch (Exception e) {
              AppLogger.INSTANCE.error(e, "Could not open link in Play Market");
              String message = host.getString(R.string.error_could_not_open_play_market);
              Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error\u2026uld_not_open_play_market)");
              BitmapUtils.showMessage(host, message);
            }
          }
          
          break;
        }
        }

    }

    public ActivityResultHandler(MainActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.host = activity;
    }
}
