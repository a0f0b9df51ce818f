/*
 * Shows the app's about screen: the installed version name, a banner for a newer server version
 * with an upgrade action, links to news, a company introduction, a service phone call and two QQ
 * contacts, plus buttons that share a link through WeChat or QQ. On creation init reads the app
 * name and version and fills the UI, then fires two asynchronous requests through Engine. One
 * fetches the share title, link and picture into fields that the share methods read later. The
 * other fetches the server version and download URL that onAfterGetVersion and doUpgrade use, so
 * the share buttons and the upgrade button act on whatever those responses have stored so far.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.CheckVersionRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ShareRequest;
import com.torvodor.yoop.zdb.business.analysis.response.CheckVersionResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ShareResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.AppUpdateService;
import com.torvodor.yoop.zdb.service.UpdateService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.business.CheckVersionUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyOboutActivity extends BaseActivity{

	@BindView(R.id.tv_version)
	TextView tv_version;
	@BindView(R.id.tv_serverVersion)
	TextView tv_serverVersion;
	@BindView(R.id.ll_serverArea)
	LinearLayout ll_serverArea;
	
	// 最近动态
	@BindView(R.id.tv_recent_news)
	TextView tv_recent_news;
	@BindView(R.id.tv_call_servicetel)
	TextView tv_call_servicetel;
	@BindView(R.id.link_service_ydxl)
	TextView link_service_ydxl;
	@BindView(R.id.link_service_zdb)
	TextView link_service_zdb;
	@BindView(R.id.tv_companey_introduction)
	TextView tv_companey_introduction;
	@BindView(R.id.about_weixin_img)
	ImageView about_weixin_img;
	@BindView(R.id.about_share_weixin_priends)
	ImageView about_share_weixin_priends;
	@BindView(R.id.about_share_qq)
	ImageView about_share_qq;
	@BindView(R.id.about_share_qq_zone)
	ImageView about_share_qq_zone;
	
	@BindView(R.id.header)
	Header mHeader;
	
    /**
     * Installed versionName from the package manager; displayed with a "V." prefix and sent in the
     * version check.
     */
    private String version;
    private String appName;
    /**
     * Filled only from a successful version response; downUrl is set in the same branch and only
     * when serverVersion is non-empty, so doUpgrade sees null until then.
     */
    private String serverVersion;
    private String downUrl;
    
    Call<ShareResponse> reqSharedParamsCall;
    
	private Call<CheckVersionResponse> checkVersionCall;
	
	private IWXAPI api;
	/**
	 * sharedURL, sharedTitle, content and sharedPicUrl stay null until reqSharedParams succeeds;
	 * content receives the same title text as sharedTitle.
	 */
	private String sharedURL;
	private String sharedTitle;
	
	private String content;
	
	/**
	 * Sent as cflag (0) and, with shareType, as req_type (1) in the QQ friend share.
	 */
	private int mExtarFlag = 0x00;
	private int shareType = 1;
	
	/**
	 * Created once in initTencent; the QQ share runnables skip the call while it is still null.
	 */
	public Tencent mTencent ;
	private String appId = "YOUR_QQ_APP_ID";
	private String sharedPicUrl;
	
	public final String TAG = "MyOboutActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_myabout);
		// Binding must follow setContentView so the generated MyOboutActivity_ViewBinding can find
		// every @BindView id in the inflated layout; init then uses those views.
		ButterKnife.bind(this);
		init();
	}
	

	public void init(){
		// Only the left header button reacts, closing the screen; other buttons fall through to
		// the default no-op.
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
				case Header.BUTTON_LEFT:
					finish();
					break;
				default:
					break;
				}
			}
		});
		// Order matters: version must be read before initUI and checkVersion, which display and
		// send it. Any exception here, for example from getPackageInfo, skips the remaining steps
		// in the block and is only logged.
		try {
			appName = getResources().getString(R.string.app_name);
			version = getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
			initUI();
			checkVersion();
			reqSharedParams();
			initTencent();
		} catch (Exception e) {
			LogUtils.dBug(TAG, e+"初始化");
		}
		// Outside the try so WeChat registration happens even when the steps above fail.
		initWXAPI();
	}
	
	private void initTencent(){
		// Guard keeps a single Tencent instance if initTencent is called again.
		if (mTencent == null) {		
			mTencent = Tencent.createInstance(appId, this);
		}
	}
	
	private void initWXAPI(){
		// Creates the WeChat API with signature checking on and registers the app id; share2weixin
		// relies on api being set here.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
	}

	
	private void reqSharedParams() {
		// Server type 6 is fixed here, unlike checkVersion, which sends
		// TempletApplication.appType.
		ShareRequest request = new ShareRequest();
		request.setServerType(6);
		reqSharedParamsCall = Engine.getRetrofitUpdateInstance().create(AppUpdateService.class).reqSharedParams(request.getUrl(), new Gson()
						.toJson(request));
		Engine.request(this, reqSharedParamsCall, new HttpInterface() {

					// On success copies the share fields; on a business failure shows the server
					// message for 2000 ms and leaves them unchanged.
					@Override
					public <T> void onSeccess(Response<T> response) {
						ShareResponse shareResponse = (ShareResponse) response
								.body();
						if (shareResponse.isSuccess()) {
							sharedURL = shareResponse.getLinkUrl();
							sharedTitle = shareResponse.getTitle();
							content = shareResponse.getTitle();
							sharedPicUrl = shareResponse.getPicUrl();
						} else {
							ToastShow.showToast(MyOboutActivity.this,
									shareResponse.getMessage(), 2000);
						}
					}
				});
	}
	
	private void initUI() throws Exception {
		// Banner stays hidden until onAfterGetVersion finds a newer server version.
		tv_version.setText("V." + version);
		ll_serverArea.setVisibility(View.GONE);
		initListeners();
	}
	
	private void initListeners(){
		tv_recent_news.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 最近动态
				goRecentNews();
			}
		});
		
		tv_companey_introduction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 企业介绍
				goCompaneyIntro();
			}
		});
		
		tv_call_servicetel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When PermissionUtil.isMNC reports true, the call proceeds only if CALL_PHONE is
				// granted; otherwise it is requested with code 6, which onRequestPermissionsResult
				// matches to place the call after a grant. When isMNC is false the call is made
				// directly.
				if (PermissionUtil.isMNC()) {
					if(PermissionUtil.checkPermissionStatus(MyOboutActivity.this, Manifest.permission.CALL_PHONE)){
						callServiceTel();
					}else {
						PermissionUtil.requestPermission(MyOboutActivity.this,
								Manifest.permission.CALL_PHONE, 6);
					}
				}else {
					callServiceTel();
				}
			}
		});
		
		link_service_ydxl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//联系QQ客服
				linkServiceYDXL();
			}
		});
		
		link_service_zdb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//联系QQ客服
				linkServiceZDB();
			}
		});
		
		// Both WeChat buttons use one method and differ only in the scene: WXSceneSession sends to
		// a chat, WXSceneTimeline posts to the timeline.
		about_weixin_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				//微信
				share2weixin(SendMessageToWX.Req.WXSceneSession);
			}
		});

		about_share_weixin_priends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				//微信朋友圈
				share2weixin(SendMessageToWX.Req.WXSceneTimeline);
			}
		});

		about_share_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				//QQ好友
				shareQQ();
			}
		});

		about_share_qq_zone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//QQ空间
				shareQZone();
			}
		});
	}
	
	private void goRecentNews() {
		Intent intent = new Intent(this, RecentNewsActivity.class);
		startActivity(intent);
	}
	
	private void goCompaneyIntro() {
		Intent intent = new Intent(this, YDXLIntroductionActivity.class);
		startActivity(intent);
	}
	
	
	private void callServiceTel() {
		// ACTION_CALL dials immediately instead of opening the dialer, which is why CALL_PHONE
		// must be granted first.
		Uri uri = Uri.parse("tel:000000000000");
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		startActivity(intent);
	}
	
	private void linkServiceYDXL() {
		// The two QQ contact links differ only in the number passed to
		// JumpToOtherAppUtils.skipToQQ.
		JumpToOtherAppUtils.skipToQQ(this,"10000001");
	}
	
	private void linkServiceZDB() {
		JumpToOtherAppUtils.skipToQQ(this,"10000002");
	}

	private void checkVersion() throws Exception {
		CheckVersionRequest request = new CheckVersionRequest();
		// Request carries device 1, the installed version and TempletApplication.appType as server
		// type; Gson serializes it to JSON and it is posted to the URL the request object
		// supplies.
		request.setDevice(1);
		request.setVersion(version);
		request.setServerType(TempletApplication.appType);
		checkVersionCall = Engine.getRetrofitUpdateInstance().create(
				AppUpdateService.class).checkAppVersion(request.getUrl(),
				new Gson().toJson(request));
		Engine.request(this, checkVersionCall, new HttpInterface() {
					@Override
					public <T> void onSeccess(Response<T> response) {
						CheckVersionResponse checkVersionResponse = (CheckVersionResponse) response
								.body();
						// Three outcomes: a business failure shows the server message; success
						// with a null or empty version shows a toast and leaves downUrl unset;
						// otherwise downUrl is stored and the versions are compared, with any
						// exception from the comparison printed rather than rethrown.
						if (checkVersionResponse.isSuccess()) {
							serverVersion = checkVersionResponse.getVersion();
							if (serverVersion == null || "".equals(serverVersion)) {
								Toast.makeText(MyOboutActivity.this, "获取版本号为空", Toast.LENGTH_SHORT).show();
							}else {
								downUrl = checkVersionResponse.getFileurl();
								try {
									onAfterGetVersion();																						
								} catch (Exception e) {
									e.printStackTrace();
								}								
							}
						} else {
							ToastShow.showToast(MyOboutActivity.this,
									checkVersionResponse.getMessage(), 2000);
						}
					}
				});
	}

	private void onAfterGetVersion() throws Exception {
		// Identical strings, such as installed "1.0" and server "1.0", skip the comparison and
		// leave the banner hidden as initUI set it. Otherwise CheckVersionUtil.checkVersion
		// decides: only a result of 1 shows the banner with app name and server version, and any
		// other result hides it.
		if (!serverVersion.equals(version)) {
			if (CheckVersionUtil.checkVersion(version,
					serverVersion) == 1) {
					ll_serverArea.setVisibility(View.VISIBLE);
					tv_serverVersion.setText("已有新版本 : " + appName + " "
							+ serverVersion);
			} else {
				ll_serverArea.setVisibility(View.GONE);
			}
		}
	}

	@OnClick(R.id.tv_upgrade)
	public void doUpgrade(View v) {
		try {
			if (downUrl == null || downUrl.equals("")) {
				ToastShow.showToast(this, "下载地址为空,不能更新!", 2000);
			} else {
				Intent intent = new Intent(this, UpdateService.class);
				intent.putExtra("app_url", downUrl);
				startService(intent);
			}
		} catch (Exception e) {
			LogUtils.dBug(TAG, e+"doUpgrade");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void share2weixin(int flag){
		// Without the WeChat client installed only a toast is shown and nothing is sent.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
		} else {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = sharedURL;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = sharedTitle;
			msg.description = content;
			// The thumbnail always comes from the bundled logo drawable, not from sharedPicUrl.
			Bitmap thumb = BitmapFactory.decodeResource(getResources(),
					R.drawable.zdbstore_logo_180);
			msg.setThumbImage(thumb);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Current time in milliseconds serves as the transaction id that tags this request.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = flag;
			api.sendReq(req);
		}
	}
	
	
    private void shareQQ() {
        final Bundle params = new Bundle();
        params.putString("title", sharedTitle);
        params.putString("targetUrl", sharedURL);
        params.putString("summary", content);
        params.putString("appName", appName);
        // req_type and cflag come from shareType (1) and mExtarFlag (0); imageUrl is the picture
        // URL from the share response.
        params.putInt("req_type", shareType);
        params.putInt("cflag", mExtarFlag);
        params.putString("imageUrl", sharedPicUrl);
        doShareToQQ(params);
    }
	
	private void shareQZone() {		
		 final Bundle params = new Bundle();
			// QZone takes imageUrl as a list; one entry is added even while sharedPicUrl is null,
			// giving a list that holds a single null.
			params.putInt("req_type", 1);
			params.putString("title", sharedTitle);
			params.putString("summary", content);
			params.putString("targetUrl", sharedURL);
			ArrayList<String> imgUrls = new ArrayList<String>();
			imgUrls.add(sharedPicUrl);
			params.putStringArrayList("imageUrl", imgUrls);			
			doShareToQQZone(params);
	}
	
	/**
	 * Passed to both QQ share calls; all three callbacks are empty, so share outcomes are not
	 * reported to the user.
	 */
	IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        	
        }
        @Override
        public void onComplete(Object response) {

        }
        @Override
        public void onError(UiError e) {

        }
    };
    
    private void doShareToQQ(final Bundle params) {
        // Posted to the main handler so shareToQQ runs on the UI thread; the null check covers a
        // Tencent instance never created because init stopped early.
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(MyOboutActivity.this, params, qqShareListener);
                }
            }
        });
    }
    
    private void doShareToQQZone(final Bundle params) {
        // Same pattern as doShareToQQ, calling shareToQzone with the list-based parameters.
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQzone(MyOboutActivity.this, params, qqShareListener);
                }
            }
        });
    }

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 6 matches the CALL_PHONE request in initListeners; a grant places the call, while a
		// denial or an empty result opens showPermissionSetDialog.
		if (requestCode == 6) {// callPhone
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				callServiceTel();
			}else {
				showPermissionSetDialog(this);
			}
		}
	}
    
}
