/*
 * Reports the free and total bytes of the data partition as block size times block count. For
 * example, 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
 */
package app.util2;

import android.os.Environment;
import android.os.StatFs;

public abstract class StorageUtils {
    public static long getAvailableBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    public static long getTotalBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }
}
