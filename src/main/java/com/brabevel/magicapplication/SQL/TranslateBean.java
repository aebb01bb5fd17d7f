/*
 * Holds a translation result; only the segment list and each segment's dst have getters here, so
 * callers read the translated text one segment at a time.
 */
package com.brabevel.magicapplication.SQL;

import java.util.List;

/**
 * Translation result: the source language, the target language and the result for each segment.
 */
public class TranslateBean {
    private String from;
    private String to;
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String src;
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
