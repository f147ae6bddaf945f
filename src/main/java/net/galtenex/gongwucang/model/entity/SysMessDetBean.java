/*
 * Holds a reply made of an int code, a String msg and one DataBean with message fields such as
 * title, content, status, times, key_type, key_val, pay_status and related ids. Every accessor is
 * plain Java that stores or returns the field as is, with no copy or check. The outer class and
 * DataBean each call fixHelper.fixfunc from a static block, once at their own initialization.
 */
package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

/**
 * Response holding a numeric code, a message and one DataBean.
 */
public class SysMessDetBean {

    /**
     * A primitive int, so it reads 0 until setCode runs; an unset code and a code of 0 look the
     * same.
     */
    private int code;
    /**
     * data is null when the reply carries none (a refusal), so check for null before reading its
     * fields.
     */
    private DataBean data;
    private String msg;

    static {
        // Runs before the first SysMessDetBean is created or a static member is used; it doesn't
        // initialize DataBean, which runs its own block on first use.
        fixHelper.fixfunc(new int[]{2461, 2462, 2463, 2464, 2465, 2466});
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String id;
        private String user_id;
        /**
         * create_time and read_time are Strings with no format enforced here, so callers parse
         * them themselves.
         */
        private String create_time;
        private String read_time;
        private String status;
        private String title;
        private String content;
        private String key_type;
        private String key_val;
        /**
         * pay_status is the only int in DataBean, so it defaults to 0 while every String field
         * defaults to null.
         */
        private int pay_status;
        private String pid;
        private String from_id;

        static {
            // Runs once, when DataBean is first used, independently of the outer class's static
            // block.
            fixHelper.fixfunc(new int[]{439, 440, 441, 442, 443, 444, 445, 446, 447, 448, 449, 450, 451, 452, 453, 454,
                    455, 456, 457, 458, 459, 460, 461, 462});
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRead_time() {
            return read_time;
        }

        public void setRead_time(String read_time) {
            this.read_time = read_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKey_type() {
            return key_type;
        }

        public void setKey_type(String key_type) {
            this.key_type = key_type;
        }

        public String getKey_val() {
            return key_val;
        }

        public void setKey_val(String key_val) {
            this.key_val = key_val;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFrom_id() {
            return from_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }
    }
}
