/*
 * Holds a reply code, a message and one page of system messages, each with its id, its title and
 * its read state as text.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * A page of system messages (Message/getList).
 */
public class SystemMessageBean {

    private int code;
    private String msg;
    /**
     * Null when the answer has no data array, so check it before showing the page.
     */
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

    public static class DataBean {

        private String id;
        private String title;
        /** "0" unread, "1" read */
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }
    }
}
