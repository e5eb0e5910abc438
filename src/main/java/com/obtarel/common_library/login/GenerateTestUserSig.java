package com.obtarel.common_library.login;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * IM app id and a locally made login signature for test accounts. Real logins use the signature
 * the backend returns with the user data (see Const.TIM_SERVER_TEST).
 */
public class GenerateTestUserSig {

    /**
     * IM app id the SDK is initialised with. The start screen replaces it with tx_im_sdk_appid
     * from the server config.
     */
    public static int SDKAPPID = 1400000000;

    /**
     * Key the test signatures are made with.
     */
    private static final String SECRETKEY = "test-user-sig-key";

    public static int getSDKAPPID() {
        return SDKAPPID;
    }

    /**
     * Base64 HMAC-SHA256 of the user id under SECRETKEY.
     */
    public static String genTestUserSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(userId.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
