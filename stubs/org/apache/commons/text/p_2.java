// Stand-in for commons-text's org.apache.commons.text.StringEscapeUtils under its minified name
// p_2; hands on to the real StringEscapeUtils.
package org.apache.commons.text;

public final class p_2 {

    private p_2() {
    }

    /** unescapeHtml4(String) */
    public static String n(String input) {
        return StringEscapeUtils.unescapeHtml4(input);
    }
}
