/*
 * Response extending BaseNewResponse with a list of categories; each carries an id, a name, a
 * vendor count and a checked flag.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

public class InitCategoryResponse extends BaseNewResponse{

    private List<Categoryinfo> result;

    public List<Categoryinfo> getResult() {
        return result;
    }

    public void setResult(List<Categoryinfo> result) {
        this.result = result;
    }

    /**
     * Static nested and Serializable; its fields hold only ints, a String and a boolean, so
     * instances serialize without extra work.
     */
    public static class Categoryinfo implements Serializable{

        private int catId;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public int getVenderCount() {
            return venderCount;
        }

        public void setVenderCount(int venderCount) {
            this.venderCount = venderCount;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The getter isChecked exposes a property called checked, while setIsChecked exposes one
         * called isChecked, so JavaBeans introspection does not pair them.
         */
        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        private String catName;

        private int venderCount;

        private boolean isChecked;// 纯客户端判断


    }

}
