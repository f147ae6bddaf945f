/*
 * Holds one payment record in private fields, with nested RefundsBean, MetadataBean,
 * CredentialBean (which holds a WxBean) and ExtraBean. Every getter and setter here is declared
 * native, so their behaviour isn't written in Java and no Java code in this file reads or writes
 * the fields. Each class that has accessors runs fixHelper.fixfunc in a static block once, at its
 * own initialization; nested classes initialize separately from the outer one, on first use.
 * Several fields are typed Object, so readers check the runtime type before casting.
 */
package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

import java.util.List;

/**
 * Payment record whose fields and nested beans mirror snake_case keys such as order_no and
 * amount_refunded. Every accessor is native and unbound, so a call throws UnsatisfiedLinkError.
 */
public class OrderPaymentBean2 {

    private String id;
    private String object;
    /**
     * created is a primitive int, so it reads 0 until set, and an unset value can't be told apart
     * from an explicit 0.
     */
    private int created;
    private boolean livemode;
    private boolean paid;
    private boolean refunded;
    private String app;
    private String channel;
    private String order_no;
    private String client_ip;
    /**
     * amount, amount_settle and amount_refunded are ints with no unit attached; currency is held
     * on its own in a separate String field.
     */
    private int amount;
    private int amount_settle;
    private String currency;
    private String subject;
    private String body;
    /**
     * time_paid, time_settle, transaction_no, failure_code, failure_msg and description are typed
     * Object, so a reader must check for null and the runtime type before casting.
     */
    private Object time_paid;
    private int time_expire;
    private Object time_settle;
    private Object transaction_no;
    /**
     * refunds, metadata, credential and extra are object references with no Java initializer, so
     * they start null; null-check them before chaining calls into them.
     */
    private RefundsBean refunds;
    private int amount_refunded;
    private Object failure_code;
    private Object failure_msg;
    private MetadataBean metadata;
    private CredentialBean credential;
    private ExtraBean extra;
    private Object description;

    static {
        // Runs once when OrderPaymentBean2 is initialized, that is, before its first instance is
        // created or a static member is used; the nested classes run their own blocks separately.
        fixHelper.fixfunc(new int[]{2407, 2408, 2409, 2410, 2411, 2412, 2413, 2414, 2415, 2416, 2417, 2418, 2419, 2420,
                2421, 2422, 2423, 2424, 2425, 2426, 2427, 2428, 2429, 2430, 2431, 2432, 2433, 2434, 2435, 2436, 2437,
                2438, 2439, 2440, 2441, 2442, 2443, 2444, 2445, 2446, 2447, 2448, 2449, 2450, 2451, 2452, 2453, 2454,
                2455, 2456, 2457, 2458, 2459, 2460});
    }

    public native String getId() ;

    public native void setId(String id) ;

    public native String getObject() ;

    public native void setObject(String object) ;

    public native int getCreated() ;

    public native void setCreated(int created) ;

    public native boolean isLivemode() ;

    public native void setLivemode(boolean livemode) ;

    public native boolean isPaid() ;

    public native void setPaid(boolean paid) ;

    public native boolean isRefunded() ;

    public native void setRefunded(boolean refunded) ;

    public native String getApp() ;

    public native void setApp(String app) ;

    public native String getChannel() ;

    public native void setChannel(String channel) ;

    public native String getOrder_no() ;

    public native void setOrder_no(String order_no) ;

    public native String getClient_ip() ;

    public native void setClient_ip(String client_ip) ;

    public native int getAmount() ;

    public native void setAmount(int amount) ;

    public native int getAmount_settle() ;

    public native void setAmount_settle(int amount_settle) ;

    public native String getCurrency() ;

    public native void setCurrency(String currency) ;

    public native String getSubject() ;

    public native void setSubject(String subject) ;

    public native String getBody() ;

    public native void setBody(String body) ;

    public native Object getTime_paid() ;

    public native void setTime_paid(Object time_paid) ;

    public native int getTime_expire() ;

    public native void setTime_expire(int time_expire) ;

    public native Object getTime_settle() ;

    public native void setTime_settle(Object time_settle) ;

    public native Object getTransaction_no() ;

    public native void setTransaction_no(Object transaction_no) ;

    public native RefundsBean getRefunds() ;

    public native void setRefunds(RefundsBean refunds) ;

    public native int getAmount_refunded() ;

    public native void setAmount_refunded(int amount_refunded) ;

    public native Object getFailure_code() ;

    public native void setFailure_code(Object failure_code) ;

    public native Object getFailure_msg() ;

    public native void setFailure_msg(Object failure_msg) ;

    public native MetadataBean getMetadata() ;

    public native void setMetadata(MetadataBean metadata) ;

    public native CredentialBean getCredential() ;

    public native void setCredential(CredentialBean credential) ;

    public native ExtraBean getExtra() ;

    public native void setExtra(ExtraBean extra) ;

    public native Object getDescription() ;

    public native void setDescription(Object description) ;

    /**
     * Initializing OrderPaymentBean2 doesn't initialize this nested class; its own static block
     * runs only on first use of RefundsBean.
     */
    public static class RefundsBean {

        private String object;
        private String url;
        private boolean has_more;
        /**
         * data is a List<?>, so its elements can only be read as Object, and nothing but null can
         * be added through this type.
         */
        private List<?> data;

        static {
            fixHelper.fixfunc(new int[]{5370, 5371, 5372, 5373, 5374, 5375, 5376, 5377});
        }

        public native String getObject() ;

        public native void setObject(String object) ;

        public native String getUrl() ;

        public native void setUrl(String url) ;

        public native boolean isHas_more() ;

        public native void setHas_more(boolean has_more) ;

        public native List<?> getData() ;

        public native void setData(List<?> data) ;
    }

    /**
     * Has no fields or methods, so an instance carries no data; the metadata field can only be
     * present or null.
     */
    public static class MetadataBean {
    }

    /**
     * Reaching WxBean values takes getCredential() and then getWx(); both references start null,
     * so check each step before reading further.
     */
    public static class CredentialBean {

        private String object;
        private WxBean wx;

        static {
            fixHelper.fixfunc(new int[]{1020, 1021, 1022, 1023});
        }

        public native String getObject() ;

        public native void setObject(String object) ;

        public native WxBean getWx() ;

        public native void setWx(WxBean wx) ;

        public static class WxBean {

            private String appId;
            private String partnerId;
            private String prepayId;
            private String nonceStr;
            /**
             * timeStamp is an int while the other WxBean fields are Strings, so a caller that
             * needs it as text must convert it.
             */
            private int timeStamp;
            private String packageValue;
            private String sign;

            static {
                fixHelper.fixfunc(new int[]{5120, 5121, 5122, 5123, 5124, 5125, 5126, 5127, 5128, 5129, 5130, 5131,
                        5132, 5133});
            }

            public native String getAppId() ;

            public native void setAppId(String appId) ;

            public native String getPartnerId() ;

            public native void setPartnerId(String partnerId) ;

            public native String getPrepayId() ;

            public native void setPrepayId(String prepayId) ;

            public native String getNonceStr() ;

            public native void setNonceStr(String nonceStr) ;

            public native int getTimeStamp() ;

            public native void setTimeStamp(int timeStamp) ;

            public native String getPackageValue() ;

            public native void setPackageValue(String packageValue) ;

            public native String getSign() ;

            public native void setSign(String sign) ;
        }
    }

    /**
     * Empty like MetadataBean, so extra carries no values of its own.
     */
    public static class ExtraBean {
    }
}
