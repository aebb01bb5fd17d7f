/*
 * greenDAO converter between a scan rule's keyword list and the single text column that
 * ZxingBeanDao stores it in.
 */
package com.brabevel.magicapplication.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a List<RegexBean> as a JSON array string. Unlike String_Converter, an empty list is kept
 * as "[]", so a rule without keywords reads back as an empty list; only null is written as NULL.
 */
public class RegexBean_Converter implements PropertyConverter<List<RegexBean>, String> {
    @Override
    public List<RegexBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<RegexBean>> listType = new TypeToken<List<RegexBean>>() {};
            // The TypeToken keeps the element type, so Gson builds RegexBean objects:
            // [{"keyword":"a","enable":true}] reads back as a list of one RegexBean.
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<RegexBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            // A new Gson is made on each call; a list holding one disabled keyword "x" becomes
            // [{"keyword":"x","enable":false}].
            return new Gson().toJson(entityProperty);
        }
    }
}
