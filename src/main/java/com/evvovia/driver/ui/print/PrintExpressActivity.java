/*
 * Shows an express label preview in a WebView and prints it, as a bitmap, on a Bluetooth CPCL
 * printer through PrinterHelper. Setup parses the order and preview JSON from the intent, loads
 * the preview HTML, reads the saved printer address and registers a Bluetooth state receiver. A
 * print tap, a PrintDialog retry or a Bluetooth STATE_ON broadcast calls checkPrinterConnect,
 * which opens the port on an IO thread and posts the result to BlueHandler as what 3. On result 0
 * the handler calls printAllExpress, whose IO print posts what 100 three seconds later to show
 * PrintDialog and close the port. The isPrinting flag, shared by these steps, drops overlapping
 * requests; confirming success in the dialog reports the order to the presenter, and its callback
 * ends the page with RESULT_OK.
 */
package com.evvovia.driver.ui.print;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.evvovia.driver.R;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseActivity;
import com.evvovia.driver.contract.PrintCallbackContract;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.presenter.main.PreviewPresenter;
import com.evvovia.driver.ui.print.dialog.PrintDialog;
import com.evvovia.driver.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterDataCore;
import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 快递打印面页
 */
public class PrintExpressActivity extends BaseActivity<PreviewPresenter> implements PrintCallbackContract.View {
    public static final float DST_W = 550;
    /**
     * The rendered preview; captureWebView draws this view into the bitmap that is sent to the
     * printer, so what the driver sees is what prints.
     */
    @BindView(R.id.print_express_tv_express)
    WebView print_express_tv_express;
    /**
     * When this view is visible, its text replaces the default toast that a print request shows
     * while no logistic code is loaded.
     */
    @BindView(R.id.print_express_tv_error_tip)
    TextView mErrorTip;
    /**
     * Shown by checkPrinterConnect while the port opens; dismissed by BlueHandler on the what 3
     * result or by the connect exception path.
     */
    LoadingPopupView loadingPopup;
    RxPermissions rxPermissions;
    /**
     * Filled label template text: rebuilt from an asset on each print, with every placeholder key
     * replaced by its map value.
     */
    private String printTemplate;
    /**
     * Parsed from the "previewInfo" extra; supplies logistic, package, sorting and order codes for
     * the label.
     */
    private ExpressPreviewBean.OrderBean previewOrderBean;
    /**
     * Parsed from the "orderInfo" extra; supplies names, phones, addresses, goods fields, the
     * express type and the order id reported after a successful print.
     */
    private MainDetailBean orderDetailBean;
    private PrintDialog printDialog;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Bluetooth address read from SPUtils; while it is empty, a print tap opens BluePrintActivity
     * instead of connecting.
     */
    private String mPrinterAddress;
    /**
     * Busy flag, read and written on the main thread: set by checkPrinterConnect and cleared by
     * the handler's error results, the print observers and printFailed, so one connect and print
     * runs at a time.
     */
    private boolean isPrinting = false;
    /**
     * Runs on the thread that creates it, the main thread in initEventAndData. The activity is
     * held weakly, so a delayed what 100 message does not keep a finished activity alive.
     */
    private static class BlueHandler extends Handler {
        private WeakReference<PrintExpressActivity> mWeakReference;

