/*
 * Maps a touch on the scaled image back to source-image pixels and fires the listener of the first
 * registered rectangle that contains the lift point. Regions are given in source pixels, so
 * setSrcSize must be called with the source size before any region can match.
 */
package cn.soldemex.af.demo.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带热区的图片：热区按原图尺寸（setSrcSize）给出，随控件大小缩放，点中热区回调其点击事件
 */
public class HotImageView extends ImageView {
    private int srcW;
    private int srcH;
    /**
     * regions and listeners are parallel lists: entry i of one belongs to entry i of the other,
     * and addRegion keeps this by adding to both.
     */
    private List<Rect> regions = new ArrayList<Rect>();
    private List<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();

    public HotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcSize(int w, int h) {
        this.srcW = w;
        this.srcH = h;
    }

    public void addRegion(Rect region, View.OnClickListener l) {
        regions.add(region);
        listeners.add(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Scales the view coordinate to source pixels, e.g. srcW 1080 on a 540-wide view turns
            // x 100 into 200.
            int x = (int) (event.getX() * srcW / getWidth());
            int y = (int) (event.getY() * srcH / getHeight());
            // Regions are tested in insertion order and the loop stops at the first hit, so where
            // regions overlap the earlier one wins.
            for (int i = 0; i < regions.size(); i++) {
                if (regions.get(i).contains(x, y)) {
                    listeners.get(i).onClick(this);
                    break;
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what lets the view receive the
        // later ACTION_UP.
        return true;
    }
}
