/*
 * Binds the search layout's views into a SearchAty and connects text changes on the input to its
 * onTextChage method. The constructor looks up each view by id and keeps the input view and its
 * TextWatcher. That lets unbind detach the watcher, null the activity's view fields and drop its
 * own references. unbind may be called only once.
 */
package com.lantabex.vot.elem.cht;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class SearchAty_ViewBinding implements Unbinder {
  public SearchAty target;

  public View searchInputView;

  public TextWatcher searchInputTextWatcher;

  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.mActSearchInput, "field 'mActSearchInput' and method 'onTextChage'");
    target.mActSearchInput = Utils.castView(view, R.id.mActSearchInput, "field 'mActSearchInput'", EditText.class);
    searchInputView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChage(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.mCancel, "field 'mCancel'", TextView.class);
    target.mActSearchSousuo = Utils.findRequiredViewAsType(source, R.id.mActSearchSousuo, "field 'mActSearchSousuo'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mActSearchInput = null;
    target.mCancel = null;
    target.mActSearchSousuo = null;
    target.mRecycleView = null;

    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
  }
}
