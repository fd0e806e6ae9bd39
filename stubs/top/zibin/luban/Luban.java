// Stand-in for the luban library's Luban: scales each image down (android.graphics) into the file the
// rename listener names, in the cache's luban_disk_cache folder; files at most ignoreBy KB, or that the
// filter turns down, come back as they are. Runs on the calling thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreBy = 100;
        private OnRenameListener renameListener;
        private CompressionPredicate predicate;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<?> list) {
            sources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int ignoreBy) {
            this.ignoreBy = ignoreBy;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            listener.onStart();
            for (Object item : sources) {
                String source = String.valueOf(item);
                String path = item instanceof Uri ? ((Uri) item).getPath() : item instanceof File ? ((File) item).getPath() : source;
                try {
                    File file = new File(path);
                    if ((predicate != null && !predicate.apply(path)) || file.length() <= ignoreBy * 1024L) {
                        listener.onSuccess(source, file);
                    } else {
                        listener.onSuccess(source, compress(file));
                    }
                } catch (Exception e) {
                    listener.onError(source, e);
                }
            }
        }

        private File compress(File file) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(file.getPath()) : System.currentTimeMillis() + ".jpg";
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
