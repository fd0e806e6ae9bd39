/*
 * Looks up each of MeFr's layout views by id and stores it in the fragment's public fields as soon
 * as the binder is constructed. unbind sets every one of those fields back to null and may be
 * called only once, so any later code that touches those views on the fragment would fail.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lantabex.vot.R;

public class MeFr_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It also serves as the flag that blocks a second
   * unbind.
   */
  public MeFr target;

  public MeFr_ViewBinding(MeFr target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted string names the field in that error.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // Views used only for clicks or visibility are kept as plain View, so no type check is done
    // for them.
    target.info_ry = Utils.findRequiredView(source, R.id.info_ry, "field 'info_ry'");
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.mLlMember = Utils.findRequiredView(source, R.id.ll_member, "field 'mLlMember'");
    target.mLlDiamond = Utils.findRequiredView(source, R.id.ll_diamond, "field 'mLlDiamond'");
    target.mLlPic = Utils.findRequiredView(source, R.id.ll_pic, "field 'mLlPic'");
    target.mLlAttention = Utils.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlJifen = Utils.findRequiredView(source, R.id.ll_jifen, "field 'mLlJifen'");
    target.mLlGift = Utils.findRequiredView(source, R.id.ll_gift, "field 'mLlGift'");
    target.ll_task = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task'");
    target.mLlBlacklist = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'mLlBlacklist'");
    target.mLlHelp = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp'");
    target.mLlSignOut = Utils.findRequiredView(source, R.id.ll_sibn_out, "field 'mLlSignOut'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeFr target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.tvAge = null;
    target.info_ry = null;
    target.areaTv = null;
    target.mTvName = null;
    target.ivGender = null;
    target.mLlMember = null;
    target.mLlDiamond = null;
    target.mLlPic = null;
    target.mLlAttention = null;
    target.mLlJifen = null;
    target.mLlGift = null;
    target.ll_task = null;
    target.mLlBlacklist = null;
    target.mLlHelp = null;
    target.mLlSignOut = null;
    target.refreshLayout = null;
  }
}
