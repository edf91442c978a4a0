package app.tabs.ui;

import com.tv.browser.open.common.model.WebTabState;

import app.main2.TabManager;
import app.model.OpenUrlData;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;

/**
 * Action to open a tab's URL in the browser.
 * This class handles the navigation to a URL when a tab is selected,
 * ensuring that the fragment is still active before proceeding, and then moves the tab to the front.
 */
public final class OpenUrlAction extends LambdaBase    implements Function0 {
   /**
    * The fragment instance where this action is being invoked.
    */
   public final OpenTabsFragment owner;


   /**
    * The tab whose URL is opened in the browser.
    */
   public final WebTabState webTabState;

  public OpenUrlAction(OpenTabsFragment owner, WebTabState webTabState) {
      super(0);
      this.owner = owner;
      this.webTabState = webTabState;
   }

   /**
    * URL and incognito flag are read from the tab when this runs, not when it is constructed.
    */
   @Override
   public final Object invoke() {
      if (owner.isAdded()) {
                     // If the fragment is added, open the URL in the browser

         OpenTabsFragment.openTabInBrowser(owner, new OpenUrlData(webTabState.getUrl(), webTabState.isIncognito()), webTabState);
         // The tab moves to the front only after the open call, and only while the fragment is
         // added.
         TabManager.INSTANCE.moveTabToFront(webTabState);
      }

      return Unit.INSTANCE;
   }
}
