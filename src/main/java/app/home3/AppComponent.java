/*
 * Builds the view-model factory for the home screen and hands it to base activities, fragments and
 * dialog fragments. The constructor first creates six provider classes, each wrapping the parent
 * di2.AppComponent and fetching one repository or the Application from it on every get(). These
 * six are passed to AppViewModelFactory, which is put into a one-entry map keyed by
 * HomeViewModel.class, and the map is then passed to ViewModelFactory.create. Each inject method
 * reads get() on the stored provider and writes the result into the target's viewModelFactory
 * field, so inject only works after construction has finished.
 */
package app.home3;

import android.app.Application;

import app.repository.CacheRepository;
import app.repository.NewsRepository;
import app.repository.RecentRepository;
import app.repository.SiteRepository;

final public class AppComponent implements app.home3.ServiceLocator {

	/**
	 * Assigned last in the constructor, from the map built there; all three inject methods call
	 * get() on it, so it must be set before any inject call.
	 */
	public yd.a_2<viewmodel.ViewModelMap> providerItfJavaLangObjectviewarchiactivityLinuxArchiProvider;
	/**
	 * Built from a single binding, HomeViewModel.class to the AppViewModelFactory, and passed to
	 * ViewModelFactory.create.
	 */
	public xc.c_2 mapBindingContributionProviderBindingMapViewArchitectureX;

	/**
	 * Each of these six providers keeps only the parent component and asks it for its value on
	 * each get(), so creating a provider fetches nothing.
	 */
	public app.home3.AppComponent.ContributesSessionServiceFactory contributesSessionServiceFactory;
	public app.home3.AppComponent.ContributesAnalyticsServiceFactory contributesAnalyticsServiceFactory;
	public app.home3.AppComponent.ContributesThemeServiceFactory contributesThemeServiceFactory;
	public app.home3.AppComponent.ContributesConfigServiceFactory contributesConfigServiceFactory;
	public app.home3.AppComponent.ContributesProfileServiceFactory contributesProfileServiceFactory;
	public app.home3.AppComponent.ContributesApplicationServiceFactory contributesApplicationServiceFactory;

	/**
	 * Receives the providers in this order: NewsRepository, CacheRepository, SiteRepository,
	 * BookmarkRepository, RecentRepository, Application. Go by each provider's generic type rather
	 * than its class name when changing this order.
	 */
	public app.home3.AppViewModelFactory instanceFactoryAppViewViewModelArchitectureX;

	@java.lang.SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
	public AppComponent(final di2.AppComponent appComponent) {
		contributesSessionServiceFactory = new app.home3.AppComponent.ContributesSessionServiceFactory(appComponent);
		contributesAnalyticsServiceFactory = new app.home3.AppComponent.ContributesAnalyticsServiceFactory(appComponent);
		contributesThemeServiceFactory = new app.home3.AppComponent.ContributesThemeServiceFactory(appComponent);
		contributesConfigServiceFactory = new app.home3.AppComponent.ContributesConfigServiceFactory(appComponent);
		contributesProfileServiceFactory = new app.home3.AppComponent.ContributesProfileServiceFactory(appComponent);
		contributesApplicationServiceFactory = new app.home3.AppComponent.ContributesApplicationServiceFactory(appComponent);

		// The six providers must already exist at this point because they are passed straight into
		// the factory's constructor.
		instanceFactoryAppViewViewModelArchitectureX = new app.home3.AppViewModelFactory(contributesSessionServiceFactory, contributesAnalyticsServiceFactory, contributesThemeServiceFactory, contributesConfigServiceFactory, contributesProfileServiceFactory, contributesApplicationServiceFactory);

		// Only HomeViewModel.class is put into this builder, so it is the only view-model class
		// this component binds.
		final xc.c_2.b_2 mapProviderFactoryBuilder = new xc.c_2.b_2(1);
		mapProviderFactoryBuilder.b(app.home3.HomeViewModel.class, instanceFactoryAppViewViewModelArchitectureX);
		mapBindingContributionProviderBindingMapViewArchitectureX = mapProviderFactoryBuilder.a();
		// The ViewModelFactory result is passed through xc.b_2.a, and the returned provider is
		// what every inject method reads; the map must be built before this call.
		providerItfJavaLangObjectviewarchiactivityLinuxArchiProvider = xc.b_2.a(app.main.ViewModelFactory.create(mapBindingContributionProviderBindingMapViewArchitectureX));
	}