        public BlueHandler(PrintExpressActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        /**
         * what 3 carries the PortOpenBT result in arg1: 0 starts printing, and -1 to -4 end the
         * attempt with a toast. what 100 is the delayed post after a print returns; it shows
         * PrintDialog and closes the port.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PrintExpressActivity reference = mWeakReference.get();
            String msgStr = "";
            // The loading popup is dismissed before the switch, so every connect result, success
            // or error, removes it.
            if (msg.what == 3) {
                reference.loadingPopup.dismiss();
                switch (msg.arg1) {
                    case 0:
                        //cpcl
                        msgStr = "连接成功";
                        // isPrinting stays true here; the print observers or printFailed clear it
                        // once the print finishes or fails.
                        reference.printAllExpress();
                        break;

                    case -1:
                        reference.isPrinting = false;
                        // Only the -1 result shows this confirm dialog with possible causes; its
                        // confirm button just closes it.
                        new XPopup.Builder(mWeakReference.get())
                                .asConfirm("打印机连接异常", "1、打印机处于连接其他设备。\n" +
                                                "2、打印机过远。\n3、打印机未开启状态将无法连接打印机.\n4、蓝牙没有开",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        })
                                .show();
                        msgStr = "连接异常";
                        break;
                    case -2:
                        // 蓝牙地址错误
                        reference.isPrinting = false;
                        msgStr = "蓝牙地址错误";
                        break;
                    case -3:
                        // 打印机不匹配
                        reference.isPrinting = false;
                        msgStr = "打印机不匹配";
                        break;
                    case -4:
                        // SO库加载错误
                        reference.isPrinting = false;
                        msgStr = "SO库加载错误";
                        break;
                }
                // The toast shows for every result, including the success message for 0.
                ToastUtils.showShort(msgStr);
            } else if (msg.what == 100) {
                // Reached 3000 ms after the print call returns, whatever its result, unless
                // checkPrinterConnect removed the message first to start another print.
                reference.printDialog.show();
                // closePort is static, which lets this static nested class call it without the
                // activity.
                closePort();
            }
        }
    }

    /**
     * Created in initEventAndData and nulled in onDestroy, after its pending messages are removed.
     */
    private BlueHandler mHandler;

    @Override
    protected int getLayout() {
        return R.layout.activity_print_express;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Intent data is read first so mExpressId and mLogisticCode are set before any connect can
        // start.
        rxPermissions = new RxPermissions(this);
        getIntentData();
        mHandler = new BlueHandler(this);
        // The address must be loaded before enableBluetooth registers the receiver, because a
        // STATE_ON broadcast connects to mPrinterAddress.
        mPrinterAddress = SPUtils.getInstance().getString(Constants.BlueConnect.ADDRESS, "");
        enableBluetooth();
        // Created after enableBluetooth, yet the receiver runs on the main thread and cannot fire
        // until this method returns, so a STATE_ON connect finds the popup and dialog already
        // built.
        if (loadingPopup == null)
            loadingPopup = new XPopup.Builder(this)
                    .asLoading("连接中...");
        // The dialog ignores outside touches and the back key, so the driver must choose retry or
        // success.
        printDialog = (PrintDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new PrintDialog(this, new PrintDialog.OnCallBackListener() {
                    @Override
                    public void printAgain() {
                        printDialog.dismiss();
                        if (mBluetoothAdapter.isEnabled()) {
                            if (!TextUtils.isEmpty(mLogisticCode))
                                checkPrinterConnect();
                            else
                                ToastUtils.showShort(mErrorTip.getVisibility() == View.VISIBLE ? mErrorTip.getText().toString() : "未请求到数据，请稍后");
                        } else {
                            // Enabling is asynchronous; the STATE_ON broadcast that follows starts
                            // the connect, so one tap resumes printing.
                            mBluetoothAdapter.enable();
                        }
                    }

                    @Override
                    public void printSuccess() {
                        printDialog.dismiss();
                        //直接退出并刷新数据
                        mPresenter.fetchPrintCallBack(orderDetailBean.getOrder_id());

                    }
                }));
    }

    /**
     * Copied from the parsed beans in getIntentData; printOtherExpress may overwrite mPackageCode
     * for some express ids.
     */
    private int mExpressId;
    private String mLogisticCode;
    private String mPackageCode;
    private String mPackageName;
    private String mMarkDestination;
    /**
     * Any exception, such as a failed parse, stops the remaining assignments and shows a toast. A
     * missing preview then leaves mLogisticCode null, which both print paths treat as empty and
     * refuse with a toast.
     */
    private void getIntentData() {
        String previewUrl = getIntent().getStringExtra("previewUrl");
        String previewInfo = getIntent().getStringExtra("previewInfo");
        String orderString = getIntent().getStringExtra("orderInfo");
        try {
            previewOrderBean = GsonUtils.fromJson(previewInfo, ExpressPreviewBean.OrderBean.class);
            orderDetailBean = GsonUtils.fromJson(orderString, MainDetailBean.class);
            // The "previewUrl" extra is loaded as HTML content with no base URL, not fetched as an
            // address.
            print_express_tv_express.loadDataWithBaseURL(null, previewUrl, "text/html", "utf-8", null);
            mLogisticCode = previewOrderBean.getLogisticCode();
            mPackageCode = previewOrderBean.getPackageCode();
            mPackageName = previewOrderBean.getPackageName();
            mMarkDestination = previewOrderBean.getMarkDestination();
            // Chooses between the ZT_EXPRESS template and the shared template, and decides whether
            // checkPrinterConnect allows printing.
            mExpressId = orderDetailBean.getExpress_type();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("打印预览失败");
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)     //修改状态栏颜色，支持Color、colorRes
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认为false
                .init();  //必须调用方可应用以上所配置的参数
    }

    /**
     * 打开蓝牙设置,并开启监听
     */
    private void enableBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
        } else {
            ToastUtils.showShort("设备不支持蓝牙");
        }

        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        bluetoothFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Of the registered actions, onReceive acts only on ACTION_STATE_CHANGED; the rest are
        // received and ignored.
        registerReceiver(mBroadcastReceiver, bluetoothFilter);
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra gives 0, which matches no case and is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        // Fires whenever the radio turns on while this page is registered,
                        // including after a tap enabled it, so the connect starts without a second
                        // tap.
                        case BluetoothAdapter.STATE_ON:
                            checkPrinterConnect();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * ZT_EXPRESS uses its own template and placeholder names; every other id goes through
     * printOtherExpress, which checks the id again.
     */
    private void printAllExpress() {
        if (mExpressId == Constants.ExpressId.ZT_EXPRESS)
            printZtExpress();
        else printOtherExpress();
    }

