/*
 * Tab for orders awaiting receipt, requesting status "2" on its first visible load.
 */
package cn.soldemex.af.demo.eshop;

public class OrderFragment3 extends OrderFragment {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        load(true);
    }

    @Override
    public void load(boolean refresh) {
        // The refresh flag is ignored; page comes from the refresh helper, with no waiting dialog.
        controller.loadList("2", getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "待收货";
    }
}
