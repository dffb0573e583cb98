package com.umeng.socialize.shareboard;

/**
 * Stand-in for the share-board settings of Umeng's share SDK, which can't be had here. The
 * stand-in's board is a plain list dialog, so only the cancel button setting shows.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_CIRCULAR = 1;

    boolean cancelButtonVisible;

    public void setShareboardPostion(int position) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
