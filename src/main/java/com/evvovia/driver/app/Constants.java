/*
 * Groups shared constants: preference keys, HTTP result codes, request and result codes for screen
 * returns, push event types, order types, courier ids, web page addresses and upload categories.
 * Most are literals, but the path fields are computed once, when the interface is first
 * initialized. PATH_DATA calls App.getInstance(), so that first use must come after App.onCreate
 * has set the instance. ORDER_DELIVERY_PATH takes its file name from the clock at that moment and
 * keeps it for the life of the process. App reads ORDERID, EVENTID, IS_PLAYED and the BlueConnect
 * keys through SPUtils.
 */
package com.evvovia.driver.app;

import android.os.Environment;

import java.io.File;

public interface Constants {

    String TAG = "NetChange";
    String BASE_HOST = "base_host";
    /**
     * IS_FIRST and SpKey.ISFIRST hold the same string, so both names read and write one preference
     * entry.
     */
    String IS_FIRST = "is_first";
    String IS_PLAYED = "is_played";
    String PATH_DATA = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Appended to PATH_DATA, so a cache dir of /data/x/cache gives /data/x/cache/data/NetCache.
     */
    String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * Rooted at external storage rather than the app's cache dir, and evaluated once, like
     * PATH_DATA.
     */
    String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "codeest" + File.separator + "GeekNews";
    String WX_APP_ID = "YOUR_WX_APP_ID";
    String FILE_PROVIDER_AUTHORITY = "com.evvovia.driver.fileprovider";
    /**
     * 拍照回调时用到的值(电子面单打印图片地址)
     */
    String ORDER_DELIVERY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures" + File.separator + System.currentTimeMillis() + ".jpg";


    /**
     * Response codes to match by exact value; only SUCCESS marks success, and the other three name
     * specific failures.
     */
    interface HttpCode {
        int SUCCESS = 10000;
        int TOKENFAILURE = 42001;
        int ORDERSTOLEN = 43002;
        int INSUFFICIENTBALANCE = 48003;
    }


    /**
     * Keys into the preference store; changing any string makes values saved under the old key
     * unreadable.
     */
    interface SpKey {
        /**
         * 签出切换状态——正常状态
         */
        String AGENT = "agent";
        /**
         * 用户信息
         */
        String USER = "user";

        /**
         * 司机id
         */
        String DRIVERID = "driverid";

        /**
         * 用户名
         */
        String NAME = "name";

        /**
         * 身份证号
         */
        String IDCARD = "idcard";

        /**
         * 身份证姓名
         */
        String IDCARDNAME = "idcard_name";

        /**
         * 手机号
         */
        String MOBILE = "mobile";

        /**
         * 年龄
         */
        String AGE = "age";

        /**
         * 性别
         */
        String SEX = "sex";

        /**
         * 紧急联系人名字
         */
        String CONTACT_NAME = "contact_name";

        /**
         * 紧急联系人电话
         */
        String CONTACT_MOBILE = "contact_mobile";

        /**
         * 头像
         */
        String HEADICON = "head_icon";

        /**
         * 是否通过
         */
        String DELIVERYMAN_STATUS = "deliveryman_status";

        /**
         * 是否上班
         */
        String ISWORK = "isWork";

        /**
         * token
         */
        String TOKEN = "token";

        /**
         * 是否为第一次安装
         */
        String FIRST_INSTALL = "first_install";

        /**
         * VERSION and VERSION_CODE are distinct keys, so they are stored as separate entries.
         */
        String VERSION = "version";


        /**
         * The stored key is spelled alis, and renaming it would lose aliases already saved.
         */
        String ALIAS = "alis";

        /**
         * 跑腿派单状态
         */
        String ERRAND_STATUS = "errand_status";


        /**
         * 跑腿派单
         */
        String ERRAND_PART = "errand_part";

        String ISFIRST = "is_first";

        /**
         * Stored separately from TOKEN, so the two tokens never overwrite each other.
         */
        String RONGTOKEN = "rongim_token";


        String AUTH_STATUS = "auth_status";


        String VERSION_CODE = "version_code";

        /**
         * 支付宝查询后的认证状态
         */
        String ALIPAY_STATUS = "alipay_status";

        /**
         * 是否第一次设置支付密码
         */
        String HAS_PAY_PASSWORD = "has_pay_password";


        /**
         * 阿里头像
         */
        String ALIPAY_HEAD_ICON = "ali_head_icon";

        /**
         * 阿里昵称
         */
        String ALIPAY_NICK_NAME = "ali_nick_name";


    }


    interface Location {
        String LNG = "longitude";
        String LAT = "latitude";
    }

    /**
     * App.clearBluetooth overwrites both of these keys when it clears the printer connection.
     */
    interface BlueConnect {
        String NAME = "blue_name";
        String ADDRESS = "address";
    }

    /**
     * Only 0 and 2 are named here; any other value, such as 1, matches neither constant.
     */
    interface LoginStatus {
        /**
         * 登录状态为：已登录
         **/
        int IS_LOGIN = 0;


