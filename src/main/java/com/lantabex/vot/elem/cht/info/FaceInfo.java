package com.lantabex.vot.elem.cht.info;

/**
 * Board face. ItFace casts every board item to this type, and FaceBoard sends only this type.
 */
public class FaceInfo implements KeyboardInfo {

  public String id;
  public String giftid;
  public String title;
  public String url;
  /** 静态表情URL */
  public String quieturl;
  public String content;
  public int price;
  /** 动画类型 */
  public int animationtype = 3;

  public boolean is_selected;
}
