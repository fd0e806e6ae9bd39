/*
 * Shows the current user's photo album as a three-column grid whose last tile, with id "-1", opens
 * a gallery (up to 3 images) or camera picker. Picked images join the grid as pending tiles with
 * id "2", and uploadMap holds their files until Save sends them all in one multipart upload (op
 * 1). A long press on a photo offers to set it as head or delete it; a pending photo is handled
 * locally, or is first uploaded on its own (op 2). The album is read from UserUtil's user bean and
 * written back there after server changes. Leaving with pending files needs confirmation.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.apkfuns.logutils.LogUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lantabex.vot.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListActivity;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.lantabex.vot.conn.ApiException;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ConstructDataUtil;
import com.lantabex.vot.ut.GlideImageEngine;
import com.lantabex.vot.ut.ImageFileCompressEngine;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.dialog.CommonDg;
import com.lantabex.vot.wit.dialog.ImageDg;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kale.adapter.item.AdapterItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Registered with ARouter under this path; PhoAlmAty$$ARouter$$Autowired fills netService.
 */
@Route(path = "/activity/MyPhotoAlbumActivity")
public class PhoAlmAty extends RefreshListActivity {

    /***************************** fields *******************************/
    public UserInfo userInfo;
    /**
     * Pending uploads, keyed by the picked media's D() value, which is also the pending tile's
     * url; each value comes from h() and becomes a File in uploadFiles. A non-empty map counts as
     * unsaved changes for Save and for both exit checks.
     */
    public Map<String, String> uploadMap;
    /**
     * Created on the first tap of the add tile and reused after that.
     */
    public CommonDg commonDialog;
    /**
     * Backing list for the grid: the user's photos, then pending tiles, then one add tile that
     * addAddButton keeps last. It is created in initView.
     */
    public List<ImageInfo> images;

    /***************************** services *****************************/
    @Autowired
    public NetService netService;

    /***************************** view binding *************************/
    @BindView(R.id.topbar)
    public QMUITopBar mTopBar;
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView; //recycler

    /***************************** listeners *******************************/
    public View.OnClickListener itemClickListener = this::onItemClick;
    /**
     * Both listeners read the tile's ImageInfo from the view tag; createItemSupplier hands this
     * long-click one to photo tiles only.
     */
    public View.OnLongClickListener itemLongClickListener = this::onItemLongClick;

