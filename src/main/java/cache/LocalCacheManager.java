/*
 * Empties the app's cache directory through one shared instance. It walks the tree depth first, so
 * each subfolder's contents are deleted before the subfolder itself, and the cache directory
 * itself is kept.
 */
package cache;

import com.syrabex.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * The app's local file cache (the cache folder).
 */
public class LocalCacheManager {

    private static final LocalCacheManager INSTANCE = new LocalCacheManager();

    public static LocalCacheManager getInstance() {
        return INSTANCE;
    }

    private LocalCacheManager() {
    }

    /**
     * Deletes everything in the cache folder.
     */
    public void clear() {
        File dir = BaseApplication.getAppContext().getCacheDir();
        deleteChildren(dir);
    }

    /**
     * Recurses before deleting each child because File.delete fails on a non-empty directory. A
     * null dir, or one whose listFiles gives null, stops the walk here.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
