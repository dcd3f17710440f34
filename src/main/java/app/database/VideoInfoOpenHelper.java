/*
 * Opens the "video_info" database at schema version 1, creating its tables on first use; onUpgrade
 * does nothing.
 */
package app.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

public class VideoInfoOpenHelper extends DatabaseMaster.DatabaseHelperBase {

    public VideoInfoOpenHelper(Context context) {
        super(context, "video_info");
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
