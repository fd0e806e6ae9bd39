/*
 * Singleton helper that mixes local storage, UI and network tasks. It stores the user list as JSON
 * in SharedPreferences and reads it back, reads and decodes the sys.conf asset, and reads a
 * length-prefixed string from the tail of a file. It sets VIP and crown icons and uploads images
 * through the injected NetService. It adds or removes blacklist entries through the Tencent IM
 * friendship manager, builds translation URLs and classifies users by user_type. Network and IM
 * calls ignore their results.
 */
package com.lantabex.vot.ut;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EncodeUtils;
import com.jalvavan.util.SpUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.conn.RetrofitUtils;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComUtil {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ComUtil mInstance;
    @Autowired
    public NetService mNetService;
    /**
     * This key holds the JSON of a whole UserListInfo, written by setUserList and read by getUser.
     */
    private static final String NICK_NAME = "nickName";

    public static ComUtil getInstance() {
        if (mInstance == null)
            synchronized (ComUtil.class) {
                if (mInstance == null) {
                    mInstance = new ComUtil();
                }
            }
        return mInstance;
    }

    public ComUtil() {
        // Fills mNetService through the generated injector before any upload method can use it.
        ARouter.getInstance().inject(this);
    }

    private String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    private static String getPackagePath(Context context) {
        return (context != null) ? context.getPackageCodePath() : null;
    }

    /**
     * Returns null when nothing was stored or the JSON parses to null.
     */
    public static List<UserInfo> getUser() {
        String nickname = SpUtils.getString(NICK_NAME, "");
        if (!TextUtils.isEmpty(nickname)) {
            UserListInfo userLInfo = JSON.parseObject(nickname, UserListInfo.class);
            if (userLInfo != null) {
                return userLInfo.userlist;
            }
        }
        return null;
    }

    /**
     * The last two bytes give a little-endian length n, and the n bytes just before them are read
     * as UTF-8. For a 1000-byte file whose last bytes are 0x10 0x00, n is 16 and bytes 982 to 997
     * are returned. On I/O failure the result is null.
     */
    private static String readAPK(File file) {
        RandomAccessFile raf;
        String result = null;
        try {
            raf = new RandomAccessFile(file, "r");
            long point = raf.length() - 2;
            byte[] title = new byte[2];
            raf.seek(point);
            raf.readFully(title);
            int titleLength = stream2Short(title, 0);
            byte[] header = new byte[titleLength];
            raf.seek(point - titleLength);
            raf.readFully(header);
            result = new String(header, "utf-8");
            Log.d("Hello", result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @功能描述 读取 assets 中的 sys.conf 并解码
     */
    public static String readStringFromAssets() {
        AssetManager assetMgr = ContextUtils.getContext().getAssets();
        StringBuffer buf1 = new StringBuffer();
        BufferedReader reader2 = null;
        InputStream isr2 = null;
        InputStreamReader isr = null;
        try {
            isr2 = assetMgr.open("sys.conf");
            isr = new InputStreamReader(isr2);
            reader2 = new BufferedReader(isr);
            // Lines are joined with "\n" and the last line gets no trailing newline before the
            // text is decoded.
            buf1.append(reader2.readLine());
            String line2 = null;
            while ((line2 = reader2.readLine()) != null) {
                buf1.append("\n" + line2);
            }
            //用完后将资源释放,节省空间
            reader2.close();
            isr.close();
            isr2.close();
        } catch (IOException e) {
            //捕获异常
            e.printStackTrace();
        } finally {
            if (reader2 != null) {
                try {
                    reader2.close();
                } catch (IOException e) {
                    //捕获异常
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    //捕获异常
                    e.printStackTrace();
                }
            }
            if (isr2 != null) {
                try {
                    isr2.close();
                } catch (IOException e) {
                    //捕获异常
                    e.printStackTrace();
                }
            }
        }
        // The decoded bytes become a String in the platform default charset. If reading failed,
        // the buffer contents, possibly empty, are still decoded.
        return new String(EncodeUtils.decode(buf1.toString()));
    }

    /**
     * @功能描述 根据会员等级和金牌状态设置图标
     */
    public static void setImageState(UserInfo userInfo, ImageView vipImage, ImageView crownImage) {
        // vipgrade 1 shows the first VIP icon, any higher grade shows the second, and zero or
        // negative hides the view. The crown shows only when isgold is exactly 1.
        if (userInfo.vipgrade == 1) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.img_vip_1);
        } else if (userInfo.vipgrade > 1) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.img_vip_2);
        } else {
            vipImage.setVisibility(View.GONE);
        }
        if (userInfo.isgold == 1) {
            crownImage.setVisibility(View.VISIBLE);
            crownImage.setImageResource(R.drawable.img_gold);
        } else {
            crownImage.setVisibility(View.GONE);
        }
    }

    public static void setUserList(UserListInfo list) {
        // Overwrites the whole stored list that getUser reads.
        SpUtils.putString(NICK_NAME, JSON.toJSONString(list));
    }

    /**
     * @功能描述 byte[]转换成short
     */
    private static short stream2Short(byte[] b, int start) {
        ByteBuffer bb = ByteBuffer.allocate(2); // 2 bytes == 16 bits
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(b[start]);
        bb.put(b[start + 1]);
        return bb.getShort(0);
    }

    /**
     * 提交用户图文信息
     */
    private void uploadFile(File file) {
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        // Without a logged-in user or token, nothing is uploaded and the caller gets no signal.
        if (userBean == null || TextUtils.isEmpty(userBean.token)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("platforminfo", SpUtils.getString("PlatformInfo", ""));
        map.put("token", userBean.token);
        Map key = ConstructDataUtil.constructData(map);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        key.put("file" + "\"; filename=\"" + file.getName(), photo);
        mNetService.uploadShowParts(key).subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 提交用户图文信息
     */
    private void uploadString(Bitmap bitmap) {
        // The whole bitmap is sent as one Base64 string.
        final String upImage = convertIconToString(bitmap);
        mNetService.submitShowFile(upImage).subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * @功能描述 拉黑
     */
    public void addBlackList(String userId) {
        List<String> ary = new ArrayList<String>();
        ary.add(userId);
        // The IM callbacks are empty, so failures are not reported or retried.
        TIMFriendshipManager.getInstance().addBlackList(ary, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {

            }
        });
    }

    /**
     * @功能描述 删除黑名单
     */
    public void deleteBlackList(String userId) {
        List<String> ary = new ArrayList<String>();
        ary.add(userId);
        TIMFriendshipManager.getInstance().deleteBlackList(ary, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {

            }
        });
    }

    /**
     * @功能描述 每隔2个字符增加个空格
     */
    public String getFileAddSpace(String content) {
        // Inserts a space after every two characters. "abcde" becomes "ab cd e" and "abcd" becomes
        // "ab cd " with a trailing space. Dot does not match line breaks, so pairs never span
        // lines.
        return content.replaceAll("(.{2})", "$1 ");
    }

    /**
     * @功能描述 获取翻译链接
     */
    public String getTranslateUrl(String from, String to, String text) {
        try {
            // Only text is URL-encoded ("a b" becomes "a+b"); from and to are inserted as given.
            String url = RetrofitUtils.transBaseUrl + "translate_a/single?client=gtx&sl="
                    + from
                    + "&tl="
                    + to + "&dt=t&q=" + URLEncoder.encode(text, "UTF-8");
            return url;
        } catch (Exception ex) {
            // If encoding fails, the raw text is used in the query as is.
            String url = RetrofitUtils.transBaseUrl + "translate_a/single?client=gtx&sl="
                    + from + "&tl=" + to + "&dt=t&q=" + text;
            return url;
        }

    }

    public boolean isSpecial(UserInfo userInfo) {
        // User types 3, 9 and 10 count as special; notSpecial returns exactly the opposite.
        if (userInfo.user_type == 3 || userInfo.user_type == 9 || userInfo.user_type == 10) {
            return true;
        }
        return false;
    }

    public boolean notSpecial(UserInfo userInfo) {
        if (userInfo.user_type == 3 || userInfo.user_type == 9 || userInfo.user_type == 10) {
            return false;
        }
        return true;
    }

    public void addBlackList(List<UserInfo> list) {
        // A null or empty list makes no IM call.
        if (list == null || list.size() == 0) {
            return;
        }
        List<String> ary = new ArrayList<String>();
        for (UserInfo userInfo : list) {
            // Each user's uid goes into the request; a null uid is passed through as is.
            ary.add(userInfo.uid);
        }
        TIMFriendshipManager.getInstance().addBlackList(ary, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {

            }
        });
    }

}
