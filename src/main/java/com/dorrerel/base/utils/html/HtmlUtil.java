/*
 * Helpers for HTML text and URLs. They decode a fixed set of entities, split a URL into its path
 * and query, parse the query into a map with lowercase keys, join a map into a query string, and
 * prefix relative paths with BaseApi.IMG_URL. urlSplit depends on the private TruncateUrlPage to
 * isolate the query text, while the other methods stand alone. getUrlPage and urlSplit log
 * failures through LogUtil and return an empty path or whatever map was filled so far.
 */
package com.dorrerel.base.utils.html;

import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Html代码工具类
 */

public final class HtmlUtil {
    private HtmlUtil() {
    }

    /**
     * HTML内容部分字符转意义字符,例
     * &lt;转成 <
     * &gt;转成 >
     * &quot;转成 \"
     * &amp;转成 &
     */
    public static String escapeCharsToString(String htmlStr) {
        // Null or empty input gives "" without running the replacements.
        if (CheckUtil.isEmpty(htmlStr)) {
            return "";
        }
        // replaceAll takes a regex, and these entities contain no metacharacters, so they match
        // literally. Because &amp; is replaced after &lt;, "&amp;lt;" becomes "&lt;", not "<".
        return htmlStr.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&copy;", "©").replaceAll("&yen;", "¥")
                .replaceAll("&divide;", "÷").replaceAll("&times;", "×")
                .replaceAll("&reg;", "®").replaceAll("&sect;", "§")
                .replaceAll("&pound;", "£").replaceAll("&cent;", "￠")
                .replaceAll("&amp;", "&");
    }

    /**
     * Returns the text after the first '?', e.g. "a?b?c" gives "b?c". Returns null when
     * there is no '?'. urlSplit lowercases only the keys.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim();

        // The limit of 2 gives at most two parts, so the loop runs at most once. "a?" yields "",
        // and a one-character URL yields null even when that character is "?".
        arrSplit = strURL.split("[?]", 2);
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }

        return strAllParam;
    }

    public static String getPath(String strURL) {
        strURL = strURL.trim();
        // Without a limit the text is split at every '?', but only the part before the first one
        // is used, so "?a" gives "".
        String[] param = strURL.split("[?]");
        if (strURL.length() > 0) {
            return param[0];
        } else {
            return "";
        }
    }

    public static String getUrlPage(String strURL) {
        String path = "";
        try {
            // The whole URL is lowercased and every ".html" is removed before the path is cut:
            // "/News/Item.html?id=1" gives "/news/item".
            strURL = strURL.trim().toLowerCase();
            strURL = strURL.replace(".html", "");
            String[] param = strURL.split("[?]");
            path = param[0];
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return path;
    }

    public static Map<String, String> urlSplit(String strURL) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            String[] arrSplit = null;
            String strUrlParam = TruncateUrlPage(strURL);
            if (strUrlParam == null) {
                return mapRequest;
            }

            // An empty query such as the one from "a?" splits into a single empty entry, which the
            // empty-key check below skips.
            arrSplit = strUrlParam.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual = null;
                // "a=b=c" stores a→b=c. A repeated key keeps its last value, and "k" alone maps to
                // "".
                arrSplitEqual = strSplit.split("[=]", 2);

                if (arrSplitEqual.length > 1) {
                    // Only keys are lowercased; values are stored exactly as written, with no URL
                    // decoding.
                    mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);

                } else {
                    if (!arrSplitEqual[0].isEmpty()) {
                        mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return mapRequest;
    }


    public static String checkUrl(String url) {
        // Any value starting with "http", including "https", is returned unchanged; anything else
        // is treated as relative to BaseApi.IMG_URL.
        if (url.startsWith("http")) {
            return url;
        }
        return BaseApi.IMG_URL + url;
    }

    public static String getUrlPath(Map<String, Object> map) {
        StringBuilder stringBuilder = new StringBuilder();
        // Pairs follow the map's iteration order, and keys and values are not encoded, so a null
        // value is written as "null".
        for (String key : map.keySet()) {

            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(map.get(key));
        }
        return stringBuilder.toString();
    }

    public static Object formatUrl(Object object) {
        // Objects that are not Strings and strings starting with "http" are returned unchanged. A
        // relative string is kept if it names an existing local file and is otherwise prefixed
        // with BaseApi.IMG_URL.
        if (object instanceof String) {
            String path = (String) object;
            if (!path.startsWith("http")) {
                if (new File(path).exists()) {
                    return object;
                } else {
                    return BaseApi.IMG_URL + path;
                }
            }
        }
        return object;
    }
}
