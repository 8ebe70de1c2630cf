/*
 * Models one page of job listings, each a DataBean of strings read through getters. Nothing here
 * converts or checks values, so the pay bounds and the distance stay text until a caller parses
 * them.
 */
package com.rennorio.bean;

import java.util.List;

/**
 * Reply of getWorkerList: one page of jobs; distance is in metres.
 */
public class JobBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String address;
        /**
         * The lower and upper pay bounds are separate strings; nothing here orders or checks them
         * against each other.
         */
        private String lowMoney;
        private String highMoney;
        private String logo;
        private String distance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLowMoney() {
            return lowMoney;
        }

        public String getHighMoney() {
            return highMoney;
        }

        public String getLogo() {
            return logo;
        }

        public String getDistance() {
            return distance;
        }
    }
}
