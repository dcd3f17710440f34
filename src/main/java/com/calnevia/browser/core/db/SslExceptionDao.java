/*
 * Maps SslException beans to SSL_EXCEPTION rows for greenDAO: Properties fixes each field's column
 * index, bindValues writes a bean into statement slots one above those indexes, and both
 * readEntity overloads read the same indexes back from a cursor starting at a given offset.
 * createTable, Properties, bindValues and readEntity each hard-code these positions, so a column
 * change must be made in all of them.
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
 * DAO for table "SSL_EXCEPTION".
*/
public class SslExceptionDao extends AbstractDao<SslException, Long> {

    public static final String TABLENAME = "SSL_EXCEPTION";

    /**
     * Properties of entity SslException.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 3 are the offsets readEntity adds to its cursor offset, and the column
         * names match createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Authority = new Property(1, String.class, "authority", false, "AUTHORITY");
        public final static Property Reason = new Property(2, int.class, "reason", false, "REASON");
        public final static Property Allow = new Property(3, boolean.class, "allow", false, "ALLOW");
    }


    public SslExceptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, _id is a plain rowid alias, so SQLite may hand out again the key
        // of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"SSL_EXCEPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AUTHORITY\" TEXT NOT NULL ," + // 1: authority
                "\"REASON\" INTEGER NOT NULL ," + // 2: reason
                "\"ALLOW\" INTEGER NOT NULL);"); // 3: allow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SSL_EXCEPTION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SslException entity) {
        // Slot 1 is bound only for a non-null id, so clearing first keeps an earlier call's key
        // from staying bound; left NULL, it makes SQLite assign a new key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // authority has no null check, matching its NOT NULL column, so it must be set before a
        // bean is saved.
        stmt.bindString(2, entity.getAuthority());
        stmt.bindLong(3, entity.getReason());
        // Stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getAllow() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SslException entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAuthority());
        stmt.bindLong(3, entity.getReason());
        stmt.bindLong(4, entity.getAllow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SslException readEntity(Cursor cursor, int offset) {
        // Only id is read with an isNull check; the other three columns are NOT NULL, so they are
        // read directly.
        SslException entity = new SslException( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // authority
            cursor.getInt(offset + 2), // reason
            cursor.getShort(offset + 3) != 0 // allow
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SslException entity, int offset) {
        // Refills an existing bean from the same positions as the constructing overload, so the
        // two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthority(cursor.getString(offset + 1));
        entity.setReason(cursor.getInt(offset + 2));
        entity.setAllow(cursor.getShort(offset + 3) != 0);
     }

    @Override
    public final Long updateKeyAfterInsert(SslException entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SslException entity) {
        // A null entity yields null here, whereas hasKey dereferences its argument and needs a
        // non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SslException entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
