package stubs.server;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's config server: answers GET with the remote config (a Res JSON: version, keys, jsapi
 * and parserjson lists, soRule rows) read from data/config.json, where "{host}" stands for the host:port that
 * the request reached, so that the sites it lists are on this machine. Host setting "config" points at it.
 * It also stands in for the web-plugin list's host (gitee.com, host setting "gitee"): a path ending in
 * "/web1.json" answers data/web1.json (the ad hosts and the site shortcut groups), "{host}" replaced alike.
 */
public class ConfigServer implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/config";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"config", "gitee"};
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        return StubServer.json(StubServer.data(path.endsWith("/web1.json") ? "web1.json" : "config.json").replace("{host}", session.getHeaders().get("host")));
    }
}
