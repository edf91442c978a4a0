/*
 * Stores controlled sites in the database and keeps an in-memory copy in BrowserDataHolder, which
 * host lookups read. getAll replaces that copy, and so does each list the getState flow emits.
 * containsKey sees only sites that one of these has loaded; until one runs, the copy may be empty
 * and every lookup returns false. putString and remove write straight to the DAO without touching
 * the copy.
 */
package app.data;

import android.app.Application;

import com.tv.browser.open.common.model.ControlledSite;
import com.tv.browser.open.database.AppDatabase;

import app.dto.ControlledSiteDto;
import app.dto.ControlledSiteMapper;
import injection.BrowserDataHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import logging.AppLogger;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class ControlledSiteRepository implements app.repository.PreferenceRepository {

    public final Application application;

    public ControlledSiteRepository(Application application) {
        this.application = application;
    }

    @Override
    public List<ControlledSite> getAll() {
        final List<ControlledSiteDto> historyDtos = AppDatabase.Companion.getInstance(application).getControlledSiteDao().getAll();
        // The capacity is the DTO count when the result is a collection, or 10 otherwise.
        List<ControlledSite> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historyDtos, 10));
        for (ControlledSiteDto item : historyDtos) {
            list.add(ControlledSiteMapper.convertDto(item));
        }
        // The mapped list is copied before caching, so the returned list and the shared cache are
        // separate lists holding the same sites.
        final List<ControlledSite> finalList = CollectionsKt.toList(list);
        BrowserDataHolder.Companion.getInstance().controlledSites.clear();
        BrowserDataHolder.Companion.getInstance().controlledSites.addAll(finalList);
        return finalList;
    }

    @Override
    public Flow<List<ControlledSite>> getState() {
        // Each emitted list passes through ControlledSitesObserver, which refreshes the shared
        // cache before the list reaches the collector.
        return FlowKt.onEach(
                new ControlledSitesFlow(AppDatabase.Companion.getInstance(application).getControlledSiteDao().observeAll()),
                new ControlledSitesObserver(null)
        );
    }

    @Override
    public void putString(String url, String favicon) {
        final ControlledSiteDto entity = new ControlledSiteDto();
        entity.setUrl(url);
        // The time is the current epoch time in milliseconds.
        entity.setTime(new java.util.Date().getTime());
        entity.setFavicon(favicon);
        AppDatabase.Companion.getInstance(application).getControlledSiteDao().insert(entity);
    }

    @Override
    public void remove(long id) {
        AppDatabase.Companion.getInstance(application).getControlledSiteDao().deleteById(id);
    }

    @Override
    public boolean containsKey(String url) {
        ControlledSite found = null;
        final String host = extractHost(url);
        // An unparsable URL gives an empty host and counts as not controlled, with no scan of the
        // cache.
        if (host.isEmpty()) {
            return false;
        }
        for (ControlledSite site : BrowserDataHolder.Companion.getInstance().controlledSites) {
            // A cached site whose own URL fails to parse yields an empty host, so it never matches
            // here.
            if (Intrinsics.areEqual(extractHost(site.getUrl()), host)) {
                found = site;
                break;
            }
        }
        return found != null;
    }

    // Host of the URL without a leading "www.", or an empty string when it can't be parsed
    public final String extractHost(String url) {
        String host;
        try {
            final URI uri = new URI(StringsKt.startsWith(url, "http", false) ? url : "http://".concat(url));
            host = uri.getHost();
            // A null host throws here and ends up in the catch below, just as a syntax error does.
            Intrinsics.checkNotNullExpressionValue(host, "uri.host");
            if (StringsKt.startsWith(host, "www.", false)) {
                host = host.substring(4);
                Intrinsics.checkNotNullExpressionValue(host, "this as java.lang.String).substring(startIndex)");
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "Error for url: " + url);
            host = "";
        }

        return host;
    }
}
