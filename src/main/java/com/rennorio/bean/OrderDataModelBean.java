package com.rennorio.bean;

import java.util.ArrayList;

/**
 * Reply of getMyOrderList: one page of the worker's orders; state is the text the list shows.
 */
public class OrderDataModelBean extends BaseBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /** "0" a real-time order, otherwise a booked one. */
        private String type;
        private String state;
        private String createdAt;
        private String address;
        private String planPrice;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAddress() {
            return address;
        }

        public String getPlanPrice() {
            return planPrice;
        }
    }
}
