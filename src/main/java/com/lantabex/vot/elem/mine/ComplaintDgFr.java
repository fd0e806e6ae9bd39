/*
 * Shows a centred, frameless dialog where the user types feedback, sees a running character count
 * and submits it. onCreate sets the style, onResume sizes the window, and initView wires the close
 * and submit buttons and the counter. On submit the text is trimmed and rejected with a toast if
 * empty. Otherwise it is sent through netService.submitFeedback, and on success a toast is shown
 * and the dialog is dismissed. The request is dropped if the fragment is destroyed first.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ComplaintDgFr extends BaseDgFr implements View.OnClickListener {
    @Autowired
    public NetService netService;

    @BindView(R.id.et_feedback)
    public EditText mEtFeedBack;

    @BindView(R.id.text_number)
    public TextView mTextNumber;

    @BindView(R.id.submitButton)
    public QMUIRoundButton mSubmitButton;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    /**
     * Running character count kept by the text watcher, starting at 0 and never reset.
     */
    public int wordCount;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_complaint, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which is why it is done here and not
        // in onResume.
        setStyle(STYLE_NO_FRAME, R.style.DialogBottom);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The width leaves a 30 dp margin in total, so on a 1080 px wide screen where
            // dp2px(30) is 90 the dialog is 990 px wide.
            params.width = UiUtil.getScreenWidth() - UiUtil.dp2px(30.0F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void initView() {
        RxViewUtil.setOnClickListener(mIvClose, this);
        RxViewUtil.setOnClickListener(mSubmitButton, this);
        mEtFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // net change: characters added minus characters replaced or removed
                wordCount += count - before;
                // Typing "abc" one key at a time adds 1 three times to reach 3, and a backspace
                // adds 0 - 1 to give 2. Above 200 the label keeps its last value, while wordCount
                // goes on counting, so the label updates again once the count drops back to 200.
                if (wordCount <= 200) {
                    mTextNumber.setText(String.format("%d/ 200", wordCount));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.submitButton:
                // Trimming makes whitespace-only input count as empty.
                final String feedback = mEtFeedBack.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    ToastUtils.showShortResId(R.string.feedback_empty);
                    return;
                }
                netService.submitFeedback(feedback, 1).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String body) {
                        ToastUtils.showShortResId(R.string.submit_success);
                        dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
}
