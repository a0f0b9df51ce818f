/*
 * Drives the filter panel of a dialog for either goods or orders, picked by the type in
 * DialogParam. Type 1 shows supplier, brand and category rows; type 2 shows date, order-state and
 * pay-state rows plus goods-name and order-number text fields. filterBussness is the entry point:
 * it fills the rows from a map of previous filter values and wires click listeners that open
 * picker dialogs, each writing its pick back into the row's right-hand text. The finish listener
 * reads those texts, maps supplier and brand names to ids, caches them in fields, reports through
 * the listeners and dismisses the dialog. The clear listener resets the rows to 全部 and drops the
 * cached selections; supplier and brand lists are fetched over Retrofit when empty and appended
 * into the list passed in, so later clicks reuse them.
 */
package com.torvodor.yoop.zdb.dialog.filterdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.LoadBrandBean;
import com.torvodor.yoop.zdb.business.analysis.request.QuickOrderStoreGoodsBean;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.result.AllVendersResult;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult.BrandInfo;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderCovendersResult;
import com.torvodor.yoop.zdb.dialog.CategoryDialog;
import com.torvodor.yoop.zdb.dialog.ChooseDateDialog;
import com.torvodor.yoop.zdb.dialog.ChooseDateDialog.OnItemChooseDate;
import com.torvodor.yoop.zdb.dialog.ChoosePayStateDialog;
import com.torvodor.yoop.zdb.dialog.ChoosePayStateDialog.OnItemChoosePayState;
import com.torvodor.yoop.zdb.dialog.ChooseStateDialog;
import com.torvodor.yoop.zdb.dialog.ChooseStateDialog.OnItemChooseState;
import com.torvodor.yoop.zdb.dialog.LetterSortDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.model.common.CategoryValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GoodService;
import com.torvodor.yoop.zdb.rpc.service.SupplierService;
import com.torvodor.yoop.zdb.ui.GeneralButton;
import com.torvodor.yoop.zdb.ui.TextEditBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no row views of its own: every row is looked up by id under dlg_filter_all_rlyt each time
 * it is needed. The same three GeneralButton rows serve both modes, so labels and listeners are
 * reassigned per mode.
 */
@Deprecated
public class GoodAndOrderFilterDialogBussness {

    /**
     * Root layout that every findViewById in this class searches; all filter rows and buttons must
     * be inside it.
     */
    private RelativeLayout dlg_filter_all_rlyt;
    private Context _context;
    private DialogParam _dlgparam;

    /**
     * Dismissed at the end of each finish click; its order-result listener, when set, receives the
     * five text values.
     */
    private GoodAndOrderFilterDialog dialog;
    /**
     * Receives supplier, brand and category on finish; may be null, in which case the id lookup is
     * skipped entirely.
     */
    private GoodAndOrderFilterDialog.BackResultLister backResultLister;
    /**
     * Shown in both modes; lyt_ev is shown only in order mode because it holds the goods-name and
     * order-number fields.
     */
    private LinearLayout lyt_menu;
    private LinearLayout lyt_ev;
    /**
     * Set by filterBussness and by the category picker, set to null by the clear button, and
     * passed as-is to backResult, so it is null when no category was chosen.
     */
    private CategoryValue chooseCat;
    // 缓存上次设置的筛选条件
    private AllVendersResult.AllvendersInfo venderInfo;
    /**
     * Reuses the supplier info type for brands: venderName holds the brand name and venderId the
     * brand id. Starts null, is created on the first finish click, and is dropped by clear.
     */
    private AllVendersResult.AllvendersInfo brandInfo;

