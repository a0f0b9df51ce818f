/*
 * Returns a list of categories, each pairing a name with an int id, as a BaseResponse subclass.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class LoadWscOrgCateListResponse extends BaseResponse {

    public static class CategoryDto{
        private String catName;
        private int catId;

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }
    }

    /**
     * Null until setRows is called; the getter hands back the stored list itself, so changes a
     * caller makes to it are seen through this response.
     */
    private List<CategoryDto> rows;

    public List<CategoryDto> getRows() {
        return rows;
    }

    public void setRows(List<CategoryDto> rows) {
        this.rows = rows;
    }
}
