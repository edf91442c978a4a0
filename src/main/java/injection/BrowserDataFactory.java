/*
 * A reusable Function0 whose invoke always returns the same BrowserDataHolder.Singleton instance,
 * so every call yields one shared holder.
 */
package injection;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;

public final class BrowserDataFactory extends LambdaBase implements Function0 {
    public static final BrowserDataFactory INSTANCE = new BrowserDataFactory();

    public BrowserDataFactory() {
        super(0);
    }

    @Override
    public final BrowserDataHolder invoke() {
        return BrowserDataHolder.Singleton.INSTANCE;
    }
}
