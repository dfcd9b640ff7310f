/*
 * Holds the app's fixed strings: an app id, the payment base URL, the privacy-policy and
 * user-agreement page URLs, and the server paths for upload and convert, login, SMS codes, user
 * data, account removal, page counting, progress and download. Some paths start with a slash and
 * some do not, so any string built from them keeps that difference.
 */
package com.zenvatro.cajconvertmaster.utils;

public class Constants {

    public static final String CAJ_CONVERT_APP_ID = "YOUR_APP_ID";
    /**
     * 生产环境 域名地址
     */
    public static final String PAY_BASE_URL="https://admin.xunhuweb.com/";

    /**
     * 隐私政策
     */
    public static final String PRIVACY_POLICY_URL = "https://docs.example/doc/privacy-policy";

    /**
     * 用户协议地址
     */
    public static final String USER_AGREEMENT_URL = "https://docs.example/doc/user-agreement";

    /*
     * 上传文件，同时转换文件格式 url
     */
    public static final String URL_CONVERT_FORMAT = "/convertFormat/File/fileUploadAndFileConvert";

    /*
     * 一键登录url
     */
    public static final String URL_VERIFY_ONE_KEY_LOGIN = "convertFormat/user/localMobileLogin";


    /*
     * 发送短信验证码url
     */
    public static final String SEND_VERIFY_CODE = "convertFormat/user/sendCode";
    /*
     * 验证码登录url
     */
    public static final String VERIFY_CODE_LOGIN = "convertFormat/user/login";

    /*
     * 获取用户数据 url
     */
    public static final String URL_USER_SELF = "convertFormat/user/self";

    /*
     * 用户注销URL
     */
    public static final String USER_LOGOUT = "convertFormat/user/destroy";
    /**
     * 获取文档页数的接口url
     */
    public static final String URL_DETECT_DOC_PAGE = "TranslateApi/api/detectDocPage";

    /**
     * Same path as URL_CONVERT_FORMAT except that it has no leading slash.
     */
    public static final String URL_FILE_UPLOAD_AND_CONVERT="convertFormat/File/fileUploadAndFileConvert";

    /*
     * 查询转换进度 url
     */
    public static final String URL_QUERY_CONVERT_PROGRESS = "/convertFormat/File/queryTransProgress";

    /*
     * 下载url
     */
    public static final String URL_DOWNLOAD_FILE = "/convertFormat/File/dowFile";



}
