package stubs.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's config server: answers GET with the remote config (a Res JSON: version, keys, jsapi
 * and parserjson lists, soRule rows) read from data/config.json, where "{host}" stands for the host:port that
 * the request reached, so that the sites it lists are on this machine. Host setting "config" points at it.
 */
public class ConfigServer implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/config";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"config"};
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        return StubServer.json(StubServer.data("config.json").replace("{host}", session.getHeaders().get("host")));
    }
}
