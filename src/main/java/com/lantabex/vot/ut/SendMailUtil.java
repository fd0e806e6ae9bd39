package com.lantabex.vot.ut;

import com.lantabex.vot.info.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SendMailUtil {
    /**
     * Returns false when the path does not exist; otherwise deletes a single file or a whole
     * directory tree.
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }

    /**
     * Stops at the first child that fails to delete and returns false, so part of the tree may
     * already be gone.
     */
    public static boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        String dirNew = dir;
        if (!dir.endsWith(File.separator)) {
            dirNew = dir + File.separator;
        }
        File dirFile = new File(dirNew);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            System.out.println("删除目录失败：" + dirNew + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + dirNew + "成功！");

            return true;
        } else {
            return false;
        }

    }

    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + fileName + "不存在！");
            return false;
        }
    }

    /**
     * Gathers the top-level entries of CrashHandler.PATH, with subdirectories added as entries but not
     * walked. It calls sendMail only when at least one entry exists.
     */
    public static void sendFile() {
        File dirFile = new File(CrashHandler.PATH);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return;
        }
        String dirstr = CrashHandler.PATH;
        File file = new File(dirstr);
        ArrayList<File> list = new ArrayList<>();
        try {
            // A null listing throws inside this try and leaves the list empty, so nothing is sent.
            if (file.listFiles().length > 0) {
                File[] mfile = file.listFiles();
                for (File f : mfile) {
                    list.add(f);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserInfo userBean = UserUtil.getInstance().getUserBean();
        // Falls back to the literal "uid" when no user or uid is cached, giving subjects like
        // "uid-20115-yyyy-MM-dd HH:mm:ss" in local time.
        String uid = "uid";
        if (userBean != null) {
            if (!TxtUtil.isEmpty(userBean.uid)) {
                uid = userBean.uid;
            }
        }
        String subject = uid + "-20115-" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String text = subject;
        if (list.size() > 0)
            sendMail(subject, text, list);

    }

    public static void sendMail(final String subject, final String text, final ArrayList<File> list) {
    }
}
