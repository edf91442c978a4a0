package app.profile;

import components.ComponentOwner;

public interface ProfileComponent extends ComponentOwner {

  public static final class ComponentHolder {
    /**
     * Process-wide slot for the component. It is null until assigned, and no locking is shown
     * around it.
     */
    public static ProfileComponentImpl instance;

    public static final ComponentHolder INSTANCE = new ComponentHolder();
  }
}
