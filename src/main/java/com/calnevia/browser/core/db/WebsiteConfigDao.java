/*
 * Maps WebsiteConfig beans to WEBSITE_CONFIG rows for greenDAO with a null-aware path for every
 * column: bindValues binds only non-null fields and leaves the rest as SQL NULL, and both
 * readEntity overloads test isNull before each read, so a null field reloads as null. Column
 * positions come from Properties indexes 0 to 17; statement slots are those indexes plus one, and
 * cursor columns are those indexes plus the caller's offset. createTable, Properties, both
 * bindValues and both readEntity must therefore change in step.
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
 * DAO for table "WEBSITE_CONFIG".
*/
public class WebsiteConfigDao extends AbstractDao<WebsiteConfig, Long> {

    /**
     * The same name is spelled out in createTable and dropTable rather than taken from this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "WEBSITE_CONFIG";

    /**
     * Properties of entity WebsiteConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the key column _id; indexes 1 to 17 follow the order of the bean's
         * constructor, which readEntity relies on when it passes cursor values positionally.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Host = new Property(1, String.class, "host", false, "HOST");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
        /**
         * Boolean properties such as Enable sit on INTEGER columns that hold 1, 0 or NULL.
         */
        public final static Property Enable = new Property(5, Boolean.class, "enable", false, "ENABLE");
        /**
         * UaIndex is an Integer on an INTEGER column, written through bindLong and read through
         * getInt.
         */
        public final static Property UaIndex = new Property(6, Integer.class, "uaIndex", false, "UA_INDEX");
        public final static Property UaTitle = new Property(7, String.class, "uaTitle", false, "UA_TITLE");
        public final static Property UaValue = new Property(8, String.class, "uaValue", false, "UA_VALUE");
        public final static Property Adblock = new Property(9, Boolean.class, "adblock", false, "ADBLOCK");
        public final static Property JavaScript = new Property(10, Boolean.class, "javaScript", false, "JAVA_SCRIPT");
        public final static Property BlockImage = new Property(11, Boolean.class, "blockImage", false, "BLOCK_IMAGE");
        public final static Property IncognitoMode = new Property(12, Boolean.class, "incognitoMode", false, "INCOGNITO_MODE");
        public final static Property ExtraFlag1 = new Property(13, Boolean.class, "extraFlag1", false, "EXTRA_FLAG1");
        public final static Property ExtraFlag2 = new Property(14, Boolean.class, "extraFlag2", false, "EXTRA_FLAG2");
        public final static Property Extra1 = new Property(15, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(16, String.class, "extra2", false, "EXTRA2");
        public final static Property Extra3 = new Property(17, String.class, "extra3", false, "EXTRA3");
    }


