/*
 * Builds a full-width filter dialog where the user picks a vendor, a brand and a promotion time,
 * then hands those picks to a BackResultLister when the confirm header text is tapped. The
 * constructor finds and styles the views; when the DialogParam type is 1 it calls initType1 to
 * show the three-row menu, prefilled from the caller's map, and it then calls initTitle to wire
 * cancel, confirm and clear. On the first tap, the vendor and brand rows fill the venders and
 * brands lists from a server call, then open a LetterSortDialog. Choices update info0, info1,
 * prom_time and the shared map, which confirm reads and clear nulls.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.LoadBrandBean;
import com.torvodor.yoop.zdb.business.analysis.request.QuickOrderStoreGoodsBean;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.result.AllVendersResult;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult.BrandInfo;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderCovendersResult;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderCovendersResult.QuickOrderCovendersInfo;
import com.torvodor.yoop.zdb.dialog.DateDialog.OnItemOKDate;
import com.torvodor.yoop.zdb.dialog.LetterSortDialog.OnItemSelectenerLister;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GoodService;
import com.torvodor.yoop.zdb.rpc.service.SupplierService;
import com.torvodor.yoop.zdb.ui.GeneralButton;
import com.torvodor.yoop.zdb.ui.TextEditBar;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.business.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the current picks in info0, info1 and prom_time. The header confirm text reads them at tap
 * time, so whatever the row listeners last wrote is what the caller receives.
 */
public class WscFilterDialog extends Dialog {

    public static final String TAG = "FilterDialog";

    /**
     * Read only inside the confirm click listener, so it may be replaced through the setter at any
     * time before that tap.
     */
    BackResultLister backResultLister;

    Context _context;

    RelativeLayout rlyt_all;

    public GeneralButton dlg_filter_gb5_0;

    public GeneralButton dlg_filter_gb5_1;

    public GeneralButton dlg_filter_gb5_2;

    public ImageView img_skyline_up_date;

    public ImageView img_skyline_between_date_state;

    public ImageView img_skyline_under_state;

    ListView filter_listview;

    public LinearLayout lyt_menu;

    public LinearLayout lyt_ev;

    public TextEditBar te0;

    public TextEditBar te1;

    public Button btn_clear;

    /**
     * Passed to DialogAdapter as the row that shows its right image; the int default of 0 marks
     * the first row unless a caller sets another index before setTitleListView.
     */
    public int sel;

    public ArrayList<Integer> arrysel = new ArrayList<Integer>();

    public TempletProgressDialog _progressDialog = null;

    private int _type = 0;

    /**
     * Vendor picker built on the first successful vendor load and reused by later vendor taps
     * while venders is non-empty.
     */
    private LetterSortDialog sortDialog = null;

    /**
     * After a successful vendor request this holds one added entry using Constant.ALL_VENDER_ID,
     * followed by the server rows; getSelectVender searches it by name.
     */
    public List<QuickOrderCovendersInfo> venders = new ArrayList<QuickOrderCovendersInfo>();

    /**
     * After a successful brand request this holds an added entry with brandId -1, followed by the
     * server rows; getSelectBrand searches it by name.
     */
    public List<BrandInfo> brands = new ArrayList<LoadBrandResult.BrandInfo>();

    /**
     * Set to 1 in the constructor when LoginUtil.CheckLogin returns true at that moment, otherwise
     * it stays 0; it is not rechecked later.
     */
    public int login = 0;

    /**
     * Same object the caller passed in, so the puts made on selection under venderName, brandName
     * and promTime are visible to the caller.
     */
    private HashMap<String, Object> _map;

    private DialogParam _dlgparam;

    /**
     * Current picks returned on confirm; they start as the constructor arguments and become null
     * when clear is tapped.
     */
    private String prom_time;

    private QuickOrderCovendersInfo info0;

    private BrandInfo info1;

    private List<AllVendersResult.AllvendersInfo> _list_info;

