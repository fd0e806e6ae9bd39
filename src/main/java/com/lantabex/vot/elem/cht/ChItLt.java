/*
 * A chat input bar built from one inflated layout, which switches among a text field, a
 * hold-to-talk voice panel, a gift board, an emoji board and a grid of extra actions. Every view
 * click or touch ends in switchMode, which uses the shared inputMode field to hide the current
 * panel before showing the next. The constructor binds the views and listeners, but init must run
 * afterwards: it supplies the activity, presenter, room code and transformer that the gift, face
 * and action panels and most click paths rely on. The actions (media pick, dice,
 * rock-paper-scissors, voice) are handed to TalkPresenter, and some first check the user's VIP
 * grade and offer a purchase through BuyUtil.
 */
package com.lantabex.vot.elem.cht;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.fac.FaceBoard;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheDtUtils;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.GlideImageEngine;
import com.lantabex.vot.ut.ImageFileCompressEngine;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.GridSpacingItemDecoration;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kale.adapter.item.AdapterItem;

/**
 * 类的功能：自定义聊天输入
 * 类的说明：这是对编辑框的一个扩展业务类，实现声音，表情的输入业务处理
 */
public class ChItLt extends LinearLayout implements View.OnClickListener {

    // 输入模式
    public enum InputMode {

        /**
         * COLOR is toggled by the iv_color button, but neither switchMode nor hideCurrentMode has
         * a case for it, so entering COLOR only changes inputMode and hides the previous panel.
         */
        TEXT, VOICE, GIFT, MORE, NONE, EMOJI, COLOR
    }

    /**
     * The mode whose panel is showing; hideCurrentMode reads it to know what to hide, so it must
     * be updated only through switchMode or in step with the views.
     */
    public InputMode inputMode = InputMode.NONE;

    /**
     * Six entries so that random.nextInt(6) in the dice handler, which gives 0 to 5, always lands
     * on a valid index.
     */
    public String[] diceImageUrls;

    /**
     * Three entries, matching random.nextInt(3) in the rock-paper-scissors handler.
     */
    public String[] fingerImageUrls;

    public int type;

    /**
     * Passed to requestPermissions when the record-audio permission is missing.
     */
    public final int requestCode = 100;

    /**
     * Set by init when roomCode equals UserUtil.SERVICE_ID; it lets the media picker and the voice
     * panel skip the VIP grade checks.
     */
    public boolean isSpecialRoom;

    /**
     * Guards the voice VIP dialog so that a held touch, which delivers many events, opens it only
     * once; the dialog's cancel and back handlers, buyVoiceSvip and entering VOICE mode set it
     * back to true.
     */
    public boolean canPromptVip = true;

    @BindView(R.id.chat_msg_input)
    public EditText mChatMsgInput;
    @BindView(R.id.btn_send)
    public TextView mBtnSend;
    public LinearLayout mLlRoot;
    @BindView(R.id.btn_add)
    public TextView mBtnAdd;
    @BindView(R.id.ll_frame)
    public LinearLayout mLlFrame;
    @BindView(R.id.chat_voice)
    public ImageView chat_voice;
    @BindView(R.id.voice_panel)
    public TextView mVoicePanel;
    @BindView(R.id.giftkeyboard)
    public GiftBoV mGiftkeyboard;
    @BindView(R.id.more_panel)
    public RecyclerView mMorePanel;

    @BindView(R.id.emojicon)
    public FaceBoard mFaceBoard;
    @BindView(R.id.iv_color)
    public ImageView mIvColor;
    @BindView(R.id.iv_face)
    public ImageView mIvFace;

    public RxPermissions rxPermissions;

    /**
     * Filled by ARouter.getInstance().inject(this) in the constructor, not by ButterKnife.
     */
    @Autowired
    public NetService netService;

    /**
     * Starts from the input's text at construction and is kept current by onTextChanged.
     */
    public boolean hasText;
    public TalkPresenter talkPresenter;
    public String roomCode;
    /**
     * Tracked separately from inputMode so that the voice button can toggle between VOICE and
     * TEXT.
     */
    public boolean isVoiceMode;
    /**
     * Raw screen Y of the ACTION_DOWN on the voice panel, measured against later ACTION_MOVE
     * positions.
     */
    public float startY;
    public FragmentManager fragmentManager;
    public FragmentActivity activity;
    public ObservableTransformer transformer;

    public boolean isRecording;

