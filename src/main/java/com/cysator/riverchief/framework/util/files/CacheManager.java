/*
 * Measures and empties a cache folder given as a path string, through one lazily created shared
 * instance. getCacheSize walks the tree recursively, summing file lengths, and turns the total
 * into a 1024-based unit string. clearCache removes each child depth-first, logs entries it could
 * not delete, and keeps the root folder. Neither method keeps state, so they may be called in any
 * order.
 */
package com.cysator.riverchief.framework.util.files;

import com.cysator.riverchief.framework.util.Logger;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存: the size of the app's cache folder as text, and emptying it.
 */
public class CacheManager {
    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Total size of the files under dir, e.g. "0B", "512B", "1.5KB", "2.25MB"; "0B" when the folder
     * does not exist.
     */
    public String getCacheSize(String dir) {
        return formatSize(folderSize(new File(dir)));
    }

    /**
     * Deletes everything under dir; the folder itself stays.
     */
    public void clearCache(String dir) {
        File folder = new File(dir);
        File[] children = folder.listFiles();
        // listFiles returns null when dir is missing or is not a folder, so clearing then does
        // nothing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
        }
    }

    private long folderSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are removed first because File.delete fails on a non-empty directory. A failure
        // is only logged, and the other entries are still tried.
        if (!file.delete()) {
            Logger.log("clearCache  not deleted==" + file.getAbsolutePath());
        }
    }

    private String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // Example: 1048576 bytes gives kb 1024, which is not below 1024, so mb is 1 and the result
        // is "1MB". The #.## pattern keeps at most two decimals and drops trailing zeros.
        DecimalFormat format = new DecimalFormat("#.##");
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }
        return format.format(mb / 1024d) + "GB";
    }
}
