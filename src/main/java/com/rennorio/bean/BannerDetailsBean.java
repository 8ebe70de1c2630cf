/*
 * Holds one banner's title, content and picture as plain strings, under the usual errcode
 * envelope.
 */
package com.rennorio.bean;

/**
 * Reply of getBannerDetail.
 */
public class BannerDetailsBean extends BaseBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String picture;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }
    }
}
