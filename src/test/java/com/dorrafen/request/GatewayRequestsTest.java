package com.dorrafen.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's gateway calls: each is signed with the partner key as the gateway checks it, personal
 * data goes encrypted, and a refused or failed call reaches the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayRequestsTest {

    /**
     * Later asserts read the request this server recorded last and set canned replies on it.
     */
    private StandInServer server;

    @Before
    public void pointSdkAtStandIn() throws Exception {
        server = StandIn.start();
    }

    @After
    public void clearExtras() {
        // OpenApiConfig is a singleton, so extras put by one test, such as the version below,
        // would otherwise leak into the next.
        OpenApiConfig.getInstance().getExtras().clear();
    }

    @Test
    public void userInfoQueryIsSignedWithThePartnerKey() throws Exception {
        // An extra put in the config is expected to arrive as its own form field.
        OpenApiConfig.getInstance().getExtras().put("version", "1.0");
        Listener<UserInfo> listener = new Listener<>();
        UserInfoRequest.queryUserInfo("shop01", "OUTER", listener);
        listener.await();

        Map<String, String> form = server.last(Sdk.GATEWAY).form;
        assertEquals("queryMpayUserInfo", form.get("service"));
        assertEquals("20160000000000000001", form.get("partnerId"));
        assertEquals("shop01", form.get("userId"));
        assertEquals("OUTER", form.get("userType"));
        assertEquals("1.0", form.get("version"));
        // The signature is recomputed over the whole form as received, so a field that is sent but
        // not signed, or signed differently, fails here.
        assertEquals(sign(form), form.get("sign"));
        assertEquals("U0001", listener.result.getUserId());
        assertEquals("1", listener.result.getAccountStatus());
    }

    @Test
    public void fourElementCheckSendsPersonalDataEncrypted() throws Exception {
        Listener<VerifyCardResult> listener = new Listener<>();
        FourElementVerifyRequest.verifyFourElements("6222020200001234", "110101199001011234", "13800138000", "张三", "T0001", listener);
        listener.await();

        Map<String, String> form = server.last(Sdk.GATEWAY).form;
        // Proves first that the card number did not travel in clear, then that decrypting gives it
        // back.
        assertNotEquals("6222020200001234", form.get("cardNo"));
        assertEquals("6222020200001234", decrypt(form.get("cardNo")));
        assertEquals("110101199001011234", decrypt(form.get("certNo")));
        assertEquals("13800138000", decrypt(form.get("mobileNo")));
        assertEquals("张三", decrypt(form.get("realName")));
        assertEquals("T0001", form.get("tradeNo"));
        assertEquals(sign(form), form.get("sign"));
        assertEquals("TK0001", listener.result.getToken());
    }

    @Test
    public void aRefusedOrFailedCallReachesTheListener() throws Exception {
        // A well-formed refusal must map to CODE_SERVICE, pass through its code, message and
        // detail, and leave no result.
        server.put(Sdk.GATEWAY, "{\"success\":false,\"resultCode\":\"USER_QUERY_FAIL\",\"resultMessage\":\"用户不存在\",\"resultDetail\":\"no user\"}");
        Listener<UserInfo> refused = new Listener<>();
        UserInfoRequest.queryUserInfo("nobody", "OUTER", refused);
        refused.await();
        assertNull(refused.result);
        assertEquals(ApiError.CODE_SERVICE, refused.error.getCode());
        assertEquals("USER_QUERY_FAIL", refused.error.getResultCode());
        assertEquals("用户不存在", refused.error.getMessage());
        assertEquals("no user", refused.error.getDetail());

        // A body that is not JSON must produce a parse error, not a crash or a success.
        server.put(Sdk.GATEWAY, "not json");
        Listener<UserInfo> garbled = new Listener<>();
        UserInfoRequest.queryUserInfo("shop01", "OUTER", garbled);
        garbled.await();
        assertEquals(ApiError.CODE_PARSE, garbled.error.getCode());

        StandInServer gone = new StandInServer(0);
        gone.stop();
        OpenApiConfig.getInstance().setUrl(gone.url() + Sdk.GATEWAY);
        Listener<UserInfo> unreachable = new Listener<>();
        UserInfoRequest.queryUserInfo("shop01", "OUTER", unreachable);
        unreachable.await();
        assertEquals(ApiError.CODE_NETWORK, unreachable.error.getCode());
    }

    /** The gateway's signature: the fields with a value but the sign, sorted, "k=v" joined by '&', the key, MD5. */
    static String sign(Map<String, String> form) throws Exception {
        // Example: service=q, partnerId=p, empty="" and sign=x give "partnerId=p&service=q", then
        // the key is appended before hashing. TreeMap sorts keys case-sensitively, so capitalised
        // names come first.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(form).entrySet()) {
            if (!field.getKey().equals("sign") && !field.getValue().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return hex(MessageDigest.getInstance("MD5").digest(sb.append(Sdk.PARTNER_KEY).toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String decrypt(String sent) throws Exception {
        // AES-128 key: the MD5 of the partner key is already 16 bytes, so copyOf keeps it whole.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(Sdk.PARTNER_KEY.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // Each field is Base64 of AES/ECB/PKCS5 ciphertext and is read back as UTF-8, so the
        // Chinese name round-trips.
        return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes from sign-extending; each byte gives two
            // lowercase hex digits, so -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Keeps the outcome; await() runs the main looper until it has come. */
    static class Listener<T> implements ApiListener<T> {
        /**
         * Set by whichever callback runs; done marks that one of them ran.
         */
        T result;
        ApiError error;
        boolean done;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(ApiError error) {
            this.error = error;
            done = true;
        }

        void await() throws InterruptedException {
            // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five
            // seconds, so callbacks posted to the main thread get to run.
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Fails with "no outcome" if neither callback ran in time.
            assertEquals("no outcome", true, done);
        }
    }
}
