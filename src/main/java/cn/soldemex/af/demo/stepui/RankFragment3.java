/*
 * Last week's ranking tab: loads ranking type "3", page 1 on refresh and the adapter's current
 * page otherwise, first when the tab becomes visible.
 */
package cn.soldemex.af.demo.stepui;

public class RankFragment3 extends RankFragment {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        load(true);
    }

    @Override
    public void load(boolean refresh) {
        controller.loadList("3", refresh ? 1 : getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "上周徒步排名";
    }

}
