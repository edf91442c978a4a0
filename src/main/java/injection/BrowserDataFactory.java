package injection;

import functions.Function0;
import internal.Lambda;

public final class BrowserDataFactory extends Lambda    implements Function0 {
    public static final BrowserDataFactory INSTANCE = new BrowserDataFactory();

    public BrowserDataFactory() {
        super(0);
    }

    /**
     * Every call returns the same Singleton.INSTANCE.
     */
    @Override
    public final BrowserDataHolder invoke() {
        BrowserDataHolder.Singleton self = BrowserDataHolder.Singleton.SELF;
        return BrowserDataHolder.Singleton.INSTANCE;
    }
}