    /**
     * Builds the placeholder map from the order and preview beans, fills the asset template, then
     * prints the captured preview bitmap on an IO thread. As in printOtherExpress, only the bitmap
     * reaches the printer.
     */
    private void printZtExpress() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("[remark]", mMarkDestination);//大头笔
            map.put("[Barcode]", mLogisticCode);
            // An empty package code or name becomes "", which removes the placeholder from the
            // template and avoids a null replacement.
            if (TextUtils.isEmpty(mPackageCode))
                map.put("[date]", "");
            else
                map.put("[date]", mPackageCode);
            if (TextUtils.isEmpty(mPackageName))
                map.put("[siteName]", "");
            else
                map.put("[siteName]", mPackageName);
            map.put("[Receiver]", orderDetailBean.getReceiver_name());
            map.put("[Receiver_Phone]", orderDetailBean.getReceiver_mobile());
            map.put("[Sender]", orderDetailBean.getDeliver_name());
            map.put("[Sender_Phone]", orderDetailBean.getDeliver_mobile());
            String receiver_address = orderDetailBean.getReceiver_address();
            if (receiver_address.length() <= 17) {
                map.put("[Receiver_address1]", receiver_address);
                map.put("[Receiver_address2]", "");
                map.put("[Receiver_address3]", "");
            } else if (receiver_address.length() <= 34) {
                map.put("[Receiver_address1]", receiver_address.subSequence(0, 17).toString());
                map.put("[Receiver_address2]", receiver_address.subSequence(17, receiver_address.length()).toString());
                map.put("[Receiver_address3]", "");
            } else {
                map.put("[Receiver_address1]", receiver_address.subSequence(0, 17).toString());
                map.put("[Receiver_address2]", receiver_address.subSequence(17, 34).toString());
                map.put("[Receiver_address3]", receiver_address.subSequence(34, receiver_address.length()).toString());
            }
            String deliver_address = orderDetailBean.getDeliver_address();
            if (deliver_address.length() <= 19) {
                map.put("[Sender_address1]", deliver_address);
                map.put("[Sender_address2]", "");
                map.put("[Sender_address3]", "");
            } else if (deliver_address.length() <= 38) {
                map.put("[Sender_address1]", deliver_address.subSequence(0, 19).toString());
                map.put("[Sender_address2]", deliver_address.subSequence(19, deliver_address.length()).toString());
                map.put("[Sender_address3]", "");
            } else {
                map.put("[Sender_address1]", deliver_address.subSequence(0, 19).toString());
                map.put("[Sender_address2]", deliver_address.subSequence(19, 38).toString());
                map.put("[Sender_address3]", deliver_address.subSequence(38, deliver_address.length()).toString());
            }
            map.put("[goodName]", orderDetailBean.getGoods_type());
            map.put("[wight]", orderDetailBean.getGoods_weight());
            map.put("[price]", "");
            map.put("[payment]", "");
            map.put("[orderCode]", "");
            Date time = new Date(System.currentTimeMillis());
            // Print time as year.month.day, then two spaces, then a 24-hour clock with seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
            String nowDate = format.format(time);
            map.put("[nowDate]", nowDate);
            // The map is complete before the iterator is taken and is not changed while it runs.
            Iterator<String> iter = map.keySet().iterator();
            InputStream inputStream = getResources().getAssets().open("ZhongTong123.txt");
            byte[] b = inputStreamToByte(inputStream);
            inputStream.close();
            printTemplate = new String(b, "utf-8");
            while (iter.hasNext()) {
                String key = iter.next();
                // String.replace throws NullPointerException on a null replacement, so every map
                // value must be non-null. A null name, phone or goods field from the order aborts
                // the whole print through the outer catch, which reports it. HashMap gives no key
                // order, so no value should itself contain another placeholder.
                printTemplate = printTemplate.replace(key, map.get(key));
            }
            // The WebView is drawn here on the main thread; only the finished bitmap moves to the
            // IO thread.
            Bitmap bitmap = captureWebView(print_express_tv_express);
            // PrinterHelper.Print blocks, so it runs on an IO thread, and the observer gets its
            // result on the main thread.
            Observable.<Integer>create(emitter -> {
                    PrinterHelper.printBitmap(2, 0, bitmap, true);//cpcl
                    int result = PrinterHelper.Print();
                    emitter.onNext(result);
                    emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            isPrinting = false;
                            // The returned value is not inspected: any result schedules the dialog
                            // and port close for 3000 ms later.
                            mHandler.sendEmptyMessageDelayed(100, 3000);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from the printer calls only clears the flag; no dialog is
                            // scheduled and the port stays open until the next connect or
                            // onDestroy.
                            isPrinting = false;
                        }

                        @Override
                        public void onComplete() {
                            isPrinting = false;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            printFailed();
        }
    }

