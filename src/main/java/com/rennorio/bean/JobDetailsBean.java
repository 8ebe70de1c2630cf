/*
 * Holds one job's full details under data. The underscore field names mirror the reply's keys, and
 * the getters keep those underscores. Every value, pay and picture included, stays a string for
 * the caller to format.
 */
package com.rennorio.bean;

/**
 * Reply of getWorkerDetail.
 */
public class JobDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String low_money;
        private String high_money;
        /**
         * pay_day and base_salary are text as sent; no date or number parsing happens here.
         */
        private String pay_day;
        private String base_salary;
        private String salary_structure;
        private String work_environment;
        private String content;
        private String info_picture;

        public String getName() {
            return name;
        }

        public String getLow_money() {
            return low_money;
        }

        public String getHigh_money() {
            return high_money;
        }

        public String getPay_day() {
            return pay_day;
        }

        public String getBase_salary() {
            return base_salary;
        }

        public String getSalary_structure() {
            return salary_structure;
        }

        public String getWork_environment() {
            return work_environment;
        }

        public String getContent() {
            return content;
        }

        public String getInfo_picture() {
            return info_picture;
        }
    }
}
