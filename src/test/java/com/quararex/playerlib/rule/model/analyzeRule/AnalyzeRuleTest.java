/*
 * Exercises AnalyzeRule on three rule syntaxes that the rule text selects: CSS-style selectors
 * with @ attributes, $-prefixed JSON paths, and :-prefixed regular expressions. It also covers
 * AnalyzeUrl's search-URL template. Each test sets content together with a base page URL, narrows
 * it with getElements, then sets the content again to one element and reads fields with getString.
 */
package com.quararex.playerlib.rule.model.analyzeRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.NativeObject;
import org.robolectric.RobolectricTestRunner;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeRuleTest {
    private static final String PAGE = "http://site.test/list/page.html";

    @Test
    public void cssRulesReadElementsStringsAndAbsoluteUrls() throws Exception {
        AnalyzeRule rule = new AnalyzeRule();
        rule.setContent("<ul><li><a href=\"../v/1.html\">甲</a><i>x</i><i>y</i></li><li><a href=\"/v/2.html\">乙</a></li></ul>", PAGE);
        List<Object> items = rule.getElements("ul li");
        assertEquals(2, items.size());
        // Setting the content to the first li scopes the following rules to that item only.
        rule.setContent(items.get(0), PAGE);
        assertEquals("甲", rule.getString("a@text"));
        // The true flag asks for an absolute URL; without it the raw attribute value comes back,
        // as the next assertion shows.
        assertEquals("http://site.test/v/1.html", rule.getString("a@href", true));
        assertEquals("../v/1.html", rule.getString("a@href"));
        // Several matches are joined with a newline: the two i elements give "x\ny".
        assertEquals("x\ny", rule.getString("i"));
        // A rule that matches nothing, or a null rule, yields "" rather than null.
        assertEquals("", rule.getString("b@text"));
        assertEquals("", rule.getString(null));
        rule.setContent(rule.getElements("a").get(0), PAGE);
        assertEquals("甲", rule.getString("@text"));
        assertTrue(rule.getElements("").isEmpty());
    }

    @Test
    public void jsonRulesGiveScriptObjectsNumbersAndObjectText() throws Exception {
        AnalyzeRule rule = new AnalyzeRule();
        rule.setContent("{\"page\":2,\"score\":7.5,\"list\":[{\"name\":\"甲\",\"h\":{\"Referer\":\"r\"}},{\"name\":\"乙\"}]}", PAGE);
        List<Object> items = rule.getElements("$.list");
        assertEquals(2, items.size());
        // JSON list items come back as Rhino NativeObject values.
        assertEquals("乙", ((NativeObject) items.get(1)).get("name"));
        // Whole numbers print without a fraction: 2 gives "2" and 7.5 stays "7.5".
        assertEquals("2", rule.getString("$.page"));
        assertEquals("7.5", rule.getString("$.score"));
        assertEquals("乙", rule.getString("$.list[1].name"));
        assertEquals("甲\n乙", rule.getString("$.list[*].name"));
        // An index past the list's end gives "" instead of an error.
        assertEquals("", rule.getString("$.list[5].name"));
        rule.setContent(items.get(0), PAGE);
        // An object value is returned as its JSON text.
        assertEquals("{\"Referer\":\"r\"}", rule.getString("$.h"));
    }

    @Test
    public void regexRulesAndRegexFieldParts() throws Exception {
        AnalyzeRule rule = new AnalyzeRule();
        rule.setContent("<b>id=1</b><b>id=22</b>", PAGE);
        // With a capture group each match contributes its group, giving "1" and "22" joined by a
        // newline.
        assertEquals("1\n22", rule.getString(":id=(\\d+)"));
        // In getElements a regex returns whole matches, and \d{2} matches only id=22.
        assertEquals(Collections.<Object>singletonList("<b>id=22</b>"), rule.getElements(":<b>id=\\d{2}</b>"));

        // the regex list mode (WebBookTest) otherwise: a "$" text that is no group stays text, a key never put is ""
        assertEquals(Integer.MAX_VALUE, AnalyzeByRegex.string2Int("$price"));
        assertEquals("/v/.html", AnalyzeByRegex.checkKeys("/v/@get:{none}.html", rule));
    }

    @Test
    public void searchUrlTemplateHeadersAndBase() throws Exception {
        Map<String, String> given = Collections.singletonMap("User-Agent", "ua");
        // {key} and {page} are filled in, and the @Header JSON is merged over the given headers.
        AnalyzeUrl url = new AnalyzeUrl("/s?wd={key}&p={page}@Header:{\"X-A\":\"1\",\"User-Agent\":\"rule\"}",
                "星 河", 3, given, "http://site.test/root");
        // The space in the key becomes + and the characters are UTF-8 percent-encoded; "/s"
        // resolves against the host, replacing "/root".
        assertEquals("http://site.test/s?wd=%E6%98%9F+%E6%B2%B3&p=3", url.getUrl());
        assertEquals("1", url.getHeaderMap().get("X-A"));
        // The rule's own User-Agent wins over the one passed in.
        assertEquals("rule", url.getHeaderMap().get("User-Agent"));
        // A key that is already percent-encoded is left as it is rather than encoded again.
        assertEquals("http://site.test/s?wd=%E6%98%9F", new AnalyzeUrl("/s?wd={key}", "%E6%98%9F", 1, null, PAGE).getUrl());
        // An empty rule, a null rule and a javascript: link each throw MalformedURLException.
        for (String bad : new String[]{"", null, "javascript:void(0)"}) {
            try {
                new AnalyzeUrl(bad, null, PAGE);
                fail(bad);
            } catch (MalformedURLException expected) {
            }
        }
    }
}
