package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

/**
 * 根据 商品标签进行搜索的
 */
public class GoodsRequest {
    /**
     * Parameters of a goods search: supplier, category, brand and seller filters as
     * comma-separated strings, a keyword, search mode and sort codes, a buyer id, and paging
     * fields. No value is validated or normalised, so each is passed on exactly as set.
     */
    private int eid;//供应商编号
    /**
     * The id lists are kept as raw text. Splitting and trimming are left to the consumer, and a
     * value may be null as well as empty.
     */
    private String cateids;//逗号分隔的品类id，如： 11，12
    private String brandids;//逗号分隔的品牌ID
    private String sellereids;//逗号分隔的供应商ID
    /**
     * The mode and sort fields are ints that read 0 when unset. That value is outside every
     * documented code set, so a caller should set all three.
     */
    private int searchtype;//搜索的模式 （1:按品类搜索，2:按品牌搜索）
    private int sorttype;// 排序规则 （1 :按商品名称排序。2:按商品销量，3:按商品价格）
    private int sortrule;//排序规则 ( 1:降序。2:升序)
    private int mgid;//采购商编号
    private String searchword;//搜索关键字，空为不过滤
    /**
     * Paging fields are ints with no range check. A pageSize of 0 is stored as given.
     */
    private int pageSize;//分页的条数
    private int pageNum;//当前页码数
    /**
     * totalRecord is the only long here, and nothing in this class ties it to pageSize or pageNum.
     */
    private long totalRecord;//总共多少条记录

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getCateids() {
        return cateids;
    }

    public void setCateids(String cateids) {
        this.cateids = cateids;
    }

    public String getBrandids() {
        return brandids;
    }

    public void setBrandids(String brandids) {
        this.brandids = brandids;
    }

    public String getSellereids() {
        return sellereids;
    }

    public void setSellereids(String sellereids) {
        this.sellereids = sellereids;
    }

    public int getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(int searchtype) {
        this.searchtype = searchtype;
    }

    public int getSorttype() {
        return sorttype;
    }

    public void setSorttype(int sorttype) {
        this.sorttype = sorttype;
    }

    public int getSortrule() {
        return sortrule;
    }

    public void setSortrule(int sortrule) {
        this.sortrule = sortrule;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getSearchword() {
        return searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
