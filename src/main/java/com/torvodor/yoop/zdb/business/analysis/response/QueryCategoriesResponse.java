/*
 * Holds a two-level category tree: a list of Bcategory entries, each with an id, a name and a list
 * of CCategory children that carry their own id, name and selection flag. Nesting is by
 * containment only, and a child holds no reference to its parent, so a parent id must come from
 * the enclosing Bcategory while walking the tree.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

/**
 * Both list levels stay null until set, so walking bcategories and then each categories list needs
 * a null check at each level.
 */
public class QueryCategoriesResponse extends BaseResponse implements Serializable {

    private List<Bcategory> bcategories;

    public List<Bcategory> getBcategories() {
        return bcategories;
    }

    public void setBcategories(List<Bcategory> bcategories) {
        this.bcategories = bcategories;
    }

    public static class Bcategory {

        private int bcategoryId;
        private String bcategoryName;

        private List<CCategory> categories;

        public int getBcategoryId() {
            return bcategoryId;
        }

        public void setBcategoryId(int bcategoryId) {
            this.bcategoryId = bcategoryId;
        }

        public String getBcategoryName() {
            return bcategoryName;
        }

        public void setBcategoryName(String bcategoryName) {
            this.bcategoryName = bcategoryName;
        }

        public List<CCategory> getCategories() {
            return categories;
        }

        public void setCategories(List<CCategory> categories) {
            this.categories = categories;
        }

        public static class CCategory {

            private int categoryId;
            private String categoryName;
            /**
             * Only children store a selection flag and Bcategory has none, so whether a parent
             * counts as selected must be worked out from its children.
             */
            private boolean isSelected;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
