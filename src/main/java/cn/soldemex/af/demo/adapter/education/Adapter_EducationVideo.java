/*
 * Renders video entries in a recycler list, setting a cover image, title, creation time and view
 * count per row and hiding the divider under the last row.
 */
package cn.soldemex.af.demo.adapter.education;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;

import java.util.List;

public class Adapter_EducationVideo extends BaseRecycleAdapter<Entity_Video> {

    public Adapter_EducationVideo(Context context, List<Entity_Video> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Video data, RViewHold hold) {
        // For a list of one item, position 0 equals size minus one, so its only row has no
        // divider.
        hold.setViewVisbleByGone(R.id.bottomLine,position != _list.size()-1);
        hold.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_Name, data.getTitle())
                .setText(R.id.tv_Time, data.getCreate_time())
                .setText(R.id.tv_ViewNum, data.getViews()+"");
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_educationvideo;
    }
}
