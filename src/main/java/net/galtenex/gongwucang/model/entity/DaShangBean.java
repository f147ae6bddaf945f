package net.galtenex.gongwucang.model.entity;

/**
 * The answer of Money/tip: the tip order that is to be paid next.
 */
public class DaShangBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
