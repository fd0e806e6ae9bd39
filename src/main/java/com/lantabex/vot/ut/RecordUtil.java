package com.lantabex.vot.ut;

import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音：开始、结束，录音文件路径和时长（秒）
 */
public class RecordUtil {
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public void startRecord() {
        stopRecording();
        timeInterval = 0;
        filePath = new File(FileDirUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimeInterval() {
        return timeInterval;
    }
}
