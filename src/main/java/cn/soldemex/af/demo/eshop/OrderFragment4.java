/*
 * Tab for received orders, requesting status "3" on its first visible load.
 */
package cn.soldemex.af.demo.eshop;

public class OrderFragment4 extends OrderFragment {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        load(true);
    }

    @Override
    public void load(boolean refresh) {
        // The refresh flag is ignored; page comes from the refresh helper, with no waiting dialog.
        controller.loadList("3", getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "已收货";
    }
}
