/*
 * Builds the popular-sites list from the bundled popular.json asset. Gson parses it into
 * categories, which are flattened into headers, each followed by that category's items. The flat
 * list is cached in BrowserDataHolder and returned from there while it is non-empty; an empty
 * cache makes the next call read and parse the file again.
 */
package app.data;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tv.browser.open.common.model.PopularCategory;
import com.tv.browser.open.common.model.PopularItem;
import com.tv.browser.open.common.model.PopularModel;

import injection.BrowserDataHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class PopularRepository implements app.repository.PopularRepository {

    public final Application application;

    public PopularRepository(Application application) {
        this.application = application;
    }

    @Override
    public List<PopularModel> getPopularList() {

        // The shared holder list is returned without copying.
        final List<PopularModel> list = BrowserDataHolder.Companion.getInstance().popularItems;
        if (!list.isEmpty()) {
            return list;
        }

        final List<PopularModel> items = new ArrayList<>();
        try {
            // Gson needs the full List<PopularCategory> type at runtime, because erasure would
            // leave out the element type.
            final Type type = TypeToken.getParameterized(List.class, PopularCategory.class).getType();
            final String text = loadPopularJson();
            final Object fromJson = new Gson().fromJson(text, type);
            // A null parse result throws here, and the catch below handles it like any other parse
            // error.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(text, type)");
            final List<PopularCategory> popularCategories = (List<PopularCategory>) fromJson;

            // For example, one category with 3 items gives 4 entries: its header, then the 3
            // items.
            for (PopularCategory category : popularCategories) {
                items.add(new PopularModel.HeaderItem(category.getCategory()));
                final List<PopularItem> categoryItems = category.getItems();

                final List<PopularModel.Item> categoryItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryItems, 10));
                for (PopularItem popularItem : categoryItems) {
                    categoryItemList.add(new PopularModel.Item(popularItem));
                }

                items.addAll(categoryItemList);
            }
        } catch (Exception e) {
            // Entries added before the failure stay in the list and are cached below.
            AppLogger.INSTANCE.error(e, "Failed to load Popular data");
        }

        // This point is reached only with an empty cache, which is refilled with the new list; an
        // empty result leaves it empty.
        BrowserDataHolder.Companion.getInstance().popularItems.clear();
        BrowserDataHolder.Companion.getInstance().popularItems.addAll(items);
        return items;
    }

    /**
     * Reads the whole asset into memory as UTF-8 text; on an IOException it prints the stack trace
     * and returns an empty string, which the caller's parse then receives.
     */
    public final String loadPopularJson() {
        try {
            final InputStream open = application.getAssets().open("popular.json");
            Intrinsics.checkNotNullExpressionValue(open, "application.assets.open(\"popular.json\")");
            final InputStream stream = open;
            final byte[] array = new byte[stream.available()];
            stream.read(array);
            stream.close();
            final Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
            return new String(array, forName);
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
