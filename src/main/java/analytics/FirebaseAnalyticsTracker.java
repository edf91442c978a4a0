/*
 * Sends the app's analytics events to Firebase Analytics. Every method first rejects null
 * arguments. It takes the event name from a ProfileSection and passes any extra string as a
 * one-pair parameter bundle built by BitmapUtils.bundleOf. The Firebase instance is fetched lazily
 * on first use and reused after that.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;


import common.util.BitmapUtils;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

    /**
     * Holds the Firebase instance; its initializer runs only on the first getValue, so
     * constructing the tracker does not touch Firebase.
     */
    public final Lazy lazyAnalytics;

    public FirebaseAnalyticsTracker(Context context) {
        this.lazyAnalytics = (Lazy) LazyKt.lazy(new FirebaseAnalyticsTracker$lazyAnalytics$2(context));
    }

    public final FirebaseAnalytics firebaseAnalytics() {
        return (FirebaseAnalytics) this.lazyAnalytics.getValue();
    }

    @Override
    public final void logEvent(ProfileSection analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        // A null bundle logs the event without parameters.
        firebaseAnalytics().logEvent(analyticsEvent.getEventName(), null);
    }

    @Override
    public final void logEventWithItem(ProfileSection analyticsEvent, String itemName) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        firebaseAnalytics().logEvent(analyticsEvent.getEventName(), BitmapUtils.bundleOf(new Pair<>("item", itemName)));
    }

    @Override
    public final void logSearchEngine(String searchEngine) {
        Intrinsics.checkNotNullParameter(searchEngine, "searchEngine");
        // The event name is always SearchWithEngine; only the engine string varies from call to
        // call.
        firebaseAnalytics().logEvent(ProfileSection.SearchWithEngine.getEventName(), BitmapUtils.bundleOf(new Pair<>("searchEngine", searchEngine)));
    }

    @Override
    public final void logVisitedDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        firebaseAnalytics().logEvent(ProfileSection.WebVisitedDomain.getEventName(), BitmapUtils.bundleOf(new Pair<>("visitedUrl", domain)));
    }
}
