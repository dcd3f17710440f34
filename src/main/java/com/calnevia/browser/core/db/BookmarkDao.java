/*
 * Maps Bookmark entities to rows of the BOOKMARK table; greenDAO's AbstractDao calls these methods
 * whenever a row is inserted, loaded or updated. All fifteen columns keep one order throughout:
 * the Properties ordinals and readEntity offsets count from 0, the bindValues parameter indexes
 * count from 1, and the CREATE TABLE list follows the same sequence. The id is the key: a Bookmark
 * inserted without an id gets the row id that SQLite picks, and updateKeyAfterInsert copies it
 * back. Bookmark's in-memory fields, checked and faviconBitmap, have no column here.
 */
package com.calnevia.browser.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOKMARK".
*/
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    /**
     * createTable and dropTable repeat this name as literal text, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "BOOKMARK";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a loaded row, matching the readEntity
         * offsets. The last argument is the SQL column name, and only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Visits = new Property(3, Integer.class, "visits", false, "VISITS");
        public final static Property Date = new Property(4, Long.class, "date", false, "DATE");
        public final static Property Created = new Property(5, Long.class, "created", false, "CREATED");
        /**
         * Declared Boolean, but the column is INTEGER: bindValues writes 1 or 0 and readEntity
         * turns any non-zero value back into true.
         */
        public final static Property Bookmark = new Property(6, Boolean.class, "bookmark", false, "BOOKMARK");
        /**
         * The favicon bytes are stored as given in a BLOB column, with no size limit applied here.
         */
        public final static Property Favicon = new Property(7, byte[].class, "favicon", false, "FAVICON");
        public final static Property FolderId = new Property(8, Long.class, "folderId", false, "FOLDER_ID");
        public final static Property Reserved = new Property(9, Integer.class, "reserved", false, "RESERVED");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property SortId = new Property(11, Integer.class, "sortId", false, "SORT_ID");
        public final static Property Extra1 = new Property(12, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(13, String.class, "extra2", false, "EXTRA2");
        public final static Property Extra3 = new Property(14, Integer.class, "extra3", false, "EXTRA3");
    }


    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, unlike ADBLOCK_WHITELIST, so SQLite
        // can give a new row the id of the highest row that was deleted. No column is NOT NULL, so
        // any field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"URL\" TEXT ," + // 2: url
                "\"VISITS\" INTEGER ," + // 3: visits
                "\"DATE\" INTEGER ," + // 4: date
                "\"CREATED\" INTEGER ," + // 5: created
                "\"BOOKMARK\" INTEGER ," + // 6: bookmark
                "\"FAVICON\" BLOB ," + // 7: favicon
                "\"FOLDER_ID\" INTEGER ," + // 8: folderId
                "\"RESERVED\" INTEGER ," + // 9: reserved
                "\"TYPE\" INTEGER ," + // 10: type
                "\"SORT_ID\" INTEGER ," + // 11: sortId
                "\"EXTRA1\" TEXT ," + // 12: extra1
                "\"EXTRA2\" TEXT ," + // 13: extra2
                "\"EXTRA3\" INTEGER);"); // 14: extra3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Bookmark entity) {
        // One statement is reused for many entities, so bindings are cleared first. Any null field
        // is then left unbound and stored as NULL rather than keeping the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1: the column with ordinal k is bound at k + 1, so id
            // goes to 1 and extra3 to 15.
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        Integer visits = entity.getVisits();
        if (visits != null) {
            stmt.bindLong(4, visits);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(6, created);
        }
        Boolean bookmark = entity.getBookmark();
        if (bookmark != null) {
            // true is stored as 1 and false as 0. A null flag leaves the column NULL, and
            // readEntity turns that back into null, not false.
            stmt.bindLong(7, bookmark ? 1L: 0L);
        }
        byte[] favicon = entity.getFavicon();
        if (favicon != null) {
            // The byte array is bound as the blob value; no copy is made here.
            stmt.bindBlob(8, favicon);
        }
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(9, folderId);
        }
        Integer reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindLong(10, reserved);
        }
        Integer type = entity.getType();
        if (type != null) {
            // type is stored as a plain integer, so Bookmark.isBookmarkFolder sees the same 1 for
            // a folder after the row is loaded again.
            stmt.bindLong(11, type);
        }
        Integer sortId = entity.getSortId();
        if (sortId != null) {
            stmt.bindLong(12, sortId);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(13, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(14, extra2);
        }
        Integer extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindLong(15, extra3);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Binds exactly as the DatabaseStatement form does, but to a plain Android
        // SQLiteStatement. The two forms must be changed together, or rows would differ depending
        // on which statement type is used.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        Integer visits = entity.getVisits();
        if (visits != null) {
            stmt.bindLong(4, visits);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(6, created);
        }
        Boolean bookmark = entity.getBookmark();
        if (bookmark != null) {
            // Same 1/0 encoding as the other form, so a flag written through either statement
            // reads back the same way.
            stmt.bindLong(7, bookmark ? 1L: 0L);
        }
        byte[] favicon = entity.getFavicon();
        if (favicon != null) {
            stmt.bindBlob(8, favicon);
        }
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(9, folderId);
        }
        Integer reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindLong(10, reserved);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
        Integer sortId = entity.getSortId();
        if (sortId != null) {
            stmt.bindLong(12, sortId);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(13, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(14, extra2);
        }
        Integer extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindLong(15, extra3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and each column is
        // read at offset plus its ordinal. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL stays null. The bookmark column is
        // read with getShort and any non-zero value becomes true: a stored 1 gives true, 0 gives
        // false and NULL gives null.
        Bookmark entity = new Bookmark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // visits
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // created
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // bookmark
            cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // favicon
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // folderId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // reserved
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sortId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extra1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extra2
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // extra3
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Refills an existing entity in place with the same offsets and conversions as the
        // constructor form. checked and faviconBitmap are left as they were because they have no
        // column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVisits(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreated(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Same non-zero test as the constructor form; changing one without the other would make a
        // reloaded flag differ from a freshly loaded one.
        entity.setBookmark(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setFavicon(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setFolderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setReserved(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSortId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setExtra1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtra2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra3(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }

    @Override
    public final Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // rowId is the id SQLite gave the new row, so an entity inserted with a null id can then
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Bookmark entity) {
        // getKey accepts a null entity and returns null. hasKey below calls getId directly, so it
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Bookmark entity) {
        // A Bookmark with a null id counts as having no key, and an insert then leaves the id for
        // SQLite to pick.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
