package com.lantabex.vot.ut;

import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.jalvavan.util.ContextUtils;

/**
 * 语音和提示音播放，一次只播放一个；播放结束时通知监听者
 */
public class MediaUtil {
    private static MediaUtil mInstance;
    private MediaPlayer player;
    private EventListener eventListener;

    public interface EventListener {
        void onStop();
    }

    public static MediaUtil getInstance() {
        if (mInstance == null) {
            synchronized (MediaUtil.class) {
                if (mInstance == null) {
                    mInstance = new MediaUtil();
                }
            }
        }
        return mInstance;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void play(String path) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * 播放系统默认的通知提示音
     */
    public void playRaw() {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(ContextUtils.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    private void start() throws Exception {
        player.setOnCompletionListener(mp -> stop());
        player.prepare();
        player.start();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            if (eventListener != null) {
                eventListener.onStop();
            }
        }
    }
}
