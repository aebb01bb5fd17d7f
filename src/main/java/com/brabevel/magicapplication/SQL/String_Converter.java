/*
 * Stores a List<String> in a single text column as a Gson JSON array and parses it back. A null
 * column value becomes a null list, and both a null and an empty list are written as null, so an
 * empty list reads back as null. For example, ["a","b"] is stored as the text ["a","b"].
 */
package com.brabevel.magicapplication.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class String_Converter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if(databaseValue==null){
            return null;
        }else{
            // The anonymous TypeToken subclass keeps the element type, so Gson builds a
            // List<String> rather than a raw list.
            TypeToken<List<String>> listType = new TypeToken<List<String>>(){};
                    return new Gson().fromJson(databaseValue,listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        }else{
            return new Gson().toJson(entityProperty);
        }
    }
}
