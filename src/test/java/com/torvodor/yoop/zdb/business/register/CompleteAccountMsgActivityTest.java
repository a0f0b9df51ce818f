/*
 * Opens CompleteAccountMsgActivity with the extras the phone login supplies, then picks an area,
 * types an address, chooses a shop kind and checks both the form sent to the eqinfo replenish path
 * and the success view. The area comes back from CommonDataActivity as an activity result carrying
 * "areaid" and "area", and the test delivers that result itself. Submitting without a picked area
 * must stop at a toast and send nothing.
 */
package com.torvodor.yoop.zdb.business.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.district_select.CommonDataActivity;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * Completing a registered shop's base information: its area from the district picker, its
 * address and its kind, then the success page with the enterprise id.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountMsgActivityTest {

    private StandInServer server;
    private CompleteAccountMsgActivity activity;

    @Before
    public void start() throws Exception {
        // The server returned here records requests by path, and the tests read the sent forms
        // back through server.last.
        server = StandIn.start();
        // As the phone login opens it for a registration whose information is not complete.
        PhoneLoginResult.LoginEqInfo eqInfo = new Gson().fromJson("{\"recordId\":9001}", PhoneLoginResult.LoginEqInfo.class);
        // The recordId 9001 parsed into eqInfo goes in under "key_complete_success" and must come
        // back as the recordId field of the submitted form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteAccountMsgActivity.class);
        intent.putExtra("key_complete_success", eqInfo);
        intent.putExtra("login_name", "13800138000");
        intent.putExtra("token", "PT1");
        intent.putExtra("password", "123456");
        activity = Robolectric.buildActivity(CompleteAccountMsgActivity.class, intent).setup().get();
    }

    @Test
    public void pickedAreaAndAddressAreSentAndTheEidShown() throws Exception {
        StandIn.click(activity.findViewById(R.id.perfect_info_rl_select_area));
        // The click starts the picker for a result. getNextStartedActivity takes that same intent
        // so it can be answered with receiveResult.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonDataActivity.class.getName(), picker.getComponent().getClassName());
        // A RESULT_OK carrying areaid 330104 and the area text counts as a pick. The text is shown
        // at once, and the id is sent later as "areaId" "330104".
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("areaid", 330104).putExtra("area", "浙江省-杭州市-江干区"));
        assertEquals("浙江省-杭州市-江干区",
                ((TextView) activity.findViewById(R.id.perfect_info_tv_selected_area)).getText().toString());

        ((EditText) activity.findViewById(R.id.perfect_info_et_detail_address)).setText("幸福路18号一楼");
        StandIn.click(activity.findViewById(R.id.perfect_info_rb_type_wholesale));
        StandIn.click(activity.findViewById(R.id.perfect_info_btn_startuse));

        // The test waits until the success view holding register_success_tv_eid can be found, and
        // only then reads the sent form.
        StandIn.until(() -> activity.findViewById(R.id.register_success_tv_eid) != null);
        Map<String, String> sent = server.last("zdbepinit-server/eqinit/eqinfo/replenish").form;
        assertEquals("9001", sent.get("recordId"));
        assertEquals("330104", sent.get("areaId"));
        assertEquals("幸福路18号一楼", sent.get("address"));
        // Choosing the wholesale radio button shows up in the form as operType "2".
        assertEquals("2", sent.get("operType"));
        // The eid 8001 is in none of the intent's extras. The test expects it in brackets, as
        // 【8001】, inside the success text.
        assertTrue(((TextView) activity.findViewById(R.id.register_success_tv_eid)).getText().toString().contains("【8001】"));
    }

    @Test
    public void missingAreaIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.perfect_info_et_detail_address)).setText("幸福路18号一楼");
        StandIn.click(activity.findViewById(R.id.perfect_info_btn_startuse));

        assertEquals("请选择所在区域！", ShadowToast.getTextOfLatestToast());
        // server.last gives null for a path that was never requested. An address alone, with no
        // area, is therefore stopped before any request.
        assertNull(server.last("zdbepinit-server/eqinit/eqinfo/replenish"));
    }
}
