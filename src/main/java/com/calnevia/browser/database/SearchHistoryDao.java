/*
 * Maps SearchHistory objects to and from the three-column SEARCH_HISTORY table for greenDAO. Each
 * Property ordinal is also the column's cursor offset from the start column and, plus one, its
 * bind position in statements. The Object-typed overrides called by AbstractDao cast the entity
 * and forward to the typed helpers. Because of this, the column order in Properties, createTable,
 * the bind methods and the read methods must stay the same.
 */
package com.calnevia.browser.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDao extends AbstractDao {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Ordinals 0 to 2 must follow the column order in createTable; Id is flagged as the primary
     * key and maps to "_id".
     */
    public static class Properties {
        public static final Property Id;
        public static final Property Keyword;
        public static final Property Created;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
            Created = new Property(2, Long.class, "created", false, "CREATED");
        }
    }

    public SearchHistoryDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    /**
     * Builds the CREATE TABLE statement; ifNotExists adds IF NOT EXISTS so it can run against an
     * existing schema. _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid, assigned
     * automatically when left unbound. KEYWORD rejects NULL.
     */
    public static void createTable(Database sqLiteDatabase, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : "");
        stringBuilder.append("\"SEARCH_HISTORY\" (");
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY ,");
        stringBuilder.append("\"KEYWORD\" TEXT NOT NULL ,");
        stringBuilder.append("\"CREATED\" INTEGER);");
        sqLiteDatabase.execSQL(stringBuilder.toString());
    }

    /**
     * Copies the rowid SQLite gave a new row into the entity and returns it as the key, so an
     * object inserted with a null id carries its id afterwards.
     */
    public final Long applyInsertedId(SearchHistory searchHistory, long rowId) {
        searchHistory.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Fills a statement in column order using 1-based positions. Id and created are bound only
     * when non-null. Running clearBindings first makes sure any skipped value becomes NULL rather
     * than keeping the previous entity's value. Keyword is bound without a check and must be
     * non-null, matching its NOT NULL column.
     */
    public final void bindSqliteStatement(SQLiteStatement sQLiteStatement, SearchHistory item) {
        sQLiteStatement.clearBindings();
        Long l = item.getId();
        if (l != null) {
            sQLiteStatement.bindLong(1, l.longValue());
        }
        sQLiteStatement.bindString(2, item.getKeyword());
        l = item.getCreated();
        if (l != null) {
            sQLiteStatement.bindLong(3, l.longValue());
        }
    }

    /**
     * Same binding as bindSqliteStatement, but for greenDAO's DatabaseStatement wrapper; a change
     * to one must be made to the other.
     */
    public final void bindDatabaseStatement(DatabaseStatement databaseStatement, SearchHistory item) {
        databaseStatement.clearBindings();
        Long l = item.getId();
        if (l != null) {
            databaseStatement.bindLong(1, l.longValue());
        }
        databaseStatement.bindString(2, item.getKeyword());
        l = item.getCreated();
        if (l != null) {
            databaseStatement.bindLong(3, l.longValue());
        }
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    public Long getPrimaryKey(SearchHistory item) {
        return item!=null? item.getId():null;
    }

    /**
     * Builds a new entity from the row at column offset i: id at i, keyword at i + 1, created at i
     * + 2. A NULL id or created value comes back as null; keyword is read without a null check
     * because its column is NOT NULL.
     */
    @Override
    public SearchHistory readEntity(Cursor cursor, int i) {
        Long created = null;
        Long id = cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
        String keyword = cursor.getString(i + 1);
        int createdIndex = i + 2;
        if (!cursor.isNull(createdIndex)) {
            created = Long.valueOf(cursor.getLong(createdIndex));
        }
        return new SearchHistory(id, keyword, created);
    }

    /**
     * An entity without an id is treated as not yet stored.
     */
    public boolean hasPrimaryKey(SearchHistory item) {
        return item.getId() != null;
    }

    /**
     * Overwrites every field of an existing object from the row at offset i, with the same offsets
     * and null handling as readEntity.
     */
    public void readEntityInto(Cursor cursor, SearchHistory item, int i) {
        Long created = null;
        item.setId(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)));
        item.setKeyword(cursor.getString(i + 1));
        int createdIndex = i + 2;
        if (!cursor.isNull(createdIndex)) {
            created = Long.valueOf(cursor.getLong(createdIndex));
        }
        item.setCreated(created);
    }

    /**
     * Reads only the primary key at offset i, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int i) {
        return cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * greenDAO passes the new rowid here after an insert, so the entity receives its id.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return applyInsertedId((SearchHistory) entity, rowId);
    }

    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, Object entity) {
        bindSqliteStatement(sQLiteStatement, (SearchHistory) entity);
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object entity) {
        bindDatabaseStatement(databaseStatement, (SearchHistory) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return getPrimaryKey((SearchHistory) entity);
    }

    /**
     * Entry points called with untyped entities; each casts to SearchHistory, so any other type
     * throws ClassCastException.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int i) {
        readEntityInto(cursor, (SearchHistory) entity, i);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasPrimaryKey((SearchHistory) entity);
    }
}
