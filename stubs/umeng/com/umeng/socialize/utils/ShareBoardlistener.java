package com.umeng.socialize.utils;

/**
 * Stand-in for the share-board click callback of Umeng's share SDK, which can't be had here.
 * The app passes none, and the stand-in's board shares the chosen platform itself.
 */
public interface ShareBoardlistener {
}