    /**
     * Same flow as printZtExpress with lowercase placeholders, the single_cpcl.txt template and
     * shorter address lines; the express id sets the [endCode] text and sometimes the package
     * code.
     */
    private void printOtherExpress() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // Only the listed express ids print; any other id returns before anything is sent.
            // This list must match the one in checkPrinterConnect. Each asset open throws if the
            // file is missing, which the outer catch turns into a reported no-print.
            switch (mExpressId) {
                case Constants.ExpressId.ST_EXPRESS:// 申通
                    // The logo stream is opened and closed unread, so the opening only confirms
                    // the asset is present.
                    getResources().getAssets().open("logo_sto_print.png").close();
                    map.put("[endCode]", mMarkDestination);
                    break;
                case Constants.ExpressId.YT_EXPRESS:// 圆通
                    getResources().getAssets().open("yt_express.png").close();
                    map.put("[endCode]", mMarkDestination);
                    break;
                case Constants.ExpressId.YD_EXPRESS:// 韵达
                    getResources().getAssets().open("yd_express.png").close();
                    map.put("[endCode]", mMarkDestination);
                    break;
                case Constants.ExpressId.EMS_EXPRESS:// EMS
                    getResources().getAssets().open("ems.png").close();
                    map.put("[endCode]", "标准快递");
                    // For EMS the preview's order code replaces mPackageCode, and it shows on the
                    // distributing line when no package name is set.
                    mPackageCode = previewOrderBean.getOrderCode();
                    break;
                case Constants.ExpressId.BS_EXPRESS:// 百世汇通
                    getResources().getAssets().open("bs_express.png").close();
                    // The sorting code follows the mark destination after two spaces.
                    map.put("[endCode]", mMarkDestination + "  " + previewOrderBean.getSortingCode());
                    break;
                case Constants.ExpressId.TT_EXPRESS:// 天天快递
                    getResources().getAssets().open("tt_express.png").close();
                    map.put("[endCode]", mMarkDestination);
                    break;
                case Constants.ExpressId.YZ_EXPRESS:// 邮政
                    getResources().getAssets().open("youz.png").close();
                    map.put("[endCode]", orderDetailBean.getReceiver_dist());
                    // For this id the distributing fallback becomes receiver province followed by
                    // city, and [endCode] shows the receiver district.
                    mPackageCode = orderDetailBean.getReceiver_province() + orderDetailBean.getReceiver_city();
                    break;
                default:
                    return;
            }
            map.put("[barcode]", mLogisticCode);
            // Distributing line priority: package name, else package code, else empty.
            if (TextUtils.isEmpty(mPackageName)) {
                if (!TextUtils.isEmpty(mPackageCode))
                    map.put("[distributing]", mPackageCode);
                else
                    map.put("[distributing]", "");
            } else
                map.put("[distributing]", mPackageName);
            //收件人名称和手机
            map.put("[receiver_name]", orderDetailBean.getReceiver_name());
            map.put("[receiver_phone]", orderDetailBean.getReceiver_mobile());
            //收件人地址
            String receiver_address = orderDetailBean.getReceiver_address();
            if (receiver_address.length() <= 15) {
                map.put("[receiver_address1]", receiver_address);
                map.put("[receiver_address2]", "");
                map.put("[receiver_address3]", "");
            } else if (receiver_address.length() <= 30) {
                map.put("[receiver_address1]", receiver_address.substring(0, 15));
                map.put("[receiver_address2]", receiver_address.substring(15, receiver_address.length()));
                map.put("[receiver_address3]", "");
            } else {
                map.put("[receiver_address1]", receiver_address.substring(0, 15));
                map.put("[receiver_address2]", receiver_address.substring(15, 30));
                map.put("[receiver_address3]", receiver_address.substring(30, receiver_address.length()));
            }
            //发件人名称和手机
            map.put("[sender_name]", orderDetailBean.getDeliver_name());
            map.put("[sender_phone]", orderDetailBean.getDeliver_mobile());
            //发件人地址
            String deliver_address = orderDetailBean.getDeliver_address();
            // Sender lines hold 18 chars: a 40-char address gives chars 0-18, 18-36 and 36-40.
            if (deliver_address.length() <= 18) {
                map.put("[sender_address1]", deliver_address);
                map.put("[sender_address2]", "");
                map.put("[sender_address3]", "");
            } else if (deliver_address.length() <= 36) {
                map.put("[sender_address1]", deliver_address.substring(0, 18));
                map.put("[sender_address2]", deliver_address.substring(18, deliver_address.length()));
                map.put("[sender_address3]", "");
            } else {
                map.put("[sender_address1]", deliver_address.substring(0, 18));
                map.put("[sender_address2]", deliver_address.substring(18, 36));
                map.put("[sender_address3]", deliver_address.substring(36, deliver_address.length()));
            }