    public ChItLt(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated into this view before ButterKnife.bind, or the @BindView
        // fields would stay null and the listener setup below would get null views.
        LinearLayout.inflate(getContext(), R.layout.layout_chat_bottom_bar, this);
        ButterKnife.bind(this);

        // Every listener here is this class's onClick, which picks the action by view id.
        RxViewUtil.setOnClickListener(chat_voice, this);
        RxViewUtil.setOnClickListener(mChatMsgInput, this);
        RxViewUtil.setOnClickListener(mBtnSend, this);
        RxViewUtil.setOnClickListener(mLlRoot, this);
        hasText = mChatMsgInput.getText().length() != 0;
        RxViewUtil.setOnClickListener(mIvColor, this);
        RxViewUtil.setOnClickListener(mIvFace, this);
        RxViewUtil.setOnClickListener(mBtnAdd, this);

        // disable text select function
        disableEditTextSelection(mChatMsgInput);
        // Runs after the views are bound; it fills netService through the ARouter autowired
        // mechanism.
        ARouter.getInstance().inject(this);

        diceImageUrls = new String[]{"http://media.example/gamegif/1.png",
                "http://media.example/gamegif/2.png",
                "http://media.example/gamegif/3.png",
                "http://media.example/gamegif/4.png",
                "http://media.example/gamegif/5.png",
                "http://media.example/gamegif/6.png"};

        fingerImageUrls = new String[]{"http://media.example/gamegif/s.png",
                "http://media.example/gamegif/j.png",
                "http://media.example/gamegif/b.png"};
    }

    public Editable getText() {
        return mChatMsgInput.getText();
    }

    /**
     * Runtime permissions exist from API 23, so checkRecordPermission checks and requests only
     * when this is true.
     */
    public final boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * All six values are stored before the loaders run, because loadGifts and loadFaces pass
     * roomCode and transformer on to the boards, and setupMorePanel builds RxPermissions from
     * activity.
     */
    public void init(FragmentActivity activity, int type, FragmentManager fragmentManager, TalkPresenter talkPresenter, String roomCode, ObservableTransformer transformer) {
        this.activity = activity;
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.talkPresenter = talkPresenter;
        this.roomCode = roomCode;
        this.transformer = transformer;

        loadGifts();
        loadFaces();

        setupMorePanel();
        // Evaluated after the loaders; isSpecialRoom is read only later, by click and touch
        // handlers.
        if (UserUtil.SERVICE_ID.equals(this.roomCode)) {
            this.isSpecialRoom = true;
        }
    }

    /**
     * Remove paste button while long press EditText
     */
    @SuppressLint("ClickableViewAccessibility") public void disableEditTextSelection(final EditText editText) {
        // With no view there is nothing to configure, so the call is a no-op.
        if (editText == null) {
            return;
        }
        try {
            // Returning true consumes the long press, so the default selection and paste behaviour
            // never starts.
            editText.setOnLongClickListener(new OnLongClickListener() {
                @Override public boolean onLongClick(View view) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            // Returning false leaves the touch to the EditText's own handling (focus, cursor
            // placement), while each ACTION_DOWN first switches the editor's handles off again.
            editText.setOnTouchListener(new OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ChItLt.this.setInsertionDisabled(editText);
                    }
                    return false;
                }
            });

            // onCreateActionMode returns false, which cancels any selection action mode, so no
            // cut, copy or paste menu appears.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override public void onDestroyActionMode(ActionMode mode) {

                }