    /**
     * setContentView must run before any findViewById, and btn_clear must be found before
     * initTitle attaches its listener. The constructor then applies full-width window attributes,
     * styles te0 and te1 the same way, records login state, runs initType1 only when dlgparam.type
     * is 1 and finally sets up the header.
     */
    @SuppressWarnings("unchecked")
    public WscFilterDialog(final Context context, int style, DialogParam dlgparam,
                           OnItemClickListener midItemClickListenter, BackResultLister backResultLister,
                           HashMap<String, Object> map, String prom_time, QuickOrderCovendersInfo info0, BrandInfo info1) {
        super(context, style);
        setContentView(R.layout.wsc_dlg_filter);
        _map = map;
        _dlgparam = dlgparam;
        this.prom_time = prom_time;
        this.info0 = info0;
        this.info1 = info1;
        // Width fills the screen while height wraps the content, with alpha 1.0 so the dialog is
        // fully opaque.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LayoutParams.FILL_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.FILL;
        params.alpha = 1.0f;
        window.setAttributes(params);
        _context = context;
        // 全部布局
        rlyt_all = (RelativeLayout) findViewById(R.id.wsc_dlg_filter_all_rlyt);
        // 供应商
        dlg_filter_gb5_0 = (GeneralButton) findViewById(R.id.dlg_filter_gb5_0);
        // 品牌
        dlg_filter_gb5_1 = (GeneralButton) findViewById(R.id.dlg_filter_gb5_1);
        // 促销时间
        dlg_filter_gb5_2 = (GeneralButton) findViewById(R.id.dlg_filter_gb5_2);
        // 分隔线
        img_skyline_up_date = (ImageView) findViewById(R.id.skyline_up_date);
        img_skyline_between_date_state = (ImageView) findViewById(R.id.skyline_between_date_state);
        img_skyline_under_state = (ImageView) findViewById(R.id.skyline_under_state);
        // ListView
        filter_listview = (ListView) findViewById(R.id.dlg_filter_listview);
        lyt_menu = (LinearLayout) findViewById(R.id.dlg_filter_lyt_menu);
        lyt_ev = (LinearLayout) findViewById(R.id.dlg_filter_lyt_ev);
        te0 = (TextEditBar) findViewById(R.id.dlg_filter_te_0);
        te0.setBgNull(true);
        te0.setTitleTextSzie(17);
        te0.SetTitleTextColor(0xFF595959);
        te0.SetValueTextColor(0xFF595959);
        te0.setValueTextSzie(17);
        te0.setHintTextColor(0xFFAAAAAA);
        te1 = (TextEditBar) findViewById(R.id.dlg_filter_te_1);
        te1.setBgNull(true);
        te1.setTitleTextSzie(17);
        te1.SetTitleTextColor(0xFF595959);
        te1.SetValueTextColor(0xFF595959);
        te1.setValueTextSzie(17);
        te1.setHintTextColor(0xFFAAAAAA);
        btn_clear = (Button) findViewById(R.id.dlg_filter_btn_clear);
        btn_clear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        if (LoginUtil.CheckLogin())
            login = 1;
        // 不同的处理
        if (dlgparam.type == 1) {
            _type = 1;
            this.initType1(dlgparam);
        }
        this.backResultLister = backResultLister;
        initTitle();
    }

    public List<QuickOrderCovendersInfo> getVenders() {
        return venders;
    }

    /**
     * Passing a non-empty list here makes a vendor tap build the picker from it instead of calling
     * the server.
     */
    public void setVenders(List<QuickOrderCovendersInfo> venders) {
        this.venders = venders;
    }

    public List<BrandInfo> getBrands() {
        return brands;
    }

    /**
     * Passing a non-empty list here makes a brand tap open the picker from it instead of calling
     * the server.
     */
    public void setBrands(List<BrandInfo> brands) {
        this.brands = brands;
    }

    private TextView header_txt_finish;

    private TextView header_txt_return;

    private ImageView header_img_return;

    private ImageView header_img_home;

    private TextView header_tv_title;

    private EditText et_item_ret;
    public LinearLayout lyt_head;

