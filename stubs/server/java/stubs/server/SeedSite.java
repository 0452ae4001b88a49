package stubs.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the sample site that the app seeds as a rule source (http://203.0.113.10, host setting "seed")
 * and for the sites of the config's jsapi list under it: those sources have no search or find rule, so no job
 * fetches a page of theirs; it holds none and answers 404.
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
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) {
        return StubServer.notFound("no page " + path);
    }
}
