/*
 * Builds a standalone block of views listing education items. The constructor inflates
 * fragment_eduone, connects a RecyclerView that does not scroll vertically to an
 * Adapter_EducationInfo backed by the caller's list, and registers this object as the click
 * handler. Tapping an item opens Activity_ArticleH5 with that item's edu_id. Tapping the label or
 * the More row opens Activity_MoreEducation with the stored type and title. setData replaces the
 * contents of the shared list in place and refreshes the adapter.
 */
package cn.soldemex.af.demo.fragment.education;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.education.Activity_ArticleH5;
import cn.soldemex.af.demo.activity.education.Activity_MoreEducation;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationInfo;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduListItem;
import cn.soldemex.af.demo.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class View_Education implements OnRItemClick, View.OnClickListener {
    protected View view;
    protected TextView tvTitle;
    protected LinearLayout lin_More;
    protected MyRecyclerView myRecyclerView;
    protected String title;
    protected Context context;
    protected List<Entity_EduListItem> entityDongTais;
    protected Adapter_EducationInfo adapterEducationInfo;
    private String type;

    public View_Education(Context context, String title, List<Entity_EduListItem> entityDongTais,String type) {
        this.title = title;
        this.context = context;
        this.entityDongTais = entityDongTais;
        this.type=type;
        initData();
    }

    private void initData() {
        // Inflated with a null parent, so the root element's layout params are not applied; the
        // caller attaches the result of getView() itself.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_eduone, null);
        if (view != null) {
            myRecyclerView = (MyRecyclerView) view.findViewById(R.id.mrv_EducationInfo);
            tvTitle = (TextView) view.findViewById(R.id.tv_More);
            lin_More = (LinearLayout) view.findViewById(R.id.lin_More);
            // Vertical scrolling is switched off, so the list never handles vertical scroll
            // gestures itself.
            myRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A null list is replaced by an empty one, so the adapter and the clear() in setData
            // have a list to work on.
            if (entityDongTais == null) {
                entityDongTais = new ArrayList<>();
            }
            adapterEducationInfo = new Adapter_EducationInfo(context, entityDongTais);
            myRecyclerView.setAdapter(adapterEducationInfo);
            // The label text is fixed. The passed title only decides whether it is set, and is
            // otherwise forwarded to Activity_MoreEducation.
            if (title != null) {
                tvTitle.setText("更多教育");
            }
            adapterEducationInfo.setRClick(this);
            tvTitle.setOnClickListener(this);
            lin_More.setOnClickListener(this);
        }
    }

    public void setData(List<Entity_EduListItem> lists) {
        // Clears and refills the list object handed to the adapter instead of swapping it, so
        // notifyDataSetChanged sees the new rows. Passing null leaves the list empty.
        entityDongTais.clear();
        if (lists != null) {
            entityDongTais.addAll(lists);
        }
        adapterEducationInfo.notifyDataSetChanged();
    }

    public View getView() {
        return view;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {

       // position indexes the adapter's items; Activity_ArticleH5 receives that item's edu_id.
       Entity_EduListItem entityEduListItem= adapterEducationInfo.getItem(position);
        Activity_ArticleH5.open(context,entityEduListItem.getEdu_id());
    }

    @Override
    public void onClick(View v) {
        Activity_MoreEducation.open(context,type,title);
    }
}