    /**
     * The cached venderInfo and brandInfo fields are left null here; the finish listener creates
     * them on first use.
     */
    public GoodAndOrderFilterDialogBussness(GoodAndOrderFilterDialog dialog, Context _context,
                                            RelativeLayout dlg_filter_all_rlyt,
                                            GoodAndOrderFilterDialog.BackResultLister backResultLister, DialogParam _dlgparam,
                                            AllVendersResult.AllvendersInfo venderInfo, AllVendersResult.AllvendersInfo brandInfo) {
        super();
        this._context = _context;
        this.dlg_filter_all_rlyt = dlg_filter_all_rlyt;
        this.backResultLister = backResultLister;
        this._dlgparam = _dlgparam;
        this.dialog = dialog;
        // Looked up once because both filter modes toggle the visibility of these two layouts.
        lyt_menu = (LinearLayout) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_lyt_menu);
        lyt_ev = (LinearLayout) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_lyt_ev);

    }

    /**
     * Entry point; the previous filter map, supplier list, brand list and chosen category come
     * from the caller.
     */
    public void filterBussness(HashMap<String, Object> _map, List<AllVendersResult.AllvendersInfo> vender,
                               List<LoadBrandResult.BrandInfo> brand, CategoryValue chooseCat) {
        // Stored before dispatching so the finish listener sees the incoming category even if the
        // user never opens the category picker; any type other than 1 or 2 only stores it.
        this.chooseCat = chooseCat;
        switch (_dlgparam.type) {
            case 1:
                doFilterGoodsBussness(_map, vender, brand, chooseCat);
                break;
            case 2:
                doFilterOrderBussness(_map);
                break;
            default:
                break;

        }
    }


    /**
     * @decribe: 商品的筛选
     */
    private void doFilterGoodsBussness(HashMap<String, Object> _map, List<AllVendersResult.AllvendersInfo> vender,
                                       List<LoadBrandResult.BrandInfo> brand, CategoryValue chooseCat) {
        // 完成
        TextView header_txt_finish = (TextView) dlg_filter_all_rlyt.findViewById(R.id.search_header_txt_finish);
        // The supplier and brand lists are handed to the finish listener so it can turn the
        // displayed names back into ids.
        setOnFinishListener(header_txt_finish, vender, brand);
        // 清除
        Button btn_clear = (Button) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_btn_clear);
        setOnClearListener(btn_clear);

        // Goods mode has no text fields, so the edit area is hidden while the menu rows are shown.
        lyt_menu.setVisibility(View.VISIBLE);
        lyt_ev.setVisibility(View.GONE);
        setGoodFilterViews(_map, vender, brand, chooseCat);

    }

    /**
     * Labels the three rows as supplier, brand and category, styles them, wires their pickers, and
     * restores earlier values from the map.
     */
    private void setGoodFilterViews(HashMap<String, Object> _map, List<AllVendersResult.AllvendersInfo> vender,
                                    List<LoadBrandResult.BrandInfo> brand, CategoryValue chooseCat) {

        GeneralButton dlg_filter_gb5_0 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_0);
        setReqVendersListener(dlg_filter_gb5_0, vender);

        GeneralButton dlg_filter_gb5_1 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_1);
        setReqBrandsListener(dlg_filter_gb5_1, brand);

        GeneralButton dlg_filter_gb5_2 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_2);
        setReqCategary(dlg_filter_gb5_2);

        ImageView img_skyline_up_date = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_up_date);
        ImageView img_skyline_between_date_state = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_between_date_state);
        ImageView img_skyline_under_state = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_under_state);

        // Forced visible first because the same row may have been hidden earlier; it is hidden
        // again below when the dialog param turns suppliers off.
        dlg_filter_gb5_0.setVisibility(View.VISIBLE);
        dlg_filter_gb5_0.getTxt_left().setText("供应商");
        dlg_filter_gb5_1.getTxt_left().setText("品牌");
        dlg_filter_gb5_2.getTxt_left().setText("分类");

        // 0xff595959 is an opaque grey in ARGB; both side texts of every row get the same colour
        // and size.
        dlg_filter_gb5_0.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_0.setTxt_leftSzie(17);
        dlg_filter_gb5_0.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_0.setTxt_rightSzie(17);
        dlg_filter_gb5_0.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_0.settxt_leftLenth();
        // When suppliers are turned off the supplier row is removed from the layout with GONE, so
        // it takes no space.
        if (!_dlgparam.showVender) {
            dlg_filter_gb5_0.setVisibility(View.GONE);
            img_skyline_up_date.setVisibility(View.GONE);
        }

        dlg_filter_gb5_1.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_1.setTxt_leftSzie(17);
        dlg_filter_gb5_1.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_1.setTxt_rightSzie(17);
        dlg_filter_gb5_1.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_1.settxt_leftLenth();

        dlg_filter_gb5_2.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_2.setTxt_leftSzie(17);
        dlg_filter_gb5_2.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_2.setTxt_rightSzie(17);
        dlg_filter_gb5_2.settxt_rightLenth(0, 0, 0, 0);
        dlg_filter_gb5_2.settxt_leftLenth();

        dlg_filter_gb5_0.setGeneralButtonHight(43, 3);
        dlg_filter_gb5_1.setGeneralButtonHight(43, 3);
        dlg_filter_gb5_2.setGeneralButtonHight(43, 3);

        img_skyline_up_date.setVisibility(View.VISIBLE);
        img_skyline_under_state.setVisibility(View.VISIBLE);
        img_skyline_between_date_state.setVisibility(View.VISIBLE);

        // A non-empty map must hold the keys venderName, brandName and cateName, since toString is
        // called on each value without a null check. Only non-blank values overwrite a row, so a
        // blank value keeps the row's default text.
        if (_map != null && _map.size() > 0) {
            if (_map.get("venderName").toString().trim().length() > 0) {
                dlg_filter_gb5_0.txt_right.setText(_map.get("venderName").toString().trim());
            }

            if (_map.get("brandName").toString().trim().length() > 0) {
                dlg_filter_gb5_1.txt_right.setText(_map.get("brandName").toString().trim());
            }
            if ((_map.get("cateName").toString().trim() != null) && (_map.get("cateName").toString().trim().length() > 0)) {
                dlg_filter_gb5_2.txt_right.setText(_map.get("cateName").toString().trim());
            }
        }

    }

    /**
     * @Description: 点击选择供应商
     */
    private void setReqVendersListener(final GeneralButton dlg_filter_gb5_0,
                                       final List<AllVendersResult.AllvendersInfo> venders) {
        // Passes 1 as the last argument so the supplier list built after a fetch includes the 已合作
        // section.
        dlg_filter_gb5_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reqVenders(venders, dlg_filter_gb5_0, 1);
            }
        });

    }

    /**
     * @Description: 请求品牌
     */
    private void setReqBrandsListener(final GeneralButton dlg_filter_gb5_1, final List<LoadBrandResult.BrandInfo> brands) {
        // Each click goes through reqBrands, which disables this row until its picker closes or
        // the fetch fails.
        dlg_filter_gb5_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reqBrands(brands, dlg_filter_gb5_1);
            }
        });

    }


    /**
     * @Description: 点击选择分类
     */
    private void setReqCategary(final GeneralButton dlg_filter_gb5_2) {
        // Opens the category picker; the chosen category updates both this row and the chooseCat
        // field.
        dlg_filter_gb5_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCategory(dlg_filter_gb5_2);
            }
        });

    }

    /**
     * @Description: 订单的筛选
     */
    private void doFilterOrderBussness(HashMap<String, Object> _map) {
        // Order mode passes null supplier and brand lists because there are no names to map to ids
        // here.
        TextView header_txt_finish = (TextView) dlg_filter_all_rlyt.findViewById(R.id.search_header_txt_finish);
        setOnFinishListener(header_txt_finish, null, null);
        // 清除
        Button btn_clear = (Button) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_btn_clear);
        setOnClearListener(btn_clear);
        setOrderFilterViews(_map);
    }

    /**
     * Both layouts are shown because order mode uses the menu rows and the two text fields.
     */
    private void setOrderFilterViews(HashMap<String, Object> _map) {
        lyt_menu.setVisibility(View.VISIBLE);
        lyt_ev.setVisibility(View.VISIBLE);
        ImageView img_skyline_up_date = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_up_date);
        ImageView img_skyline_between_date_state = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_between_date_state);
        ImageView img_skyline_under_state = (ImageView) dlg_filter_all_rlyt
                .findViewById(R.id.skyline_under_state);
        img_skyline_up_date.setVisibility(View.VISIBLE);
        img_skyline_between_date_state.setVisibility(View.VISIBLE);
        GeneralButton dlg_filter_gb5_0 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_0);
        // The date, order-state and pay-state setters find their rows themselves; the local
        // references here are used only for labels and styling.
        setOnChooseDate();

        GeneralButton dlg_filter_gb5_1 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_1);
        setOnChooseOrderState();

        GeneralButton dlg_filter_gb5_2 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_2);
        // Order type 2 hides the pay-state row and its divider and type 1 shows them; any other
        // value leaves their visibility unchanged.
        if (_dlgparam.ordertype == 2) {
            dlg_filter_gb5_2.setVisibility(View.GONE);
            img_skyline_under_state.setVisibility(View.GONE);
        } else if (_dlgparam.ordertype == 1) {
            dlg_filter_gb5_2.setVisibility(View.VISIBLE);
            img_skyline_under_state.setVisibility(View.VISIBLE);
        }
        setOnChoosePayState();
        // dlg_filter_te_0 carries the goods name and dlg_filter_te_1 the order number, matching
        // the map keys goodsname and orderno read below.
        TextEditBar goodName = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_0);
        goodName.setBgNull(true);
        TextEditBar orderId = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_1);
        orderId.setBgNull(true);

        goodName.showDeviderLines(false);
        goodName.setValueTextSzie(17);
        goodName.setTitleTextSzie(17);
        // dip2px turns 43 dp into pixels for the screen density, so the field height matches the
        // 43 given to the button rows.
        goodName.setHeight(ResolutionUnit.dip2px(_context, 43.0F));

        orderId.showDeviderLines(false);
        orderId.showDeviderLines(false);
        orderId.setValueTextSzie(17);
        orderId.setTitleTextSzie(17);
        orderId.setHeight(ResolutionUnit.dip2px(_context, 43.0F));

        dlg_filter_gb5_0.setVisibility(View.VISIBLE);
        dlg_filter_gb5_0.getTxt_left().setText("日期");
        dlg_filter_gb5_1.getTxt_left().setText("订单状态");
        dlg_filter_gb5_2.getTxt_left().setText("支付状态");
        dlg_filter_gb5_0.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_0.setTxt_leftSzie(17);
        dlg_filter_gb5_0.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_0.setTxt_rightSzie(17);

        dlg_filter_gb5_1.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_1.setTxt_leftSzie(17);
        dlg_filter_gb5_1.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_1.setTxt_rightSzie(17);

        dlg_filter_gb5_2.setTxt_leftColor(0xff595959);
        dlg_filter_gb5_2.setTxt_leftSzie(17);
        dlg_filter_gb5_2.setTxt_rightColor(0xff595959);
        dlg_filter_gb5_2.setTxt_rightSzie(17);


        dlg_filter_gb5_0.setGeneralButtonHight(43, 3);
        dlg_filter_gb5_1.setGeneralButtonHight(43, 3);
        dlg_filter_gb5_2.setGeneralButtonHight(43, 3);

        // A non-empty map must hold goodsname, orderno, date and state; payState is read only for
        // order type 1, whose pay-state row is visible.
        if (_map != null && _map.size() > 0) {
            goodName.setValue(_map.get("goodsname").toString());
            orderId.setValue(_map.get("orderno").toString());
            dlg_filter_gb5_0.txt_right.setText(_map.get("date").toString());
            dlg_filter_gb5_1.txt_right.setText(_map.get("state").toString());
            if (_dlgparam.ordertype == 1) {
                dlg_filter_gb5_2.txt_right.setText(_map.get("payState").toString());
            }

        }
    }

    /**
     * @Description: (完成处理)
     */
    private void setOnFinishListener(TextView header_txt_finish, final List<AllVendersResult.AllvendersInfo> vender,
                                     final List<LoadBrandResult.BrandInfo> brand) {
        // Order of work on click: validate the order number, report to the goods listener, report
        // to the order listener, then dismiss.
        header_txt_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralButton dlg_filter_gb5_0 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_0);
                GeneralButton dlg_filter_gb5_1 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_1);
                GeneralButton dlg_filter_gb5_2 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_2);
                TextEditBar goodName = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_0);
                TextEditBar orderId = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_1);

                // Only order mode validates. An empty order number passes; a non-empty one must
                // satisfy StringUtil.isInteger. For example "12A" shows a toast and returns early,
                // so the dialog stays open and neither listener is called.
                if (_dlgparam.type == 2) {
                    String orderno = orderId.getTextValue();
                    if (orderno.length() > 0) {
                        if (!StringUtil.isInteger(orderno)) {
                            ToastShow.showToast(_context, "订单单号必须为数字！", 1000);
                            return;
                        }
                    }
                }

                // Supplier and brand ids are resolved only when the goods listener exists;
                // otherwise the cached fields stay as they are.
                if (backResultLister != null) {
                    AllVendersResult.AllvendersInfo categoryInfo = new AllVendersResult.AllvendersInfo();
                    TextView tv0 = dlg_filter_gb5_0.getTxt_right();
                    TextView tv1 = dlg_filter_gb5_1.getTxt_right();
                    TextView tv2 = dlg_filter_gb5_2.getTxt_right();
                    // First finish builds the cache: the displayed supplier name is copied, then
                    // the list is scanned with a case-insensitive name match and the id of the
                    // last match is kept. A null or empty list gives id -1.
                    if (venderInfo == null) {
                        venderInfo = new AllVendersResult.AllvendersInfo();
                        if (tv0 != null) {
                            venderInfo.venderName = tv0.getText().toString();

                            if (vender != null && vender.size() > 0) {
                                List<AllVendersResult.AllvendersInfo> vv = vender;
                                for (int i = 0; i < vv.size(); i++) {
                                    if (vv.get(i).venderName.equalsIgnoreCase(venderInfo.venderName)) {
                                        venderInfo.venderId = vv.get(i).venderId;
                                    }
                                }
                            } else {
                                venderInfo.venderId = -1;
                            }

                        }
                    } else {
                        // Later finishes redo the lookup only when the displayed name differs from
                        // the cached one, ignoring case; an unchanged name keeps the cached id
                        // without scanning.
                        if (tv0 != null) {
                            if (!venderInfo.venderName.equalsIgnoreCase(tv0.getText().toString())) {
                                venderInfo.venderName = tv0.getText().toString();
                                if (vender != null && vender.size() > 0) {
                                    List<AllVendersResult.AllvendersInfo> vv = vender;
                                    for (int i = 0; i < vv.size(); i++) {
                                        if (vv.get(i).venderName.equalsIgnoreCase(venderInfo.venderName)) {
                                            venderInfo.venderId = vv.get(i).venderId;
                                        }
                                    }
                                } else {
                                    venderInfo.venderId = -1;
                                }
                            }
                        }
                    }

                    // Same scheme for brands, taking brandId from the brand list. After a fetch
                    // the list starts with 全部 at id -1, so choosing 全部 reports -1.
                    if (brandInfo == null) {
                        brandInfo = new AllVendersResult.AllvendersInfo();
                        if (tv1 != null) {
                            brandInfo.venderName = tv1.getText().toString();

                            if (brand != null && brand.size() > 0) {
                                List<LoadBrandResult.BrandInfo> bb = brand;
                                for (int i = 0; i < bb.size(); i++) {
                                    if (bb.get(i).brandName.equalsIgnoreCase(brandInfo.venderName)) {
                                        brandInfo.venderId = brand.get(i).brandId;
                                        System.out.println(brandInfo.venderId + "--brandInfo.venderId");
                                    }
                                }
                            } else {
                                brandInfo.venderId = -1;
                            }
                        }
                    } else {
                        // As with suppliers, the brand id is looked up again only when the
                        // displayed brand text has changed since the cached one.
                        if (tv1 != null) {
                            if (!brandInfo.venderName.equalsIgnoreCase(tv1.getText().toString())) {
                                brandInfo.venderName = tv1.getText().toString();
                                System.out.println(tv1.getText().toString() + "--tv1===no null");
                                if (brand != null && brand.size() > 0) {
                                    List<LoadBrandResult.BrandInfo> bb = brand;
                                    for (int i = 0; i < bb.size(); i++) {
                                        if (bb.get(i).brandName.equalsIgnoreCase(brandInfo.venderName)) {
                                            brandInfo.venderId = brand.get(i).brandId;
                                            System.out.println(brandInfo.venderId + "--brandInfo.venderId");
                                        }
                                    }
                                } else {
                                    brandInfo.venderId = -1;
                                }
                            }
                        }
                    }
                    if (chooseCat != null) {
                        categoryInfo.venderId = chooseCat.getCatId();
                        categoryInfo.venderName = chooseCat.getCatName();

                    }
                    // Reports the cached supplier and brand plus chooseCat, which is null after a
                    // clear unless a category was picked again.
                    backResultLister.backResult(venderInfo, brandInfo, chooseCat);
                }
                // Runs in either mode when set: it receives the trimmed goods name, order number
                // and the three row texts (date, order state, pay state in order mode).
                if (dialog.getOrderResultLister() != null) {
                    dialog.getOrderResultLister().backResult(goodName.getTextValue().trim(), orderId.getTextValue().trim(),
                            dlg_filter_gb5_0.txt_right.getText().toString().trim(),
                            dlg_filter_gb5_1.txt_right.getText().toString().trim(),
                            dlg_filter_gb5_2.txt_right.getText().toString().trim());
                }
                // Dismissed after both listeners run; the early return above is the only path that
                // leaves the dialog open.
                dialog.dismiss();
            }
        });
    }

    /**
     * @Description: (重置处理)
     */
    private void setOnClearListener(Button btn_clear) {
        // Resets the view and the cached state but reports nothing; the caller only learns of the
        // change on the next finish.
        btn_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralButton dlg_filter_gb5_0 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_0);
                GeneralButton dlg_filter_gb5_1 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_1);
                GeneralButton dlg_filter_gb5_2 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_2);
                TextEditBar goodName = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_0);
                TextEditBar orderId = (TextEditBar) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_te_1);

                TextView tv0 = dlg_filter_gb5_0.getTxt_right();
                TextView tv1 = dlg_filter_gb5_1.getTxt_right();
                TextView tv2 = dlg_filter_gb5_2.getTxt_right();

                if (tv0 != null) {
                    // 全部 is the same text the brand list uses for its id -1 entry, so a cleared
                    // brand row resolves to -1 on finish when the list has been loaded.
                    tv0.setText("全部");
                }
                if (tv1 != null) {
                    tv1.setText("全部");
                }
                if (tv2 != null) {
                    tv2.setText("全部");
                }

                // Setting the caches to null makes the next finish rebuild supplier and brand info
                // from scratch instead of comparing with stale names.
                if (chooseCat != null) {
                    chooseCat = null;
                }
                if (venderInfo != null) {
                    venderInfo = null;
                }
                if (brandInfo != null) {
                    brandInfo = null;
                }
                // The text fields exist only in order mode, so they are cleared only there.
                if (_dlgparam.type == 2) {
                    goodName.setValue("");
                    orderId.setValue("");
                }

            }
        });
    }

    /**
     * @Description: (设置日期选择)
     */
    private void setOnChooseDate() {
        // The row's current text is passed to the date dialog, and the picked text replaces it;
        // nothing else is stored until finish.
        final GeneralButton dlg_filter_gb5_0 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_0);
        dlg_filter_gb5_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseDateDialog cdialog = new ChooseDateDialog(_context, R.style.DialogFilter, dlg_filter_gb5_0.txt_right
                        .getText().toString().trim());
                cdialog.setOnItemChooseDateLister(new OnItemChooseDate() {

                    @Override
                    public void onItemChooseDate(String text) {
                        dlg_filter_gb5_0.txt_right.setText(text);
                    }
                });
                cdialog.show();
            }
        });
    }

    /**
     * @Description: (设置订单状态选择)
     */
    private void setOnChooseOrderState() {
        final GeneralButton dlg_filter_gb5_1 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_1);
        dlg_filter_gb5_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order type is handed to the state dialog together with the current text; the
                // pick is written straight into the row.
                ChooseStateDialog cstatedialog = new ChooseStateDialog(_context, R.style.DialogFilter, dlg_filter_gb5_1.txt_right
                        .getText().toString().trim(), _dlgparam.ordertype);
                cstatedialog.setOnItemChooseStateLister(new OnItemChooseState() {

                    @Override
                    public void onItemChooseState(String text) {
                        dlg_filter_gb5_1.txt_right.setText(text);
                    }
                });
                cstatedialog.show();
            }
        });
    }

    /**
     * @Description: (设置支付状态选择)
     */
    private void setOnChoosePayState() {
        final GeneralButton dlg_filter_gb5_2 = (GeneralButton) dlg_filter_all_rlyt.findViewById(R.id.dlg_filter_gb5_2);
        dlg_filter_gb5_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the other pickers: current pay state in, picked text out into
                // the row.
                ChoosePayStateDialog cps = new ChoosePayStateDialog(_context, R.style.DialogFilter, dlg_filter_gb5_2.txt_right
                        .getText().toString().trim());
                cps.setOnItemChoosePayStateLister(new OnItemChoosePayState() {

                    @Override
                    public void onItemChoosePayState(String text) {
                        dlg_filter_gb5_2.txt_right.setText(text);
                    }
                });
                cps.show();
            }
        });
    }

    /**
     * Hold the most recent supplier and brand calls; each new fetch overwrites the field.
     */
    Call<QuickOrderCovendersResult> queryCoVenders;
    Call<LoadBrandResult> queryBrandCall;

    /**
     * @Description: 请求供应商
     */
    private void reqVenders(final List<AllVendersResult.AllvendersInfo> venders, final GeneralButton dlg_filter_gb5_0, final int login) {
        // 需要请求供应商接口
        if (venders == null || venders.size() == 0) {
            // Fetch path taken when the list is empty. The request carries the session's eid and
            // is sent as the bean's url plus its Gson JSON form.
            QuickOrderStoreGoodsBean request = new QuickOrderStoreGoodsBean();
            request.eid = Session.getInstance().getUser().getEid();

            queryCoVenders = Engine.getRetrofitInstance().create(SupplierService.class)
                    .queryCoVenders(request.getUrl(), new Gson().toJson(request));
            Engine.request(_context, queryCoVenders, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {
                    // The body is cast to AllVendersResult; rows and isSuccess come from that
                    // type.
                    final AllVendersResult result = (AllVendersResult) response.body();
                    if (result.isSuccess()) {
                        // A default entry with Constant.ALL_VENDER_ID and the s_vender string is
                        // appended first, so it heads the list.
                        AllVendersResult.AllvendersInfo venderInfo = new AllVendersResult.AllvendersInfo();
                        venderInfo.venderId = Constant.ALL_VENDER_ID;
                        venderInfo.venderName = _context.getResources().getString(R.string.s_vender);
                        venders.add(venderInfo);
                        // With login 1 a 已合作 header (id -1) is added, then every row whose isco is
                        // true. For rows A co, B not, C co the list becomes default, 已合作, A, C,
                        // 未合作, B.
                        if (login == 1) {

                            // 供应商列表 = 默认项 + “已合作” + 合作了的供应商 + “未合作” + 没合作的供应商
                            AllVendersResult.AllvendersInfo cooperatedHeader = new AllVendersResult.AllvendersInfo();
                            cooperatedHeader.venderId = -1;
                            cooperatedHeader.venderName = "已合作";
                            venders.add(cooperatedHeader);
                            for (int i = 0; i < result.rows.size(); i++) {
                                if (result.rows.get(i).isco) {
                                    venders.add(result.rows.get(i));
                                }
                            }
                        }

                        // The 未合作 header (id -1) and the rows without isco are added in every
                        // case, so without login 1 the list is default, 未合作, then the
                        // non-cooperating rows.
                        AllVendersResult.AllvendersInfo uncooperatedHeader = new AllVendersResult.AllvendersInfo();
                        uncooperatedHeader.venderId = -1;
                        uncooperatedHeader.venderName = "未合作";
                        venders.add(uncooperatedHeader);
                        for (int i = 0; i < result.rows.size(); i++) {
                            if (!result.rows.get(i).isco) {
                                venders.add(result.rows.get(i));
                            }
                        }
                        // Only names reach LetterSortDialog; the id is found later in the finish
                        // listener by matching the chosen name.
                        ArrayList<String> data = new ArrayList<String>();

                        for (int i = 0; i < venders.size(); i++) {
                            data.add(venders.get(i).venderName);
                        }
                        LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "供应商", 1);
                        sortDialog.setOnItemSelLister(new LetterSortDialog.OnItemSelectenerLister() {
                            @Override
                            public void OnItemClick(String sel) {
                                // Sets only the displayed text; no id is stored until finish.
                                dlg_filter_gb5_0.getTxt_right().setText(sel);
                            }
                        });
                        sortDialog.show();
                    } else {
                        // On failure nothing is appended, so the next click tries the fetch again.
                        Toast toast = Toast.makeText(_context, "请求供应商失败!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            // 有供应商，直接弹出供应商列表让选择
        } else {

            // The list is already filled, so the picker opens at once from the same names without
            // a request.
            ArrayList<String> data = new ArrayList<String>();

            for (int i = 0; i < venders.size(); i++) {
                data.add(venders.get(i).venderName);
            }
            LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "供应商", 1);
            sortDialog.setOnItemSelLister(new LetterSortDialog.OnItemSelectenerLister() {
                @Override
                public void OnItemClick(String sel) {
                    dlg_filter_gb5_0.getTxt_right().setText(sel);
                }
            });
            sortDialog.show();
        }
    }


    /**
     * The row stays unclickable while the fetch or picker is open, to stop double requests; it is
     * re-enabled on picker dismiss or on a failed fetch.
     */
    private void reqBrands(final List<LoadBrandResult.BrandInfo> brands, final GeneralButton dlg_filter_gb5_1) {
        dlg_filter_gb5_1.setClickable(false);
        if (brands == null || brands.size() <= 0) {
            // Queries brands for the session's eid and user id with an empty brandName in the
            // request.
            LoadBrandBean request = new LoadBrandBean();
            request.setEid(Session.getInstance().getUser().getEid());
            request.setUserId(Session.getInstance().getUser().getUserId());
            request.brandName = "";
            queryBrandCall = Engine.getRetrofitInstance().create(GoodService.class)
                    .queryBrand(request.getUrl(), new Gson().toJson(request));
            Engine.request(_context, queryBrandCall, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {
                    LoadBrandResult result = (LoadBrandResult) response.body();
                    if (result.isSuccess()) {
                        ArrayList<String> data = new ArrayList<String>();
                        // 全部 with id -1 is added to the list first, then every returned brand, so
                        // list order and picker names stay in step.
                        BrandInfo brandInfo = new BrandInfo();
                        brandInfo.brandId = -1;
                        brandInfo.brandName = "全部";
                        brands.add(brandInfo);
                        data.add(brandInfo.brandName);
                        for (int i = 0; i < result.rows.size(); i++) {
                            BrandInfo info = result.rows.get(i);
                            brands.add(info);
                            data.add(info.brandName);
                        }
                        LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "品牌", 2);
                        sortDialog.setOnItemSelLister(new LetterSortDialog.OnItemSelectenerLister() {

                            @Override
                            public void OnItemClick(String sel) {
                                dlg_filter_gb5_1.getTxt_right().setText(sel);
                            }
                        });
                        // Dismissing the picker by any means makes the brand row clickable again.
                        sortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dlg_filter_gb5_1.setClickable(true);
                            }

                        });
                        sortDialog.show();
                    } else {
                        // Failure re-enables the row here because no picker is shown to do it.
                        dlg_filter_gb5_1.setClickable(true);
                        Toast toast = Toast.makeText(_context, "请求品牌失败!!!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        } else {
            // The list is non-empty on this path, so the picker opens directly from the cached
            // brands.
            if (brands != null && brands.size() > 0) {
                // 如果有品牌信息就直接从品牌列表里面直接选好了
                ArrayList<String> data = new ArrayList<String>();

                for (int i = 0; i < brands.size(); i++) {
                    data.add(brands.get(i).brandName);
                }
                LetterSortDialog sortDialog = new LetterSortDialog(_context, R.style.DialogFilter, data, "品牌", 2);
                sortDialog.setOnItemSelLister(new LetterSortDialog.OnItemSelectenerLister() {
                    @Override
                    public void OnItemClick(String sel) {
                        dlg_filter_gb5_1.getTxt_right().setText(sel);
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
    }

    /**
     * @Description: 请求分类
     */
    private void goToCategory(final GeneralButton dlg_filter_gb5_2) {
        // Anonymous subclass: picking a third-level category stores it in chooseCat, shows its
        // name in the row and closes the category dialog.
        CategoryDialog catDialog = new CategoryDialog(_context, R.style.DialogFilter) {

            @Override
            public void onChooseCat3(CategoryValue catLV3) {
                chooseCat = catLV3;
                dlg_filter_gb5_2.getTxt_right().setText(catLV3.getCatName());
                dismiss();
            }


        };
        catDialog.show();
    }

}
