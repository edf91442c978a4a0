package injection;

import com.tv.browser.open.common.model.Data;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import session.AuthSession;

/**
 * One shared instance holds plain ArrayLists with no locking. Callers coordinate any access from
 * several threads.
 */
public final class BrowserDataHolder {

    /**
     * The instance is created on the first getValue, through BrowserDataFactory.
     */
    public static final Lazy<BrowserDataHolder> lazyInstance = LazyKt.lazy(BrowserDataFactory.INSTANCE);

    public final static Companion companion = new Companion();

    public Data data;
    /**
     * Only history is final. The other lists may be replaced as a whole.
     */
    public final ArrayList history = new ArrayList();
    public ArrayList bookmarks = new ArrayList();
    public ArrayList downloads = new ArrayList();
    public ArrayList tabs = new ArrayList();
    public ArrayList sessions = new ArrayList();
    public ArrayList cookies = new ArrayList();
    public ArrayList searches = new ArrayList();
    public ArrayList filters = new ArrayList();
    public ArrayList shortcuts = new ArrayList();
    public ArrayList groups = new ArrayList();
    public ArrayList tokens = new ArrayList();
    public ArrayList errors = new ArrayList();
    public ArrayList events = new ArrayList();
    public String title;
    public AuthSession pageFactory;

    public static final class Singleton {
        /**
         * Always null. INSTANCE is created when Singleton is first initialized.
         */
        public static final Singleton SELF = null;
        public static final BrowserDataHolder INSTANCE = new BrowserDataHolder();
    }

    public static final class Companion {
        public BrowserDataHolder getInstance() {
            return (BrowserDataHolder) lazyInstance.getValue();
        }
    }
}
