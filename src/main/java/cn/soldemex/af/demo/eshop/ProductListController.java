/*
 * Loads one page of products of a given type. loadList fills a Request with type, page and a fixed
 * page size, then a new LoadTask requests goods/list.do and parses the reply as ProductListInfo.
 * On success the listener also gets the original Request and the refresh flag, so it can match the
 * page and type that came back. Errors are forwarded unchanged. mock builds a fake list for use
 * without a server.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.util.RandomUtils;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class ProductListController extends AppController<ProductListController.ListListener>
{
    public ProductListController(ListListener listener)
    {
        super(listener);
    }
    
    /**
     * 加载商品列表
     * @param sType 商品类型
     * @param page 第几页
     * @param isRefresh 是否是下拉刷新
     */
    public void loadList(String sType, int page, boolean isRefresh)
    {
        Request req = new Request();
        req.type=sType;
        req.page = page;
        LoadTask task = new LoadTask();
        task.setType(sType);
        task.load(req, ProductListInfo.class, isRefresh);
    }
    
    public static class Request extends BasePostRequest
    {
        /**
         * 每页显示个数
         */
         public int showCount=10;
        public String type;
        public int page;

    }
    
    public static class ProductListInfo extends BaseListInfo
    {
        public List<SaleInfo> list;
        
        public static ProductListInfo mock()
        {
            ProductListInfo info = new ProductListInfo();
            // The list is sized to the random count and filled with that many SaleInfo.mock()
            // items. Every item gets pid "1", so they all compare equal under SaleInfo.equals.
            info.count = RandomUtils.genInt(15);
            info.list = new ArrayList<>(info.count);
            for (int i = 0; i < info.count; i++) {
                info.list.add(SaleInfo.mock());
            }
            return info;
        }
    }
    
    private class LoadTask extends AppController<ListListener>.AppBaseTask<Request, ProductListInfo>
    {
        String type;
        int count = 0;
        
        public void setType(String loadType)
        {
            this.type = loadType;
            
        }
        
        @Override
        public IUrl getUrl()
        {
            return new URLConst.Url("goods/list.do").get();
        }
        
        @Override
        public void onSuccess(ProductListInfo data, boolean isRefresh)
        {
            // input is the request this task was loaded with. It is echoed back so the listener
            // knows which type and page this data answers.
            mListener.onLoadListSuccess(input, data, isRefresh);
        }
        
        @Override
        public void onError(RestError e)
        {
            mListener.onLoadListFailure(e);
        }
        
    }
    
    public interface DetailListener
    {
    
    }
    
    public interface ListListener
    {
        void onLoadListFailure(RestError e);
        
        void onLoadListSuccess(Request input, ProductListInfo data, boolean isRefresh);
    }
}
