package com.brabevel.magicapplication.SQL;

import java.util.List;

/**
 * 翻译结果：源语言、目标语言和逐段结果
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
