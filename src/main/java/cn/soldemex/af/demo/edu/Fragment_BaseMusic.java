/*
 * Abstract base fragment that takes the shared PlayService from AppCache when its data is
 * initialised and gives subclasses playMusic and playPauseMusic to drive it. Every
 * OnPlayerEventListener callback is empty, so subclasses override only the ones they need.
 */
package cn.soldemex.af.demo.edu;

import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.model.audio;
import com.cyretro.musicdemo.service.OnPlayerEventListener;
import com.cyretro.musicdemo.service.PlayService;

import java.util.List;

public abstract class Fragment_BaseMusic extends BaseFragment implements OnPlayerEventListener {
    protected PlayService playService;
    protected List<Entity_Video> playList;

    @Override
    protected void initData() {
        super.initData();
        initPlayservice();
    }

    @Override
    public void Totaltime(long mDuration) {

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onPublish(final long progress) {

    }

    @Override
    public void onChange(audio music) {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onStopOneAudio(audio a) {
    }

    @Override
    public void onMusicListUpdate() {
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * Only fetches the service and does not register this fragment as its listener.
     */
    protected void initPlayservice() {
        if (playService == null) {
            playService = AppCache.getPlayService();
        }
    }

    /**
     * The listener is set only when this call is the one that fetches the service; if
     * initPlayservice already found it, no listener is registered here. A null or empty list, or a
     * missing service, plays nothing, and position is passed to play unchecked.
     */
    protected void playMusic(List<Entity_Video> videoList, int position) {
        if (playService == null) {
            playService = AppCache.getPlayService();
            if (playService != null) {
                playService.setOnPlayEventListener(this);
            }
        }
        if (playService != null && videoList != null && videoList.size() > 0) {
            playList = videoList;
            playService.setPlayList(videoList);
            playService.play(position);
        }
    }

    /**
     * Does nothing when no service has been obtained.
     */
    protected void playPauseMusic() {
        if (playService != null) {
            playService.playPause();
        }
    }

}
