/*
 * Static entry point for the payment SDK. init, run once per process, sets up the app context,
 * logging, crash-handler chaining, the global data store, OpenApiConfig and event tracking. The
 * bind-card, payment, settings, real-name and withdraw start methods validate their arguments,
 * clear GlobalDataStore and store user and trade values under fixed keys, then give a query
 * service a result callback plus a loading-dialog control. startPayment dispatches on payment-type
 * bit flags to the WeChat, UnionPay, net-bank, balance or combined cashier flows.
 * startWechatPayment and startUpmpPayment launch optional payment modules that are found by name
 * at runtime.
 */
package com.dorrafen.superpayment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.CommonDialog;
import com.dorrafen.api.ApiError;
import com.dorrafen.log.AppLogger;
import com.dorrafen.service.AccountQueryService;
import com.dorrafen.service.CashierQueryService;
import com.dorrafen.service.PayOrderService;
import com.dorrafen.service.StatusQueryService;
import com.dorrafen.service.TradeQueryService;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.ApplicationInitializer;
import com.dorrafen.superpayment.utils.ContextUtil;
import com.dorrafen.superpayment.utils.EventTracker;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ViewWrapper;
import com.dorrafen.widget.LoadingDialog;

import java.lang.reflect.Method;

public class SuperPaymentPlugin {

    public static final String ENV_SDEV = "sdev";
    public static final String ENV_STEST = "stest";
    public static final String ENV_SNET = "snet";
    public static final String ENV_PRERELEASE = "prerelease";
    public static final String ENV_PNET = "pnet";
    public static final String ENV_RELEASE = "release";


    /**
     * Payment types are single bits so callers can OR them together; for example YJ|WECHAT = 1|2 =
     * 3 selects the combined cashier flow in startPayment.
     */
    public static final int PAYMENT_TYPE_YJ = 1 << 0;
    public static final int PAYMENT_TYPE_WECHAT = 1 << 1;
    public static final int PAYMENT_TYPE_UPMP = 1 << 2;
    public static final int PAYMENT_TYPE_UNION_WAP = 1 << 3;
    /**
     * ~(1 << 31) is 0x7FFFFFFF, every bit except the sign bit, so it contains each of the type
     * bits above.
     */
    public static final int PAYMENT_TYPE_SUPER = ~(1 << 31);

    /**
     * toUserType maps member type 0 to "INNER" and 1 to "OUTER"; type 2 has no mapping.
     */
    public static final int MEMBER_TYPE_YIJI = 0;
    public static final int MEMBER_TYPE_PATERN = 1;
    public static final int MEMBER_TYPE_CARD = 2;

    /**
     * 帐号状态时间过期
     */
    public static final int ACCOUNT_STATUS_TIME_PASS = 4;

    /**
     * 更新实名状态
     */
    public static final int CERTIFY_STATUS_UPDATE = 1;
    /**
     * 查看实名状态
     */
    public static final int CERTIFY_STATUS_CHECK = 2;
    /**
     * Set by init from the Application, so it outlives any single Activity; null until init runs.
     */
    private static Context appContext;
    /**
     * Becomes true only after OpenApiConfig and event tracking are set up; ApplicationInitializer
     * runs after it.
     */
    private static boolean initialized = false;

    /**
     * Environment name passed to init; startUpmpPayment compares it with "release" to choose test
     * mode.
     */
    public static String env;

