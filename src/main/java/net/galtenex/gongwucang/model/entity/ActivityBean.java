/*
 * Gson model of a reply holding a code, a message and a list of activities. Each DataBean carries
 * an id, title, body, picture and creation time, all as strings.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * Activity/getList: one page of promotion activities.
 */
public class ActivityBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * ActionBean also uses this item type for its single activity.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        /**
         * The picture is kept exactly as the server sends it.
         */
        private String image;
        /** seconds since the epoch */
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
