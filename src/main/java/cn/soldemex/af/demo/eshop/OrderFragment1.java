/*
 * Tab for all orders: on the first time it becomes visible it loads status "0" at the helper's
 * current page.
 */
package cn.soldemex.af.demo.eshop;

public class OrderFragment1 extends OrderFragment {
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        load(true);
    }

    @Override
    public void load(boolean refresh) {
        // Ignores refresh and never shows a waiting dialog; the page number comes from the refresh
        // helper.
        controller.loadList("0", getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "全部订单";
    }
}
