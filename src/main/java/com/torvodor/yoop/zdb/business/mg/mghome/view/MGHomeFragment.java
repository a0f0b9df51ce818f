/*
 * Drives a trade-area home screen. It takes an MgInfo from the fragment arguments, asks
 * MGHomePresenter for adverts and announcements, and draws whatever comes back through the
 * MGHomeView callbacks. Every view callback closes the shared progress dialog opened before a
 * request. Adverts split into a rotating banner (list_advurl with list_slide) and up to four fixed
 * tiles (list_adv), and a tap on either goes through goToPage, which picks a destination by
 * advtype. A typed search and a barcode scan both open SearchGoodsResultActivity, and the scan
 * path checks camera permission under request code 2 before starting the scanner under request
 * code 1.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mghome.ImageHolderView;
import com.torvodor.yoop.zdb.business.mg.mghome.NoticeMF;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvDetailsBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.presenter.MGHomePresenter;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.presenter.MGMallPresenter;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierDetilsView;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's MGHomeView and as a SupplierDetilsView, and is also the touch listener
 * of its own root view (see onTouch).
 */
public class MGHomeFragment extends BaseFragment implements MGHomeView, SupplierDetilsView, View.OnTouchListener {
    private final String TAG = "MGHomeFragment";
    @BindView(R.id.mghome_convenientBanner)
    ConvenientBanner mghome_convenientBanner;

    @BindView(R.id.mghome_rellayout_announce)
    RelativeLayout rellayout_announce;
    @BindView(R.id.mghome_marqueeview_announce)
    MarqueeView marqueeview_announce;
    @BindView(R.id.mghome_text_more)
    TextView text_more;

    @BindView(R.id.mghome_linlayout_advmain)
    LinearLayout linlayout_advmain;
    @BindView(R.id.mghome_linlayout_advone)
    LinearLayout linlayout_advone;
    @BindView(R.id.mghome_linlayout_advtwo)
    LinearLayout linlayout_advtwo;
    @BindView(R.id.mghome_linlayout_advthree)
    LinearLayout linlayout_advthree;
    @BindView(R.id.mghome_linlayout_advfour)
    LinearLayout linlayout_advfour;

    @BindView(R.id.mghome_image_advone)
    ImageView image_advone;
    @BindView(R.id.mghome_image_advtwo)
    ImageView image_advtwo;
    @BindView(R.id.mghome_image_advthree)
    ImageView image_advthree;
    @BindView(R.id.mghome_image_advfour)
    ImageView image_advfour;
    @BindView(R.id.mghome_text_advnotesone)
    TextView text_advnotesone;
    @BindView(R.id.mghome_text_advnotestwo)
    TextView text_advnotestwo;
    @BindView(R.id.mghome_text_advnotesthree)
    TextView text_advnotesthree;
    @BindView(R.id.mghome_text_advnotesfour)
    TextView text_advnotesfour;

    @BindView(R.id.mghome_edit_mgname)
    ClearEditText edit_mgname;

    @BindView(R.id.mghome_text_contact)
    TextView text_contact;

    @BindView(R.id.mghome_linlayout_order)
    LinearLayout ll_layoutOrder;

    /**
     * Set from the arguments in receiveData and replaced in queryMGDetail; the search box, the
     * scan result, goToPage and showSupplierDetils all read its mgid and aliasname.
     */
    private MgInfo mgInfo;
    /**
     * Created only in initData, and only when mgInfo is present; queryMGDetail calls it without a
     * null check, so it relies on initData having run first.
     */
    private MGHomePresenter mgHomePresenter;

