package app.repository;

import com.tv.browser.open.common.model.WebTabState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TabRepository {
   void clearTabs();

   Object getTabs();

   /**
    * Saves the whole tab list in one suspending call.
    */
   Object saveTabs(List<WebTabState> tabs, Continuation<? super Unit> continuation);
}
