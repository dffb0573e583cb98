/*
 * Lists group members with a checkbox each, so that at most three can be picked for invitation.
 * Each bind stores the row position on the checkbox and the checkbox on the row layout, so a click
 * on either one reaches setCheckData with the same checkbox. setCheckData recounts the current
 * selections and refuses organizers (level "2") and a fourth pick; otherwise it toggles the
 * member's select flag. getSelectMember then joins the chosen member ids with commas.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupMember;
import cn.soldemex.af.util.ToastUtils;

import java.util.List;

public class Adapter_NewMember extends BaseRecycleAdapter<Entity_RunningGroupMember> {

	private int selectNum;//选中人数

	public Adapter_NewMember(Context context, List<Entity_RunningGroupMember> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_RunningGroupMember data, RViewHold vh) {
		// Each bind overwrites the member's id with its row position as a string.
		data.setId(position + "");
		LinearLayout linear = (LinearLayout) vh.getView(R.id.lin_Invite);
		CheckBox cb = vh.getCheckBox(R.id.cb_Invite);
		cb.setChecked(data.isSelect());
		// The tag is keyed by view id so that setCheckData can read the position back from the
		// checkbox.
		cb.setTag(R.id.cb_Invite, position);
		// The row layout carries its checkbox, so a tap anywhere on the row toggles the same box.
		linear.setTag(R.id.lin_Invite, cb);
		linear.setOnClickListener(this);
		cb.setOnClickListener(this);
		vh.setImageViewUrl(R.id.iv_head, data.getMember_head())
				.setText(R.id.tv_Name, data.getMember_name())
				.setText(R.id.tv_Steps, "今日步数:" + data.getSteps());
		String level = "";
		if ("2".equals(data.getLevel())) {
			level = "组织者";
		} else if ("1".equals(data.getLevel())) {
			level = "协助者";
		}
		vh.setText(R.id.tv_Level,level) ;
		vh.setViewVisbleByGone(R.id.img_Level, !"0".equals(data.getLevel()));
		// Each bind shows the stored selection, which starts as whether the level is "1".
		vh.setCheckBoxChecked(R.id.cb_Invite, data.isSelect());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lin_Invite:
				Object obj = v.getTag(R.id.lin_Invite);
				if (obj != null && obj instanceof CheckBox) {
					setCheckData((CheckBox) obj);
				}
				break;
			case R.id.cb_Invite:
				setCheckData((CheckBox) v);
				break;
		}
	}

	private void setCheckData(CheckBox v) {
		// Recounted from the list's flags on every click rather than kept as a running total.
		selectNum=checkSelect();
		Object o = v.getTag(R.id.cb_Invite);
		if (o != null && o instanceof Integer) {
			int pos = (int) o;
			Entity_RunningGroupMember m = _list.get(pos);
			if(!"2".equals(m.getLevel())){
				// Adding is allowed only while fewer than three are selected; with three, the box
				// is forced unchecked and a toast is shown. Unchecking is never limited.
				if(!m.isSelect()){
					if (selectNum < 3) {
						v.setChecked(!m.isSelect());
						m.setSelect(v.isChecked());
					} else {
						ToastUtils.showToast(context, "最多可邀请3人");
						v.setChecked(false);
					}
				}else{
					v.setChecked(!m.isSelect());
					m.setSelect(v.isChecked());

				}
			} else {
				// Organizers can never be checked, so the box is reset at once.
				v.setChecked(false);
				ToastUtils.showToast(context, "组织者不能任命为协助者");
			}
		}
	}

	/**
	 * Returns the selected member ids joined by commas; for example, ids 5 and 9 give "5,9". With
	 * no selection or an empty list, it returns an empty string.
	 */
	public String getSelectMember() {
		String member_id = "";
		if(_list != null && _list.size()>0){
			for(int i=0; i<_list.size(); i++){
				Entity_RunningGroupMember m =_list.get(i);
				if(m.isSelect()){
					member_id+=(m.getMember_id()+",");
				}
			}
			// Strips the trailing separator, and also any commas that the last id itself ends
			// with.
			while (member_id.endsWith(",")){
				member_id=member_id.substring(0,member_id.length()-1);
			}
		}
		return member_id;
	}

	private int checkSelect(){
		 int num=0;
		if(_list != null && _list.size()>0){
			for(int i=0; i<_list.size(); i++){
				Entity_RunningGroupMember m =_list.get(i);
				if(m.isSelect()){
					++num;
					// Counting stops at four, which is enough for the under-three check in
					// setCheckData.
					if(num >3) break;
				}
			}
		}
		return num;
	}


	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_newmember;
	}
}
