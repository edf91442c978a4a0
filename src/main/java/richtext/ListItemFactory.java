package richtext;

import androidx.lifecycle.t_2;

import blocks.BulletItem;
import blocks.NumberedItem;

import render.Factory;
import render.FactoryContext;

import theme.Attributes;

/**
 * A bullet type gives a bullet item indented by level; any other type gives a numbered item.
 */
public final class ListItemFactory implements Factory {
    @Override
    public Object create(FactoryContext factoryContext, t_2 properties) {
        Object any;
        if (Attributes.Type.BULLET == Attributes.TYPE.get(properties)) {
            any = new BulletItem(factoryContext.textContext, Attributes.LEVEL.get(properties).intValue());
        } else {
            // The label is the number, a dot and a no-break space, e.g. 3 gives "3." plus that
            // space. A null number gives "null.".
            any = new NumberedItem(factoryContext.textContext, String.valueOf(Attributes.NUMBER.get(properties)) + ".\u00a0");
        }
        return any;
    }
}
