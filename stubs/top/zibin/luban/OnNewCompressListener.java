// Stand-in for the luban library's OnNewCompressListener: start, and per source the file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
