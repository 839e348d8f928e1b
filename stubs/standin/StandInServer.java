// Stand-in server for the app's outside HTTP services, all on one JDK HttpServer on this machine:
// the app's own OTP back end (checkIfPhoneExists, createUser, loginUser), the SMS OTP API
// (2factor-style AUTOGEN and VERIFY), the share-link server (createUrl.php) and FCM send.
// It keeps users, OTP sessions, links and received pushes in memory. The app reaches it through
// ServerSettings (system property "cashflix.server" set to the URL that start() returns).
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static String url;

    private static final Map<String, User> users = new LinkedHashMap<>();      // by uid
    private static final Map<String, String> lastOtps = new HashMap<>();       // phone -> last code
    private static final Map<String, String> sessions = new HashMap<>();       // session id -> code
    private static final Map<String, String> links = new HashMap<>();          // uid + offerId -> short code
    private static final List<String> pushes = new ArrayList<>();

    private static final class User {
        String uid;
        String name;
        String email;
        String phone10;
        boolean disabled;
    }

    private StandInServer() {
    }

    /** Starts the server once; returns its base URL, e.g. "http://127.0.0.1:43121". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return url;
    }

    /** The last SMS code sent to this 10-digit number, or null. */
    public static synchronized String lastOtp(String phone10) {
        return lastOtps.get(phone10);
    }

    /** The FCM request bodies received, oldest first. */
    public static synchronized List<String> pushes() {
        return new ArrayList<>(pushes);
    }

    /** Marks the account with this 10-digit number as disabled. */
    public static synchronized void disableUser(String phone10) {
        User user = userByPhone(phone10);
        if (user != null) {
            user.disabled = true;
        }
    }

    public static void main(String[] args) {
        System.out.println("Stand-in server running at " + start());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String[] parts = path.split("/");
        JsonObject answer;
        synchronized (StandInServer.class) {
            if (path.equals("/checkIfPhoneExists")) {
                answer = checkIfPhoneExists(form(body));
            } else if (path.equals("/createUser")) {
                answer = createUser(form(body));
            } else if (path.equals("/loginUser")) {
                answer = loginUser(form(body));
            } else if (path.startsWith("/API/V1/") && parts.length == 7 && parts[6].equals("AUTOGEN")) {
                answer = sendOtp(parts[5]);
            } else if (path.startsWith("/API/V1/") && parts.length == 8 && parts[5].equals("VERIFY")) {
                answer = verifyOtp(parts[6], parts[7]);
            } else if (path.equals("/createUrl.php")) {
                answer = createUrl(form(body));
            } else if (path.equals("/fcm/send")) {
                // The push is only recorded for pushes(), and nothing is delivered to any device,
                // unlike FCM; the reply always reports one success and no failure, whatever the
                // body holds.
                pushes.add(body);
                answer = new JsonObject();
                answer.addProperty("message_id", pushes.size());
                answer.addProperty("success", 1);
                answer.addProperty("failure", 0);
            } else {
                answer = null;
            }
        }
        byte[] bytes = (answer == null ? "{\"error\":\"Not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // OTP back end

    private static JsonObject checkIfPhoneExists(Map<String, String> form) {
        User user = userByPhone(form.get("phone"));
        if (user == null) {
            return status("failure", "No account found with this number");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uid", user.uid);
        record.addProperty("displayName", user.name);
        record.addProperty("email", user.email);
        record.addProperty("phoneNumber", "+91" + user.phone10);
        record.addProperty("disabled", user.disabled);
        JsonObject answer = status("success", "An account already exists with this number");
        answer.add("userRecord", record);
        return answer;
    }

    private static JsonObject createUser(Map<String, String> form) {
        String id = form.get("id");
        String phone = form.get("phone");
        if (id == null || id.isEmpty() || phone == null || !phone.matches("[0-9]{10}")) {
            return status("failure", "A user id and a 10-digit phone number are needed");
        }
        if (userByPhone(phone) != null) {
            return status("failure", "An account already exists with this number");
        }
        if (users.containsKey(id)) {
            return status("failure", "An account already exists with this id");
        }
        User user = new User();
        user.uid = id;
        user.name = form.get("name");
        user.phone10 = phone;
        users.put(id, user);
        JsonObject answer = status("success", "Account created");
        answer.addProperty("token", customToken(user));
        return answer;
    }

    private static JsonObject loginUser(Map<String, String> form) {
        User user = users.get(form.get("uid"));
        if (user == null) {
            return status("failure", "No account found");
        }
        if (user.disabled) {
            return status("failure", "This account has been disabled");
        }
        JsonObject answer = status("success", "Logged in");
        answer.addProperty("token", customToken(user));
        return answer;
    }

    private static String customToken(User user) {
        Map<String, String> claims = new LinkedHashMap<>();
        claims.put("uid", user.uid);
        claims.put("name", user.name);
        claims.put("email", user.email);
        claims.put("phone", "+91" + user.phone10);
        return StandInTokens.sign(claims);
    }

    private static User userByPhone(String phone10) {
        for (User user : users.values()) {
            if (user.phone10.equals(phone10)) {
                return user;
            }
        }
        return null;
    }

    // SMS OTP API

    private static JsonObject sendOtp(String phone) {
        JsonObject answer = new JsonObject();
        if (!phone.matches("[0-9]{10}")) {
            answer.addProperty("Status", "Error");
            answer.addProperty("Details", "Invalid Phone Number");
            return answer;
        }
        String session = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sessions.put(session, code);
        lastOtps.put(phone, code);
        // The code is only printed to standard output and kept for lastOtp, while a real SMS OTP
        // API delivers it to the phone by SMS.
        System.out.println("SMS to " + phone + ": " + code);
        answer.addProperty("Status", "Success");
        answer.addProperty("Details", session);
        return answer;
    }

    private static JsonObject verifyOtp(String session, String otp) {
        String code = sessions.get(session);
        JsonObject answer = new JsonObject();
        if (code == null) {
            answer.addProperty("Status", "Error");
            answer.addProperty("Details", "Invalid Session");
        } else if (code.equals(otp)) {
            answer.addProperty("Status", "Success");
            answer.addProperty("Details", "OTP Matched");
        } else {
            answer.addProperty("Status", "Error");
            answer.addProperty("Details", "OTP Mismatch");
        }
        return answer;
    }

    // Share-link server

    private static JsonObject createUrl(Map<String, String> form) {
        String uid = form.get("uid");
        String offerId = form.get("offerId");
        if (uid == null || uid.isEmpty() || offerId == null || offerId.isEmpty()) {
            return status("failure", "uid and offerId are needed");
        }
        String key = uid + "/" + offerId;
        String code = links.get(key);
        if (code == null) {
            do {
                StringBuilder chars = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    chars.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(RANDOM.nextInt(36)));
                }
                code = chars.toString();
            } while (links.containsValue(code));
            links.put(key, code);
        }
        JsonObject answer = status("success", "Sharing link created");
        answer.addProperty("shortLink", url + "/s/" + code);
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
