/*
 * Models the login reply: data pairs a UserBean, holding the tokens, the phone and the real-name
 * state, with a TokenBean whose userId serves as the push alias. Values are strings read through
 * getters, and nothing here stores them.
 */
package com.rennorio.bean;

/**
 * Reply of login: the user with its tokens, and the id used as the push alias.
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private TokenBean token;

        public UserBean getUser() {
            return user;
        }

        public TokenBean getToken() {
            return token;
        }
    }

    public static class UserBean {
        /** 2 = real-name check done. */
        private String state;
        private String id;
        private String refresh_token;
        private String token;
        private String phone;

        public String getState() {
            return state;
        }

        public String getId() {
            return id;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class TokenBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
