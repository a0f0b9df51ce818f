/*
 * Shows the store's shopping cart as one block per vender with its goods rows, and keeps the
 * on-screen selection, quantities, promotions and money totals in step with the server. Loading
 * replaces the vender list held in shopCarVends and rebuilds every view from it. Each row control
 * carries a string tag of the form "name:venderIndex" or "name:venderIndex:goodsIndex", which
 * handlers split to find the model object behind the view. Quantity, promotion and delete changes
 * go to the server first, and the model and views change only when the reply has retCode 0.
 * Checkbox handlers share two flags that tell a user's touch apart from a change made in code.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.request.PlugHttpRequest;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.common.model.PromotionGiftValue;
import com.torvodor.yoop.zdb.common.model.PromotionValue;
import com.torvodor.yoop.zdb.common.model.ReturnOrder;
import com.torvodor.yoop.zdb.common.model.ShopCarGood;
import com.torvodor.yoop.zdb.common.model.ShopCarVend;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.dialog.DateChooseDialog;
import com.torvodor.yoop.zdb.dialog.NumInputDialog;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.DateUtil;
import com.torvodor.yoop.zdb.util.ElementUtil;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.GsonUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.JsonStrSerial;
import com.torvodor.yoop.zdb.util.LogUtils;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.ParaUtil;
import com.torvodor.yoop.zdb.util.business.PromPlanCalculation;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the cart screen. Every handler here looks its model up by list position, so
 * shopCarVends must not be reordered or shrunk while views built from it are still on screen;
 * deleting goods reloads the whole cart instead.
 */
public class ShoppingCartFragment extends BaseFragment {
    private final String TAG = ShoppingCartFragment.class.getName();

    @ViewInject(R.id.header_img_home)
    private ImageView header_img_home;

    @ViewInject(R.id.header_img_return)
    private ImageView header_img_return;

    @ViewInject(R.id.ll_noGoods)
    private RelativeLayout ll_noGoods;

    @ViewInject(R.id.ll_footer)
    private RelativeLayout ll_footer;

    @ViewInject(R.id.cb_chooseAll)
    private CheckBox cb_chooseAll;

    @ViewInject(R.id.tv_footer_vendRow_goodsRow)
    private TextView tv_footer_vendRow_goodsRow;

    @ViewInject(R.id.tv_totalValueLabe_totalValue)
    private TextView tv_totalValueLabe_totalValue;

    /**
     * Found lazily inside sv_venders the first time the vender list is built, then reused; each
     * rebuild clears its children before adding fresh vender rows.
     */
    private LinearLayout ll_venders;
    @ViewInject(R.id.sv_venders)
    private ScrollView sv_venders;

    /**
     * Caller state code read from the Transfer in the fragment arguments; onKeyDown uses it to
     * decide where back navigation goes.
     */
    private String comfrom;

