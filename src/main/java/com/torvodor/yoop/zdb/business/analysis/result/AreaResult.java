/*
 * Two shapes of area data. AreaInfo is a bare public-field row collected in rows. AreaInfos keeps
 * id and name behind accessors, alongside three independent boolean flags.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class AreaResult extends BaseResult {
    public List<AreaInfo> rows = new ArrayList<AreaInfo>();

    public static class AreaInfo {
        public int areaId;
        public String areaName;
    }
    public static class AreaInfos{
        private int id;
        private String name;
        /**
         * The flags have their own setters, and setId(int) and setName(String) never change them,
         * so a caller that relies on a flag must set it explicitly.
         */
        private boolean setId;
        private boolean setName;
        private boolean setRemark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSetId() {
            return setId;
        }

        public void setSetId(boolean setId) {
            this.setId = setId;
        }

        public boolean isSetName() {
            return setName;
        }

        public void setSetName(boolean setName) {
            this.setName = setName;
        }

        public boolean isSetRemark() {
            return setRemark;
        }

        public void setSetRemark(boolean setRemark) {
            this.setRemark = setRemark;
        }
    }

}
