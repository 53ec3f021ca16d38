// Stand-in for PictureSelector 2.x com.luck.picture.lib.entity.LocalMedia: one picked picture, its
// path and, when it was compressed, the compressed file's path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private boolean compressed;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
