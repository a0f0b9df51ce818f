/*
 * Computes a page count from a page size and a record total, rounding partial pages up.
 */
package com.torvodor.yoop.zdb.util;

/**
 * 根据每页显示数量和总记录数量，算出总页数
 */
public class PageUtils {
    public static int getTotalPage(int pagesize, long totalcount) {
        int totalpage = 0;
        if (pagesize > 0) {
            if (totalcount > pagesize) {
                // Example: 25 records with 10 per page give 2 remainder 5, so 3 pages. The total
                // is narrowed to int first.
                int rotalpage_int = new Long(totalcount).intValue() / pagesize ;
                int res = new Long(totalcount).intValue() % pagesize;
                if (res > 0) {
                    totalpage = rotalpage_int + 1;
                } else {
                    totalpage = rotalpage_int;
                }
            } else {
                // Any total up to one page, including 0 or a negative total, gives 1.
                totalpage = 1;
            }
        } else {
            // A page size of zero or less returns the total itself.
            totalpage = new Long(totalcount).intValue();
        }
        return totalpage;
    }
}
