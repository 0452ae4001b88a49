package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app server (appserver.example): answers the app's form POST "service=..." to "/" with the
 * {ret,msg,data} envelope. For "update", data is the newest release listed in appserver.json, its apk path made
 * absolute on the host that was asked; an unknown or missing service gets ret 400 and no data.
 */
public class AppServer implements StubServer.Handler {
    @Override
    public String prefix() {
        return "/";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"appserver"};
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        String service = session.getParms().get("service");
        JsonObject releases = JsonParser.parseString(StubServer.data("appserver.json")).getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (session.getMethod() != NanoHTTPD.Method.POST || service == null || !releases.has(service)) {
            answer.addProperty("ret", 400);
            answer.addProperty("msg", "unknown service: " + service);
            return StubServer.json(answer.toString());
        }
        JsonObject newest = null;
        for (JsonElement e : releases.getAsJsonArray(service)) {
            JsonObject release = e.getAsJsonObject();
            if (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())
                newest = release;
        }
        if (newest != null) {
            newest = newest.deepCopy();
            newest.addProperty("apkUrl", "http://" + session.getHeaders().get("host") + newest.get("apkUrl").getAsString());
        }
        answer.addProperty("ret", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", newest == null ? new JsonArray() : newest);
        return StubServer.json(answer.toString());
    }
}
