/*
 * Mirrors a JSON reply field by field: the BaseBean envelope plus a data object of string fields.
 * There are no setters, so only a parser that writes fields directly can fill it.
 */
package com.rennorio.base;

import com.rennorio.bean.BaseBean;

/**
 * Reply of costDetailUrl: the cost of a finished order. totalTime is in seconds.
 */
public class CostDetailBean extends BaseBean {
    /**
     * Null when the reply has no data object. Callers should check errcode first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String actualMoney;
        private String startPrice;
        private String unitPrice;
        private String beginTime;
        private String endTime;
        /**
         * Kept as a string like the amounts and the other times, so callers parse it themselves.
         * For example, "90" means a minute and a half.
         */
        private String totalTime;
        private String beyondMoney;

        public String getActualMoney() {
            return actualMoney;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getBeyondMoney() {
            return beyondMoney;
        }
    }
}