	@Override
	public void inject(final app.base2.BaseFragment object) {
		// Uses the same provider as the activity and dialog-fragment overloads, so all three base
		// types get their factory from one source.
		object.viewModelFactory = providerItfJavaLangObjectviewarchiactivityLinuxArchiProvider.get();
	}

	@Override
	public void inject(final app.base2.BaseActivity object) {
		object.viewModelFactory = providerItfJavaLangObjectviewarchiactivityLinuxArchiProvider.get();
	}

	@Override
	public void inject(final app.base2.BaseDialogFragment object) {
		object.viewModelFactory = providerItfJavaLangObjectviewarchiactivityLinuxArchiProvider.get();
	}

	/**
	 * Provides CacheRepository. get() asks the parent component on each call and turns a null
	 * result into a NullPointerException with a fixed message instead of passing null on.
	 */
	public static final class ContributesAnalyticsServiceFactory implements yd.a_2<CacheRepository> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public CacheRepository get() {
			final app.repository.CacheRepository cacheRepository = appComponent.getCacheRepository();
			// Fails here, so a null repository surfaces at lookup time rather than later inside a
			// view model.
			if (cacheRepository == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return cacheRepository;
		}

		/**
		 * The component reference is the only state and is not null-checked, so a null component
		 * fails with a NullPointerException at the first get().
		 */
		public ContributesAnalyticsServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Provides the Application held by the parent component, with the same null check as the
	 * repository providers; it is passed sixth to AppViewModelFactory.
	 */
	public static final class ContributesApplicationServiceFactory implements yd.a_2<Application> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public Application get() {
			final android.app.Application application = appComponent.getApplication();
			if (application == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return application;
		}

		public ContributesApplicationServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Provides BookmarkRepository; it is the fourth argument to AppViewModelFactory.
	 */
	public static final class ContributesConfigServiceFactory implements yd.a_2<app.repository.BookmarkRepository> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public app.repository.BookmarkRepository get() {
			final app.repository.BookmarkRepository bookmarkRepository = appComponent.getBookmarkRepository();
			if (bookmarkRepository == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return bookmarkRepository;
		}

		public ContributesConfigServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Provides RecentRepository; it is passed fifth to AppViewModelFactory.
	 */
	public static final class ContributesProfileServiceFactory implements yd.a_2<RecentRepository> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public RecentRepository get() {
			final app.repository.RecentRepository recentRepository = appComponent.getRecentRepository();
			if (recentRepository == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return recentRepository;
		}

		public ContributesProfileServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Provides NewsRepository; it is passed first to AppViewModelFactory.
	 */
	public static final class ContributesSessionServiceFactory implements yd.a_2<NewsRepository> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public NewsRepository get() {
			final app.repository.NewsRepository newsRepository = appComponent.getNewsRepository();
			if (newsRepository == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return newsRepository;
		}

		public ContributesSessionServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Provides SiteRepository; it is passed third to AppViewModelFactory.
	 */
	public static final class ContributesThemeServiceFactory implements yd.a_2<SiteRepository> {
		public final di2.AppComponent appComponent;

		@SuppressWarnings({ "unchecked" , "rawtypes" , "null" })
		@Override
		final public SiteRepository get() {
			final app.repository.SiteRepository siteRepository = appComponent.getSiteRepository();
			if (siteRepository == null) {
				throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable component method");
			}
			return siteRepository;
		}

		public ContributesThemeServiceFactory(final di2.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
	}
}
