package stubs.server;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for an image host that obfuscates its pictures: GET /images/&lt;name&gt; answers the picture
 * stubs/server/data/images/&lt;name&gt;; with the query "from=tt" the body is one random key byte followed by each
 * byte of the picture XORed with that key.
 */
public class ImageServer implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/images";
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        byte[] picture;
        try {
            picture = StubServer.bytes("images" + path);
        } catch (IOException e) {
            return StubServer.notFound("no image " + path);
        }
        byte[] body = picture;
        if ("from=tt".equals(session.getQueryParameterString())) {
            byte key = (byte) ThreadLocalRandom.current().nextInt(1, 256);
            body = new byte[picture.length + 1];
            body[0] = key;
            for (int i = 0; i < picture.length; i++) body[i + 1] = (byte) (picture[i] ^ key);
        }
        return StubServer.png(body);
    }
}
