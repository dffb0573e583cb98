/*
 * Shows one uploaded image with a delete button inside a FrameLayout. setData loads the file's URL
 * into the image and stores the FileItem as this view's tag. Tapping the button hands the whole
 * item view to the DeleteListener, whose owner can read the FileItem back with getTag.
 */
package cn.soldemex.af.demo.corp;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class UploadImageItem extends FrameLayout implements View.OnClickListener {

    private ImageView image;
    private TextView btn1;

    public UploadImageItem(Context context) {
        super(context);
    }

    public UploadImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UploadImageItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.image);
        btn1 = (TextView) findViewById(R.id.btn1);
        // The views and the click wiring exist only after inflation, so setData must not run
        // before it.
        btn1.setOnClickListener(this);
    }

    public void setData(FileItem fileItem) {
        ImageLoader.getInstance().displayImage(fileItem.getUrl(), image);
        setTag(fileItem);
    }

    private DeleteListener deleteListener;
    @Override
    public void onClick(View view) {
        if(view == btn1){
            if(deleteListener!=null){
                // The item does not remove itself; removing it is left to the listener, and
                // without a listener the tap is ignored.
                deleteListener.onDelete(this);
            }
        }
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener{
        void onDelete(UploadImageItem item);
    }
}
