// Stand-in for the luban library's OnRenameListener: names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
