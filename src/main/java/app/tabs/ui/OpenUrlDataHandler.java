package app.tabs.ui;

import com.tv.browser.open.common.model.WebTabState;

import app.model.OpenUrlData;
import kotlin.jvm.functions.Function2;
import runtime.LambdaBase;
import kotlin.Unit;

/**
 * Handler to open a tab in the browser.
 */
public final class OpenUrlDataHandler extends LambdaBase    implements Function2 {
   /**
    * The fragment instance where this action is being invoked.
    */
   public final OpenTabsFragment owner;


   public OpenUrlDataHandler(OpenTabsFragment owner) {
      super(2);
      this.owner = owner;
   }

   /**
    * Arguments must come in order, OpenUrlData then WebTabState, or the casts throw. This handler
    * neither checks isAdded nor moves the tab.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      OpenUrlData openUrlData = (OpenUrlData)first;

      WebTabState webTabState = (WebTabState)second;
      OpenTabsFragment.openTabInBrowser(owner, openUrlData, webTabState);
      return Unit.INSTANCE;
   }
}