    /***************************** UI methods *******************************/
    private boolean onSetHeadConfirm(ImageInfo info, BaseDialog baseDialog, View v) {
        // A pending photo has no server id yet, so it is uploaded on its own with op 2. The head
        // is set once the server returns an id for it. A pending tile whose file went up that way
        // already has nothing left to send.
        if (TextUtils.equals("2", info.id)) {
            if (uploadMap.containsKey(info.url)) {
                Map<String, String> map = new HashMap<>();
                map.put(info.url, uploadMap.get(info.url));
                uploadFiles(map, 2); //upload to update head
            }
            // Dropping the entry keeps Save from sending the file a second time and takes it out
            // of the unsaved-changes check; the tile stays in images with id "2".
            uploadMap.remove(info.url);
        } else {
            // A saved photo is made the head by its id; userInfo.head changes only on success, and
            // the updated user is stored back through UserUtil.
            netService.sharePhoto(info.id).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            //update profile show
                            userInfo.head = info;
                            UserUtil.getInstance().setUserBean(userInfo);
                            ToastUtils.show(R.string.avatar_set);
                        }
                    });
        }
        baseDialog.g();
        return false;
    }

    private boolean onDeletePhotoConfirm(ImageInfo info, BaseDialog baseDialog, View v) {
        if (TextUtils.equals("2", info.id)) { //未上传的清除对应记录
            uploadMap.remove(info.url);
            images.remove(info);
            refreshing = true;
            onDataLoaded(images);
            adapterWrapper.notifyDataSetChanged();
        } else {
            netService.deletePhoto(info.id).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // images holds the same ImageInfo objects as userInfo.photos (added by
                            // addAll in loadData), so remove(info) finds the photo in both lists.
                            images.remove(info); //remove image
                            refreshing = true;
                            onDataLoaded(images);
                            adapterWrapper.notifyDataSetChanged();
                            userInfo.photos.remove(info);
                        }
                    });
        }
        baseDialog.g();
        return false;
    }

    private void onBackClick(View v) {
        // Same exit rule as onBackPressed: with pending files a confirm dialog shows, and
        // finishing waits for its OK.
        if (confirmExitIfDirty()) return;
        finish();
    }

    private void onSaveClick(View v) {
        // With nothing pending Save does nothing; otherwise every pending file goes up in one
        // request with op 1.
        if (uploadMap.size() > 0)
            uploadFiles(uploadMap, 1);
    }

    private void onItemClick(View v) {
        ImageInfo imageInfo = (ImageInfo) v.getTag();
        // The add tile opens the source chooser; any other tile opens the full-screen viewer.
        if (TextUtils.equals(imageInfo.id, "-1")) {
            if (commonDialog == null)
                commonDialog = new CommonDg();
            commonDialog.show(getSupportFragmentManager(), "commonDialogFragment");
            // The listener is set again on each tap, after show(); clicks can only come later, so
            // the order is harmless.
            commonDialog.setClickListener(new CommonDg.ClickListener() {
                @Override
                public void onBottomClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onDownClick() {
                    // Gallery picks allow up to 3 images, compressed by ImageFileCompressEngine
                    // and loaded with Glide; the camera path in onUpClick takes one.
                    PictureSelector.create(PhoAlmAty.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(3)
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setImageEngine(GlideImageEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        // A file picked twice overwrites its map entry but still
                                        // adds a second tile.
                                        uploadMap.put(media.D(), media.h());
                                        //update image list and upload list
                                        ImageInfo info = new ImageInfo();
                                        info.url = media.D();
                                        info.id = "2";
                                        info.status = -1;
                                        images.add(info);
                                    }
                                    // addAddButton moves the add tile behind the new tiles, so it
                                    // stays last.
                                    addAddButton();
                                    refreshing = true;
                                    onDataLoaded(images); //notify data changed
                                    adapterWrapper.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    // The chooser closes right after the picker opens; results come later through
                    // the callback.
                    commonDialog.dismiss();
                }

                @Override
                public void onUpClick() {
                    PictureSelector.create(PhoAlmAty.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    LogUtils.c("result:" + result);
                                    // Only the first result is used; a null or empty result
                                    // changes nothing.
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).D();
                                        uploadMap.put(path, result.get(0).h()); // remember the file to upload
                                        //update image list
                                        ImageInfo info = new ImageInfo();
                                        info.url = path;
                                        info.id = "2";
                                        info.status = -1;
                                        images.add(info);
                                        addAddButton();
                                        refreshing = true;
                                        onDataLoaded(images);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    commonDialog.dismiss();
                }
            });
        } else {
            // A copy, so removing the add tile here leaves it in images for the album.
            ArrayList<ImageInfo> infos = new ArrayList<>(images);
            //exclude the add image (addAddButton keeps it last)
            if (TextUtils.equals("-1", infos.get(infos.size() - 1).id))
                infos.remove(infos.size() - 1);
            // indexOf finds the tapped tile in the trimmed copy; the add tile was last, so each
            // photo keeps its grid position.
            ImageDg.showImages(this, infos, infos.indexOf(imageInfo), 0);
        }
    }

    private boolean onItemLongClick(View v) {
        ImageInfo imageInfo = (ImageInfo) v.getTag();
        // The add tile ignores long presses, but returning true still consumes the event.
        if (!TextUtils.equals("-1", imageInfo.id))
            showDeleteDialog(imageInfo);
        return true;
    }

    /**
     * Removes the first tile with id "-1" and appends a new one, so with at most one add tile it
     * always ends up last. Example: [a, add, b] becomes [a, b, add], and [] becomes [add].
     */
    public void addAddButton() {
        if (images.size() > 0) {
            //remove old add button
            int addPosition = -1;
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).id.equals("-1")) {
                    addPosition = i;
                    break;
                }
            }
            if (addPosition >= 0)
                images.remove(addPosition);
        }
        ImageInfo addImage = new ImageInfo();
        addImage.id = "-1";
        addImage.url = "res:///R.drawable.icon_add_image";
        images.add(addImage);
    }

    public final void showDeleteDialog(ImageInfo imageInfo) {
        // Long-press menu with a set-as-head choice and a delete choice; each hands the same
        // ImageInfo to its confirm handler.
        MessageDialog.U(this,
                R.string.operate_tip, R.string.photo_options_msg)
                .O(R.string.set_avatar,
                        (dialog, v) -> onSetHeadConfirm(imageInfo, dialog, v))
                .K(R.string.delete,
                        (dialog, v) -> onDeletePhotoConfirm(imageInfo, dialog, v));
    }

    /********************************** helper methods **********************/
    public final void uploadFiles(Map<String, String> uploadMap, int op) {
        // Only the map's values become Files, and the tile-url keys are not sent; files go in
        // HashMap iteration order, not pick order.
        List<File> files = new ArrayList<>();
        for (String value : uploadMap.values()) {
            files.add(new File(value));
        }
        uploadPhotos(files, op);
    }

    /**
     * Returns true when it takes over the exit: with pending files it shows a dialog whose OK
     * finishes the activity and drops them, and callers must then return without finishing. With
     * nothing pending it returns false.
     */
    public final boolean confirmExitIfDirty() {
        if (uploadMap.size() > 0) {
            MessageDialog.W(PhoAlmAty.this,
                    R.string.warm_tip, R.string.unsaved_photos_msg,
                    R.string.txt_ok, R.string.cancel)
                    .S(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish(); //finish directly
                            return false;
                        }
                    });
            return true;
        }
        return false;
    }

    /******************************* request methods **************************/
    public final void uploadPhotos(List<File> files, final int op) {
        // With no user bean nothing is sent and no loading indicator shows.
        if (userInfo == null) return;
        showLoading();
        // The form fields carry uid, token, the stored "PlatformInfo" string (empty if unset) and
        // a fixed type "1"; ConstructDataUtil turns them into request bodies and the files into
        // multipart parts.
        Map<String, Object> dMap = new HashMap<>();
        dMap.put("uid", userInfo.uid);
        dMap.put("platforminfo", SpUtils.getString("PlatformInfo", ""));
        dMap.put("token", userInfo.token);
        dMap.put("type", "1");
        Map<String, RequestBody> requestBodyMap = ConstructDataUtil.constructData(dMap);
        List<MultipartBody.Part> parts = ConstructDataUtil.filesToMultipartBodyParts(files);
        netService.uploadPhotos(requestBodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<ImageInfo>>() {
                    @Override
                    public void onNext(List<ImageInfo> imageInfos) {
                        //update user info
                        userInfo.photos.addAll(imageInfos);
                        // op 1 (Save): pending tiles drop out, and images is rebuilt from
                        // userInfo.photos, which now includes the new uploads.
                        if (op == 1) {
                            ToastUtils.show(R.string.upload_success);
                            uploadMap.clear();
                            images.clear();
                            images.addAll(userInfo.photos);
                            UserUtil.getInstance().setUserBean(userInfo);
                            addAddButton();
                            onDataLoaded(images);
                        } else {
                            // op 2 (head from a pending tile): one file was sent, so the first
                            // returned photo becomes the head through a second sharePhoto call.
                            ImageInfo info = imageInfos.get(0);
                            netService.sharePhoto(info.id)
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new BaseObserver<Object>() {
                                        @Override
                                        public void onNext(Object o) {
                                            //update profile show
                                            userInfo.head = info;
                                            UserUtil.getInstance().setUserBean(userInfo);
                                            ToastUtils.show(R.string.avatar_set);
                                        }
                                    });
                        }
                        // Saved for both ops before op 2's head change returns; that later success
                        // saves again.
                        UserUtil.getInstance().setUserBean(userInfo);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With ApiException code 201 the grid resets as after a Save: pending
                        // files are dropped and images is rebuilt from userInfo.photos. Other
                        // errors leave uploadMap as it is, so Save sends the same files again.
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 201) {
                            uploadMap.clear();
                            images.clear();
                            images.addAll(userInfo.photos);
                            addAddButton();
                            UserUtil.getInstance().setUserBean(userInfo);
                            onDataLoaded(images);
                        }
                        // The loading indicator is hidden on every error, as it is after onNext.
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_photo_album;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();

        TextView textView = mTopBar.setTitle(R.string.my_album);
        textView.setTextSize(18);
        // The back arrow goes through onBackClick, so it shares the unsaved-photo check with the
        // system back key.
        mTopBar.addLeftImageButton(R.drawable.icon_left_arrow, R.id.topbar)
                .setOnClickListener(this::onBackClick);
        Button confirmBtn = mTopBar.f(R.string.save, R.id.topbar);
        confirmBtn.setTextSize(16);
        confirmBtn.setOnClickListener(this::onSaveClick);

        //get the current user
        userInfo = UserUtil.getInstance().getUserBean();
        // images and uploadMap are created before requestPage, since loading and every handler use
        // them.
        images = new ArrayList<>();
        uploadMap = new HashMap<>();
        //init data
        requestPage(true);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier<ImageInfo>() {
            @Override
            public AdapterItem<ImageInfo> createItem(int type) {
                // Type 1 is the add tile (id "-1", as set in getItemType) and gets only the click
                // listener; type 2 covers every photo, saved or pending.
                if (type == 1)
                    return new ItAddPhoto(itemClickListener);
                return new AlbumPhotoIt(itemClickListener, itemLongClickListener);
            }

            @Override
            public int getItemType(ImageInfo item) {
                if (TextUtils.equals("-1", item.id))
                    return 1;
                return 2;
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.gridLayoutManager(this, 3);
    }

    @Override
    public void loadData(boolean showLoading) {
        if (userInfo != null) {
            // With null photos, only the add tile is shown; an empty list takes them, so that
            // uploads can add to it.
            if (userInfo.photos == null)
                userInfo.photos = new ArrayList<>();
            // Appends without clearing, so images must be empty on entry, as it is just after
            // initView.
            images.addAll(userInfo.photos);
            addAddButton();
            onDataLoaded(images);
        }
    }

    @Override
    public void onBackPressed() {
        // With pending files the confirm dialog shows and the default back handling is skipped.
        if (confirmExitIfDirty()) return;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //notify that the album may have changed
        EventBus.getDefault().post("", "upload_album_pic");
    }
}
