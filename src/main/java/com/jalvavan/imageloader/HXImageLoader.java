/*
 * Turns image URLs into sized, compressed or blurred variants and loads them into drawee views
 * through FrescoImageLoader. URLs recognised as OSS addresses get an x-oss-process query made of
 * an optional resize step, an optional blur step and the shared processSuffix, so the server does
 * the processing. Other URLs are loaded as given, and for those, blurring is done on the device by
 * a box-blur postprocessor. Most load methods return silently on a null view or an empty URL.
 */
package com.jalvavan.imageloader;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.android.log.LogUtils;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import info.liujun.image.LJImageRequest;
import info.liujun.image.LJImageRequestBuilder;

import java.util.Locale;

import me.relex.photodraweeview.PhotoDraweeView;

public final class HXImageLoader {

  /**
   * Shared tail appended to every OSS URL built here; the static initializer sets it, and any
   * reassignment affects all URLs built afterwards.
   */
  public static String processSuffix;

  static {
    initProcessSuffix();
  }

  /**
   * 获取模糊裁剪地址
   *
   * @param width  resize时候用
   * @param height resize时候用
   */
  public static String buildBlurUrl(String url, int width, int height) {
    // Example: an OSS URL with 200x100 becomes url +
    // ?x-oss-process=image/resize,m_mfit,w_200,h_100/blur,r_30,s_20 followed by processSuffix;
    // with 1x1 or smaller the resize step is left out.
    if (!isOssUrl(url)) {
      return url;
    } else {
      if (hasResizeSize(width, height)) {
        return withBaseUrl(url)
            + "?x-oss-process=image"
            + resizeSuffix(width, height)
            + blurSuffix()
            + processSuffix;
      } else {
        return withBaseUrl(url)
            + "?x-oss-process=image"
            + blurSuffix()
            + processSuffix;
      }
    }
  }

  /**
   * "/blur" 参数取默认值
   */
  public static String blurSuffix() {
    return blurParams(30, 20);
  }

  /**
   * @param radius 模糊半径
   * @param sigma  高斯Sigma
   */
  public static String blurParams(int radius, int sigma) {
    // %s prints the ints through toString, so the locale does not change the digits.
    return String.format(Locale.getDefault(), "/blur,r_%s,s_%s", radius, sigma);
  }

  /**
   * mfit：等比缩放，限制在指定w与h的矩形内
   */
  public static String resizeSuffix(int w, int h) {
    // A zero side is still written out, e.g. (300, 0) gives /resize,m_mfit,w_300,h_0.
    if (w > 0 || h > 0) {
      return String.format(Locale.getDefault(), "/resize,m_mfit,w_%s,h_%s", w, h);
    } else {
      return "";
    }
  }

  public static void initProcessSuffix() {
    //oss图片处理的公共参数
    processSuffix = "/quality,Q_80/auto-orient,1/interlace,1";
  }

  /**
   * 是否为oss地址
   */
  public static boolean isOssUrl(String url) {
    // A plain substring match, so the text may appear anywhere in the URL, query included; a null
    // url throws NullPointerException.
    return url.contains("oss-cn-beijing");
  }

  public static boolean hasResizeSize(int w, int h) {
    // True when either side exceeds 1, so 1x1 or 0x0 counts as having no size.
    return w > 1 || h > 1;
  }

  /**
   * @param w 裁剪用的，模糊的图片也会裁剪
   * @param h 裁剪用的，模糊的图片也会裁剪
   */
  public static void loadBlurImage(SimpleDraweeView draweeView, String url, int w, int h) {
    if (null != draweeView && !TextUtils.isEmpty(url)) {
      // OSS images are blurred by the server through the URL; others fall back to an on-device
      // blur of radius 25.
      if (isOssUrl(url)) {
        String blurUrl = buildBlurUrl(url, w, h);
        LogUtils.log("loadBlurImage: " + blurUrl);
        FrescoImageLoader.loadUrl(draweeView, blurUrl, blurUrl);
      } else {
        loadOtherBlurImage(draweeView, url, w, h, 25);
      }
    }
  }

  /**
   * 加载本地资源
   */
  public static void loadResourceImage(SimpleDraweeView draweeView, int id, int w, int h) {
    if (null != draweeView && id != 0) {
      ImageRequest imageRequest =
          ImageRequestBuilder.newBuilderWithResourceId(id)
              .setResizeOptions(new ResizeOptions(w, h))
              .build();
      draweeView.setController(
          FrescoImageLoader.createDraweeBuilder(draweeView, imageRequest).build());
    }
  }

  /**
   * 加载图片，图片自带裁剪功能
   */
  public static void loadImage(SimpleDraweeView draweeView, String url, int w, int h) {
    if (null != draweeView && !TextUtils.isEmpty(url)) {
      String sizedUrl = buildImageUrl(url, w, h);
      LogUtils.log("loadImage: " + sizedUrl);
      FrescoImageLoader.loadUrl(draweeView, sizedUrl, sizedUrl);
    }
  }

