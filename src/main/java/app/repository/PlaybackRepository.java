/*
 * Declares playback-progress storage keyed by a long id. Records carry a title, URL, image and
 * duration, and their positions can be updated or marked finished. Progress is read once as a list
 * or followed as a Flow.
 */
package app.repository;

import com.tv.browser.open.common.model.Downloads;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface PlaybackRepository {
   void clearProgress();

   Flow<List<Downloads>> getProgress();

   void removeProgress(long id);

   void saveProgress(long id, long position, boolean finished);

   List<Downloads> getAllProgress();

   void updatePosition(long id, long position);

   void saveRecord(long id, String title, String url, String imageUrl, long duration);
}
