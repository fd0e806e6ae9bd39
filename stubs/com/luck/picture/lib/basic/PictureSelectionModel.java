// Stand-in for the PictureSelector library's PictureSelectionModel. The gallery is a real AlertDialog
// showing the images of the device's Pictures folder (newest first) through the image engine; a tap
// picks or unpicks an image (up to the maximum), OK returns the picks. The camera, which a stand-in
// lacks, returns the newest image there. Results go through the compress engine before the listener.
package com.luck.picture.lib.basic;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectionModel {
    private final Context context;
    private final boolean camera;
    private int maxSelectNum = 1;
    private CompressFileEngine compressEngine;
    private ImageEngine imageEngine;

    PictureSelectionModel(Context context, boolean camera) {
        this.context = context;
        this.camera = camera;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File[] found = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && PictureMimeType.n(f.getName()));
        List<File> files = new ArrayList<>(found != null ? Arrays.asList(found) : new ArrayList<>());
        files.sort((x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        if (camera) {
            if (files.isEmpty()) listener.onCancel();
            else deliver(files.subList(0, 1), listener);
            return;
        }
        List<File> chosen = new ArrayList<>();
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        ArrayAdapter<File> adapter = new ArrayAdapter<File>(context, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = files.get(position).getAbsolutePath();
                if (imageEngine != null) imageEngine.loadGridImage(context, path, view);
                view.setAlpha(chosen.contains(files.get(position)) ? 1f : 0.5f);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (!chosen.remove(files.get(position)) && chosen.size() < maxSelectNum) chosen.add(files.get(position));
            adapter.notifyDataSetChanged();
        });
        new AlertDialog.Builder(context).setView(grid)
                .setPositiveButton("確定", (d, w) -> {
                    if (chosen.isEmpty()) listener.onCancel();
                    else deliver(chosen, listener);
                })
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }

    private void deliver(List<File> files, OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            result.add(new LocalMedia(file.getAbsolutePath()));
            uris.add(Uri.fromFile(file));
        }
        if (compressEngine == null) {
            listener.onResult(result);
            return;
        }
        int[] left = {uris.size()};
        compressEngine.onStartCompress(context, uris, (src, resultPath) -> {
            int i = uris.indexOf(Uri.parse(src));
            if (i >= 0) result.get(i).compressPath = resultPath;
            if (--left[0] == 0) listener.onResult(result);
        });
    }
}
