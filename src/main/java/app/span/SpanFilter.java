/*
 * Guava Predicate whose test is chosen by an int kind; the four static instances use kinds 0 to 3.
 */
package app.span;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Map;

import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.common.base.Predicate;

/**
 * Predicates selected by kind: size spans, spans that are not custom spans,
 * non-null strings and map entries with a non-null key.
 */
public final class SpanFilter implements Predicate<Object> {
  public static final SpanFilter sizeSpans = new SpanFilter(0);
  public static final SpanFilter notCustomSpans = new SpanFilter(1);
  public static final SpanFilter nonNullStrings = new SpanFilter(2);
  public static final SpanFilter entriesWithKey = new SpanFilter(3);
  /**
   * Any kind other than 0, 1 or 2 falls through to the map-entry test, not only kind 3.
   */
  public final int kind;

  public SpanFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean apply(Object o) {
    boolean result;

    switch (kind) {
      case 0: result = o instanceof AbsoluteSizeSpan || o instanceof RelativeSizeSpan; break;
      case 1: result = !(o instanceof LanguageFeatureSpan); break;
      // The cast runs first, so a non-String object throws ClassCastException instead of returning
      // false.
      case 2: result = (String) o != null; break;
      // Throws ClassCastException for an object that is not a Map.Entry, and NullPointerException
      // for null.
      default: result = ((Map.Entry<?, ?>) o).getKey() != null;
    }

    return result;
  }
}