    /**
     * Finds the header views, hides the home image, and uses text labels for cancel and confirm in
     * place of the return image. Cancel only dismisses; confirm calls backResultLister and then
     * dismisses; clear resets the three row labels and the picked values.
     */
    public void initTitle() {
        RelativeLayout rl_header_top = (RelativeLayout) findViewById(R.id.header_rly_top);
        rl_header_top.setBackgroundResource(R.drawable.body_bg_1);
        header_img_home = (ImageView) findViewById(R.id.header_img_home);
        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        header_img_return = (ImageView) findViewById(R.id.header_img_return);
        header_txt_finish = (TextView) findViewById(R.id.header_txt_finish);
        header_txt_return = (TextView) findViewById(R.id.header_tv_return);
        header_img_home.setVisibility(View.GONE);
        header_tv_title.setText(R.string.filter_dialog_title);
        header_tv_title.setTextColor(_context.getResources().getColor(R.color.color_686868));
        header_txt_return.setText("取消");
        header_txt_return.setVisibility(View.VISIBLE);
        header_img_return.setVisibility(View.GONE);
        // 确定按钮
        header_txt_finish.setText("确定");
        header_txt_finish.setVisibility(View.VISIBLE);
        header_txt_finish.setTextColor(_context.getResources().getColor(R.color.color_686868));

        if (header_txt_return != null) {
            header_txt_return.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    WscFilterDialog.this.dismiss();
                }
            });
        }

        if (header_txt_finish != null)
            header_txt_finish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Any of the three arguments may be null, either because nothing was picked or
                    // because clear was tapped.
                    backResultLister.backResult(WscFilterDialog.this.info0, WscFilterDialog.this.info1,
                            WscFilterDialog.this.prom_time);
                    WscFilterDialog.this.dismiss();
                }
            });

        // Clear changes only the three right-hand labels and the info0, info1 and prom_time
        // fields; entries already written to _map stay as they are.
        btn_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                TextView name_0 = dlg_filter_gb5_0.getTxt_right();
                TextView name_1 = dlg_filter_gb5_1.getTxt_right();
                TextView name_2 = dlg_filter_gb5_2.getTxt_right();
                if (name_0 != null)
                    name_0.setText("全部");
                if (name_1 != null)
                    name_1.setText("全部");
                if (name_2 != null)
                    name_2.setText("全部");

                if (prom_time != null) {
                    prom_time = null;
                }

                if (info0 != null) {
                    info0 = null;
                }

                if (info1 != null) {
                    info1 = null;
                }

            }
        });
    }

    public BackResultLister getBackResultLister() {
        return backResultLister;
    }

    public void setBackResultLister(BackResultLister backResultLister) {
        this.backResultLister = backResultLister;
    }

    OrderResultLister orderResultLister;

    public OrderResultLister getOrderResultLister() {
        return orderResultLister;
    }

    public void setOrderResultLister(OrderResultLister OrderResultLister) {
        orderResultLister = OrderResultLister;
    }

    public interface OrderResultLister {

        public abstract void backResult(String time1, String time2, String brandName, String venderName);
    }

    /**
     * Receives the picks on confirm; info0 and info1 are the list entries found by name, or the
     * constructor's values if no row was picked.
     */
    public interface BackResultLister {

        public abstract void backResult(QuickOrderCovendersInfo info0, BrandInfo info1, String prom_time);
    }

    /**
     * Shows lyt_menu and hides the list and lyt_ev, then labels and styles the three rows the same
     * way and shows the divider images. It prefills the right-hand text from _map and attaches the
     * vendor, brand and date listeners.
     */
    public void initType1(DialogParam dlgparam) {
        filter_listview.setVisibility(View.GONE);
        lyt_menu.setVisibility(View.VISIBLE);
        lyt_ev.setVisibility(View.GONE);
        dlg_filter_gb5_0.setVisibility(View.VISIBLE);
        dlg_filter_gb5_0.getTxt_left().setText("供应商");
        dlg_filter_gb5_1.getTxt_left().setText("品牌");
        dlg_filter_gb5_2.getTxt_left().setText("促销时间");

        dlg_filter_gb5_0.setTxt_leftColor(0xFF595959);
        dlg_filter_gb5_0.setTxt_leftSzie(17);
        dlg_filter_gb5_0.setTxt_rightColor(0xFF595959);
        dlg_filter_gb5_0.setTxt_rightSzie(17);
        dlg_filter_gb5_0.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_0.settxt_leftLenth();

        dlg_filter_gb5_1.setTxt_leftColor(0xFF595959);
        dlg_filter_gb5_1.setTxt_leftSzie(17);
        dlg_filter_gb5_1.setTxt_rightColor(0xFF595959);
        dlg_filter_gb5_1.setTxt_rightSzie(17);
        dlg_filter_gb5_1.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_1.settxt_leftLenth();

        dlg_filter_gb5_2.setTxt_leftColor(0xFF595959);
        dlg_filter_gb5_2.setTxt_leftSzie(17);
        dlg_filter_gb5_2.setTxt_rightColor(0xFF595959);
        dlg_filter_gb5_2.setTxt_rightSzie(17);
        dlg_filter_gb5_2.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_2.settxt_leftLenth();

        dlg_filter_gb5_0.setGeneralButtonHight(86 / 2, 3);
        dlg_filter_gb5_1.setGeneralButtonHight(86 / 2, 3);
        dlg_filter_gb5_1.setBackgroundColor(Color.WHITE);

        dlg_filter_gb5_2.setGeneralButtonHight(86 / 2, 3);
        dlg_filter_gb5_2.setBackgroundColor(Color.WHITE);

        img_skyline_up_date.setVisibility(View.VISIBLE);
        img_skyline_under_state.setVisibility(View.VISIBLE);
        img_skyline_between_date_state.setVisibility(View.VISIBLE);

        // Prefill only runs for a non-empty map, and then all three keys must be present because
        // each value is read with toString. A value that is blank after trimming shows 全部; for
        // example " abc " shows "abc".
        if (_map != null && _map.size() > 0) {
            if ((_map.get("venderName").toString().trim()).length() > 0)
                dlg_filter_gb5_0.txt_right.setText(_map.get("venderName").toString().trim());
            else {
                dlg_filter_gb5_0.txt_right.setText("全部");
            }

            if ((_map.get("brandName").toString().trim()).length() > 0)
                dlg_filter_gb5_1.txt_right.setText(_map.get("brandName").toString().trim());
            else {
                dlg_filter_gb5_1.txt_right.setText("全部");
            }

            if ((_map.get("promTime").toString().trim()) != null
                    && (_map.get("promTime").toString().trim()).length() > 0)
                dlg_filter_gb5_2.txt_right.setText(_map.get("promTime").toString().trim());
            else {
                dlg_filter_gb5_2.txt_right.setText("全部");
            }
        }

        // 不同的处理
        dlg_filter_gb5_0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-empty vendor list skips the request. Note that the picker built in this
                // branch has a listener that only sets the row label, leaving info0 and _map
                // unchanged.
                if (getVenders() != null && getVenders().size() != 0) {
                    if (sortDialog != null)
                        sortDialog.show();
                    else {
                        ArrayList<String> data = new ArrayList<String>();
                        for (int i = 0; i < getVenders().size(); i++) {
                            data.add(getVenders().get(i).venderName);
                        }
                        sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "供应商", 1);
                        sortDialog.setOnItemSelLister(new OnItemSelectenerLister() {

                            @Override
                            public void OnItemClick(String sel) {
                                dlg_filter_gb5_0.getTxt_right().setText(sel);
                            }
                        });
                        sortDialog.show();
                    }
                } else {
                    // 查询供应商列表信息
                    QuickOrderStoreGoodsBean request = new QuickOrderStoreGoodsBean();
                    request.eid = Session.getInstance().getUser().getEid();
                    request.userId = Session.getInstance().getUser().getUserId();
                    queryCoVenders = Engine.getRetrofitInstance().create(SupplierService.class)
                            .queryCoVenders(request.getUrl(), new Gson().toJson(request));
                    Engine.request(getContext(), queryCoVenders, new HttpInterface() {

                        @Override
                        public <T> void onSeccess(Response<T> response) {
                            QuickOrderCovendersResult result = (QuickOrderCovendersResult) response.body();
                            if (result.isSuccess()) { // 查询供应商列表成功
                                // 添加全部到供应商列表
                                QuickOrderCovendersInfo info0 = new QuickOrderCovendersInfo();
                                info0.venderId = Constant.ALL_VENDER_ID;
                                info0.venderName = _context.getResources().getString(
                                        R.string.s_vender);
                                // This branch runs only when the list is empty, so after success
                                // it holds 1 + n entries. For example, 3 server vendors give 4
                                // names, with the added entry first, and later taps take the
                                // cached path.
                                getVenders().add(info0);
                                for (int i = 0; i < result.venders.size(); i++) {
                                    getVenders().add(result.venders.get(i));
                                }
                                // 收集供应商名称
                                ArrayList<String> data = new ArrayList<String>();
                                for (int i = 0; i < getVenders().size(); i++) {
                                    data.add(getVenders().get(i).venderName);
                                }
                                sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "供应商", 1);
                                // 设置不显示类型选项按钮，并指定pinyin类型
                                sortDialog.hideTypeChooseItem();
                                sortDialog.clickPinYinBtn();
                                sortDialog.setOnItemSelLister(new OnItemSelectenerLister() {

                                    @Override
                                    public void OnItemClick(String sel) {
                                        dlg_filter_gb5_0.getTxt_right().setText(sel);
                                        _map.put("venderName", sel);
                                        // Looked up by display name, so if two vendors share a
                                        // name the first one in the list is chosen.
                                        WscFilterDialog.this.info0 = getSelectVender(sel);
                                    }
                                });
                                sortDialog.show();
                            } else {
                                // A result that is not successful leaves venders empty, so the
                                // next tap sends the request again.
                                Toast toast = Toast.makeText(_context, "请求供应商失败!", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    });
                }
            }
        });
        // The brand row delegates to requestBrands, which blocks further taps until the picker
        // closes or the request fails.
        dlg_filter_gb5_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                requestBrands();
            }
        });

        dlg_filter_gb5_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A new DateDialog is created on each tap; the date string it returns becomes the
                // label, the promTime map entry and prom_time together.
                DateDialog dd = new DateDialog(_context, R.style.DialogFilter);
                dd.setOnItemOKDateLister(new OnItemOKDate() {

                    @Override
                    public void onItemOKDate(String strdate) {
                        dlg_filter_gb5_2.getTxt_right().setText(strdate);
                        _map.put("promTime", strdate);
                        prom_time = strdate;
                    }
                });
                dd.show();
            }
        });
    }

    /**
     * Linear scan that returns the first entry whose venderName equals the argument, or null when
     * none match. Each stored name has equals called on it, so entries are expected to have
     * non-null names.
     */
    private QuickOrderCovendersInfo getSelectVender(String venderName) {
        QuickOrderCovendersInfo info = null;
        List<QuickOrderCovendersInfo> rows = this.getVenders();
        for (int i = 0; i < rows.size(); i++) {
            info = rows.get(i);
            String name = info.venderName;
            if (name.equals(venderName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Same first-match scan over brands; picking 全部 after a server load returns the added entry
     * with brandId -1.
     */
    private BrandInfo getSelectBrand(String brandName) {
        BrandInfo info = null;
        List<BrandInfo> rows = this.getBrands();
        for (int i = 0; i < rows.size(); i++) {
            info = rows.get(i);
            String name = info.brandName;
            if (name.equals(brandName)) {
                return info;
            }
        }
        return null;
    }

    OnItemChoose3 onItemChooseLister;

    public interface OnItemChoose3 {

        public abstract void onItemChoose(DialogParam dlgParam, int pos);
    }

    public OnItemChoose3 getOnItemChooseLister() {
        return onItemChooseLister;
    }

    public void setOnItemChooseLister(OnItemChoose3 onItemChooseLister) {
        this.onItemChooseLister = onItemChooseLister;
    }

    /**
     * Dismisses first, then writes the text of dlgParam.alist_content at position into the brand
     * row's right label.
     */
    private void onItemChoose(DialogParam dlgParam, int position) {
        this.dismiss();

        dlg_filter_gb5_1.txt_right.setText(dlgParam.alist_content.get(position).toString());

    }

    /**
     * Switches the dialog to list mode by showing filter_listview and hiding the menu. The
     * constructor does not call it, so a caller must, together with setTitleListView.
     */
    public void initType3() {
        filter_listview.setVisibility(View.VISIBLE);
        lyt_menu.setVisibility(View.GONE);

    }

    /**
     * 设置多项筛选的列表
     *
     * @param _datas
     * @param typeNum
     * @param midItemClickListenter
     */
    public void setTitleListView(ArrayList<String> _datas, int typeNum,
                                 OnItemClickListener midItemClickListenter) {
        // Null data only logs and leaves any previous adapter in place; otherwise row clicks go
        // straight to the caller's listener.
        if (_datas == null) {
            LogUtils.dBug("FilterDialog", "datas:" + (_datas == null));
        } else {
            DialogAdapter dlgadapter = new DialogAdapter(_datas, sel);
            filter_listview.setAdapter(dlgadapter);
            filter_listview.setOnItemClickListener(midItemClickListenter);
        }
    }

    /**
     * View-holder adapter that shows one string per row and marks a single selected row. getItem
     * returns the position rather than the string.
     */
    class DialogAdapter extends BaseAdapter {

        ArrayList<String> _datas;

        int _selPos;

        class Hold {

            GeneralButton gb;
        }

        public DialogAdapter(ArrayList<String> datas, int selPos) {
            super();
            this._datas = datas;
            this._selPos = selPos;
        }

        @Override
        public int getCount() {
            return _datas.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Hold hold = null;
            // Each row view is inflated once, and its Hold is kept in the tag so that recycled
            // views skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(WscFilterDialog.this._context).inflate(
                        R.layout.dlg_filter_listview_item, null);
                hold = new Hold();
                hold.gb = (GeneralButton) convertView.findViewById(R.id.dlg_filter_lv_item_lyt);
                convertView.setTag(hold);
            } else {
                hold = (Hold) convertView.getTag();
            }
            // Visibility is set in both branches because recycled views keep their old state. For
            // example, with _selPos 2 only the third row shows the image.
            if (_selPos == position) {
                hold.gb.getImg_right().setVisibility(View.VISIBLE);
            } else {
                hold.gb.getImg_right().setVisibility(View.GONE);
            }
            hold.gb.getTxt_left().setText(_datas.get(position));
            return convertView;
        }
    }

    /**
     * Holds the most recent brand request call made by requestBrands.
     */
    Call<LoadBrandResult> queryBrandCall;

    /**
     * Holds the most recent vendor request call made by the vendor row listener.
     */
    Call<QuickOrderCovendersResult> queryCoVenders;

    /**
     * 请求品牌数据
     */
    private void requestBrands() {
        // Disabling the row first stops repeated taps from starting several requests or pickers.
        // It is re-enabled when the picker is dismissed or the load fails.
        dlg_filter_gb5_1.setClickable(false);

        // An empty brand list triggers a server load. Otherwise a new picker is built from the
        // cached names on every tap, instead of reusing one as the vendor row does.
        if (getBrands() == null || getBrands().size() <= 0) {
            LoadBrandBean request = new LoadBrandBean();
            request.brandName = "";
            queryBrandCall = Engine.getRetrofitInstance().create(GoodService.class)
                    .queryBrand(request.getUrl(), new Gson().toJson(request));
            Engine.request(getContext(), queryBrandCall, new HttpInterface() {

                @Override
                public <T> void onSeccess(Response<T> response) {
                    LoadBrandResult result = (LoadBrandResult) response.body();
                    showLetterSortDialog(result);
                }
            });
        } else {
            // 已有品牌列表时直接显示，不再请求服务端
            ArrayList<String> brands = new ArrayList<String>();
            for (int i = 0; i < getBrands().size(); i++) {
                brands.add(getBrands().get(i).brandName);
            }
            LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter,
                    brands, "品牌", 2);
            sortDialog.hideTypeChooseItem();
            sortDialog.clickPinYinBtn();
            sortDialog.setOnItemSelLister(new OnItemSelectenerLister() {

                @Override
                public void OnItemClick(String sel) {
                    // An empty or null selection changes nothing, so the earlier label and info1
                    // stay.
                    if (sel != null && !sel.equals("")) {
                        dlg_filter_gb5_1.getTxt_right().setText(sel);
                        _map.put("brandName", sel);
                        info1 = getSelectBrand(sel);
                    }
                }
            });
            sortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dlg_filter_gb5_1.setClickable(true);
                }
            });
            sortDialog.show();
        }
    }

    /**
     * On success, adds a 全部 entry with brandId -1 and then every server row to both brands and the
     * name list, so 5 server rows give 6 names. Because brands is now non-empty, later taps skip
     * the request.
     */
    private void showLetterSortDialog(LoadBrandResult result) {
        if (result.isSuccess()) {
            ArrayList<String> data = new ArrayList<String>();
            // This local info1 shadows the field, which is why the listener below writes
            // WscFilterDialog.this.info1.
            BrandInfo info1 = new BrandInfo();
            info1.brandId = -1;
            info1.brandName = "全部";
            getBrands().add(info1);
            data.add(info1.brandName);
            for (int i = 0; i < result.rows.size(); i++) {
                BrandInfo info = result.rows.get(i);
                getBrands().add(info);
                data.add(info.brandName);
            }
            LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter,
                    data, "品牌", 2);
            sortDialog.hideTypeChooseItem();
            sortDialog.clickPinYinBtn();
            sortDialog.setOnItemSelLister(new OnItemSelectenerLister() {

                @Override
                public void OnItemClick(String sel) {
                    if (sel != null && !sel.equals("")) {
                        dlg_filter_gb5_1.getTxt_right().setText(sel);
                        _map.put("brandName", sel);
                        WscFilterDialog.this.info1 = getSelectBrand(sel);
                    }
                }
            });
            // Re-enabling on dismiss covers both a pick and a cancel of the picker.
            sortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dlg_filter_gb5_1.setClickable(true);
                }
            });
            sortDialog.show();
        } else {
            // 查询失败时恢复品牌按钮可点击
            dlg_filter_gb5_1.setClickable(true);
            Toast toast = Toast.makeText(_context, "查询品牌列表失败!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
