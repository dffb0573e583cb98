/*
 * Plain ViewPager subclass; both constructors call an initView hook that is empty, so it behaves
 * exactly like ViewPager.
 */
package cn.soldemex.af.demo.view.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScaleViewPager extends ViewPager {
    public ScaleViewPager( Context context ) {
        super( context );
        initView();
    }

    public ScaleViewPager( Context context , AttributeSet attrs ) {
        super( context , attrs );
        initView();
    }

    private void initView() {

    }
}
