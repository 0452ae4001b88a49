package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the servers the app talks to that can't be had here (its config server, the film catalogue, the
 * plugin list, the update server, parser APIs, video sites). One NanoHTTPD server on 127.0.0.1: each handler
 * answers the paths under its prefix, computing its answers from a data file in stubs/server/data and the
 * request. startAll() points each handler's host settings (HostSettings, "host.&lt;key&gt;") at it.
 */
public class StubServer extends NanoHTTPD {

    /** One stand-in server. */
    public interface Handler {
        /** The path prefix it answers, e.g. "/config". */
        String prefix();

        /** The host setting keys that point at it. */
        default String[] hostKeys() {
            return new String[0];
        }

        /** Answers a request; path is the part after the prefix. */
        Response serve(IHTTPSession session, String path) throws Exception;
    }

    /** The stand-ins, one line each. */
    static final List<Handler> HANDLERS = new ArrayList<>(Arrays.<Handler>asList(
            new DoubanHandler(),
            new ConfigServer(),
            new SeedSite(),
            new AppServer(),
            new ImageServer(),
            new VideoSiteStub(),
            new FileSite(),
            new ApiSites.NanGua(), new ApiSites.Uw(), new ApiSites.XiaoCao(),
            new ParserApiStub()
    ));

    private static StubServer running;

    private StubServer() {
        super("127.0.0.1", 0);
    }

    /** Starts the server once per process and points the host settings at it; returns its base URL. */
    public static synchronized String startAll() throws IOException {
        if (running == null) {
            running = new StubServer();
            running.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
        String base = base();
        for (Handler h : HANDLERS)
            for (String key : h.hostKeys()) System.setProperty("host." + key, base + h.prefix());
        return base;
    }

    public static String base() {
        return "http://127.0.0.1:" + running.getListeningPort();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        for (Handler h : HANDLERS) {
            if (uri.equals(h.prefix()) || uri.startsWith(h.prefix() + "/")) {
                try {
                    if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                        Map<String, String> files = new HashMap<>();
                        session.parseBody(files);
                        if (files.containsKey("postData")) session.getParameters().put("postData", Arrays.asList(files.get("postData")));
                    }
                    return h.serve(session, uri.substring(h.prefix().length()));
                } catch (Exception e) {
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
                }
            }
        }
        Response notFound = notFound("no stand-in for " + uri);
        notFound.closeConnection(true); // its request body is left unread
        return notFound;
    }

    /** A data file of stubs/server/data, as text. */
    public static String data(String name) throws IOException {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    /** A data file of stubs/server/data, as bytes. */
    public static byte[] bytes(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return read(in);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static Response png(byte[] picture) {
        return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(picture), picture.length);
    }

    public static Response notFound(String text) {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", text);
    }

    /** An episode's media: an HLS playlist that holds no segment. */
    public static Response emptyPlaylist() {
        return newFixedLengthResponse(Response.Status.OK, "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n");
    }

    public static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", body);
    }

    public static Response html(String body) {
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", body);
    }
}
