package app.contract;

import com.tv.browser.open.common.model.Data;

import kotlin.jvm.functions.Function0;

import zd.k_2;
import kotlin.Unit;

/**
 * A source of Data and of the remote app version. load takes a callback, and getData returns the
 * data.
 */
public interface Repository {
    String getAppVersion();
    void load(Function0<Unit> callback);
    Data getData();
}
