/*
 * Opens the order pay screen with an OrderMessageBean under payParams and plays each pay path
 * against StandInServer. The screen loads its pay types and posts requests off the main thread, so
 * the test pumps the main looper and sleeps in small steps, waiting either for a condition
 * (idleUntil) or for a fixed span (idleFor). choose clicks a pay-type row and waits until a new
 * request is recorded. startedForResult skips started intents without a component to find the pay
 * page. The SDK path polls the pay status until the server says SUCCESS, cash pay opens the web
 * pay screen, and a failed pay-url answer leaves the screen open.
 */
package com.torvodor.yoop.zdb.pay;

import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Paying an order as the order screens open the pay screen ("payParams", request 1002): the pay
 * types from the pay server, one chosen and paid its way, the result handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayPrepareActivityTest {

    /**
     * Where the pay screen asks for a pay url for the chosen type, and where it polls a trade's
     * status.
     */
    private static final String PAY_URL = "bdmall-mobile/mall/pay/create/pay/url";
    private static final String PAY_STATUS = "mall/pay/query/status";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // There is no login here: the session id and the user and enterprise ids travel in the pay
        // parameters.
        server = StandIn.start();
    }

    @Test
    public void paysWithTheSdkUntilThePayServerSaysPaid() throws Exception {
        OrderPayPrepareActivity screen = open();
        assertEquals("示例供应商", text(screen, R.id.sale_merchant));
        assertEquals("90001", text(screen, R.id.sale_order_id));
        assertEquals("¥128.00", text(screen, R.id.sale_amount));
        // the server's pay types that the app supports (not UNIONPAY), YiJiFu shown by its picture
        assertEquals("[, 微信支付, 支付宝支付, 现金支付]", payTypes(screen).toString());

        // Row 0 is the type shown by its picture. Its request carries the type code, the order
        // number from sheetId (90001) and the vendor id from venderId (3001).
        choose(screen, 0);
        StandInServer.Request asked = server.last(PAY_URL);
        assertEquals("YIJIPAY_MB", asked.form.get("paytype"));
        assertEquals("90001", asked.form.get("orderno"));
        assertEquals("3001", asked.form.get("vendeid"));

        // the SDK pays the pay server's trade by bank card (no member id): its screen, for request 11
        ShadowActivity.IntentForResult sdk = startedForResult(screen);
        assertEquals(PaymentActivity.class.getName(), sdk.intent.getComponent().getClassName());
        assertEquals(11, sdk.requestCode);

        // the pay server answers unpaid, and is asked again
        idleFor(3500);
        idleUntil(() -> server.last(PAY_STATUS) != null);
        // The polled tradeNo is the one the pay-url answer returned.
        assertEquals("T0001", server.last(PAY_STATUS).form.get("tradeNo"));
        // While the server does not answer SUCCESS, the screen keeps polling and does not finish.
        assertFalse(screen.isFinishing());

        // paid once the test says so: the order screen gets 2002 with payResult 1
        server.put(PAY_STATUS, "{\"success\":true,\"retCode\":\"SUCCESS\",\"retMsg\":\"\",\"result\":{\"tradeNo\":\"T0001\",\"tradeStatus\":\"SUCCESS\"}}");
        // After the override, the next poll sees tradeStatus SUCCESS and the screen finishes.
        idleFor(3500);
        idleUntil(screen::isFinishing);
        assertEquals(2002, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("payResult", 0));
    }

    @Test
    public void cashPayOpensTheWebPayWithTheSupplier() throws Exception {
        OrderPayPrepareActivity screen = open();
        idleUntil(() -> payTypes(screen).size() == 4);

        // WeChat and Alipay need their apps, which are not on this device: nothing is asked for
        choose(screen, 1);
        // Each refusal is only a toast, so the test waits for its text rather than for a started
        // screen.
        idleUntil(() -> "您还未安装微信客户端，请先安装.".equals(ShadowToast.getTextOfLatestToast()));
        choose(screen, 2);
        idleUntil(() -> "请先安装支付宝！".equals(ShadowToast.getTextOfLatestToast()));

        // The pay-url answer's credential is the page the web pay screen loads; it is built on the
        // server's own url.
        String page = server.url() + "cashpay/T0002";
        server.put(PAY_URL, "{\"success\":true,\"retCode\":\"SUCCESS\",\"retMsg\":\"\",\"result\":{\"credential\":\"" + page + "\",\"tradeNo\":\"T0002\"}}");
        choose(screen, 3);
        assertEquals("CASHPAY", server.last(PAY_URL).form.get("paytype"));
        ShadowActivity.IntentForResult web = startedForResult(screen);
        assertEquals(ZdbWebPayActivity.class.getName(), web.intent.getComponent().getClassName());
        // Cash pay starts the web pay screen with request 1001 and passes the credential as
        // zdb_pay_url.
        assertEquals(1001, web.requestCode);
        assertEquals(page, web.intent.getStringExtra("zdb_pay_url"));

        // The web pay screen is built from the very intent the pay screen started, so the vendor
        // name and contact phone it shows come from the pay parameters.
        ZdbWebPayActivity webPay = Robolectric.buildActivity(ZdbWebPayActivity.class, web.intent).setup().get();
        assertEquals("示例供应商", text(webPay, R.id.vendername_value_tv));
        assertEquals("0571-88000001", text(webPay, R.id.venderphone_value_tv));
        assertEquals(View.VISIBLE, webPay.findViewById(R.id.vender_msg_ll).getVisibility());
        assertEquals(page, shadowOf((android.webkit.WebView) webPay.findViewById(R.id.web_content)).getLastLoadedUrl());

        // back from the cash pay ends it as done, and the pay screen closes
        webPay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the cash page ends it with 2001 and payResult 1; delivering that to the pay
        // screen with the started intent makes it finish.
        assertEquals(2001, shadowOf(webPay).getResultCode());
        assertEquals(1, shadowOf(webPay).getResultIntent().getIntExtra("payResult", 0));
        shadowOf(screen).receiveResult(web.intent, 2001, shadowOf(webPay).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPayUrlAnswerKeepsThePayScreen() throws Exception {
        OrderPayPrepareActivity screen = open();
        // Only the pay-url answer fails; the pay types were already loaded by open.
        server.put(PAY_URL, StandInServer.FAILURE);
        choose(screen, 3);
        // A short pump gives the failed answer time to be handled before the screen's state is
        // checked.
        idleFor(300);
        assertEquals("CASHPAY", server.last(PAY_URL).form.get("paytype"));
        // no pay page opens and the pay screen stays for another choice
        ShadowActivity.IntentForResult next;
        // Every pending started-for-result intent is drained, and one with a component would mean
        // a pay page opened.
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            assertNull(next.intent.getComponent());
        }
        assertFalse(screen.isFinishing());
    }

    /** The pay screen as an order screen opens it, with the order's pay parameters. */
    private OrderPayPrepareActivity open() {
        OrderMessageBean params = new OrderMessageBean();
        params.setMgId(301);
        params.setAppType(1);
        params.setEid(8001);
        params.setUserId(1);
        // These values come back in the assertions: payValue 128 shows as ¥128.00, and venderName
        // and sheetId show as the merchant and the order id.
        params.setPayValue(128);
        params.setVenderName("示例供应商");
        params.setVenderId(3001);
        params.setSheetId(90001);
        params.setContactorName("王经理");
        params.setContactPhone("0571-88000001");
        params.setSalemenName("李四");
        params.setSalemenPhone("13900000001");
        params.setSessionId("SI1");
        // The base url is the MG server's url from ServerUrlManager, so pay calls go to the same
        // server the test answers from.
        params.setBaseUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayPrepareActivity.class);
        intent.putExtra("payParams", params);
        OrderPayPrepareActivity screen = Robolectric.buildActivity(OrderPayPrepareActivity.class, intent).setup().get();
        // Waiting for all four pay types means no test clicks a row before the list exists.
        idleUntil(() -> payTypes(screen).size() == 4);
        return screen;
    }

    private List<String> payTypes(Activity screen) {
        LinearLayout list = (LinearLayout) screen.findViewById(R.id.paytype_prepare_ll);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_pay_type_name)).getText().toString());
        }
        return names;
    }

    private void choose(Activity screen, int row) {
        // The request count is taken before the click, so the wait ends only on a request caused
        // by this click and server.last then reflects it.
        int asked = server.requests().size();
        ((LinearLayout) screen.findViewById(R.id.paytype_prepare_ll)).getChildAt(row).performClick();
        idleUntil(() -> server.requests().size() > asked);
    }

    /** The next screen that the pay screen starts for a result (the permission requests aside). */
    private ShadowActivity.IntentForResult startedForResult(Activity screen) {
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Intents without a component are skipped, and the first one with a component ends the
            // search.
            while (started[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void idleFor(long millis) {
        // The span advances in 100 ms steps, so 3500 gives 35 steps, each with a real 10 ms sleep
        // for work on other threads.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep();
        }
    }

    private static void idleUntil(BooleanSupplier condition) {
        // This allows at most 300 tries of 10 ms looper time plus a 10 ms sleep, then fails with
        // "timed out" if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            // The real sleep lets work on other threads, such as HTTP calls, go on while the main
            // looper is not being pumped.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
