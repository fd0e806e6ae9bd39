/*
 * Resolves and creates the app's storage directories. A shared cache root is chosen once, when the
 * class loads, from external or internal cache storage. The audio, gift animation, image and apk
 * folders are built under that root, while the Pictures and screenshot folders come from separate
 * Android storage calls. Each getter creates its directory on demand with mkdirs before returning
 * it. The per-id getters return a file path inside a folder named after the id, without creating
 * the file itself.
 */
package com.lantabex.vot.ut;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lantabex.vot.App;

import java.io.File;

public class FileDirUtil {
    public static final String SOCIAL_APK = "social_%s.apk";
    public static final String IMAGE_DIR = "img";

    private static final String TAG = "FileDirUtil";
    private static final String SCREEN_DIR="screen";
    private static final String APK_DOWNLOAD_DIR="apk";
    private static final String LOTTIE_DIR="anim";

    /**
     * Computed once during class initialization through App.getInstance(), so the App instance
     * must be reachable before this class is first touched, and later storage changes are not
     * picked up. The trailing separator is why AUDIO_DIR and SVGA_DIR can be built by plain
     * concatenation, for example "<cache>/anim".
     */
    private static String CACHE_DIR = getCacheDir() + File.separator;
    private static final String AUDIO_DIR = CACHE_DIR+"voice";
    public static final String SVGA_DIR = CACHE_DIR+LOTTIE_DIR;

    //获取apk下载地址
    public static File getApkDownloadDir(){
        File file = new File(CACHE_DIR,APK_DOWNLOAD_DIR);
        if (!file.exists()){
            file.mkdirs();
        }
        return file;
    }

    //获取语音下载地址
    public static File getAudioFile(String id){
        // For id "42" this creates <cache>/voice/42 and returns <cache>/voice/42/42; only the
        // folder is created, not the file.
        File root = new File(AUDIO_DIR,id);
        if (!root.exists()){
            root.mkdirs();
        }
        File file = new File(root,id);
        return file;
    }

    /**
     * Prefers the external cache when storage is mounted. It falls back to the internal cache both
     * when storage is not mounted and when getExternalCacheDir returns null, so a null File is
     * never dereferenced here. The returned path has no trailing separator.
     */
    public static String getCacheDir() {
        File externalCacheDir = null;
        if (isExternalStorageWritable()){
            externalCacheDir = App.getInstance().getExternalCacheDir();
        }else{
            externalCacheDir = App.getInstance().getCacheDir();
        }
        if (externalCacheDir==null){
            externalCacheDir = App.getInstance().getCacheDir();
        }
        return externalCacheDir.getAbsolutePath();
    }

    //获取礼物文件路径
    public static File getGiftFile(String id){
        // Same layout as getAudioFile but under the anim folder: id "7" gives <cache>/anim/7/7,
        // with only <cache>/anim/7 created.
        File root = new File(SVGA_DIR,id);
        if (!root.exists()){
            root.mkdirs();
        }
        File file = new File(root,id);
        return file;
    }

    //获取解压到本地的路径
    public static File getGiftOutFile(){
        // SVGA_DIR is CACHE_DIR plus "anim", so this returns the same folder as
        // getGiftResourceDir.
        File file = new File(SVGA_DIR);
        if (!file.exists()){
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取礼物资源存放路径
     */
    public static File getGiftResourceDir() {
        File imageFile = new File(CACHE_DIR, LOTTIE_DIR);
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        return imageFile;
    }


    /**
     * 获取图标资源存方路径
     */
    public static File getPicResourceDir() {
        File imageFile = new File(CACHE_DIR, IMAGE_DIR);
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        return imageFile;
    }

    /**
     * 获取Pictures目录
     */
    public static File getPicturesDir(Context context){
        // Uses a Pictures folder inside internal files storage when external storage is not
        // mounted or when getExternalFilesDir returns null.
        File picturesFile = null;
        if (isExternalStorageWritable()){
            picturesFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }else{
            picturesFile = new File(context.getFilesDir(),"Pictures");
        }
        if (picturesFile == null){
            picturesFile = new File(context.getFilesDir(),"Pictures");
        }
        if (!picturesFile.exists()){
            picturesFile.mkdirs();
        }
        return picturesFile;
    }

    /**
     * 获取截屏目录
     */
    public static File getScreenDir() {
        // Uses the shared public Pictures directory rather than app storage, and returns null when
        // that is unavailable, so callers must check for null.
        File picturesDir = Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (picturesDir == null) {
            return null;
        }
        File file = new File(picturesDir, SCREEN_DIR);
        // Callers get the File whether or not mkdirs succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; every other state, including a read-only mount,
        // logs an error and returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        Log.e(TAG, "内存卡不可用");
        return false;
    }
}
