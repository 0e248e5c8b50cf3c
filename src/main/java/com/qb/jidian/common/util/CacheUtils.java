/*
 * Offers two separate tools. The first is an instance key/value store that serializes each value
 * into its own file in the app's private cache_utils directory. The second is a set of static
 * helpers that measure and empty the internal cache, the external cache, the files directory and
 * any extra paths. Clearing deletes files but keeps every directory in place, and sizes are summed
 * recursively and formatted as a readable string. getInstance builds a new object on each call, so
 * instances share nothing but the directory on disk.
 */
package com.qb.jidian.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * description：缓存管理
 * <p>本地缓存：手机自带内存缓存+外部SD卡内存缓存
 */
public class CacheUtils {

    /**
     * 按 key 存放的对象，每个 key 一个文件，用 Java 序列化保存；放在 app_cache_utils 目录，
     * 不在 clearAppCache 清理的目录之内，重启后仍在
     */
    private final File dir;

    /**
     * getDir creates the directory when it is missing. Only the resulting File is kept, not the
     * context.
     */
    private CacheUtils(Context context) {
        dir = context.getApplicationContext().getDir("cache_utils", Context.MODE_PRIVATE);
    }

    public static CacheUtils getInstance(Context context) {
        return new CacheUtils(context);
    }

    /**
     * The key becomes the file name as it is, and putting an existing key overwrites its file.
     * Failures are printed rather than thrown, so the caller cannot tell that a write failed.
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有该 key 或读取失败时返回 null
     */
    public Object getObject(String key) {
        File file = new File(dir, key);
        // A missing file returns early, and a corrupt file or a class that no longer deserializes
        // returns null through the catch, so null covers both cases.
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns toString() of whatever was stored, so a non-String value comes back as its string
     * form, not as a cast.
     */
    public String getString(String key) {
        Object value = getObject(key);
        return value == null ? null : value.toString();
    }

    /**
     * Removing a key that has no file does nothing, and the result of delete is ignored.
     */
    public void remove(String key) {
        new File(dir, key).delete();
    }

    /**
     * 获取文件夹大小，不是文件夹时返回 0
     *
     * @return bytes
     */
    private static long getDirSize(File file) {
        long size = 0;
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getDirSize(f);
                } else {
                    size += f.length();
                }
            }
        }
        return size;
    }

    /**
     * 清理内存缓存
     *
     * @param context 上下文
     */
    public static void clearInternalCache(Context context) {
        //清除内存里的缓存
        deleteRecursively(context.getCacheDir());
    }

    /**
     * 清理App缓存
     *
     * @param context 上下文
     */
    public static void clearAppCache(Context context, String... cacheDirs) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearFilesDir(context);
        // Each extra path may name a file or a directory, and a path that does not exist is
        // skipped.
        for (String path : cacheDirs) {
            deleteDirPath(path);
        }
    }

    /**
     * 删除指定path的缓存
     */
    public static void deleteDirPath(String dir) {
        deleteRecursively(new File(dir));
    }

    /**
     * 清理files缓存
     *
     * @param context 上下文
     */
    public static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    /**
     * 递归删除所有文件，文件夹本身及其子文件夹保留
     * 且兼容文件路径与文件夹路径
     *
     * @param file fileOrDirectory 文件，文件夹路径
     */
    private static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteRecursively(f);
                    } else {
                        f.delete();
                    }
                }
            } else if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 清理外部缓存
     *
     * @param context 上下文
     */
    public static void clearExternalCache(Context context) {
        // The external cache is touched only while storage is mounted. getExternalCacheDir can
        // still return null, which deleteRecursively accepts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 获取App数据的缓存大小
     *
     * @param context 上下文
     * @return 缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = 0;
        // Only the two cache directories are counted, not the files directory that clearAppCache
        // also empties.
        cacheSize += getInternalCacheSize(context);
        cacheSize += getExternalCacheSize(context);
        String cacheSizeStr = "0.00K";
        // Units step by 1024. For example, 1536 bytes falls in the second band and shows as
        // "1.50K", while 0 bytes matches no band and keeps the "0.00K" default. String.format uses
        // the default locale, so the decimal mark can be a comma.
        if (cacheSize > 0 && cacheSize < 1024) {
            cacheSizeStr = String.format("%.2fB", (float) cacheSize);
        } else if (cacheSize >= 1024 && cacheSize < 1024 * 1024) {
            cacheSizeStr = String.format("%.2fK", (cacheSize / 1024f));
        } else if (cacheSize >= 1024 * 1024 && cacheSize < 1024 * 1024 * 1024) {
            cacheSizeStr = String.format("%.2fM", (cacheSize / (1024f * 1024f)));
        } else if (cacheSize >= 1024 * 1024 * 1024) {
            cacheSizeStr = String.format("%.2fG", (cacheSize / (1024f * 1024f * 1024f)));
        }
        return cacheSizeStr;
    }

    private static long getInternalCacheSize(Context context) {
        return getDirSize(context.getCacheDir());
    }

    private static long getExternalCacheSize(Context context) {
        long cacheSize = 0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }
}
