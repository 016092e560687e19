package Healper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Message texts are stored as Base64 of their AES/ECB/PKCS5Padding cipher text under the key below.
 */
public class AESHelper {

    private static final byte[] KEY = "chatMsgCipherKey".getBytes(StandardCharsets.UTF_8);

    /** Returns the plain text of s, or s itself when it cannot be decrypted. */
    public static String decrypt(String s) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(Base64.decode(s, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return s;
        }
    }
}
