package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Stand-in for a video site that rule sources describe: its pages are made from the catalogue
 * (data file site-catalogue.json) and the request. Under the prefix "/site":
 * HTML pages /search?wd=&page= (5 titles a page, the keyword matches within names; sets the
 * cookie last_wd), /detail/{id}.html, /lines/{id}.html, /play/{id}/{line}/{ep}.html (a video tag
 * with the media address), /media/{id}/{line}/{ep}.m3u8, posters /img/{id}.png (data/images/poster.png);
 * and a JSON interface /api/search?wd=&pg= (answers only requests with "X-Requested-With: XMLHttpRequest"),
 * /api/detail?id=, /api/play?id=&line=&ep=. Its categories (for the sources' find rules): type "电影" (titles
 * of one episode) and "剧集" (the others), 5 a page, as HTML /list?type=&page= (the search page's markup) and
 * JSON /api/list?type=&pg= (the search answer's form). The rule sources describing it are the soRule list
 * of config.json, with "{host}" standing for this server's host:port.
 */
public class VideoSiteStub implements StubServer.Handler {
    private static final int PAGE_SIZE = 5;
    private static final Pattern PATH = Pattern.compile("/(detail|lines)/(\\d+)\\.html|/(play|media)/(\\d+)/(\\d+)/(\\d+)\\.(html|m3u8)");

    static class Entry {
        int id;
        String name, year, area, director, actor, remark, desc;
        List<Line> lines;
    }

    static class Line {
        String name;
        int episodes;
    }

    private List<Entry> catalogue;

    @Override
    public String prefix() {
        return "/site";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"site"};
    }

    @Override
    public Response serve(IHTTPSession session, String path) throws Exception {
        if (catalogue == null) {
            Entry[] entries = new Gson().fromJson(StubServer.data("site-catalogue.json"), Entry[].class);
            catalogue = Arrays.asList(entries);
        }
        Map<String, String> q = session.getParms();
        String root = "http://" + session.getHeaders().get("host") + prefix();
        switch (path) {
            case "/search": {
                Response r = StubServer.html(searchPage(q.get("wd"), search(q.get("wd"), page(q.get("page"))), "/site/search?wd=", page(q.get("page"))));
                r.addHeader("Set-Cookie", "last_wd=" + URLEncoder.encode(String.valueOf(q.get("wd")), "UTF-8") + "; Path=/");
                return r;
            }
            case "/api/search":
                if (!"XMLHttpRequest".equals(session.getHeaders().get("x-requested-with"))) {
                    return NanoHTTPD.newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "forbidden");
                }
                return StubServer.json(apiSearch(search(q.get("wd"), page(q.get("pg"))), page(q.get("pg"))));
            case "/list":
                return StubServer.html(searchPage(q.get("type"), kind(q.get("type"), page(q.get("page"))), "/site/list?type=", page(q.get("page"))));
            case "/api/list":
                return StubServer.json(apiSearch(kind(q.get("type"), page(q.get("pg"))), page(q.get("pg"))));
            case "/api/detail":
                return find(q.get("id")) == null ? StubServer.notFound(path) : StubServer.json(apiDetail(find(q.get("id"))));
            case "/api/play": {
                Entry e = find(q.get("id"));
                String media = e == null ? null : media(root, e, q.get("line"), q.get("ep"));
                if (media == null) return StubServer.notFound(path);
                JsonObject o = new JsonObject();
                o.addProperty("url", media);
                JsonObject header = new JsonObject();
                header.addProperty("Referer", root + "/");
                o.add("header", header);
                return StubServer.json(o.toString());
            }
        }
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return find(path.substring(5, path.length() - 4)) == null ? StubServer.notFound(path) : StubServer.png(StubServer.bytes("images/poster.png"));
        }
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return StubServer.notFound(path);
        if (m.group(1) != null) {
            Entry e = find(m.group(2));
            if (e == null) return StubServer.notFound(path);
            return StubServer.html(m.group(1).equals("detail") ? detailPage(e) : linesPage(e));
        }
        Entry e = find(m.group(4));
        String media = e == null ? null : media(root, e, m.group(5), m.group(6));
        if (media == null) return StubServer.notFound(path);
        if (m.group(3).equals("play")) {
            return StubServer.html("<html><head><title>" + e.name + "</title></head><body><video id=\"player\" src=\""
                    + media + "\" data-referer=\"" + root + "/\"></video></body></html>");
        }
        return StubServer.emptyPlaylist();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int page(String p) {
        return Math.max(1, num(p));
    }

    private Entry find(String id) {
        for (Entry e : catalogue) if (String.valueOf(e.id).equals(id)) return e;
        return null;
    }

    /** The entries whose name holds the keyword, on the given page. */
    private List<Entry> search(String wd, int page) {
        List<Entry> hits = new ArrayList<>();
        for (Entry e : catalogue) if (wd != null && !wd.isEmpty() && e.name.contains(wd)) hits.add(e);
        return page(hits, page);
    }

    /** The entries of a category ("电影": one episode; "剧集": more), on the given page. */
    private List<Entry> kind(String type, int page) {
        List<Entry> hits = new ArrayList<>();
        for (Entry e : catalogue) if (("电影".equals(type) || "剧集".equals(type)) && "电影".equals(type) == (e.lines.get(0).episodes == 1)) hits.add(e);
        return page(hits, page);
    }

    private static List<Entry> page(List<Entry> hits, int page) {
        int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
        return hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE));
    }

    /** The media address of an episode, or null when there is no such episode. */
    private static String media(String root, Entry e, String line, String ep) {
        int l = num(line), n = num(ep);
        if (l < 0 || l >= e.lines.size() || n < 0 || n >= e.lines.get(l).episodes) return null;
        return root + "/media/" + e.id + "/" + l + "/" + n + ".m3u8";
    }

    private static String episode(Line line, int n) {
        return line.episodes == 1 ? "正片" : "第" + (n + 1) + "集";
    }

    private String searchPage(String wd, List<Entry> entries, String more, int page) {
        StringBuilder sb = new StringBuilder("<html><head><title>搜索 ").append(esc(wd)).append("</title></head><body><ul class=\"results\">\n");
        for (Entry e : entries) {
            sb.append("<li class=\"item\" data-id=\"").append(e.id).append("\"><a class=\"title\" href=\"/site/detail/")
                    .append(e.id).append(".html\">").append(e.name).append("</a><img src=\"/site/img/").append(e.id)
                    .append(".png\"><span class=\"year\">").append(e.year).append("</span><span class=\"area\">").append(e.area)
                    .append("</span><span class=\"actor\">").append(e.actor).append("</span><span class=\"director\">")
                    .append(e.director).append("</span><span class=\"remark\">").append(e.remark)
                    .append("</span><p class=\"desc\">").append(e.desc).append("</p></li>\n");
        }
        return sb.append("</ul><div class=\"pager\"><a href=\"").append(more).append(esc(wd)).append("&page=")
                .append(page + 1).append("\">下一页</a></div></body></html>").toString();
    }

    private static String detailPage(Entry e) {
        return "<html><head><title>" + e.name + "</title></head><body><div class=\"info\"><h1>" + e.name + "</h1>"
                + "<img class=\"poster\" src=\"/site/img/" + e.id + ".png\"><p class=\"director\">导演：<span>" + e.director
                + "</span></p><p class=\"actor\">主演：<span>" + e.actor + "</span></p><p class=\"area\">地区：<span>" + e.area
                + "</span></p><p class=\"year\">年份：<span>" + e.year + "</span></p><p class=\"remark\">" + e.remark
                + "</p><p class=\"desc\">" + e.desc + "</p><a class=\"lines\" href=\"/site/lines/" + e.id
                + ".html\">播放列表</a></div></body></html>";
    }

    private static String linesPage(Entry e) {
        StringBuilder sb = new StringBuilder("<html><head><title>").append(e.name).append("</title></head><body>\n");
        for (int l = 0; l < e.lines.size(); l++) {
            Line line = e.lines.get(l);
            sb.append("<div class=\"line\"><h3>").append(line.name).append("</h3><ul>");
            for (int n = 0; n < line.episodes; n++) {
                sb.append("<li><a href=\"/site/play/").append(e.id).append('/').append(l).append('/').append(n)
                        .append(".html\">").append(episode(line, n)).append("</a></li>");
            }
            sb.append("</ul></div>\n");
        }
        return sb.append("</body></html>").toString();
    }

    /** List items carry the short fields only; the detail answer has them all. */
    private String apiSearch(List<Entry> entries, int page) {
        JsonArray list = new JsonArray();
        for (Entry e : entries) {
            JsonObject o = new JsonObject();
            o.addProperty("vod_name", e.name);
            o.addProperty("vod_pic", "/site/img/" + e.id + ".png");
            o.addProperty("vod_year", e.year);
            o.addProperty("vod_area", e.area);
            o.addProperty("vod_remarks", e.remark);
            o.addProperty("url", "/site/api/detail?id=" + e.id);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("page", page);
        o.add("list", list);
        return o.toString();
    }

    private static String apiDetail(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("pic", "/site/img/" + e.id + ".png");
        o.addProperty("year", e.year);
        o.addProperty("area", e.area);
        o.addProperty("director", e.director);
        o.addProperty("actor", e.actor);
        o.addProperty("remark", e.remark);
        o.addProperty("desc", e.desc);
        JsonArray lines = new JsonArray();
        for (int l = 0; l < e.lines.size(); l++) {
            JsonArray eps = new JsonArray();
            for (int n = 0; n < e.lines.get(l).episodes; n++) {
                JsonObject ep = new JsonObject();
                ep.addProperty("title", episode(e.lines.get(l), n));
                ep.addProperty("url", "/site/api/play?id=" + e.id + "&line=" + l + "&ep=" + n);
                eps.add(ep);
            }
            JsonObject line = new JsonObject();
            line.addProperty("name", e.lines.get(l).name);
            line.add("eps", eps);
            lines.add(line);
        }
        o.add("lines", lines);
        return o.toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
