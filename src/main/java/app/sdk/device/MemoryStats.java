/*
 * Samples the system, data and external storage volumes, but keeps only two numbers: the total and
 * available bytes of the data partition. Until refresh runs, the getters return 0; AppContext.init
 * calls refresh once. A failure in any StatFs call leaves the earlier values in place.
 */
package app.sdk.device;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemoryStats {
    /**
     * Holds the result of the last successful refresh; getTotalBytes returns it.
     */
    private static long totalBytes;

    private static long availableBytes;

    public static void refresh() {
        try {
            File dirFile = Environment.getRootDirectory();
            StatFs root = new StatFs(dirFile.getPath());
            dirFile = Environment.getDataDirectory();
            StatFs phone = new StatFs(dirFile.getPath());
            dirFile = Environment.getExternalStorageDirectory();
            // An exception from any of the three StatFs constructors, such as unavailable external
            // storage, aborts the whole refresh before either field changes.
            StatFs sd = new StatFs(dirFile.getPath());

            // Below API 18 only the int-based StatFs methods exist; the long versions were added
            // in 18.
            if (Build.VERSION.SDK_INT < 18) {
                int phoneRootCount = root.getBlockCount();
                int phoneRootSize = root.getBlockSize();
                int phoneRootFreeCount = root.getAvailableBlocks();
                int sdRootCount = phone.getBlockCount();
                int sdRootSize = phone.getBlockSize();
                int sdRootFreeCount = phone.getAvailableBlocks();
                // Casting to long before multiplying keeps the product from overflowing int. For
                // example, 3,000,000 blocks of 4096 bytes is 12,288,000,000 bytes.
                totalBytes = sdRootCount * (long) sdRootSize;
                availableBytes = sdRootFreeCount * (long) sdRootSize;
                int sdCardTotal = sd.getBlockCount();
                int maxSdSize = sd.getBlockSize();
                int sdCardFree = sd.getAvailableBlocks();
            } else {
                long phoneRootCount = root.getBlockCountLong();
                long phoneRootSize = root.getBlockSizeLong();
                long phoneRootFreeCount = root.getAvailableBlocksLong();
                long sdRootCount = root.getBlockSizeLong();
                // Total size is the data partition's block count times its block size. For
                // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
                long sdRootSize = phone.getBlockCountLong() * phone.getBlockSizeLong();
                long sdRootFreeCount = phone.getAvailableBlocksLong() * phone.getBlockSizeLong();
                totalBytes = sdRootSize;
                availableBytes = sdRootFreeCount;
                long sdCardTotal = sd.getBlockCountLong();
                long maxSdSize = sd.getBlockSizeLong();
                long sdCardFree = sd.getAvailableBlocksLong();
                long sdCardDisk = sd.getBlockSizeLong();
            }
        } catch (Throwable e) {
        }
    }

    public static long getTotalBytes() {
        return totalBytes;
    }

    public static long getAvailableBytes() {
        return availableBytes;
    }
}
