/*
 * Shows a gift's SVGA animation in a dialog fragment that is anchored at the bottom, sized to the
 * screen, undimmed and transparent, and closes itself when playback ends or fails. initView reads
 * a "giftInfo" parcelable from the arguments and hands it to playGift. playGift first decodes the
 * locally stored gift file and, only if that file cannot be opened, decodes from the gift's
 * quieturl instead. Local playback dismisses directly from callback a(), while remote playback
 * posts on the "dissmis" event tag, which the dissmis subscriber turns into dismiss().
 */
package com.lantabex.vot.wit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.ut.FileDirUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SvgaDg extends BaseDgFr {
    @BindView(R.id.img_svga)
    public SVGAImageView svgaImageView;

    /**
     * Filled in initView from the arguments; it stays null if the dialog was shown without a
     * bundle.
     */
    public GiftInfo giftInfo;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the full-screen bottom layout is reapplied each time the dialog
        // comes back to the foreground.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = UiUtil.getScreenWidth();
            layoutParams.height = UiUtil.getScreenHeight(requireContext());
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of zero plus the transparent background below leave the content behind
        // visible, so only the animation's own pixels show.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no arguments nothing is played, and nothing in this method dismisses the dialog.
        if (bundle == null) return;
        giftInfo = bundle.getParcelable("giftInfo");
        playGift(requireContext(), svgaImageView, giftInfo);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_svga, container, false);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 远程动画播放完毕
     */
    @Subscriber(tag = "dissmis")
    private void dissmis(String s) {
        dismiss();
    }

    // Plays the cached gift file, falling back to the remote URL when it is missing
    public void playGift(Context context, SVGAImageView imageView, GiftInfo info) {
        SVGAParser parser = new SVGAParser(context);

        try {
            // The gift's local file is found by giftid; if it does not exist, the FileInputStream
            // constructor throws FileNotFoundException, which routes control to the remote branch
            // below.
            File file = FileDirUtil.getGiftFile(info.giftid);
            String cacheKey = file.getAbsolutePath();
            parser.decodeFromInputStream(new FileInputStream(file), "file://" + cacheKey, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // A file that exists but fails to parse closes the dialog without trying the
                    // remote URL.
                    dismiss();
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // If the view is null, nothing plays and no dismissal is triggered here.
                    if (imageView != null) {
                        imageView.setVideoItem(svgaVideoEntity);
                        imageView.startAnimation();
                        imageView.setCallback(new SVGACallback() {
                            @Override
                            public void a() {
                                // In the local branch, a() closes the dialog directly.
                                dismiss();
                            }

                            @Override
                            public void b() {
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }
                        });
                    }
                }
            }, true, null, null);
        } catch (FileNotFoundException e) {
            // The missing local file is only logged; playback then continues from the remote URL.
            e.printStackTrace();

            try {
                // A malformed quieturl is logged and closes the dialog; no animation is played.
                parser.decodeFromURL(new URL(info.quieturl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        dismiss();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            // Unlike the local branch, the decoded entity is wrapped in an
                            // SVGADrawable and set as the image drawable rather than passed to
                            // setVideoItem.
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.startAnimation();
                            imageView.setCallback(new SVGACallback() {
                                @Override
                                public void a() {
                                    // An empty string is posted on the "dissmis" tag instead of
                                    // calling dismiss() here; the dissmis subscriber above
                                    // receives it and closes the dialog.
                                    EventBus.getDefault().post("", "dissmis");
                                }

                                @Override
                                public void b() {

                                }

                                @Override
                                public void onStep(int frame, double percentage) {

                                }
                            });
                        }
                    }
                }, null);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
                dismiss();
            }

        }

    }
}
