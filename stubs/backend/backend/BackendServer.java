/*
 * Stand-in for the app's HTTP backend (the AppsaraPost.svc service and its image host), which
 * cannot be had here. It answers the requests the app builds in ExplorerActivity,
 * BusinessDetalisActivity, Fragments.Dynamic_New and Utility.callCartCount, computing every reply
 * from one data file (stubs/backend-data.json) and from its own state: updates and uploads change
 * what the next business details request returns, uploaded images are stored and served.
 *
 * Started in-process by the tests and by the run launcher: BackendServer.start() binds 127.0.0.1
 * on a free port and loads the data file (path relative to the working directory, the project
 * root; system property "backend.data" overrides it). The app is pointed at baseUrl() through its
 * API_CHANGE setting. stop() shuts it down.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Path prefix the app puts before every GetPostList request (matched ignoring case, optional). */
    private static final String METHOD = "appsarapost.svc/getpostlist/";
    private static final Pattern WHERE_USER = Pattern.compile("user_id='(.*)'");

    private final HttpServer http;
    private final String base;
    private final File imgDir;
    /** The data file, changed in place by the profile, link and image updates. */
    private final JSONObject data;
    private final String db;
    private final JSONObject businesses;
    /** DtTime of every page: pages never change, so it is the time the data was loaded. */
    private final String pageTime;
    /** Operation values that answer business details: 5 and those of layout-52 items. */
    private final Set<String> detailValues = new HashSet<>();
    /** Operation values that toggle the connection: 8, 22 and every business's connect_id. */
    private final Set<String> connectValues = new HashSet<>();
    /** "user/business" pairs that are connected. */
    private final Set<String> connected = new HashSet<>();
    /** Uploaded images by file name under img/. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    private BackendServer(File dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            db = data.getString("db");
            businesses = data.getJSONObject("businesses");
            detailValues.add("5");
            collectDetailValues(data.getJSONArray("results"));
            JSONObject pages = data.getJSONObject("pages");
            for (Iterator<String> it = pages.keys(); it.hasNext(); ) {
                collectDetailValues(pages.getJSONObject(it.next()).getJSONArray("items"));
            }
            connectValues.add("8");
            connectValues.add("22");
            for (Iterator<String> it = businesses.keys(); it.hasNext(); ) {
                connectValues.add(businesses.getJSONObject(it.next()).getJSONObject("profile").getString("connect_id"));
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
        imgDir = new File(dataFile.getAbsoluteFile().getParentFile(), "img");
        pageTime = now();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(new File(System.getProperty("backend.data", "stubs/backend-data.json")));
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private void collectDetailValues(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.has("item")) {
                item = item.getJSONObject("item");
            }
            if ("52".equals(item.getString("design_layout_id"))) {
                detailValues.add(item.getString("content_type_value"));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Object reply;
        try {
            reply = answer(path, body);
        } catch (JSONException | IllegalArgumentException e) {
            // A body that is not the JSON the app sends, or an image that is not base64.
            reply = fail();
        }
        byte[] out;
        String type;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = out.length > 1 && out[0] == (byte) 0x89 && out[1] == 'P' ? "image/png" : "image/jpeg";
        } else {
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** Returns the reply to one request: a JSONObject, or the bytes of an image. */
    private Object answer(String path, String body) throws JSONException, IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("img/")) {
            String name = path.substring(4);
            byte[] image = uploads.get(name);
            File file = new File(imgDir, name);
            if (image == null && !name.contains("/") && file.isFile()) {
                image = Files.readAllBytes(file.toPath());
            }
            return image != null ? image : fail();
        }
        if (lower.equals("appsarapost.svc/dnyupdate")) {
            return aboutUpdate(new JSONObject(body));
        }
        if (lower.equals("appsarapost.svc/dnyimage")) {
            return imageUpload(new JSONObject(body));
        }
        if (lower.startsWith(METHOD)) {
            path = path.substring(METHOD.length());
        }

        // {ctid}/{ctv}/{db}/{uid}/{ts}/{rest...}
        String[] s = path.split("/", -1);
        if (s.length < 5 || !"18".equals(s[0]) || !db.equals(decode(s[2]))) {
            return fail();
        }
        String ctv = decode(s[1]).toLowerCase(Locale.ROOT);
        String uid = decode(s[3]);
        String ts = decode(s[4]);
        String[] r = new String[Math.max(1, s.length - 5)];
        Arrays.fill(r, "");
        for (int i = 5; i < s.length; i++) {
            r[i - 5] = decode(s[i]);
        }

        switch (ctv) {
            case "28":
                return ok().put("Form", new JSONArray().put(component("drd1", data.getJSONArray("drd1"))));
            case "29":
                return secondList(r[0]);
            case "6":
                return results(null, "0", "0", "");
            case "9":
                return results(r[0], "0", "0", "");
            case "30":
                return r.length < 2 ? fail() : results(null, r[0], r[1], join(r, 2));
            case "4500":
            case "4501":
            case "4502":
            case "4504":
            case "4505":
                return update(ctv, r);
            case "cartcount":
                return ok().put("cart_count", data.getJSONObject("cart").optString(uid, "0"));
        }
        if (detailValues.contains(ctv)) {
            return details(uid, trimSlash(join(r, 0)));
        }
        if (connectValues.contains(ctv)) {
            return toggleConnect(uid, trimSlash(join(r, 0)));
        }
        return page(ctv, ts);
    }

    // ------------------------------------------------------------------------------------------
    // Explorer

    private JSONObject secondList(String firstId) throws JSONException {
        JSONObject lists = data.getJSONObject("drd2");
        JSONArray qt;
        if ("0".equals(firstId)) {
            qt = new JSONArray();
            JSONArray first = data.getJSONArray("drd1");
            for (int i = 0; i < first.length(); i++) {
                JSONArray part = lists.optJSONArray(first.getJSONObject(i).getString("id"));
                for (int j = 0; part != null && j < part.length(); j++) {
                    qt.put(part.get(j));
                }
            }
        } else {
            qt = lists.optJSONArray(firstId);
            if (qt == null) {
                return fail();
            }
        }
        return ok().put("Form", new JSONArray().put(component("drd2", qt)));
    }

    /** Result grid: entries of the group (null = all), drop-down ids ("0" = any), title text. */
    private JSONObject results(String group, String first, String second, String text) throws JSONException {
        JSONArray all = data.getJSONArray("results");
        JSONArray qt = new JSONArray();
        String needle = text.toLowerCase(Locale.ROOT);
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONObject item = entry.getJSONObject("item");
            if ((group == null || group.equals(entry.getString("group")))
                    && ("0".equals(first) || first.equals(entry.getString("drd1")))
                    && ("0".equals(second) || second.equals(entry.getString("drd2")))
                    && item.getString("post_title").toLowerCase(Locale.ROOT).contains(needle)) {
                qt.put(item);
            }
        }
        if (group != null && qt.length() == 0) {
            return fail();
        }
        return ok().put("Form", new JSONArray().put(grid(qt)));
    }

    // ------------------------------------------------------------------------------------------
    // Business details and its updates

    private JSONObject details(String uid, String id) throws JSONException {
        JSONObject biz = businesses.optJSONObject(id);
        if (biz == null) {
            return fail();
        }
        JSONObject profile = (JSONObject) withUrls(biz.getJSONObject("profile"));
        profile.put("connect_title", connected.contains(uid + "/" + id) ? "Disconnect" : "Connect");
        JSONArray form = new JSONArray()
                .put(component("IMAGES", (JSONArray) withUrls(biz.getJSONArray("images"))))
                .put(component("PROFILE", new JSONArray().put(profile)))
                .put(component("LINKS", biz.getJSONArray("links")))
                // After the three entries the details screen reads: the business's own page, which
                // the home screen shows when a shortcut opens it there.
                .put(grid(biz.getJSONArray("page")));
        return ok().put("Form", form);
    }

    /** r[0] = business id, then the values of the update. */
    private JSONObject update(String ctv, String[] r) throws JSONException {
        JSONObject biz = businesses.optJSONObject(r[0]);
        if (biz == null) {
            return fail();
        }
        JSONObject profile = biz.getJSONObject("profile");
        switch (ctv) {
            case "4500":
                if (r.length < 3) {
                    return fail();
                }
                profile.put("user_business_name", r[1]).put("user_full_address", join(r, 2));
                break;
            case "4501":
                if (r.length < 2) {
                    return fail();
                }
                profile.put("user_short_intro", join(r, 1));
                break;
            case "4502":
                if (r.length != 3) {
                    return fail();
                }
                profile.put("Latitude", r[1]).put("Longitude", r[2]);
                break;
            case "4504":
                if (r.length < 2) {
                    return fail();
                }
                profile.put("user_mobile", join(r, 1));
                break;
            default: // 4505: {kind}/{value}, the value being the whole remainder (a URL keeps its "//")
                if (r.length < 3 || r[1].isEmpty()) {
                    return fail();
                }
                JSONArray links = biz.getJSONArray("links");
                JSONObject link = null;
                for (int i = 0; i < links.length(); i++) {
                    if (links.getJSONObject(i).getString("meta_key").equalsIgnoreCase(r[1])) {
                        link = links.getJSONObject(i);
                    }
                }
                if (link == null) {
                    link = new JSONObject().put("meta_key", r[1]);
                    links.put(link);
                }
                link.put("meta_value", join(r, 2));
        }
        return ok();
    }

    private JSONObject toggleConnect(String uid, String id) throws JSONException {
        if (!businesses.has(id)) {
            return fail();
        }
        String key = uid + "/" + id;
        if (!connected.remove(key)) {
            connected.add(key);
        }
        return ok();
    }

    /** appsarapost.svc/dnyupdate: {set, setvalues, tbname "user_profile", where "user_id='<id>'", DbName}. */
    private JSONObject aboutUpdate(JSONObject req) throws JSONException {
        Matcher where = WHERE_USER.matcher(req.optString("where"));
        JSONObject biz = where.matches() && db.equals(req.optString("DbName"))
                && "user_profile".equals(req.optString("tbname")) ? businesses.optJSONObject(where.group(1)) : null;
        if (biz == null || !biz.getJSONObject("profile").has(req.optString("set"))) {
            return fail();
        }
        biz.getJSONObject("profile").put(req.getString("set"), req.getString("setvalues"));
        return ok();
    }

    /** appsarapost.svc/dnyimage: {content_value (business), image_type_id 1|3|11, image (base64), DbName}. */
    private JSONObject imageUpload(JSONObject req) throws JSONException {
        String id = req.optString("content_value");
        String type = req.optString("image_type_id");
        JSONObject biz = db.equals(req.optString("DbName")) ? businesses.optJSONObject(id) : null;
        byte[] image = Base64.getMimeDecoder().decode(req.optString("image"));
        if (biz == null || image.length == 0 || !Arrays.asList("1", "3", "11").contains(type)) {
            return fail();
        }
        String name = "u_" + id + "_" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, image);
        JSONObject entry = new JSONObject().put("image_type_id", type).put("image_url", "img/" + name);
        JSONArray images = biz.getJSONArray("images");
        int at = images.length();
        if (!"11".equals(type)) { // banner or logo: replaces the one there is
            for (int i = 0; i < images.length(); i++) {
                if (type.equals(images.getJSONObject(i).getString("image_type_id"))) {
                    at = i;
                }
            }
        }
        images.put(at, entry);
        return ok().put("image_url", base + "img/" + name);
    }

    // ------------------------------------------------------------------------------------------
    // Dynamic pages

    private JSONObject page(String ctv, String ts) throws JSONException {
        JSONObject page = data.getJSONObject("pages").optJSONObject(ctv);
        if (page == null) {
            return fail();
        }
        if (ts.matches("\\d{14}") && ts.compareTo(pageTime) >= 0) {
            return new JSONObject().put("success", "ok").put("DtTime", now());
        }
        return ok().put("DtTime", pageTime).put("Reftime", page.getString("Reftime")).put("save", "yes")
                .put("Form", new JSONArray().put(grid(page.getJSONArray("items"))));
    }

    // ------------------------------------------------------------------------------------------
    // Helpers

    /** A SLIDERIMAGE grid of page/result items, each with APPCFIELD1..10 (null where unused). */
    private JSONObject grid(JSONArray items) throws JSONException {
        JSONArray qt = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = (JSONObject) withUrls(items.getJSONObject(i));
            for (int n = 1; n <= 10; n++) {
                if (!item.has("APPCFIELD" + n)) {
                    item.put("APPCFIELD" + n, JSONObject.NULL);
                }
            }
            qt.put(item);
        }
        return component("SLIDERIMAGE", qt).put("Meta", data.getJSONArray("grid_meta"));
    }

    private static JSONObject component(String name, JSONArray qt) throws JSONException {
        return new JSONObject().put("component_name", name).put("qt", qt);
    }

    /** Deep copy in which every relative image path ("img/...") is made absolute. */
    private Object withUrls(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject in = (JSONObject) value;
            JSONObject out = new JSONObject();
            for (Iterator<String> it = in.keys(); it.hasNext(); ) {
                String key = it.next();
                out.put(key, withUrls(in.get(key)));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value;
            JSONArray out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                out.put(withUrls(in.get(i)));
            }
            return out;
        }
        if (value instanceof String && ((String) value).startsWith("img/")) {
            return base + value;
        }
        return value;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", "true");
    }

    private static JSONObject fail() {
        try {
            return new JSONObject().put("success", "false");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    private static String join(String[] parts, int from) {
        return from >= parts.length ? "" : String.join("/", Arrays.copyOfRange(parts, from, parts.length));
    }

    private static String trimSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    /** %-decodes one path segment as UTF-8 ('+' stays '+'); raw bytes arrive as chars below 256. */
    private static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c < 256) {
                out.write(c);
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
