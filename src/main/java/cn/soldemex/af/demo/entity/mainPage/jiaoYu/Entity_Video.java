/*
 * A video or audio item that serves lists and, by extending the audio model, can be handed to
 * playback code as is. The overrides map its own fields onto the audio getters, so no separate
 * audio object is built.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import com.cyretro.musicdemo.model.audio;

import java.io.Serializable;

/**
 * 视频/音频：视频列表、教育首页推荐视频，也作为播放服务的音频
 */
public class Entity_Video extends audio implements Serializable {
    protected int v_id;
    protected String title;
    protected String image;
    protected String intro;
    protected String url;
    protected String video_share;
    protected int views;
    protected String create_time;
    protected String duration;

    public int getV_id() {
        return v_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_share() {
        return video_share;
    }

    public int getViews() {
        return views;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDuration() {
        return duration;
    }

    // 播放服务按 audio 读取
    @Override
    public String getId() {
        // Converts the int id by string concatenation, e.g. v_id 42 becomes "42".
        return "" + v_id;
    }

    @Override
    public String getAudioUrl() {
        return url;
    }

    @Override
    public String getAudioName() {
        // title also backs the curriculum name and alias, so changing the title changes all three.
        return title;
    }

    @Override
    public String getCurriculumName() {
        return title;
    }

    @Override
    public String getArticle() {
        return intro;
    }

    @Override
    public String getAudioTime() {
        return duration;
    }

    @Override
    public int getFree() {
        // Returns the constant 1 for every item, whatever its fields hold.
        return 1;
    }

    @Override
    public String getAudioAlias() {
        return title;
    }
}
