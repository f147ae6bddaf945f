package net.galtenex.gongwucang.model.api;

public class ApiDefine {

    //服务器地址 (the system property api.base.url points both at another server)
    public static final String HOST_BASE_URL = System.getProperty("api.base.url", "http://203.0.113.10:8092/");
    public static final String API_BASE_URL = HOST_BASE_URL;//API请求

    private ApiDefine() { //工具类别初始化
    }
}
