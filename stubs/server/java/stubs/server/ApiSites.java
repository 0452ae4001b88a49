/*
 * Routes each request in one of two ways: a media path is checked against the catalogue and gets
 * either an empty playlist or a 404, and any other path goes to the subclass's answer. That call
 * gets a root URL built from the request's Host header plus the prefix, and a null answer becomes
 * a 404. The catalogue file is parsed again on every search or lookup. A search pages the matches
 * ten at a time, and a page number below 1, or one that does not parse, counts as page 1.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Stand-ins for the three video sites with their own APIs (the NanGua, Uw and XiaoCao station models). Each
 * searches the catalogue of data/api-sites.json (the keyword matches within names, 10 titles a page) and answers a
 * title's detail, in the site's own encoding; an episode's media (GET /media/{id}/{ep}.m3u8) is an empty playlist.
 * The config (data/config.json) lists them in its jsapi list as "{host}/nangua", "{host}/uw" and "{host}/xiaocao";
 * the Uw model appends the port ":8081" to its site address, which here lands in the path, so that stand-in answers
 * under "/uw:8081".
 */
public abstract class ApiSites implements StubServer.Handler {
    private static final int PAGE_SIZE = 10;
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(\\d+)\\.m3u8");

    static class Entry {
        int id, episodes;
        String name, year, area, director, actor, score, addtime, desc;
    }

    private final String prefix;

    ApiSites(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String prefix() {
        return prefix;
    }

    /** The answer to a search or detail call; null for an unknown path. */
    abstract String answer(IHTTPSession session, String path, String root) throws Exception;

    @Override
    public Response serve(IHTTPSession session, String path) throws Exception {
        Matcher media = MEDIA.matcher(path);
        if (media.matches()) {
            Entry e = find(media.group(1));
            int ep = Integer.parseInt(media.group(2));
            return e == null || ep < 1 || ep > e.episodes ? StubServer.notFound("no episode " + path) : StubServer.emptyPlaylist();
        }
        String answer = answer(session, path, "http://" + session.getHeaders().get("host") + prefix);
        return answer == null
                ? StubServer.notFound("not found")
                : NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", answer);
    }

    static List<Entry> search(String key, int page) throws Exception {
        List<Entry> found = new ArrayList<>();
        for (Entry e : new Gson().fromJson(StubServer.data("api-sites.json"), Entry[].class)) {
            if (key != null && e.name.toLowerCase().contains(key.toLowerCase())) found.add(e);
        }
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(from + PAGE_SIZE, found.size()));
    }

    static Entry find(String id) throws Exception {
        for (Entry e : new Gson().fromJson(StubServer.data("api-sites.json"), Entry[].class)) {
            if (String.valueOf(e.id).equals(id)) return e;
        }
        return null;
    }

