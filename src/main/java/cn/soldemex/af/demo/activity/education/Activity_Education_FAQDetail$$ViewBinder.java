/*
 * Copies views out of the screen's layout into the fields of an Activity_Education_FAQDetail and
 * clears them again. bind looks each view up by its id, casts it to the field's type and assigns
 * it. unbind sets the same eleven fields back to null, so it must follow bind, and the screen must
 * not touch those views afterwards.
 */
package cn.soldemex.af.demo.activity.education;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyCircleImageView;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.view.refresh.RefreshLayout;

/**
 * Generic over T, so the same binder serves Activity_Education_FAQDetail and any subclass of it;
 * every field it writes is public on that class.
 */
public class Activity_Education_FAQDetail$$ViewBinder<T extends Activity_Education_FAQDetail> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup. findRequiredView fails with the quoted
		// field name in its message when the layout lacks that id, and castView then fails the
		// same way if the view is not of the field's type.
		View view;
		view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
				target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.mrv_Answer, "field 'mrv_Answer'");
				target.mrv_Answer = (MyRecyclerView) finder.castView(view, R.id.mrv_Answer, "field 'mrv_Answer'");
		view = finder.findRequiredView(source, R.id.img_MyHead, "field 'img_MyHead'");
				target.img_MyHead = (MyCircleImageView) finder.castView(view, R.id.img_MyHead, "field 'img_MyHead'");
		view = finder.findRequiredView(source, R.id.tv_Name, "field 'tv_Name'");
				target.tv_Name = (TextView) finder.castView(view, R.id.tv_Name, "field 'tv_Name'");
		view = finder.findRequiredView(source, R.id.tv_Time, "field 'tv_Time'");
				target.tv_Time = (TextView) finder.castView(view, R.id.tv_Time, "field 'tv_Time'");
		view = finder.findRequiredView(source, R.id.tv_Title, "field 'tv_Title'");
				target.tv_Title = (TextView) finder.castView(view, R.id.tv_Title, "field 'tv_Title'");
		view = finder.findRequiredView(source, R.id.tv_ViewNum, "field 'tv_ViewNum'");
				target.tv_ViewNum = (TextView) finder.castView(view, R.id.tv_ViewNum, "field 'tv_ViewNum'");
		view = finder.findRequiredView(source, R.id.tv_ToAnswer, "field 'tv_ToAnswer'");
				target.tv_ToAnswer = (TextView) finder.castView(view, R.id.tv_ToAnswer, "field 'tv_ToAnswer'");
		view = finder.findRequiredView(source, R.id.lin_ToComment, "field 'lin_ToComment'");
				target.lin_ToComment = (LinearLayout) finder.castView(view, R.id.lin_ToComment, "field 'lin_ToComment'");
		view = finder.findRequiredView(source, R.id.edit_Answer, "field 'edit_Answer'");
				target.edit_Answer = (EditText) finder.castView(view, R.id.edit_Answer, "field 'edit_Answer'");
		view = finder.findRequiredView(source, R.id.tv_ToPublish, "field 'tv_ToPublish'");
				target.tv_ToPublish = (TextView) finder.castView(view, R.id.tv_ToPublish, "field 'tv_ToPublish'");
	}

	/**
	 * Nulls the fields in the same order bind filled them; the screen's network callbacks test
	 * mRefreshLayout for null to detect that this has run.
	 */
	@Override
	public void unbind(T target) {
		target.mRefreshLayout = null;
		target.mrv_Answer = null;
		target.img_MyHead = null;
		target.tv_Name = null;
		target.tv_Time = null;
		target.tv_Title = null;
		target.tv_ViewNum = null;
		target.tv_ToAnswer = null;
		target.lin_ToComment = null;
		target.edit_Answer = null;
		target.tv_ToPublish = null;
	}

}
