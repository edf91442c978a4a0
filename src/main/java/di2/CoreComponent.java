package di2;

import android.app.Application;

import app.repository.PopularRepository;

/**
 * The app component as the Popular page's component reads it. AppComponent, the one app
 * component, implements it.
 */
public interface CoreComponent {
    Application getApplication();

    PopularRepository getNotificationRepository();
}
