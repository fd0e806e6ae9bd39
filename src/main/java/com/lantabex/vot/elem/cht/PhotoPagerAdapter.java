package com.lantabex.vot.elem.cht;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.FileUtils;
import com.jalvavan.util.RegexUtils;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.info.CommonInfo;

import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 图片预览适配器
 *
 */
public class PhotoPagerAdapter<T> extends BasePagerAdapter<T> {

    @Autowired public NetService netService;
    /**
     * Holds only the most recently created page view. Each createView call replaces it.
     */
    public PhotoDraweeView photoView;
    public OnViewTapListener tapListener;
    public String url;

    public PhotoPagerAdapter(List<T> infoList, OnViewTapListener tapListener) {
        super(infoList);
        this.tapListener = tapListener;
        // Asks ARouter to fill the @Autowired netService field when the adapter is built.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View createView(int position, ViewGroup container) {
        photoView = new PhotoDraweeView(container.getContext());
        final T data = items.get(position);
        // A page with no address of its own must not keep the previous page's.
        url = null;
        // Set only for ImageInfo items, which is what allows the ImageInfo cast in the blur check
        // below.
        boolean noSnap = false;
        if (data instanceof ImageInfo) {
            url = ((ImageInfo) data).url;
            noSnap = true;
        } else if (data instanceof BaseMsgInfo) {
            ChatContentInfo chatMessageBean = ((BaseMsgInfo) data).getChatMessageBean();
            if (TextUtils.equals(chatMessageBean.msgType, "image")) {
                ImageInfo image = chatMessageBean.messageBody.image;
                if (image != null) {
                    url = image.url;
                }
            }

        } else if(data instanceof CommonInfo) {
            CommonInfo commonInfo = (CommonInfo) data;
            if(TextUtils.isEmpty(commonInfo.imageurl)
                    && commonInfo.ltime == 0) {//要排除时间等数据
                url = commonInfo.url;
            }
        }
        if(!RegexUtils.isUrl(url)){
            if(FileUtils.isFileExists(url)){
                url = "file://" + url;
            }
        }

        if (tapListener != null) {
            photoView.setOnViewTapListener(tapListener);
        }
        if (!TextUtils.isEmpty(url)) {
            if(noSnap){
                if(((ImageInfo)data).isblurry == 1){
                    HXImageLoader.loadBlurImage(photoView, url, UiUtil.getScreenWidth(),UiUtil.getScreenHeight(ContextUtils.getContext()));
                    // The listener returns false, so it does not consume long presses on a blurred
                    // photo.
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return false;
                        }
                    });
                } else {
                    HXImageLoader.loadPhoto(photoView, url);
                }
            } else {
                HXImageLoader.loadPhoto(photoView, url);
            }
        }
        // The address, null when none was found, travels with the view as its tag.
        photoView.setTag(url);
        return photoView;
    }
}
