/*
 * Declares IPTV playlist storage. Playlists are saved with a title, URL and channel count, read
 * once or as a Flow of active ones, and deleted by object. Channels are looked up by URL.
 */
package app.repository;

import com.tv.browser.open.common.model.IptvChannel;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

import com.tv.browser.open.common.model.IptvPlaylist;

public interface PlaylistRepository {
   List<IptvPlaylist> getAll();

   Flow<List<IptvPlaylist>> getActive();

   void savePlaylist(String title, String url, int channels);

   List<IptvChannel> findByUrl(String url);

   void deletePlaylist(IptvPlaylist playlist);
}
