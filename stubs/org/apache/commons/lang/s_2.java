// Stand-in for commons-lang 2's org.apache.commons.lang.StringEscapeUtils under its minified
// name s_2; hands on to the real StringEscapeUtils.
package org.apache.commons.lang;

public final class s_2 {

    private s_2() {
    }

    /** unescapeHtml(String) */
    public static String q(String str) {
        return StringEscapeUtils.unescapeHtml(str);
    }
}