  /**
   * 加载礼物
   *
   * @param disableAutoPlay 为true时不自动播放动画
   */
  public static void loadGiftImage(SimpleDraweeView draweeView, String url,
      ControllerListener<ImageInfo> listener, boolean disableAutoPlay) {
    if (null != draweeView && !TextUtils.isEmpty(url)) {
      LogUtils.debug("loadImageCheckLocal gift: %s", url);
      // The SMALL cache choice puts the image in the pipeline's small-image disk cache rather than
      // the main one.
      AbstractDraweeControllerBuilder builder =
          FrescoImageLoader.createDraweeBuilderFull(
              draweeView,
              FrescoImageLoader.buildChoiceRequest(draweeView, url, url, ImageRequest.CacheChoice.SMALL),
              null,
              null,
              listener,
              false);
      // Autoplay is switched off only after createDraweeBuilderFull has turned it on.
      if (disableAutoPlay) {
        builder.setAutoPlayAnimations(false);
      }
      draweeView.setController(builder.build());
    }
  }

  /**
   * 加载本地，oss或者指定大小的图片
   * {@link #loadImage(SimpleDraweeView, String, int, int)}
   */
  public static void loadImageCheckLocal(SimpleDraweeView draweeView, String url, int w, int h) {
    if (null != draweeView && !TextUtils.isEmpty(url)) {
      String sizedUrl = buildImageUrl(url, w, h);
      // The unsized original is listed ahead of the resized variant, which gives it first place in
      // the first-available order; for non-OSS URLs both requests name the same URL.
      LJImageRequest firstProcessCacheRequest =
          FrescoImageLoader.buildChoiceRequest(draweeView, url, url, ImageRequest.CacheChoice.SMALL);
      LJImageRequest cutRequest =
          FrescoImageLoader.buildChoiceRequest(draweeView, sizedUrl, sizedUrl, ImageRequest.CacheChoice.SMALL);
      ImageRequest[] requests = new ImageRequest[]{firstProcessCacheRequest, cutRequest};
      LogUtils.debug("loadImageCheckLocal url: %s \n ", url);
      FrescoImageLoader.loadRequests(draweeView, requests);
    }
  }

  public static void loadOtherBlurImage(
      SimpleDraweeView draweeView, String url, int w, int h, int radius) {
    if (null != draweeView && !TextUtils.isEmpty(url)) {
      //模糊化的图片，尺寸缩小后读更快
      if (hasResizeSize(w, h)) {
        // Integer division shrinks blurred images, for example 2400x1200 to 400x200, 1200x800 to
        // 240x160 and 800x600 to 200x150. With no usable size the result is 150x150. A side that
        // comes to 0 (200x0, 3x3) asks for at least 1.
        if (w > 2000 || h > 2000) {
          w = w / 6;
          h = h / 6;
        } else if (w > 1000 || h > 1000) {
          w = w / 5;
          h = h / 5;
        } else {
          w = w / 4;
          h = h / 4;
        }
      } else {
        w = 150;
        h = 150;
      }
      ResizeOptions resizeOptions = new ResizeOptions(Math.max(w, 1), Math.max(h, 1));
      // The URL doubles as the thumb argument, as in the other request builders here.
      LJImageRequestBuilder builder = LJImageRequestBuilder.d(Uri.parse(url), url);
      ImageRequestBuilder sourceBuilder = builder.c();
      // The blur runs as a postprocessor on the decoded, resized bitmap, so the same radius blurs
      // a shrunk image more strongly relative to its size.
      sourceBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(radius))
          .setProgressiveRenderingEnabled(true)
          .setResizeOptions(resizeOptions)
          .build();
      LogUtils.debug("loadOtherBlurImage w:%s h:%s url: %s ", w, h, url);
      // Going through applyRequest hands over the view's old controller, as every load here does.
      FrescoImageLoader.applyRequest(draweeView, builder.a());
    }
  }

  public static void loadPhotoImage(final PhotoDraweeView photoView, Uri uri) {
    LogUtils.log("loadPhotoImage: " + uri);
    // No resize options are set, so the image is decoded at full size for zooming.
    ImageRequest request =
        ImageRequestBuilder.newBuilderWithSource(uri)
            .setRotationOptions(RotationOptions.autoRotate())
            .build();
    photoView.setController(
        FrescoImageLoader.createDraweeBuilderWithListener(
            photoView,
            request,
            new BaseControllerListener<ImageInfo>() {
              @Override
              public void onFinalImageSet(
                  String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // The decoded width and height are passed to the zoomable view so that its scaling
                // matches the loaded image.
                if (null != imageInfo && null != photoView) {
                  photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
              }
            })
            .build());
  }

  /**
   * 加载大图，可缩放
   */
  public static void loadPhoto(PhotoDraweeView draweeView, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    loadPhotoImage(draweeView, Uri.parse(url));
  }

  public static String buildImageUrl(String url, int w, int h) {
    if (!isOssUrl(url)) {
      return url;
    } else {
      if (hasResizeSize(w, h)) {
        // Same layout as buildBlurUrl without the blur step; e.g. 300x0 gives url +
        // ?x-oss-process=image/resize,m_mfit,w_300,h_0 plus processSuffix.
        return withBaseUrl(url)
            + "?x-oss-process=image"
            + resizeSuffix(w, h)
            + processSuffix;
      } else {
        return withBaseUrl(url)
            + "?x-oss-process=image"
            + processSuffix;
      }
    }
  }

  public static String withBaseUrl(String url) {
    // Returns the URL unchanged; both URL builders pass it through here before appending the
    // query.
    return url;
  }
}
