package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for a download site: GET /files/&lt;name&gt; answers the data file files/&lt;name&gt; (a .torrent, a
 * media playlist) with its content type, 404 for a name it doesn't hold.
 */
public class FileSite implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/files";
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) {
        String name = path.replaceFirst("^/", "");
        byte[] body;
        try {
            if (name.contains("..")) throw new IOException(name);
            body = StubServer.bytes("files/" + name);
        } catch (IOException e) {
            return StubServer.notFound("no file " + name);
        }
        String type = name.endsWith(".torrent") ? "application/x-bittorrent"
                : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : URLConnection.guessContentTypeFromName(name);
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, type, new ByteArrayInputStream(body), body.length);
    }
}
