/*
 * Today's ranking tab, which loads ranking type "1" without cache, starting with a refresh the
 * first time it becomes visible.
 */
package cn.soldemex.af.demo.stepui;

public class RankFragment1 extends RankFragment {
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
        // Refresh always asks for page 1; otherwise the adapter's current page.
        controller.loadList("1", refresh ? 1 : getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "今日徒步排名";
    }

}
