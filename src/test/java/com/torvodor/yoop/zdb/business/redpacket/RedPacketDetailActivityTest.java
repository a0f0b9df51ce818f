/*
 * Builds a red packet record by hand, passes it to RedPacketDetailActivity in the intent extra
 * "RedPacketBean", and checks every field as the screen formats it. An intent without that extra
 * must end in a toast saying the red packet data is faulty.
 */
package com.torvodor.yoop.zdb.business.redpacket;

import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.RedPacketRecordResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One red packet record, handed in under "RedPacketBean".
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityTest {

    @Test
    public void showsTheRecordItIsGiven() {
        // RedPacketBean is a non-static inner class, so it can only be created through an
        // enclosing RedPacketRecord instance.
        RedPacketRecordResponse.RedPacketRecord.RedPacketBean bean = new RedPacketRecordResponse.RedPacketRecord().new RedPacketBean();
        bean.setTime("2024-05-06 10:20:00");
        bean.setPeername("城东食品批发");
        bean.setRefsheetid("30001");
        bean.setPurval(256.5);
        bean.setPackqty(2);
        bean.setBulkqty(3.5);
        bean.setOptype(7);
        bean.setAmount(12.5);
        bean.setStatus(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailActivity.class);
        intent.putExtra("RedPacketBean", bean);

        RedPacketDetailActivity activity = Robolectric.buildActivity(RedPacketDetailActivity.class, intent).setup().get();

        assertEquals("红包退回", text(activity, R.id.rdepacket_type));
        // With optype 7, the amount 12.5 is shown as "- 12.50", with a minus sign, a space and two
        // decimals. purval 256.5 is likewise padded to "256.50".
        assertEquals("- 12.50", text(activity, R.id.rdepacket_amount));
        assertEquals("城东食品批发", text(activity, R.id.rdepacket_vendername));
        assertEquals("30001", text(activity, R.id.rdepacket_refsheetid));
        assertEquals("256.50", text(activity, R.id.rdepacket_purVal));
        // packqty 2 and bulkqty 3.5 are joined into "2件3.5个". The whole packs are shown without
        // decimals and the loose quantity as given.
        assertEquals("2件3.5个", text(activity, R.id.rdepacket_count));
        assertEquals("已收货", text(activity, R.id.rdepacket_status));
    }

    @Test
    public void withoutARecordItSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailActivity.class);
        Robolectric.buildActivity(RedPacketDetailActivity.class, intent).setup();
        // Only the toast is checked, because it is the one sign the screen gives that the record
        // is missing.
        assertEquals("红包数据异常", ShadowToast.getTextOfLatestToast());
    }
}
