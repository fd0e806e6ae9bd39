/*
 * Chat row for a face message, on the right for the user's own messages and on the left otherwise.
 * When animationtype is above 1000 it shows a dice or finger-game outcome from local drawables;
 * otherwise it loads the face's remote image and, once the loaded size is known, fits it into
 * imageSize through applyImageSize and setImageSize.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.wit.MsImV;

import java.util.Random;

public class ItChatFace extends ChatBaseIt {

    @BindView(R.id.iv_chat_content)
    public MsImV mIvChatContent;

    /**
     * The first six entries are shown while the roll is fresh and the last six are the matching
     * final faces, so index price and price + 6 belong together.
     */
    public int[] faceResIds = new int[]{R.drawable.gif_dice_1, R.drawable.dice_2
            , R.drawable.dice_3, R.drawable.dice_4, R.drawable.dice_5
            , R.drawable.dice_6, R.drawable.dice_1_, R.drawable.dice_2_
            , R.drawable.dice_3_, R.drawable.dice_4_, R.drawable.dice_5_
            , R.drawable.dice_6_};

    /**
     * Same pairing with three per half: index price and price + 3.
     */
    public int[] fingerResIds = new int[]{R.drawable.finger_1, R.drawable.finger_2
            , R.drawable.finger_3, R.drawable.finger_1_, R.drawable.finger_2_,
             R.drawable.finger_3_};

    public int imageSize;

    public ItChatFace(Context mContext, UserInfo userInfo, boolean isSelf) {
        super(mContext, userInfo, isSelf);
    }

    @Override
    public int getLayoutId() {
        return isSelf ? R.layout.item_msg_ch_right : R.layout.item_msg_ch_left;
    }

    @Override
    public void initSize() {
        super.initSize();
        imageSize = UiUtil.dp2px(150);
    }


    @Override
    public void bindData(final BaseMsgInfo entity, final int position) {
        super.bindData(entity, position);

        final FaceInfo face = entity.getChatMessageBean().messageBody.face;
        if (face == null) {
            return;
        }

        if (face.animationtype > 1000) {
            Random random = new Random();
            int variants = "finger".equals(face.giftid) ? fingerResIds.length / 2 : faceResIds.length / 2;
            // An outcome outside 0 to variants - 1 is replaced by a random 0, 1 or 2 and written
            // back into the message, so later rebinds show the same result; for example finger
            // price 5 is out of range because variants is 3.
            face.price = (face.price < 0 || face.price >= variants) ? random.nextInt(3) : face.price;
            ViewGroup.LayoutParams layoutParams = mIvChatContent.getLayoutParams();
            // Fixed at 160 raw pixels, matching the size passed to the loader.
            layoutParams.width = 160;
            layoutParams.height = 160;
            mIvChatContent.setLayoutParams(layoutParams);

            // The cast requires the row's context to be a ChatAty; size is the position of the
            // newest message.
            int size = ((ChatAty) context).getItemCount() -1;
            //第一次并且为最新数据执行动画
            if(!entity.getTIMMessage().isRead() && position == size ) {
                HXImageLoader.loadResourceImage(mIvChatContent, "finger".equals(face.giftid)
                        ? fingerResIds[face.price] : faceResIds[face.price], 160, 160);

                if(mIvChatContent != null){
                    mIvChatContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            HXImageLoader.loadResourceImage(mIvChatContent, "finger".equals(face.giftid)
                                    ? fingerResIds[face.price + 3] : faceResIds[face.price + 6], 160, 160);
                        }
                    }, 2000);
                }
            } else {
                HXImageLoader.loadResourceImage(mIvChatContent, "finger".equals(face.giftid)
                        ? fingerResIds[face.price + 3] : faceResIds[face.price + 6], 160, 160);
            }
        } else {
            BaseControllerListener baseControllerListener =
                    new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (imageInfo == null) {
                                return;
                            }

                            applyImageSize(ItChatFace.this, imageInfo.getWidth(), imageInfo.getHeight());

                        }
                    };
            HXImageLoader.loadGiftImage(mIvChatContent, face.url, baseControllerListener, false);
        }
    }

    /**
     * Scales so the longer side equals imageSize while keeping the ratio, and squares get
     * imageSize on both sides; with imageSize 450, 900 by 300 becomes 450 by 150 and 100 by 50 is
     * enlarged to 450 by 225, truncated to int.
     */
    public final void setImageSize(double width,double height) {
        double w, h;
        if (width == height) {
            w = imageSize;
            h = imageSize;
        } else {
            double scale;
            if (width > height) {
                scale = imageSize / width;
            } else {
                scale = imageSize / height;
            }
            h = scale * height;
            w = width * scale;
        }
        ViewGroup.LayoutParams imageParams = mIvChatContent.getLayoutParams();
        imageParams.width = (int) w;
        imageParams.height = (int) h;
        mIvChatContent.setLayoutParams(imageParams);
    }

    public static void applyImageSize(ItChatFace item, double width, double height) {
        item.setImageSize(width , height );
    }

}
