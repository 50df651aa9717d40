package com.melnevel.globalapp.constants;

/**
 * Static contact strings. The API_HOST used by the API helpers lives in
 * com.melnevel.globalapp.common.Constants, not here.
 */
public class Constants {

    //官方售后电话
    public final static String AFTER_SALES_PHONE = "0000-00-00000000";

    //官方网站
    public final static String OFFICIAL_WEBSITE = "www.company.example";

    //公司邮箱
    public final static String COMPANY_MAIL = "service@company.example";

    //官方微信公众号
    public final static String WECHAT_OFFICIAL_ACCOUNTS = "ExampleBrand";

    //官方微博
    public final static String OFFICIAL_WEIBO = "ExampleBrand";

    //官方qq群
    public final static String OFFICIAL_QQ_GROUP = "100000000";
}
