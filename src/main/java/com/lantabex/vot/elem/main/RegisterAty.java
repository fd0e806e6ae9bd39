/*
 * Runs the sign-up screen: the user picks an avatar, nickname, gender, age band and area, accepts
 * the terms and confirms in a dialog, and the profile goes out through netService.register.
 * Gender, age and area share one OptionPicker built in initPicker. showFilterPage reloads its
 * options for the tapped field, and its confirm handler writes the chosen id into genderId, ageId
 * or areaId along with the label. After a successful register, the returned uid and password are
 * saved under userName and userPsw, which SplhAty reads on later launches. The avatar in
 * avatarFile is then uploaded, and the upload callbacks move on to the home screen.
 */
package com.lantabex.vot.elem.main;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.CommInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.preter.ImgUpUtil;
import com.lantabex.vot.preter.UpLoadImgViewCallback;
import com.lantabex.vot.ut.AcctDbUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.InputUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.CusTopBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;
import org.json.JSONObject;

/**
 * 注册界面
 */
@Route(path = "/activity/RegisterActivity")
public class RegisterAty extends BaseAty implements View.OnClickListener, OptionPicker.OnOptionSelectListener, UpLoadImgViewCallback {

    @BindView(R.id.mTopBar) public QMUITopBar mTopBar;
    @BindView(R.id.avatarUploadIv) public ImageView avatarUploadIv;
    @BindView(R.id.mTv_age) public TextView mTvAge;
    @BindView(R.id.mTv_area) public TextView mTvArea;
    @BindView(R.id.mClickRegister) public Button mClickRegister;
    @BindView(R.id.mIv_select) public CheckBox mIvSelect;
    @BindView(R.id.user_tv) public TextView userTv;
    @BindView(R.id.yinsi_tv) public TextView yinsiTv;
    @BindView(R.id.login_tv) public TextView login_tv;
    @BindView(R.id.gender_tv) public TextView gender_tv;

    @BindView(R.id.mEtNickname) public EditText mEtNickname;
    /**
     * Null until RegisterAty$$ARouter$$Autowired has injected it; the confirm dialog's listener
     * calls it without a check.
     */
    @Autowired public NetService netService;

    /**
     * Taken from the cached server parameters and stays null when they are missing. In that case
     * the area picker receives null options and its confirm handler returns without touching
     * areaId.
     */
    public List<CommInfo> countries;
    /**
     * Created on the first avatar tap and then reused. Register's onNext calls it directly, and it
     * is the helper this activity registers itself on as UpLoadImgViewCallback.
     */
    public ImgUpUtil imgUpUtil;
    /**
     * -1 means no gender chosen, and confirmRegister refuses to continue while it holds. The
     * gender picker sets it to 1 or 2 by parsing the option id.
     */
    public int genderId = -1;
    /**
     * Preset in initView from the age list's third entry when that list has more than two items;
     * otherwise it stays null until the age picker confirms.
     */
    public String ageId;
    public String areaId = "TW";  // 默認台灣
    public OptionPicker optionPicker;
    /**
     * Must match the literal "gender" case in onConfirm's switch, or a confirmed gender choice
     * would set nothing.
     */
    public final  String genderKey = "gender";

    /**
     * Replaced only by non-null images in onImageCompressed, so an earlier choice survives a null
     * result. The register button requires it to be set.
     */
    public File avatarFile;