    static String media(String root, Entry e, int ep) {
        return root + "/media/" + e.id + "/" + ep + ".m3u8";
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else o.addProperty((String) pairs[i], (String) v);
        }
        return o;
    }

    static String config(String key) throws Exception {
        return JsonParser.parseString(StubServer.data("config.json")).getAsJsonObject().get(key).getAsString();
    }

    static int page(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * NanGua: form POSTs whose JSON travels Base64-encoded in request_key; the answer is
     * {"code":200,"data":{"response_key": Base64 of the answer JSON}}, data null for an unknown title.
     */
    public static class NanGua extends ApiSites {
        public NanGua() {
            super("/nangua");
        }

        @Override
        String answer(IHTTPSession session, String path, String root) throws Exception {
            JsonObject request = JsonParser.parseString(new String(Base64.getDecoder()
                    .decode(session.getParms().get("request_key")), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray list = new JsonArray();
            if (path.equals("/App/Index/findMoreVod")) {
                for (Entry e : search(request.get("keywords").getAsString(), 1)) {
                    list.add(obj("vod_id", e.id, "vod_name", e.name, "vod_year", e.year, "vod_addtime", e.addtime,
                            "vod_actor", e.actor, "vod_area", e.area, "vod_scroe", e.score, "vod_pic", root + "/pic/" + e.id + ".jpg"));
                }
            } else if (path.equals("/App/UserInfo/indexPlay")) {
                Entry e = find(request.get("vod_id").getAsString());
                if (e == null) return new Gson().toJson(obj("code", 404, "msg", "no such title"));
                JsonArray urls = new JsonArray();
                for (int i = 1; i <= e.episodes; i++) urls.add(obj("vod_key", "第" + i + "集", "vod_val", media(root, e, i)));
                list.add(obj("vod_use_content", e.desc, "vod_urlArr", urls));
            } else {
                return null;
            }
            String key = Base64.getEncoder().encodeToString(new Gson().toJson(obj("list", list)).getBytes(StandardCharsets.UTF_8));
            return new Gson().toJson(obj("code", 200, "data", obj("response_key", key)));
        }
    }

    /**
     * Uw: JSON POSTs {"data": AES(request JSON)}; the whole answer is AES(answer JSON), with AES/ECB/PKCS5Padding
     * under the site's key (the app's AesEncryptionUtils holds the same) in Base64; data null for an unknown title.
     */
    public static class Uw extends ApiSites {
        private static final String KEY = "YOUR_AES_KEY_16B";

        public Uw() {
            super("/uw:8081");
        }

        private static String aes(int mode, String text) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return mode == Cipher.ENCRYPT_MODE
                    ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        }

        @Override
        String answer(IHTTPSession session, String path, String root) throws Exception {
            String data = JsonParser.parseString(session.getParms().get("postData")).getAsJsonObject().get("data").getAsString();
            JsonObject request = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, data)).getAsJsonObject();
            JsonObject answer;
            if (path.equals("/api/video/searchVideoInfo")) {
                JsonArray list = new JsonArray();
                for (Entry e : search(request.get("content").getAsString(), page(request.get("currentPage").getAsString()))) {
                    list.add(obj("vi_id", e.id, "vi_title", e.name, "vi_coverUrl", root + "/pic/" + e.id + ".jpg", "vi_intro", e.desc));
                }
                answer = obj("code", 0, "data", obj("list", list));
            } else if (path.equals("/api/video/getOne")) {
                Entry e = find(request.get("vi_id").getAsString());
                if (e == null) {
                    answer = obj("code", 404, "msg", "no such title");
                } else {
                    JsonArray episodes = new JsonArray();
                    for (int i = 1; i <= e.episodes; i++) episodes.add(obj("formatTitle", "第" + i + "集", "vl_m3u8PlayUrl", media(root, e, i)));
                    answer = obj("code", 0, "data", obj("vi_years", e.year, "vi_director", e.director, "vi_staring", e.actor,
                            "vi_classifyTypeList", e.area, "vi_intro", e.desc, "video_list", episodes));
                }
            } else {
                return null;
            }
            return aes(Cipher.ENCRYPT_MODE, new Gson().toJson(answer));
        }
    }

    /**
     * XiaoCao: form POSTs whose headers are signed (sign = upper-case MD5 of device_id + the config's caokey2 +
     * cur_time; a bad sign gets 403); the answer is 3DES-CBC under the config's caokey, IV "01234567", in Base64;
     * result null for an unknown title.
     */
    public static class XiaoCao extends ApiSites {
        public XiaoCao() {
            super("/xiaocao");
        }

        @Override
        public Response serve(IHTTPSession session, String path) throws Exception {
            Map<String, String> h = session.getHeaders();
            byte[] md5 = MessageDigest.getInstance("MD5").digest((h.get("device_id") + config("caokey2") + h.get("cur_time"))
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : md5) sign.append(String.format("%02X", b));
            if (!sign.toString().equals(h.get("sign")) && !MEDIA.matcher(path).matches()) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "bad sign");
            }
            return super.serve(session, path);
        }

        @Override
        String answer(IHTTPSession session, String path, String root) throws Exception {
            Map<String, String> q = session.getParms();
            JsonElement result;
            if (path.equals("/api/search/result")) {
                JsonArray list = new JsonArray();
                for (Entry e : search(q.get("kw"), page(q.get("pn")))) {
                    list.add(obj("id", e.id, "vod_name", e.name, "vod_pic", root + "/pic/" + e.id + ".jpg", "vod_year", e.year,
                            "vod_director", e.director, "vod_actor", e.actor, "vod_area", e.area));
                }
                result = list;
            } else if (path.equals("/api/vod/info")) {
                Entry e = find(q.get("vod_id"));
                if (e == null) {
                    result = null;
                } else {
                    JsonArray episodes = new JsonArray();
                    for (int i = 1; i <= e.episodes; i++) episodes.add(obj("title", "第" + i + "集", "vod_url", media(root, e, i)));
                    result = obj("vod_year", e.year, "vod_actor", e.actor, "vod_area", e.area, "vod_director", e.director,
                            "vod_blurb", e.desc, "vod_collection", episodes);
                }
            } else {
                return null;
            }
            JsonObject answer = obj("code", result == null ? 404 : 1);
            if (result != null) answer.add("result", result);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede")
                            .generateSecret(new DESedeKeySpec(config("caokey").getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec("01234567".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8)));
        }
    }
}