    private static void requestStoragePermissions(Activity activity) {
        // Runtime permissions exist from API 23 (M). Each missing permission is requested in its
        // own call with request code 1, and the answers arrive in the activity's
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have write permission
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1
                );
            }
        }
    }

    /**
     * Starts the balance-only flow. It records the trade under both "tradeNOS" and "tradeNO",
     * stores the partner user id and, when memberType maps, the user type, then runs a trade query
     * whose PaymentCheckCallback continues the flow. For MEMBER_TYPE_CARD the user type stays null
     * and is passed to the query as null.
     */
    private static void startYijiPayment(Activity activity, String tradeNo, int memberType, String userId, int requestCode) {
        // payModeFlags == PAYMENT_TYPE_YJ
        GlobalDataStore.getInstance().put("tradeNOS", tradeNo);
        GlobalDataStore.getInstance().put("tradeNO", tradeNo);
        GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);
        String userRole = toUserType(memberType);
        if (userRole != null) {
            GlobalDataStore.getInstance().put("userType", userRole);
        }
        LoadingDialog loadingDialog
                = new LoadingDialog(activity);
        TradeQueryService paymentService
                = new TradeQueryService(null,
                new PaymentCheckCallback(activity, requestCode, userRole),
                new ContextDialogControl(activity, loadingDialog));
        paymentService.query(tradeNo, userId, userRole);
    }

    private static boolean isCombinedPaymentType(int payModeFlags) {
        // The last clause dominates: PAYMENT_TYPE_SUPER has every non-sign bit, so any flag value
        // other than 0 and Integer.MIN_VALUE returns true. For example 6 (WECHAT|UPMP) passes, and
        // so does an undefined 16.
        return (payModeFlags & (PAYMENT_TYPE_YJ | PAYMENT_TYPE_WECHAT)) > 0
                || (payModeFlags & (PAYMENT_TYPE_WECHAT | PAYMENT_TYPE_UPMP)) > 0
                || (payModeFlags & (PAYMENT_TYPE_YJ | PAYMENT_TYPE_UPMP)) > 0
                || (payModeFlags & PAYMENT_TYPE_SUPER) > 0;
    }

    /**
     * Returns null for any member type other than MEMBER_TYPE_YIJI and MEMBER_TYPE_PATERN, for
     * example MEMBER_TYPE_CARD.
     */
    private static String toUserType(int memberType) {
        String userType = null;
        if (MEMBER_TYPE_YIJI == memberType) {
            userType = "INNER";
        } else if (MEMBER_TYPE_PATERN == memberType) {
            userType = "OUTER";
        }
        return userType;
    }

    /**
     * Reports a failed trade query back to the caller. A CODE_SERVICE error with a message is
     * first shown in a dialog on the application context. Then a result is sent for the first
     * problem found, in this order: no "partnerConfig" in the store, no "trade_info", or an error
     * code of "TradeStatusIllegal". In any other case no result is sent from here.
     */
    static void handleTradeError(ApiError apiError, Activity activity, int requestCode) {
        if (apiError != null && apiError.getCode() == ApiError.CODE_SERVICE) {
            String message = apiError.getMessage();
            if (message != null) {
                MessageDialogUtil.showMessage(getAppContext(), message);
            }
        }

        final QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig");

        if (queryPartnerConfig == null) {
            ActivityResultUtil.sendResult(activity,
                    requestCode,
                    Activity.RESULT_OK,
                    TradeStatusUtil.getQueryPartnerInvalidData());//确保partnerConfig存在
        } else {

            if ((TradeInfo) GlobalDataStore.getInstance().get("trade_info") == null) {
                ActivityResultUtil.sendResult(activity,
                        requestCode,
                        Activity.RESULT_OK,
                        TradeStatusUtil.getTradeInfoInvalidData());//确保trade_info存在
            } else {
                if (apiError != null && apiError.getCode() == ApiError.CODE_SERVICE && "TradeStatusIllegal".equals(apiError.getErrorCode())) {
                    ActivityResultUtil.sendResult(activity,
                            requestCode,
                            Activity.RESULT_OK,
                            TradeStatusUtil.getTradeStatusInvalidData());
                }
            }
        }
    }

    /**
     * Returns false when a real-name dialog blocks the flow, and true otherwise. With no
     * "user_info" in the store it shows the bind-card prompt but still returns true. An account
     * status other than 4 returns true; status 4 checks the certify status against the cases
     * below.
     */
    static boolean checkAccountStatus(final Context context, String tflag) {
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null) {
            showRealNameNoUserInfoDialog(context, ViewWrapper.getString(context, R.string.sp_dialog_bandbank));
        } else {
            String status = userInfo.getAccountStatus();
            if (TextUtils.isEmpty(status)) {
                Log.e("error", "支付账户状态异常!");
                return false;
            }
            // parseInt throws NumberFormatException for a non-numeric status such as "A", and it
            // is not caught here.
            if (ACCOUNT_STATUS_TIME_PASS == Integer.parseInt(status)) {
                /**
                 * 过期状态,查询realname认证状态,判断是否开启更新
                 */
                if (TextUtils.isEmpty(userInfo.getCertifyStatus())) {
                    Log.e("error", "实名状态异常!");
                    return false;
                } else {
                    // The "OVERDUE" cases are split by update-validity status "UN", "UU" and "UR".
                    // An OVERDUE account with any other value, or a certify status not listed,
                    // falls through to return true.
                    if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UN".equals(userInfo.getUpdateValidityStatus())) {//过期失效，
                        showAccountRealNameUserInfoDialog(context, ViewWrapper.getString(context, R.string.sp_realname_dialog_overdue), CERTIFY_STATUS_UPDATE);
                        return false;
                    } else if ("UNAUTHERIZED".equals(userInfo.getCertifyStatus())) {//未授权
                        showAccountRealNameUserInfoDialog(context, ViewWrapper.getString(getAppContext(), R.string.sp_realname_dialog_unaccreditation), CERTIFY_STATUS_UPDATE);
                        return false;
                    } else if ("REJECT".equals(userInfo.getCertifyStatus())) {//实名认证失败
                        showAccountRealNameUserInfoDialog(context, String.format(ViewWrapper.getString(context, R.string.sp_realname_dialog_reject), userInfo.getFailReason()), CERTIFY_STATUS_UPDATE);
                        return false;
                    } else if ("INAUTHORIZED".equals(userInfo.getCertifyStatus())) {//认证中
                        // Under review: CERTIFY_STATUS_CHECK gives a dialog with only a close
                        // button.
                        showAccountRealNameUserInfoDialog(context, ViewWrapper.getString(context, R.string.sp_realname_dialog_accreditation), CERTIFY_STATUS_CHECK);
                        return false;
                    } else if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UU".equals(userInfo.getUpdateValidityStatus())) {//更新中
                        // -1 selects the dialog's fallback style with a single confirm button.
                        showAccountRealNameUserInfoDialog(context, ViewWrapper.getString(context, R.string.sp_realname_dialog_accreditation), -1);
                        return false;
                    } else if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UR".equals(userInfo.getUpdateValidityStatus())) {//实名认证失败
                        showAccountRealNameUserInfoDialog(context, String.format(ViewWrapper.getString(context, R.string.sp_realname_dialog_reject), userInfo.getFailReason()), CERTIFY_STATUS_UPDATE);
                        return false;
                    }
                }
            }

        }
        return true;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only the first call does any work, and arguments are validated only then, so later calls
     * with null values return silently. If a step before the flag is set throws, such as a missing
     * environment asset in OpenApiConfig.initEnv, the next call repeats every step, including
     * wrapping the exception handler again.
     */
    public static void init(Application application, String env, String partnerId, String partnerKey) {
        if (!initialized) {
            if (application == null || env == null || partnerId == null || partnerKey == null) {
                throw new IllegalArgumentException();
            }
            appContext = application.getApplicationContext();
            SuperPaymentPlugin.env = env;

            AppLogger.init(application.getApplicationContext());        // 初始化logger

            // The previous default handler is captured before it is replaced, so a crash is logged
            // and then still reaches it.
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(defaultHandler));


            GlobalDataStore.init(application.getApplicationContext()); // 初始化全局数据容器


            // 初始化环境配置
            OpenApiConfig.initEnv(application.getApplicationContext(), env, partnerId, partnerKey);

            EventTracker.getInstance(application).start();

            initialized = true;

            // Runs after initialized is set, so an exception from here does not make a later init
            // call repeat the setup.
            ApplicationInitializer.init(application);
        }
    }

    /**
     * 用户信息状态认证
     */
    public static void showAccountRealNameUserInfoDialog(final Context context, String realNameInfoStatus, int dialogStyle) {
        // dialogStyle chooses the buttons: CERTIFY_STATUS_UPDATE gives an update button plus
        // close, CERTIFY_STATUS_CHECK a close button, and any other value a single confirm button.
        // The message set here applies to every style.
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(realNameInfoStatus);
        if (dialogStyle == CERTIFY_STATUS_UPDATE) {
            builder.setMessage(realNameInfoStatus)
                    .setPositiveButton("去更新", new RealNameUpdateClickListener(context))
                    .setNegativeButton("关 闭", new DismissClickListener());
        } else if (dialogStyle == CERTIFY_STATUS_CHECK) {
            builder.setNegativeButton("关 闭", new ConfirmDismissListener());
        } else {
            builder.setNegativeButton("确 认", new CancelDismissListener());
        }
        CommonDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it, so the user must pick a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showLog(boolean display) {
        // Maps true to level 0 and false to Log.ERROR, whose value is 6.
        AppLogger.setLevel(display ? 0 : Log.ERROR);
    }

    public static void showRealNameNoUserInfoDialog(Context context, String content) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        // Used when no user info is stored, and offers a bind button and a close button.
        builder.setMessage(content).setPositiveButton("去绑定", new BindCardListClickListener(context))
                .setNegativeButton("关闭", new NoticeDismissListener());
        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void startBindCardList(Context context, String userId, int memberType) {
        // Same as the four-argument form with no extra parameters.
        startBindCardList(context, userId, memberType, null);
    }

    public static void startBindCardList(
            Context context,
            String userId,
            int memberType,
            ExtraParams extraParams) {
        // userId must be non-empty, and memberType must be YIJI or PATERN, so MEMBER_TYPE_CARD is
        // rejected here.
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        
        String userType = toUserType(memberType);
        // With memberType limited to 0 or 1 above, toUserType returns a value here; this guard
        // only matters if that mapping changes.
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error");
        }

        // Clearing first drops keys left by an earlier flow, such as "tradeNO" or "EXTRA_PARAMS",
        // before this flow's keys are stored.
        GlobalDataStore.getInstance().clear();
        GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);
        GlobalDataStore.getInstance().put("userType", userType);
        if (extraParams != null) {
            GlobalDataStore.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        ContextUtil.setContext(context);

        LoadingDialog loadingDialog
                = new LoadingDialog(context);

        AccountQueryService paymentService
                = new AccountQueryService(
                null,
                new BindCardListCallback(context, userType),
                new BindCardDialogListener(loadingDialog));
        // The query result goes to BindCardListCallback, which opens the card list or shows an
        // error; the loading dialog is shown and dismissed through BindCardDialogListener.
        paymentService.query();
    }

    public static void startPayment(
            Activity activity,
            int payModeFlags,
            String tradeNo,
            int memberType,
            String userId,
            String wxAppid,
            int requestCode) {
        // Defaults: the result page is shown and there are no extra parameters.
        startPayment(activity, payModeFlags, tradeNo, memberType, userId, true, wxAppid, null, requestCode);
    }

    public static void startPayment(
            Activity activity,
            int payModeFlags,
            String tradeNo,
            int memberType,
            String userId,
            boolean showResultPage,
            String wxAppid,
            ExtraParams extraParams,
            int requestCode) {
        // Permissions are requested before the store is cleared or the arguments are checked; the
        // request returns at once and the flow does not wait for the answer.
        requestStoragePermissions(activity);
        GlobalDataStore.getInstance().clear();

        if (activity == null || tradeNo == null || tradeNo.length() == 0) {
            throw new IllegalArgumentException("`context`或者`tradeNo`不能为空");
        }

        // Tested as a bit, so any flag set containing WECHAT, alone or combined, needs a wxAppid.
        if ((payModeFlags & PAYMENT_TYPE_WECHAT) > 0) {
            if (wxAppid == null || wxAppid.length() == 0) {
                throw new IllegalArgumentException("微信支付必须传入wxAppId");
            }
        }

        //在会员模式下,userId必填
        if (MEMBER_TYPE_PATERN == memberType || MEMBER_TYPE_YIJI == memberType) {
            // Other member types, such as MEMBER_TYPE_CARD, may pass a null or empty userId.
            if (userId == null || userId.length() == 0) {
                throw new IllegalArgumentException("当设置`会员类型`为`易极付会员`或者`商户会员`时候，必须传入`userId`");
            }

        }

        if (extraParams != null) {
            GlobalDataStore.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        GlobalDataStore.getInstance().put("SHOW_RESULT_PAGE", showResultPage);

        // TRADE_SIZE counts comma-separated trade numbers after trimming: "T1,T2" gives 2, "T1"
        // gives 1, and "T1,T2," also gives 2 because split drops trailing empty strings. tradeNo
        // itself is stored and sent untrimmed.
        String[] tradeNoAry = tradeNo.trim().split(",");
        GlobalDataStore.getInstance().put("TRADE_SIZE", tradeNoAry.length);

        ContextUtil.setContext(activity);

        // Dispatch compares exact values first, so only a single bit takes the direct branches.
        // For example 2 goes to WeChat, while 3 (YJ|WECHAT) misses them all and reaches the
        // combined cashier branch. A value of 0 matches nothing, so no service is called and no
        // result is returned.
        if (PAYMENT_TYPE_WECHAT == payModeFlags) {
            // payModeFlags == PAYMENT_TYPE_WECHAT
            LoadingDialog loadingDialog
                    = new LoadingDialog(activity);
            PayOrderService paymentService
                    = new PayOrderService(
                    activity,
                    new WeixinPaymentCallback(activity, requestCode),
                    new ErrorDialogControl(loadingDialog));

            // The WeChat order carries the channel, the app id checked above and the device type;
            // "wx" is passed alongside it to createOrder.
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("WEIXIN");
            payBankOrderInfo.setWxAppid(wxAppid);
            payBankOrderInfo.setDeviceType("ANDROID");
            paymentService.createOrder(tradeNo, "wx", payBankOrderInfo);
        } else if (PAYMENT_TYPE_UPMP == payModeFlags) {
            // payModeFlags == PAYMENT_TYPE_UPMP
            LoadingDialog loadingDialog
                    = new LoadingDialog(activity);

            // The UnionPay order needs only the channel; createOrder gets null where the WeChat
            // branch passes "wx".
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("UNION");

            PayOrderService paymentService
                    = new PayOrderService(
                    activity,
                    new UnionPaymentCallback(activity, requestCode),
                    new PermissionDialogControl(loadingDialog));
            paymentService.createOrder(tradeNo, null, payBankOrderInfo);
        } else if (PAYMENT_TYPE_UNION_WAP == payModeFlags) {
            // payModeFlags == PAYMENT_TYPE_UNION_WAP
            GlobalDataStore.getInstance().put("tradeNO", tradeNo);
            // The net-bank flow stores the trade, user and payment type, then queries the trade
            // without a user type, even when memberType maps to one.
            GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);
            GlobalDataStore.getInstance().put("PAYMENT_TYPE", payModeFlags);
            LoadingDialog loadingDialog
                    = new LoadingDialog(activity);
            TradeQueryService paymentService
                    = new TradeQueryService(
                    null,
                    new NetBankPaymentCallback(activity, requestCode),
                    new WaitingDialogControl(activity, loadingDialog));
            paymentService.query(tradeNo, userId, null);
        } else if (PAYMENT_TYPE_YJ == payModeFlags) {
            // payModeFlags == PAYMENT_TYPE_YJ
            startYijiPayment(activity, tradeNo, memberType, userId, requestCode);
        } else if (isCombinedPaymentType(payModeFlags)) {
            // payModeFlags == PAYMENT_TYPE_WECHAT | PAYMENT_TYPE_UPMP  微信+银联
            // payModeFlags == PAYMENT_TYPE_YJ | PAYMENT_TYPE_WECHAT    余额+微信
            // payModeFlags == PAYMENT_TYPE_YJ  | PAYMENT_TYPE_UPMP     余额+银联
            // payModeFlags == PAYMENT_TYPE_YJ   | PAYMENT_TYPE_WECHAT | PAYMENT_TYPE_UPMP    余额 + 微信 + 银联
            GlobalDataStore.getInstance().put("tradeNO", tradeNo);
            // The combined branch stores the raw flag value and, when given, the WeChat app id
            // along with the trade and user; the user type is stored only when memberType maps to
            // one.
            GlobalDataStore.getInstance().put("tradeNOS", tradeNo);
            GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);
            GlobalDataStore.getInstance().put("PAYMENT_TYPE", payModeFlags);
            final String userType = toUserType(memberType);
            if (userType != null) {
                GlobalDataStore.getInstance().put("userType", userType);
            }
            if (wxAppid != null) {
                GlobalDataStore.getInstance().put("WX_APP_ID", wxAppid);
            }
            LoadingDialog loadingDialog
                    = new LoadingDialog(activity);
            CashierQueryService paymentService
                    = new CashierQueryService(
                    null,
                    new SPaymentCallback(activity, requestCode, payModeFlags, userType, tradeNo),
                    new PaymentDialogListener(loadingDialog));
            // SPaymentCallback also receives the flags, user type and trade number directly.
            paymentService.query(tradeNo);
        }
    }

    public static void startPaymentSetting(Context context, String userId, int memberType) {
        startPaymentSetting(context, userId, memberType, null);
    }

    public static void startPaymentSetting(Context context, String userId, int memberType,
                                           ExtraParams extraParams) {
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        String userType = toUserType(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }

        // Same reset-and-store sequence as startBindCardList, ending in SettingLaunchCallback
        // instead of the card list.
        GlobalDataStore.getInstance().clear();
        GlobalDataStore.getInstance().put("userType", userType);
        GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);
        if (extraParams != null) {
            GlobalDataStore.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        ContextUtil.setContext(context);

        LoadingDialog loadingDialog
                = new LoadingDialog(context);

        AccountQueryService paymentService
                = new AccountQueryService(
                null,
                new SettingLaunchCallback(context, userType),
                new LoadingDialogControl(loadingDialog));
        paymentService.query();
    }

    /**
     * Like startPaymentSetting but takes no extra parameters, so "EXTRA_PARAMS" is never stored
     * for this flow.
     */
    public static void startRealName(Context context, String userId, int memberType) {

        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        String userType = toUserType(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }
        GlobalDataStore.getInstance().clear();
        GlobalDataStore.getInstance().put("userType", userType);
        GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);

        ContextUtil.setContext(context);

        LoadingDialog loadingDialog
                = new LoadingDialog(context);

        AccountQueryService paymentService
                = new AccountQueryService(
                null,
                new RealNameLaunchCallback(context),
                new ProgressDialogControl(loadingDialog));
        paymentService.query();
    }

    public static void startUpmpPayment(Activity activity, String tn, int requestCode) {
        try {
            // The UnionPay activity is looked up by class name inside the host package. If it is
            // not declared in the manifest, getActivityInfo throws NameNotFoundException, which is
            // only printed, so no result is sent to the caller.
            ComponentName cn = new ComponentName(activity.getPackageName(), "com.dorrafen.superpayment.upmp.UpmpActivity");
            PackageManager packageManager = activity.getPackageManager();
            if (packageManager.getActivityInfo(cn, PackageManager.GET_META_DATA) != null) {
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.putExtra("tn", tn);
                // Test mode is on for every env except exactly "release", for example "pnet", or a
                // null env before init.
                intent.putExtra("testMode", !"release".equals(env));
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startWechatPayment(Activity activity,
                                          String appId,
                                          String partnerId,
                                          String prepayId,
                                          String packageValue,
                                          String nonceStr,
                                          String timeStamp,
                                          String sign,
                                          String extData,
                                          int requestCode) {
        try {
            // The WeChat module is resolved by name at runtime. Both of its methods are called
            // statically with a null target, and any lookup or invocation failure lands in the
            // catch below.
            Class<?> classForName = Class.forName("com.dorrafen.superpayment.wechatpay.WechatPayPlugin");
            Method checkSupport = classForName.getDeclaredMethod("checkSupport", Context.class, String.class);
            Boolean supported = (Boolean) checkSupport.invoke(null, activity, appId);
            // A null or false answer means the device lacks support: the user is told to install
            // WeChat and the caller gets a cancelled result.
            if (supported == null || !supported) {
                AppLogger.log(SuperPaymentPlugin.class.getSimpleName(), "startWechatPayment: 用户设备不支持weixin");
                MessageDialogUtil.showMessage(activity, "请先安装微信后使用");
                ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradePayCanceled());
            } else {
                Method method = classForName.getDeclaredMethod("pay", Activity.class, String.class, int.class);
                StringBuilder sb = new StringBuilder();
                // Each non-null field is appended with a leading ", " separator.
                if (appId != null)
                    sb.append(", \"appId\":\"").append(appId).append("\"");
                if (partnerId != null)
                    sb.append(", \"partnerId\":\"").append(partnerId).append("\"");
                if (prepayId != null)
                    sb.append(", \"prepayId\":\"").append(prepayId).append("\"");
                if (packageValue != null)
                    sb.append(", \"packageValue\":\"").append(packageValue).append("\"");
                if (nonceStr != null)
                    sb.append(", \"nonceStr\":\"").append(nonceStr).append("\"");
                if (timeStamp != null)
                    sb.append(", \"timeStamp\":\"").append(timeStamp).append("\"");
                if (sign != null)
                    sb.append(", \"sign\":\"").append(sign).append("\"");
                if (extData != null)
                    sb.append(", \"extData\":\"").append(extData).append("\"");

                // Replacing the first separator character turns the string into an object: appId
                // "a" and sign "s" give { "appId":"a", "sign":"s"}, with the space after the brace
                // kept. If every field is null the builder is empty, setCharAt throws, and the
                // catch returns a cancelled result.
                sb.setCharAt(0, '{');
                sb.append('}');
                AppLogger.log(SuperPaymentPlugin.class.getSimpleName(), "startWechatPayment: " + sb);
                method.invoke(null, activity, sb.toString(), requestCode);
            }
        } catch (Exception e) {
            // Any failure, including a missing class or method, is logged and reported to the
            // caller as a cancelled payment.
            AppLogger.log(SuperPaymentPlugin.class.getSimpleName(), "startWechatPayment: " + e.getMessage(), e);
            ActivityResultUtil.sendResult(activity, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradePayCanceled());
        }

    }

    /**
     * Validates like startPaymentSetting and resets the store with the user type and id. It then
     * queries status for the "WITHDRAW" action, and WithdrawStatusCallback receives the activity
     * and request code to continue.
     */
    public static void startWithdraw(Activity activity, String userId, int memberType, int requestCode) {
        if (activity == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }

        String userType = toUserType(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }

        GlobalDataStore.getInstance().clear();
        GlobalDataStore.getInstance().put("userType", userType);
        GlobalDataStore.getInstance().put("PARTNER_USER_ID", userId);

        LoadingDialog loadingDialog
                = new LoadingDialog(activity);

        StatusQueryService paymentService
                = new StatusQueryService(activity, new WithdrawStatusCallback(activity, requestCode), new DialogVisibilityControl(loadingDialog));
        paymentService.query("WITHDRAW");
    }


}
