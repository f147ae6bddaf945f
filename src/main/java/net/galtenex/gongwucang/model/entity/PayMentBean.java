package net.galtenex.gongwucang.model.entity;

/**
 * The answer of Payment/order for WeChat or Alipay: data is the Ping++ charge, as the JSON text
 * that Pingpp.createPayment takes.
 */
public class PayMentBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    /** The charge, as getData() gives it (OrderPaymentAty reads it under this name). */
    public String getString() {
        return data;
    }
}
