package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the film catalogue server (movie.douban.com): answers j/search_subjects (the home sections) and
 * j/new_search_subjects (the home tabs and the category filters) from the catalogue in data/douban.json,
 * filtering, sorting and paging by the request's parameters; the covers it names
 * (/cover/{id}.png, the picture data/images/poster.png for a title it holds) are served too.
 * Setting: "douban".
 */
public class DoubanHandler implements StubServer.Handler {

    /** One title of the catalogue data file. */
    static class Subject {
        String id, title, kind, rate;
        List<String> tags = new ArrayList<>(), genres = new ArrayList<>(), countries = new ArrayList<>();
        int year, votes, hot;
    }

    /** Catalogue requests answered so far (covers aside). */
    public static final AtomicInteger REQUESTS = new AtomicInteger();

    private List<Subject> catalogue;

    @Override
    public String prefix() {
        return "/douban";
    }

    @Override
    public String[] hostKeys() {
        return new String[]{"douban"};
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) throws Exception {
        if (catalogue == null)
            catalogue = new Gson().fromJson(StubServer.data("douban.json"), new TypeToken<List<Subject>>() {}.getType());
        Map<String, String> p = session.getParms();
        if (path.startsWith("/cover/")) {
            for (Subject s : catalogue)
                if (path.equals("/cover/" + s.id + ".png"))
                    return StubServer.png(StubServer.bytes("images/poster.png"));
            return StubServer.notFound(path);
        }
        REQUESTS.incrementAndGet();
        String cover = StubServer.base() + prefix() + "/cover/";
        List<Subject> found = new ArrayList<>();
        JsonObject answer = new JsonObject();
        JsonArray items = new JsonArray();
        int start, limit;
        if (path.equals("/j/search_subjects")) {
            // type: movie or tv; tag: one of the catalogue's tags; sort: recommend, time or rank
            String kind = "tv".equals(p.get("type")) ? "电视剧" : "电影";
            for (Subject s : catalogue)
                if (s.kind.equals(kind) && s.tags.contains(p.get("tag"))) found.add(s);
            found.sort(order("time".equals(p.get("sort")) ? "R" : "rank".equals(p.get("sort")) ? "S" : "U"));
            start = number(p.get("page_start"), 0);
            limit = number(p.get("page_limit"), 20);
            answer.add("subjects", items);
        } else if (path.equals("/j/new_search_subjects")) {
            // tags: comma-separated forms (电影, 电视剧, ...) or tags; range: "low,high" score; year_range: "from,to"
            String[] range = value(p, "range", "0,10").split(",");
            String[] years = value(p, "year_range", "").split(",");
            for (Subject s : catalogue) {
                boolean match = true;
                for (String tag : value(p, "tags", "").split(","))
                    match &= tag.isEmpty() || s.kind.equals(tag) || s.tags.contains(tag);
                match &= value(p, "genres", "").isEmpty() || s.genres.contains(p.get("genres"));
                match &= value(p, "countries", "").isEmpty() || s.countries.contains(p.get("countries"));
                double rate = Double.parseDouble(s.rate);
                match &= rate >= Double.parseDouble(range[0]) && rate <= Double.parseDouble(range[1]);
                match &= years.length < 2 || s.year >= number(years[0], 0) && s.year <= number(years[1], 9999);
                if (match) found.add(s);
            }
            found.sort(order(value(p, "sort", "U")));
            start = number(p.get("start"), 0);
            limit = 20;
            answer.add("data", items);
        } else {
            return StubServer.notFound(path);
        }
        for (Subject s : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("title", s.title);
            o.addProperty("rate", s.rate);
            o.addProperty("cover", cover + s.id + ".png");
            items.add(o);
        }
        return StubServer.json(answer.toString());
    }

    /** U: recently popular, T: most marked, S: best rated, R: newest. */
    private static Comparator<Subject> order(String sort) {
        switch (sort) {
            case "T":
                return Comparator.comparingInt((Subject s) -> s.votes).reversed();
            case "S":
                return Comparator.comparingDouble((Subject s) -> Double.parseDouble(s.rate)).reversed();
            case "R":
                return Comparator.comparingInt((Subject s) -> s.year).reversed();
            default:
                return Comparator.comparingInt((Subject s) -> s.hot).reversed();
        }
    }

    private static String value(Map<String, String> p, String key, String otherwise) {
        String v = p.get(key);
        return v == null ? otherwise : v;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
