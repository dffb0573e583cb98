/*
 * Renders education list items in a recycler list: each row gets a background image, title,
 * description, time, view count and praise count, with a divider under every row but the last.
 */
package cn.soldemex.af.demo.adapter.education;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduListItem;

import java.util.List;

public class Adapter_EducationInfo extends BaseRecycleAdapter<Entity_EduListItem> {

    public Adapter_EducationInfo(Context context, List<Entity_EduListItem> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_EduListItem data, RViewHold hold) {
        hold.setViewVisbleByGone(R.id.bottomLine,position != _list.size()-1);
        hold.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_Name, data.getTitle())
                .setText(R.id.tv_Desc, data.getDesc())
                .setText(R.id.tv_Time, data.getCreate_time())
                .setText(R.id.tv_Views, data.getViews()+"")
                .setText(R.id.tv_ZanNum, data.getPraise_num()+"");
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_educationinfo;
    }
}
