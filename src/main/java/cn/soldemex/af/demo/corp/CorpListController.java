/*
 * Fetches the brand story feed and the banner list from the server through AppController tasks and
 * reports the feed result to a ListListener. list posts a request to the brand dynamic endpoint,
 * reads the reply as CorpListInfo, and passes success or failure to the listener given to the
 * constructor. listTopbar loads the banner endpoint as a list of CorpTopBarInfo. The nested data
 * classes describe the reply rows. Each CorpInfo is a news row or a company row, decided by its
 * type field.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.home.HomeCorpInfoNew;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.List;

/**
 * {@link CorpListActivity}控制起
 */
public class CorpListController extends AppController<CorpListController.ListListener> {
    public CorpListController(ListListener listener) {
        super(listener);
    }

    public void list(BaseRequest request, boolean refresh) {
        new ListTask().load(request, CorpListInfo.class, refresh);
    }

    public void listTopbar(BaseRequest request, boolean refresh) {
        // load2List is used here because the reply is a list, with CorpTopBarInfo as the element
        // class.
        new BarListTask().load2List(request, CorpTopBarInfo.class, refresh);
    }

    private class ListTask extends AppBaseTask<BaseRequest, CorpListInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("companys/getBrandDynamic.do");
        }

        @Override
        public void onSuccess(CorpListInfo homeInfo, boolean fromCache) {
            // mListener is the listener given to the constructor, so feed results go back to
            // whoever created this controller.
            mListener.onLoadListSuccess(homeInfo);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadListFailure(error);
        }
    }

    private class BarListTask extends AppBaseTask<BaseRequest, List<CorpTopBarInfo>> {
        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/pictures/getBenner.do");
        }

        @Override
        public void onSuccess(List<CorpTopBarInfo> result, boolean fromCache) {

        }

        @Override
        public void onError(RestError error) {

        }
    }


    public static class CorpTopBarInfo extends FileItem {
        public String company_id;
    }

    public static class CorpListInfo extends BaseListInfo {
        public List<CorpInfo> list;
    }

    @SuppressWarnings("unused")
    public static class CorpInfo extends HomeCorpInfoNew {
        public String news_id;
        public String type;
        public String title;
        public String status;
        public String creator;
        public int read_count;// 总阅读数
        public String image_logo;
        public String abstract_news;
        public String content;
        public int sort;
        public List<String> images;


        /**
         * The value "news" marks a news row and "company" a company row; a row with any other type
         * is neither.
         */
        public boolean isNew() {
            return "news".equals(type);
        }
        public boolean isCorp() {
            return "company".equals(type);
        }

        public int getNewImageCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CorpInfo) {
                CorpInfo ci = (CorpInfo) o;
                // Identity depends on the row type: news rows match on news_id, company rows on
                // company_id, and a news row never equals a company row even when the ids match.
                // Rows of any other type fall back to the superclass equals.
                if (isNew()) {
                    return ci.isNew() && news_id.equals(ci.news_id);
                } else if (isCorp()) {
                    return ci.isCorp() && company_id.equals(ci.company_id);
                }
            }
            return super.equals(o);
        }

        @Override
        public String toString() {
            // Prints the type with its identifying id, for example news@12 for a news row whose
            // news_id is 12; any row that is not news shows company_id.
            return type + "@" + (isNew() ? news_id : company_id);
        }
    }

    public static class Request extends BasePostRequest {
        /**
         * Page number sent with the request; the fragment asks for 1 on first load and on refresh.
         */
        public int page;
    }

    public interface ListListener {
        void onLoadListSuccess(CorpListInfo listInfo);

        void onLoadListFailure(RestError error);
    }
}