    @Override
    public int getLayoutId() {
        return R.layout.aty_register;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(getString(R.string.register)).setTextSize(18);
        mTopBar.addLeftImageButton(R.mipmap.icon_back, R.id.mTopBar).setOnClickListener(view -> onBackClick(view));
        RxViewUtil.debounceClickListener(mClickRegister, this);

        // This label is shown until the country scan below finds an entry whose id is "TW" and
        // replaces it with that entry's localized value.
        mTvArea.setText(ConvertLanguageUtil.getInstance().transitionContent("台湾"));
        mIvSelect.setOnClickListener(this);

        mEtNickname.setFilters(new InputFilter[]{InputUtil.getFilter(getString(R.string.input_nickname_tip))});

        ParamInfo serverParam = CheMsgUtil.getInstance().getParameter();
        if (serverParam != null && serverParam.publicdata != null) {
            countries = serverParam.publicdata.countrylist;
            // The loop does not stop at the first match, so if "TW" appears twice the later
            // entry's id and label win.
            for (int i = 0; i < countries.size(); i++) {
                if (TextUtils.equals("TW", countries.get(i).id)) {
                    areaId = countries.get(i).id;
                    mTvArea.setText(countries.get(i).getValue());
                }
            }
        }

        // Index 2 is preselected, so the list needs at least three entries. For example, with only
        // two entries ageId stays null and mTvAge keeps its layout text.
        List<CommInfo> tempList = CheMsgUtil.getInstance().getCommInfoList("age");
        if (tempList != null && tempList.size() > 2) {
            CommInfo ageRange = tempList.get(2);
            ageId = ageRange.id;
            mTvAge.setText(ConvertLanguageUtil.getInstance().transitionContent(ageRange.name));
        }

        RxViewUtil.debounceClickListener(avatarUploadIv, this);
        RxViewUtil.debounceClickListener(gender_tv, this);
        RxViewUtil.debounceClickListener(mTvAge, this);
        RxViewUtil.debounceClickListener(mTvArea, this);
        RxViewUtil.debounceClickListener(gender_tv, this);
        RxViewUtil.debounceClickListener(login_tv, this);

        // The listeners above can open the picker, but clicks only arrive after initView returns
        // on the main thread, so the picker already exists by then.
        initPicker();

        // Both agreement links open the Html5Activity route with a localized title and a fixed url
        // extra.
        userTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/Html5Activity")
                        .withString("title", ConvertLanguageUtil.getInstance().transitionContent("用户协议")).withString("url", "http://terms.example/clause/llxieyi.html").navigation();

            }
        });
        yinsiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/Html5Activity")
                        .withString("title", ConvertLanguageUtil.getInstance().transitionContent("隐私政策")).withString("url", "http://terms.example/clause/llyinshi.html").navigation();

            }
        });

    }

    @Override
    public void onImageCompressed(File imageFile) {
        if (imageFile != null) {
            avatarFile = imageFile;
        }
    }

    @Override
    public void onUploadStart() {
        ARouter.getInstance().build("/activity/HomeActivity").withString("fromPage", "register").navigation();
        dismissLoading();
        finish();
    }

    @Override
    public void onUploadFailed() {
        ARouter.getInstance().build("/activity/HomeActivity").withString("fromPage", "register").navigation();
        dismissLoading();
        finish();
    }

    @Override
    public void onUploadSuccess(String path) {
        Glide.with(this).load(path).apply(new RequestOptions().circleCrop())
                .into(avatarUploadIv);
    }

    public void initPicker() {
        // Built once and captured by the interceptor below, so every wheel of the picker shares
        // the same decoration instance.
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.b(ContextCompat.getColor(this, R.color.color_f8f7fb)).d(UiUtil.dp2px(5.0F), 0, UiUtil.dp2px(5.0F), 0).c(0.5f);
        // 创建一个滚轮选择器。
        optionPicker = new OptionPicker.Builder(this, 1, this).b(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView) {
                int level = (int) pickerView.getTag();
                pickerView.setVisibleItemCount(3);
                pickerView.setCenterDecoration(decoration);
                pickerView.P(11, 20);
                pickerView.O(ContextCompat.getColor(pickerView.getContext(), R.color.color_cccccc), ContextCompat.getColor(pickerView.getContext(), R.color.color_333333));
            }
        }).a();
        CusTopBar topBar = new CusTopBar(optionPicker.g());
        optionPicker.p(topBar);
    }


    @Override
    public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
    }


    @Override
    public void onClick(View v) {
        // The three picker fields pass their current label so showFilterPage can preselect it.
        // Login jumps to password login and closes this screen.
        switch (v.getId()) {
            case R.id.login_tv: //登入
                ARouter.getInstance().build("/activity/PwdLoginActivity").withString("fromPage", "register").navigation();
                finish();
                break;
            case R.id.mTv_area:
                showFilterPage("area", mTvArea.getText().toString());
                break;
            case R.id.mTv_age:
                showFilterPage("age", mTvAge.getText().toString());
                break;
            case R.id.gender_tv:
                showFilterPage(genderKey, gender_tv.getText().toString());
                break;
            case R.id.avatarUploadIv:
                if (imgUpUtil == null) {
                    imgUpUtil = new ImgUpUtil(this);
                    imgUpUtil.setCallback(this);
                }
                imgUpUtil.selectImage();
                break;
            // Checks run in order: agreement ticked, trimmed nickname non-empty, no masked word,
            // avatar chosen. The first failure shows its toast and stops; for example, a nickname
            // of only spaces trims to empty and gets nickname_cannot_empty. Gender is checked
            // later, in confirmRegister.
            case R.id.mClickRegister:
                if (!mIvSelect.isChecked()) {
                    ToastUtils.showShortResId(R.string.please_confirm_agreement);
                    return;
                }
                String nickname = mEtNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShortResId(R.string.nickname_cannot_empty);
                    return;
                }

                // The nickname is rejected when the text getFiltId returns for it contains three
                // asterisks.
                if (CheMsgUtil.getInstance().getFiltId(nickname).contains("***")) {
                    ToastUtils.showShortResId(R.string.nick_contain_filter_word);
                    return;
                }

                if (avatarFile == null) {
                    ToastUtils.showShortResId(R.string.please_upload_avatar);
                    return;
                }

                confirmRegister(nickname);
                break;
        }
    }

    public final void confirmRegister(String nickname) {
        // Even with every other field valid, a missing gender stops here with a toast before any
        // dialog appears.
        if (genderId == -1) {
            ToastUtils.showShortResId(R.string.please_select_your_gender);
            return;
        }
        // The confirm listener sends the registration. The cancel listener does nothing else.
        MessageDialog.H(RegisterAty.this).T(R.string.dialog_title_tip).N(R.string.confirm_is_your_data).O(R.string.confirm, new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // appLuid comes from the "puid" key of JSON read from assets. A parse
                        // error is logged, and the request still goes out with the initial value.
                        String appLuid = "";
                        String s = ComUtil.readStringFromAssets();
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                appLuid = jsonObject.optString("puid");
                            } catch (Exception e) {
                                LogUtils.c(e);
                            }
                        }
                        showLoading();
                        // Also sends the stored GoogleToken and two blank trailing arguments.
                        // Binding to DESTROY stops the callbacks once the activity is destroyed.
                        netService.register(nickname, genderId, ageId, areaId, appLuid, SpUtils.getString("GoogleToken", ""), "", "")
                                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<CommonUserInfo>() {
                            @Override
                            public void onNext(CommonUserInfo commUInfo) {
                                // The uid saved under userName is what SplhAty checks on later
                                // launches to decide whether a registration exists.
                                UserUtil.getInstance().setUserBean(commUInfo.user);
                                SpUtils.putString("userName", commUInfo.user.uid);
                                SpUtils.putString("userPsw", commUInfo.user.password);
                                // Accounts that isSpecial accepts are also recorded through
                                // AcctDbUtil.
                                if (ComUtil.getInstance().isSpecial(commUInfo.user)) {
                                    AcctDbUtil.getInstance().putAccount(commUInfo.user);
                                }
                                baseDialog.g();
                                // The loading indicator stays up through the upload until
                                // onUploadStart or onUploadFailed hides it.
                                imgUpUtil.uploadImage(avatarFile, netService, bindUntilEvent(ActivityEvent.DESTROY));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After BaseObserver's own error handling, only the loading
                                // indicator is cleared. The field values stay as they were, so the
                                // user can confirm again.
                                super.onError(e);
                                dismissLoading();
                            }
                        });
                        return false;
                    }
                }).K(R.string.cancel, new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        return false;
                    }
                }).Y();
    }

    // 根据传值显示筛选条件
    public final void showFilterPage(String type, String current) {
        List<CommInfo> options = null;
        // Gender uses a fixed two-item list with ids "1" and "2", area uses countries, and any
        // other type, such as "age", is fetched by that name from CheMsgUtil.
        if (TextUtils.equals(type, genderKey)) {
            options = new ArrayList<>();
            CommInfo comInfo = new CommInfo();
            comInfo.name = getString(R.string.boy);
            comInfo.id = "1";

            CommInfo comInfo1 = new CommInfo();
            comInfo1.name = getString(R.string.grill);
            comInfo1.id = "2";
            options.add(comInfo);
            options.add(comInfo1);
            optionPicker.x(options);
        } else if (TextUtils.equals(type, "area")) {
            options = countries;
            optionPicker.x(options);
        } else {
            options = CheMsgUtil.getInstance().getCommInfoList(type);
            optionPicker.x(options);
        }

        // 设置当前选中
        optionPicker.z(current);
        // 监听选择器的按钮事件
        List<CommInfo> finalOptions = options;
        optionPicker.m(new BasePicker.OnPickerChooseListener() {
            @Override
            public void onCancel() {
                optionPicker.j();
            }

            @Override
            public boolean onConfirm() {
                // The first element is used as the index into finalOptions. For example, picking
                // the second gender row gives 1, then comInfo1 with id "2", then genderId 2.
                int[] selecteds = optionPicker.t();// 获取已选中的节点
                if (finalOptions == null) {
                    return false;
                }
                CommInfo item = finalOptions.get(selecteds[0]);
                if (item == null) {
                    return false;
                }
                // Area and age labels go through ConvertLanguageUtil. Gender shows item.name as
                // is, since those names come from string resources.
                String value = ConvertLanguageUtil.getInstance().transitionContent(item.name);
                switch (type) {
                    case "area":
                        areaId = item.id;
                        if (mTvAge != null) {
                            mTvArea.setText(value);
                        }
                        break;
                    case "age":
                        ageId = item.id;
                        if (mTvAge != null) {
                            mTvAge.setText(value);
                        }
                        break;
                    case "gender":
                        genderId = Integer.parseInt(item.id);
                        gender_tv.setText(item.name);
                        break;
                }

                optionPicker.j();
                return false;
            }
        });

        // 显示当前对话框。
        optionPicker.q();

        // 设置对话框在底部。
        Dialog dialog = optionPicker.e();
        Window window = dialog.getWindow();
        // getWindow can return null, so the full-width, bottom-aligned layout is applied only when
        // a window exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

}
