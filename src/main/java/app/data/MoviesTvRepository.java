/*
 * Supplies the movies-and-TV catalogue from the bundled moviesTv.json asset, which Gson parses
 * into categories. Results are cached in BrowserDataHolder: getDefault fills both the flat display
 * list and the category list, while getAll fills only the categories. Each method returns its
 * cache when it is non-empty and parses the file again otherwise, so a failed or empty parse is
 * retried on the next call.
 */
package app.data;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tv.browser.open.common.model.MovieTvModel;
import com.tv.browser.open.common.model.MoviesTvCategory;
import com.tv.browser.open.common.model.MoviesTvItem;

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

public final class MoviesTvRepository implements app.repository.SiteRepository {

    public final Application application;

    public MoviesTvRepository(Application application) {
        this.application = application;
    }

    @Override
    public List<MovieTvModel> getDefault() {
        final List<MovieTvModel> tabs = BrowserDataHolder.Companion.getInstance().moviesTvItems;
        // The shared holder list itself is returned, not a copy.
        if (!tabs.isEmpty()) {
            return tabs;
        } else {
            final List<MovieTvModel> list = new ArrayList<>();
            try {
                // Gson needs the full List<MoviesTvCategory> type at runtime, because erasure
                // would leave out the element type.
                final Type type = TypeToken.getParameterized(List.class, MoviesTvCategory.class).getType();
                final String text = loadMoviesTvJson();
                final Object fromJson = new Gson().fromJson(text, type);
                // A null parse result throws here, and the catch below handles it like any other
                // parse error.
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(text, type)");
                final List<MoviesTvCategory> categoryList = (List<MoviesTvCategory>) fromJson;
                // The category cache is also refilled here, so a later getAll call can skip
                // parsing.
                BrowserDataHolder.Companion.getInstance().moviesTvCategories.clear();
                BrowserDataHolder.Companion.getInstance().moviesTvCategories.addAll(CollectionsKt.toList(categoryList));
                // Flattens the categories into one list, with each header followed by its items.
                // For example, category A with 2 items and category B with 1 item give [Header A,
                // Item, Item, Header B, Item], which is 5 entries.
                for (MoviesTvCategory category : categoryList) {
                    list.add(new MovieTvModel.HeaderItem(category.getCategory()));
                    List<MoviesTvItem> items = category.getItems();
                    final List<MovieTvModel.Item> tabList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (MoviesTvItem item : items) {
                        tabList.add(new MovieTvModel.Item(item));
                    }
                    list.addAll(tabList);
                }
            } catch (Exception e) {
                // If an error occurs partway through the loop, the entries already added stay in
                // the list and are cached below.
                AppLogger.INSTANCE.error(e, "Failed to load MoviesTv transformed");
            }
            // This runs even after a failure; an empty list leaves the cache empty, so the next
            // call parses again.
            BrowserDataHolder.Companion.getInstance().moviesTvItems.clear();
            BrowserDataHolder.Companion.getInstance().moviesTvItems.addAll(list);
            return list;
        }
    }

    @Override
    public List<MoviesTvCategory> getAll() {
        final List<MoviesTvCategory> categoryList = BrowserDataHolder.Companion.getInstance().moviesTvCategories;
        if (!categoryList.isEmpty()) {
            return categoryList;
        } else {
            // This stays empty when loading fails, and nothing is cached in that case.
            List<MoviesTvCategory> highestCategories = CollectionsKt.emptyList();
            try {
                final Type type = TypeToken.getParameterized(List.class, MoviesTvCategory.class).getType();
                final String text = loadMoviesTvJson();
                final Object fromJson = new Gson().fromJson(text, type);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(text, type)");
                highestCategories = (List<MoviesTvCategory>) fromJson;

                BrowserDataHolder.Companion.getInstance().moviesTvCategories.clear();
                BrowserDataHolder.Companion.getInstance().moviesTvCategories.addAll(CollectionsKt.toList(highestCategories));
            } catch (Exception e) {
                AppLogger.INSTANCE.error(e, "Failed to load MoviesTv");
            }
            return highestCategories;
        }
    }

    /**
     * Reads the whole asset into memory as UTF-8 text; an IOException is printed and an empty
     * string is returned.
     */
    public final String loadMoviesTvJson() {
        try {
            final InputStream open = application.getAssets().open("moviesTv.json");
            Intrinsics.checkNotNullExpressionValue(open, "application.assets.open(\"moviesTv.json\")");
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
