/*
 * Models the detail reply of one order as nested beans: the order's state and number, its list of
 * progress steps, the work place's coordinates, the employer, the address and the reviewed user.
 * All fields are strings, nested beans or a list, read through getters with no setters.
 */
package com.rennorio.bean;

import java.util.List;

/**
 * Reply of getOrderDetailInfo: an order as the track screen shows it. state "1" in progress (the
 * trail's length tells depart / start / finish), "2" awaiting the review, "3" and "5" closed.
 */
public class OrderInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * state is a String, so checks must compare with "1", "2" and so on, not with numbers.
         */
        private String state;
        private String age;
        private String orderNumber;
        /**
         * A reply without a trail key leaves this null, so code that counts the steps needs a null
         * check first.
         */
        private List<TrailBean> trail;
        private OrderItemBean orderItem;
        private EmployUserBean employUser;
        private OrderBean order;
        private UserBean user;

        public String getState() {
            return state;
        }

        public String getAge() {
            return age;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        /** Gson fills it as an ArrayList. */
        public List<TrailBean> getTrail() {
            return trail;
        }

        public OrderItemBean getOrderItem() {
            return orderItem;
        }

        public EmployUserBean getEmployUser() {
            return employUser;
        }

        public OrderBean getOrder() {
            return order;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /** One step of the order's progress. */
    public static class TrailBean {
        private String state;
        /**
         * created_at is the step's time as sent, not parsed into a date here.
         */
        private String created_at;

        public String getState() {
            return state;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    /** The work place's position. */
    public static class OrderItemBean {
        /**
         * Both coordinates arrive as strings and need parsing to double before any map or distance
         * use.
         */
        private String latitude_end;
        private String longitude_end;

        public String getLatitude_end() {
            return latitude_end;
        }

        public String getLongitude_end() {
            return longitude_end;
        }
    }

    /** The employer. */
    public static class EmployUserBean {
        private String phone;
        private String nickname;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Only the order's address is carried here.
     */
    public static class OrderBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }

    /** The one the review is about. */
    public static class UserBean {
        private String nickname;
        private String head_portrait;

        public String getNickname() {
            return nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }
    }
}
