/*
 * Adds a lookup of AnimeItemDto rows by AnimeItem.Type to BaseDao's insert.
 */
package app.dao;

import app.dto.AnimeItemDto;
import com.tv.browser.open.common.model.AnimeItem;

import java.util.List;

public interface AnimeItemDao extends BaseDao<AnimeItemDto> {
    List<AnimeItemDto> getByType(AnimeItem.Type type);
}
