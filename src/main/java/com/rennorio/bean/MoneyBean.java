/*
 * Holds the wallet's transaction rows. amount, name and createdAt are strings as sent, so sorting
 * by time or summing amounts needs parsing by the caller.
 */
package com.rennorio.bean;

import java.util.List;

/**
 * Reply of getMoneyList: the wallet's transactions.
 */
public class MoneyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String name;
        private String createdAt;

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
