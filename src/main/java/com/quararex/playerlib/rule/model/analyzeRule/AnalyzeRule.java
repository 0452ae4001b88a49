/*
 * Applies one rule string to the content given by setContent, choosing JSON path, regex or CSS by
 * the rule's prefix. getElements returns the raw matches for list rules, and getString flattens
 * values into one trimmed string. The JSoup tree and the JSON value are built on first use and
 * dropped by setContent, so setContent must come before any read. Rhino parses and writes JSON
 * through one shared sealed scope, and each call enters and exits its own Context. The put and get
 * keys outlive setContent on one instance.
 */
package com.quararex.playerlib.rule.model.analyzeRule;

import com.quararex.playerlib.rule.utils.NetworkUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.json.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one piece of content (a page, or an element taken from one) with a rule. Three kinds of
 * rule:
 * <ul>
 * <li>"$.a.b[0].c", "$.list[*]": a path into JSON; its objects are Rhino NativeObjects, whose keys
 * the "+" list mode reads directly;</li>
 * <li>":regex": a regular expression on the text; a string is group 1 of each match (the whole
 * match without a group), an element list is the whole matches;</li>
 * <li>anything else is a CSS selector (JSoup), with "@text", "@ownText", "@html" or "@attribute"
 * at its end to read a string; "@href" alone reads the current element.</li>
 * </ul>
 * Several values join with a line break. An empty rule gives "" or no elements.
 */
public class AnalyzeRule {
    /**
     * Splits a path after its "$" into steps: ".name" is a key (group 1), "[n]" is an index and
     * "[*]" takes all children (group 2). For example, ".list[*].name" gives three steps.
     */
    private static final Pattern JSON_STEP = Pattern.compile("\\.([^.\\[]+)|\\[(\\*|\\d+)]");
    /**
     * Built once and shared by every parse and stringify call.
     */
    private static final ScriptableObject SCOPE;

    static {
        Context cx = Context.enter();
        try {
            // Level -1 runs Rhino in interpreted mode, so no classes are generated.
            cx.setOptimizationLevel(-1);
            SCOPE = cx.initSafeStandardObjects(null, true);
        } finally {
            // The exit is in a finally block, so the thread's Context is released even if setup
            // throws.
            Context.exit();
        }
    }

    private Object content;
    private String baseUrl;
    /**
     * Cache of the JSoup tree for css(), built from the content on the first CSS rule.
     */
    private Element document;
    /**
     * Cache of the parsed JSON for readJson(). Content that is already a Map or List is used as it
     * is.
     */
    private Object json;
    private final Map<String, String> keys = new HashMap<>();