            // Goods type and weight are joined with no separator into one field.
            map.put("[goods_weight]", orderDetailBean.getGoods_type() + orderDetailBean.getGoods_weight());

            Iterator<String> iter = map.keySet().iterator();
            InputStream inputStream = getResources().getAssets().open("single_cpcl.txt");
            byte[] b = inputStreamToByte(inputStream);
            inputStream.close();
            printTemplate = new String(b, "utf-8");
            while (iter.hasNext()) {
                String key = iter.next();
                printTemplate = printTemplate.replace(key, map.get(key));
            }
            // What is sent to the printer is the captured preview bitmap; the filled template only
            // ends up in printTemplate.
            Bitmap bitmap = captureWebView(print_express_tv_express);
            Observable.<Integer>create(emitter -> {
                    PrinterHelper.printBitmap(2, 0, bitmap, true);
                    int result = PrinterHelper.Print();
                    emitter.onNext(result);
                    emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            // As in the ZT path, any print result schedules the dialog and port
                            // close 3000 ms later.
                            mHandler.sendEmptyMessageDelayed(100, 3000);
                            isPrinting = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            isPrinting = false;
                        }

                        @Override
                        public void onComplete() {
                            isPrinting = false;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            printFailed();
        }
    }

    /**
     * A print that failed before anything was sent: the busy flag is cleared and the port closed,
     * so the next tap connects again, and the driver is told.
     */
    private void printFailed() {
        isPrinting = false;
        closePort();
        ToastUtils.showShort("打印失败");
    }

