/*
 * Holds the income records of shouRuDetailList as plain strings. Each record's type, time and
 * money are read through getters only, so values come solely from the parsed reply.
 */
package com.rennorio.bean;

import java.util.List;

/**
 * Reply of shouRuDetailList: the income records.
 */
public class IncomeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String time;
        private String money;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
