/*
 * Contract for recording an analytics event, alone or with one string detail.
 */
package analytics;


public interface AnalyticsTracker {
    void logEvent(ProfileSection profileSection);

    void logEventWithItem(ProfileSection profileSection, String str);

    void logSearchEngine(String str);

    void logVisitedDomain(String str);
}
