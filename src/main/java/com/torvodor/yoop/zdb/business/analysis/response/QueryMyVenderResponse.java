/*
 * Holds a list of Vender entries, each with a selection flag, a long id and a name.
 * QueryMyVenderResponse extends BaseNewResponse and carries the list in result, and Vender is a
 * static nested class with plain accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class QueryMyVenderResponse extends BaseNewResponse {
    private List<Vender> result;

    public List<Vender> getResult() {
        return result;
    }

    public void setResult(List<Vender> result) {
        this.result = result;
    }

    public static class Vender {
        /**
         * Defaults to false; it is read by isSelect and written by setSelect, which makes the bean
         * property name select.
         */
        private boolean isselect;
        /**
         * A long; an unset value reads as 0.
         */
        private long coeid;
        /**
         * The field name is vendername while its accessors are getVendName and setVendName, so
         * field-based and property-based binding see different names.
         */
        private String vendername;

        public boolean isSelect() {
            return isselect;
        }

        public void setSelect(boolean select) {
            this.isselect = select;
        }

        public long getCoEid() {
            return coeid;
        }

        public void setCoEid(long coEid) {
            this.coeid = coEid;
        }

        public String getVendName() {
            return vendername;
        }

        public void setVendName(String vendName) {
            this.vendername = vendName;
        }
    }
}