                @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reaches TextView's private mEditor field by reflection and sets the editor's insertion and
     * selection controller flags to false; if any field or class is missing on the running
     * platform, the exception is printed and the EditText keeps its defaults.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Clears focus as well as hiding the IME, and onFocusChange acts only when focus is gained, so
     * this does not trigger another mode switch.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mChatMsgInput.getWindowToken(), 0);
        mChatMsgInput.clearFocus();
    }

    /**
     * Returns quietly if no parameter or face list is loaded yet, leaving the face board without
     * data.
     */
    public final void loadFaces() {
        final ParamInfo parameter = CheMsgUtil.getInstance().getParameter();
        if (parameter == null) return;

        final ParamInfo.FaceListInfo faceList = parameter.facelist;
        if (faceList != null) {
            setFaceState(faceList.facelist);
        }
    }

    /**
     * Same guards as loadFaces: a missing parameter or gift list leaves the gift board untouched.
     */
    public final void loadGifts() {
        final ParamInfo parameter = CheMsgUtil.getInstance().getParameter();
        if (parameter == null) return;

        final ParamInfo.GiftlistInfo giftlist = parameter.giftlist;
        if (giftlist != null) {
            setSendOrDemand(CheDtUtils.getGiftList(giftlist.giftlist));
        }
    }

    /**
     * The four labels are both the grid's items and, via the view tag, the keys that the item
     * click handler compares against the same string resources to pick an action.
     */
    public final void setupMorePanel() {
        final List<String> moreSettings = new ArrayList<>(4);
        moreSettings.add(getContext().getString(R.string.btn_video));
        moreSettings.add(getContext().getString(R.string.btn_dice));
        moreSettings.add(getContext().getString(R.string.btn_fingers));
        moreSettings.add(getContext().getString(R.string.btn_gift));
        // Needs activity, so this method (and therefore init) must run after an activity has been
        // supplied.
        this.rxPermissions = new RxPermissions(activity);

        final GridLayoutManager layoutManager = LayoutManagerUtil.getGridLayoutManager(getContext(), 4);

        mMorePanel.setLayoutManager(layoutManager);
        mMorePanel.setAdapter(new HXCommonAdapter<>(moreSettings, new SimpleItemSupplier<String>() {
            @Override public AdapterItem<String> createItem(int type) {
                return getInputTypeAdapterItem();
            }
        }));
        mMorePanel.addItemDecoration(new GridSpacingItemDecoration(4, UiUtil.dp2px(10), true));
    }

    private AdapterItem<String> getInputTypeAdapterItem() {
        return new ChatBoxIt(getContext(), new View.OnClickListener() {
            @Override public void onClick(View view) {

                // 检查下
                if (view.getTag() == null || !(view.getTag() instanceof String)) return;

                final String s = (String) view.getTag();
                final UserInfo userBean = UserUtil.getInstance().getUserBean();
                if (userBean == null) return;

                // 拍摄视频
                if (TextUtils.equals(s, getContext().getString(R.string.btn_video))) {
                    // In the special room the picker opens without the VIP check; the first picked
                    // item's path is passed to uploadMedia, and an empty result or a cancel does
                    // nothing.
                    if (isSpecialRoom) {
                        PictureSelector.create(ChItLt.this.activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideImageEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override public void onResult(ArrayList<LocalMedia> result) {
                                        if (EmptyUtils.isNotEmpty(result)) {
                                            String path = result.get(0).h();
                                            talkPresenter.uploadMedia(path, "", "1", 0L);
                                        }
                                    }

                                    @Override public void onCancel() {
                                    }
                                });

                        return;
                    }

                    // Grade 0 users get an upgrade dialog instead of the picker, and its confirm
                    // listener starts the purchase flow in buyVideoVip.
                    if (userBean.vipgrade == 0) {
                        MessageDialog.W((AppCompatActivity) getContext(), R.string.vip_upgrade, R.string.in_upgrade_content, R.string.btn_bottom, R.string.btn_cancel
                        ).S(new OnDialogButtonClickListener() {
                            @Override public boolean onClick(BaseDialog baseDialog, View v) {
                                return buyVideoVip(userBean, baseDialog, v);
                            }
                        });
                        return;
                    }
                    PictureSelector.create(ChItLt.this.activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1)
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setImageEngine(GlideImageEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override public void onResult(ArrayList<LocalMedia> result) {
                                    if (EmptyUtils.isNotEmpty(result)) {
                                        String path = result.get(0).h();
                                        talkPresenter.uploadMedia(path, "", "1", 0L);
                                    }
                                }

                                @Override public void onCancel() {
                                }
                            });

                }
                // 礼物
                else if (TextUtils.equals(s, getContext().getString(R.string.btn_gift))) {
                    // With inputMode set to NONE, the hideCurrentMode call inside switchMode hides
                    // nothing, and switchMode cannot return early because GIFT differs from NONE;
                    // it then shows the gift board, configured with no preselected gift.
                    ChItLt.this.inputMode = InputMode.NONE;
                    switchMode(InputMode.GIFT);
                    ChItLt.this.setSendGiftDemand(null);
                }
                //点击骰子
                else if (TextUtils.equals(s, getContext().getString(R.string.btn_dice))) {
                    final Random random = new Random();
                    ChItLt.this.inputMode = InputMode.MORE;
                    FaceInfo info = new FaceInfo();
                    info.giftid = "dice";
                    info.title = ContextUtils.getContext().getString(R.string.btn_dice);
                    info.content = ContextUtils.getContext().getString(R.string.prompt_dice);
                    // nextInt(6) gives the index and the value sent as price, e.g. num = 3 selects
                    // diceImageUrls[3] and sets price 3, so the receiver sees the same roll.
                    int num = random.nextInt(6);
                    info.animationtype = 10000;
                    info.url = diceImageUrls[num];
                    info.price = num;
                    talkPresenter.sendFace(info.content, info);
                }
                //点击猜拳
                else if (TextUtils.equals(s, getContext().getString(R.string.btn_fingers))) {
                    ChItLt.this.inputMode = InputMode.MORE;
                    Random random = new Random();
                    FaceInfo info = new FaceInfo();
                    info.giftid = "finger";
                    info.content = ContextUtils.getContext().getString(R.string.prompt_fingers);
                    info.title = ContextUtils.getContext().getString(R.string.btn_fingers);
                    // Same scheme with three outcomes: num 0, 1 or 2 picks fingerImageUrls[num]
                    // and is also sent as price.
                    int num = random.nextInt(3);
                    info.url = fingerImageUrls[num];
                    info.animationtype = 10000;
                    info.price = num;
                    talkPresenter.sendFace(info.content, info);
                }
            }
        });
    }

    /**
     * Starts BuyUtil's purchase flow for the current user with a source label naming the chat
     * video entry; the dialog listener returns its false result.
     */
    private boolean buyVideoVip(UserInfo userBean, BaseDialog baseDialog, View view) {
        BuyUtil.getInstance().getBuyWay(1, transformer, userBean.uid, "聊天页--拍摄视频-vip");
        return false;
    }

    /**
     * Checks only the gift board and the actions grid; the face board and voice panel are not
     * counted.
     */
    public boolean isPanelVisible() {
        return mGiftkeyboard.getVisibility() == View.VISIBLE || mMorePanel.getVisibility() == View.VISIBLE;
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_voice:
                UserInfo userBean = UserUtil.getInstance().getUserBean();
                if (userBean == null) return;
                // A second tap while in voice mode returns to text input and clears the flag.
                if (isVoiceMode) {
                    switchMode(InputMode.TEXT);
                    this.isVoiceMode = false;
                    break;
                }
                //检查上下文
                if (getContext() == null) return;
                //检查录音权限
                if (checkRecordPermission(activity)) {
                    this.isVoiceMode = true;
                    switchMode(InputMode.VOICE);
                }
                break;
            case R.id.chat_msg_input:
                switchMode(InputMode.TEXT);
                break;
            case R.id.btn_send:
                if (talkPresenter != null) {
                    talkPresenter.notifyInit();
                }
                break;
            case R.id.btn_add:
                // The add, color and face buttons toggle: e.g. tapping add while inputMode is MORE
                // goes to TEXT, tapping it in any other mode goes to MORE.
                switchMode(this.inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
                break;
            case R.id.iv_color:
                switchMode(this.inputMode == InputMode.COLOR ? InputMode.TEXT : InputMode.COLOR);
                break;
            case R.id.iv_face:
                switchMode(this.inputMode == InputMode.EMOJI ? InputMode.TEXT : InputMode.EMOJI);
                // Hands the presenter to the face board on each tap; this case then falls through
                // to default, which does nothing more.
                mFaceBoard.setTalkPresenter(talkPresenter);
            default:
                break;
        }
    }

    /**
     * Below API 23 the permission is granted at install time, so granted stays true without any
     * check.
     */
    public final boolean checkRecordPermission(Activity activity) {
        boolean granted = true;
        if (isAboveMarshmallow()) {
            int permissions = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if (permissions != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
            }
        }
        return granted;
    }

    /**
     * Always configures the board with the presenter and state 1; a non-null gift is then marked
     * as selected, and null keeps the current selection.
     */
    public void setSendGiftDemand(GiftInfo giftInfo) {
        mGiftkeyboard.configure(talkPresenter, 1);
        if (giftInfo != null) {
            mGiftkeyboard.setSelectGift(giftInfo);
        }
    }

    public void setStartedBoolean(boolean b) {
        this.canPromptVip = b;
    }

    public void setText(String text) {
        mChatMsgInput.setText(text);
    }

    /**
     * Returns true for every IME action so the editor never handles it itself; only a non-empty
     * input triggers notifyInit, the same call the send button makes.
     */
    @OnEditorAction(R.id.chat_msg_input) public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (!TextUtils.isEmpty(mChatMsgInput.getText())) {
            talkPresenter.notifyInit();
        }
        return true;
    }

    @OnTextChanged(R.id.chat_msg_input) public void onTextChanged(CharSequence s, int start, int count, int after) {
        this.hasText = s != null && s.length() > 0;
    }

    /**
     * Any tap that focuses the input brings it back to text mode; when inputMode is already TEXT,
     * switchMode returns at once.
     */
    @OnFocusChange(R.id.chat_msg_input) public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switchMode(InputMode.TEXT);
        }
    }

    /**
     * Voice recording is open to the special room, to users ComUtil reports as special, or to VIP
     * grade above 1; everyone else gets at most one upgrade dialog until canPromptVip is reset.
     */
    @OnTouch(R.id.voice_panel) public boolean onTouch(View v, MotionEvent event) {
        final UserInfo userBean = UserUtil.getInstance().getUserBean();
        if (isSpecialRoom || ComUtil.getInstance().isSpecial(userBean) || userBean.vipgrade > 1) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.startY = event.getRawY();
                    isRecording = true;
                    updateVoicePanel();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float endY = event.getRawY();
                    int offset = mVoicePanel.getHeight();
                    // The panel's own height is the drag threshold, e.g. height 120 px, down at
                    // 1500 and current 1350 gives 150 > 120, so notifyStateChanged(true); a 100 px
                    // drag gives false.
                    if (Math.abs(this.startY - endY) > offset) {
                        this.talkPresenter.notifyStateChanged(true);
                    } else {
                        this.talkPresenter.notifyStateChanged(false);
                    }
                    break;
                // Cancel is treated like release, so recording state and the hint always reset
                // even when the gesture is interrupted.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isRecording = false;
                    updateVoicePanel();
                    break;
            }
        } else {
            // canPromptVip is cleared before the dialog is built so that the further events of the
            // same touch see false and open no second dialog.
            if (canPromptVip) {
                canPromptVip = false;
                MessageDialog.W((AppCompatActivity) getContext(), R.string.vip_upgrade, R.string.in_upgrade_voice, R.string.btn_bottom, R.string.btn_cancel
                ).S(new OnDialogButtonClickListener() {
                    @Override public boolean onClick(BaseDialog baseDialog, View v) {
                        return buyVoiceSvip(userBean, baseDialog, v);
                    }
                }).R(new OnDialogButtonClickListener() {
                    @Override public boolean onClick(BaseDialog baseDialog, View v) {
                        setStartedBoolean(true);
                        return false;
                    }
                }).Q(new OnBackClickListener() {
                    @Override public boolean a() {
                        setStartedBoolean(true);
                        return false;
                    }
                }).M(false);
            }
        }
        // Consuming every event, including in the denied branch, keeps the MOVE and UP events of
        // the gesture coming to this handler.
        return true;
    }

    /**
     * Re-arms the dialog before starting the purchase flow, with a source label naming the chat
     * voice entry.
     */
    private boolean buyVoiceSvip(UserInfo userBean, BaseDialog baseDialog, View view) {
        canPromptVip = true;
        BuyUtil.getInstance().getBuyWay(1, transformer, userBean.uid, "聊天页--语音_svip");
        return false;
    }

    /**
     * Swaps the hint text on the panel and tells the presenter: notifyCleared when recording
     * starts, notifyRefresh when it stops.
     */
    public final void updateVoicePanel() {
        if (isRecording) {
            mVoicePanel.setText(getResources().getString(R.string.chat_release_close_voice_hint));
            talkPresenter.notifyCleared();
        } else {
            mVoicePanel.setText(getResources().getString(R.string.chat_left_move_close_voice));
            talkPresenter.notifyRefresh();
        }
    }

    /**
     * An empty or null list leaves the board's previous data in place; the copy into a
     * KeyboardInfo list works because FaceInfo is a subtype of KeyboardInfo.
     */
    private void setFaceState(List<FaceInfo> faceList) {
        if (faceList != null && faceList.size() > 0) {
            ArrayList<KeyboardInfo> faceInfos = new ArrayList<>(faceList);
            mFaceBoard.setData(8, 4, faceInfos, null, roomCode, transformer);
        }
    }

    /**
     * Makes sure at least one gift is selected before building the pager: e.g. three gifts with
     * none flagged gets index 0 flagged, while a list that already has one or more flagged is left
     * as is.
     */
    private void setSendOrDemand(List<GiftInfo> giftList) {
        if (giftList != null && giftList.size() > 0) {
            boolean giftChecked = false;
            for (GiftInfo gift : giftList) {
                if (gift.is_selected) {
                    giftChecked = true;
                }
            }
            if (!giftChecked) {
                giftList.get(0).is_selected = true;
            }
            ArrayList<KeyboardInfo> gifts = new ArrayList<>(giftList);
            mGiftkeyboard.setupPager(8, 4, gifts, null, roomCode, transformer);
        }
    }

    public void hidePanels() {
        this.mGiftkeyboard.setVisibility(View.GONE);
        this.mMorePanel.setVisibility(View.GONE);
        this.inputMode = InputMode.NONE;
    }

    /**
     * Reads the parameter without a null check, so CheMsgUtil must already hold loaded parameters
     * when this runs.
     */
    public void selectGiftFromMessage(MsgContInfo messageInfo, int state) {
        final ParamInfo.GiftlistInfo giftlist = CheMsgUtil.getInstance().getParameter().giftlist;
        if (giftlist != null && giftlist.giftlist != null && giftlist.giftlist.size() > 0) {
            GiftInfo giftInfo = messageInfo.messageBody.getTarget().gift.getTarget();

            List<GiftInfo> giftList = CheDtUtils.getGiftList(giftlist.giftlist);
            // Marks exactly the gifts whose id matches the message's gift and clears all others,
            // so an earlier selection does not carry over.
            for (int i = 0; i < giftList.size(); i++) {
                if (TextUtils.equals(giftInfo.id, giftList.get(i).id)) {
                    giftList.get(i).is_selected = true;
                } else {
                    giftList.get(i).is_selected = false;
                }
            }
            // A non-empty source list can still map to an empty result, so the board is rebuilt
            // only when there is something to show; it uses 10 and 5 here against 8 and 4 in
            // setSendOrDemand.
            if (giftList.size() > 0) {
                ArrayList<KeyboardInfo> gifts = new ArrayList<>(giftList);
                mGiftkeyboard.setupPager(10, 5, gifts, null, roomCode, transformer);
                mGiftkeyboard.configure(talkPresenter, state);
            }
        }
    }

    /**
     * 隐藏当前模式的面板
     */
    public final void hideCurrentMode() {
        // Each case hides only the panel of the current mode; VOICE also restores the text field
        // that switchMode hid, and EMOJI falls through to the no-op cases.
        switch (this.inputMode) {
            case TEXT:
                hideKeyboard();
                break;
            case VOICE:
                this.mVoicePanel.setVisibility(View.GONE);
                this.mChatMsgInput.setVisibility(View.VISIBLE);
                break;
            case GIFT:
                this.mGiftkeyboard.setVisibility(View.GONE);
                break;
            case MORE:
                this.mMorePanel.setVisibility(View.GONE);
                break;
            case EMOJI:
                this.mFaceBoard.setVisibility(View.GONE);
            case NONE:
            default:
                break;
        }
    }

    public final void showKeyboard() {
        // The keyboard is asked for only if the input actually took focus; that focus gain reaches
        // onFocusChange, which returns early because inputMode is already TEXT.
        if (mChatMsgInput.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mChatMsgInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void switchMode(InputMode mode) {

        // Asking for the mode already active does nothing and returns; the reassignment of mode
        // has no effect.
        if (mode == this.inputMode) {
            mode = InputMode.TEXT;
            return;
        }
        // The old panel is hidden while inputMode still holds the old mode, and the new mode is
        // stored before the panel is shown, so calls made during the show step see the new mode.
        hideCurrentMode();
        this.inputMode = mode;

        switch (mode) {
            case TEXT:
                showKeyboard();
                chat_voice.setSelected(false);
                break;
            case VOICE:
                // Entering voice mode re-arms the VIP dialog, so each visit can prompt once.
                this.canPromptVip = true;
                this.mChatMsgInput.setVisibility(View.GONE);
                this.mVoicePanel.setVisibility(View.VISIBLE);

                chat_voice.setSelected(true);
                break;
            case GIFT:
                this.mGiftkeyboard.setVisibility(View.VISIBLE);
                break;
            case MORE:
                this.mMorePanel.setVisibility(View.VISIBLE);
                break;
            case EMOJI:
                this.mFaceBoard.setVisibility(View.VISIBLE);
            case NONE:
            default:
                break;
        }
    }
}
