package com.rennorio.bean;

import java.util.List;

/**
 * Reply of getBannerList: the home banners, the worker's state (1 waiting for the employer, 2 an
 * order in progress, 3 free) and whether receiving orders is on ("true"/"false").
 */
public class BannerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NoticeBean> notice;
        private String state;
        private String receipt;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public String getState() {
            return state;
        }

        public String getReceipt() {
            return receipt;
        }
    }

    public static class NoticeBean {
        private String id;
        private String picture;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }
    }
}