    /** Closes the printer port; a failure to close is only logged. */
    private static void closePort() {
        try {
            PrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for each print request. It drops requests while busy, rejects unsupported
     * express ids, cancels a pending close from a previous print, then opens the port off the main
     * thread and hands the result to BlueHandler.
     */
    private void checkPrinterConnect() {
        // A request that arrives while one is running is dropped with no message.
        if (isPrinting)
            return;
        switch (mExpressId) {
            case Constants.ExpressId.ZT_EXPRESS:// 中通
            case Constants.ExpressId.ST_EXPRESS:// 申通
            case Constants.ExpressId.YT_EXPRESS:// 圆通
            case Constants.ExpressId.YD_EXPRESS:// 韵达
            case Constants.ExpressId.EMS_EXPRESS:// EMS
            case Constants.ExpressId.BS_EXPRESS:// 百世汇通
            case Constants.ExpressId.TT_EXPRESS:// 天天快递
            case Constants.ExpressId.YZ_EXPRESS:// 邮政
                break;
            default:
                ToastUtils.showShort("不支持该快递打印面单");
                return;
        }
        // Set here on the main thread, so a second tap or broadcast before the connect is dropped.
        isPrinting = true;
        // A finished print's port close is still pending: it is done now, so it can't close this
        // new connection or show the finished print's dialog over it.
        if (mHandler != null && mHandler.hasMessages(100)) {
            mHandler.removeMessages(100);
            closePort();
        }
        loadingPopup.show();
        // just(0) with observeOn moves the blocking port open onto an IO thread.
        Observable.just(0).observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        try {
                            // Blocks until the Bluetooth connect finishes; the integer result goes
                            // to BlueHandler as arg1 of a what 3 message.
                            int result = PrinterHelper.PortOpenBT(mPrinterAddress);//cpcl
                            Message msg = new Message();
                            msg.what = 3;
                            msg.arg1 = result;
                            if (mHandler == null) {
                                mHandler = new BlueHandler(PrintExpressActivity.this);
                            }
                            // Posting through the handler brings the result back to the main
                            // thread, where the popups and isPrinting are touched.
                            mHandler.sendMessage(msg);
                        } catch (Exception e) {
                            // An exception from the open is handled on the main thread: the flag
                            // is cleared and the loading popup dismissed, so the next tap can
                            // retry.
                            runOnUiThread(() -> {
                                isPrinting = false;
                                loadingPopup.dismiss();
                                ToastUtils.showShort("连接异常");
                            });
                        }
                    }
                });
    }

    @OnClick({R.id.tv_print, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Needs a saved address, an enabled radio and a loaded logistic code, checked in that
            // order.
            case R.id.tv_print:
                // With no saved printer address, the user picks one first; onActivityResult
                // reloads it under request CONNECT_PRINTER_BACK.
                if (!TextUtils.isEmpty(mPrinterAddress)) {
                    if (mBluetoothAdapter.isEnabled()) {
                        if (!TextUtils.isEmpty(mLogisticCode))
                            checkPrinterConnect();
                        else
                            ToastUtils.showShort(mErrorTip.getVisibility() == View.VISIBLE ? mErrorTip.getText().toString() : "未请求到数据，请稍后");
                    } else {
                        // The STATE_ON broadcast that follows starts the connect, so no second tap
                        // is needed.
                        mBluetoothAdapter.enable();
                    }
                } else {
                    startActivityForResult(new Intent(mContext, BluePrintActivity.class), Constants.RequestCode.CONNECT_PRINTER_BACK);
                }
                break;
            case R.id.iv_back:
                // The activity finishes after the back handling runs.
                onBackPressed();
                finish();
                break;
        }
    }

