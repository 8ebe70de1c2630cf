package com.rennorio.bean;

/**
 * Reply of link: the hotline number in str_val.
 */
public class PhoneBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String str_val;

        public String getStr_val() {
            return str_val;
        }
    }
}
