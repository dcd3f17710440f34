/*
 * Registers the greenDAO PlayInfo DAO against schema version 1 and creates sessions that expose
 * it. SchemaOpenHelper creates the tables when the database is first created, and each session
 * copies the DAO configuration registered here.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevia.tools.player.database.PlayInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DatabaseMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, an existing table is left in place instead of causing an error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PlayInfoDao.createTable(db, ifNotExists);
    }

    public static abstract class DatabaseHelperBase extends DatabaseMaster.SchemaOpenHelper {

        public DatabaseHelperBase(Context context, String name) {
            super(context, name);
        }

    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {

        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called only for a new database, so tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    public DatabaseMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DatabaseMaster(Database database) {
        super(database, SCHEMA_VERSION);
        // Each registered DAO class gets a DaoConfig in daoConfigMap, which DatabaseSession later
        // reads.
        registerDaoClass(PlayInfoDao.class);
    }

    @Override
    public DatabaseSession newSession() {
        // Default sessions use a session-wide identity scope, caching entities by key for the
        // session's lifetime.
        return new DatabaseSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DatabaseSession newSession(IdentityScopeType type) {
        return new DatabaseSession(this.db, type, this.daoConfigMap);
    }

}
