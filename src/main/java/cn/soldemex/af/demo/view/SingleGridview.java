/*
 * A horizontally scrolling strip that shows one adapter-supplied view per item in a LinearLayout
 * inflated from a layout resource, used like a single-row GridView. The constructor reads the
 * sizing attributes and calls viewInit, which inflates the content and finds the optional top and
 * bottom lines; onMeasure calls viewInit again to match the content height. Adapter changes reach
 * ViewNotify through a DataSetObserver that is registered by setAdapter or on attach and removed
 * on detach. ViewNotify reuses, adds or trims child views and tags each one with its position so
 * that onClick can report it, and onDraw paints a divider in each gap.
 */
package cn.soldemex.af.demo.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.util.MLog;

import java.util.List;

/**
 * 自适应水平的View 让ADAPTER来填充View 像GRIDVIEW使用adapter
 */
public class SingleGridview extends HorizontalScrollView implements
        View.OnClickListener {
    protected MyBaseAdpter adapter;
    protected View mView;
    protected LinearLayout m_SingGridContent;
    /**
     * Item width in pixels. It is 150 unless changed by the attribute, by the autoShowNum
     * calculation or by setItemWidth, and it is ignored when autoWidth is set.
     */
    protected float itemWidth = 150;
    protected int itemSpace = 0;
    /**
     * When positive, this is the number of items that should fill the screen width; it is used
     * only in the constructor to derive itemWidth.
     */
    protected int autoShowNum = 0;
    protected OnItemClick mEvent = null;
    protected int spaceColor;

    protected int spaceMargin;
    protected View topLine;
    protected View BottomLine;
    private boolean showLine;
    private boolean autoWidth;
    /**
     * Both change and invalidation rebuild the children. ViewNotify reads the adapter and the
     * content layout, and this observer is registered only once an adapter is set.
     */
    protected DataSetObserver AdapterObserver = new DataSetObserver() {
        public void onChanged() {
            super.onChanged();
            ViewNotify();
        }

        public void onInvalidated() {
            super.onInvalidated();
            ViewNotify();
        }
    };

    public SingleGridview(Context context) {
        this(context, null);
    }

    public SingleGridview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.SingleGridview, defStyle, 0);
            itemWidth = a.getDimension(3, 150);
            itemSpace = (int) a.getDimension(2, 0);
            autoShowNum = a.getInteger(0, 0);
            showLine = a.getBoolean(4, false);
            spaceColor = a.getColor(5, Color.parseColor("#ffffff"));
            spaceMargin = (int) a.getDimension(6, 0);
            autoWidth = a.getBoolean(1, false);
            // Example: a 1080-pixel screen with autoShowNum 4 and itemSpace 12 gives span 3 and
            // itemWidth (1080 - 36) / 4 = 261. The division is on ints, so any remainder is
            // dropped.
            if (autoShowNum > 0) {
                // This returns 0 when the context is not an Activity; itemWidth then keeps its
                // attribute value and only an error is logged.
                int w = GetDisplayInfo(getContext())[0];
                if (w != 0) {
                    int span = 0;
                    if (autoShowNum > 0) {
                        span = autoShowNum - 1;
                    } else {
                        span = autoShowNum;
                    }
                    itemWidth = (w - span * itemSpace) / autoShowNum;
                } else {
                    MLog.e("Get DisplayW Error");
                }
            }
            a.recycle();
        }
        // viewInit must run here because ViewNotify, which setAdapter triggers, needs
        // m_SingGridContent to exist.
        viewInit();
    }

    /**
     * 获取窗口信息
     */
    public static int[] GetDisplayInfo(Context context) {
        // Both entries stay 0 for a null or non-Activity context, so callers test for 0.
        int[] info = new int[2];
        if (context == null)
            return info;
        if (context instanceof Activity) {
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(metric);
            int widthPixels = metric.widthPixels;
            int heightPixels = metric.heightPixels;
            info[0] = widthPixels;
            info[1] = heightPixels;
        }
        return info;
    }

    private int mHeight;
    private int mWidth;
    private Paint linePaint;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are stored rather than the measured size; viewInit matches the
        // content height to mHeight unless it is 0.
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewInit();
    }

    /**
     * 设置item宽度
     */
    public SingleGridview setItemWidth(int width) {
        // The new width takes effect only if the adapter's notification reaches AdapterObserver,
        // whose ViewNotify pass rewrites every child's width. Without an adapter nothing is
        // rebuilt.
        this.itemWidth = width;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置间隔大小
     */
    public SingleGridview setItemSpace(int width) {
        this.itemSpace = width;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Safe to call repeatedly: the content is inflated and added only once, while every call
     * reapplies mHeight and the showLine visibility.
     */
    protected void viewInit() {
        this.setVerticalScrollBarEnabled(false);
        if (mView == null) {
            mView = (LayoutInflater.from(this.getContext()).inflate(
                    R.layout.layout_aflyframe_siglegridview, null));
            this.addView(mView);
        }
        // The params here come from addView, since the content was inflated without a parent.
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        if (params != null) {
            if (params.height != mHeight && mHeight != 0) {
                params.height = mHeight;
                mView.setLayoutParams(params);
            }
        }
        if (m_SingGridContent == null) {
            m_SingGridContent = (LinearLayout) mView
                    .findViewById(R.id.m_SingGridContent);
            topLine = mView.findViewById(R.id.m_SingGridTopLine);
            BottomLine = mView.findViewById(R.id.m_SingGridBottomLine);
        }
        // topLine BottomLine
        if (topLine != null) {
            int show = showLine ? View.VISIBLE : View.GONE;
            topLine.setVisibility(show);
            BottomLine.setVisibility(show);
        }
    }

    public int getCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    /**
     * This and the list helpers below pass the call to the adapter and do nothing when no adapter
     * is set, returning this for chaining.
     */
    public SingleGridview Add(Object value) {
        if (adapter != null) {
            adapter.addEntity(value);
        }
        return this;
    }

    public SingleGridview Remove(Object value) {
        if (adapter != null) {
            adapter.RemoveEntity(value);
        }
        return this;
    }

    public SingleGridview Clear() {
        if (adapter != null) {
            adapter.Clear();
        }
        return this;
    }

    public SingleGridview SetList(List list) {
        if (adapter != null) {
            adapter.setList(list);
        }
        return this;
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置adapter
     */
    public SingleGridview setAdapter(MyBaseAdpter adapter) {
        // A null adapter is ignored and the current one is kept. The old adapter's observer is
        // removed first so that it stops driving this strip, and ViewNotify then renders the new
        // data at once.
        if (adapter != null) {
            if (this.adapter != null && observerRegistered) {
                this.adapter.unregisterDataSetObserver(AdapterObserver);
                observerRegistered = false;
            }
            this.adapter = adapter;
            this.adapter.registerDataSetObserver(AdapterObserver);
            observerRegistered = true;
            ViewNotify();
        }
        return this;
    }

    /**
     * Records whether AdapterObserver is registered on the current adapter, so that attach, detach
     * and setAdapter do not register it twice or unregister it when it is absent.
     */
    private boolean observerRegistered;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On re-attach the observer is registered again and the strip is refreshed, because
        // changes made while detached were not observed.
        if (adapter != null && !observerRegistered) {
            adapter.registerDataSetObserver(AdapterObserver);
            observerRegistered = true;
            ViewNotify();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(AdapterObserver);
            observerRegistered = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawDiver(canvas);
    }

    public void DrawDiver(Canvas canvas) {
        // A zero gap draws nothing; itemSpace also serves as the stroke width.
        if (itemSpace == 0) {
            return;
        }
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
        }
        linePaint.setStrokeWidth(itemSpace);
        linePaint.setColor(spaceColor);
        for (int i = 1; i < getCount(); i++) {
            float startX = (itemWidth * i) + (i - 1) * itemSpace + itemSpace
                    / 2;
            float startY = spaceMargin + (showLine ? 1 : 0);
            float stopX = startX;
            float stopY = m_SingGridContent.getHeight() - startY;
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }
    }

    /**
     * Matches the content children to the adapter. Children below the adapter count are passed to
     * getView for reuse, and positions past the existing children get new views when the adapter
     * grew. Each item gets its width, a left margin except the first, the click binding and the
     * position tag, so gaps appear only between items.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void ViewNotify() {
        // 数据变更
        boolean addNew = adapter.getCount() > m_SingGridContent.getChildCount();
        boolean remove = adapter.getCount() < m_SingGridContent.getChildCount();
        // remove 出现 删除多余可见项
        if (remove) {
            m_SingGridContent.removeViews(
                    (adapter.getCount() == 0) ? 0 : adapter.getCount() - 1,
                    m_SingGridContent.getChildCount() - adapter.getCount());
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (m_SingGridContent.getChildCount() > i) {
                View itemView = adapter.getView(i,
                        m_SingGridContent.getChildAt(i), m_SingGridContent);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView
                        .getLayoutParams();
                params.width = itemWidth();
                if (i != 0) {
                    params.leftMargin = itemSpace;
                }
                itemView.setLayoutParams(params);
                BindItem(i, itemView);
                itemView.setTag(R.id.SingleGridView_postion, i);
            } else {
                // 原有视图不够 添加缺少内容
                if (addNew) {
                    View itemView = adapter.getView(i, null, m_SingGridContent);
                    LinearLayout.LayoutParams params = null;
                    // Adapter views must carry LinearLayout params or none; without params, an
                    // item fills the strip's height.
                    if (itemView.getLayoutParams() != null) {
                        params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                        params.width = itemWidth();
                    } else {
                        params = new LinearLayout.LayoutParams(itemWidth(),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    if (i != 0) {
                        params.leftMargin = itemSpace;
                    }
                    itemView.setLayoutParams(params);
                    BindItem(i, itemView);
                    m_SingGridContent.addView(itemView, params);
                } else {
                    m_SingGridContent.removeViews(i,
                            m_SingGridContent.getChildCount());
                    m_SingGridContent.postInvalidate();
                    break;
                }
            }
        }
    }

    /**
     * With autoWidth, WRAP_CONTENT lets each item size itself; otherwise itemWidth is truncated to
     * whole pixels.
     */
    protected int itemWidth() {
        return autoWidth ? LinearLayout.LayoutParams.WRAP_CONTENT : (int) itemWidth;
    }

    /*
     * 绑定对象点击事件
     */
    protected void BindItem(int position, View view) {
        // onClick reads this tag to find the item's position.
        view.setTag(R.id.SingleGridView_postion, position);
        view.setOnClickListener(this);
    }

    public MyBaseAdpter getAdapter() {
        return adapter;
    }

    public SingleGridview setList(List value) {
        if (adapter != null) {
            adapter.setList(value);
        }
        return this;
    }

    /**
     * 设置点击事件
     */
    public SingleGridview setOnItemClickListener(OnItemClick event) {
        mEvent = event;
        return this;
    }

    public interface OnItemClick {
        /**
         * onClick passes the strip's id, the clicked item view, its position and that view's own
         * id.
         */
        public void onItem(int singId, View parentView, int row, long id);
    }

    /**
     * 获取outItem Singleview
     */
    public static int getSingleId(View view) {
        // Assumes the strip is the third ancestor of an item view. A shorter chain or an ancestor
        // of another type throws, and that is caught, logged and gives 0.
        int id = 0;
        try {
            HorizontalScrollView singleView = (HorizontalScrollView) (view
                    .getParent().getParent().getParent());
            id = singleView.getId();
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("SingleGridView getId error");
        }
        return id;
    }

    public static SingleGridview getSingleView(View view) {
        SingleGridview singleView = null;
        try {
            // This uses the same three-parent walk as getSingleId, but returns null instead of 0
            // when the walk or the cast fails.
            singleView = (SingleGridview) (view.getParent()
                    .getParent().getParent());
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("SingleGridView getId error");
        }
        return singleView;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in BindItem, so only bound item views should use
        // this listener; an untagged view would fail when the tag is unboxed.
        int pos = (Integer) v.getTag(R.id.SingleGridView_postion);
        if (mEvent != null) {
            // Passing this strip's id lets one listener tell several strips apart.
            mEvent.onItem(getId(), v, pos, v.getId());
        }
    }
}
