/*
 * Fills the four view fields of an ItBlackList from its row view and later sets them to null. Each
 * lookup throws if its id is missing, so the row layout and these ids must change together. unbind
 * throws on a second call, because it drops the target reference first.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

/**
 * Binder for ItBlackList. The header must be an MsImV, and the other three views must be TextViews.
 */
public class ItBlackList_ViewBinding implements Unbinder {
  public ItBlackList target;

  public ItBlackList_ViewBinding(ItBlackList target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iblbc_iv_header, "field 'mIvHeader'", MsImV.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.iblbc_nickname, "field 'mNickname'", TextView.class);
    target.mTvOld = Utils.findRequiredViewAsType(source, R.id.iblbc_tv_old, "field 'mTvOld'", TextView.class);
    target.mIvCancelGz = Utils.findRequiredViewAsType(source, R.id.iblbc_tv_cancelgz, "field 'mIvCancelGz'", TextView.class);
  }

  @Override
  public void unbind() {
    ItBlackList target = this.target;
    // Checking target first makes unbind a one-time call for each binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mNickname = null;
    target.mTvOld = null;
    target.mIvCancelGz = null;
  }
}
