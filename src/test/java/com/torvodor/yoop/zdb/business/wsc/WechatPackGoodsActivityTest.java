/*
 * Drives pick-up from the phone search through the pack screen to the result screen. The search
 * helper types a number, confirms, and returns the started intent only when the number has 11
 * digits once spaces are removed, so tests can open the pack screen from its parcelled intent. The
 * pack screen's footer totals follow its check boxes, and submitting sends one order item per
 * order carrying only the checked goods, then opens the result screen.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/**
 * 微信提货 as the home tab opens it: the customer's phone finds the orders (again from the pack
 * screen's own search bar), the chosen goods are picked up, and the result is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPackGoodsActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private Intent search(String phone) throws Exception {
        WechatPackgoods_Seach search = StandIn.open(WechatPackgoods_Seach.class, StandIn.intent(WechatPackgoods_Seach.class));
        ((TextView) search.findViewById(R.id.wechat_wechatpackgoods_edit_phone)).setText(phone);
        search.findViewById(R.id.wechat_wechatpackgoods_button_confirm).performClick();
        // Follows the screen's digit rule: for a shorter number nothing is started, so the helper
        // returns null instead of asking StandIn.started.
        return phone.replace(" ", "").length() == 11 ? StandIn.started(search) : null;
    }

    @Test
    public void aPhoneNumberFindsTheOrdersButOnlyWithElevenDigits() throws Exception {
        assertNull(search("1391234567"));
        assertEquals("手机号码必须11位!", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is refused with a toast, and no order query is sent.
        assertNull(server.last("micromall/jsonsrv?cmd=querymicorder"));

        Intent found = search("139 1234 5678");
        // Spaces typed into the number are stripped before it is sent.
        assertEquals("13912345678", WscScreens.sent(server, "querymicorder").get("mobilePhone").getAsString());
        assertEquals(WechatPackGoodsActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("13912345678", found.getStringExtra("phone"));
        assertEquals(1, found.getIntExtra("showType", 0));
        // The found orders travel as a Serializable list under "order", and showType 1 marks a
        // search as the source.
        @SuppressWarnings("unchecked")
        List<MicPackGoodsOrderBean> orders = (List<MicPackGoodsOrderBean>) found.getSerializableExtra("order");
        assertEquals(2, orders.size());
    }

    @Test
    public void aSearchFromThePackScreenOpensTheOrdersOfTheNumberSearched() throws Exception {
        WechatPackGoodsActivity pack = StandIn.open(WechatPackGoodsActivity.class, StandIn.parcelled(search("13912345678")));
        EditText bar = (EditText) pack.findViewById(R.id.search_bar_txt_name);
        bar.setText("13700001111");
        // The soft keyboard's search action, not a button, starts the new lookup.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent again = StandIn.started(pack);
        assertEquals("13700001111", again.getStringExtra("phone"));
    }

    @Test
    public void theChosenGoodsArePickedUp() throws Exception {
        WechatPackGoodsActivity pack = StandIn.open(WechatPackGoodsActivity.class, StandIn.parcelled(search("13912345678")));
        assertEquals("应付:¥25.50", StandIn.text(pack, R.id.wechatpackgoods_footer_text_totalValue));
        // The amount to pay is the order total less what was paid: 35.50 - 10.00 = 25.50.
        assertEquals("总单:¥35.50-已付:¥10.00", StandIn.text(pack, R.id.wechatpackgoods_footer_text_info));

        ExpandableListView list = (ExpandableListView) pack.findViewById(R.id.wechatpackgoods_expandablelistview);
        CheckBox noodles = (CheckBox) list.getExpandableListAdapter().getChildView(0, 1, false, null, list)
                .findViewById(R.id.item_wechatpackgoods_checkbox);
        noodles.setChecked(false);
        // Unchecking the second good of the first order takes 16.50 off the amount to pay, 25.50 -
        // 16.50 = 9.00, and leaves two kinds chosen.
        assertEquals("应付:¥9.00", StandIn.text(pack, R.id.wechatpackgoods_footer_text_totalValue));
        assertEquals("种类数: 2", StandIn.text(pack, R.id.wechatpackgoods_footer_text_qty));

        pack.findViewById(R.id.wechatpackgoods_footer_btn_up).performClick();
        Intent done = StandIn.started(pack);
        JsonArray orders = WscScreens.sent(server, "createdeliveryorder").getAsJsonArray("orderItems");
        assertEquals(2, orders.size());
        assertEquals(1, orders.get(0).getAsJsonObject().getAsJsonArray("goodsItems").size());
        // Both orders are still sent, but the first carries only its checked good.
        assertEquals(50001, orders.get(0).getAsJsonObject().getAsJsonArray("goodsItems").get(0).getAsJsonObject().get("goodsId").getAsInt());

        WechatPackGoodsCompleteActivity complete = StandIn.open(WechatPackGoodsCompleteActivity.class, StandIn.parcelled(done));
        // The number is shown grouped 3-4-4 between brackets.
        assertEquals("【139-1234-5678】 提货成功!", StandIn.text(complete, R.id.wechatpackgoods_complete_text));
        ListView made = (ListView) complete.findViewById(R.id.wechatpackgoods_complete_listview);
        // The list shows each created order's sheet id, and row 1 is the second order.
        assertEquals("单号: 900103", StandIn.text(made.getAdapter().getView(1, null, made), R.id.item_packcomplete_text_sheetId));
        complete.findViewById(R.id.wechatpackgoods_complete_button).performClick();
        assertEquals(WechatPackgoods_Seach.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        // The button goes back to the search screen and finishes the result screen.
        assertTrue(complete.isFinishing());
    }

    @Test
    public void nothingChosenIsNotPickedUp() throws Exception {
        WechatPackGoodsActivity pack = StandIn.open(WechatPackGoodsActivity.class, StandIn.parcelled(search("13912345678")));
        CheckBox all = (CheckBox) pack.findViewById(R.id.wechatpackgoods_footer_cb_chooseAll);
        // The touch-down goes first, so the change follows a touch on the box.
        all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        all.setChecked(false);

        pack.findViewById(R.id.wechatpackgoods_footer_btn_up).performClick();
        assertEquals("您未选择任何提货商品,不能进行提货!", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any pick-up request is sent.
        assertNull(server.last("micromall/jsonsrv?cmd=createdeliveryorder"));
    }
}
