package app.contract;

import com.tv.browser.open.common.model.Data;

import je.a_2;

import zd.k_2;

/**
 * A named source of Data. load takes a callback, and getData returns the data.
 */
public interface Repository {
    String getName();
    void load(a_2<k_2> callback);
    Data getData();
}
