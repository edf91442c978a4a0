/*
 * Turns a flat list of downloads into a sectioned list for display. Each download is bucketed
 * under its date formatted with the view model's dateFormat. Each bucket is then emitted as a
 * HeaderItem carrying that formatted date, followed by one Item per download, and the finished
 * list is handed to downloadsLiveData. Buckets follow the order in which their date first appears,
 * and downloads keep their input order inside a bucket.
 */
package app.downloads;

import com.tv.browser.open.common.model.Downloads;
import com.tv.browser.open.common.model.DownloadsModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupDownloadsByDate extends Lambda implements Function1 {
    public final DownloadsViewModel viewModel;

    public GroupDownloadsByDate(DownloadsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit result;
        Iterable downloadsList = (List)argument;
        List groupedItems = new ArrayList();
        DownloadsViewModel this_groupDownloadsByDate = this.viewModel;
        // A LinkedHashMap keeps dates in first-seen order: for inputs dated A, B, A the output is
        // header A, both A items, header B, then the B item.
        Map groupedBy = (Map)(new LinkedHashMap());
        Iterator downloadsIterator = downloadsList.iterator();

        Object group;
        Object dateKey;
        while(downloadsIterator.hasNext()) {
            Object downloads = downloadsIterator.next();
            // Downloads whose dates format to the same string share a group, so the dateFormat
            // pattern decides how coarse the grouping is.
            dateKey = this_groupDownloadsByDate.dateFormat.format(((Downloads)downloads).date());
            group = groupedBy.get(dateKey);
            if (group == null) {
                group = new ArrayList();
                groupedBy.put(dateKey, group);
            }

            ((List)group).add(downloads);
        }

        Iterable entries = (Iterable)groupedBy.entrySet();
        Collection addResults = (Collection)(new ArrayList(groupedBy.size()));
        Iterator entryIterator = entries.iterator();

        while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            Object current = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(current, "map.key");
            Object groupValue = entry.getValue();
            groupedItems.add(new DownloadsModel.HeaderItem((String)current));
            Iterable groupDownloads = (Iterable)groupValue;
            // collectionSizeOrDefault gives the group's size when it is a Collection and 10
            // otherwise; it only sets the initial capacity.
            Collection items = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(groupDownloads, 10)));
            Iterator itemIterator = groupDownloads.iterator();

            while(itemIterator.hasNext()) {
                Downloads download = (Downloads)itemIterator.next();
                Object item = new DownloadsModel.Item(download);
                items.add(item);
            }

            List itemList = (List)items;
            addResults.add(groupedItems.addAll(itemList));
        }

        // The whole list is replaced in one call; an empty input publishes an empty list with no
        // headers.
        this_groupDownloadsByDate.downloadsLiveData.setValue(groupedItems);
        result = Unit.INSTANCE;
        return result;
    }
}
