/*
 * Shows and edits the profile held by UserUtil. initView loads the cached UserInfo, builds a
 * one-column option picker and a date picker, wires debounced clicks and fills the views. Tapping
 * a row opens the shared option picker for that key; confirming stores the chosen item's id in the
 * matching String field, shows its translated name and may set changed. Save collects the picked
 * fields, plus a changed nickname, into one map for netService.updateMyInfo and closes the screen
 * on the reply. The mood line and the avatar are sent on their own, and back navigation asks first
 * while changed is true.
 */
package com.lantabex.vot.elem.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.CommInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.preter.ImgUpUtil;
import com.lantabex.vot.preter.UpLoadImgViewCallback;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.CusTopBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;
import org.simple.eventbus.EventBus;

/**
 * 个人信息
 */
@Route(path = "/activity/UpDataInfoActivity")
public class EditInfoAty extends BaseAty implements View.OnClickListener, TimePicker.OnTimeSelectListener, OptionPicker.OnOptionSelectListener, UpLoadImgViewCallback {
    /**
     * ButterKnife binds these views from activity_up_data_info. Each row TextView below is both a
     * display and, through bindClickListeners, a click target that onClick dispatches by view id.
     */
    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.entry_id)
    public TextView mEntryId;
    @BindView(R.id.entry_nick)
    public TextView mEntryNick;
    @BindView(R.id.entry_birthday)
    public TextView mEntryBirthday;
    @BindView(R.id.entry_place)
    public TextView mEntryPlace;
    @BindView(R.id.entry_height)
    public TextView mEntryHeight;
    @BindView(R.id.entry_body_weight)
    public TextView mEntryBodyWeight;
    @BindView(R.id.entry_blood_type)
    public TextView mEntryBloodType;
    @BindView(R.id.entry_emotion)
    public TextView mEntryEmotion;
    @BindView(R.id.entry_education)
    public TextView mEntryEducation;
    @BindView(R.id.entry_work)
    public TextView mEntryWork;
    @BindView(R.id.entry_income)
    public TextView mEntryIncome;
    @BindView(R.id.cohabitation_tv)
    public TextView cohabitation_tv;
    @BindView(R.id.wantchild_tv)
    public TextView wantchild_tv;
    @BindView(R.id.friend_for_tv)
    public TextView friend_for_tv;
    @BindView(R.id.monologue)
    public TextView monologue;
    @BindView(R.id.edit_mood)
    public ImageView edit_mood;

    /**
     * Set by the injector's inject(target) through ARouter navigation. saveProfile, uploadMood and
     * onImageCompressed all send their requests through it.
     */
    @Autowired
    public NetService netService;

    /**
     * Built in initView with this activity as its callback, so imgUpUtil.selectImage leads to
     * onImageCompressed and then to the onUpload* callbacks.
     */
    public ImgUpUtil imgUpUtil;
    // 日期格式器，格式化成：yyyy-MM-dd
    public DateFormat dateFormat;
    // 时间的向上滚动选择器
    public TimePicker timePicker;
    // 通用的三项都用一个选择器
    public OptionPicker optionPicker;
    // 用户基本信息
    public UserInfo userInfo;
    /**
     * Each String field from here down to friendsfor holds the CommInfo.id of the item last
     * confirmed in the option picker, not its shown name. It stays null until a pick, and
     * saveProfile sends only the non-empty ones, so untouched rows are left out of the update.
     */
    public String wantchild; // 是否想要孩子
    public String age; // 年龄
    public String area; // 地区
    public String height; // 身高
    public String weight; // 体重
    public String work; // 职业
    public String education; //学位
    public String marriage; // 婚姻
    public String income;  // 收入
    public String cohabitation; // 同居
    public String blood;  // 血型
    public String friendsfor; // 择友标准

    /**
     * Set to true by an option-picker confirm whose name differs from the row's current text, and
     * cleared only after a successful save. While it is true, confirmExitIfChanged shows the leave
     * prompt instead of letting the screen close.
     */
    public boolean changed;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView(Bundle savedInstanceState) {

        // The callback must be set before bindClickListeners makes the avatar clickable, because
        // onClick calls imgUpUtil.selectImage.
        imgUpUtil = new ImgUpUtil(this);
        imgUpUtil.setCallback(this);

        mTopBar.setTitle(R.string.main_mine_data).setTextSize(18);
        mTopBar.addLeftImageButton(R.drawable.ic_back_black, R.id.topbar).setOnClickListener(this::onBackClick);

        Button rightBtn = mTopBar.f(R.string.save, R.id.topbar);

        rightBtn.setTextColor(this.getResources().getColor(R.color.textColor));

        rightBtn.setTextSize(14);
        // The save button bypasses onClick and submits through saveProfile directly.
        rightBtn.setOnClickListener(this::saveProfile);
        // Read before the pickers are built and the views are filled. fillUserInfo returns early
        // on null and leaves the layout's own texts.
        userInfo = UserUtil.getInstance().getUserBean();
        // 实例化日期选择器
        initTimePicker();
        // 实例化通用选择器
        initOptionPicker();
        // 初始化点击事件
        bindClickListeners();

        // Runs last, so the views are bound and userInfo is already loaded.
        fillUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_data_info;
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter is used; network calls go straight through netService.
        return null;
    }

    /**
     * Handles the mood dialog's confirm: it validates and filters the text, shows it in monologue,
     * then uploads it. It returns true when the input is rejected and false once it is accepted.
     */
    private boolean onMoodInputConfirm(BaseDialog dialog, View view, String input) {
        input = input.trim();
        // The length check runs after trimming. For example, "  hi  " becomes "hi", which has
        // length 2, so the mood_warning toast appears and nothing is sent.
        if (input.length() < 5) {
            ToastUtils.showShortResId(R.string.mood_warning);
            return true;
        }
        // getFiltration yields one matched substring. Each occurrence of that substring is
        // replaced by "***" before the second filtering pass through getFiltId.
        String filtration = CheMsgUtil.getInstance().getFiltration(input);
        if (!TextUtils.isEmpty(filtration)) {
            input = input.replace(filtration, "***");
        }
        String filtId = CheMsgUtil.getInstance().getFiltId(input);
        monologue.setText(ConvertLanguageUtil.getInstance().transitionContent(filtId));
        // uploadMood reads monologue's text, so the setText above must come first; otherwise the
        // old mood would be sent.
        uploadMood();
        return false;
    }

    /**
     * Finishes only when confirmExitIfChanged did not open its prompt; otherwise the prompt's
     * confirm button does the finishing.
     */
    private void onBackClick(View view) {
        if (!confirmExitIfChanged()) {
            finish();
        }
    }

    /**
     * Builds a partial update map and sends it in one updateMyInfo call. The screen closes whether
     * the request succeeds or fails. If nothing was picked and the nickname is unchanged, the map
     * is empty and is still sent.
     */
    private void saveProfile(View view) {
        Map<String, Object> pMap = new HashMap<>();

        // The nickname is compared with the cached value rather than with a session field, because
        // showInputDialog writes only to mEntryNick.
        String nickName = mEntryNick.getText().toString();
        if (!TextUtils.equals(userInfo.nickname, nickName)) {
            pMap.put("nickname", nickName);
            userInfo.nickname = nickName;
        }

        // From here on, each field is added only when non-empty, which means it was picked in this
        // session. Its id is also written into the cached userInfo before the request goes out.
        if (!TextUtils.isEmpty(area)) {
            pMap.put("area", area);
            userInfo.area = area;
        }

        if (!TextUtils.isEmpty(height)) {
            pMap.put("height", height);
            userInfo.height = height;
        }

        if (!TextUtils.isEmpty(age)) {
            pMap.put("age", age);
            userInfo.age = age;
        }

        if (!TextUtils.isEmpty(weight)) {
            pMap.put("weight", weight);
            userInfo.weight = weight;
        }

        if (!TextUtils.isEmpty(work)) {
            pMap.put("work", work);
            userInfo.work = work;
        }

        if (!TextUtils.isEmpty(education)) {
            pMap.put("education", education);
            userInfo.education = education;
        }

        if (!TextUtils.isEmpty(marriage)) {
            pMap.put("marriage", marriage);
            userInfo.marriage = marriage;
        }

        if (!TextUtils.isEmpty(income)) {
            pMap.put("income", income);
            userInfo.income = income;
        }

        if (!TextUtils.isEmpty(cohabitation)) {
            pMap.put("cohabitation", cohabitation);
            userInfo.cohabitation = cohabitation;
        }

        if (!TextUtils.isEmpty(blood)) {
            pMap.put("blood", blood);
            userInfo.blood = blood;
        }

        if (!TextUtils.isEmpty(friendsfor)) {
            pMap.put("friendsfor", friendsfor);
            userInfo.friendsfor = friendsfor;
        }

        if (!TextUtils.isEmpty(wantchild)) {
            pMap.put("wantchild", wantchild);
            userInfo.wantchild = wantchild;
        }
        // bindUntilEvent(DESTROY) ties the subscription to this activity, so a reply that arrives
        // after destruction is not delivered to these callbacks.
        netService.updateMyInfo(pMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                // fastjson's getIntValue gives 0 for a missing key. For example,
                // {"increase":1,"inc_gold":5} shows the gold_mine text followed by 5, while any
                // other increase value shows modify_success.
                int increase = jsonObject.getIntValue("increase");
                int incGold = jsonObject.getIntValue("inc_gold");
                // Cleared before finish so no path through confirmExitIfChanged can prompt again
                // after a successful save.
                changed = false;
                // Both events carry an empty payload; listeners elsewhere react only to the tags
                // "uploadHeader" and "modification_info".
                EventBus.getDefault().post("", "uploadHeader");
                EventBus.getDefault().post("", "modification_info");
                if (increase == 1) {
                    ToastUtils.showShortMessage(getString(R.string.gold_mine) + incGold);
                } else {
                    ToastUtils.showShortResId(R.string.modify_success);
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // After the base observer's error handling, the screen still closes, and the picks
                // are kept only in the cached userInfo.
                super.onError(e);
                finish();
            }
        });
    }

    /**
     * Opens the shared option picker for one profile key. key chooses the item list and the branch
     * that applies the result, and value is the currently shown name passed to the picker.
     */
    public final void showOptionPicker(final String key, String value) {
        OptionPicker picker = this.optionPicker;
        List<CommInfo> choices;
        // "area" uses its own list source, while every other key reads its CommInfo list by the
        // key itself.
        if (TextUtils.equals(key, "area")) {
            choices = CheMsgUtil.getInstance().getAreaList();
            picker.x(choices);
        } else {
            choices = CheMsgUtil.getInstance().getCommInfoList(key);
            picker.x(choices);
        }
        picker.z(value);
        // The listener is replaced on each call, so the key and choices captured by this call
        // decide how the next confirm is applied.
        picker.m(new BasePicker.OnPickerChooseListener() {
            @Override
            public void onCancel() {
                optionPicker.j();
            }

            @Override
            public boolean onConfirm() {
                // Only the first index is read, because the picker has a single column.
                int[] choose = optionPicker.t();
                // A null list or a null item at that index skips the whole switch, so no field
                // changes and the picker stays as it is.
                if (choices == null) {
                    return false;
                }
                CommInfo info = choices.get(choose[0]);
                if (info == null) {
                    return false;
                }

                // The shown text is the translated name, while the stored field gets info.id.
                String name = ConvertLanguageUtil.getInstance().transitionContent(info.name);
                // Each case compares the row's shown text with the translated name, sets changed
                // only on a difference, shows the name and stores info.id. Picking the item that
                // is already shown leaves changed as it was but still fills the field, so
                // saveProfile will send that id. A key with no case stores nothing.
                switch (key) {
                    case "area": { // 地区
                        if(!TextUtils.equals(mEntryPlace.getText().toString(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryPlace != null) {

                            mEntryPlace.setText(name);
                        }
                        area = info.id;
                        break;
                    }
                    case "age": { // 年龄
                        if(!TextUtils.equals(mEntryBirthday.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryBirthday != null) {
                            age = info.id;
                            mEntryBirthday.setText(name);
                        }
                        break;
                    }
                    case "height": { // 身高
                        if(!TextUtils.equals(mEntryHeight.getText().toString(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryHeight != null) {
                            mEntryHeight.setText(name);
                        }
                        height = info.id;
                        break;
                    }
                    case "weight": { // 体重
                        if(!TextUtils.equals(mEntryBodyWeight.getText().toString(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryBodyWeight != null) {
                            mEntryBodyWeight.setText(name);
                        }
                        weight = info.id;
                        break;
                    }
                    case "blood": { // 血型
                        if(!TextUtils.equals(mEntryBloodType.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (cohabitation_tv != null) {
                            mEntryBloodType.setText(name);
                        }
                        blood = info.id;
                        break;
                    }
                    case "marriage": { // 婚姻
                        if(!TextUtils.equals(mEntryEmotion.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryEmotion != null) {
                            marriage = info.id;
                            mEntryEmotion.setText(name);
                        }
                        break;
                    }
                    case "education": { //学位
                        if(!TextUtils.equals(mEntryEducation.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryEducation != null) {
                            education = info.id;
                            mEntryEducation.setText(name);
                        }
                        break;
                    }
                    case "work": { // 职业
                        if(!TextUtils.equals(mEntryWork.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryWork != null) {
                            mEntryWork.setText(name);
                        }
                        work = info.id;
                        break;
                    }
                    case "income": { // 收入
                        if(!TextUtils.equals(mEntryIncome.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (mEntryIncome != null) {
                            mEntryIncome.setText(name);
                        }
                        income = info.id;
                        break;
                    }
                    case "cohabitation": { // 同居
                        if(!TextUtils.equals(cohabitation_tv.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (cohabitation_tv != null) {
                            cohabitation_tv.setText(name);
                        }
                        cohabitation = info.id;
                        break;
                    }
                    case "wantchild": { // 是否想要孩子
                        if(!TextUtils.equals(wantchild_tv.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (wantchild_tv != null) {
                            wantchild_tv.setText(name);
                        }
                        wantchild = info.id;
                        break;
                    }
                    case "friendsfor": { // 择偶要求
                        if(!TextUtils.equals(friend_for_tv.getText(),ConvertLanguageUtil.getInstance().transitionContent(info.name))){
                            changed = true;
                        }
                        if (friend_for_tv != null) {
                            friend_for_tv.setText(name);
                        }
                        friendsfor = info.id;
                        break;
                    }
                }
                optionPicker.j();
                return false;
            }
        });
        picker.q();

        // The window adjustments are made on each open. If the dialog has no window, the default
        // layout is kept.
        Dialog dialog = picker.e();
        Window window = dialog.getWindow();
        if (window != null) {
            // MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen width and
            // sits at the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // A tap outside the sheet cancels it, and nothing is stored in that case.
        dialog.setCanceledOnTouchOutside(true);
    }

    //展示输入框
    public final void showInputDialog(final TextView target, final int type) {
        InputDialog.C0(this, R.string.nick_entry, R.string.nick_name, R.string.confirm, R.string.cancel)
                .w0(new InputInfo().f(7)).A0(new OnInputDialogButtonClickListener() {
            @Override
            public boolean a(BaseDialog dialog, View v, String inputStr) {
                // The trimmed input is run through getFiltId, and any "***" in the result is
                // treated as filtered content. The toast is shown and true is returned, so the
                // text is not applied.
                String filtId = CheMsgUtil.getInstance().getFiltId(inputStr.trim());
                if (filtId.contains("***")) {
                    ToastUtils.showShortResId(R.string.content_filter);
                    return true;
                }
                // The trimmed text is shown as typed, not the filtered form. It reaches the server
                // only if saveProfile later finds that it differs from userInfo.nickname.
                target.setText(inputStr.trim());
                dialog.g();
                return false;
            }
        });
    }

    /**
     * Returns true when it has opened the leave prompt, so the caller must not close the screen
     * itself. It returns false when there is nothing unsaved, and the caller then closes normally.
     */
    public final boolean confirmExitIfChanged() {
        if (changed) {
            MessageDialog.W(this, R.string.save_succss_str_1, R.string.exit_infotips,
                    R.string.confirm, R.string.cancel).S(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(final BaseDialog baseDialog, final View v) {
                    // Confirming leaves without calling saveProfile, so the unsaved picks are
                    // dropped.
                    finish();
                    return false;
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Sends only the "mood" key, separate from saveProfile's map. It neither touches changed nor
     * closes the screen.
     */
    public final void uploadMood() {
        // The text is taken from the view, so callers must set monologue before calling.
        String text = monologue.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("mood", text);
        netService.updateMyInfo(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Only the "uploadHeader" tag is posted here. Errors go to BaseObserver's default
                // handling.
                EventBus.getDefault().post("", "uploadHeader");
            }
        });
    }

    @Override
    public void onImageCompressed(File file) {
        // Called by ImgUpUtil after it compresses the picked image. The upload is tied to this
        // activity's DESTROY event.
        imgUpUtil.uploadImage(file, netService, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onUploadSuccess(String headUrl) {
        // The avatar is updated only from the URL the upload returns, with a circle crop and the
        // placeholder used both while loading and on error.
        Glide.with(this).load(headUrl).apply(new RequestOptions().circleCrop()).error(R.drawable.ic_header_placeholder).placeholder(R.drawable.ic_header_placeholder).into(avatar);
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void onUploadStart() {
    }

    // 当监听到物理返回按键时
    @Override
    public void onBackPressed() {
        // Uses the same rule as the top bar's back button: while changed is true, the prompt
        // replaces the default back action.
        if (!confirmExitIfChanged()) {
            super.onBackPressed();
        }
    }

    // 当控件的点击事件被触发时
    @Override
    public void onClick(View v) {
        // Every debounced row from bindClickListeners arrives here. Most picker rows pass the name
        // of the current value: the session id when one was picked, otherwise the cached userInfo
        // id, turned into a name through CheMsgUtil.
        switch (v.getId()) {
            case R.id.avatar: { //头像
                imgUpUtil.selectImage();
                break;
            }
            case R.id.entry_nick: { //昵称
                showInputDialog(mEntryNick, 1);
                break;
            }
            case R.id.entry_birthday: { // 年龄
                // Age passes the row's shown text directly instead of looking up a name by id.
                showOptionPicker("age", mEntryBirthday.getText().toString());
                break;
            }
            case R.id.entry_place: { // 地区
                // For example, if no area was picked yet, area is empty, so the cached
                // userInfo.area is looked up instead. After a pick, the newly picked id takes
                // priority.
                showOptionPicker("area", !TextUtils.isEmpty(area) ? CheMsgUtil.getInstance().getAreaName(area) : CheMsgUtil.getInstance().getAreaName(userInfo.area));
                break;
            }
            case R.id.entry_height: { //身高
                showOptionPicker("height", !TextUtils.isEmpty(height) ? CheMsgUtil.getInstance().getContentName("height", height) : CheMsgUtil.getInstance().getContentName("height", userInfo.height));
                break;
            }
            case R.id.entry_body_weight: // 体重
                showOptionPicker("weight", !TextUtils.isEmpty(weight) ? CheMsgUtil.getInstance().getContentName("weight", weight) : CheMsgUtil.getInstance().getContentName("weight", userInfo.weight));
                break;
            case R.id.entry_blood_type: // 血型
                showOptionPicker("blood", !TextUtils.isEmpty(blood) ? CheMsgUtil.getInstance().getContentName("blood", blood) : CheMsgUtil.getInstance().getContentName("blood", userInfo.blood));
                break;
            case R.id.entry_emotion: { // 婚姻
                showOptionPicker("marriage", !TextUtils.isEmpty(marriage) ? CheMsgUtil.getInstance().getContentName("marriage", marriage) : CheMsgUtil.getInstance().getContentName("marriage", userInfo.marriage));
                break;
            }
            case R.id.entry_education: { // 教育
                showOptionPicker("education", !TextUtils.isEmpty(education) ? CheMsgUtil.getInstance().getContentName("education", education) : CheMsgUtil.getInstance().getContentName("education", userInfo.education));
                break;
            }
            case R.id.entry_work: { // 职业
                showOptionPicker("work", !TextUtils.isEmpty(work) ? CheMsgUtil.getInstance().getContentName("work", work) : CheMsgUtil.getInstance().getContentName("work", userInfo.work));
                break;
            }
            case R.id.entry_income: { // 收入
                showOptionPicker("income", !TextUtils.isEmpty(income) ? CheMsgUtil.getInstance().getContentName("income", income) : CheMsgUtil.getInstance().getContentName("income", userInfo.income));
                break;
            }
            case R.id.cohabitation_tv: { // 同居
                showOptionPicker("cohabitation", !TextUtils.isEmpty(cohabitation) ? CheMsgUtil.getInstance().getContentName("cohabitation", cohabitation) : CheMsgUtil.getInstance().getContentName("cohabitation", userInfo.cohabitation));
                break;
            }
            case R.id.wantchild_tv: { // 是否想要孩子
                showOptionPicker("wantchild", !TextUtils.isEmpty(wantchild) ? CheMsgUtil.getInstance().getContentName("wantchild", wantchild) : CheMsgUtil.getInstance().getContentName("wantchild", userInfo.wantchild));
                break;
            }
            case R.id.friend_for_tv: { // 择偶要求
                showOptionPicker("friendsfor", !TextUtils.isEmpty(friendsfor) ? CheMsgUtil.getInstance().getContentName("friendsfor", friendsfor) : CheMsgUtil.getInstance().getContentName("friendsfor", userInfo.friendsfor));
                break;
            }
            case R.id.edit_mood: { // 心情
                String content = monologue.getText().toString().trim();
                // The dialog is prefilled with the current mood. Its confirm goes through
                // onMoodInputConfirm, which uploads the mood immediately rather than waiting for
                // save.
                InputDialog.D0(this, getString(R.string.save_succss_str_1), getString(R.string.tellMood), getString(R.string.confirm), getString(R.string.cancel))
                        .x0(content).v0(getString(R.string.mood_warning))
                        .w0(new InputInfo().f(80).g(true)).A0((dialog1, v1, inputStr) -> {
                    return onMoodInputConfirm(dialog1, v1, inputStr);
                });
                break;
            }
        }
    }

    // 在时间选择器中的监听回调
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // 将选择器的时间显示到[生日]中
        mEntryBirthday.setText(dateFormat.format(date));
    }

    // 在通用选择器中的监听回调
    @Override
    public void onOptionSelect(OptionPicker picker, int[] selectedPositions, OptionDataSet[] selectedItems) {
    }

    /**
     * Must run after the views are bound and after imgUpUtil and the pickers exist, because any of
     * these clicks can reach them.
     */
    public final void bindClickListeners() {
        // 对所有点击事件进行防抖监听
        RxViewUtil.rxDebounceClickListener(avatar, this);
        RxViewUtil.rxDebounceClickListener(mEntryNick, this);
        RxViewUtil.rxDebounceClickListener(mEntryBirthday, this);
        RxViewUtil.rxDebounceClickListener(mEntryPlace, this);
        RxViewUtil.rxDebounceClickListener(mEntryHeight, this);
        RxViewUtil.rxDebounceClickListener(mEntryBodyWeight, this);
        RxViewUtil.rxDebounceClickListener(mEntryBloodType, this);
        RxViewUtil.rxDebounceClickListener(mEntryEmotion, this);
        RxViewUtil.rxDebounceClickListener(mEntryEducation, this);
        RxViewUtil.rxDebounceClickListener(mEntryWork, this);
        RxViewUtil.rxDebounceClickListener(mEntryIncome, this);
        RxViewUtil.rxDebounceClickListener(cohabitation_tv, this);
        RxViewUtil.rxDebounceClickListener(wantchild_tv, this);
        RxViewUtil.rxDebounceClickListener(friend_for_tv, this);
        RxViewUtil.rxDebounceClickListener(edit_mood, this);
    }

    /**
     * Builds the single-column picker that showOptionPicker reuses for every key. The item list
     * and listener are supplied on each open, not here.
     */
    public void initOptionPicker() {

        // One decoration instance is shared by every column view the interceptor styles, using
        // division_line_color.
        final DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        centerDecoration.b(ContextCompat.getColor(this, R.color.division_line_color)).c(0.5f);

        // 生成器
        optionPicker = new OptionPicker.Builder(this, 1, this)
                .b(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view) {
                        int index = (int) view.getTag();
                        view.setVisibleItemCount(3);
                        BasePickerView.d = false;
                        view.setCenterDecoration(centerDecoration);
                        view.P(11, 20);
                        view.O(ContextCompat.getColor(view.getContext(), R.color.textColor), ContextCompat.getColor(view.getContext(), R.color.colorAccent));
                    }
                }).a();
        // Tapping outside cancels the sheet; showOptionPicker sets the same flag again on each
        // open.
        optionPicker.e().setCanceledOnTouchOutside(true);
        // CusTopBar replaces the picker's default header.
        CusTopBar cusTopBar = new CusTopBar(optionPicker.g());
        optionPicker.p(cusTopBar);
    }

    // 初始化日期选择器
    public final void initTimePicker() {
        // yyyy-MM-dd uses the device's default locale. The formatter is used only by onTimeSelect.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 时间选择器
        timePicker = new TimePicker.Builder(this, 7, this)
                // 设置时间范围
                .d(0, System.currentTimeMillis())
                .c(new BasePicker.Interceptor() {

                    @Override
                    public void intercept(PickerView view) {
                        // 设置分割线样式
                        view.setCenterDecoration(new DefaultCenterDecoration(view.getContext())
                                .b(ContextCompat.getColor(view.getContext(), R.color.line))
                                .c(1f));
                        //设置默认文字颜色
                        view.O(ContextCompat.getColor(view.getContext(), R.color.color_999999), ContextCompat.getColor(view.getContext(), R.color.color_333333));

                        //设置显示的行数
                        view.setVisibleItemCount(5);
                        // The tag is the column type, and the same type values reach the formatter
                        // below.
                        int index = (int) view.getTag();
                        if (index == 1 || index == 2) { // 年和月支持循环滚动
                            view.setIsCirculation(true);
                        }
                    }

                })
                // 设置格式器
                .b(new TimePicker.DefaultFormatter() {

                    @Override
                    public CharSequence format(TimePicker picker, int type, int position, int num) {
                        // For example, a year of 2001 shows as "2001年" and a month of 3 shows as
                        // "3月". Any other column falls back to the default formatter.
                        if (type == 1) { // 年
                            return num + "年";
                        } else if (type == 2) { // 月
                            return String.format("%d月", num);
                        }
                        return super.format(picker, type, position, num);
                    }
                })
                .a();

        // 创建自定义的顶部条
        CusTopBar saveCloseTopBar = new CusTopBar(timePicker.g());
        // 设置标题
        saveCloseTopBar.getTitleView().setText(R.string.select_time);
        timePicker.p(saveCloseTopBar);
        timePicker.F(System.currentTimeMillis());
    }

    //显示用户信息
    public final void fillUserInfo() {
        // With no cached user, every row keeps its layout text, and no picker default comes from
        // userInfo.
        if (userInfo == null) {
            return;
        }

        // The mood row is written only when the cached mood is non-empty; otherwise the layout's
        // text stays.
        if (EmptyUtils.isNotEmpty(userInfo.mood)) {
            monologue.setText(ConvertLanguageUtil.getInstance().transitionContent(userInfo.mood));
        }

        // Requires userInfo.head to be present. The image is circle-cropped, with the placeholder
        // shown both while loading and on error.
        Glide.with(avatar).load(userInfo.head.url).placeholder(R.drawable.ic_header_placeholder).error(R.drawable.ic_header_placeholder).transform(new CircleCrop()).into(avatar);

        mEntryId.setText(userInfo.uid);// ID编号
        mEntryNick.setText(ConvertLanguageUtil.getInstance().transitionContent(userInfo.nickname));// 昵称

        // Age is stored as an id and mapped to its name through the "age" list, the same list the
        // age picker shows.
        mEntryBirthday.setText(CheMsgUtil.getInstance().getContentName("age", String.valueOf(userInfo.age)));// 年龄
        // The area value is shown as stored, without a name lookup.
        mEntryPlace.setText(userInfo.area);// 地区
        // Each row from here down is filled by looking up its key and stored id in CheMsgUtil.
        // Most rows then pass the name through ConvertLanguageUtil, matching the text that the
        // picker's confirm writes.
        mEntryHeight.setText(CheMsgUtil.getInstance().getContentName("height", userInfo.height));//身高
        mEntryBodyWeight.setText(CheMsgUtil.getInstance().getContentName("weight", userInfo.weight));//体重
        mEntryBloodType.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("blood", userInfo.blood)));//血型
        mEntryEmotion.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("marriage", userInfo.marriage)));//婚姻
        mEntryEducation.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("education", userInfo.education)));//教育
        mEntryWork.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("work", userInfo.work)));//职业
        mEntryIncome.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("income", userInfo.income)));//收入
        friend_for_tv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("friendsfor", userInfo.friendsfor)));//择偶要求
        cohabitation_tv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("cohabitation", userInfo.cohabitation)));//同居
        wantchild_tv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("wantchild", userInfo.wantchild)));//是否想要孩子
    }
}
