/*
 * Shows a list of audio items in a RecyclerView and hands list setup and playback to MusicUtil,
 * which is given the activity, the adapter field and the RecyclerView. Item taps are forwarded to
 * MusicUtil by position, and initMusicStatus runs after setup and again each time the screen
 * resumes.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationMusic;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.music.MusicUtil;

/**
 * 音乐专区
 *
 */
public class Activity_MusicList extends BaseActivity implements OnRItemClick {
    @Bind(R.id.rv_MusicList)
    public RecyclerView rv_MusicList;
    protected Adapter_EducationMusic adapterEducationMusic;
    protected MusicUtil musicUtil;

    /**
     * Only sets the Breathe transition and starts the screen; no extras are passed.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_MusicList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        setTitle("音频专区");

        rv_MusicList.setLayoutManager(new LinearLayoutManager(this));
        // 关闭条目刷新时的变化动画
        ((SimpleItemAnimator) rv_MusicList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Needs rv_MusicList already bound, which is why ButterKnife.bind runs earlier in this
        // method.
        musicUtil = new MusicUtil(this, adapterEducationMusic, rv_MusicList);
        if (musicUtil != null) {
            musicUtil.initMusicStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the status setup each time the screen comes back to the front.
        if (musicUtil != null) {
            musicUtil.initMusicStatus();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_musiclist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        ButterKnife.unbind(this);
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // Only the position is forwarded; the adapter and view arguments are not used.
        if (musicUtil != null) {
            musicUtil.OnRItemClick(position);
        }
    }
}
