package net.galtenex.gongwucang.model.entity;

/**
 * The answer to placing an order (Order/car): the new order's id in data.order.
 */
public class ConfirmBean {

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
