/*
 * Settings sections with fixed positions 0 to 5, matching their declaration order.
 */
package app.profile;

public enum SettingsCategory {
  General(0),
  Security(1),
  Confidentiality(2),
  BrowsingLog(3),
  Downloads(4),
  Info(5);
  
  private final int position;
  
  SettingsCategory(int i) {
    this.position = i;
  }

  public final int getPosition() {
    return this.position;
  }
}
