package stubs.server;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the parser APIs of the config's parserjson list (data/config.json points them here through the
 * "{host}" that the config server fills in): given ?url=&lt;episode page&gt;, it loads that page from this server
 * and finds the media address the page plays (the first src/href/url value or quoted address ending in .m3u8,
 * .mp4 or .flv, made absolute). "/parser/only" answers that address as the plain body (parserType "only");
 * "/parser/" answers {"code":200,"url":...,"domain":&lt;page&gt;} (parserType "json"). A page without one gets 404.
 */
public class ParserApiStub implements StubServer.Handler {
    private static final Pattern MEDIA = Pattern.compile("[\"']([^\"'\\s]+?\\.(?:m3u8|mp4|flv)(?:\\?[^\"'\\s]*)?)[\"']");

    @Override
    public String prefix() {
        return "/parser";
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        String page = session.getParms().get("url");
        String media = page == null ? null : media(page, "http://" + session.getHeaders().get("host") + "/");
        boolean only = path.startsWith("/only");
        if (media == null) {
            return StubServer.notFound(only ? "" : "{\"code\":404,\"msg\":\"no video on the page\"}");
        }
        if (only) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", media);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("url", media);
        o.addProperty("domain", page);
        return StubServer.json(o.toString());
    }

    /** The media address that the page plays; pages of other hosts than this server are not loaded. */
    private static String media(String page, String self) throws Exception {
        if (!page.startsWith(self)) return null;
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        if (c.getResponseCode() != 200) return null;
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(StubServer.read(in), StandardCharsets.UTF_8);
        }
        Matcher m = MEDIA.matcher(body);
        return m.find() ? new URL(new URL(page), m.group(1)).toString() : null;
    }
}
