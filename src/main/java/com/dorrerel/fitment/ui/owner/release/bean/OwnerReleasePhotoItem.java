package com.dorrerel.fitment.ui.owner.release.bean;

/**
 * Tile of the release photo list: type 10 is the add tile, type 20 a picked photo with its path.
 */
public class OwnerReleasePhotoItem {
    private int type;
    private String path;

    public OwnerReleasePhotoItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
