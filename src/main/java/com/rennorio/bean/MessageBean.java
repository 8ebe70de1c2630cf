/*
 * Wraps the message list; data may be null, which MessageFragment checks before copying rows into
 * its adapter list. Only the row type is Serializable, the form a single message needs to travel
 * in a Bundle.
 */
package com.rennorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getMessageList.
 */
public class MessageBean extends BaseBean {
    private List<MessageModelBean> data;

    public List<MessageModelBean> getData() {
        return data;
    }

    /** Serializable: passed to MessageDetailActivity as the extra "bean". */
    public static class MessageModelBean implements Serializable {
        private String title;
        private String picture;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getContent() {
            return content;
        }
    }
}
