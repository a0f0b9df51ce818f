/*
 * Has WeChatApp answer a share to the Robolectric application, which starts WXEntryActivity with
 * that answer; entry() takes the started intent and builds the activity from it. The activity then
 * shows a toast and finishes. The success and cancel answers each get their own text, and a plain
 * intent to the same activity shows nothing and leaves it open.
 */
package com.torvodor.yoop.zdb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wechat.WeChatApp;

/**
 * WeChat's answer to a share arriving as the WeChat app sends it (the stand-in, stubs/wechat): the
 * entry screen reads it through the WeChat SDK, tells the user and closes; a message that is not
 * WeChat's is not read.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void readsWeChatsShareAnswerAndCloses() {
        // The answer leaves a started intent on the application's queue; entry() takes it off, so
        // each answer needs its own entry() call.
        WeChatApp.answerShare(RuntimeEnvironment.getApplication(), "1700000000000", BaseResp.ErrCode.ERR_OK);
        WXEntryActivity entry = entry();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        WeChatApp.answerShare(RuntimeEnvironment.getApplication(), "1700000000000", BaseResp.ErrCode.ERR_USER_CANCEL);
        // The latest toast is the one this second entry screen showed, so the check follows the
        // build.
        assertTrue(entry().isFinishing());
        assertEquals("取消分享！", ShadowToast.getTextOfLatestToast());

        // an intent that does not come from WeChat gets no answer and the screen stays
        ShadowToast.reset();
        WXEntryActivity other = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(!other.isFinishing());
    }

    /** The entry screen that WeChat started. */
    private static WXEntryActivity entry() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails when the answer started another screen, and throws a NullPointerException when it
        // started none.
        assertEquals(WXEntryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, started).setup().get();
    }
}
