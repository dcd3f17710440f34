/*
 * Maps OfflinePage objects to and from the OFFLINE_PAGE table for greenDAO: a file name and path,
 * a file size, a created value and an optional URL, keyed by _id. The column order _id, FILE_NAME,
 * FILE_PATH, FILE_SIZE, CREATED, URL must agree across createTable, the 1-based bind indexes, the
 * 0-based cursor offsets and the Properties ordinals. AbstractDao reaches the typed methods
 * through the Object-typed overrides. After an insert, updateKeyAfterInsert writes the generated
 * row id back into the entity.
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

public class OfflinePageDao extends AbstractDao {

    /**
     * This must match the table name in createTable and dropTable.
     */
    public static final String TABLENAME = "OFFLINE_PAGE";

    public OfflinePageDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Clears earlier bindings first so that a null id or null url ends up as SQL NULL rather than
     * a stale value; a null id lets SQLite assign the key.
     */
    public final void bindDatabaseStatement(DatabaseStatement statement, OfflinePage entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        // File name and path are bound without null checks because their columns are NOT NULL.
        statement.bindString(2, entity.getFileName());
        statement.bindString(3, entity.getFilePath());
        statement.bindLong(4, entity.getFileSize());
        statement.bindLong(5, (long) entity.getCreated());
        // URL is the only nullable data column, so it alone is skipped when null.
        String url = entity.getUrl();
        if (url != null) {
            statement.bindString(6, url);
        }

    }

    /**
     * Performs the same bindings as bindDatabaseStatement for Android's SQLiteStatement; edit both
     * together.
     */
    public final void bindSqlite(SQLiteStatement statement, OfflinePage entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        statement.bindString(2, entity.getFileName());
        statement.bindString(3, entity.getFilePath());
        statement.bindLong(4, (long) entity.getFileSize());
        statement.bindLong(5, (long) entity.getCreated());
        String url = entity.getUrl();
        if (url != null) {
            statement.bindString(6, url);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_PAGE\"");
    }

    /**
     * With ifNotExists true, the statement does nothing on an existing table; with false, SQLite
     * rejects it.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint;
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(constraint);
        builder.append("\"OFFLINE_PAGE\" (\"_id\" INTEGER PRIMARY KEY ,\"FILE_NAME\" TEXT NOT NULL ,\"FILE_PATH\" TEXT NOT NULL ,\"FILE_SIZE\" INTEGER NOT NULL ,\"CREATED\" INTEGER NOT NULL ,\"URL\" TEXT);");
        database.execSQL(builder.toString());
    }

    /**
     * Returns null for a null entity or for one whose id is still unset.
     */
    public Long extractKey(OfflinePage entity) {
        return entity != null ? entity.getId() : null;
    }

    public boolean hasId(OfflinePage entity) {
        boolean hasId = true;
        if (entity.getId() == null) {
            hasId = false;
        }

        return hasId;
    }

    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindSqlite(statement, (OfflinePage) entity);
    }

    @Override
    public void bindValues(DatabaseStatement statement, Object entity) {
        bindDatabaseStatement(statement, (OfflinePage) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return extractKey((OfflinePage) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasId((OfflinePage) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates an entity from the row at offset; for example, with offset 2 the id is read from
     * column 2 and the URL from column 7. Only those two are null-checked.
     */
    @Override
    public OfflinePage readEntity(Cursor cursor, int offset) {
        int urlIndex = offset + 5;
        return new OfflinePage(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)), cursor.getString(offset + 1),
                cursor.getString(offset + 2), cursor.getLong(offset + 3), cursor.getLong(offset + 4),
                cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
    }

    /**
     * Refills an existing entity's fields from the row, using the same offsets as the constructing
     * form.
     */
    public void readEntity(Cursor cursor, OfflinePage entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)));
        entity.setFileName(cursor.getString(offset + 1));
        entity.setFilePath(cursor.getString(offset + 2));
        entity.setFileSize(cursor.getLong(offset + 3));
        entity.setCreated(cursor.getLong(offset + 4));
        int urlIndex = offset + 5;
        entity.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        this.readEntity(cursor, (OfflinePage) entity, offset);
    }

    /**
     * Reads just the _id at offset and returns null for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long key;
        if (cursor.isNull(offset)) {
            key = null;
        } else {
            key = cursor.getLong(offset);
        }

        return key;
    }

    /**
     * Copies the generated row id into the entity, so later updates and deletes can address it.
     */
    public final Long updateKeyAfterInsert(OfflinePage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return this.updateKeyAfterInsert((OfflinePage) entity, rowId);
    }

    /**
     * Column metadata for queries. Each ordinal equals the cursor offset; for example, FileSize is
     * ordinal 3 and bind index 4.
     */
    public static class Properties {
        public static final Property Created = new Property(4, Long.TYPE, "created", false, "CREATED");
        public static final Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public static final Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public static final Property FileSize = new Property(3, Long.TYPE, "fileSize", false, "FILE_SIZE");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Url = new Property(5, String.class, "url", false, "URL");
    }
}
