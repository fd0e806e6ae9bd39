/*
 * Chat row for an image message, on the right for the user's own messages and on the left
 * otherwise. bindData loads the image's url and, once the loader reports the decoded width and
 * height, resizes the view through applyImageSize and setImageSize so its longer side equals
 * imageSize.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.wit.MsImV;

public class ItImage extends ChatBaseIt {

    @BindView(R.id.iv_chat_content)
    public MsImV mIvChatContent;

    public int imageSize;

    public ItImage(Context mContext, UserInfo userInfo, boolean isSelf) {
        super(mContext, userInfo, isSelf);
    }

    @Override
    public int getLayoutId() {
        return isSelf ? R.layout.item_msg_ch_right : R.layout.item_msg_ch_left;
    }

    @Override
    public void initSize() {
        super.initSize();
        // 150 dp converted to pixels, the cap for the longer side of every image.
        imageSize = UiUtil.dp2px(150);
    }


    @Override
    public void bindData(BaseMsgInfo entity, int position) {
        super.bindData(entity, position);

        ImageInfo image = entity.getChatMessageBean().messageBody.image;
        // Messages without image data keep the base row only, with no load.
        if(image == null) {
            return;
        }

        BaseControllerListener baseControllerListener = new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);

                // A null result carries no size, so the view keeps its current layout params.
                if(imageInfo == null) {
                    return;
                }
                applyImageSize(ItImage.this, imageInfo.getWidth(), imageInfo.getHeight());
            }
        };
        HXImageLoader.loadGiftImage(mIvChatContent, image.url, baseControllerListener, true);
    }


    /**
     * With imageSize 450, a 300 by 600 portrait gets scale 0.75 and becomes 225 by 450, and a
     * square of any size becomes 450 by 450.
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

    public static void applyImageSize(ItImage item, double width, double height) {
        item.setImageSize(width , height );
    }

}