    /** content: page text, a JSoup Element or a JSON value; baseUrl: the address URLs are relative to. */
    public void setContent(Object content, String baseUrl) {
        this.content = content;
        this.baseUrl = baseUrl;
        // Resets both caches, so the next rule parses the new content instead of reusing the last
        // page's tree or JSON.
        document = null;
        json = null;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns JSON values, with a list result spread into items, whole regex matches as strings,
     * or CSS results. CSS gives Elements without "@" and strings with it.
     */
    public List<Object> getElements(String rule) throws Exception {
        List<Object> list = new ArrayList<>();
        if (rule == null || rule.trim().isEmpty()) {
            return list;
        }
        rule = rule.trim();
        if (isJson(rule)) {
            Object value = readJson(rule);
            // A path with [*], or one that reaches several nodes, yields a List that is spread
            // here. A single hit is added as one item, and a miss adds nothing.
            if (value instanceof List) {
                list.addAll((List<?>) value);
            } else if (value != null) {
                list.add(value);
            }
        } else if (rule.startsWith(":")) {
            // The regex is compiled on every call, and a bad pattern throws PatternSyntaxException
            // out of this method.
            Matcher matcher = Pattern.compile(rule.substring(1)).matcher(text());
            while (matcher.find()) {
                // Whole matches, not group 1 as in getString. For example, ":<li>.*?</li>" lists
                // each li snippet.
                list.add(matcher.group());
            }
        } else {
            list.addAll(css(rule));
        }
        return list;
    }

    public String getString(String rule) throws Exception {
        return getString(rule, false);
    }

    /** isUrl: the value is made absolute against the base address. */
    public String getString(String rule, boolean isUrl) throws Exception {
        if (rule == null || rule.trim().isEmpty()) {
            return "";
        }
        rule = rule.trim();
        List<String> values = new ArrayList<>();
        if (isJson(rule)) {
            // collect flattens JSON values: whole numbers lose their fraction, objects become JSON
            // text, and lists give one value per leaf.
            collect(readJson(rule), values);
        } else if (rule.startsWith(":")) {
            Matcher matcher = Pattern.compile(rule.substring(1)).matcher(text());
            while (matcher.find()) {
                // For ":id=(\d+)" on "id=7 id=9" this yields "7" and "9", joined below as "7\n9".
                values.add(matcher.group(matcher.groupCount() > 0 ? 1 : 0));
            }
        } else {
            for (Object o : css(rule)) {
                // Elements are read as their text; strings from an "@" suffix are used as they
                // are.
                values.add(o instanceof Element ? ((Element) o).text() : o.toString());
            }
        }
        // Trimmed after joining, so the outer whitespace goes but the inner line breaks stay.
        String value = String.join("\n", values).trim();
        // Only the final joined string is made absolute, so several joined values are resolved as
        // one string.
        return isUrl ? NetworkUtils.getAbsoluteURL(baseUrl, value) : value;
    }

    /** A value kept by "@put:{key:value}" for "@get:{key}". */
    void put(String key, String value) {
        // A later put of the same key overwrites the earlier value.
        keys.put(key, value);
    }

    String get(String key) {
        String value = keys.get(key);
        // A missing key gives "", so checkKeys never inserts null text.
        return value == null ? "" : value;
    }

    private static boolean isJson(String rule) {
        // Only the "$." and "$[" prefixes pick JSON; a lone "$" or "$x" falls through to the CSS
        // branch.
        return rule.startsWith("$.") || rule.startsWith("$[");
    }

    private String text() {
        if (content == null) {
            return "";
        }
        if (content instanceof Element) {
            // Outer HTML, so a regex can match the element's own tag as well as its children.
            return ((Element) content).outerHtml();
        }
        if (content instanceof Map || content instanceof List) {
            // A JSON value is written back to JSON text, so regex and CSS rules can still read it.
            return stringify(content);
        }
        return content.toString();
    }

    private List<Object> css(String rule) {
        String selector = rule;
        String attr = null;
        // Splits on the last "@", so "a@href" reads href, while "div.x" keeps attr null.
        int at = rule.lastIndexOf('@');
        if (at >= 0) {
            selector = rule.substring(0, at).trim();
            attr = rule.substring(at + 1).trim();
        }
        if (document == null) {
            // A JSoup Element is searched directly. Anything else is parsed as HTML with baseUrl,
            // so attributes read as "abs:href" can resolve.
            document = content instanceof Element ? (Element) content
                    : Jsoup.parse(text(), baseUrl == null ? "" : baseUrl);
        }
        Elements elements = selector.isEmpty() ? new Elements(document) : document.select(selector);
        List<Object> list = new ArrayList<>();
        for (Element element : elements) {
            if (attr == null) {
                list.add(element);
                continue;
            }
            String value;
            // Only these three exact words are keywords; any other text, such as "src" or
            // "abs:src", is read as an attribute name.
            switch (attr) {
                case "text":
                    value = element.text();
                    break;
                case "ownText":
                    value = element.ownText();
                    break;
                case "html":
                    value = element.html();
                    break;
                default:
                    value = element.attr(attr);
            }
            // Empty values are dropped, so an element lacking the attribute adds nothing. Elements
            // read without "@" are always kept.
            if (!value.isEmpty()) {
                list.add(value);
            }
        }
        return list;
    }

    private Object readJson(String rule) throws Exception {
        if (json == null) {
            // Parsed once per content; later rules reuse the cached value.
            json = content instanceof Map || content instanceof List ? content : parse(text());
        }
        // Walks all current nodes together, mapping the node list step by step. For example,
        // "$.list[*].name" on {list:[{name:a},{name:b}]} ends with [a, b].
        List<Object> nodes = Collections.singletonList(json);
        boolean many = false;
        Matcher step = JSON_STEP.matcher(rule.substring(1));
        while (step.find()) {
            List<Object> next = new ArrayList<>();
            for (Object node : nodes) {
                if (step.group(1) != null) {
                    if (node instanceof Map) {
                        Object value = ((Map<?, ?>) node).get(step.group(1));
                        // A missing key or a null value drops that branch.
                        if (value != null) next.add(value);
                    }
                } else if ("*".equals(step.group(2))) {
                    // Makes the result a List even when only one node remains.
                    many = true;
                    if (node instanceof List) next.addAll((List<?>) node);
                    else if (node instanceof Map) next.addAll(((Map<?, ?>) node).values());
                } else if (node instanceof List) {
                    // An index on a non-list, or past the end, drops the branch. The pattern takes
                    // digits only, so negatives cannot occur, but an index too large for an int
                    // throws NumberFormatException.
                    int index = Integer.parseInt(step.group(2));
                    if (index < ((List<?>) node).size()) next.add(((List<?>) node).get(index));
                }
            }
            nodes = next;
        }
        if (nodes.isEmpty()) {
            // Returns null when no node survives, which getElements treats as no items and collect
            // as no values.
            return null;
        }
        // For example, "$.a" on {a:1} gives 1, while "$.a[*]" on {a:[1]} gives [1].
        return many || nodes.size() > 1 ? nodes : nodes.get(0);
    }

    private static void collect(Object value, List<String> values) {
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            // 3.0 becomes "3" and 2.5 stays "2.5". NaN and the infinities keep their double text.
            values.add(d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d));
        } else if (value instanceof Map) {
            values.add(stringify(value));
        } else if (value instanceof List) {
            // Nested lists flatten recursively into one value per leaf.
            for (Object item : (List<?>) value) collect(item, values);
        } else {
            values.add(value.toString());
        }
    }

    private static Object parse(String text) throws Exception {
        Context cx = Context.enter();
        try {
            // Rhino's JsonParser builds NativeObject and NativeArray values, which the Map and
            // List checks read. Malformed text throws a parse exception out of readJson.
            return new JsonParser(cx, SCOPE).parseValue(text.trim());
        } finally {
            Context.exit();
        }
    }

    private static String stringify(Object value) {
        Context cx = Context.enter();
        try {
            // stringify returns an Object, so String.valueOf turns it into text.
            return String.valueOf(NativeJSON.stringify(cx, SCOPE, value, null, null));
        } finally {
            Context.exit();
        }
    }
}
