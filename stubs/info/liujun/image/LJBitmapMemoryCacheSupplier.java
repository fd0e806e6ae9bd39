// Stand-in for the liujun image library's LJBitmapMemoryCacheSupplier: sizes the decoded-image memory
// cache (in bytes) at a quarter of the app's memory class.
package info.liujun.image;

import android.app.ActivityManager;

import java.util.function.Supplier;

public class LJBitmapMemoryCacheSupplier implements Supplier<Integer> {

    private final ActivityManager activityManager;

    public LJBitmapMemoryCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public Integer get() {
        return activityManager.getMemoryClass() * 1024 * 1024 / 4;
    }
}
