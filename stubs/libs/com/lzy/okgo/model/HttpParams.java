// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): request fields and files.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields go into the query (GET) or the body (POST); files make a POST multipart.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Without replace, or with true, a value replaces earlier values of its key; with false it is
     * added beside them.
     */
    public void put(Map<String, String> params, boolean... replace) {
        boolean isReplace = replace.length == 0 || replace[0];
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue(), isReplace);
        }
    }

    public void put(String key, String value) {
        put(key, value, true);
    }

    /**
     * A null value is sent as an empty string.
     */
    private void put(String key, String value, boolean isReplace) {
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value == null ? "" : value);
    }

    /**
     * Files are always added beside earlier files of the same key.
     */
    public void put(String key, File file) {
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }
}
