/*
 * Writes one bookmark through a DaoMaster session and reads it back through another session on the
 * same database. It then does the same for a download row with two thread entries, using separate
 * DownloadDao instances for the write and the read, and compares the fields one by one.
 */
package dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BookmarkDao;
import com.calnevia.browser.core.db.BrowserOpenHelper;
import com.calnevia.tools.downloader.db.DownloadDao;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.db.DownloadThreadInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rows written through the DAOs come back with every column in its place, read by a new
 * session that has no cached entities.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserSchemaTest {

    @Test
    public void bookmarkAndDownloadRowsKeepEveryColumn() {
        SQLiteDatabase db = new BrowserOpenHelper(RuntimeEnvironment.getApplication(), "browser", null)
                .getWritableDatabase();
        byte[] icon = {1, 2, 3};
        // Each compared value is different from the others, so a column that is swapped on write
        // or on read shows up as a mismatch.
        Bookmark saved = new Bookmark(null, "Title", "https://a.example/", 3, 20L, 10L, true, icon,
                7L, null, 1, 4, "x", "y", 5);
        new DaoMaster(db).newSession().getBookmarkDao().insert(saved);
        Bookmark read = new DaoMaster(db).newSession().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.Url.eq("https://a.example/")).unique();
        assertEquals(Arrays.asList(saved.getId(), "Title", 3, 20L, 10L, true, 7L, 1, 4, "x", "y", 5),
                Arrays.asList(read.getId(), read.getTitle(), read.getVisits(), read.getDate(),
                        read.getCreated(), read.getBookmark(), read.getFolderId(), read.getType(),
                        read.getSortId(), read.getExtra1(), read.getExtra2(), read.getExtra3()));
        // The favicon is compared separately, because list equality compares arrays by identity
        // and not by content.
        assertArrayEquals(icon, read.getFavicon());

        DownloadInfo info = new DownloadInfo();
        info.setUrl("https://a.example/f.bin");
        info.setFileName("f.bin");
        info.setSavePath("/sdcard/Download");
        info.setTotalBytes(100);
        // Two thread entries cover 0 to 49 and 50 to 100 of the 100 bytes; only the second gets
        // progress, 30.
        info.setThreadInfos(Arrays.asList(new DownloadThreadInfo(0, 49, 0), new DownloadThreadInfo(50, 100, 1)));
        info.getThreadInfos().get(1).setProgress(30);
        // Separate DAO instances for insert and load make the row come back from the database.
        long id = new DownloadDao(RuntimeEnvironment.getApplication()).insert(info);
        DownloadInfo back = new DownloadDao(RuntimeEnvironment.getApplication()).load(id);
        // The save path has no trailing separator, and the full path must still come out as
        // /sdcard/Download/f.bin.
        assertEquals("/sdcard/Download/f.bin", back.getFullSaveFilePath());
        assertEquals(100, back.getTotalBytes());
        assertEquals(2, back.getThreadInfos().size());
        assertEquals(30, back.getThreadInfos().get(1).getProgress());
        // The second of the two entries must read back as the last one.
        assertEquals(true, back.getThreadInfos().get(1).isLast());
    }
}
