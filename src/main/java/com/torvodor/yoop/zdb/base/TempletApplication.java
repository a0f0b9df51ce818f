/*
 * Serves as the application object: it runs process-wide startup and holds static settings plus
 * shared session state that screens read and write. onCreate first stores the singleton, then sets
 * up crash reporting, the server address record and the local database in every process. Only in
 * the main process, whose name equals the package name, does it read manifest meta-data, start the
 * map SDK and its broadcast receiver, and create the request queue and image cache. That branch
 * also records screen size, version info and server storage. Map SDK broadcasts leave their action
 * in a static field that isKeyOk inspects later, and saveObject/readObject persist Serializable
 * objects to private app files.
 */
package com.torvodor.yoop.zdb.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.torvodor.commonutils.ApplicationUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStoreOrderListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStoreRetOrderListRequest;
import com.torvodor.yoop.zdb.business.analysis.response.LoadStoreResponse;
import com.torvodor.yoop.zdb.business.login.ServerAddrBean;
import com.torvodor.yoop.zdb.business.login.ServerUrlManagerUtils;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.ImageCacheInstance;
import com.torvodor.yoop.zdb.util.business.RequestQueueInstance;
import com.torvodor.zdb.common.exception.HobbyException;
import com.tencent.bugly.crashreport.CrashReport;

import framework.utils.volley.RequestQueue;
import framework.utils.volley.VolleyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.LitePal;

public class TempletApplication extends MultiDexApplication {


    /**
     * Default relative page path, replaced in onCreate when the manifest meta-data supplies
     * spreadIndexUrl.
     */
    public static String spreadIndexUrl = "home/spreaddata/index.html";

    /**
     * Overwritten in the main process by the settingServiceName meta-data value; Bundle.getString
     * with no default yields null when that key is absent.
     */
    public static String settingServiceClassName ="com.torvodor.yoop.zdb.service.MessageService";

    /**
     * Overwritten in the main process by the pushServiceProcessName meta-data value, so it becomes
     * null when that key is absent.
     */
    public static String pushServiceClassName ="com.torvodor.yoop.zdb.message.libs.service.PushService";

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the application has
     * been created.
     */
    public static TempletApplication APPLICATION;
    /**
     * Filled from the package's versionName only in the main process; it stays null in other
     * processes or when the package lookup fails.
     */
    public static String APPLICATION_VERSION;
    public static int APPLICATION_VERSION_CODE;


    /**
     * 当前屏幕宽度
     */
    public static int SCREENWIDTH;
    /**
     * 屏幕高度
     */
    public static int SCREENHEIGHT;
    public static int STATUSBARHEIGHT; //状态栏高度

    private ArrayList<String> setkeys = new ArrayList<>();

    public ArrayList<String> getSetkeys() {
        return setkeys;
    }

    public void setSetkeys(ArrayList<String> setkeys) {
        this.setkeys = setkeys;
    }

    public static TempletApplication getInstance () {
        return APPLICATION;
    }


    public QueryStoreOrderListRequest getOqb() {
        return oqb;
    }

    public void setOqb(QueryStoreOrderListRequest oqb) {
        this.oqb = oqb;
    }

    public QueryStoreRetOrderListRequest getRoqb() {
        return roqb;
    }

    public void setRoqb(QueryStoreRetOrderListRequest roqb) {
        this.roqb = roqb;
    }
    /**
     * 百度SDK广播的action
     */
    public static String ABIDU_BROADCAST_ACTION;
    SDKReceiver mReceiver;

    /*
     * 应用类型
     */
    public static int appType = 6;

    /*
     * 是否为标准版
     */
    public static boolean isStandardAppType (){
        // True for the default 6 and for a manifest appType of 6; any other meta-data value makes
        // it false.
        return appType == 6;
    }


    private QueryStoreOrderListRequest oqb;

    private QueryStoreRetOrderListRequest roqb;


    String mobilePhone ;


    public  String getMobilePhone() {
        return mobilePhone;
    }


    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    private LoadStoreResponse registeShopInfo;

    public LoadStoreResponse getRegisteShopInfo() {
        return registeShopInfo;
    }

