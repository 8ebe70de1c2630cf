/*
 * Holds the server root and one relative path per endpoint as mutable static strings, grouped by
 * feature: account, home, orders, jobs, wallet and profile. Callers such as QiangDanActivity and
 * RealNameActivity pass one of these paths to HttpRequestTool.
 */
package com.rennorio.base;

/**
 * The server address and one path per request. A request goes to baseUrl + path; the system
 * property rennorio.baseUrl points runs and tests at the backend stand-in.
 */
public class BaseURL {
    /**
     * Read once, when the class loads. Without the property, requests go to port 8080 on the
     * device's own loopback address. The trailing slash means paths must not start with one.
     */
    public static String baseUrl = System.getProperty("rennorio.baseUrl", "http://127.0.0.1:8080/");

    // 账号
    public static String login = "login";
    /**
     * Each path string equals its field's name, so renaming a field does not change the request
     * path.
     */
    public static String registerInfo = "registerInfo";
    public static String getPhoneCode = "getPhoneCode";
    public static String updatePwd = "updatePwd";
    public static String changePhone = "changePhone";
    public static String getCheckUpdataAppVersion = "getCheckUpdataAppVersion";
    // 首页
    public static String getBannerList = "getBannerList";
    public static String getBannerDetail = "getBannerDetail";
    public static String getOnOffReceipt = "getOnOffReceipt";
    public static String uploadUserLoction = "uploadUserLoction";
    // 订单
    public static String getAccessOrderList = "getAccessOrderList";
    /**
     * QiangDanActivity posts to it with id, orderId, latitude and longitude.
     */
    public static String grabOrder = "grabOrder";
    public static String getMyOrderList = "getMyOrderList";
    public static String getOrderDetailInfo = "getOrderDetailInfo";
    public static String getWorkerUpdateState = "getWorkerUpdateState";
    public static String cancelOrder = "cancelOrder";
    public static String getWorkerAccess = "getWorkerAccess";
    public static String costDetailUrl = "costDetailUrl";
    // 职位
    public static String getWorkerList = "getWorkerList";
    public static String getWorkerDetail = "getWorkerDetail";
    public static String getBaoMing = "getBaoMing";
    public static String link = "link";
    // 钱包
    public static String myWalletUrl = "myWalletUrl";
    public static String bindAlipayAccount = "bindAlipayAccount";
    public static String tixianUrl = "tixianUrl";
    public static String getMoneyList = "getMoneyList";
    public static String shouRuDetailList = "shouRuDetailList";
    // 个人
    public static String getUserInfo = "getUserInfo";
    public static String findCity = "findCity";
    public static String updataPresenalInfo = "updataPresenalInfo";
    /**
     * RealNameActivity uploads to it as multipart, with name, cardId and two image files.
     */
    public static String realNameAuth = "realNameAuth";
    public static String getMessageList = "getMessageList";
}
