/*
 * Writes a small trace file to external storage recording when a method ran, for which user, and
 * with which id. saveToSDCard reads the current user through UserUtil and formats the local time.
 * It then writes time, uid and id as three separate lines to a file named after the method.
 */
package com.lantabex.vot.ut;

import android.os.Environment;
import android.text.TextUtils;

import com.lantabex.vot.info.UserInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    private static final String FILE_NAME_SUFFIX = ".trace";
    /**
     * Fixed when the class loads: the external storage root followed by "tsi".
     */
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsi";

    /**
     * Desc: 导出信息到SD卡
     */
    public static void saveToSDCard(String methodName,String id) {
        // 判断SD卡是否处于挂载状态
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Nothing is written when storage is not mounted.
            return;
        }
        //获取uid
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        // An empty uid is kept when there is no user or the user has no uid, which leaves the
        // second line blank.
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
        File file = new File(PATH + File.separator + methodName + FILE_NAME_SUFFIX);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            // 导出时间
            pw.println(time);
            //导出uid
            pw.println(uid);
            pw.println(id);

            pw.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
