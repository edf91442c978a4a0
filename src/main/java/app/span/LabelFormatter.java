package app.span;

import android.view.MenuItem;

/**
 * Used to format a label for an item.
 */
public interface LabelFormatter {

  /**
   * Called to format the label for an item.
   *
   * @param value The item.
   * @return A formatted label for the item.
   */
  String format(MenuItem value);

}
