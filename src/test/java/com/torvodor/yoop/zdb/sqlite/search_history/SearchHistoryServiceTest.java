/*
 * Checks the search history service against the Robolectric application's storage: five inserts of
 * which two are blank, newest-first reads with a cap, and a clear that empties it.
 */
package com.torvodor.yoop.zdb.sqlite.search_history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryServiceTest {

    @Test
    public void keepsSearchesNewestFirstDropsBlanksAndClears() {
        SearchHistoryService service = new SearchHistoryService(RuntimeEnvironment.getApplication());
        service.insertSingleSearchHistory("milk");
        // Both the empty string and null must leave no row, so the five inserts keep three
        // entries, as the read capped at 10 shows.
        service.insertSingleSearchHistory("");
        service.insertSingleSearchHistory(null);
        service.insertSingleSearchHistory("bread");
        service.insertSingleSearchHistory("rice");

        // A cap below the stored count cuts from the oldest end: of milk, bread and rice, only
        // rice and bread come back, newest first.
        List<SearchHistoryBean> two = service.getSearchHistoryWithNum(2);
        assertEquals(2, two.size());
        assertEquals("rice", two.get(0).getSearch_str());
        assertEquals("bread", two.get(1).getSearch_str());
        assertEquals(3, service.getSearchHistoryWithNum(10).size());

        service.clearSearchHistory();
        assertEquals(0, service.getSearchHistoryWithNum(10).size());
    }
}
