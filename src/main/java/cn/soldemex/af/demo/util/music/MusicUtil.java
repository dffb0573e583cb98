/*
 * Links a RecyclerView list of audio items to the shared PlayService from AppCache, and keeps the
 * adapter's highlighted row and playing flag in step with the service. A click either toggles play
 * and pause on the current row or starts a new position. When the service has no list or one that
 * is too short, the adapter's list is loaded into it first. The service reports player events back
 * through this listener; change and stop events find the row whose id matches the audio id and set
 * that row's state. When the service already has a list, the constructor builds a fresh adapter
 * from it, replacing the one passed in.
 */
package cn.soldemex.af.demo.util.music;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationMusic;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;
import cn.soldemex.af.demo.util.MLog;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.model.audio;
import com.cyretro.musicdemo.service.OnPlayerEventListener;
import com.cyretro.musicdemo.service.PlayService;

import java.lang.ref.WeakReference;
import java.util.List;

public class MusicUtil implements OnPlayerEventListener, OnRItemClick {
    protected PlayService playService;
    protected Adapter_EducationMusic adapterEducationMusic;
    protected RecyclerView recyclerView;
    /**
     * Held weakly, so this object does not by itself keep the context from being collected, and
     * weakReference.get() may later return null.
     */
    protected WeakReference<Context> weakReference;

    public MusicUtil(Context context, Adapter_EducationMusic adapter, RecyclerView recyclerView) {
        weakReference = new WeakReference<>(context);
        this.adapterEducationMusic = adapter;
        this.recyclerView = recyclerView;
        initPlayServiceData();
    }
    /**
     * The case is chosen by comparing the position with the adapter's play index. Same row and
     * playing means pause and clear the flag; same row and paused means playPause resumes and sets
     * the flag; any other row is played and marked. For example, with row 2 playing, clicking 2
     * pauses it, and clicking 4 plays row 4.
     */
    public void OnRItemClick(int position) {
        if (playService == null || adapterEducationMusic == null || adapterEducationMusic.getItemCount() <= 0) {
            return;
        }
        int playIndex = adapterEducationMusic.getPlayIndex();
        boolean isPlaying = adapterEducationMusic.isPlaying();
        if (position == playIndex && isPlaying) {
            playPauseMusic();
            adapterEducationMusic.setIndex(position, false);
        } else if (position == playIndex && !isPlaying) {
            playService.playPause();
            adapterEducationMusic.setIndex(position, true);
        } else if (position != playIndex) {
            // When the service already holds a list longer than position, it plays that index of
            // its own list; otherwise the adapter's list is pushed in first. For example, a
            // service list of size 3 and position 5 goes to playMusic.
            if (playService != null && playService.getmMusicList() != null && playService.getmMusicList().size() > position) {
                playService.play(position);
            } else {
                playMusic(adapterEducationMusic.getList(), position);
            }
            adapterEducationMusic.setIndex(position, true);
        }
    }
    /**
     * The service is fetched lazily; if AppCache still returns null, later calls try again.
     */
    private void initService() {
        if (playService == null) {
            playService = AppCache.getPlayService();
            addPlayListener();
        }
    }
    public void addPlayListener(){
        if (playService != null) {
            playService.setOnPlayEventListener(this);
        }
    }
    public void initPlayServiceData() {
        initService();
        if (playService != null && playService.getmMusicList() != null) {
            List list = playService.getmMusicList();
            // This replaces the constructor's adapter and sets it on the recycler view, so the
            // adapter passed in stays only when the service or its list is null.
            adapterEducationMusic = new Adapter_EducationMusic(weakReference.get(),list);
            adapterEducationMusic.setRClick(this);
            recyclerView.setAdapter(adapterEducationMusic);
        }
    }
    protected void playMusic(List<Entity_Video> list, int position) {
        initService();

        if (playService == null || list == null || list.size() <= 0) {
            return;
        }
        // Replacing the service list before play makes position index into the adapter's list.
        playService.setPlayList(list);
        playService.play(position);
    }

    protected void playPauseMusic() {
        if (playService != null) {
            playService.playPause();
        }
    }

    @Override
    public void onChange(audio music) {
         MLog.d("aaaaa", "onChange");
        // Marks the row of the newly current audio as playing.
        setPlayStatus(music.getId(),true);
    }

    @Override
    public void onPlayerStart() {
        MLog.d("aaaaa", "onPlayerStart");
    }

    @Override
    public void onPlayerPause() {
        MLog.d("aaaaa", "onPlayerPause");
    }

    @Override
    public void onPublish(long progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onTimer(long remain) {
        MLog.d("aaaaa", "onTimer="+remain);

    }

    @Override
    public void onMusicListUpdate() {
        MLog.d("aaaaa", "onMusicListUpdate");

    }

    @Override
    public void Totaltime(long ms) {

    }

    @Override
    public void onStopOneAudio(audio music) {
        MLog.d("aaaaa", "onStopOneAudio");
        setPlayStatus(music.getId(),false);
    }
    /**
     * 设置音乐播放状态。
     *
     * @param status
     */
    private void setPlayStatus(String id, boolean status) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        //判断播放服务不为空，列表数据不为空
        if (playService != null && adapterEducationMusic.getList() != null) {
            List<Entity_Video> list = adapterEducationMusic.getList();
            // The search compares each item's v_id as a string, so v_id 7 matches id "7". With no
            // match position stays -1, which musicStatusChange ignores.
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (("" + list.get(i).getV_id()).equals(id)) {
                    position = i;
                    break;
                }
            }
            musicStatusChange(position, status);
        }
    }
    /**
     * 根据音乐的播放状态更新列表
     *
     * @param status
     */
    private void musicStatusChange(int position, boolean status) {
        if (position > -1 && adapterEducationMusic != null) {
            adapterEducationMusic.setIndex(position,status);
        }
    }
    /**
     * Copies the service's current position and playing state into the adapter, then registers
     * this object again as the service's event listener.
     */
    public void initMusicStatus() {
        if (playService != null && adapterEducationMusic!= null) {
            int index = playService.getPlayingPosition();
            boolean status = playService.isPlaying();
            adapterEducationMusic.setIndex(index,status);
        }
        addPlayListener();
    }

    /**
     * The adapter's click callback delegates to the position-only overload.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int i) {
        OnRItemClick(i);
    }

}