    public void setRegisteShopInfo(LoadStoreResponse registeShopInfo) {
        this.registeShopInfo = registeShopInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes stored there can load;
        // it follows super.attachBaseContext because it needs the attached context.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationUtil.setContext(this);
        // Set before the other startup steps so code they reach can already call getInstance.
        APPLICATION = this;
        LogUtils.iniLogPath(this);

        //Bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
       /*获取处理服务器地址版本逻辑*/
       ServerAddrBean serverAddrBean = ServerUrlManagerUtils.getServerAddr(this);
       // Re-initialises the stored server address when none exists or its version is older than
       // CURRENT_VERSION. An existing record keeps its own run mode, otherwise release mode is
       // used; e.g. a stored version 1 against a current version of 2 is re-initialised with its
       // saved mode.
       if (serverAddrBean==null || serverAddrBean.getVersion()<ServerUrlManagerUtils.CURRENT_VERSION){
           //说明是初次-重新打开APP 或者是，切换环境 需要修改数据
           if (serverAddrBean!=null){
               ServerUrlManagerUtils.init(this,serverAddrBean.getRunMode());
           }else {
               ServerUrlManagerUtils.init(this, ServerAddrBean.RELESE);
           }
        }

        //初始数据库
        LitePal.initialize(this);
        // Opens the database now, creating or upgrading it, instead of waiting for the first
        // query.
        LitePal.getDatabase();
        String processName = ApplicationUtil.getProcessName(this, Process.myPid());

        // A null process name skips everything below, and other processes such as service
        // processes only get the steps above.
        if(processName != null){
            boolean defaultProcess = processName.equals(getPackageName()) ;
            if(defaultProcess){
                String basePackageName = null ;
                try {
                    ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if(info != null){
                        // When this key is absent, basePackageName stays null and falls back to
                        // getPackageName further down.
                        basePackageName = info.metaData.getString("basePackageName") ;

                        String tmpSpreadIndexUrl = info.metaData.getString("spreadIndexUrl");
                        if (tmpSpreadIndexUrl!=null){
                            spreadIndexUrl = tmpSpreadIndexUrl;
                        }
                        String defaultDefaultAppServerUrl = info.metaData.getString("defaultDefaultAppServerUrl");
                        if (defaultDefaultAppServerUrl!=null){
                            ShopServerStorage.defaultDefaultAppServerUrl = defaultDefaultAppServerUrl;
                        }

                        // Uses the current value as the default, so a missing key keeps 6.
                        appType = info.metaData.getInt("appType", appType);
                        settingServiceClassName = info.metaData.getString("settingServiceName");
                        pushServiceClassName = info.metaData.getString("pushServiceProcessName");

                    }
                }catch (NameNotFoundException e) {
                    e.printStackTrace();
                }
                //初始化地图SDK
                SDKInitializer.initialize(this);
                initBaiDuSDKReceiver() ;
                RequestQueueInstance.getInstance(this);

                ImageCacheInstance.getInstance().initImageCache();

                if(basePackageName == null){
                    basePackageName = getPackageName();
                }
                // Must be set before the version lookup below, which queries package info by this
                // name.
                Constant.PACKAGENAME = basePackageName ;

                APPLICATION= this ;
                // Pixel sizes of the display in its orientation at startup; they are not refreshed
                // on rotation here.
                SCREENWIDTH = Integer.valueOf(APPLICATION.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SCREENHEIGHT = Integer.valueOf(APPLICATION.getApplicationContext().getResources().getDisplayMetrics().heightPixels);

                //log
                VolleyLog.DEBUG=isApkDebugable(APPLICATION);

                PackageManager pkm = this.getPackageManager();
                PackageInfo localPackageInfo;
                try {
                    // Looks up Constant.PACKAGENAME, which may be the meta-data base name. If no
                    // such package is installed, the exception is swallowed and the version fields
                    // stay null and 0.
                    localPackageInfo = pkm.getPackageInfo(Constant.PACKAGENAME, 0);
                    APPLICATION_VERSION = localPackageInfo.versionName;
                    APPLICATION_VERSION_CODE=localPackageInfo.versionCode;
                } catch (NameNotFoundException e) {
                }

                try {
                    // Storage is initialised before it is handed to the remote service; a
                    // HobbyException skips setServerStorage entirely.
                    ShopServerStorage.instance().initialize();
                    ShopRemoteService.instance().setServerStorage(ShopServerStorage.instance());
                } catch (HobbyException e) {
                    e.printStackTrace();
                }
                LogUtils.iniLogPath(this);
            }
        }
    }


    public RequestQueue getRequestQueue () {

        // Delegates to the queue singleton, which onCreate already creates in the main process and
        // which is otherwise created on the first call here.
        return RequestQueueInstance.getInstance(this).getRequestQueue();
    }
    /**
     * 初始化百度SDKReceiver
     */
    private void initBaiDuSDKReceiver() {
        // 注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        // Map SDK broadcast actions for a key check failure and a network failure; SDKReceiver
        // only records which one arrived.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }
    /**
     * 用于对Bdsdk界面的监听属性重写
     *
     */
    public static class MyGeneralListener {

        public void onGetNetworkState(int iError) {
        }

        public void onGetPermissionState(int iError) {
        }
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the most recent action is kept, and isKeyOk reads it later.
            ABIDU_BROADCAST_ACTION = intent.getAction();
            LogUtils.dBug("TempletApplication", "action: " + ABIDU_BROADCAST_ACTION);
        }
    }

    /**
     * 验证百度SDKKey是否成功
     */
    public static boolean isKeyOk() {
        // Returns true only when the last action was the permission check error, after showing a
        // key-error toast. A network error shows its toast and returns false, and no broadcast yet
        // also returns false.
        boolean isLegal = false;

        if (!StringUtil.isBlank(ABIDU_BROADCAST_ACTION)) {
            if (ABIDU_BROADCAST_ACTION
                    .equals("permission check error")) {
                String localeMessage = "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置";
                isLegal = true;
                ToastShow.showToast(APPLICATION, localeMessage, 2000);
            } else if (ABIDU_BROADCAST_ACTION
                    .equals("network error")) {
                String networkErrorMsg = "网络出错";
                ToastShow.showToast(APPLICATION, networkErrorMsg, 2000);
            }
        }
        return isLegal;
    }

    /*
     * 判断buid 模式
     */
    public static boolean isApkDebugable(Context context) {

        boolean isDebugable = false;
        try {
            ApplicationInfo mInfo = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit, which is set when the manifest marks the app
            // debuggable.
            isDebugable = (0 != (mInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));

        } catch (Exception ex) {
        }
        return isDebugable ;

    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }



    // 判断数据缓存文件是否存在
    private boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        // getFileStreamPath resolves the name inside the app's private files directory without
        // opening it.
        File data = getFileStreamPath(cachefile);
        if (data.exists()) {
            exist = true;
        }
        return exist;
    }

