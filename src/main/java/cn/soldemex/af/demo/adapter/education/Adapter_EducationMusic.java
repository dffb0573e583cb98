/*
 * Lists audio items in a recycler list and marks the one currently playing. The owner calls
 * setIndex with the tapped row and the play state. That stores both values and redraws every row.
 * Each bind compares its position with the stored index to choose the play icon's selected state
 * and the row background. A play service reference is fetched from the app cache at construction,
 * and again on each setIndex call while it is still null.
 */
package cn.soldemex.af.demo.adapter.education;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.service.PlayService;

import java.util.List;

public class Adapter_EducationMusic extends BaseRecycleAdapter<Entity_Video> {


    /**
     * -1 means no row is chosen, so no position matches and every row draws as not playing.
     */
    protected int playIndex = -1;//点击的索引
    protected boolean isPlaying;//记录播放状态
    protected PlayService playService;

    public Adapter_EducationMusic(Context context, List<Entity_Video> _list) {
        super(context, _list);
        initPlayService();
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Video data, RViewHold hold) {
        hold.setImageViewUrl(R.id.img_MusicBg, data.getImage())
                .setText(R.id.tv_Name, data.getTitle())
                .setText(R.id.tv_Title, data.getTitle())
                .setText(R.id.tv_Desc, data.getDuration()+"  "+data.getIntro());

        // A row draws as playing only when it is the chosen row and the state is playing; a chosen
        // but paused row looks like any other row.
        boolean playing = false;
        if (position == playIndex) {
            if (isPlaying) {//点中之后并且处于播放状态说明当前播放
                playing = true;
            } else {//点中之后并且处于暂停状态说明当前为选中之后的暂停
                playing = false;
            }
        }
        ImageView imageView = hold.getImageView(R.id.img_PlayStatus);
        // The selected state of the play status icon follows the playing flag, and the playing row
        // gets the color_F2F2F2 background instead of white.
        imageView.setSelected(playing);
        LinearLayout view = hold.getView(R.id.lin_MusicBg);
        view.setBackgroundResource(playing ? R.color.color_F2F2F2 : android.R.color.white);
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_educationmusic;
    }


    /**
     * 设置选中index
     *
     * @param nowPlaying 点击的行数
     * @param isPlaying  是否处于播放状态
     */
    public void setIndex(int nowPlaying, boolean isPlaying) {
        int beforIndex = this.playIndex;
        this.playIndex = nowPlaying;
        this.isPlaying = isPlaying;
        // Every row is rebound, not just the new index, so the previously chosen row also redraws
        // as not playing.
        notifyItemRangeChanged(0, _list.size());
        initPlayService();
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public boolean isPlaying() {
        return isPlaying;
    }


    /**
     * The service is looked up only while the field is null, so a null result from the cache is
     * tried again on the next call.
     */
    private void initPlayService() {
        if (playService == null) {
            playService = AppCache.getPlayService();
        }
    }
}
