/*
 * Models the list of open orders offered to the worker. Each DataBean carries two identifiers, id
 * and orderId, plus the poster's nickname, two times, the address and the planned price, all as
 * strings read through getters.
 */
package com.rennorio.bean;

import java.util.List;

/**
 * Reply of getAccessOrderList: the open orders offered to the worker.
 */
public class ReceiverOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id and orderId are separate values and are never merged here.
         */
        private String id;
        private String orderId;
        private String nickname;
        private String createdAt;
        private String completeTime;
        private String address;
        private String planPrice;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getAddress() {
            return address;
        }

        public String getPlanPrice() {
            return planPrice;
        }
    }
}
