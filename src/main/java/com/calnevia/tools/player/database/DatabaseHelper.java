/*
 * Opens the video_info database; it extends DevOpenHelper but overrides onUpgrade so a version
 * change does not drop tables.
 */
package com.calnevia.tools.player.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类
 */
public class DatabaseHelper extends DaoMaster.DevOpenHelper {
    /**
     * 数据库名
     * */
    private static final String DB_NAME = "video_info";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 升级时保留已有的表和数据
    }
}
