package com.torvodor.yoop.zdb.business.mg.mggoods;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MgattentionGoodsResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Goods endpoints for the mall; a Call does nothing until enqueue or execute is invoked on it.
 */
public interface MGGoodsService {

    /**
     * 关注或取消关注Goods实体
     *
     * @param eid     eid
     * @param userid  userid
     * @param coeid   coeid
     * @param mgid    mgid
     * @param goodsid goods id
     * @param flag    flag
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/concern/modify")
    Call<BaseNewResponse> cancelAttentionGoods(
            @Field("eid") int eid,
            @Field("userid") int userid,
            @Field("coeid") int coeid,
            @Field("mgid") int mgid,
            @Field("goodsid") long goodsid,
            @Field("flag") int flag);

    /**
     * 到货提醒
     *
     * @param eid
     * @param userid
     * @param venderid
     * @param goodsid
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/reminder")
    Call<BaseNewResponse> noticeGoods(
            @Field("eid") int eid,
            @Field("userid") int userid,
            @Field("venderid") int venderid,
            @Field("goodsid") long goodsid);

    /**
     * 查询关注列表
     *
     * @param eid     e_id
     * @param userid
     * @param filter
     * @param pagesize
     * @param pagenum 页码
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/concern/query")
    Call<MgattentionGoodsResponse> searchAttention(
            @Field("eid") int eid,
            @Field("userid") long userid,
            @Field("filter") String filter,
            @Field("pagesize") int pagesize,
            @Field("pagenum") int pagenum);


    /**
     * 搜索品牌列表
     *
     * @param searchword
     * @param mgid
     * @param eid
     * @param catid
     * @return
     */
    @FormUrlEncoded
    @POST("mall/common/brand/list/search")
    Call<SearchBrandResponse> searchBrandList(
            @Field("searchword") String searchword,
            @Field("mgid") int mgid,
            @Field("eid") int eid,
            @Field("catid") String catid);


    /**
     * 搜索类目列表
     *
     * @param seachword
     * @param bcateid
     * @param mgid
     * @param eid
     * @param brandid
     * @return
     */
    @FormUrlEncoded
    @POST("mall/common/category/list/search")
    Call<SearchCategoryResponse> searchCategoryList(
            @Field("seachword") String seachword,
            @Field("bcateid") long bcateid,
            @Field("mgid") int mgid,
            @Field("eid") int eid,
            @Field("brandid") String brandid);


    /**
     * 搜索商品列表
     *
     * @param mgid
     * @param searchword 搜索关键字
     * @param searchtype 搜索方式
     * @param sorttype   排序方式
     * @param sortrule   排序规则
     * @param cateids    分类ID列表
     * @param brandids   品牌ID列表
     * @param sellereids 商户ID列表
     * @param pageSize   分页大小
     * @param pageNum    页码
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/goods/search")
    Call<GoodsResponse> searchGoods(
            @Field("mgid") int mgid,
            @Field("searchword") String searchword,
            @Field("searchtype") int searchtype,
            @Field("sorttype") int sorttype,
            @Field("sortrule") int sortrule,
            @Field("cateids") String cateids,
            @Field("brandids") String brandids,
            @Field("sellereids") String sellereids,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum);


    /**
     * 搜索促销中商品列表
     * @param eid
     * @param mgid
     * @param searchword
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/promotion/goods/search")
    Call<GoodsResponse> searchPromGoods(
            @Field("eid") int eid,
            @Field("mgid") int mgid,
            @Field("searchword") String searchword,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum);
}
