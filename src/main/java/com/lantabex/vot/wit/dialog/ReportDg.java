package com.lantabex.vot.wit.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.ApiException;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.info.CommInfo;
import com.lantabex.vot.info.CommonInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.VideoInfo;
import com.lantabex.vot.ut.ConstructDataUtil;
import com.lantabex.vot.ut.GlideImageEngine;
import com.lantabex.vot.ut.ImageFileCompressEngine;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.GridSpacingItemDecoration;
import com.lantabex.vot.wit.dialog.item.ItAddImg;
import com.lantabex.vot.wit.dialog.item.ItPicReport;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kale.adapter.item.AdapterItem;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dialog for reporting another user: a required text plus a grid of picked pictures. The target
 * user id comes from the "userId" argument.
 */
public class ReportDg extends BaseDgFr implements View.OnClickListener {
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.et_common_dialog)
    public EditText mEtFeedBack;

    @BindView(R.id.button)
    public QMUIRoundButton mSubmitButton;

    @BindView(R.id.recycle_view_comm_pic)
    public RecyclerView mRecycleViewPic;

    @Autowired()
    public NetService netService;
    public UserInfo user;
    public String targetUserId;

    public List<CommInfo> commInfoList;
    /**
     * Backing list of the adapter. picList is the source, and refreshPics copies it in here.
     */
    public List<CommonInfo> displayList = new ArrayList<>();

    public RxPermissions permissions;

    public List<CommonInfo> picList;

    public CommonDg commonDialog;

    public HXCommonAdapter<CommonInfo> picAdapter;
    /**
     * Once true, every refreshPics call empties displayList before adding the list again. Nothing
     * here sets it back to false.
     */
    public boolean dataChanged = false;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Leaves 12dp on each side. For example, a 1080px screen at density 3 gives 1080 - 72
            // = 1008px.
            layoutParams.width = UiUtil.getScreenWidth() - UiUtil.dp2px(24);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void initView() {
        user = UserUtil.getInstance().getUserBean();
        Bundle bundle = getArguments();
        // Without arguments the method stops here, so no click listeners, adapter or permissions
        // are set up.
        if (bundle == null) return;
        targetUserId = bundle.getString("userId");
        RxViewUtil.debounceClickListener(mIvClose, this);
        RxViewUtil.debounceClickListener(mSubmitButton, this);
        commInfoList = new ArrayList<>();
        // The column count here must match the 4 given to the spacing decoration below.
        mRecycleViewPic.setLayoutManager(LayoutManagerUtil.getGridLayoutManager(requireContext(), 4));
        mRecycleViewPic.addItemDecoration(new GridSpacingItemDecoration(4, UiUtil.dp2px(10), true));
        picList = new LinkedList<>();

        // Placeholder item with id "-1" that opens the picker
        ImageInfo addImg = new ImageInfo();
        addImg.id = "-1";
        addImg.url = "res:///R.drawable.icon_add_image";
        picList.add(addImg);
        // The adapter shows displayList, not picList.
        picAdapter = new HXCommonAdapter<>(displayList, new SimpleItemSupplier<CommonInfo>() {
            @Override
            public AdapterItem<CommonInfo> createItem(int type) {
                if (type == 1) {
                    return new ItAddImg(addImgListener);
                }
                if (type == 2) {
                    return new ItPicReport(requireContext(), addImgListener, picListener);
                }
                return null;
            }

            @Override
            public int getItemType(CommonInfo bean) {
                if (bean instanceof ImageInfo) {
                    if (TextUtils.equals("-1", ((ImageInfo) bean).id)) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
                return 3;
            }
        });
        mRecycleViewPic.setAdapter(picAdapter);
        // At this point the grid holds only the placeholder.
        refreshPics(picList);
        permissions = new RxPermissions(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.button:
                submitFeedback();
                break;
        }
    }

    /**
     * The tapped view's tag is the item it shows. Only the placeholder opens the chooser, and only
     * while no video is attached. The chooser dialog is created once and reused.
     */
    public View.OnClickListener addImgListener = v -> {
        CommonInfo commonInfo = (CommonInfo) v.getTag();
        if (commonInfo instanceof ImageInfo) {
            if (TextUtils.equals(((ImageInfo) commonInfo).id, "-1") && this.videoInfo == null) {
                if (commonDialog == null)
                    commonDialog = new CommonDg();
                commonDialog.show(getChildFragmentManager(),
                        "commonDialogFragment");
                commonDialog.setClickListener(new CommonDg.ClickListener() {
                    @Override
                    public void onBottomClick() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onDownClick() {
                        choose(1);
                    }

                    @Override
                    public void onUpClick() {
                        choose(2);
                    }
                });
            }
        }
    };

    /**
     * Once set, taps on the placeholder stop opening the chooser.
     */
    public VideoInfo videoInfo;

    /**
     * Removes the tapped picture from the source list and redraws the grid.
     */
    public View.OnClickListener picListener = v -> {
        CommonInfo commonInfo = (CommonInfo) v.getTag();
        if (commonInfo instanceof ImageInfo) {
            ImageInfo imageInfo = (ImageInfo) commonInfo;
            picList.remove(imageInfo);
            refreshPics(picList);
        }
    };

    /**
     * 1 picks from the gallery, 2 takes a photo; the picture joins the list as a taken one does.
     */
    public final void choose(int flag) {
        commonDialog.dismiss();
        OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
            @Override public void onResult(ArrayList<LocalMedia> result) {
                onActivityResult(0, 101, new Intent().putExtra("path", result.get(0).h()));
            }

            @Override public void onCancel() {
            }
        };
        if (flag == 1) {
            PictureSelector.create(requireContext()).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).setCompressEngine(new ImageFileCompressEngine())
                    .setImageEngine(GlideImageEngine.createGlideEngine()).forResult(listener);
        } else {
            PictureSelector.create(requireContext()).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageFileCompressEngine()).forResult(listener);
        }
    }

    // Result codes: 101 picture taken, 102 video recorded, 103 camera permission missing
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.url = path;
            // Any id other than "-1" makes the item render as a picture rather than as the add
            // button.
            imageInfo.id = "2";
            imageInfo.status = -1;
            // Index 1 keeps the placeholder at position 0 and puts the newest photo right after
            // it. This needs the placeholder to still be in the list.
            picList.add(1, imageInfo);
            // Set before refreshPics so that call empties displayList instead of stacking a second
            // copy of the list.
            dataChanged = true;
            refreshPics(picList);
        }
        if (resultCode == 102) {
            Log.i("CJT", "video");
            String imageurl = data.getStringExtra("path");
            String url = data.getStringExtra("url");
            videoInfo = new VideoInfo();
            videoInfo.url = url;
            videoInfo.imageurl = imageurl;
            // The video goes at the end, after the placeholder and any photos.
            picList.add(videoInfo);
            dataChanged = true;
            refreshPics(picList);
            if (user == null) return;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("platforminfo", SpUtils.getString("PlatformInfo", ""));
            paramMap.put("token", user.token);
            Map<String, RequestBody> map = ConstructDataUtil.constructData(paramMap);
            File file = new File(url);
            RequestBody body = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            // The quotes in the key carry the file name into the part header. For clip.mp4 the key
            // is file"; filename="clip.mp4.
            map.put("file\"; filename=\"" + file.getName(), body);
            File imgFile = new File(imageurl);
            RequestBody imgBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), imgFile);
            map.put("imageurl\"; filename=\"" + imgFile.getName(), imgBody);
        }
        if (resultCode == 103) {
            Toast.makeText(requireContext(), "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_report, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogBottom);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }


    /**
     * A negative position means "scroll to the end", so picList.size() is passed instead.
     */
    public void scrollPicsTo(int position) {
        if (mRecycleViewPic == null) {
            return;
        }
        if (position < 0) {
            mRecycleViewPic.t1(picList.size());
        } else {
            mRecycleViewPic.t1(position);
        }
    }

    public void refreshPics(List<CommonInfo> infoList) {
        // An empty list leaves the grid untouched, even when dataChanged is set.
        if (infoList.isEmpty()) return;
        if (dataChanged) {
            displayList.clear();
            if (picAdapter != null)
                picAdapter.notifyDataSetChanged();
        }
        int startSize = displayList.size();
        // The new items are inserted at the front of whatever displayList still holds.
        displayList.addAll(0, infoList);
        picAdapter.notifyItemRangeInserted(0, infoList.size());
        if (startSize > 0) {
            // Targets the last new item. With 3 items that is position 2.
            scrollPicsTo(infoList.size() - 1);
        } else {
            if (mRecycleViewPic == null)
                return;
            mRecycleViewPic.l1(infoList.size() - 1);
        }
    }

    /**
     * 提交反馈意见
     */
    public final void submitFeedback() {
        // Text that is only whitespace counts as empty. It shows a toast and nothing is sent.
        String content = mEtFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortMessage(getString(R.string.report_empty));
            return;
        }
        // Without a logged-in user nothing is sent and no message is shown.
        if (user == null) return;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("platforminfo", SpUtils.getString("PlatformInfo", ""));
        paramMap.put("token", user.token);
        paramMap.put("content", content);
        // This is null when the arguments had no "userId".
        paramMap.put("touid", targetUserId);
        paramMap.put("status", 1);
        Map<String, RequestBody> dataMap = ConstructDataUtil.constructData(paramMap);
        netService.reportUser(dataMap)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShortResId(R.string.report_success);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Code 201 gets the same success toast as onNext and closes the dialog.
                            if (((ApiException) e).getCode() == 201) {
                                ToastUtils.showShortResId(R.string.report_success);
                                dismiss();
                                return;
                            }
                        }
                        // Any other error is shown, and the dialog stays open with the typed report.
                        super.onError(e);
                    }
                });
    }
}
