/*
 * Compresses images picked in the picture selector using Luban and reports each result back
 * through the selector's key-value callback. onStartCompress queues all source Uris into one Luban
 * job and renames outputs with a CMP_ prefix. It also filters which paths are compressed, and maps
 * every success or error to a callback keyed by the original source.
 */
package com.lantabex.vot.ut;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) tells Luban to leave files under its 100 KB threshold uncompressed.
        Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        int indexOf = filePath.lastIndexOf(".");
                        // Keeps the source extension, so "photo.png" becomes a generated CMP_ name
                        // plus ".png"; when the path has no dot at all, ".jpg" is used.
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Java groups this as (n && !g) || !m, because && binds tighter than ||. A
                        // true result lets Luban compress the path.
                        return PictureMimeType.n(path)
                                && !PictureMimeType.g(path)
                                || !PictureMimeType.m(path);
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            // Success reports the source together with the absolute path of the
                            // compressed file.
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // Errors report the source with a null path, so the caller can see
                            // which source produced no compressed output.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }

}
