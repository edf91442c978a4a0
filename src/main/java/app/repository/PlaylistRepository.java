package app.repository;

import com.tv.browser.open.common.model.IptvPlaylist;

public interface PlaylistRepository {
   Object getAll();

   Object getActive();

   void savePlaylist(String name, String url, int type);

   Object findByUrl(String url);

   /**
    * Deletes by passing the whole playlist object, while lookup uses the url.
    */
   void deletePlaylist(IptvPlaylist playlist);
}
