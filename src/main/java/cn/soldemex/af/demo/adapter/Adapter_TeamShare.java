/*
 * Lists team share posts with an image, author, city, like count, content and view count, and
 * handles two kinds of tap. The like area or the checkbox sends a like request for the post, and
 * the picture opens a fullscreen photo dialog. Each clickable view carries its Entity_TeamShare as
 * the click tag, which onClick reads back. Likes go through a lazily created Control_TeamShareZan
 * that reports back to this adapter; on success it posts two EventBus update events, and
 * updateByTeamShareId applies returned like data to the matching row.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_TeamShareZan;
import cn.soldemex.af.demo.dialog.Dialog_TeamSharePhoto;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShare;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShareZan;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Adapter_TeamShare extends BaseRecycleAdapter<Entity_TeamShare> implements
        CommController.CommReqListener<Entity_TeamShareZan> {
    /**
     * Created on the first like request and reused afterwards, with this adapter as its result
     * listener.
     */
    protected Control_TeamShareZan controlTeamShareZan;

    public Adapter_TeamShare(Context mContext, List<Entity_TeamShare> data) {
        super(mContext, data);
    }

    @Override
    protected int getItemVieRes(int position) {
        return R.layout.adapter_teamshare_item;
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_TeamShare data,
                                RViewHold viewHolder) {

        viewHolder.setImageViewUrl(R.id.img_Pic, data.getShare_image_thumb())
                .setImageViewUrl(R.id.iv_head, data.getHead())
                .setText(R.id.tv_Name, data.getName())
                .setText(R.id.tv_Addr, data.getCity())
                .setText(R.id.tv_ZanNum, "" + data.getPraise_count())

                .setText(R.id.tv_Content, data.getContent())
                .setText(R.id.tv_Views, "浏览数：" + data.getViews() + "次")
                .setCheckBoxChecked(R.id.cb_Zan, ("1".equals(data.getHas_praise())));
        // The row index is written onto the entity itself before the entity is attached as the
        // click tag.
        _list.get(position).setParentPosition(position);
        viewHolder.setViewOnlickEvent(R.id.img_Pic, _list.get(position), this);
        viewHolder.setViewOnlickEvent(R.id.lin_Zan, _list.get(position), this);
        viewHolder.setViewOnlickEvent(R.id.cb_Zan, _list.get(position), this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Object tag = v.getTag();
        switch (v.getId()) {
            case R.id.lin_Zan:
            case R.id.cb_Zan:
                if (v.getId() == R.id.cb_Zan) {
                    CheckBox cb_temp = (CheckBox) v;
                    // The tap has already toggled the checkbox, so toggling it back leaves the
                    // shown state unchanged until new data arrives through updateByTeamShareId.
                    cb_temp.setChecked(!cb_temp.isChecked());
                }
                if (tag != null && tag instanceof Entity_TeamShare) {
                    String team_share_id = ((Entity_TeamShare) tag).getTeam_share_id();
                    addZan(team_share_id);
                }
                break;
            case R.id.img_Pic://全屏图片显示
                if (tag != null && tag instanceof Entity_TeamShare) {
                    Entity_TeamShare item = (Entity_TeamShare) tag;
                    Dialog_TeamSharePhoto photo = new Dialog_TeamSharePhoto(getContext(),
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, item);
                    photo.show();
                }
                break;
        }
    }

    public void addZan(String team_share_id) {
        // An empty or null id sends no request.
        if (!TextUtils.isEmpty(team_share_id)) {
            if (controlTeamShareZan == null) {
                controlTeamShareZan = new Control_TeamShareZan(this);
            }
            controlTeamShareZan.load(team_share_id);
        }
    }

    @Override
    public void onReqSuccess(int tag, Entity_TeamShareZan zanData) {
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamDetail));
        // The second event carries the returned like data; the first has no payload.
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamShareZan, zanData));

    }

    @Override
    public void onReqFailure(int tag, RestError error) {
        VolleyUtils.toastError(getContext(), error);
    }

    /**
     * 根据获得的赞设置数据
     */
    public void updateByTeamShareId(Entity_TeamShareZan zanData) {
        // Returns without any change when the list, the data or its id is missing.
        if (_list == null || zanData == null || TextUtils.isEmpty(zanData.getTeam_share_id())) {
            return;
        }
        String team_share_id = zanData.getTeam_share_id();
        for (int i = 0; i < _list.size(); i++) {
            // Only the first row with a matching id is updated and redrawn. For example, if row 4
            // matches, rows 0–3 are compared first and the loop stops after notifyItemChanged(4).
            if (team_share_id.equals(_list.get(i).getTeam_share_id())) {
                _list.get(i)
                        .setHas_praise(zanData.getHas_praise());
                _list.get(i).setPraise_count(
                        zanData.getPraise_count());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
