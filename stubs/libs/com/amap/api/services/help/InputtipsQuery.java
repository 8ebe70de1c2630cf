// Stand-in for AMap's search SDK (com.amap.api.services.help): an input-tips query.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** The stand-in's tips are always in the query's city, so this changes nothing. */
    public void setCityLimit(boolean cityLimit) {
    }
}
