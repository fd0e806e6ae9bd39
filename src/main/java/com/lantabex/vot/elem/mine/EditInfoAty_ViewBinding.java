/*
 * Binds EditInfoAty's eighteen @BindView fields to views found in the given root: the top bar, the
 * avatar and mood images, and the text entries for profile fields. unbind clears them again.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class EditInfoAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state marks that the bindings are
   * already cleared.
   */
  public EditInfoAty target;

  /**
   * Each lookup is required, so the layout must hold every listed id with the matching view type,
   * or construction throws.
   */
  public EditInfoAty_ViewBinding(EditInfoAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBar.class);
    // avatar and edit_mood are the only ImageView bindings; every other entry here is a TextView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.mEntryNick = Utils.findRequiredViewAsType(source, R.id.entry_nick, "field 'mEntryNick'", TextView.class);
    target.mEntryId = Utils.findRequiredViewAsType(source, R.id.entry_id, "field 'mEntryId'", TextView.class);
    target.mEntryBirthday = Utils.findRequiredViewAsType(source, R.id.entry_birthday, "field 'mEntryBirthday'", TextView.class);
    target.mEntryPlace = Utils.findRequiredViewAsType(source, R.id.entry_place, "field 'mEntryPlace'", TextView.class);
    target.mEntryHeight = Utils.findRequiredViewAsType(source, R.id.entry_height, "field 'mEntryHeight'", TextView.class);
    target.mEntryBodyWeight = Utils.findRequiredViewAsType(source, R.id.entry_body_weight, "field 'mEntryBodyWeight'", TextView.class);
    target.mEntryBloodType = Utils.findRequiredViewAsType(source, R.id.entry_blood_type, "field 'mEntryBloodType'", TextView.class);
    target.mEntryEmotion = Utils.findRequiredViewAsType(source, R.id.entry_emotion, "field 'mEntryEmotion'", TextView.class);
    target.mEntryEducation = Utils.findRequiredViewAsType(source, R.id.entry_education, "field 'mEntryEducation'", TextView.class);
    target.mEntryWork = Utils.findRequiredViewAsType(source, R.id.entry_work, "field 'mEntryWork'", TextView.class);
    target.mEntryIncome = Utils.findRequiredViewAsType(source, R.id.entry_income, "field 'mEntryIncome'", TextView.class);
    // These fields keep their underscore names, and the lookup message repeats each name exactly
    // so that errors point to the right field.
    target.friend_for_tv = Utils.findRequiredViewAsType(source, R.id.friend_for_tv, "field 'friend_for_tv'", TextView.class);
    target.cohabitation_tv = Utils.findRequiredViewAsType(source, R.id.cohabitation_tv, "field 'cohabitation_tv'", TextView.class);
    target.wantchild_tv = Utils.findRequiredViewAsType(source, R.id.wantchild_tv, "field 'wantchild_tv'", TextView.class);
    target.monologue = Utils.findRequiredViewAsType(source, R.id.monologue, "field 'monologue'", TextView.class);
    target.edit_mood = Utils.findRequiredViewAsType(source, R.id.edit_mood, "field 'edit_mood'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditInfoAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, releasing every view reference held
    // by the activity.
    target.mTopBar = null;
    target.avatar = null;
    target.mEntryNick = null;
    target.mEntryId = null;
    target.mEntryBirthday = null;
    target.mEntryPlace = null;
    target.mEntryHeight = null;
    target.mEntryBodyWeight = null;
    target.mEntryBloodType = null;
    target.mEntryEmotion = null;
    target.mEntryEducation = null;
    target.mEntryWork = null;
    target.mEntryIncome = null;
    target.friend_for_tv = null;
    target.cohabitation_tv = null;
    target.wantchild_tv = null;
    target.monologue = null;
    target.edit_mood = null;
  }
}
