package app.repository;

/**
 * Playback progress is keyed by a long id across every member.
 */
public interface PlaybackRepository {
   void clearProgress();

   Object getProgress();

   void removeProgress(long id);

   void saveProgress(long id, long position, boolean finished);

   Object getAllProgress();

   void updatePosition(long id, long position);

   void saveRecord(long id, String title, String url, String imageUrl, long duration);
}
