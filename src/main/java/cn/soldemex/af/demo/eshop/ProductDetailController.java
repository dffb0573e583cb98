/*
 * Loads one product's details. load builds a Request carrying goods_id, and a new LoadTask posts
 * it to goods/getGoodsDetail.do and parses the reply as ProductDetailInfo. The DetailListener
 * given to the constructor receives either the parsed object or the RestError.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class ProductDetailController extends AppController<ProductDetailController.DetailListener>
{
    public ProductDetailController(DetailListener listener)
    {
        super(listener);
    }
    
    /**
     * 加载商品详情
     * @param id 商品ID
     */
    public void load(String id)
    {
        Request req = new Request();
        req.goods_id=id;
        LoadTask task = new LoadTask();
        // The third argument, false, comes back as isRefresh in onSuccess, which ignores it.
        task.load(req, ProductDetailInfo.class, false);
    }
    

    public static class Request extends BasePostRequest
    {
        public String goods_id;
    }
    
    /**
     * The task is typed on BaseRequest, so the subclass Request defined above is accepted as
     * input.
     */
    private class LoadTask extends AppController<DetailListener>.AppBaseTask<BaseRequest, ProductDetailInfo>
    {
        int count = 0;
        
        @Override
        public IUrl getUrl()
        {
            URLConst.Url url = new URLConst.Url("goods/getGoodsDetail.do");
            return url;
        }
        
        @Override
        public void onSuccess(ProductDetailInfo data, boolean isRefresh)
        {
            mListener.onLoadDetailSuccess(data);
        }
        
        @Override
        public void onError(RestError e)
        {
            mListener.onLoadDetailFailure(e);
            if (count == 0) {
                count++;
            }
        }
    }
    
    public interface DetailListener
    {
        void onLoadDetailFailure(RestError e);
        
        void onLoadDetailSuccess(ProductDetailInfo info);
    }
}
