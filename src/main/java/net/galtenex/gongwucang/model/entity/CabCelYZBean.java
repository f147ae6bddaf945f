package net.galtenex.gongwucang.model.entity;

/**
 * The penalty for cancelling an order (Order/orderPenalty).
 */
public class CabCelYZBean {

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

        /** the amount kept if the order is cancelled now, "0.00" when none */
        private String penalty;

        public String getPenalty() {
            return penalty;
        }
    }
}