    /**
     * 获取到的所有轮播图banner
     */
    private List<String> list_advurl;
    /**
     * Holds advert beans in banner page order, so a banner position indexes straight into it; it
     * starts empty so no click finds null before data arrives.
     */
    private List<AdvDetailsBean> list_slide = new ArrayList<>();
    /**
     * Tile adverts, where index 0 to 3 maps to tiles one to four; it starts empty so the tile
     * click size checks pass safely before showAdv has run.
     */
    private List<AdvDetailsBean> list_adv = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_mghome, container, false);
        view.setOnTouchListener(this);
        // Binding has to happen before initListener, which sets listeners on the bound views;
        // calling it later would leave those fields null.
        ButterKnife.bind(this, view);
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept until the activity exists because initData passes getActivity() to the progress
        // dialog.
        initData();
    }

    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the caller uses when it builds the arguments, or mgInfo
            // stays null.
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
        }
        if (mgInfo == null) {
            // showMessage also closes the progress dialog; here none is open yet, so only the
            // toast shows.
            showMessage("获取商圈信息失败!");
        }
    }

    private void initUi() {

    }

    /**
     * Runs from onActivityCreated, after receiveData, so mgInfo comes from the arguments. With no
     * mgInfo, the presenter is never created, and the "more" click, which calls mgHomePresenter,
     * then does nothing.
     */
    private void initData() {
        if (mgInfo != null) {
            // Shows contact, a dash, then the mobile number, falling back to the landline when the
            // mobile is blank; contact "A", mobile "", landline "123" gives "A-123".
            text_contact.setText(mgInfo.getContact() + "-"
                    + (!StringUtil.isBlank(mgInfo.getContactmobile()) ? mgInfo.getContactmobile() : mgInfo.getContacttele()));

            mgHomePresenter = new MGHomePresenter(this);

            // One dialog covers two requests, so whichever callback comes back first closes it.
            Base.getInstance().showProgressDialog(getActivity());
            AdvRequest request = new AdvRequest();
            request.setMgid(mgInfo.getMgid());
            // Page "home", empty area and qtype 1 match what queryMGDetail sends, so both paths
            // ask for the same adverts.
            request.setPage("home");
            request.setArea("");
            request.setQtype(1);
            mgHomePresenter.queryAdv(request);

            // The answer comes back through showAnnounce, and the presenter keeps the list that
            // the "more" click later reads.
            mgHomePresenter.queryAnnounceList(mgInfo.getMgid());
        }
    }

    private void initListener() {
        ll_layoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查是否具有摄像头权限
                if (PermissionUtil.isMNC()) {
                    // When PermissionUtil.isMNC() is true the camera permission is checked first;
                    // otherwise the scan starts at once.
                    if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                        onScan();
                    } else {
                        // Request code 2 is the one onRequestPermissionsResult checks before it
                        // starts the scan.
                        PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA,
                                2);
                    }
                } else {
                    onScan();
                }
            }
        });

        // 更多点击监听 查看更多商圈通知
        text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null presenter (no mgInfo) or an empty list makes the click do nothing.
                List<AnnounceBean> list_ab = mgHomePresenter != null ? mgHomePresenter.getAnnounceList() : null;
                if (list_ab != null && list_ab.size() > 0) {
                    Intent intent = new Intent(getActivity(), NewAnnounceActivity.class);
                    Bundle bundle = new Bundle();
                    // The list goes through a raw ArrayList cast so it fits
                    // putCharSequenceArrayList, under the key "list_ab".
                    bundle.putCharSequenceArrayList("list_ab", (ArrayList) list_ab);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        edit_mgname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both Enter and the keyboard's Search key start a search, but only on
                // ACTION_DOWN, so one press runs one search rather than one for down and one for
                // up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the new activity starts, so it does not stay
                    // up over it.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    Intent in = new Intent(getActivity(), SearchGoodsResultActivity.class);
                    SearchGoodsParamBean bean = new SearchGoodsParamBean();
                    // Seller, category and brand ids are sent as empty strings; only the typed
                    // word and the trade area are filled in.
                    bean.setSellereIds("");
                    bean.setSearchWord(edit_mgname.getText().toString());
                    bean.setMgId(mgInfo.getMgid());
                    bean.setMgName(mgInfo.getAliasname());
                    bean.setCateIds("");
                    bean.setBrandIds("");
                    Bundle bundle = new Bundle();
                    // "kek_searchgoods" is the same key onActivityResult uses, so both search
                    // paths hand SearchGoodsResultActivity the same kind of extra.
                    bundle.putSerializable("kek_searchgoods", bean);
                    in.putExtras(bundle);
                    startActivity(in);
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });

        linlayout_advone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check guards get(0) when fewer adverts came back than there are tiles;
                // tile n reads index n-1, as in the three listeners below.
                if (list_adv.size() >= 1) {
                    AdvDetailsBean advDetailsBean = list_adv.get(0);
                    goToPage(advDetailsBean);
                }
            }
        });
        linlayout_advtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_adv.size() >= 2) {
                    AdvDetailsBean advDetailsBean = list_adv.get(1);
                    goToPage(advDetailsBean);
                }
            }
        });
        linlayout_advthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_adv.size() >= 3) {
                    AdvDetailsBean advDetailsBean = list_adv.get(2);
                    goToPage(advDetailsBean);
                }
            }
        });
        linlayout_advfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_adv.size() >= 4) {
                    AdvDetailsBean advDetailsBean = list_adv.get(3);
                    goToPage(advDetailsBean);
                }
            }
        });
    }

    // 更新点击量
    private void updatehits(int mgid) {
        // A fresh MGMallPresenter is made for each call, and the result is not read back here;
        // only queryMGDetail calls this.
        MGMallPresenter mgMallPresenter = new MGMallPresenter();
        mgMallPresenter.updatehits(mgid);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 消费根布局的所有触摸事件
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks every touch that reaches the root as handled, so taps on empty
        // areas stop here instead of passing to views behind this fragment.
        return true;
    }

    @Override
    public void showMessage(String message) {
        // This serves as the error path, so the dialog is closed before the toast.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void queryMGDetail(MGDetailResponse response) {
        // Replaces mgInfo with the operattr from the response and then repeats initData's advert
        // and announcement queries for it, followed by a hit-count update.
        Base.getInstance().closeProgressDialog();
        if (response != null) {
            if (response.getResult() != null) {
                // Nothing is re-queried unless the response, its result and its operattr are all
                // non-null.
                mgInfo = response.getResult().getOperattr();
                if (mgInfo != null) {

                    Base.getInstance().showProgressDialog(getActivity());
                    AdvRequest request = new AdvRequest();
                    request.setMgid(mgInfo.getMgid());
                    request.setPage("home");
                    request.setArea("");
                    request.setQtype(1);
                    mgHomePresenter.queryAdv(request);

                    mgHomePresenter.queryAnnounceList(mgInfo.getMgid());

                    // 每次进入商圈 更新商圈点击量
                    updatehits(mgInfo.getMgid());
                }
            }
        }
    }

    @Override
    public void showAnnounce(List<String> list_announce) {
        // Closes the dialog even if showAdv has already closed it, since the two requests finish
        // in either order.
        Base.getInstance().closeProgressDialog();
        // 设置公告单行循环滚动
        if (list_announce != null && list_announce.size() > 0) {
            // NoticeMF turns each announcement string into a TextView for the marquee.
            MarqueeFactory<TextView, String> marqueeFactory = new NoticeMF(getActivity());
            marqueeview_announce.setMarqueeFactory(marqueeFactory);
            // 开始滚动
            marqueeview_announce.startFlipping();
            // 点击监听
            marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                @Override
                public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                    // A tap shows the full announcement text, which may be cut off in the one-line
                    // marquee.
                    ToastShow.showToast(getActivity(), holder.data, Toast.LENGTH_SHORT);
                }
            });
            marqueeFactory.setData(list_announce);
        } else {
            // An empty or null list hides the whole announcement row, including the "more" link.
            rellayout_announce.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdv(List<String> list_advBanner, List<AdvDetailsBean> list_slide, List<AdvDetailsBean> list_adv) {
        Base.getInstance().closeProgressDialog();
        // The parameter list_slide shadows the field, and the click listener below captures the
        // parameter; banner pages come from list_advBanner, so both lists must share order and
        // length, for example position 2 opening list_slide.get(2).
        this.list_slide = list_slide;
        this.list_advurl = list_advBanner;
        // 点击屏幕 前往详情
        if (list_advurl != null && list_advurl.size() > 0) {
            // Pages turn by themselves every 3000 ms, and the two drawables are the indicator dots
            // for the other pages and for the current one.
            mghome_convenientBanner.setPages(new CBViewHolderCreator<ImageHolderView<String>>() {
                @Override
                public ImageHolderView<String> createHolder() {
                    return new ImageHolderView<>();
                }
            }, list_advurl)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.drawable.dot_blur, R.drawable.dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mghome_convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (list_slide != null && list_slide.size() > 0) {
                        AdvDetailsBean advDetailsBean = list_slide.get(position);
                        if (advDetailsBean != null) {
                            goToPage(advDetailsBean);
                        }
                    }
                }
            });
        }

        // Stored before calling showAdv(), which reads the field rather than a parameter; an empty
        // banner list leaves the banner untouched.
        this.list_adv = list_adv;
        showAdv();
    }

    /**
     * Chooses the destination from advtype: 1 opens a store by eid, 2 a promotion, 3 a goods item.
     * -1 and any other value do nothing.
     */
    private void goToPage(AdvDetailsBean advDetailsBean) {
        if (advDetailsBean != null && advDetailsBean.getAdvtype() != -1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            int eid = advDetailsBean.getEid();
            switch (advDetailsBean.getAdvtype()) {
                // Unlike types 2 and 3, a store needs only eid and never reads refid.
                case 1:
                    // 店铺
                    SupplierInfoBean supplierInfoBean = new SupplierInfoBean();
                    supplierInfoBean.setMgid(mgInfo.getMgid());
                    supplierInfoBean.setMgName(mgInfo.getAliasname());
                    supplierInfoBean.setEid(eid);
                    bundle.putSerializable("key_supplierinfo", supplierInfoBean);
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), SupplierActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    // 营销详情
                    if (!StringUtil.isBlank(advDetailsBean.getRefid())) {
                        // refid must split on "&" into exactly three parts, and the first part is
                        // the id; "57&x&y" gives promId 57. String.split drops trailing empty
                        // parts, so "57&x&" yields two parts and is skipped.
                        String[] strArr = advDetailsBean.getRefid().split("&");

                        if (strArr != null && strArr.length == 3) {
                            bundle.putInt("mgId", mgInfo.getMgid());
                            bundle.putInt("sellereId", eid);
                            // 该营销对应的id
                            bundle.putLong("promId", new Long(strArr[0].toString().trim()));
                            bundle.putString("mgName", mgInfo.getAliasname());
                            intent.setClass(getActivity(), MgPromsDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    break;
                case 3:
                    // 商品详情
                    if (!StringUtil.isBlank(advDetailsBean.getRefid())) {
                        String[] strArr = advDetailsBean.getRefid().split("&");

                        // 该商品对应的id
                        if (strArr != null && strArr.length == 3) {
                            // The goods screen takes "mgid" and "goodsid", while the promotion
                            // screen takes "mgId" and "promId"; each key has to match what its
                            // target reads.
                            bundle.putInt("mgid", mgInfo.getMgid());
                            bundle.putInt("sellereId", eid);
                            bundle.putLong("goodsid", new Long(strArr[0].toString().trim()));

                            intent.setClass(getActivity(), TradeAreaGoodsDetilsActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showSupplierDetils(SupplierDetilsResponse response) {
        Base.getInstance().closeProgressDialog();
        // Opens SupplierActivity only on success. mgid and aliasname are copied from mgInfo onto
        // the result under key_supplierinfo, the same key goToPage uses for stores.
        if (response != null && response.isSuccess()) {
            SupplierInfoBean supplierInfoBean = response.getResult();
            if (supplierInfoBean != null) {
                supplierInfoBean.setMgid(mgInfo.getMgid());
                supplierInfoBean.setMgName(mgInfo.getAliasname());
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_supplierinfo", supplierInfoBean);
            intent.putExtras(bundle);
            intent.setClass(getActivity(), SupplierActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showNoData(String msg) {
        // Closes the dialog like the other callbacks and then shows the server's message as a
        // toast.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // An empty grantResults, which the platform returns when the request is interrupted,
            // counts as a denial and falls through to showPermissionSetDialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理扫描结果*/
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String barcodeId = bundle.getString("result");
                // Codes shorter than three characters are dropped silently; "12" does nothing
                // while "123" starts a search.
                if (barcodeId != null && barcodeId.length() >= 3) {
                    // 直接进入搜索
                    SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                    // The search uses the same trade-area id, name and "kek_searchgoods" key as
                    // the search box, with the scanned code as the search word.
                    searchGoodsParamBean.setMgId(mgInfo.getMgid());
                    searchGoodsParamBean.setMgName(mgInfo.getAliasname());
                    searchGoodsParamBean.setSearchWord(barcodeId);
                    Intent intent = new Intent(getActivity(), SearchGoodsResultActivity.class);
                    Bundle searchBundle = new Bundle();
                    searchBundle.putSerializable("kek_searchgoods", searchGoodsParamBean);
                    intent.putExtras(searchBundle);
                    startActivity(intent);
                }
            } else {
                // The toast shows only when the result carries no extras; a short or missing
                // "result" string shows nothing.
                Toast.makeText(getActivity(), "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 扫描二维码
     */
    private void onScan() {
        // An implicit intent with the scanner action string; setPackage below keeps it inside this
        // app, and request code 1 links it to onActivityResult.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        /* 限定由本应用内的扫描界面处理 */
        intentScan.setPackage(getActivity().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1);
    }

    private void showAdv() {
        // All four tiles are hidden first and then the first n are shown, so a shorter list after
        // a longer one leaves no stale tiles; a size of 2 shows tiles one and two.
        if (list_adv != null && list_adv.size() > 0) {
            linlayout_advmain.setVisibility(View.VISIBLE);
            linlayout_advone.setVisibility(View.GONE);
            linlayout_advtwo.setVisibility(View.GONE);
            linlayout_advthree.setVisibility(View.GONE);
            linlayout_advfour.setVisibility(View.GONE);
            if (list_adv.size() == 1) {
                linlayout_advone.setVisibility(View.VISIBLE);
            } else if (list_adv.size() == 2) {
                linlayout_advone.setVisibility(View.VISIBLE);
                linlayout_advtwo.setVisibility(View.VISIBLE);
            } else if (list_adv.size() == 3) {
                linlayout_advone.setVisibility(View.VISIBLE);
                linlayout_advtwo.setVisibility(View.VISIBLE);
                linlayout_advthree.setVisibility(View.VISIBLE);
            } else if (list_adv.size() == 4) {
                linlayout_advone.setVisibility(View.VISIBLE);
                linlayout_advtwo.setVisibility(View.VISIBLE);
                linlayout_advthree.setVisibility(View.VISIBLE);
                linlayout_advfour.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < list_adv.size(); i++) {
                AdvDetailsBean advDetailsBean = list_adv.get(i);
                if (advDetailsBean != null) {
                    // Each picture path goes through FileServiceUtil.getImgUrl with IMAGE_RAW
                    // before DisplayImageUtils loads it, and rounded_image is passed along too; a
                    // null bean leaves its tile's text and image as they were.
                    String picUrl = FileServiceUtil.getImgUrl(advDetailsBean.getPicurl(), FileServiceUtil.IMAGE_RAW, 0);
                    if (i == 0) {
                        text_advnotesone.setText(advDetailsBean.getNotes());
                        DisplayImageUtils.display(picUrl, image_advone, R.drawable.rounded_image);
                    } else if (i == 1) {
                        text_advnotestwo.setText(advDetailsBean.getNotes());
                        DisplayImageUtils.display(picUrl, image_advtwo, R.drawable.rounded_image);
                    } else if (i == 2) {
                        text_advnotesthree.setText(advDetailsBean.getNotes());
                        DisplayImageUtils.display(picUrl, image_advthree, R.drawable.rounded_image);
                    } else if (i == 3) {
                        text_advnotesfour.setText(advDetailsBean.getNotes());
                        DisplayImageUtils.display(picUrl, image_advfour, R.drawable.rounded_image);
                    }
                }
            }
        } else {
            // A null or empty list hides the whole advert block.
            linlayout_advmain.setVisibility(View.GONE);
        }
    }
}
