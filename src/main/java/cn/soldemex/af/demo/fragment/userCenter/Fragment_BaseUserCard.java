/*
 * Shared base for user card tabs: holds the card entity and two flags, reads the isMySelf argument
 * during initialisation, and loads images with a placeholder for subclasses.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class Fragment_BaseUserCard extends BaseFragment {

    protected Entity_UserCard userData;
    protected boolean isNetError = true;
    protected boolean isMySelf = false;

    public void setNetError(boolean netError) {
        isNetError = netError;
    }

    /**
     * A null card is ignored, so the previously stored card stays in place.
     */
    public void setUserData(Entity_UserCard data) {
        if (data != null) {
            userData = data;
        }
    }

    @Override
    protected void initInitData() {
        super.initInitData();
        // Needs an arguments bundle, as the subclass newInstance factories supply; a missing
        // isMySelf key yields false.
        isMySelf = getArguments().getBoolean("isMySelf");
    }

    /**
     * Shows the default head image when the URL is empty or loading fails.
     */
    protected void setImg(ImageView iv, String url) {
        setImg(iv, url, R.mipmap.head_default);
    }

    protected void setImg(ImageView iv, String url, int resId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(resId).showImageOnFail(resId)
                .cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, iv, options);
    }
}
