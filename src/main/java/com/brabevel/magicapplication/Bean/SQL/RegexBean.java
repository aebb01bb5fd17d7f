/*
 * Plain keyword holder that Gson writes to JSON and reads back through RegexBean_Converter, so its
 * field names become the JSON keys.
 */
package com.brabevel.magicapplication.Bean.SQL;

/**
 * One keyword of a scan rule. Not a table of its own: ZxingBean stores its list as JSON
 * (RegexBean_Converter).
 */
public class RegexBean {
    private String keyword;
    private boolean enable;

    public RegexBean(String keyword, boolean enable) {
        this.keyword = keyword;
        this.enable = enable;
    }

    public String getKeyword() {
        return keyword;
    }
}
