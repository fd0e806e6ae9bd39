// Stand-in for the PictureSelector library's LocalMedia: D() the picked file's path, h() the compressed
// file when there is one, else the picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String path, compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String D() {
        return path;
    }

    public String h() {
        return compressPath != null ? compressPath : path;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", compressPath=" + compressPath + "}";
    }
}
