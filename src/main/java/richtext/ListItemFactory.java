/*
 * Markwon span factory for list items: a bullet item gets a bullet span at its nesting level, and
 * any other item gets an ordered span.
 */
package richtext;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

public final class ListItemFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration factoryContext, RenderProps properties) {
        Object any;
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(properties)) {
            any = new BulletListItemSpan(factoryContext.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.get(properties).intValue());
        } else {
            // The marker is the item number, a period and a non-breaking space, so item 3 shows as
            // "3." followed by a space that cannot wrap away from the number.
            any = new OrderedListItemSpan(factoryContext.theme(), String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.get(properties)) + ".\u00a0");
        }
        return any;
    }
}
