package com.rennorio.bean;

/**
 * A city of the city picker; code is what the profile sends as serviceCity.
 */
public class CityHotBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
