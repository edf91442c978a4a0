package app.dao;

import android.database.Cursor;

import app.dto.AnimeItemDto;
import com.tv.browser.open.common.model.AnimeItem;
import i1.q_2;
import i1.v;
import l1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only DAO for cached_anime_item; itemType is stored as the enum's text name.
 */
public final class AnimeItemDaoImpl implements AnimeItemDao {
    public final q_2 __db;

    public AnimeItemDaoImpl(q_2 database) {
        this.__db = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(AnimeItemDto animeItemDto) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AnimeItemDto> getByType(AnimeItem.Type type) {
        String str;
        v query = v.j("SELECT * FROM cached_anime_item WHERE itemType=? ORDER BY id ASC", 1);
        if (type == null) {
            query.T(1);
        } else {
            query.B(1, typeToString(type));
        }
        this.__db.b();
        Cursor cursor = this.__db.m(query);
        try {
            int idIndex = b_2.a(cursor, "id");
            int titleIndex = b_2.a(cursor, "title");
            int imageUrlIndex = b_2.a(cursor, "imageUrl");
            int linkIndex = b_2.a(cursor, "link");
            int pubDateIndex = b_2.a(cursor, "pubDate");
            int episodeNumberIndex = b_2.a(cursor, "episodeNumber");
            int itemTypeIndex = b_2.a(cursor, "itemType");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AnimeItemDto animeItemDto = new AnimeItemDto();
                animeItemDto.setId(cursor.getLong(idIndex));
                animeItemDto.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                animeItemDto.setImageUrl(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                animeItemDto.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                animeItemDto.setPubDate(cursor.isNull(pubDateIndex) ? null : cursor.getString(pubDateIndex));
                animeItemDto.setEpisodeNumber(cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex));
                // itemType is read without an isNull check, and stringToType maps a null string
                // back to null.
                str = cursor.getString(itemTypeIndex);
                animeItemDto.setType(stringToType(str));
                arrayList.add(animeItemDto);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.q();
        }
    }

    /**
     * Reverse of typeToString, so stored text must match a constant name exactly, case included.
     * The hash only narrows the choice and equals decides. Any unmatched text throws
     * IllegalArgumentException and fails the whole getByType read.
     */
    private static AnimeItem.Type stringToType(String str) {
        if (str == null) {
            return null;
        }
        int hashCode = str.hashCode();
        if (hashCode != 1270713017) {
            if (hashCode != 965837104) {
                if (hashCode == 1330081944 && str.equals("RecentlyAdded")) {
                    return AnimeItem.Type.RecentlyAdded;
                }
            } else if (str.equals("Undefined")) {
                return AnimeItem.Type.Undefined;
            }
        } else if (str.equals("Popular")) {
            return AnimeItem.Type.Popular;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    /**
     * Produces the names stringToType accepts. A new enum constant needs a case here and there, or
     * the default branch throws.
     */
    public final String typeToString(AnimeItem.Type type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case Undefined:
                return "Undefined";
            case Popular:
                return "Popular";
            case RecentlyAdded:
                return "RecentlyAdded";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }
}
