/*
 * A dialog showing the dia_building layout that closes when its close image is tapped; the base
 * class routes that click to onClick.
 */
package cn.soldemex.af.demo.common;

import android.view.View;

import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;

/**
 * 敬请期待弹框
 */
public class BuildingDialog extends AfDialogFragment<Void> {

    @Override
    protected int getContentLayout() {
        return R.layout.dia_building;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        setOnClickListener(root.findViewById(R.id.iv_close));
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then runs the base handler, which does nothing.
        dismiss();
        super.onClick(v);
    }
}
