/*
 * Maps AdblockMarkAd objects to and from the ADBLOCK_MARK_AD table for greenDAO. The columns run
 * _id, HOST, RULES, TIME, BLOCK, TOTAL, and that order must agree across createTable, the 1-based
 * bind indexes, the 0-based cursor offsets and the Properties ordinals. AbstractDao calls the
 * Object-typed overrides, which cast and forward to the typed methods. Inserts leave a null id
 * unbound, and updateKeyAfterInsert then copies the generated row id back.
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

public class AdblockMarkAdDao extends AbstractDao {

    public static final String TABLENAME = "ADBLOCK_MARK_AD";

    public AdblockMarkAdDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings runs first so that a null id leaves parameter 1 as SQL NULL, letting SQLite
     * assign the key, rather than carrying over an earlier binding.
     */
    public final void bindDatabaseStatement(DatabaseStatement statement, AdblockMarkAd entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        // host and rules are not null-checked because every column except _id is NOT NULL, so both
        // must be set before saving.
        statement.bindString(2, entity.getHost());
        statement.bindString(3, entity.getRules());
        statement.bindLong(4, entity.getTime());
        statement.bindLong(5, (long) entity.getBlock());
        statement.bindLong(6, (long) entity.getTotal());
    }

    /**
     * Mirrors bindDatabaseStatement for Android's SQLiteStatement; keep the two in step.
     */
    public final void bindSqlite(SQLiteStatement statement, AdblockMarkAd entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        statement.bindString(2, entity.getHost());
        statement.bindString(3, entity.getRules());
        statement.bindLong(4, entity.getTime());
        statement.bindLong(5, (long) entity.getBlock());
        statement.bindLong(6, (long) entity.getTotal());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADBLOCK_MARK_AD\"");
    }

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
        // There are no nullable data columns here, which is why readEntity reads HOST and RULES
        // without isNull checks.
        builder.append("\"ADBLOCK_MARK_AD\" (\"_id\" INTEGER PRIMARY KEY ,\"HOST\" TEXT NOT NULL ,\"RULES\" TEXT NOT NULL ,\"TIME\" INTEGER NOT NULL ,\"BLOCK\" INTEGER NOT NULL ,\"TOTAL\" INTEGER NOT NULL );");
        database.execSQL(builder.toString());
    }

    /**
     * Returns null for a null entity or for an entity that has not been inserted.
     */
    public Long extractKey(AdblockMarkAd entity) {
        return entity != null ? entity.getId() : null;
    }

    public boolean hasId(AdblockMarkAd entity) {
        boolean hasId = true;
        if (entity.getId() == null) {
            hasId = false;
        }

        return hasId;
    }

    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindSqlite(statement, (AdblockMarkAd) entity);
    }

    @Override
    public void bindValues(DatabaseStatement statement, Object entity) {
        bindDatabaseStatement(statement, (AdblockMarkAd) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return extractKey((AdblockMarkAd) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasId((AdblockMarkAd) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads a new entity from the row beginning at offset; with offset 0, HOST is column 1 and
     * TOTAL is column 5.
     */
    @Override
    public AdblockMarkAd readEntity(Cursor cursor, int offset) {
        return new AdblockMarkAd(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)), cursor.getString(offset + 1),
                cursor.getString(offset + 2), cursor.getLong(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5));
    }

    /**
     * Refreshes an existing entity in place from the same column positions.
     */
    public void readEntity(Cursor cursor, AdblockMarkAd entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)));
        entity.setHost(cursor.getString(offset + 1));
        entity.setRules(cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setBlock(cursor.getInt(offset + 4));
        entity.setTotal(cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        this.readEntity(cursor, (AdblockMarkAd) entity, offset);
    }

    /**
     * Returns only the _id at offset, or null when it is NULL.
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
     * Stores the row id SQLite produced so the entity can later be updated or deleted by key.
     */
    public final Long updateKeyAfterInsert(AdblockMarkAd entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return this.updateKeyAfterInsert((AdblockMarkAd) entity, rowId);
    }

    /**
     * Query metadata whose ordinals match the cursor offsets above; for example, Time is ordinal 3
     * and bind index 4.
     */
    public static class Properties {
        public static final Property Block = new Property(4, Integer.TYPE, "block", false, "BLOCK");
        public static final Property Host = new Property(1, String.class, "host", false, "HOST");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Rules = new Property(2, String.class, "rules", false, "RULES");
        public static final Property Time = new Property(3, Long.TYPE, "time", false, "TIME");
        public static final Property Total = new Property(5, Integer.TYPE, "total", false, "TOTAL");
    }
}
