package com.quararex.playerlib.rule.model.analyzeRule;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The field rules of the regex list mode: "$n" stands for group n of the item's match. */
public class AnalyzeByRegex {
    private static final Pattern GROUP = Pattern.compile("\\$\\d{1,2}");
    private static final Pattern PUT = Pattern.compile("@put:\\{([^}]*)}");
    private static final Pattern GET = Pattern.compile("@get:\\{([^}]*)}");

    /** "$2/detail/$1.html" gives "$2", "/detail/", "$1", ".html"; no rule gives no parts. */
    public static String[] splitRegexRule(String rule) {
        List<String> parts = new ArrayList<>();
        if (rule != null) {
            Matcher matcher = GROUP.matcher(rule);
            int start = 0;
            while (matcher.find()) {
                if (matcher.start() > start) parts.add(rule.substring(start, matcher.start()));
                parts.add(matcher.group());
                start = matcher.end();
            }
            if (start < rule.length()) parts.add(rule.substring(start));
        }
        return parts.toArray(new String[0]);
    }

    /** "$3" gives 3; text that is no group number gives Integer.MAX_VALUE, so it stays text. */
    public static int string2Int(String part) {
        try {
            return Integer.parseInt(part.substring(1));
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * "@put:{key:value,key2:value2}" is cut out of the text and its values kept in analyzeRule;
     * then each "@get:{key}" is replaced by the kept value ("" if none).
     */
    public static String checkKeys(String text, AnalyzeRule analyzeRule) {
        Matcher put = PUT.matcher(text);
        while (put.find()) {
            for (String pair : put.group(1).split(",")) {
                int colon = pair.indexOf(':');
                if (colon > 0) analyzeRule.put(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }
        text = put.replaceAll("");
        Matcher get = GET.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (get.find()) {
            get.appendReplacement(sb, Matcher.quoteReplacement(analyzeRule.get(get.group(1).trim())));
        }
        get.appendTail(sb);
        return sb.toString();
    }
}
