/*
 * Lists selectable units as rows, each with an int value, a name and a selected flag. The response
 * only stores the list and hands it back.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

public class QueryUnitListResponse extends BaseResponse implements Serializable {

    private List<UnitInfo> rows;

    public List<UnitInfo> getRows() {
        return rows;
    }

    public void setRows(List<UnitInfo> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built without a response instance.
     */
    public static class UnitInfo {

        private int paraVal;
        private String paraName;
        private boolean isSelected;

        public int getParaVal() {
            return paraVal;
        }

        public void setParaVal(int paraVal) {
            this.paraVal = paraVal;
        }

        public String getParaName() {
            return paraName;
        }

        public void setParaName(String paraName) {
            this.paraName = paraName;
        }

        /**
         * The bean property name here is "selected" while the field is isSelected, so
         * property-based mappers use "selected".
         */
        public boolean isSelected() {
            return isSelected;

        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }

}