    @Override
    public void fetchPrintCallBackSuccess() {
        setResult(RESULT_OK, null);
        onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            unregisterReceiver(mBroadcastReceiver);
            PrinterHelper.PortClose();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.RequestCode.CONNECT_PRINTER_BACK) {
            mPrinterAddress = SPUtils.getInstance().getString(Constants.BlueConnect.ADDRESS, "");
        }
    }

    /**
     * Draws the preview at 375 times App.DENSITY pixels wide and the view's full height, trims
     * white edges, then scales to 570 px wide at the same aspect. A trimmed 700x1400 bitmap gives
     * a ratio of 700/570 ≈ 1.228 and a new height of 1140.
     */
    private Bitmap captureWebView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap((int) (375 * App.DENSITY), webView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        //        只需要打印的区域，删除空白
        Bitmap newBit = deleteNoUseWhiteSpace(bitmap);
        float widthRatio = ((float) newBit.getWidth()) / 570f;
//        按打印宽570等比计算出高度
        int newHeight = (int) (newBit.getHeight() / widthRatio);
        return Bitmap.createScaledBitmap(newBit, 570, newHeight, true);
    }

    /**
     * 读取流
     *
     * @param inStream
     * @return 字节数组
     * @throws IOException
     */
    private byte[] inputStreamToByte(InputStream inStream) throws IOException {
        // Copies the stream one byte at a time until read returns -1; the caller closes the input
        // stream.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int ch;
        while ((ch = inStream.read()) != -1) {
            bos.write(ch);
        }
        byte[] bytes = bos.toByteArray();
        bos.close();
        return bytes;
    }

    /**
     * 在文件生成前调用，用去空白部分（注意，此接口仅删除图片四边空白） 主要用于一些小票打印时去掉不必要空白
     */
    public static Bitmap deleteNoUseWhiteSpace(Bitmap bMap) {
        int[] pixels;
        // 获取bitmap宽高
        int width = bMap.getWidth();
        int height = bMap.getHeight();
        pixels = new int[width * height];

        // 将bitmap像素移动到数组
        bMap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 图像处理后获取bitmap
        Bitmap bMapGray = getGrayImg(width, height, pixels);

        // 四边空白的行数/列数，全为白色时为整个高/宽
        int TOP = bMapGray.getHeight(), BOTTOM = bMapGray.getHeight(), LEFT = bMapGray.getWidth(), RIGHT = bMapGray.getWidth();

        // 定义比较标志,不全为白色为true
        boolean flag = false;

        // 从左到右, 从上到下扫描一遍
        // 上
        for (int j = 0; j < bMapGray.getHeight(); j++) {
            for (int i = 0; i < bMapGray.getWidth(); i++) {
                // Tests the gray bitmap, so any pixel whose gray value is not exactly white counts
                // as content.
                if (bMapGray.getPixel(i, j) != Color.WHITE) {
                    TOP = j;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // 恢复标志
        flag = false;
        // 左
        for (int j = 0; j < bMapGray.getWidth(); j++) {
            for (int i = 0; i < bMapGray.getHeight(); i++) {
                if (bMapGray.getPixel(j, i) != Color.WHITE) {
                    // LEFT is the count of blank columns from the left edge, which is also the x
                    // where the crop starts.
                    LEFT = j;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }

        // 恢复标志
        flag = false;
        // 右
        for (int j = bMapGray.getWidth() - 1; j >= 0; j--) {
            for (int i = 0; i < bMapGray.getHeight(); i++) {
                if (bMapGray.getPixel(j, i) != Color.WHITE) {
                    // RIGHT counts blank columns from the right edge: in a 750-wide bitmap,
                    // content first found at column 744 gives 750 - 1 - 744 = 5.
                    RIGHT = bMapGray.getWidth() - 1 - j;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // 下
        // 恢复标志
        flag = false;
        for (int j = bMapGray.getHeight() - 1; j >= 0; j--) {
            for (int i = 0; i < bMapGray.getWidth(); i++) {
                if (bMapGray.getPixel(i, j) != Color.WHITE) {
                    // BOTTOM counts blank rows from the bottom edge, in the same way as RIGHT.
                    BOTTOM = bMapGray.getHeight() - 1 - j;
                    flag = true;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }

        // 剪切图像
        int newWidth = bMapGray.getWidth() - LEFT - RIGHT;
        int newHeight = bMapGray.getHeight() - TOP - BOTTOM;
        int x = LEFT, y = TOP;
        int[] pixelsNew = new int[newWidth * newHeight];
        int k = 0;
        for (int j = y; j < y + newHeight; j++) {
            for (int i = x; i < x + newWidth; i++) {
                int pixel = bMapGray.getPixel(i, j);
                pixelsNew[k] = pixel;
                k++;
            }
        }
        return Bitmap.createBitmap(pixelsNew, newWidth, newHeight, Bitmap.Config.RGB_565);
    }

    /**
     * Rewrites the caller's pixel array in place with luma weights 0.3, 0.59 and 0.11 and forces
     * full alpha. Red 200, green 100 and blue 50 give 60 + 59 + 5.5 = 124.5, truncated to 124 in
     * all three channels.
     */
    private static Bitmap getGrayImg(int width, int height, int[] pixels) {
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                grey = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        Bitmap grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        grayBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return grayBitmap;
    }


    // ////////////////////////////////////////////////////////////////

    /**
     * LABEL命令  - 如有指令不明白，需参考《打印机编程手册》
     *
     * @param bit
     * @param map
     * @param c_width
     * @param c_height
     * @param c_data
     * @throws Exception
     */
    private void setPrintImage(Bitmap bit, HashMap<String, String> map, String c_width, String c_height, String c_data) throws Exception {

        // Byte width is rowBytes divided by 8, rounded up: rowBytes 100 leaves a remainder of 4,
        // so the width is 12 + 1 = 13.
        int	byteWidth = 0;//图片的字节宽度  cpcl
        if (bit.getRowBytes() % 8 == 0)
            byteWidth = (bit.getRowBytes()) / 8;
        else
            byteWidth = (bit.getRowBytes()) / 8 + 1;//不是8的倍数，字节宽度就要加1

        LogUtil.e("byteWidth=" + byteWidth);
        LogUtil.e("getRowBytes=" + bit.getRowBytes());

        int height = bit.getHeight(); 		//图片高度
        // Above 999 bytes wide or 65535 dots high, the map is left untouched and no image data is
        // added.
        boolean isOutOfRange = byteWidth > 999 || height > 65535;

        if (!isOutOfRange) {
            // Both processing flags are 0 and the mode is 0, passed unchanged to PrinterDataCore.
            byte[] buffer = buildPrintData(bit, (byte) 0, (byte) 0, 0);//HalftoneMode和ScaleMode,cpcl给图片加工的flag

            map.put(c_width, byteWidth + "");	//图片字节宽度
            map.put(c_height,  height + "");	//图片点高度

            // The formatted bytes are decoded as ASCII so they can go into the string template map
            // under the c_data key.
            String str = new String(buffer, "ASCII");
            LogUtil.e("921...s..." + str);
            map.put(c_data, str);
        }
    }

    /**
     * Passes its arguments straight to buildPrintDataCore.
     */
    private static byte[] buildPrintData(Bitmap printbit, byte halftoneMode,
                                         byte scaleMode, int mode) {
        return buildPrintDataCore(printbit, halftoneMode, scaleMode,
                mode);
    }

    private static byte[] buildPrintDataCore(Bitmap printbit,
                                             byte halftoneMode, byte scaleMode, int mode) {
        // A new PrinterDataCore per call takes the two flags as fields, then formats the bitmap
        // with the given mode.
        PrinterDataCore core = new PrinterDataCore();
        core.HalftoneMode = halftoneMode;
        core.ScaleMode = scaleMode;
        return core.PrintDataFormat(printbit, mode);
    }
}
