package stubs.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the sample site that the app seeds as a rule source (http://203.0.113.10, host setting "seed")
 * and for the sites of the config's jsapi list: serves the pages of data/seed/ by path ("" is index.html), 404 for
 * a page it doesn't hold.
 */
public class SeedSite implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/seed";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"seed"};
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        String page = path.isEmpty() || path.endsWith("/") ? path.replaceAll("/$", "") + "/index.html" : path;
        try {
            return StubServer.html(StubServer.data("seed" + page));
        } catch (java.io.IOException e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "no page " + page);
        }
    }
}