        /**
         * 未登录
         **/
        int NOT_LOGIN = 2;
    }


    /**
     * fragment跳转identify
     */
    interface RequestCode {

        /**
         * Request codes run from 1000 to 1006 and result codes from 1000 to 1003. The first three
         * share values in both groups, but RUN_DETAIL_BACK equals RESULT_ACCOUNT_RUNNING_TIME at
         * 1003, so a handler must know which group a number came from.
         */
        int HOME_DETAIL_BACK = 1000;     // 从首页详情进行跳转
        int REFRESH_WALLET = 1001;     // 刷新钱包界面
        int DIALOG_RETURN = 1002;     // 修改等待时间Dialog
        int RUN_DETAIL_BACK = 1003;     // 从追单界面进行跳转
        int PRINT_BACK = 1004;     // 从打印历史单进行跳转
        int CONNECT_PRINTER_BACK = 1005;     // 从连接打印机界面跳转
        int REQUEST_ACCOUNT_RUNNING_TIME = 1006;     // 进入开始到结束的时间选择界面

    }

    /**
     * fragment跳转identify
     */
    interface ResultCode {

        int HOME_DETAIL_BACK = 1000;     // 从首页详情进行跳转
        int REFRESH_WALLET = 1001;     // 刷新钱包界面
        int DIALOG_RETURN = 1002;     // 修改等待时间Dialog
        int RESULT_ACCOUNT_RUNNING_TIME = 1003;     // 进入开始到结束的时间选择界面

    }

    /**
     * 以送达
     */
    int PRINTED = 6;

    /**
     * 订单类型
     */
    interface OrderType {
        /**
         * 快递单
         */
        int EXPRESS = 0;
        /**
         * 跑腿订单
         */
        int ERRAND = 1;
        /**
         * 物流
         */
        int LOGISTICS = 2;
    }


    //推送参数
    interface PushCode {

        /**
         * Used by App.getOrderId, setOrderId, getEventId and setEventId as preference keys, and
         * matched case-sensitively.
         */
        String ORDERID = "orderID";
        String EVENTID = "eventID";

    }


    //推送回调类型
    interface PushType {

        /**
         * 快递单
         */
        int EXPRESS_ORDER = 60001;
        /**
         * 取消快递派单
         */
        int EXPRESS_ORDER_CANCEL = 60003;
        /**
         * 支付成功，系统自动派单
         */
        int ORDER_PAID = 60002;
        /**
         * 取消跑腿派单
         */
        int ERRAND_ORDER_CANCEL = 60004;
        /**
         * 系统设定发单
         */
        int SYSTEM_SEND_ORDER = 60005;
        /**
         * 跑腿派单
         */
        int ERRAND_ORDER = 50001;
        /**
         * 物流订单首次推送
         */
        int LOGISTICS_NEW_ORDER = 80001;
        /**
         * 物流支付审核成功
         */
        int LOGISTICS_PAID = 80002;

    }

    //快递公司自增id
    interface ExpressId {

        /**
         * Ids are not contiguous: 7 and 9 to 12, among others, have no name here, so a lookup must
         * handle unnamed ids. EMS_EXPRESS (6) and YZ_EXPRESS (17) are separate entries.
         */
        int ZT_EXPRESS = 2; // 中通
        int ST_EXPRESS = 3; // 申通
        int YT_EXPRESS = 4; // 圆通
        int YD_EXPRESS = 5; // 韵达
        int EMS_EXPRESS = 6; // 邮政  --> 判断为中国邮政， 不搜索
        int BS_EXPRESS = 8; // 百世汇通
        int TT_EXPRESS = 13; // 唐唐
        int YZ_EXPRESS = 17; // 中国邮政
    }


    //h5地址
    interface H5Url {

        /**
         * 隐私政策
         */
        String PRIVACY_POLICY = "https://member.delivery.example/yscl.html";

        /**
         * 用户协议
         */
        String USER_DEAL = "http://app.delivery.example/driver/h5/yhxy";

    }

    //上传文件时参数
    interface UploadFile {

        /**
         * 司机接单，抢单上传图片
         */
        String NEW_DRIVER_TAKE_GOODS = "new_driver_take_goods";

        /**
         * 司机到达目的地，上传图片
         */
        String NEW_DRIVER_ARRIVED = "new_driver_arrived";

        /**
         * 订单相关，送达上传图片--------快递订单
         */
        String DRIVER_ORDER_PRODUCT_IMG = "driver_order_product_img";

        /**
         * 订单相关，送达上传图片-------小票单
         */
        String DRIVER_ORDER_INVOICE_IMG = "driver_order_invoice_img";

        /**
         * 订单相关，送达上传图片-------picking前
         */
        String DRIVER_ORDER_BEFORE_IMG = "driver_order_before_img";

        /**
         * 订单相关，送达上传图片-------packaging后
         */
        String DRIVER_ORDER_AFTER_IMG = "driver_order_after_img";


    }

}
