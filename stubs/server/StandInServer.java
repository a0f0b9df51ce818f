/*
 * Every exchange goes through handle, which records the request under a key built by key() from
 * the path and its cmd query field, and then through answer. answer takes the test's put() text or
 * the data file for that key. On the login and register paths it first checks the form against
 * accounts.json, the shops registered in this run and the tokens handed out earlier, then fills
 * the "${name}" strings. Any exception while answering, and any path with no answer, gets FAILURE
 * with HTTP status 200. open() counts the requests still inside handle, so a test can wait until
 * it reaches zero.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend servers, which can't be had here: the login centre
 * (plat-logincenter/), the trade mall (bdmall-mobile/), the app server (yoop/jsonsrv), the micro
 * mall (micromall/jsonsrv), the register server (zdbepinit-server/), the switcher that tells an
 * enterprise's servers (zdb_switcher/), and the file, update and pay servers. One plain HTTP
 * server on 127.0.0.1 stands for all of them; the app's own stored server addresses point at it.
 *
 * Each request path is answered from the dataset, one JSON file a path under stubs/server/data/
 * (/plat-logincenter/login reads data/plat-logincenter/login.json; repeated slashes count as one).
 * The jsonsrv services name their command in the query: /appupdate/jsonsrv?cmd=checkversion reads
 * data/appupdate/jsonsrv/checkversion.json. A path with no file gets the envelope's plain failure,
 * {@link #FAILURE}. A test may write its own answer for a path with {@link #put}.
 *
 * The dataset is a sample shop with its accounts in stubs/server/accounts.json. The login paths
 * answer only for those accounts and for the shops registered in this run (the register server's
 * code check hands out a token for the phone, the submit with that token registers the phone with
 * the posted password): the login centre checks the posted eid, account and password
 * (or the token that the register server's phone login handed out), the trade mall's token path
 * only takes a token that the login centre handed out. Their answer files may hold "${name}"
 * strings, filled with the account's field of that name or with the token handed out; any answer
 * may hold "${server}", filled with the server's own address (the switcher's answers name it as
 * the enterprise's servers). The pay server answers unpaid (the dataset holds no paid payment);
 * only a test's own put() makes a payment paid.
 *
 * Every request is kept (method, path, query, form fields, body) for a test to read.
 */
public class StandInServer {

    /**
     * The envelope's plain failure, as both envelopes read it: the newer services' success flag
     * false (base.BaseNewResponse), the older ones' retCode not 0 (analysis.response.BaseResponse),
     * the message under both their names.
     */
    public static final String FAILURE = "{\"success\":false,\"retCode\":-1,\"retMsg\":\"没有数据\",\"message\":\"没有数据\"}";

    static final String LOGIN = "plat-logincenter/login";
    static final String ACCESS_TOKEN = "bdmall-mobile/common/token/get";
    static final String PHONE_LOGIN = "zdbepinit-server/eqinit/login";
    static final String REGISTER_VALID = "zdbepinit-server/eqinit/register/valid";
    static final String REGISTER_SUBMIT = "zdbepinit-server/eqinit/register/submit";

    private final File dir;
    private final HttpServer http;
    private final Map<String, String> own = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Tokens handed out, to the account they were handed out for. */
    private final Map<String, JsonObject> loginTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> phoneTokens = new ConcurrentHashMap<>();
    /** The register server's tokens, to the phone whose code they checked. */
    private final Map<String, String> registerTokens = new ConcurrentHashMap<>();
    /** The shops registered in this run, beside the dataset's accounts. */
    private final List<JsonObject> registered = new CopyOnWriteArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final AtomicInteger open = new AtomicInteger();

