/*
 * Markwon span factory whose kind picks the span created for a rendered node. Kinds 0 to 7 map to
 * block quote, code block, inline code, emphasis, heading, link, strong emphasis and thematic
 * break, and any higher kind maps to an inline image. Spans that need styling take the theme from
 * the configuration. Node-specific values such as heading level, link target or image source come
 * from the render properties.
 */
package richtext;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.CodeBlockSpan;
import io.noties.markwon.core.spans.CodeSpan;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.core.spans.ThematicBreakSpan;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize;

public final class BlockFactory implements SpanFactory {

    public final int kind;

    public BlockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration factoryContext, RenderProps properties) {
        switch (this.kind) {
            case 0:
                MarkwonTheme textContext = factoryContext.theme();
                return new BlockQuoteSpan(textContext);
            case 1:
                return new CodeBlockSpan(factoryContext.theme());
            case 2:
                return new CodeSpan(factoryContext.theme());
            case 3:
                // Emphasis and strong emphasis need neither the theme nor the properties.
                return new EmphasisSpan();
            case 4:
                // The level is unboxed, so it must be set in the properties; a level of 2, for
                // example, gives a second-level heading span.
                return new HeadingSpan(factoryContext.theme(), CoreProps.HEADING_LEVEL.get(properties).intValue());
            case 5:
                // A link also receives the configuration's link resolver, unlike the other kinds.
                return new LinkSpan(factoryContext.theme(), CoreProps.LINK_DESTINATION.get(properties), factoryContext.linkResolver());
            case 6:
                return new StrongEmphasisSpan();
            case 7:
                return new ThematicBreakSpan(factoryContext.theme());
            // Any kind above 7 builds an image span from the properties. The image size is
            // passed as found, with no default.
            default:
                MarkwonTheme textContext2 = factoryContext.theme();
                // The drawable receives the node's source and the configuration's loader and size
                // resolver, which it uses to load and size the image.
                AsyncDrawable textStyle = new AsyncDrawable((String) ImageProps.DESTINATION.get(properties), factoryContext.asyncDrawableLoader(), factoryContext.imageSizeResolver(), (ImageSize) ImageProps.IMAGE_SIZE.get(properties));
                // A missing link flag counts as false
                Object bold = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(properties);
                return new AsyncDrawableSpan(textContext2, textStyle, AsyncDrawableSpan.ALIGN_BOTTOM, (Boolean) (bold != null ? bold : Boolean.FALSE));
        }
    }
}
