/*
 * A voice-input panel that inflates its layout into itself, binds a tip label and an elapsed-time
 * label, and runs a per-second clock. startTimer subscribes to a one-second interval whose ticks
 * are delivered on the main thread, and each tick writes the elapsed time as mm:ss. resetTimer
 * disposes that subscription and shows 00:00, so it is the call that stops the clock.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantabex.vot.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 语音输入view
 */

public class VoSdV extends RelativeLayout {
    @BindView(R.id.microphone_tip)
    public TextView mMicrophoneTip;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    public Disposable timerDisposable;

    public VoSdV(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.cht_aty_chat_voice, this);
        // Binding runs after inflation, because the two TextView fields are looked up in the views
        // that inflate just added.
        ButterKnife.bind(this);

    }

    private void onTick(Long mCount) throws Exception {
        // The disposable check means a tick still queued on the main thread after resetTimer
        // changes nothing.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // The interval's first value is 0 and arrives after one second, so adding one makes
            // the label show elapsed seconds: tick 0 shows "00:01".
            setTime(mCount + 1);
        }
    }

    private void setTime(long mCount) {
        // Example: 75 gives minute 1 and s 15, so "01:15". Minutes of ten or more are not padded:
        // 605 gives "10:05".
        int second = (int) mCount;
        int minute = second / 60;
        int s = second % 60;
        if (minute > 0) {
            if (minute < 10 && s < 10) {
                mTvTime.setText("0" + minute + ":0" + s);
            } else {
                if (s > 9 && minute < 10) {
                    mTvTime.setText("0" + minute + ":" + s);
                } else {
                    mTvTime.setText(minute + (s < 10 ? ":0" : ":") + s);
                }
            }
        } else {
            if (s < 10) {
                mTvTime.setText("00:0" + s);
            } else {
                mTvTime.setText("00:" + s);
            }
        }


    }

    public void resetTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
        mTvTime.setText("00:00");
    }

    public void startTimer() {
        // The interval is subscribed on the io scheduler and observed on the main thread, so
        // setText in onTick runs on the UI thread.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onTick(l));


    }

    public void setTipColor(int color) {
        // color is a color resource id, resolved through the view's context.
        mMicrophoneTip.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTipText(int text) {
        // text is a string resource id.
        mMicrophoneTip.setText(text);
    }

}