    /** Starts the server on 127.0.0.1 at the given port (0: any free port), data from stubs/server. */
    public StandInServer(int port) throws IOException {
        dir = new File("stubs/server");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            open.incrementAndGet();
            try {
                handle(exchange);
            } finally {
                open.decrementAndGet();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The server's address, as the app's server settings take it: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The test's own answer for a path ("a/b", "/a/b?cmd=c" or "a/b/c"), over the dataset's file. */
    public void put(String path, String json) {
        int q = path.indexOf('?');
        String cmd = q < 0 ? null : query(path.substring(q + 1)).get("cmd");
        own.put(key(q < 0 ? path : path.substring(0, q), cmd), json);
    }

    /** Forgets the tests' own answers and the requests so far. */
    public void reset() {
        own.clear();
        requests.clear();
    }

    /** The requests that have come and are not answered yet. */
    public int open() {
        return open.get();
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the path (given as for put), or null. */
    public Request last(String path) {
        int q = path.indexOf('?');
        String cmd = q < 0 ? null : query(path.substring(q + 1)).get("cmd");
        String key = key(q < 0 ? path : path.substring(0, q), cmd);
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).key.equals(key)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        /** The path as sent, e.g. /zdbepinit-server//eqinit/login */
        public final String path;
        public final Map<String, String> query;
        /** The form fields of a form post; empty otherwise. */
        public final Map<String, String> form;
        /** The body as text (a JSON body is read from here). */
        public final String body;
        final String key;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.key = key(path, query.get("cmd"));
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (form.isEmpty() ? "" : " " + form);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? query(body) : Collections.<String, String>emptyMap();
            URI uri = exchange.getRequestURI();
            // A path that starts with "//" reads as an authority ("//appupdate/jsonsrv"): join it back.
            String path = (uri.getRawAuthority() == null ? "" : "//" + uri.getRawAuthority()) + uri.getRawPath();
            Request request = new Request(exchange.getRequestMethod(), URLDecoder.decode(path.replace("+", "%2B"), "UTF-8"),
                    query(uri.getRawQuery()), form, body);
            requests.add(request);
            answer = answer(request);
        } catch (Exception e) {
            answer = FAILURE;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Request request) throws Exception {
        String data = data(request.key);
        if (data == null) {
            return FAILURE;
        }
        Map<String, JsonElement> values = new LinkedHashMap<>();
        values.put("server", new JsonPrimitive(url()));
        JsonObject account = null;
        switch (request.key) {
            case LOGIN:
                account = loginAccount(request.form);
                if (account == null) {
                    return failure("账号或密码错误");
                }
                String token = "LT" + counter.incrementAndGet();
                loginTokens.put(token, account);
                values.put("token", new JsonPrimitive(token));
                break;
            case ACCESS_TOKEN:
                account = loginTokens.get(String.valueOf(request.form.get("token")));
                if (account == null) {
                    return failure("登录已失效,请重新登录");
                }
                values.put("accessToken", new JsonPrimitive("AT" + counter.incrementAndGet()));
                values.put("sessionId", new JsonPrimitive("SI" + counter.incrementAndGet()));
                break;
            case PHONE_LOGIN:
                account = find("mobile", request.form.get("mobile"));
                if (account == null || !account.get("password").getAsString().equals(request.form.get("password"))) {
                    return failure("手机号或密码错误");
                }
                String phoneToken = "PT" + counter.incrementAndGet();
                phoneTokens.put(phoneToken, account);
                values.put("token", new JsonPrimitive(phoneToken));
                break;
            case REGISTER_VALID:
                String registerToken = "RG" + counter.incrementAndGet();
                registerTokens.put(registerToken, String.valueOf(request.form.get("mobile")));
                values.put("token", new JsonPrimitive(registerToken));
                break;
            case REGISTER_SUBMIT:
                String mobile = registerTokens.get(String.valueOf(request.form.get("token")));
                if (mobile == null) {
                    return failure("注册信息已失效,请重新注册");
                }
                registered.add(newAccount(mobile, request.form));
                break;
            default:
                break;
        }
        if (account != null) {
            for (Entry<String, JsonElement> field : account.entrySet()) {
                values.putIfAbsent(field.getKey(), field.getValue());
            }
        }
        return data.contains("${") ? fill(JsonParser.parseString(data), values).toString() : data;
    }

    /** The account that the login centre's form names, if its password or phone token holds. */
    private JsonObject loginAccount(Map<String, String> form) throws Exception {
        JsonObject account = find("account", form.get("account"));
        if (account == null || !account.get("eid").getAsString().equals(form.get("eid"))) {
            return null;
        }
        String mobileToken = form.get("mobileToken");
        if (mobileToken != null && !mobileToken.isEmpty()) {
            return account.equals(phoneTokens.get(mobileToken)) ? account : null;
        }
        return passwordHolds(form.get("password"), account.get("password").getAsString()) ? account : null;
    }

    /**
     * The app encrypts the password with the login centre's public key (accounts.json "publicKey").
     * That key's plain RSA is deterministic, so the sent text must be the account's password
     * encrypted the same way.
     */
    private boolean passwordHolds(String sent, String password) throws Exception {
        if (sent == null || sent.isEmpty()) {
            return false;
        }
        String key = dataset().get("publicKey").getAsString().replaceAll("\\s", "");
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
        BigInteger expected = new BigInteger(1, password.getBytes(StandardCharsets.UTF_8))
                .modPow(publicKey.getPublicExponent(), publicKey.getModulus());
        byte[] cipher;
        try {
            cipher = Base64.getMimeDecoder().decode(sent);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return new BigInteger(1, cipher).equals(expected);
    }

    /**
     * The shop that register/submit registers: a new enterprise whose login name is the phone, with
     * the password and names from the form.
     */
    private JsonObject newAccount(String mobile, Map<String, String> form) {
        JsonObject account = new JsonObject();
        account.addProperty("eid", 9000 + counter.incrementAndGet());
        account.addProperty("account", mobile);
        account.addProperty("password", form.get("password"));
        account.addProperty("mobile", mobile);
        account.addProperty("realname", form.get("contactName"));
        account.addProperty("vendername", form.get("eqName"));
        return account;
    }

    private JsonObject find(String field, String value) throws IOException {
        if (value == null) {
            return null;
        }
        JsonArray accounts = dataset().getAsJsonArray("accounts");
        for (JsonObject shop : registered) {
            accounts.add(shop);
        }
        for (JsonElement account : accounts) {
            JsonElement own = account.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject dataset() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "accounts.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String data(String key) throws IOException {
        String json = own.get(key);
        if (json != null) {
            return json;
        }
        File file = new File(dir, "data/" + key + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Replaces each string "${name}" in the answer with the value of that name. */
    private static JsonElement fill(JsonElement json, Map<String, JsonElement> values) {
        if (json.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                object.add(field.getKey(), fill(field.getValue(), values));
            }
            return object;
        }
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : json.getAsJsonArray()) {
                array.add(fill(item, values));
            }
            return array;
        }
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString();
            if (text.startsWith("${") && text.endsWith("}") && values.containsKey(text.substring(2, text.length() - 1))) {
                return values.get(text.substring(2, text.length() - 1));
            }
        }
        return json;
    }

    private static String failure(String message) {
        JsonObject json = JsonParser.parseString(FAILURE).getAsJsonObject();
        json.addProperty("retMsg", message);
        json.addProperty("message", message);
        return json.toString();
    }

    /** The dataset's name for a path: repeated and outer slashes dropped, the cmd appended. */
    static String key(String path, String cmd) {
        String key = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return cmd == null || cmd.isEmpty() ? key : key + "/" + cmd;
    }

    private static Map<String, String> query(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
