/*
 * Maps WebsiteRes objects to and from the WEBSITE_RES SQLite table through greenDAO, with three
 * text columns: url, icon url and background color. Properties, createTable, bindValues and
 * readEntity must keep the same column order: index 0 url, 1 icon url, 2 background color.
 * Statement bind positions are those indexes plus one. The table has no primary key, so every key
 * method returns null or false.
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

/**
 * DAO for table {@link WebsiteRes}.
 */
public class WebsiteResDao extends AbstractDao<WebsiteRes, Void> {
    /**
     * createTable and dropTable write the quoted name out themselves, so renaming the table means
     * changing those strings as well as this constant.
     */
    public static final String TABLENAME = "WEBSITE_RES";

    /**
     * Properties of entity WebsiteRes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset readEntity uses for this column. The false flag marks
         * it as not a primary key.
         */
        public final static Property Url = new Property(0, String.class, "url", false, "URL");
        public final static Property IconUrl = new Property(1, String.class, "iconUrl", false, "ICON_URL");
        public final static Property BgColor = new Property(2, String.class, "bgColor", false, "BG_COLOR");
    }


    public WebsiteResDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEBSITE_RES\"");
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are NOT NULL, so inserting an entity with any null field fails in
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"WEBSITE_RES\" (" + //
                "\"URL\" TEXT NOT NULL ," + // 0: url
                "\"ICON_URL\" TEXT NOT NULL ," + // 1: iconUrl
                "\"BG_COLOR\" TEXT NOT NULL );"); // 2: bgColor
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WebsiteRes entity) {
        // Clears values left over from an earlier entity, because greenDAO reuses compiled
        // statements.
        stmt.clearBindings();

        // SQLite bind positions start at 1, so property 0 (url) goes to position 1.
        stmt.bindString(1, entity.getUrl());
        stmt.bindString(2, entity.getIconUrl());
        stmt.bindString(3, entity.getBgColor());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WebsiteRes entity) {
        stmt.clearBindings();

        // Android's SQLiteStatement.bindString rejects null, so every getter must return a
        // non-null string here.
        stmt.bindString(1, entity.getUrl());
        stmt.bindString(2, entity.getIconUrl());
        stmt.bindString(3, entity.getBgColor());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }

    /** @inheritdoc */
    @Override
    public WebsiteRes readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor. For example, with
        // offset 3, url is read from column 3 and bgColor from column 5.
        WebsiteRes entity = new WebsiteRes( //
                cursor.getString(offset + 0), // url
                cursor.getString(offset + 1), // iconUrl
                cursor.getString(offset + 2) // bgColor
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WebsiteRes entity, int offset) {
        // Same column mapping as the constructor path, but it fills an existing instance instead
        // of creating one.
        entity.setUrl(cursor.getString(offset + 0));
        entity.setIconUrl(cursor.getString(offset + 1));
        entity.setBgColor(cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(WebsiteRes entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(WebsiteRes entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WebsiteRes entity) {
        // With no key, greenDAO cannot tell one row from another by identity.
        return false;
    }


    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
