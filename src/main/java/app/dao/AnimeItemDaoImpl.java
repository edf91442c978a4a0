/*
 * Reads cached anime items from the cached_anime_item table through Room, filtered by item type
 * and ordered by ascending id. getByType converts the enum to its stored string with typeToString
 * and runs the query. It then copies each cursor row into an AnimeItemDto, converting the stored
 * type back with stringToType. Inserting is not supported here, because insert always throws.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.dto.AnimeItemDto;
import com.tv.browser.open.common.model.AnimeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AnimeItemDaoImpl implements AnimeItemDao {
    public final RoomDatabase __db;

    public AnimeItemDaoImpl(RoomDatabase database) {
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
        // Pooled query with one argument slot; the finally below releases it after the cursor is
        // closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cached_anime_item WHERE itemType=? ORDER BY id ASC", 1);
        // A null type binds SQL NULL, and itemType = NULL matches no row in SQL, so the result is
        // an empty list.
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, typeToString(type));
        }
        // Throws if the calling thread is inside a suspending transaction, since this read blocks.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // Column positions are looked up by name once, and a missing column throws before any
            // row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int pubDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            int episodeNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeNumber");
            int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
            // Sized to the row count so the list does not grow while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AnimeItemDto animeItemDto = new AnimeItemDto();
                animeItemDto.setId(cursor.getLong(idIndex));
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // null field.
                animeItemDto.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                animeItemDto.setImageUrl(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                animeItemDto.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                animeItemDto.setPubDate(cursor.isNull(pubDateIndex) ? null : cursor.getString(pubDateIndex));
                animeItemDto.setEpisodeNumber(cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex));
                str = cursor.getString(itemTypeIndex);
                // An itemType string other than the three known names throws here and ends the
                // read with no list returned; the finally still closes the cursor.
                animeItemDto.setType(stringToType(str));
                arrayList.add(animeItemDto);
            }
            return arrayList;
        } finally {
            // Runs on success or exception, so the cursor is closed and the pooled query returned
            // either way.
            cursor.close();
            query.release();
        }
    }

    /**
     * Compares the string's hash with one constant per known name and then confirms with equals,
     * so a matching hash alone never picks an enum; "Popular" returns Type.Popular, while
     * "popular" fails the checks and throws.
     */
    private static AnimeItem.Type stringToType(String str) {
        // A null stored value maps to a null type rather than throwing.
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
     * Inverse of stringToType: each constant is written as its own name, so the two methods must
     * change together when Type gains a constant, or the default branch throws.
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
