package cn.soldemex.af.app;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog whose content is inflated from getContentLayout() and set up in initContentView. It
 * listens to the clicks of the views given to setOnClickListener.
 *
 * @param <T> the type of data the dialog works on; Void when it has none
 */
public abstract class AfDialogFragment<T> extends DialogFragment implements View.OnClickListener {

    protected abstract int getContentLayout();

    protected void initContentView(View root) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(getContentLayout(), container, false);
        initContentView(root);
        return root;
    }

    protected void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the dialog, tagged with its class name.
     *
     * @param cancelable whether back and a touch outside close it
     */
    public void show(FragmentManager manager, boolean cancelable) {
        setCancelable(cancelable);
        show(manager, getClass().getName());
    }
}
