/*
 * Binds the shop detail screen's six view fields and routes clicks on three more views to its
 * click method. bind finds each required view by id in the source, casts it to the field's type
 * and stores it on the target, then puts a debouncing listener on the back, category and share
 * views. unbind clears the six fields again, so bind must run before the fields are used.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.view.ah.AutoHeightGridView;

import com.flyco.tablayout.CommonTabLayout;

public class Activity_ShopDetail$$ViewBinder<T extends Activity_ShopDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails with it if the view is not of the field's type, so a layout mismatch surfaces here
        // at bind time.
        target.img_ShopHead = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.img_ShopHead, "field 'img_ShopHead'"),
                R.id.img_ShopHead, "field 'img_ShopHead'");
        target.tv_Notice = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_Notice, "field 'tv_Notice'"),
                R.id.tv_Notice, "field 'tv_Notice'");
        target.tv_Name = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_Name, "field 'tv_Name'"),
                R.id.tv_Name, "field 'tv_Name'");
        // The field name differs from the id here: the auto_play view lands in mAutoPlay.
        target.mAutoPlay = (CorpListAutoPlayView) finder.castView((View) finder.findRequiredView(
                source, R.id.auto_play, "field 'mAutoPlay'"),
                R.id.auto_play, "field 'mAutoPlay'");
        target.stlTitle = (CommonTabLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.stlTitle, "field 'stlTitle'"),
                R.id.stlTitle, "field 'stlTitle'");
        target.mrv_Goods = (AutoHeightGridView) finder.castView((View) finder.findRequiredView(
                source, R.id.mrv_Goods, "field 'mrv_Goods'"),
                R.id.mrv_Goods, "field 'mrv_Goods'");


        // These three views only get listeners and are never stored; all three share one click
        // method, which tells them apart by view id.
        View frag_Back = finder.findRequiredView(source, R.id.frag_Back, "method 'click'");
        frag_Back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        View frag_FenLei = finder.findRequiredView(source, R.id.frag_FenLei, "method 'click'");
        frag_FenLei.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        View tv_Share = finder.findRequiredView(source, R.id.tv_Share, "method 'click'");
        tv_Share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on their
        // views.
        target.img_ShopHead = null;
        target.tv_Notice = null;
        target.tv_Name = null;
        target.mAutoPlay = null;
        target.stlTitle = null;
        target.mrv_Goods = null;
    }
}
