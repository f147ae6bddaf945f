package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

/**
 * Response holding a numeric code, a message and one DataBean. Every accessor is native and
 * depends on the static block.
 */
public class SysMessDetBean {

    private int code;
    /**
     * data stays null until setData is called, so check for null before reading its fields.
     */
    private DataBean data;
    private String msg;

    static {
        // Runs once at class initialization, before any accessor below is usable. An unbound
        // native method throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{2461, 2462, 2463, 2464, 2465, 2466});
    }

    public native int getCode() ;

    public native void setCode(int code) ;

    public native DataBean getData() ;

    public native void setData(DataBean data) ;

    public native String getMsg() ;

    public native void setMsg(String msg) ;

    public static class DataBean {

        private String id;
        private String user_id;
        /**
         * Times are kept as String. Any comparison or arithmetic on them needs parsing first.
         */
        private String create_time;
        private String read_time;
        private String status;
        private String title;
        private String content;
        private String key_type;
        private String key_val;
        /**
         * pay_status is the only int in this bean. It reads 0 when unset, which cannot be told
         * apart from an explicit 0.
         */
        private int pay_status;
        private String pid;
        private String from_id;

        static {
            fixHelper.fixfunc(new int[]{439, 440, 441, 442, 443, 444, 445, 446, 447, 448, 449, 450, 451, 452, 453, 454,
                    455, 456, 457, 458, 459, 460, 461, 462});
        }

        public native String getId() ;

        public native void setId(String id) ;

        public native String getUser_id() ;

        public native void setUser_id(String user_id) ;

        public native String getCreate_time() ;

        public native void setCreate_time(String create_time) ;

        public native String getRead_time() ;

        public native void setRead_time(String read_time) ;

        public native String getStatus() ;

        public native void setStatus(String status) ;

        public native String getTitle() ;

        public native void setTitle(String title) ;

        public native String getContent() ;

        public native void setContent(String content) ;

        public native String getKey_type() ;

        public native void setKey_type(String key_type) ;

        public native String getKey_val() ;

        public native void setKey_val(String key_val) ;

        public native int getPay_status() ;

        public native void setPay_status(int pay_status) ;

        public native String getPid() ;

        public native void setPid(String pid) ;

        public native String getFrom_id() ;

        public native void setFrom_id(String from_id) ;
    }
}
