package richtext;

import androidx.lifecycle.t_2;

import blocks.CodeBlock;
import blocks.DividerBlock;
import blocks.HeadingBlock;
import blocks.ImageBlock;
import blocks.LinkBlock;
import blocks.ParagraphBlock;

import keys.RichTextKeys;

import media.DrawableBlock;
import media.Style;
import media.TextStyle;

import render.Factory;
import render.FactoryContext;

import theme.Attributes;
import theme.TextContext;

/**
 * Builds a rendering block for a fixed kind. The kind is set at construction, so each block type
 * needs its own factory instance.
 */
public final class BlockFactory implements Factory {

    public final int kind;

    public BlockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(FactoryContext factoryContext, t_2 properties) {
        switch (this.kind) {
            case 0:
                TextContext textContext = factoryContext.textContext;
                // Kinds 0 and 7 build the same paragraph class and differ only in its second
                // argument. Kinds 3 and 6 do the same for dividers.
                return new ParagraphBlock(textContext, 0);
            case 1:
                return new HeadingBlock(factoryContext.textContext);
            case 2:
                return new LinkBlock(factoryContext.textContext);
            case 3:
                return new DividerBlock(0);
            case 4:
                return new ImageBlock(factoryContext.textContext, Attributes.INDENT.get(properties).intValue());
            case 5:
                // A code block also receives the factory context's scope, unlike the other kinds.
                return new CodeBlock(factoryContext.textContext, Attributes.TEXT.get(properties), factoryContext.scope);
            case 6:
                return new DividerBlock(1);
            case 7:
                return new ParagraphBlock(factoryContext.textContext, 1);
            // Any kind above 7 builds a drawable text block from the raw property map. Style is
            // passed as found, with no default.
            default:
                TextContext textContext2 = factoryContext.textContext;
                TextStyle textStyle = new TextStyle((String) RichTextKeys.TEXT.get(properties), factoryContext.keys, factoryContext.fallbackKeys, (Style) properties.a.get(RichTextKeys.STYLE));
                // A missing bold flag counts as false
                Object bold = properties.a.get(RichTextKeys.BOLD);
                return new DrawableBlock(textContext2, textStyle, (Boolean) (bold != null ? bold : Boolean.FALSE));
        }
    }
}
