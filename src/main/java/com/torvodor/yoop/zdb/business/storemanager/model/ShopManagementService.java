/*
 * Declares the store-management HTTP API as a Retrofit interface: each method maps to one POST
 * path under mall/bd/shop and returns a Call typed with its response class. Form-encoded methods
 * send their @Field arguments as name=value pairs, @Body methods send a request object through the
 * Retrofit instance's converter, and methods with neither send an empty POST. Callers such as the
 * out-of-stock screen get an implementation from Engine.getRetrofitMGInstance().create(...) and
 * pass the Call to Engine.request, which calls back with the response. The endpoints cover goods,
 * categories, vendors, brands, purchase orders, stock in/out records and counts, shortage
 * warnings, stock turnover and store orders.
 */
package com.torvodor.yoop.zdb.business.storemanager.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.AddnewGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveGoodsOutPutOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveInventoryRecordRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SavePurInputOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.response.QueryBrandListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryInquiryDetailResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryLeakStockWarnListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMidCatResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderCountInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrdersTypeListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StrockRunningWaterResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatCateGoryResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface. Primitive field arguments are always sent, so a numeric filter such as
 * venderid or sheetid cannot be left out, while a null String field is dropped from the form by
 * Retrofit rather than sent. Paging always uses pageSize and pageNum, and each returned Call can
 * be executed or enqueued only once.
 */
public interface ShopManagementService {

    /**
     * 查询订单数量信息接口
     */
    @POST("mall/bd/shop/query/order/count")
    Call<QueryOrderCountInfoResponse> queryOrderCountInfo();

    /**
     * 批发商品分类列表查询（一次性查出大类及子类）
     */
    @POST("mall/bd/shop/query/plat/big/category")
    Call<QueryPlatCateGoryResponse> queryPlatBigCategory();

    /**
     * 批发商品分类列表查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/plat/mid/category")
    Call<QueryPlatMidCateResponse> queryPlatMidCategory(@Field("catid") int catId);

    /**
     * 查询我的供应商
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/myvender")
    Call<QueryMyVenderResponse> queryVendersForStoreManagment(@Field("vendtype") int vendtype, @Field("querykey") String querykey, @Field("pageSize") int pageSize,
                                                              @Field("pageNum") int pageNum);

    /**
     * 获取品牌列表 (参数)
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/brand/list")
    Call<QueryBrandListResponse> queryBrandInHalfListPopup(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("querykey") String querykey);

    /**
     * 我的商品列表查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/mygoods/list")
    Call<QueryGoodsListResponse> queryGoodListForShopManagement(@Field("catid") int catid, @Field("querystr") String querystr, @Field("pageSize") int pageSize,
                                                                @Field("pageNum") int pageNum);

    /**
     * 操作商品上下架（删除）
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/modify/goods/status")
    Call<BaseNewResponse> oprateShelf(@Field("goodsid") int goodsid, @Field("status") short status);

    /**
     * 获取商品明细（我的商品）
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/get/goods/detail")
    Call<QueryGoodsDetailResponse> queryGoodsDetalsForShopManagement(@Field("goodsid") int goodsid);

    /**
     * 添加商品
     */
    @POST("mall/bd/shop/add/goods")
    Call<BaseNewResponse> addGoodInfo(@Body AddnewGoodsRequest request);

    /**
     * 修改商品
     */
    @POST("mall/bd/shop/modify/goods")
    Call<BaseNewResponse> modifyGoodInfo(@Body SaveGoodsRequest request);

    /**
     * 订货查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/order/list")
    Call<QueryOrdersTypeListResponse> queryOrdersForInStockWhenBuy(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("venderid") long venderid,
                                                                   @Field("querystr") String querystr, @Field("begindt") String begindt, @Field("enddt") String enddt);

    /**
     * 订货详情获取
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/order/info")
    Call<QueryInquiryDetailResponse> queryGoodsInOrderForInStockWhenBuy(@Field("pursheetid") long pursheetid);

    /**
     * 入库记录录入
     */
    @POST("mall/bd/shop/save/order")
    Call<BaseNewResponse> saveInPutRecordForShopManagementWhenBuy(@Body SavePurInputOrderRequest request);

    /**
     * 出库记录录入
     */
    @POST("mall/bd/shop/save/goods/outstore")
    Call<BaseNewResponse> saveOutPutRecordForShopManagement(@Body SaveGoodsOutPutOrderRequest request);

    /**
     * 盘点记录录入
     */
    @POST("mall/bd/shop/save/goods/instore")
    Call<BaseNewResponse> saveInventoryRecordForShopManagement(@Body SaveInventoryRecordRequest request);

    /**
     * 查询店铺运营相关信息
     */
    @POST("mall/bd/shop/query/oper/info")
    Call<QueryOperateInfoResponse> queryStoreOperateInfo();

    /**
     * 缺货报告查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/warn/store")
    Call<QueryLeakStockWarnListResponse> queryLeakStockWarnList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("querykey") String querykey);

    /**
     * 现库存流水查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/goods/turnover")
    Call<StrockRunningWaterResponse> queryStockWater(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("goodsid") int goodsid, @Field("bdate") String bdate,
                                                     @Field("edate") String edate, @Field("directflag") int directflag);

    /**
     * 随心下单页面
     * 我的店铺 -> 商品管理选择分类 获取小分类列表
     */
    @POST("mall/bd/shop/simple/mid/category")
    Call<QueryMidCatResponse> queryMidCategoryForShopManagement();

    /**
     * 门店订单查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/store/order/list")
    Call<StoreOrderListResponse> querryOrderList(@Field("vendername") String vendername, @Field("goodsname") String goodsname, @Field("sheetid") long sheetid, @Field("begindt") String begindt,
                                                 @Field("enddt") String enddt, @Field("status") int status, @Field("payflag") int payflag, @Field("pageSize") int pageSize,
                                                 @Field("pageNum") int pageNum);

    /**
     * 门店订单详情查询
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/query/store/order/detail")
    Call<StoreOrderDetailResponse> querryOrderDetails(@Field("sheetid") long sheetid);

    /**
     * 门店订单取消
     */
    @FormUrlEncoded
    @POST("mall/bd/shop/cancel/store/order")
    Call<BaseNewResponse> cancel_dworder(@Field("sheetid") long sheetid);
}
