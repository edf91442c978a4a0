/*
 * Declares operations for IptvPlaylistDto on top of BaseDao: a one-off list, delete by id, and a
 * Flow of lists.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.dto.IptvPlaylistDto;

import java.util.List;

public interface PlaylistDao extends BaseDao<IptvPlaylistDto> {
  List<IptvPlaylistDto> getAll();

  void deleteById(long id);

  Flow<List<IptvPlaylistDto>> observeAll();
}
