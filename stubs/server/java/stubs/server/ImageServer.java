package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
    public String[] hostKeys() {
        return new String[0];
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        byte[] picture;
        try (InputStream in = ImageServer.class.getResourceAsStream("/stubdata/images" + path)) {
            if (in == null)
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "no image " + path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            picture = out.toByteArray();
        }
        byte[] body = picture;
        if ("from=tt".equals(session.getQueryParameterString())) {
            byte key = (byte) ThreadLocalRandom.current().nextInt(1, 256);
            body = new byte[picture.length + 1];
            body[0] = key;
            for (int i = 0; i < picture.length; i++) body[i + 1] = (byte) (picture[i] ^ key);
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/png", new ByteArrayInputStream(body), body.length);
    }
}
