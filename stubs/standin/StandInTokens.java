// Stand-in token format shared by the stand-in server (which issues custom tokens) and the stand-ins
// for Firebase Auth, Google Sign-In and Facebook Login (which issue and check sign-in tokens):
// base64url(JSON claims) + "." + base64url(HMAC-SHA256 of the first part with a fixed stand-in secret).
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInTokens {
    private static final byte[] SECRET = "cashflix stand-in token secret".getBytes(StandardCharsets.UTF_8);
    private static final Gson GSON = new Gson();

    private StandInTokens() {
    }

    /** Makes a token that carries the given claims (null values are left out). */
    public static String sign(Map<String, String> claims) {
        String body = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return body + "." + mac(body);
    }

    /** Returns the claims of a token made by {@link #sign}, or null if the token is malformed or forged. */
    public static Map<String, String> verify(String token) {
        if (token == null) {
            return null;
        }
        int dot = token.indexOf('.');
        if (dot < 0 || !mac(token.substring(0, dot)).equals(token.substring(dot + 1))) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8);
            return GSON.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String mac(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
