package com.lantabex.vot.ut;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.lantabex.vot.info.UserInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Desc: 通用异常捕获器，当程序发生异常时，会通过uncaughtException方法回调。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Timestamped reports land in this directory as "<uid>_<time>.crash".
     */
    private static final String FILE_NAME_SUFFIX = ".crash";
    /**
     * Evaluated once at class load, so the path is fixed for the process lifetime.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "miwo";
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Context mContext;

    /**
     * Created eagerly at class load. init must run before a crash, or mContext is null and the
     * report write fails inside its own catch.
     */
    private static CrashHandler sInstance = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }


    /**
     * Call once. A second call would store this handler as its own predecessor, so a crash would
     * loop back into itself.
     */
    public void init(Context context) {
        // 通过Thread类的静态方法拿到系统默认的异常捕获器，作为一个备胎，以便后期建立起关系
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 将自己设置成默认异常捕获器
        Thread.setDefaultUncaughtExceptionHandler(this);
        // 为了拿到全局的context，因此我传递的是ApplicationContext
        mContext = context.getApplicationContext();
    }

    /**
     * Desc: 当程序发生未捕获异常的时候回回调这里
     *
     * @param t 发生未捕获异常的线程
     * @param e 异常信息
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A failure while writing the report must not stop the hand-off to the previous handler
        // below.
        try {
            exportExceptionToSDCard(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        e.printStackTrace();
        // Passing on to the previous handler keeps the platform's normal crash handling. With none
        // installed, the process is killed so it does not keep running after an uncaught
        // exception.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(t, e);
        } else {
            // 结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Desc: 导出异常信息到SD卡
     */
    private void exportExceptionToSDCard(Throwable e) {
        // 判断SD卡是否处于挂载状态
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted storage no report is written and the crash still propagates.
            return;
        }
        //获取uid当做错误文件名称
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        // With no logged-in user the name starts with the underscore, e.g. "_<time>.crash"; uid
        // "123" gives "123_<time>.crash".
        String uid = "";
        if (userBean!=null && !TextUtils.isEmpty(userBean.uid)){
            uid = userBean.uid;
        }
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = ft.format(new Date());

        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //文件名字
        File file = new File(PATH + File.separator + uid + "_" +time + FILE_NAME_SUFFIX);
        try {
            // FileWriter truncates an existing file, so two crashes in the same second share one
            // report.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            // 导出发生异常的时间
            pw.println(time);
            //导出手机信息
            pw.println(appendPhoneInfo());
            // 导出异常的调用栈信息
            e.printStackTrace(pw);

            pw.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 获取手机相关信息
     */
    private String appendPhoneInfo() throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        // Only versionName and versionCode are read. A lookup failure propagates to the catch in
        // exportExceptionToSDCard.
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        StringBuilder builder = new StringBuilder();
        builder.append("App Version: ");
        builder.append(pi.versionName);
        builder.append("_");
        builder.append(pi.versionCode + "\n");
        builder.append("OS Version: ");
        builder.append(Build.VERSION.RELEASE);
        builder.append("_");
        builder.append(Build.VERSION.SDK_INT + "\n");
        builder.append("Vendor: ");
        builder.append(Build.MANUFACTURER + "\n");
        builder.append("Model: ");
        builder.append(Build.MODEL + "\n");
        builder.append("CPU: ");
        // SUPPORTED_ABIS exists from API 21; older releases only offer CPU_ABI.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.append(Arrays.toString(Build.SUPPORTED_ABIS));
        } else {
            builder.append(Build.CPU_ABI);
        }
        return builder.toString();
    }
}