    // 判断是否读取过数据缓存文件
    private boolean isReadDataCache(String cachefile) {
        // Reads and deserialises the whole object just to test it, so an unreadable file also
        // counts as not read.
        return readObject(cachefile) != null;
    }

    // 保存对象数据缓存
    public boolean saveObject(Serializable ser, String file) {
        boolean saved = false;
        FileOutputStream fos = null;

        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any existing file with the same name.
            fos = openFileOutput(file, MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);

            oos.writeObject(ser);

            oos.flush();// 写入到文件

            // Becomes true only after both write and flush succeed; any exception leaves the
            // result false.
            saved = true;

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            // Each stream closes in its own try, so a failure, including a null stream when
            // opening failed, does not skip the other close.
            try {
                oos.close();
            } catch (Exception e) {
            }

            try {
                fos.close();
            } catch (Exception e) {
            }
        }

        return saved;
    }

    // 读取数据缓存对象
    public Serializable readObject(String file) {

        // A missing file returns null without attempting to open it.
        if (!isExistDataCache(file)) {
            return null;
        }

        Serializable data = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            fis = openFileInput(file);
            ois = new ObjectInputStream(fis);
            data = (Serializable) ois.readObject();

        } catch (FileNotFoundException e) {

        } catch (Exception e) {

            e.printStackTrace();

            // InvalidClassException arises when the stored class no longer matches the current
            // class, e.g. a changed serialVersionUID. The file is deleted so later reads return
            // null early; other failures keep the file and also return null.
            if (e instanceof InvalidClassException) {
                File cacheFile = getFileStreamPath(file);
                cacheFile.delete();
            }

        } finally {

            try {
                ois.close();
            } catch (Exception e) {
            }

            try {
                fis.close();
            } catch (Exception e) {
            }
        }

        return data;
    }

}