    /**
     * Kept as a field so changeQtyRequest can reset the dialog's value, or close it, after
     * validating a quantity typed into it.
     */
    private NumInputDialog numInputDialog;
    /**
     * Current cart as returned by the server, one entry per vender; the indices in every view tag
     * are positions in this list.
     */
    private List<ShopCarVend> shopCarVends;
    /**
     * Built once by the first loadData call and reused by later reloads, for example after a
     * delete succeeds.
     */
    private PlugHttpRequest requestShopCarts;
    /**
     * Set to true just before a vender checkbox changes because of a touch or because of
     * chooseAllGoods, and cleared by that checkbox's listener. While it is true, comTotal leaves
     * the vender checkboxes as they are rather than deriving them from the goods.
     */
    private boolean handClickVendGoods;
    /**
     * Set to true on a touch of the select-all checkbox and cleared after its listener runs. While
     * it is true, goods checkbox listeners skip comTotal, so the cascade triggers a single
     * recalculation at the end instead of one per goods row.
     */
    private boolean handClickAllGoods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_shoppingcart, container, false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决事件透传
                return true;
            }
        });
        ViewUtils.inject(this, view);
        // Injection has to come first because init and initUI use the @ViewInject fields, which
        // are null until ViewUtils.inject has bound them.
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Prepares the screen: hides the activity footer bar, sets the header title, clears both click
     * flags, wires the select-all checkbox and starts the cart request. Any exception is logged
     * and not passed on, so a failure here leaves a partly built screen and does not crash.
     */
    private void init(View view) {
        try {
            HomeActivity.getInstance_2().displayFooterBar(false);
            Base.getInstance().initHeadView(this, view, "购物车", false, false, null, null);
            handClickAllGoods = false;
            handClickVendGoods = false;
            initUI();
            loadData();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Handles select-all in two steps. ACTION_DOWN marks the next checked change as user-made, and
     * the touch listener returns false so the checkbox still toggles itself.
     */
    private void initUI() {
        cb_chooseAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    handClickAllGoods = true;
                }
                return false;
            }
        });
        cb_chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Only a user-made change is applied to the venders. When comTotal sets this box
                // in code, the flag is false, so nothing cascades and the flag reset plus comTotal
                // run harmlessly.
                if (handClickAllGoods) {
                    chooseAllGoods(arg1);
                }
                // Cleared before comTotal so that comTotal may set cb_chooseAll to match the goods
                // once the cascade has finished.
                handClickAllGoods = false;
                comTotal();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the activity's current one each time it resumes; onKeyDown is
        // public and is presumably dispatched to the current fragment.
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }

    /**
     * Sets every vender checkbox to isChoose. The flag is raised only for boxes whose state
     * actually differs, because CompoundButton calls its listener only on a real change, and that
     * listener is what clears the flag again. Each change then runs venderCBChange synchronously,
     * which in turn sets all of that vender's goods checkboxes.
     */
    private void chooseAllGoods(boolean isChoose) {
        try {
            for (int i = 0; i < shopCarVends.size(); i++) {
                // Looks the vender row up by its tag. Venders with no goods never get a row from
                // addVenderRowView, so this lookup relies on every listed vender having goods.
                View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(i));
                CheckBox cb_vender = (CheckBox) venderRootView.findViewWithTag(getVenderRowCellTag(i, "cb_chooseSingleVendAllGood"));
                if (cb_vender.isChecked() != isChoose) {
                    handClickVendGoods = true;
                    cb_vender.setChecked(isChoose);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }

    }

    /**
     * Rebuilds the whole vender list from shopCarVends. A null or empty list shows the empty-cart
     * layout and hides the footer and scroll area; otherwise the reverse is shown and one row is
     * added per vender.
     */
    private void initVenderView() {
        if (ll_venders == null) {
            ll_venders = (LinearLayout) sv_venders.findViewById(R.id.ll_venders);
        }
        ll_venders.removeAllViews();
        if (shopCarVends == null || shopCarVends.isEmpty()) {
            ll_noGoods.setVisibility(View.VISIBLE);
            ll_footer.setVisibility(View.GONE);
            sv_venders.setVisibility(View.GONE);
        } else {
            ll_noGoods.setVisibility(View.GONE);
            ll_footer.setVisibility(View.VISIBLE);
            sv_venders.setVisibility(View.VISIBLE);
            // Every vender's delivery date is overwritten on each rebuild, so a date picked
            // earlier does not survive a reload.
            for (ShopCarVend vend : shopCarVends) {
               vend.setDeliveryDate(DateUtil.getNextDay(null, "1"));// 默认送货时间为明天
            }
            // Rows are added in list order and tagged with the list index. Skipped venders leave a
            // gap in the tags, so tag numbers stay equal to list positions.
            for (int i = 0; i < shopCarVends.size(); i++) {
                addVenderRowView(i);
            }
            
        }
    }

    /**
     * Inflates one vender block, adds a goods row for each goods item, then wires the vender
     * checkbox, delivery date picker and remark field. Returns without adding anything when the
     * vender has no goods, so that index has no view.
     */
    private void addVenderRowView(int venderIndex) {
        ShopCarVend vender = shopCarVends.get(venderIndex);
        List<ShopCarGood> goodses = vender.getGoods();
        if (goodses == null || goodses.isEmpty()) {
            return;
        }
        View view = HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_shoppingcart_vender_lv_row, null);
        view.setTag(getVenderRootTag(venderIndex));
        for (int goodesIndex = 0; goodesIndex < goodses.size(); goodesIndex++) {
            addGoodsView(view, venderIndex, goodesIndex);
        }
        ((TextView) view.findViewById(R.id.tv_orderNum)).setText("订货单 " + (venderIndex + 1));

        final CheckBox cb_chooseSingleVendAllGood = (CheckBox) view.findViewById(R.id.cb_chooseSingleVendAllGood);
        // Tags are built from the resource entry name of each view's id plus the vender index,
        // which is what chooseAllGoods searches for with "cb_chooseSingleVendAllGood".
        cb_chooseSingleVendAllGood.setTag(getVenderRowCellTag(venderIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), cb_chooseSingleVendAllGood.getId())));
        cb_chooseSingleVendAllGood.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Same pattern as select-all: only a change marked by a touch, or by
                // chooseAllGoods, cascades to the goods rows. The flag stays true during
                // venderCBChange, so the comTotal calls made by the goods listeners do not
                // overwrite this vender checkbox.
                if (handClickVendGoods) {
                    venderCBChange((CheckBox) arg0, arg1);
                }
                // Reset before comTotal so the final recalculation derives this checkbox from the
                // goods counts again.
                handClickVendGoods = false;
                comTotal();
            }
        });

        cb_chooseSingleVendAllGood.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    handClickVendGoods = true;
                }
                return false;
            }
        });

        final TextView db_deliverDate = (TextView) view.findViewById(R.id.db_deliverDate);
        db_deliverDate.setTag(getVenderRowCellTag(venderIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), db_deliverDate.getId())));
        db_deliverDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onClickDeliverDate((TextView) arg0);
            }
        });

        final EditText db_markMsg = (EditText) view.findViewById(R.id.db_markmsg);
        db_markMsg.setTag(getVenderRowCellTag(venderIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), db_markMsg.getId())));
        // Each keystroke writes the whole current text into the vender's message field, which
        // getCheckedVenders copies into the order.
        db_markMsg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String markMsg = s.toString();
                // db_markMsg is the field's own EditText, so its tag supplies the vender index.
                setRemarks(db_markMsg, markMsg);
            }
        });

        setVenderRowView(view, vender);
        ll_venders.addView(view);
    }

    /**
     * Reads the vender index from a tag such as "db_markmsg:2" (index 2) and stores the remark on
     * that vender.
     */
    private void setRemarks(EditText db_markMsg, String remarks) {
        int venderIndex = StringUtil.strToInteger(db_markMsg.getTag().toString().split(":")[1], -1);
        ShopCarVend vend = shopCarVends.get(venderIndex);
        vend.setMessage(remarks);
    }

    /**
     * Opens the date picker for one vender. The index is parsed from the tag before the dialog
     * opens and captured by the callback, so the chosen date reaches the right vender.
     */
    private void onClickDeliverDate(TextView db_deliverDate) {
        final int venderIndex = StringUtil.strToInteger(db_deliverDate.getTag().toString().split(":")[1], -1);
        DateUtil.toDateTimeString(new Date(), null);
        DateChooseDialog dcd = new DateChooseDialog(HomeActivity.getInstance_2());
        dcd.setOnItemOKDateLister(new DateChooseDialog.OnItemOKDate() {

            @Override
            public void onItemOKDate(String date) {
                onChoosDeliverDate(venderIndex, date);
            }
        });
        dcd.show();
    }

    /**
     * Stores the picked date string on the vender model and then shows the stored value in that
     * vender's date field.
     */
    private void onChoosDeliverDate(int venderIndex, String chooseDate) {
        View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(venderIndex));
        ShopCarVend vend = shopCarVends.get(venderIndex);
        vend.setDeliveryDate(chooseDate);
        TextView db_deliverDate = (TextView) venderRootView.findViewById(R.id.db_deliverDate);
        db_deliverDate.setText(vend.getDeliveryDate());
    }

    /**
     * Makes every goods checkbox of one vender match isChecked. Only boxes that differ are set,
     * and each one fires its own listener, which updates the goods model and the vender total.
     */
    private void venderCBChange(CheckBox checkBox, boolean isChecked) {
        int venderIndex = StringUtil.strToInteger(checkBox.getTag().toString().split(":")[1], -1);
        View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(venderIndex));

        ShopCarVend vend = shopCarVends.get(venderIndex);
        // The vender model's own flag is updated here only; totals and counts are derived from the
        // goods flags.
        vend.setIsChecked(isChecked);

        for (int i = 0; i < vend.getGoods().size(); i++) {
            // Goods rows are found by their "goodsRootView:v:g" tag inside this vender's ll_goods
            // container, one per index from 0 to the goods count minus one.
            LinearLayout ll_goods = (LinearLayout) venderRootView.findViewById(R.id.ll_goods);
            View goodsRootView = ll_goods.findViewWithTag(getGoodsRootTag(venderIndex, i));
            CheckBox cb_chooseGoods = (CheckBox) goodsRootView.findViewById(R.id.cb_chooseGoods);
            if (cb_chooseGoods.isChecked() != isChecked) {
                cb_chooseGoods.setChecked(isChecked);
            }
        }

    }

    /**
     * Fills the vender header: name, delivery date, pay type name and total. The loop adds each
     * goods total to whatever total the vender already holds instead of starting from zero, for
     * example 100 already stored plus goods of 20 and 30 gives 150.
     */
    private void setVenderRowView(View rowVenderView, final ShopCarVend vender) {
        List<ShopCarGood> goodses = vender.getGoods();
        double totalVal;
        if (goodses == null || goodses.isEmpty()) {
            return;
        } else {
            for (int i = 0; i < goodses.size(); i++) {
                totalVal = vender.getTotalVal();
                vender.setTotalVal(totalVal + goodses.get(i).getTotalVal());
            }
        }

        ((TextView) rowVenderView.findViewById(R.id.tv_venderName)).setText(vender.getVenderName());
        ((TextView) rowVenderView.findViewById(R.id.db_deliverDate)).setText(vender.getDeliveryDate());
        ((TextView) rowVenderView.findViewById(R.id.tv_payTypeName)).setText(ParaUtil.getPayTypeName(vender.getPayType()));
        ((TextView) rowVenderView.findViewById(R.id.tv_venderTotalValue)).setText(CodeUtil.formatNum(vender.getTotalVal()));

    }

    /**
     * Vender root tags look like "venderRootView:3"; all cell tags put the element name first, so
     * index [1] after split(":") is always the vender index.
     */
    private String getVenderRootTag(int venderIndex) {
        return getVenderRowCellTag(venderIndex, "venderRootView");
    }

    private String getVenderRowCellTag(int venderIndex, String elId) {
        return elId + ":" + venderIndex;
    }

    private String getGoodsRootTag(int venderIndex, int goodsIndex) {
        return getGoodsRowCellTag(venderIndex, goodsIndex, "goodsRootView");
    }

    /**
     * Goods tags look like "iv_del:1:4", giving vender index 1 at [1] and goods index 4 at [2].
     */
    private String getGoodsRowCellTag(int venderIndex, int goodsIndex, String elId) {
        return elId + ":" + venderIndex + ":" + goodsIndex;
    }

    /**
     * Inflates one goods row, tags each control with its vender and goods index, wires the
     * handlers, fills it through setGoodsRowView and appends it to the vender's ll_goods
     * container.
     */
    private void addGoodsView(View view, final int venderIndex, int goodsIndex) {
        ShopCarVend vend = shopCarVends.get(venderIndex);
        if (vend == null) {
            return;
        }
        // The item is read before the null check on the goods list, so that list must be non-null
        // when this method is called; addVenderRowView checks it first.
        final ShopCarGood item = vend.getGoods().get(goodsIndex);
        if (vend.getGoods() == null || item == null) {
            return;
        }
        final View goodsRowView = HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_shoppingcart_goods_lv_row, null);
        goodsRowView.setTag(getGoodsRootTag(venderIndex, goodsIndex));

        ImageView iv_del = (ImageView) goodsRowView.findViewById(R.id.iv_del);
        iv_del.setTag(getGoodsRowCellTag(venderIndex, goodsIndex, "iv_del"));
        // This call replaces the tag set on the line above with one built from the view's resource
        // name, keeping the same indices.
        iv_del.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), iv_del.getId())));
        iv_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                doDelSingleGoods((ImageView) arg0);
            }
        });

        ImageView iv_blukMinus = (ImageView) goodsRowView.findViewById(R.id.iv_blukMinus);
        iv_blukMinus.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), iv_blukMinus.getId())));
        iv_blukMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Type 1 edits the bulk (single-unit) quantity and type 2 the pack quantity; the
                // last argument is the step, +1 or -1.
                qtyEditEvent((ImageView) arg0, 1, -1);
            }
        });

        ImageView iv_blukPlus = (ImageView) goodsRowView.findViewById(R.id.iv_blukPlus);
        iv_blukPlus.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), iv_blukPlus.getId())));
        iv_blukPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                qtyEditEvent((ImageView) arg0, 1, +1);
            }
        });

        ImageView iv_packMinus = (ImageView) goodsRowView.findViewById(R.id.iv_packMinus);
        iv_packMinus.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), iv_packMinus.getId())));
        iv_packMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                qtyEditEvent((ImageView) arg0, 2, -1);
            }
        });

        ImageView iv_packPlus = (ImageView) goodsRowView.findViewById(R.id.iv_packPlus);
        iv_packPlus.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), iv_packPlus.getId())));
        iv_packPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                qtyEditEvent((ImageView) arg0, 2, +1);
            }
        });

        final CheckBox cb_chooseGoods = (CheckBox) goodsRowView.findViewById(R.id.cb_chooseGoods);
        cb_chooseGoods.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), cb_chooseGoods.getId())));
        // A goods checkbox change always updates the model flag and the vender total. The footer
        // total is skipped while select-all is cascading, because its listener calls comTotal once
        // afterwards.
        cb_chooseGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                CheckBox cb = (CheckBox) arg0;
                item.setIsChecked(arg1);
                comVendTotal(cb.getTag().toString());
                if (!handClickAllGoods) {
                    comTotal();
                }
            }
        });

        TextView et_blukQty = (TextView) goodsRowView.findViewById(R.id.et_blukQty);
        et_blukQty.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), et_blukQty.getId())));
        et_blukQty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goToNumInputDia((TextView) arg0, 1);
            }
        });

        TextView et_packQty = (TextView) goodsRowView.findViewById(R.id.et_packQty);
        et_packQty.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), et_packQty.getId())));
        et_packQty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goToNumInputDia((TextView) arg0, 2);
            }
        });

        TextView btn_chooseProm = (TextView) goodsRowView.findViewById(R.id.btn_chooseProm);
        btn_chooseProm.setTag(getGoodsRowCellTag(venderIndex, goodsIndex,
                ElementUtil.getELNameById(HomeActivity.getInstance_2(), btn_chooseProm.getId())));
        btn_chooseProm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goToGetPromsData((TextView) arg0);
            }
        });

        LinearLayout ll_goods = (LinearLayout) view.findViewById(R.id.ll_goods);

        setGoodsRowView(goodsRowView, item);
        ll_goods.addView(goodsRowView);

    }

    /**
     * Recomputes the goods total and shows every field of the row. The total is bulk price times
     * bulk quantity plus pack price times pack quantity, for example 2.5 x 3 + 24 x 2 = 55.5.
     * Total and pre-discount total both start at that value before PromPlanCalculation is given
     * the item.
     */
    private void setGoodsRowView(View ll_rowView, final ShopCarGood item) {
        double totalPrice = item.getBulkPrice() * item.getBulkQty() + item.getPackPrice() * item.getPackQty();
        item.setTotalVal(totalPrice);
        item.setBeforeDiscTotalVal(totalPrice);
        new PromPlanCalculation(item, null);
        RelativeLayout rl_goodsPromArea = (RelativeLayout) ll_rowView.findViewById(R.id.rl_goodsPromArea);
        // The promotion area is shown whenever a promotion id other than -1 is set on the goods.
        if (item == null || item.getPromId() != -1) {
            rl_goodsPromArea.setVisibility(View.VISIBLE);
        } else {
            rl_goodsPromArea.setVisibility(View.GONE);
        }

        String picUrl = FileServiceUtil.getImgUrl(item.getPicUrl(), null, 0);
        ImageHelperUtils.getImageLoaderView((CustomView) ll_rowView.findViewById(R.id.iv_goodsImg), picUrl, -1, -1, -1);

        String miniOrderQtyStr = "";
        // A minimum order of zero or less shows no "起批" suffix; otherwise, for example, 10 with
        // unit "瓶" appends "10瓶起批".
        if (item.getMinOrderQty() <= 0) {
            miniOrderQtyStr = "";
        } else {
            miniOrderQtyStr = item.getMinOrderQty() + item.getBulkUnit() + "起批";
        }
        ((TextView) ll_rowView.findViewById(R.id.tv_brand_goodsName_miniOrderQty))
                .setText(item.getGoodsName() + "  " + miniOrderQtyStr);
        ((TextView) ll_rowView.findViewById(R.id.tv_promTitle)).setText(item.getPromNotes() == null ? "" : item.getPromNotes());
        String goodsTotalValueStr = "(" + CodeUtil.formatNum(item.getTotalVal()) + "元";
        // The saving is the pre-discount total minus the final total and is shown only when
        // positive, for example 55.5 - 50 = 5.5 adds "共省5.5元" (the number passes through
        // CodeUtil.formatNum).
        double discValue = item.getBeforeDiscTotalVal() - item.getTotalVal();
        if (discValue > 0) {
            goodsTotalValueStr += "  共省" + CodeUtil.formatNum(discValue) + "元";
        }
        goodsTotalValueStr += ")";
        ((TextView) ll_rowView.findViewById(R.id.tv_goodsTotalValueStr)).setText(goodsTotalValueStr);
        ((TextView) ll_rowView.findViewById(R.id.tv_spec)).setText("规格: " + item.getSpec());
        TextView tv_bulkPrice = (TextView) ll_rowView.findViewById(R.id.tv_bulkPrice);
        LinearLayout ll_bulkQtyInpuArea = (LinearLayout) ll_rowView.findViewById(R.id.ll_bulkQtyInpuArea);
        TextView tv_bulk_title = (TextView) ll_rowView.findViewById(R.id.tv_bulk_title);
        // Sale pack 2 hides the bulk title, price and quantity input. INVISIBLE is used rather
        // than GONE so the row keeps its layout.
        if (item.getSalePack() == 2) {
            tv_bulk_title.setVisibility(View.INVISIBLE);
            tv_bulkPrice.setVisibility(View.INVISIBLE);
            ll_bulkQtyInpuArea.setVisibility(View.INVISIBLE);
        } else {
            tv_bulk_title.setVisibility(View.VISIBLE);
            tv_bulkPrice.setVisibility(View.VISIBLE);
            ll_bulkQtyInpuArea.setVisibility(View.VISIBLE);
            tv_bulkPrice.setText("散价: ¥" + CodeUtil.formatNum(item.getBulkPrice()) + "/" + item.getBulkUnit());
        }
        ((TextView) ll_rowView.findViewById(R.id.tv_packPrice)).setText("件价: ¥" + CodeUtil.formatNum(item.getPackPrice()) + "/"
                + item.getPackUnit());
        ((TextView) ll_rowView.findViewById(R.id.et_blukQty)).setText(CodeUtil.formatInt(item.getBulkQty(), "###"));
        ((TextView) ll_rowView.findViewById(R.id.et_packQty)).setText(CodeUtil.formatInt(item.getPackQty(), "###"));
        ((TextView) ll_rowView.findViewById(R.id.shopcar_minorder_qty)).setText(CodeUtil.formatInt(item.getMinOrderQty(), "###"));
        ((TextView) ll_rowView.findViewById(R.id.shopcar_bulk_qty_unit)).setText(item.getBulkUnit());
        ImageView iv_fav_icon = (ImageView) ll_rowView.findViewById(R.id.iv_fav_icon);
        // The promotion icon needs both a promotion id and at least one available promotion.
        if (item.getPromId() != null && item.getPromotions() != null && item.getPromotions().size() > 0) {
            iv_fav_icon.setVisibility(View.VISIBLE);
        } else {
            iv_fav_icon.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the number dialog preloaded with the field's current value (0.0 if it does not parse).
     * The confirmed value is cut to an int and sent with flag 2, which tells changeQtyRequest the
     * value came from this dialog.
     */
    private void goToNumInputDia(TextView tv, final int type) {
        Double defaultQty = StringUtil.strToDobule(ElementUtil.getVal(tv), 0.0);
        String tag = tv.getTag().toString();
        String[] ids = tag.split(":");
        final int venderIndex = StringUtil.strToInteger(ids[1], -1);
        final int goodsIndex = StringUtil.strToInteger(ids[2], -1);
        numInputDialog = new NumInputDialog(HomeActivity.getInstance_2()) {

            @Override
            public void bckResult(Double qty) {
                changeQtyRequest(venderIndex, goodsIndex, type, qty.intValue(), 2);
            }
        };
        numInputDialog.show(defaultQty);
    }

    /**
     * Applies a one-step change to the bulk or pack count. A result below zero is dropped before
     * any validation or request, for example pressing minus at bulk 0 gives -1 and does nothing.
     */
    private void qtyEditEvent(ImageView iv, int type, int value) {
        String tag = iv.getTag().toString();
        String[] ids = tag.split(":");
        int venderIndex = StringUtil.strToInteger(ids[1], -1);
        int goodsIndex = StringUtil.strToInteger(ids[2], -1);
        ShopCarVend vend = shopCarVends.get(venderIndex);
        ShopCarGood goods = vend.getGoods().get(goodsIndex);
        int qty;
        if (type == 1) {
            qty = goods.getBulkQty() + value;
        } else {
            qty = goods.getPackQty() + value;
        }
        if (qty < 0) {
            return;
        }
        changeQtyRequest(venderIndex, goodsIndex, type, qty, 1);
    }

    /**
     * Validates a new quantity, then asks the server to store it. Quantities are counted in bulk
     * units: total = bulk + packUnitQty x pack. For example, with 12 per pack, bulk 3 and a new
     * pack count of 2, the total is 3 + 24 = 27. The model changes only after the server accepts
     * the request.
     */
    private void changeQtyRequest(final int venderIndex, final int goodsIndex, final int type, int qty, int comeFromFlag) {
        Map<String, Object> paras = new HashMap<String, Object>();
        ShopCarVend vend = shopCarVends.get(venderIndex);
        final ShopCarGood goods = vend.getGoods().get(goodsIndex);
        int bulkQty;
        int packQty;
        int _totalGoodsQty;// 修改的总销量
        if (type == 1) {
            _totalGoodsQty = qty + goods.getPackUnitQty() * goods.getPackQty();
        } else {
            _totalGoodsQty = goods.getBulkQty() + goods.getPackUnitQty() * qty;
        }

        // The upper limit is 9999 packs expressed in bulk units, for example 12 x 9999 = 119988
        // with 12 per pack.
        if (_totalGoodsQty > goods.getPackUnitQty() * 9999) {
            Toast.makeText(HomeActivity.getInstance_2(), "该商品最大订货量为:" + "9999" + goods.getPackUnit(), Toast.LENGTH_SHORT).show();
            return;
        } else if(goods.getMinOrderQty() != 0 && _totalGoodsQty < goods.getMinOrderQty()) {
            Toast.makeText(HomeActivity.getInstance_2(), "该商品" + goods.getMinOrderQty() + goods.getBulkUnit() + "起批",
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (_totalGoodsQty <= 0) {
            Toast.makeText(HomeActivity.getInstance_2(), "订货量不允许为0", Toast.LENGTH_SHORT).show();
            // Only a dialog entry resets its input, to 1; the dialog stays open so the user can
            // correct the value.
            if (comeFromFlag == 2) {
                numInputDialog.setETVal(1.0);
            }
            return;
        }

        // The dialog closes only after all checks pass.
        if (comeFromFlag == 2) {
            numInputDialog.colse();
        }

        final int totalGoodsQty = _totalGoodsQty;
        // Splits the total back into whole packs and leftover bulk units, for example 27 with 12
        // per pack gives 2 packs and 3 bulk. Both operands are ints, so the division already
        // truncates, and packUnitQty must be above zero because it is the divisor.
        packQty = (int) Math.floor(_totalGoodsQty / goods.getPackUnitQty());
        bulkQty = totalGoodsQty % goods.getPackUnitQty();

        paras.put("bulkQty", bulkQty);
        paras.put("packQty", packQty);
        paras.put("venderId", vend.getVenderId());
        paras.put("goodsId", goods.getGoodsId());

        // The request shows a loading layout while it runs. Only retCode 0 applies the change; any
        // other code, or a missing one, shows the server message.
        new PlugHttpRequest(HomeActivity.getInstance_2(), true, R.layout.dlg_mangocity_loading2) {
            @Override
            protected void comRequest(JsonStrSerial respReuslt) {
                Integer retcode = respReuslt.getParaInt("retCode");
                if (retcode != null && retcode == 0) {
                    onAfterEditQty(venderIndex, goodsIndex, type, totalGoodsQty);
                } else {
                    Toast.makeText(HomeActivity.getInstance_2(), respReuslt.getParaStr("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }.requestParaObj("modifygoodsordercount", paras);
    }

    /**
     * Applies an accepted quantity. It re-splits the total into packs and bulk, re-renders the
     * goods row and the vender header, then recalculates the totals and refreshes the promotion
     * list without changing whether it is open.
     */
    private void onAfterEditQty(int venderIndex, final int goodsIndex, int type, int totalGoodsQty) {
        View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(venderIndex));
        LinearLayout ll_goods = (LinearLayout) venderRootView.findViewById(R.id.ll_goods);
        View goodsRootView = ll_goods.findViewWithTag(getGoodsRootTag(venderIndex, goodsIndex));
        // Returns quietly if the row is gone, for example after the cart was rebuilt while the
        // request was in flight.
        if (goodsRootView == null) {
            return;
        }

        ShopCarVend vend = shopCarVends.get(venderIndex);

        ShopCarGood goods = vend.getGoods().get(goodsIndex);

        int packQty = (int) Math.floor(totalGoodsQty / goods.getPackUnitQty());
        int bulkQty = totalGoodsQty % goods.getPackUnitQty();

        goods.setPackQty(packQty);
        goods.setBulkQty(bulkQty);
        setGoodsRowView(goodsRootView, vend.getGoods().get(goodsIndex));
        setVenderRowView(venderRootView, vend);
        // Unchecked goods do not count toward the vender or footer totals. These are recomputed
        // from checked goods only, replacing what setVenderRowView accumulated.
        comVendTotal(goodsRootView.getTag().toString());
        comTotal();
        onAfterGetProms(venderIndex, goodsIndex, goods, true);
    }

    /**
     * Handles the promotion button: finds the goods from the button's tag and toggles its
     * promotion list open or closed.
     */
    private void goToGetPromsData(TextView btn_chooseProm) {
        String[] ids = btn_chooseProm.getTag().toString().split(":");
        int venderIndex = StringUtil.strToInteger(ids[1], -1);
        int goodsIndex = StringUtil.strToInteger(ids[2], -1);
        ShopCarVend vend = shopCarVends.get(venderIndex);
        ShopCarGood goods = vend.getGoods().get(goodsIndex);

        onAfterGetProms(venderIndex, goodsIndex, goods, false);

    }

    /**
     * With isKeepState false this toggles the promotion list; closing sets the up arrow and
     * returns without rebuilding. Opening, or any call with isKeepState true, clears the list and
     * adds one row per promotion, and an empty or null promotion list leaves the area empty.
     */
    private void onAfterGetProms(int venderIndex, int goodsIndex, ShopCarGood goods, boolean isKeepState) {
        View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(venderIndex));
        LinearLayout ll_goods = (LinearLayout) venderRootView.findViewById(R.id.ll_goods);
        View goodsRootView = ll_goods.findViewWithTag(getGoodsRootTag(venderIndex, goodsIndex));
        if (goodsRootView == null) {
            return;
        }

        LinearLayout ll_promsArea = (LinearLayout) goodsRootView.findViewById(R.id.ll_promsArea);
        TextView btn_chooseProm = (TextView) goodsRootView.findViewById(R.id.btn_chooseProm);
        if (!isKeepState) {
            if (ll_promsArea.getVisibility() == View.VISIBLE) {
                btn_chooseProm.setBackgroundResource(R.drawable.sc_fav_select_up);
                ll_promsArea.setVisibility(View.GONE);
                return;
            } else {
                btn_chooseProm.setBackgroundResource(R.drawable.sc_fav_select);
                ll_promsArea.setVisibility(View.VISIBLE);
            }
        }

        ll_promsArea.removeAllViews();

        List<PromotionValue> proms = goods.getPromotions();
        if (proms == null || proms.isEmpty()) {
            return;
        }
        for (int i = 0; i < proms.size(); i++) {
            addPromView(ll_promsArea, goodsRootView, proms.get(i), goods, i);
        }

    }

    /**
     * Builds one promotion row: a one-based number, a type label, the title and the gift text.
     * Promotions whose isAccord is 1 are green and can be tapped; others are greyed and cannot.
     * The promotion the goods currently uses is then recoloured red, overriding both.
     */
    private void addPromView(final LinearLayout ll_promsArea, final View goodsRootView, final PromotionValue item, final ShopCarGood goods,
            int promIdex) {
        View promsRowView = HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_shoppingcart_prom_lv_row, null);
        TextView tv_promTitle_index = (TextView) promsRowView.findViewById(R.id.tv_promTitle_index);
        TextView tv_promTitle_type = (TextView) promsRowView.findViewById(R.id.tv_promTitle_type);
        TextView tv_promTitle_content = (TextView) promsRowView.findViewById(R.id.tv_promTitle_content);
        TextView tv_promTitle_gift = (TextView) promsRowView.findViewById(R.id.tv_promTitle_gift);
        tv_promTitle_index.setText((promIdex + 1) + ". ");

        tv_promTitle_content.setText(item.getPromTitle());
        String gifts = getPromGiftStr(item);
        if (gifts != null && gifts != "") {
            tv_promTitle_gift.setVisibility(View.VISIBLE);
            tv_promTitle_gift.setText(gifts);
        } else {
            tv_promTitle_gift.setVisibility(View.GONE);
        }

        // Prefer types 1, 2 and 3 are labelled 立减, 赠品 and 特价; any other value leaves the label
        // text from the layout.
        switch (item.getPreferType()) {
            case 1:
                tv_promTitle_type.setText("立减");
                break;
            case 2:
                tv_promTitle_type.setText("赠品");
                break;
            case 3:
                tv_promTitle_type.setText("特价");
                break;
        }

        if (item.getIsAccord() == 1) {
            tv_promTitle_index.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.green));
            tv_promTitle_content.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.green));
            tv_promTitle_gift.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.green));
            promsRowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    TextView btn_chooseProm = (TextView) goodsRootView.findViewById(R.id.btn_chooseProm);
                    btn_chooseProm.setBackgroundResource(R.drawable.sc_fav_select_up);

                    ll_promsArea.setVisibility(View.GONE);
                    // Tapping always closes the list, but only a promotion different from the
                    // current one is sent to the server. The ids are compared with equals, so the
                    // goods' promotion id must not be null here.
                    if (!goods.getPromId().equals(item.getPromId())) {
                        doRequestProm(goodsRootView, item);
                    }

                }

            });
        } else {
            tv_promTitle_index.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.font_inputPrompt));
            tv_promTitle_content.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.font_inputPrompt));
            tv_promTitle_gift.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.font_inputPrompt));
        }

        if (goods.getPromId().equals(item.getPromId())) {
            tv_promTitle_index.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.red));
            tv_promTitle_content.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.red));
            tv_promTitle_gift.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.red));
        }
        ll_promsArea.addView(promsRowView);
    }

    /**
     * Builds gift text only for prefer type 2 with a gift list. Null gifts and gifts with quantity
     * zero or less are skipped, and each name is followed by its quantity on the next line; for
     * example gifts A x1 and B x2 give "A\nx1\nB\nx2". Any other case gives an empty string.
     */
    private String getPromGiftStr(PromotionValue prom) {
        String giftStr = "";
        if (prom.getPreferType() != 2 || prom.getGifts() == null) {
            return giftStr;
        }
        List<PromotionGiftValue> gifts = prom.getGifts();
        for (PromotionGiftValue gf : gifts) {
            if (gf == null || gf.getQty() <= 0) {
                continue;
            }
            if ("".equals(giftStr)) {
                giftStr += gf.getGooodsName() + "\n" + "x" + gf.getQty();
            } else {
                giftStr += "\n" + gf.getGooodsName() + "\n" + "x" + gf.getQty();
            }
        }

        return giftStr;
    }

    /**
     * Asks the server to switch the goods to the chosen promotion. On success the model and the
     * row are updated; totals are recalculated only for checked goods, since unchecked ones never
     * count toward them.
     */
    private void doRequestProm(final View goodsRootView, final PromotionValue item) {
        String[] ids = goodsRootView.getTag().toString().split(":");
        int venderIndex = StringUtil.strToInteger(ids[1], -1);
        final int goodsIndex = StringUtil.strToInteger(ids[2], -1);
        final ShopCarVend vend = shopCarVends.get(venderIndex);
        final ShopCarGood goods = vend.getGoods().get(goodsIndex);

        Map<String, Object> paras = new HashMap<String, Object>();
        paras.put("venderId", vend.getVenderId());
        paras.put("goodsId", goods.getGoodsId());
        paras.put("promId", item.getPromId());

        new PlugHttpRequest(HomeActivity.getInstance_2()) {

            @Override
            protected void comRequest(JsonStrSerial respReuslt) {
                Integer retcode = respReuslt.getParaInt("retCode");
                if (retcode != null && retcode == 0) {
                    vend.getGoods().get(goodsIndex).setPromId(item.getPromId());
                    setGoodsRowView(goodsRootView, goods);
                    if (goods.getIsChecked()) {
                        comVendTotal(goodsRootView.getTag().toString());
                        comTotal();
                    }

                } else {
                    Toast.makeText(HomeActivity.getInstance_2(), respReuslt.getParaStr("message"), Toast.LENGTH_SHORT).show();
                }
            }

        }.requestParaObj("modifyshopintcartpromotion", paras);
    }

    /**
     * Reads the caller's state code from the fragment arguments and requests the cart. If
     * arguments exist but hold no Transfer, the method returns before any request is sent, so the
     * cart stays empty.
     */
    private void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Transfer t = (Transfer) bundle.getParcelable("bundle_turn_fragment_key");
            if (t == null) {
                return;
            }
            comfrom = t._stateCode;
        }
        if (requestShopCarts == null) {
            requestShopCarts = new PlugHttpRequest(HomeActivity.getInstance_2()) {
                @Override
                protected void comRequest(JsonStrSerial respReuslt) {
                    setShopCarVends(respReuslt);
                }
            };
        }
        requestShopCarts.requestParaObj("queryshoppingcart", null);

    }

    /**
     * Replaces the whole model with the server's "venders" list, rebuilds all views from it, then
     * refreshes the footer.
     */
    private void setShopCarVends(JsonStrSerial respReuslt) {
        List<ShopCarVend> shopCarVends = respReuslt.getList("venders", ShopCarVend.class);
        this.shopCarVends = shopCarVends;
        initVenderView();
        comTotal();
    }

    /**
     * Sets a vender's total to the sum of its checked goods totals, for example checked goods of
     * 20 and 35 with an unchecked 10 give 55. A vender with no goods gets 0. The tag only needs
     * the vender index at position [1].
     */
    private void comVendTotal(String goodsTag) {
        int venderIndex = StringUtil.strToInteger(goodsTag.split(":")[1], -1);

        ShopCarVend vend = shopCarVends.get(venderIndex);
        Double totalVall = 0.0;
        List<ShopCarGood> goodses = vend.getGoods();
        if (goodses == null || goodses.isEmpty()) {

        } else {
            for (ShopCarGood goods : goodses) {
                if (goods.getIsChecked()) {
                    totalVall += goods.getTotalVal();
                }
            }
        }
        vend.setTotalVal(totalVall);
        View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(venderIndex));
        ((TextView) venderRootView.findViewById(R.id.tv_venderTotalValue)).setText(CodeUtil.formatNum(vend.getTotalVal()));
    }

    /**
     * Refreshes the footer from the vender totals and goods checkbox states. Unless a vender
     * cascade is in progress, each vender checkbox is set from its goods: all chosen checks it,
     * and none or some unchecks it. Venders that are null or have no view are skipped. The
     * select-all box is left alone while its own cascade runs.
     */
    private void comTotal() {
        Double totalVall = 0.0;
        int vendCount = 0;
        int chooseGoodsCount = 0;
        int shopCartTotalCount = 0;
        int singleGoodsCount;
        if (shopCarVends == null || shopCarVends.isEmpty()) {

        } else {
            for (int i = 0; i < shopCarVends.size(); i++) {
                ShopCarVend vend = shopCarVends.get(i);
                if (vend == null) {
                    continue;
                }

                View venderRootView = ll_venders.findViewWithTag(getVenderRootTag(i));
                if (venderRootView == null) {
                    continue;
                }
                CheckBox vendCB = (CheckBox) venderRootView.findViewById(R.id.cb_chooseSingleVendAllGood);
                // The footer total trusts each vender's stored total, so it depends on
                // comVendTotal having run for any vender whose selection changed.
                totalVall += vend.getTotalVal();
                singleGoodsCount = getChooseGoodsCount(vend);
                shopCartTotalCount += vend.getGoods() == null ? 0 : vend.getGoods().size();
                if (!handClickVendGoods) {
                    if (singleGoodsCount == 0) {
                        vendCB.setChecked(false);
                        // This skip of the counters happens only when the vender checkbox is being
                        // synced. During a vender cascade, venders with nothing chosen still add
                        // one to vendCount.
                        continue;
                    } else if (singleGoodsCount == vend.getGoods().size()) {
                        vendCB.setChecked(true);
                    } else {
                        vendCB.setChecked(false);
                    }
                }
                chooseGoodsCount += singleGoodsCount;
                vendCount++;
            }
            if (!handClickAllGoods) {
                // Select-all is checked only when every goods line across all rendered venders is
                // chosen, for example 5 of 5; 4 of 5 unchecks it.
                if (shopCartTotalCount == chooseGoodsCount) {
                    cb_chooseAll.setChecked(true);
                } else {
                    cb_chooseAll.setChecked(false);
                }
            }
        }

        tv_footer_vendRow_goodsRow.setText("合计: ¥" + CodeUtil.formatNum(totalVall));
        tv_totalValueLabe_totalValue.setText("供应商数:" + CodeUtil.formatInt(vendCount) + "  商品数:"
                + CodeUtil.formatInt(chooseGoodsCount));
    }

    /**
     * Counts the goods whose checked flag is set; a null or empty goods list counts as 0.
     */
    private Integer getChooseGoodsCount(ShopCarVend vend) {
        Integer goodsCount = 0;
        List<ShopCarGood> goodses = vend.getGoods();
        if (goodses == null || goodses.isEmpty()) {
            return goodsCount;
        } else {
            for (ShopCarGood goods : goodses) {
                if (goods.getIsChecked()) {
                    goodsCount += 1;
                }
            }
        }
        return goodsCount;

    }

    /**
     * Clears the cached promotions of every goods line. It is called after an order is placed
     * successfully, and a null goods list on any vender is not allowed here.
     */
    public void setPromotionNull() {
        if (shopCarVends == null || shopCarVends.isEmpty()) {
            return;
        }
        for (ShopCarVend vend : shopCarVends) {
            for (ShopCarGood good : vend.getGoods()) {
                good.setPromotions(null);
            }
        }
    }

    /**
     * Builds new vender objects that hold only the checked goods, with id, delivery date and
     * message copied and pay type set to 1. Venders with nothing checked are left out. Returns
     * null when the cart is empty and an empty list when nothing is checked.
     */
    private List<ShopCarVend> getCheckedVenders() throws Exception {
        List<ShopCarVend> venders;
        if (shopCarVends == null || shopCarVends.isEmpty()) {
            return null;
        }
        venders = new ArrayList<ShopCarVend>();
        for (ShopCarVend vend : shopCarVends) {
            if (vend.getGoods() == null || vend.getGoods().isEmpty()) {
                continue;
            }
            List<ShopCarGood> goodses = new ArrayList<ShopCarGood>();
            for (ShopCarGood goods : vend.getGoods()) {
                if (goods.getIsChecked()) {
                    goodses.add(goods);
                }
            }
            if (goodses == null || goodses.isEmpty()) {
                continue;
            }
            ShopCarVend scv = new ShopCarVend();
            scv.setGoods(goodses);
            scv.setVenderId(vend.getVenderId());
            scv.setDeliveryDate(vend.getDeliveryDate());
            scv.setMessage(vend.getMessage());
            scv.setPayType(1);
            venders.add(scv);

        }

        return venders;
    }

    /**
     * Guards order submission; it is restored only by the delayed runnable in onDoUp, so a new
     * submission is possible at the earliest 5 seconds after the last one.
     */
    private boolean flag = true;

    @OnClick(R.id.btn_goOrderUp)
    public void onDoUp(final View v) {
        if (!flag) {
            return;
        }
        flag = false;
        if (v.isEnabled()) {
            v.setEnabled(false);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    v.setEnabled(true);
                    flag = true;
                }
            }, 5000);
            try {
                final List<ShopCarVend> items = getCheckedVenders();
                if (items != null && !items.isEmpty()) {
                    // The minimum-order check runs on the client before the request; any text
                    // other than "Success" is shown as the error.
                    String info = checkMinOrderQty(items);
                    if (!info.equals("Success")) {
                        Toast.makeText(HomeActivity.getInstance_2(), info, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new PlugHttpRequest(HomeActivity.getInstance_2()) {

                        @Override
                        protected void comRequest(JsonStrSerial respReuslt) {
                            // The button is re-enabled as soon as any reply arrives, but taps are
                            // still ignored until the 5-second timer sets flag back.
                            v.setEnabled(true);
                            if (respReuslt.getParaInt("retCode") != null && respReuslt.getParaInt("retCode") == 0) {
                                setPromotionNull();
                                goToOrderFinishPage(respReuslt.getList("orders", ReturnOrder.class));
                            } else {
                                Toast.makeText(HomeActivity.getInstance_2(), "订单提交失败:" + respReuslt.getParaStr("message"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.requestParaObj("createstoreorder", tranUpDatas(items));
                } else {
                    Toast.makeText(HomeActivity.getInstance_2(), "您未选择商品,不允许提交", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                v.setEnabled(true);
                CodeUtil.dBug(TAG, e + "提交异常");
            }
        }
    }

    /**
     * Opens the order-complete fragment, passing the orders and the source "ShopCart" as a JSON
     * string in the Transfer. The handler parameters are set before the command is sent.
     */
    private void goToOrderFinishPage(List<ReturnOrder> orders) {
        Command cmd = new Command(0);
        cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.OrderCompleteFragment";
        Map<String, Object> paras = new HashMap<String, Object>();
        paras.put("comeFrom", "ShopCart");
        paras.put("orders", orders);
        cmd.getTransfer()._param = GsonUtil.getInstance().toJson(paras);

        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
        Operation.getInstance().sendTurnFragmentCmd(cmd);

    }

    /**
     * Wraps the venders that still have goods into the request body under "orders", with
     * sourceType fixed at 2.
     */
    private Map<String, Object> tranUpDatas(List<ShopCarVend> venders) throws Exception {
        Map<String, Object> paras = new HashMap<String, Object>();
        List<ShopCarVend> newVenders = new ArrayList<ShopCarVend>();
        for (ShopCarVend vend : venders) {
            if (vend == null || vend.getGoods() == null || vend.getGoods().isEmpty()) {
                continue;
            }
            newVenders.add(vend);
        }
        paras.put("orders", newVenders);
        paras.put("sourceType", 2);
        return paras;
    }

    /**
     * Deletes one goods line through the same confirm-and-request path as a multiple delete, by
     * wrapping it in a new vender that holds only that goods item.
     */
    private void doDelSingleGoods(ImageView del) {
        String[] ids = del.getTag().toString().split(":");
        int venderIndex = StringUtil.strToInteger(ids[1], -1);
        int goodsIndex = StringUtil.strToInteger(ids[2], -1);
        ShopCarVend vend = shopCarVends.get(venderIndex);
        ShopCarGood goods = vend.getGoods().get(goodsIndex);

        ShopCarVend newVend = new ShopCarVend();
        newVend.setVenderId(vend.getVenderId());
        newVend.setGoods(new ArrayList<ShopCarGood>());
        newVend.getGoods().add(goods);

        List<ShopCarVend> newVends = new ArrayList<ShopCarVend>();
        newVends.add(newVend);
        doDelMultGoods(newVends);
    }

    /**
     * Deletes all checked goods after confirmation; when nothing is checked it shows a centred
     * hint instead.
     */
    @OnClick(R.id.tv_footer_deleteGoods)
    public void onDelChooseGoods(View v) {
        try {
            List<ShopCarVend> items = getCheckedVenders();
            if (items == null || items.isEmpty()) {
                Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "请选择您要删除的商品", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                doDelMultGoods(items);
            }
        } catch (Exception e) {
            CodeUtil.dBug(TAG, e + "删除异常");
        }

    }

    /**
     * Asks for confirmation first; only result 0 from the dialog goes on to the delete request.
     */
    private void doDelMultGoods(final List<ShopCarVend> venders) {
        if (venders == null || venders.isEmpty()) {
            return;
        }
        ChooseDialog cd = new ChooseDialog(HomeActivity.getInstance_2(), "您确定要删除吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {

            @Override
            public void onClickChoose(int reuslt) {
                if (reuslt == 0) {
                    doConfirmDelMultGoods(venders);
                }
            }
        });
        cd.show();
    }

    /**
     * Sends one vender/goods id pair for each goods line to delete. On success the whole cart is
     * requested again, because rows and tags are indexed by list position and cannot be removed
     * one by one.
     */
    private void doConfirmDelMultGoods(List<ShopCarVend> venders) {
        Map<String, Object> paras = new HashMap<String, Object>();
        List<Map<String, Object>> delDatas = new ArrayList<Map<String, Object>>();

        for (ShopCarVend vend : venders) {
            if (vend == null || vend.getGoods() == null || vend.getGoods().isEmpty()) {
                continue;
            } else {
                for (ShopCarGood goods : vend.getGoods()) {
                    Map<String, Object> goodsMap = new HashMap<String, Object>();
                    goodsMap.put("venderId", vend.getVenderId());
                    goodsMap.put("goodsId", goods.getGoodsId());
                    delDatas.add(goodsMap);
                }
            }
        }
        paras.put("goods", delDatas);
        new PlugHttpRequest(HomeActivity.getInstance_2()) {

            @Override
            protected void comRequest(JsonStrSerial respReuslt) {
                if (respReuslt.getParaInt("retCode") != null && respReuslt.getParaInt("retCode") == 0) {
                    loadData();

                } else {
                    Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "商品删除失败:" + respReuslt.getParaStr("message"),
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }.requestParaObj("deleteshoppingcart", paras);
    }

    @OnClick(R.id.btn_goShopping)
    public void goToShop(View view) {
        Base.getInstance().goHome(HomeActivity.getInstance_2());
    }

    /**
     * Always returns true, so the back key is consumed even when there is nowhere to go. With no
     * source it only logs; from goods details it pops the last entry of the shared
     * GoodDetailsFragment.lastGoodParamList and reopens that goods; otherwise it defers to
     * Base.goBack with the source code.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CodeUtil.dBug(TAG, "来源:" + comfrom);
            if (StringUtil.isBlank(comfrom)) {
                CodeUtil.dBug(TAG, "没有来源");
            } else if (comfrom.equals("GoodDetailsFragment")) {
                ArrayList<GoodDetailsFragment.LastGoodParam> list = GoodDetailsFragment.lastGoodParamList;
                // Takes the last entry of the list, so the list must not be empty when the cart
                // was opened from goods details.
                GoodDetailsFragment.LastGoodParam param = list.get(list.size() - 1);
                Command cmd = new Command(0);
                cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.GoodDetailsFragment";
                cmd.getTransfer()._istateCode = param.p_goodId;
                cmd.getTransfer()._waitingResId = param.p_venderId;
                list.remove(list.size() - 1);
                Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);

                Operation.getInstance().sendTurnFragmentCmd(cmd);
            } else {
                Base.getInstance().goBack(HomeActivity.getInstance_2(), comfrom);
            }
        }
        return true;
    }

    /**
     * Returns "Success" or a message naming a checked goods line whose quantity in bulk units is
     * below its minimum. For example, bulk 3 and no packs with a minimum of 10 fails. When several
     * fail, the last one checked supplies the message. The empty-cart check looks at the full cart
     * field, not at the venders argument.
     */
    public String checkMinOrderQty(List<ShopCarVend> venders) throws Exception {
        String result = "Success";
        if (shopCarVends == null || shopCarVends.isEmpty()) {
            return "您未选择商品,不允许提交!";
        }

        for (ShopCarVend vend : venders) {
            if (vend == null || vend.getGoods() == null || vend.getGoods().isEmpty()) {
                continue;
            }
            for (ShopCarGood goods : vend.getGoods()) {
                if (goods.getIsChecked()) {
                    int qty = goods.getBulkQty() + goods.getPackQty() * goods.getPackUnitQty();
                    if (qty < goods.getMinOrderQty()) {
                        result = "您选择商品-" + goods.getGoodsName() + "最小起购量为:" + goods.getMinOrderQty() + goods.getBulkUnit() + "!";
                    }
                }

            }

        }
        return result;
    }
}
