/*
 * Maps AdUsage objects to and from the AD_USAGE SQLite table for greenDAO. The column order is
 * fixed in four places that must agree: the CREATE TABLE statement, the 1-based bind indexes, the
 * 0-based cursor offsets in readEntity, and the Properties ordinals (id 0 through reserved3 8).
 * The Object-typed overrides, which AbstractDao calls, cast and forward to the typed methods.
 * After an insert, updateKeyAfterInsert stores the new row id back into the entity.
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

public class AdUsageDao extends AbstractDao {

    /**
     * This must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AD_USAGE";

    public AdUsageDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills parameters 1 to 9 in column order. clearBindings comes first so that a null id or
     * reserved text leaves its slot as SQL NULL, instead of a value left from the previous entity
     * bound to the same statement.
     */
    public final void bindDatabaseStatement(DatabaseStatement statement, AdUsage entity) {
        statement.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the INTEGER PRIMARY KEY on insert.
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        // date and pos have no null check because their columns are NOT NULL.
        statement.bindString(2, entity.getDate());
        statement.bindString(3, entity.getPos());
        statement.bindLong(4, (long) entity.getImpressions());
        statement.bindLong(5, (long) entity.getClick());
        statement.bindLong(6, entity.getLastShowTime());
        String value = entity.getReserved();
        if (value != null) {
            statement.bindString(7, value);
        }

        value = entity.getReserved2();
        if (value != null) {
            statement.bindString(8, value);
        }

        statement.bindLong(9, (long) entity.getReserved3());
    }

    /**
     * Performs the same binding as bindDatabaseStatement, but against Android's SQLiteStatement;
     * the two must be changed together.
     */
    public final void bindSqlite(SQLiteStatement statement, AdUsage entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, (long) id);
        }

        // Android's bindString throws IllegalArgumentException for null, so a null date or pos
        // fails here at bind time.
        statement.bindString(2, entity.getDate());
        statement.bindString(3, entity.getPos());
        statement.bindLong(4, (long) entity.getImpressions());
        statement.bindLong(5, (long) entity.getClick());
        statement.bindLong(6, entity.getLastShowTime());
        String value = entity.getReserved();
        if (value != null) {
            statement.bindString(7, value);
        }

        value = entity.getReserved2();
        if (value != null) {
            statement.bindString(8, value);
        }

        statement.bindLong(9, (long) entity.getReserved3());
    }

    /**
     * ifNotExists adds IF NOT EXISTS, so passing true is harmless when the table already exists,
     * while false makes SQLite raise an error.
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
        // RESERVED and RESERVED2 are the only nullable columns, which is why only those two are
        // guarded when binding and reading.
        builder.append("\"AD_USAGE\" (\"_id\" INTEGER PRIMARY KEY ,\"DATE\" TEXT NOT NULL ,\"POS\" TEXT NOT NULL ,\"IMPRESSIONS\" INTEGER NOT NULL ,\"CLICK\" INTEGER NOT NULL ,\"LAST_SHOW_TIME\" INTEGER NOT NULL ,\"RESERVED\" TEXT,\"RESERVED2\" TEXT,\"RESERVED3\" INTEGER NOT NULL );");
        database.execSQL(builder.toString());
    }

    public static void dropTable(Database database, boolean ifExists) {
        String constraint;
        if (ifExists) {
            constraint = "IF EXISTS ";
        } else {
            constraint = "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("DROP TABLE ");
        builder.append(constraint);
        builder.append("\"AD_USAGE\"");
        database.execSQL(builder.toString());
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    public Long extractKey(AdUsage entity) {
        return entity != null ? entity.getId() : null;
    }

    public boolean hasId(AdUsage entity) {
        boolean hasId = true;
        if (entity.getId() == null) {
            hasId = false;
        }

        return hasId;
    }

    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindSqlite(statement, (AdUsage) entity);
    }

    @Override
    public void bindValues(DatabaseStatement statement, Object entity) {
        bindDatabaseStatement(statement, (AdUsage) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return extractKey((AdUsage) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasId((AdUsage) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new AdUsage from the row starting at offset; for example, offset 0 reads _id at 0
     * and RESERVED3 at 8. Only the id and the two reserved texts are null-checked.
     */
    @Override
    public AdUsage readEntity(Cursor cursor, int offset) {
        int reservedIndex = offset + 6;
        int reserved2Index = offset + 7;
        return new AdUsage(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)), cursor.getString(offset + 1),
                cursor.getString(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getLong(offset + 5),
                cursor.isNull(reservedIndex) ? null : cursor.getString(reservedIndex),
                cursor.isNull(reserved2Index) ? null : cursor.getString(reserved2Index), cursor.getInt(offset + 8));
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructing form.
     */
    public void readEntity(Cursor cursor, AdUsage entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset)));
        entity.setDate(cursor.getString(offset + 1));
        entity.setPos(cursor.getString(offset + 2));
        entity.setImpressions(cursor.getInt(offset + 3));
        entity.setClick(cursor.getInt(offset + 4));
        entity.setLastShowTime(cursor.getLong(offset + 5));
        int reservedIndex = offset + 6;
        entity.setReserved(cursor.isNull(reservedIndex) ? null : cursor.getString(reservedIndex));
        int reserved2Index = offset + 7;
        entity.setReserved2(cursor.isNull(reserved2Index) ? null : cursor.getString(reserved2Index));
        entity.setReserved3(cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        this.readEntity(cursor, (AdUsage) entity, offset);
    }

    /**
     * Reads only the primary key at offset and returns null for a NULL _id.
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
     * Writes SQLite's new row id into the entity so that later updates and deletes can find the
     * row.
     */
    public final Long updateKeyAfterInsert(AdUsage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return this.updateKeyAfterInsert((AdUsage) entity, rowId);
    }

    /**
     * Column metadata for building queries. Each ordinal equals the cursor offset and the bind
     * index minus one; for example, Impressions is ordinal 3 and is bound at index 4.
     */
    public static class Properties {
        public static final Property Click = new Property(4, Integer.TYPE, "click", false, "CLICK");
        public static final Property Date = new Property(1, String.class, "date", false, "DATE");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Impressions = new Property(3, Integer.TYPE, "impressions", false, "IMPRESSIONS");
        public static final Property LastShowTime = new Property(5, Long.TYPE, "lastShowTime", false, "LAST_SHOW_TIME");
        public static final Property Pos = new Property(2, String.class, "pos", false, "POS");
        public static final Property Reserved = new Property(6, String.class, "reserved", false, "RESERVED");
        public static final Property Reserved2 = new Property(7, String.class, "reserved2", false, "RESERVED2");
        public static final Property Reserved3 = new Property(8, Integer.TYPE, "reserved3", false, "RESERVED3");
    }
}
