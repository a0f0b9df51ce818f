/*
 * Opens the account flow screen with mobile and usablevalue extras, then waits until both the
 * balance and the first page of changes are shown. The withdraw button either starts
 * MyAccountActivity with those extras passed on or, when the bind info answer names no account,
 * shows a toast instead.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The account screen of the "my" tab: balance, its changes, and the way to a withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountFlowActivityTest {

    private StandInServer server;
    private MyAccountFlowActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.loggedIn();
        // As the "my" tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountFlowActivity.class);
        intent.putExtra("mobile", "13800138000");
        intent.putExtra("usablevalue", 108.5);
        activity = Robolectric.buildActivity(MyAccountFlowActivity.class, intent).setup().get();
        StandIn.until(() -> ((TextView) activity.findViewById(R.id.account_flow_tv_balance)).length() > 0
                && ((ListView) activity.findViewById(R.id.account_flow_list)).getAdapter().getCount() > 0);
    }

    @Test
    public void balanceAndChangesAreShownAndWithdrawalOpens() throws Exception {
        // The shown balance, 128.50, differs from the 108.5 passed in, so it comes from the
        // server's answer and not from the extra.
        assertEquals("128.50", ((TextView) activity.findViewById(R.id.account_flow_tv_balance)).getText().toString());
        // The changes are asked for from page 1.
        assertEquals("1", server.last("bdmall-mobile/mall/bd/account/balance/change/detail/query").form.get("pageNum"));

        StandIn.click(activity.findViewById(R.id.account_flow_btn_withdraw));
        Intent next = StandIn.started(activity);
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        // 108.5 reaches the next screen unchanged, as a double.
        assertEquals(108.5, next.getDoubleExtra("usablevalue", 0), 0);
        assertEquals("13800138000", next.getStringExtra("mobile"));
    }

    @Test
    public void unboundWechatIsRefused() throws Exception {
        // Put after setup, so only the withdraw click sees this answer, which reports success but
        // carries no bind data.
        server.put("bdmall-mobile/mall/bd/account/bindinfo/get", "{\"success\":true,\"retCode\":\"SUCCESS\"}");
        StandIn.click(activity.findViewById(R.id.account_flow_btn_withdraw));

        // The toast is awaited, since it follows the bind info request.
        StandIn.until(() -> "请先绑定微信账户".equals(ShadowToast.getTextOfLatestToast()));
    }
}
