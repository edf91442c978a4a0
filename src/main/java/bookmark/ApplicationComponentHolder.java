package bookmark;

import component.ComponentOwner;

public interface ApplicationComponentHolder extends ComponentOwner {
    public static final class Instance {
        public static AppComponent component;
        public static final Instance INSTANCE = new Instance();
    }
}
