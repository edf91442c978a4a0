package app.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.Objects;

import com.google.android.exoplayer2.text.Cue;
import com.google.common.base.Predicate;

public final class SpanUtils {
  /**
   * Normalizes the size of a spannable text.
   *
   * <p>The size values are cleared and all absolute and relative size spans that are present
   * will be removed.</p>
   *
   * @param config the configuration to normalize
   */
  public static void normalize(Cue.Builder config) {
    // These extremes mark the sizes as unset; scaleValue passes -Float.MAX_VALUE straight through.
    config.setTextSize(-Float.MAX_VALUE, Integer.MIN_VALUE);

    CharSequence text = config.getText();
    if (text instanceof Spanned) {
      // Text that is Spanned but not Spannable is copied into a SpannableString so its spans can
      // be removed.
      if (!(text instanceof Spannable)) {
        config.setText(SpannableString.valueOf(text));
      }

      CharSequence spannableText = config.getText();
      Objects.requireNonNull(spannableText);
      removeMatchingSpans((Spannable) spannableText, SpanFilter.sizeSpans);
    }
  }

  public static void removeMatchingSpans(Spannable spannable, Predicate<Object> condition) {
    // The spans are collected into an array first, so removing them inside the loop does not
    // disturb the iteration.
    Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
    for (Object span : spans) {
      if (condition.apply(span)) {
        spannable.removeSpan(span);
      }
    }
  }

  // Resolves a size of the given kind against one of the two heights; kind 2 is already absolute.
  public static float scaleValue(int kind, float original, int base, int height) {
    if (original == -Float.MAX_VALUE) {
      return -Float.MAX_VALUE;
    }

    float result;
    // Kind 0 with original 0.5 and height 40 gives 20; an unknown kind gives the unset marker.
    switch (kind) {
      case 0: result = original * height; break;
      case 1: result = original * base; break;
      case 2: result = original; break;
      default: result = -Float.MAX_VALUE;
    }
    return result;
  }
}
