/*
 * Lets the user take or pick one image through a chooser dialog, reports the selected image to a
 * callback, and uploads a given file as a multipart request. selectImage shows the dialog, whose
 * buttons lead to pickImage (camera) or pickImageWithGlide (gallery); either result goes through
 * notifyImageCompressed and then onUploadSuccess. uploadImage is separate and must be handed the
 * file, service and lifecycle transformer by the caller. All outcomes reach the caller only
 * through the callback set with setCallback, so it should be set before selecting.
 */
package com.lantabex.vot.preter

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalvavan.util.SpUtils
import com.lantabex.vot.conn.BaseObserver
import com.lantabex.vot.conn.provider.NetService
import com.lantabex.vot.ut.ConstructDataUtil
import com.lantabex.vot.ut.GlideImageEngine
import com.lantabex.vot.ut.ImageFileCompressEngine
import com.lantabex.vot.ut.UserUtil
import com.lantabex.vot.wit.dialog.CommonDg
import com.trello.rxlifecycle2.LifecycleTransformer
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import org.simple.eventbus.EventBus

class ImgUpUtil(private val activity: AppCompatActivity) {
    private var dialog: CommonDg? = null
    private var callback: UpLoadImgViewCallback? = null
    /**
     * The safe-call chain leaves this null when the app-specific pictures directory is
     * unavailable.
     */
    var picturesPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absoluteFile?.path

    fun setCallback(callback: UpLoadImgViewCallback?) {
        this.callback = callback
    }

    fun getCallback(): UpLoadImgViewCallback? = callback

    /**
     * Wraps the path in a File and passes it on; with no callback set, nothing is reported.
     */
    private fun notifyImageCompressed(file: String?) {
        val compressedFile = File(file)
        callback?.onImageCompressed(compressedFile)

    }

    @SuppressLint("CheckResult")
    private fun pickImageWithGlide() {
        // Gallery picker limited to one item, with compression and Glide-based image loading.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setCompressEngine(ImageFileCompressEngine())
            .setImageEngine(GlideImageEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Only the first item is read; callbacks run only when its D() is non-null,
                    // first onImageCompressed with a File from h(), then onUploadSuccess with the
                    // D() value.
                    val compressPath = result?.get(0)?.D()
                    compressPath?.let {
                        val file = result?.get(0)?.h()
                        notifyImageCompressed(file)
                        callback?.onUploadSuccess(it)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Camera capture with the same compression and result handling as the gallery path, but
     * without an image engine or selection limit.
     */
    private fun pickImage() {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    val compressPath = result?.get(0)?.D()
                    compressPath?.let {
                        val file = result?.get(0)?.h()
                        notifyImageCompressed(file)
                        callback?.onUploadSuccess(it)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    fun selectImage() {
        // The dialog is created once and reused across calls.
        if (dialog == null) {
            dialog = CommonDg()
        }
        dialog?.apply {
            // Shown only when isVisible(), j0() and d0() are all false; the click listener is replaced on
            // every call either way.
            if (!isVisible() && !j0() && !d0()) {
                show(this@ImgUpUtil.activity.supportFragmentManager, "commonDialogFragment")
            }
            setClickListener(object : CommonDg.ClickListener {
                // Each button dismisses the dialog after launching its picker: up opens the
                // camera, down opens the gallery, bottom only closes.
                override fun onUpClick() {
                    pickImage()
                    dismiss()
                }

                override fun onDownClick() {
                    pickImageWithGlide()
                    dismiss()
                }

                override fun onBottomClick() {
                    dismiss()
                }

            })

        }
    }

    fun uploadImage(
        file: File,
        netService: NetService,
        lifecycleTransformer: LifecycleTransformer<Any>
    ) {
        val userBean = UserUtil.getInstance().userBean
        val filePath = file.absolutePath
        val params = HashMap<String, Any>()
        // An empty string is sent when no platform info has been stored.
        val platformInfo = SpUtils.getString(
            "PlatformInfo",
            ""
        )
        params["platforminfo"] = platformInfo
        params["token"] = userBean.token
        params["type"] = "2"
        // The file part is added to the map returned here, after the plain fields are processed.
        val map = ConstructDataUtil.constructData(params)
        if (!TextUtils.isEmpty(filePath)) {
            val sourceFile = File(filePath)
            val fileBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                sourceFile
            )
            // The key embeds quotes so that a header built as name="<key>" for "photo.jpg" reads
            // name="file"; filename="photo.jpg".
            map["file\"; filename=\"" + file.name] = fileBody
        }
        netService.uploadPhotoParts(map)
            .compose(lifecycleTransformer)
            .subscribe(object : BaseObserver<Any>() {
                // On a response, the path is posted on the "uploadHeader" event tag before
                // onUploadStart is called.
                public override fun onNext(any: Any) {
                    EventBus.getDefault().post(file.absolutePath, "uploadHeader")
                    callback?.onUploadStart()
                }

                public override fun onError(t: Throwable) {
                    // The base observer handles the error first; the callback is then told the
                    // upload failed.
                    super.onError(t)
                    callback?.onUploadFailed()
                }

            })
    }
}
