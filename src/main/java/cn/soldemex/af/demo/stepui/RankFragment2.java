/*
 * Weekly ranking tab: loads ranking type "2", page 1 on refresh and the adapter's current page
 * otherwise, first when the tab becomes visible.
 */
package cn.soldemex.af.demo.stepui;

public class RankFragment2 extends RankFragment {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        load(true);
    }

    @Override
    public void load(boolean refresh) {
        controller.loadList("2", refresh ? 1 : getPage(), false);
    }

    @Override
    protected CharSequence getTitle() {
        return "本周徒步排名";
    }

}
