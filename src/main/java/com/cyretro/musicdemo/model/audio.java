/*
 * Abstract description of one playable audio item, exposing its id, URL, names, article text,
 * duration string, free flag and alias.
 */
package com.cyretro.musicdemo.model;

public  abstract   class audio {

    public   abstract String getId();
    public   abstract String getAudioUrl();
    public   abstract String getAudioName();
    public    abstract String getCurriculumName();
    public    abstract  String getArticle();
    public    abstract String getAudioTime();
    public   abstract int getFree();
    public   abstract String getAudioAlias();
}
