package app.tabs.ui;

import com.tv.browser.open.common.model.WebTabState;

import app.main2.TabManager;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;

/**
 * Action to close a tab when the corresponding action is triggered.
 * This class implements the `Function0` interface and defines the behavior for closing a specific tab
 * within the context of the `OpenTabsFragment`.
 * @param fragment The fragment instance where this action is being invoked.
 * @param webTabState The state of the WebTab being viewed, which is an instance of WebTabState.
 */
public final class CloseTabAction extends LambdaBase implements Function0 {
   /**
    * The fragment instance where this action is being invoked.
    */
   public final OpenTabsFragment owner;


   /**
    * The state of the WebTab being viewed, which is an instance of WebTabState.
    */
   public final WebTabState webTabState;

  public CloseTabAction(OpenTabsFragment owner, WebTabState webTabState) {
      super(0);
      this.owner = owner;
      this.webTabState = webTabState;
   }

   /**
    * Returns Unit whether or not the tab was closed. The tab is held by reference, so closeTab
    * sees its state at this moment.
    */
   @Override
   public final Object invoke() {
      if (owner.isAdded()) {
         // If the fragment is added, close the tab
         TabManager.INSTANCE.closeTab(webTabState);
      }
      return Unit.INSTANCE;
   }
}
