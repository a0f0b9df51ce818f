// Stand-in for LitePal's query builder: DataSupport.where(...).find(ModelClass.class).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * LitePal's ClusterQuery also has select, order, limit and offset; this stub has only find.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions);
    }
}
