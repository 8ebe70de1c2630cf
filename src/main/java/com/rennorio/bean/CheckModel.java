package com.rennorio.bean;

/**
 * Reply of getCheckUpdataAppVersion: the newest edition and where to download it.
 */
public class CheckModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String edition;
        private String down_address;

        public String getEdition() {
            return edition;
        }

        public String getDown_address() {
            return down_address;
        }
    }
}