    public WebsiteConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column but _id carries a constraint, so every field may be NULL, unlike the NOT NULL
        // columns of SSL_EXCEPTION and USER_AGENT; AUTOINCREMENT keeps SQLite from reusing the key
        // of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"WEBSITE_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST\" TEXT ," + // 1: host
                "\"URL\" TEXT ," + // 2: url
                "\"TITLE\" TEXT ," + // 3: title
                "\"TIME\" INTEGER ," + // 4: time
                "\"ENABLE\" INTEGER ," + // 5: enable
                "\"UA_INDEX\" INTEGER ," + // 6: uaIndex
                "\"UA_TITLE\" TEXT ," + // 7: uaTitle
                "\"UA_VALUE\" TEXT ," + // 8: uaValue
                "\"ADBLOCK\" INTEGER ," + // 9: adblock
                "\"JAVA_SCRIPT\" INTEGER ," + // 10: javaScript
                "\"BLOCK_IMAGE\" INTEGER ," + // 11: blockImage
                "\"INCOGNITO_MODE\" INTEGER ," + // 12: incognitoMode
                "\"EXTRA_FLAG1\" INTEGER ," + // 13: extraFlag1
                "\"EXTRA_FLAG2\" INTEGER ," + // 14: extraFlag2
                "\"EXTRA1\" TEXT ," + // 15: extra1
                "\"EXTRA2\" TEXT ," + // 16: extra2
                "\"EXTRA3\" TEXT);"); // 17: extra3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEBSITE_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WebsiteConfig entity) {
        // Clearing first is what turns each skipped null field into NULL: any slot not bound below
        // would otherwise keep the value bound for the previous bean on this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a new key on insert and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String host = entity.getHost();
        // Each non-null field goes to the slot one above its property index: host, index 1, binds
        // to slot 2, and extra3, index 17, to slot 18.
        if (host != null) {
            stmt.bindString(2, host);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        Long time = entity.getTime();
        if (time != null) {
            // time binds as a long; a null time leaves slot 5 NULL rather than writing 0.
            stmt.bindLong(5, time);
        }
        Boolean enable = entity.getEnable();
        if (enable != null) {
            // enable set to false binds 0 into slot 6, while a null enable leaves slot 6 NULL, and
            // readEntity keeps those two cases apart on load.
            stmt.bindLong(6, enable ? 1L: 0L);
        }
        Integer uaIndex = entity.getUaIndex();
        if (uaIndex != null) {
            // The Integer widens to long for binding, so uaIndex 3 is stored as the integer 3 in
            // slot 7.
            stmt.bindLong(7, uaIndex);
        }
        String uaTitle = entity.getUaTitle();
        if (uaTitle != null) {
            stmt.bindString(8, uaTitle);
        }
        String uaValue = entity.getUaValue();
        if (uaValue != null) {
            stmt.bindString(9, uaValue);
        }
        Boolean adblock = entity.getAdblock();
        if (adblock != null) {
            // adblock, javaScript, blockImage, incognitoMode and both extra flags repeat the 1, 0
            // or NULL scheme in slots 10 to 15.
            stmt.bindLong(10, adblock ? 1L: 0L);
        }
        Boolean javaScript = entity.getJavaScript();
        if (javaScript != null) {
            stmt.bindLong(11, javaScript ? 1L: 0L);
        }
        Boolean blockImage = entity.getBlockImage();
        if (blockImage != null) {
            stmt.bindLong(12, blockImage ? 1L: 0L);
        }
        Boolean incognitoMode = entity.getIncognitoMode();
        if (incognitoMode != null) {
            stmt.bindLong(13, incognitoMode ? 1L: 0L);
        }
        Boolean extraFlag1 = entity.getExtraFlag1();
        if (extraFlag1 != null) {
            stmt.bindLong(14, extraFlag1 ? 1L: 0L);
        }
        Boolean extraFlag2 = entity.getExtraFlag2();
        if (extraFlag2 != null) {
            stmt.bindLong(15, extraFlag2 ? 1L: 0L);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(16, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(17, extra2);
        }
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(18, extra3);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload but on an Android SQLiteStatement; a column
     * change must be mirrored in both, slot for slot.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WebsiteConfig entity) {
        // Needed here for the same reason: skipped null fields must end up NULL, not carry the
        // previous bean's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(6, enable ? 1L: 0L);
        }
        Integer uaIndex = entity.getUaIndex();
        if (uaIndex != null) {
            stmt.bindLong(7, uaIndex);
        }
        String uaTitle = entity.getUaTitle();
        if (uaTitle != null) {
            stmt.bindString(8, uaTitle);
        }
        String uaValue = entity.getUaValue();
        if (uaValue != null) {
            stmt.bindString(9, uaValue);
        }
        Boolean adblock = entity.getAdblock();
        if (adblock != null) {
            stmt.bindLong(10, adblock ? 1L: 0L);
        }
        Boolean javaScript = entity.getJavaScript();
        if (javaScript != null) {
            stmt.bindLong(11, javaScript ? 1L: 0L);
        }
        Boolean blockImage = entity.getBlockImage();
        if (blockImage != null) {
            stmt.bindLong(12, blockImage ? 1L: 0L);
        }
        Boolean incognitoMode = entity.getIncognitoMode();
        if (incognitoMode != null) {
            stmt.bindLong(13, incognitoMode ? 1L: 0L);
        }
        Boolean extraFlag1 = entity.getExtraFlag1();
        if (extraFlag1 != null) {
            stmt.bindLong(14, extraFlag1 ? 1L: 0L);
        }
        Boolean extraFlag2 = entity.getExtraFlag2();
        if (extraFlag2 != null) {
            stmt.bindLong(15, extraFlag2 ? 1L: 0L);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(16, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(17, extra2);
        }
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(18, extra3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL _id comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WebsiteConfig readEntity(Cursor cursor, int offset) {
        // Reads each column only after an isNull check and passes the values positionally to the
        // eighteen-argument constructor; with offset 2, for example, host comes from cursor column
        // 3 and extra3 from column 19.
        WebsiteConfig entity = new WebsiteConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // enable
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // uaIndex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uaTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uaValue
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // adblock
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // javaScript
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // blockImage
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // incognitoMode
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // extraFlag1
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // extraFlag2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // extra2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // extra3
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebsiteConfig entity, int offset) {
        // Refills an existing bean from the same positions; a NULL column sets its field to null,
        // so no value from the bean's earlier state survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // A stored 0 gives false, any other short gives true, and NULL gives null; a bean saved
        // with enable false therefore reloads as false, not null.
        entity.setEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        // getInt reverses the widening bindLong in bindValues, so uaIndex 3 reloads as 3.
        entity.setUaIndex(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUaTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUaValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdblock(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setJavaScript(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setBlockImage(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIncognitoMode(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setExtraFlag1(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setExtraFlag2(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setExtra1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // extra3 is the last column, index 17, so the cursor must supply at least offset + 18
        // columns for this read to stay in range.
        entity.setExtra3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }

    @Override
    public final Long updateKeyAfterInsert(WebsiteConfig entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it makes hasKey true for this bean
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WebsiteConfig entity) {
        // A null entity yields a null key here, while hasKey below dereferences its argument and
        // needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebsiteConfig entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
