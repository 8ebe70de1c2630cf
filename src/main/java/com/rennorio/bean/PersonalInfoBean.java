/*
 * Models the profile reply: data holds the user and three summary strings for the wallet balance,
 * the income and the invite code. Only UserBean is Serializable, since it alone is handed to
 * another screen. Its setters cover nickname, service_city, phone and birthday; every other field
 * keeps the loaded value.
 */
package com.rennorio.bean;

import java.io.Serializable;

/**
 * Reply of getUserInfo: the user, the wallet balance, the income and the invite code.
 */
public class PersonalInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * The balance, income and invite code are shown as sent; they are strings, not numbers.
         */
        private String wallet;
        private String income;
        private String invite;

        public UserBean getUser() {
            return user;
        }

        public String getWallet() {
            return wallet;
        }

        public String getIncome() {
            return income;
        }

        public String getInvite() {
            return invite;
        }
    }

    /** Serializable: passed to PresonalInfoActivity as the extra "bean", which edits it. */
    public static class UserBean implements Serializable {
        private String id;
        private String nickname;
        private String head_portrait;
        private String service_city;
        private String phone;
        private String birthday;
        private String created_at;
        private String card_id;
        private String name;
        /** 2 = real-name check done. */
        private int state;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * The setters change only this in-memory copy; nothing in this class sends the change
         * anywhere.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getService_city() {
            return service_city;
        }

        public void setService_city(String service_city) {
            this.service_city = service_city;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }
    }
}
