/*
 * Maps Website objects to and from the twelve-column WEBSITE table for greenDAO. Each Property
 * ordinal is the column's offset from the cursor start and, plus one, its bind position.
 * Properties, createTable, both bind methods and both read methods therefore all depend on one
 * shared column order. Booleans are stored as 0 or 1 integers. Nullable wrapper fields are left
 * unbound so they stay NULL and read back as null. The Object-typed overrides called by
 * AbstractDao cast to Website and forward to the typed helpers.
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

public class WebsiteDao extends AbstractDao {

    public static final String TABLENAME = "WEBSITE";

    /**
     * Ordinals 0 to 11 follow the column order in createTable. AddByUser and IsNew use the
     * primitive boolean type because their columns are NOT NULL.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property Title;
        public static final Property Url;
        public static final Property IconUrl;
        public static final Property Sort;
        public static final Property Editable;
        public static final Property Deleteable;
        public static final Property BgColor;
        public static final Property Visit;
        public static final Property AddByUser;
        public static final Property IsNew;
        public static final Property Reserved;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Title = new Property(1, String.class, "title", false, "TITLE");
            Url = new Property(2, String.class, "url", false, "URL");
            IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
            Sort = new Property(4, Integer.class, "sort", false, "SORT");
            Editable = new Property(5, Boolean.class, "editable", false, "EDITABLE");
            Deleteable = new Property(6, Boolean.class, "deleteable", false, "DELETEABLE");
            BgColor = new Property(7, String.class, "bgColor", false, "BG_COLOR");
            Visit = new Property(8, Integer.class, "visit", false, "VISIT");
            AddByUser = new Property(9, Boolean.TYPE, "addByUser", false, "ADD_BY_USER");
            IsNew = new Property(10, Boolean.TYPE, "isNew", false, "IS_NEW");
            Reserved = new Property(11, String.class, "reserved", false, "RESERVED");
        }
    }

    public WebsiteDao(DaoConfig daoConfig, AbstractDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEBSITE\"");
    }

    /**
     * Builds the WEBSITE schema. _id is INTEGER PRIMARY KEY, so SQLite assigns it on insert when
     * it is unbound. TITLE, URL, ICON_URL, ADD_BY_USER and IS_NEW reject NULL; the other columns
     * accept it. The four boolean fields live in INTEGER columns holding 0 or 1.
     */
    public static void createTable(Database sQLiteDatabase, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : "");
        stringBuilder.append("\"WEBSITE\" (");
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY ,");
        stringBuilder.append("\"TITLE\" TEXT NOT NULL ,");
        stringBuilder.append("\"URL\" TEXT NOT NULL ,");
        stringBuilder.append("\"ICON_URL\" TEXT NOT NULL ,");
        stringBuilder.append("\"SORT\" INTEGER,");
        stringBuilder.append("\"EDITABLE\" INTEGER,");
        stringBuilder.append("\"DELETEABLE\" INTEGER,");
        stringBuilder.append("\"BG_COLOR\" TEXT,");
        stringBuilder.append("\"VISIT\" INTEGER,");
        stringBuilder.append("\"ADD_BY_USER\" INTEGER NOT NULL ,");
        stringBuilder.append("\"IS_NEW\" INTEGER NOT NULL ,");
        stringBuilder.append("\"RESERVED\" TEXT);");
        sQLiteDatabase.execSQL(stringBuilder.toString());
    }

    /**
     * Copies the rowid of a newly inserted row into the entity and returns it as the key.
     */
    public final Long applyInsertedId(Website item, long rowId) {
        item.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Binds one entity in column order using 1-based positions. clearBindings runs first so any
     * optional field skipped below becomes NULL instead of keeping the previous entity's value.
     * Title, url and iconUrl are bound unchecked and must be non-null, matching their NOT NULL
     * columns.
     */
    public final void bindSqliteStatement(SQLiteStatement sQLiteStatement, Website item) {
        sQLiteStatement.clearBindings();
        Long l = item.getId();
        if (l != null) {
            sQLiteStatement.bindLong(1, l.longValue());
        }
        sQLiteStatement.bindString(2, item.getTitle());
        sQLiteStatement.bindString(3, item.getUrl());
        sQLiteStatement.bindString(4, item.getIconUrl());
        // Sort, editable, deleteable and visit reuse one Object variable and are cast back for
        // each column; a null wrapper is skipped and stored as NULL. Example: editable FALSE binds
        // 0, TRUE binds 1, and null binds nothing.
        Object value = item.getSort();
        if (value != null) {
            sQLiteStatement.bindLong(5, (long)((Integer) value).intValue());
        }
        value = item.getEditable();
        if (value != null) {
            sQLiteStatement.bindLong(6, (long)(((Boolean) value).booleanValue() ? 1 : 0));
        }
        value = item.getDeleteable();
        if (value != null) {
            sQLiteStatement.bindLong(7, (long)(((Boolean) value).booleanValue() ? 1 : 0));
        }
        String bgColor = item.getBgColor();
        if (bgColor != null) {
            sQLiteStatement.bindString(8, bgColor);
        }
        value = item.getVisit();
        if (value != null) {
            sQLiteStatement.bindLong(9, (long)((Integer) value).intValue());
        }
        // Primitive booleans are always bound, as 1 or 0.
        sQLiteStatement.bindLong(10, item.getAddByUser() ? 1 : 0);
        sQLiteStatement.bindLong(11, item.getIsNew() ? 1 : 0);
        String reserved = item.getReserved();
        if (reserved != null) {
            sQLiteStatement.bindString(12, reserved);
        }
    }

    /**
     * Same binding as bindSqliteStatement, but for greenDAO's DatabaseStatement; the two must
     * change together.
     */
    public final void bindDatabaseStatement(DatabaseStatement databaseStatement, Website item) {
        databaseStatement.clearBindings();
        Long l = item.getId();
        if (l != null) {
            databaseStatement.bindLong(1, l.longValue());
        }
        databaseStatement.bindString(2, item.getTitle());
        databaseStatement.bindString(3, item.getUrl());
        databaseStatement.bindString(4, item.getIconUrl());
        Object value = item.getSort();
        if (value != null) {
            databaseStatement.bindLong(5, (long)((Integer) value).intValue());
        }
        value = item.getEditable();
        if (value != null) {
            databaseStatement.bindLong(6, (long)(((Boolean) value).booleanValue() ? 1 : 0));
        }
        value = item.getDeleteable();
        if (value != null) {
            databaseStatement.bindLong(7, (long)(((Boolean) value).booleanValue() ? 1 : 0));
        }
        String bgColor = item.getBgColor();
        if (bgColor != null) {
            databaseStatement.bindString(8, bgColor);
        }
        value = item.getVisit();
        if (value != null) {
            databaseStatement.bindLong(9, (long)((Integer) value).intValue());
        }
        databaseStatement.bindLong(10, item.getAddByUser() ? 1 : 0);
        databaseStatement.bindLong(11, item.getIsNew() ? 1 : 0);
        String reserved = item.getReserved();
        if (reserved != null) {
            databaseStatement.bindString(12, reserved);
        }
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    public Long getPrimaryKey(Website item) {
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    /**
     * Creates an entity from the row starting at column offset i, reading columns i through i + 11
     * in schema order. Nullable columns are checked with isNull first so NULL stays null, and any
     * non-zero short in a boolean column reads as true. Example: EDITABLE NULL gives editable
     * null, which isEditable then treats as true, while EDITABLE 0 gives false.
     */
    @Override
    public Website readEntity(Cursor cursor, int i) {
        String reserved = null;
        Long id = cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
        String title = cursor.getString(i + 1);
        String url = cursor.getString(i + 2);
        String iconUrl = cursor.getString(i + 3);
        int index = i + 4;
        Integer sort = cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
        index = i + 5;
        Boolean editable = cursor.isNull(index) ? null : Boolean.valueOf(cursor.getShort(index) != 0);
        index = i + 6;
        Boolean deleteable = cursor.isNull(index) ? null : Boolean.valueOf(cursor.getShort(index) != 0);
        index = i + 7;
        String bgColor = cursor.isNull(index) ? null : cursor.getString(index);
        index = i + 8;
        Integer visit = cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
        // ADD_BY_USER and IS_NEW are NOT NULL, so they are read without an isNull check.
        boolean addByUser = cursor.getShort(i + 9) != 0;
        boolean isNew = cursor.getShort(i + 10) != 0;
        int reservedIndex = i + 11;
        if (!cursor.isNull(reservedIndex)) {
            reserved = cursor.getString(reservedIndex);
        }
        return new Website(id, title, url, iconUrl, sort, editable, deleteable, bgColor, visit, addByUser, isNew, reserved);
    }

    /**
     * No id means the entity is not yet stored.
     */
    public boolean hasPrimaryKey(Website item) {
        return item.getId() != null;
    }

    /**
     * Refills an existing object from the row at offset i, overwriting every field including id.
     * It uses the same offsets and null handling as readEntity.
     */
    public void readEntityInto(Cursor cursor, Website item, int i) {
        Boolean deleteable = null;
        item.setId(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)));
        item.setTitle(cursor.getString(i + 1));
        item.setUrl(cursor.getString(i + 2));
        item.setIconUrl(cursor.getString(i + 3));
        int index = i + 4;
        item.setSort(cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index)));
        index = i + 5;
        item.setEditable(cursor.isNull(index) ? null : Boolean.valueOf(cursor.getShort(index) != 0));
        index = i + 6;
        if (!cursor.isNull(index)) {
            deleteable = Boolean.valueOf(cursor.getShort(index) != 0);
        }
        item.setDeleteable(deleteable);
        index = i + 7;
        item.setBgColor(cursor.isNull(index) ? null : cursor.getString(index));
        index = i + 8;
        item.setVisit(cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index)));
        item.setAddByUser(cursor.getShort(i + 9) != 0);
        item.setIsNew(cursor.getShort(i + 10) != 0);
        index = i + 11;
        item.setReserved(cursor.isNull(index) ? null : cursor.getString(index));
    }

    /**
     * Reads only the primary key at offset i, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int i) {
        return cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
    }

    /**
     * Entry points called with untyped entities; each casts to Website, so any other type throws
     * ClassCastException.
     */
    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, Object entity) {
        bindSqliteStatement(sQLiteStatement, (Website) entity);
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object entity) {
        bindDatabaseStatement(databaseStatement, (Website) entity);
    }

    /**
     * Allows greenDAO to update Website rows through this DAO.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * After an insert, greenDAO passes the new rowid here so the entity receives its id.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return applyInsertedId((Website) entity, rowId);
    }

    @Override
    public Object getKey(Object entity) {
        return getPrimaryKey((Website) entity);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int i) {
        readEntityInto(cursor, (Website) entity, i);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasPrimaryKey((Website) entity);
    }
}
