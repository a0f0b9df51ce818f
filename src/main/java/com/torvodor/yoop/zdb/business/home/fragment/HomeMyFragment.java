/*
 * Builds the "my" page: a header showing the organization logo, organization name and login name,
 * plus three short lists (account actions, profile items, and about/settings/logout) whose item
 * clicks open other screens. Each onResume sends two asynchronous requests: the balance query
 * posts its outcome to mHandler as what 1 or -1, and the person-info query only stores personInfo
 * for the profile items. The handler sets isNetWork and calls initView, which rebuilds the list
 * beans from Session, fills the header and installs fresh adapters, so the lists are filled only
 * after the balance request answers. Logout asks for confirmation in a dialog, clears session data
 * and stored passwords, stops the push service and calls the logout endpoint, then opens the login
 * screen whether that call succeeds or fails.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.base.ZdbActivityManager;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.adapter.MyPageAdapter;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.login.bean.PersonInfo;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.message.mscm.view.MessageActivity;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBalance;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfo;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfoResponse;
import com.torvodor.yoop.zdb.business.persional.HandleLoginPhoneActivity;
import com.torvodor.yoop.zdb.business.persional.MyAccountFlowActivity;
import com.torvodor.yoop.zdb.business.persional.MyChangePasswordActivity;
import com.torvodor.yoop.zdb.business.persional.MyChangeShopInfoActivity;
import com.torvodor.yoop.zdb.business.persional.MyOboutActivity;
import com.torvodor.yoop.zdb.business.persional.QRCodeMessageActivity;
import com.torvodor.yoop.zdb.business.persional.SettingActivity;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.model.MyPageBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.ListViewForScrollView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.qualenor.msg_client.message.sqlite.MessageService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeMyFragment extends BaseFragment {
    /**
     * These views are assigned by HomeMyFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and they are null before that.
     */
    @BindView(R.id.my_page_iv_header)
    ImageView mImageViewHeader;
    @BindView(R.id.my_page_iv_message)
    ImageView mImageViewMessage;
    @BindView(R.id.my_page_tv_company_name)
    TextView mTextViewCompanyName;
    @BindView(R.id.my_page_tv_user_name)
    TextView mTextViewUserName;
    @BindView(R.id.my_page_list_top)
    ListViewForScrollView mListViewTop;
    @BindView(R.id.my_page_list_mid)
    ListViewForScrollView mListViewMid;
    @BindView(R.id.my_page_list_bottom)
    ListViewForScrollView mListViewBottom;
    /**
     * Replaced on each refresh by setTopListBeans; it is read in step with mTopStrings by index,
     * so both arrays must have the same length.
     */
    private int[] mTopIcons;
    /**
     * The order here must match the mid click switch, where position 0 opens shop info and
     * position 1 opens the QR card.
     */
    private int[] mMidIcons = {R.drawable.my_icon_information, R.drawable.my_icon_code};
    /**
     * The order must match the bottom click switch: 0 opens about, 1 opens settings and 2 logs
     * out.
     */
    private int[] mBottomIcons = {R.drawable.my_icon_about, R.drawable.my_icon_setting,
            R.drawable.my_icon_exit};
    private String[] mTopStrings;
    private String[] mMidStrings = {"修改基本信息", "二维码名片"};
    private String[] mBottomStrings = {"关于", "设置", "退出登录"};
    private List<MyPageBean> mTopListBeans = new ArrayList<MyPageBean>();
    private List<MyPageBean> mMidListBeans = new ArrayList<MyPageBean>();
    private List<MyPageBean> mBottomListBeans = new ArrayList<MyPageBean>();
    /**
     * Taken from the balance response and passed as the "mobile" extra to the account screen; it
     * stays null until a balance query returns a result.
     */
    private String managerMobile;
    /**
     * Only a balance response that carries a result overwrites this, so a failed query keeps the
     * previous value. It is passed to the top adapter and to the account screen.
     */
    private double usablevalue = 0.00; //提取现金

    /**
     * Once set true, the top list starts with the account item and every click position shifts by
     * one. It is reset each time the top list is rebuilt.
     */
    private boolean FLAG = false;

    /**
     * Set only when the person-info request succeeds with a result; it is null before then, and
     * the first mid item checks for that.
     */
    private MgPersonInfo personInfo;

    /**
     * Written only by mHandler: true after the balance query succeeded, false after it failed. It
     * decides whether the account item can appear in the top list.
     */
    private boolean isNetWork = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before initListener, because the listeners are attached to the bound
        // views.
        ButterKnife.bind(this, view);

        // Listeners are set once per created view; the list contents arrive later, when mHandler
        // calls initView.
        initListener();

        return view;
    }

    /**
     * Rebuilds all three bean lists; it is called only from initView, before the adapters are
     * created.
     */
    private void initData() {
        setTopListBeans();
        setMidListBeans();
        setBottomListBeans();
    }

    /**
     * Chooses the top items from isNetWork, the person's mobile number and the user type. Example:
     * balance query succeeded, empty mobile number, user type 0 gives FLAG true and three items
     * (account, change password, bind phone). Any failed balance query leaves out the account item
     * whatever the user type.
     */
    private void setTopListBeans() {
        // Clearing first means a later failed balance query removes the account item and returns
        // click positions to the unshifted mapping.
        FLAG = false;
        if (isNetWork) {
            //网络访问不受影响
            if (TextUtils.isEmpty(Session.getInstance().getPerson().getMobileno())) {
                //未注册
                if (Session.getInstance().getUser().getUserType() == 0) {// UserType = 0 主管理 可提现
                    FLAG = true;
                    mTopStrings = new String[]{"我的账户", "修改密码", "绑定手机号"};
                    mTopIcons = new int[]{R.drawable.my_icon_account, R.drawable.my_icon_password
                            , R.drawable.my_icon_binging};
                } else {
                    mTopStrings = new String[]{"修改密码", "绑定手机号"};
                    mTopIcons = new int[]{R.drawable.my_icon_password
                            , R.drawable.my_icon_binging};
                }

            } else {
                //正式
                if (Session.getInstance().getUser().getUserType() == 0) {// UserType = 0 主管理 可提现
                    FLAG = true;
                    mTopStrings = new String[]{"我的账户", "修改密码", "解绑手机号"};
                    mTopIcons = new int[]{R.drawable.my_icon_account, R.drawable.my_icon_password,
                            R.drawable.my_icon_binging};
                } else {
                    mTopStrings = new String[]{"修改密码", "解绑手机号"};
                    mTopIcons = new int[]{R.drawable.my_icon_password,
                            R.drawable.my_icon_binging};

                }

            }
        } else {
            //网络访问受影响
            if (TextUtils.isEmpty(Session.getInstance().getPerson().getMobileno())) {
                //未注册
                mTopStrings = new String[]{"修改密码", "绑定手机号"};
                mTopIcons = new int[]{R.drawable.my_icon_password
                        , R.drawable.my_icon_binging};
            } else {
                //正式
                mTopStrings = new String[]{"修改密码", "解绑手机号"};
                mTopIcons = new int[]{R.drawable.my_icon_password,
                        R.drawable.my_icon_binging};
            }
        }
        // The same list instance is refilled on every refresh, so without clear() the items would
        // pile up on each onResume.
        mTopListBeans.clear();
        // The loop runs over the icon array and reads the label at the same index.
        for (int i = 0; i < mTopIcons.length; i++) {
            MyPageBean myPageBean = new MyPageBean();
            myPageBean.setIcon(mTopIcons[i]);
            myPageBean.setName(mTopStrings[i]);
            mTopListBeans.add(myPageBean);
        }
    }

    /**
     * The mid and bottom items are fixed; they are rebuilt on each refresh, and clearing prevents
     * duplicates.
     */
    private void setMidListBeans() {
        mMidListBeans.clear();
        for (int i = 0; i < mMidIcons.length; i++) {
            MyPageBean myPageBean = new MyPageBean();
            myPageBean.setIcon(mMidIcons[i]);
            myPageBean.setName(mMidStrings[i]);
            mMidListBeans.add(myPageBean);
        }
    }

    private void setBottomListBeans() {
        mBottomListBeans.clear();
        for (int i = 0; i < mBottomIcons.length; i++) {
            MyPageBean myPageBean = new MyPageBean();
            myPageBean.setIcon(mBottomIcons[i]);
            myPageBean.setName(mBottomStrings[i]);
            mBottomListBeans.add(myPageBean);
        }
    }

    /**
     * The data must be built first, so that setAdapter sees the current beans and the current
     * FLAG.
     */
    private void initView() {
        initData();
        setValue();
        setAdapter();
    }

    private void setValue() {
        // The logo URL comes from the org's stored logo path; the default head drawable is passed
        // to DisplayImageUtils together with the URL.
        String picUrl = FileServiceUtil.getImgUrl(Session.getInstance().getOrg().getNlogourl(), null, 0);
        DisplayImageUtils.display(picUrl, mImageViewHeader, R.drawable.my_head_default);
        // TextUtils.isEmpty is also true for null, so a missing name is shown as an empty string.
        mTextViewCompanyName.setText(TextUtils.isEmpty(Session.getInstance().getOrg().getEname()) ? ""
                : Session.getInstance().getOrg().getEname());
        mTextViewUserName.setText(TextUtils.isEmpty(Session.getInstance().getUser().getLoginName()) ? ""
                : Session.getInstance().getUser().getLoginName());
    }


    private void setAdapter() {
        // New adapters are created on every refresh. Only the top adapter gets the balance and
        // FLAG; the other two use the shorter constructor.
        mListViewTop.setAdapter(new MyPageAdapter(getActivity(), mTopListBeans, usablevalue, FLAG));
        mListViewMid.setAdapter(new MyPageAdapter(getActivity(), mMidListBeans));
        mListViewBottom.setAdapter(new MyPageAdapter(getActivity(), mBottomListBeans));

    }

    private void initListener() {
        mImageViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });

        /**
         * mListView Top 的点击事件集
         */
        mListViewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The local account info is read at click time; for an experience account each
                // item shows a toast instead of opening its screen.
                PreferenceAccountInfo info = LoginUtil.getLocalAccountInfo(getActivity());

                // FLAG picks the position mapping that fits the list built by setTopListBeans.
                // With FLAG true, position 1 is change password; with FLAG false, position 0 is.
                if (FLAG) {
                    switch (position) {
                        case 0:
                            if (info.isExperience()) {
                                ToastShow.showToast(getActivity(), "体验账号不能提现！", Toast.LENGTH_SHORT);
                            } else {
                                // Carries the manager mobile number and the balance from the
                                // latest balance response.
                                Intent intent = new Intent(getActivity(), MyAccountFlowActivity.class);//进入我的账户
                                intent.putExtra("mobile", managerMobile);
                                intent.putExtra("usablevalue", usablevalue);
                                startActivity(intent);
                            }

                            break;
                        case 1:
                            if (info.isExperience()) {
                                ToastShow.showToast(getActivity(), "体验账号不能修改密码！", Toast.LENGTH_SHORT);
                            } else {
                                startActivity(new Intent(getActivity(), MyChangePasswordActivity.class));
                            }

                            break;
                        case 2:
                            if (info.isExperience()) {
                                ToastShow.showToast(getActivity(), "体验账号不能进行绑定操作！", Toast.LENGTH_SHORT);
                            } else {
                                startActivity(new Intent(getActivity(), HandleLoginPhoneActivity.class));
                            }

                            break;
                        default:
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if (info.isExperience()) {
                                ToastShow.showToast(getActivity(), "体验账号不能修改密码！", Toast.LENGTH_SHORT);
                            } else {
                                startActivity(new Intent(getActivity(), MyChangePasswordActivity.class));
                            }

                            break;
                        case 1:
                            if (info.isExperience()) {
                                ToastShow.showToast(getActivity(), "体验账号不能进行绑定操作！", Toast.LENGTH_SHORT);
                            } else {
                                startActivity(new Intent(getActivity(), HandleLoginPhoneActivity.class));
                            }

                            break;
                        default:
                            break;
                    }
                }
            }
        });
        /*******************************************************
         * mListView Mid 的点击事件集
         *******************************************************/
        mListViewMid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 needs personInfo from the person-info request; if it has not arrived
                // yet, a toast is shown and nothing is opened.
                switch (position) {
                    case 0:
                        //商铺信息
                        if (personInfo == null) {
                            Toast.makeText(getActivity(), "获取用户信息失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent in = new Intent(getActivity(), MyChangeShopInfoActivity.class);
                        Bundle bun = new Bundle();
                        // Both mid items pass personInfo in a Bundle under the same key.
                        bun.putSerializable("KEY_MGUEER_PERSONINFO", personInfo);
                        in.putExtras(bun);
                        startActivity(in);
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), QRCodeMessageActivity.class);  //进入二维码名片
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("KEY_MGUEER_PERSONINFO", personInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    default:
                        break;
                }
            }
        });
        /*******************************************************
         * mListView Bottom 的点击事件集
         *******************************************************/
        mListViewBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), MyOboutActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                        break;
                    case 2:
                        exitLogin();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Only the dialog result 0 logs out; any other result leaves the session as it is.
     */
    private void exitLogin() {
        ChooseDialog cd = new ChooseDialog(getActivity(), "您确定要退出当前账户吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {

            @Override
            public void onClickChoose(int reuslt) {
                if (reuslt == 0) {

                    // Marks the session user with eid -1 and replaces the person and org with new
                    // empty objects, so the header and top list no longer show the old account's
                    // data.
                    Session.getInstance().getUser().setEid(-1);
                    PersonInfo personInfo = new PersonInfo();
                    Session.getInstance().setPerson(personInfo);
                    OrgInfo orgInfo = new OrgInfo();
                    Session.getInstance().setOrg(orgInfo);
                    // Only the two password entries in the "user" preferences are blanked; any
                    // other entries there stay.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //清除手机号和密码
                    editor.putString("phone_password", "").apply();
                    editor.putString("account_password", "").apply();

                    // If the push service class cannot be loaded, the catch only prints the trace,
                    // and the message settings clearing and the logout request after it are
                    // skipped too.
                    try {
                        // 停止长连接服务
                        Intent sintent = new Intent(TempletApplication.getInstance(),
                                Class.forName("com.qualenor.msg_client.message.service.PushService"));
                        getActivity().stopService(sintent);
                        clearRegMsgCenterInfo();//清楚消息注册状态

                        //清楚数据
                        loginout();

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        cd.show();
    }

    /**
     * 清除数据
     */
    private void loginout() {
        // The token is read here, before clearValue blanks it, so the logout request carries the
        // current token.
        String token = Session.getInstance().getUser().getToken();
        Call<BaseNewResponse> loginOutCall = Engine.getRetrofitMGInstance().create(MgMineService.class)
                .loginOut(token);
        // Both callbacks call clearValue, so the user reaches the login screen whatever the server
        // answers.
        loginOutCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                clearValue();
            }

            @Override
            public void onFail(String message) {
                clearValue();
            }
        });

    }

    /**
     * Blanks the session token, finishes every activity tracked by ZdbActivityManager, then starts
     * the login screen with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void clearValue() {
        Session.getInstance().getUser().setToken("");
        ZdbActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent(getActivity(), NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    /**
     * Resets the stored message-center connection settings: the strings become empty and the port
     * becomes 0. apply() writes them in the background.
     */
    private void clearRegMsgCenterInfo() {
        /**
         * 退出登录或切换账户清除消息相关数据
         */
        SharedPreferences SharedPref = getActivity().getSharedPreferences("messageseting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorReg = SharedPref.edit();
        editorReg.putString("host", "");
        editorReg.putInt("port", 0);
        editorReg.putString("login", "");
        editorReg.putString("passcode", "");
        editorReg.putString("destination", "");
        editorReg.putString("appToken", "");
        editorReg.apply();
    }

    @Override
    public void onResume() {
        // Both requests are sent again on every resume, so the balance, the top list and
        // personInfo reflect the latest server state each time the page is shown.
        super.onResume();
        reqAccount();
        rquPersonInfo();

        /*******************************************************
         * 更新消息图标状态
         *******************************************************/
        MessageService messageService = new MessageService(getActivity());
        // The message store is queried by a key built as eid@userId; for example, eid 12 and user
        // id 5 give "12@5".
        String user = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
        int unreadMessageCount = messageService.getUnreadMessageInfoCount(user);
        // A count of zero shows the plain message icon; any unread message switches to the tip
        // icon.
        mImageViewMessage.setImageResource(unreadMessageCount == 0 ? R.drawable.my_icon_message : R.drawable.my_icon_message_tip);
    }

    private void reqAccount() {
        // The progress dialog is closed in both callbacks.
        Base.getInstance().showProgressDialog(getActivity());
        Call<MgAccountBalance> accountBanlanceCall = Engine.getRetrofitMGInstance().create(MgMineService.class)
                .banlanceQuery();

        accountBanlanceCall.enqueue(new HttpCallback<MgAccountBalance>() {
            @Override
            public void onSuccess(MgAccountBalance response) {
                Base.getInstance().closeProgressDialog();

                // A successful response with a null result sends no message, so the lists are not
                // rebuilt on that resume. A response that is not successful, or a failed call,
                // sends -1.
                if (response.isSuccess()) {
                    MgAccountBalance.BalanceBean balanceBean = response.getResult();
                    if (balanceBean != null) {
                        usablevalue = balanceBean.getUsablevalue();
                        managerMobile = balanceBean.getManagermobile();
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                } else {
                    Message message = new Message();
                    message.what = -1;
                    mHandler.sendMessage(message);
                }

            }

            @Override
            public void onFail(String message) {
                Base.getInstance().closeProgressDialog();
                Message message1 = new Message();
                message1.what = -1;
                mHandler.sendMessage(message1);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void rquPersonInfo() {
        // Sent without a progress dialog. A failure is only logged and personInfo keeps its
        // previous value.
        Call<MgPersonInfoResponse> personInfoResponseCall = Engine.getRetrofitMGInstance().create(MgMineService.class)
                .querryPersonInfo();
        personInfoResponseCall.enqueue(new HttpCallback<MgPersonInfoResponse>() {
            @Override
            public void onSuccess(MgPersonInfoResponse response) {
                if (response.isSuccess() && response.getResult() != null) {
                    personInfo = response.getResult();
                }
            }

            @Override
            public void onFail(String message) {
                Log.d("BaseFragment", message);
            }
        });
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the fragment, so
     * initView runs on that thread whichever thread the network callbacks arrive on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 (success) and -1 (failure) both rebuild the page; a message with what 0 would
            // be ignored.
            if (msg.what > 0) {
                //网络访问不受影响
                isNetWork = true;
                initView();
            } else if (msg.what < 0) {
                //网络访问受影响
                isNetWork = false;
                initView();
            }
        }
    };
}
