/*
 * Shows a full-screen popup holding a list, built from one inflated layout whose views are looked
 * up once in initUi. The constructor picks one of two modes: with no goods list it fills a plain
 * text list from the DialogParam strings and marks one selected position; otherwise it shows goods
 * rows with prices, a picture and a register flag, plus OK and cancel buttons that change color
 * while pressed. initUi must run before either setup method, since both use the views it finds. In
 * goods mode, getSelectGoods turns the positions kept in arrysel into the matching goods from the
 * adapter's list.
 */
package com.torvodor.yoop.zdb.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderStoreGoodsResult.StoreOrderGood;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.GeneralButton;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class ListViewPopupwindow extends PopupWindow {
    public static final String TAG = "ListViewDialog";

    /**
     * Used for inflating layouts, reading color resources and converting dp to pixels, so it must
     * be set before initUi runs.
     */
    Context _context;

    RelativeLayout rlyt_all;
    TextView txt_title;
    Button btn_ok, btn_cancle;
    ListView listview_content;
    LinearLayout lyt_boottom;
    RelativeLayout rlyt_head;
    String default_sok, default_scancle;
    ImageView img_right_head, bg_boottom;
    /**
     * Set only by setTitleListView2; in text mode it stays null, and getSelectGoods then returns
     * an empty list.
     */
    private DialogAdapter2 dlgadapter = null;
    /**
     * Positions into the goods list. getSelectGoods skips any position at or past the list size,
     * and a position listed twice yields that good twice.
     */
    public ArrayList<Integer> arrysel = new ArrayList<Integer>();

    public ListViewPopupwindow(Context context, int mode, boolean isTitle,
                               boolean isBottomBtn, DialogParam dlgparam,
                               ArrayList<StoreOrderGood> pbeans,
                               AdapterView.OnItemClickListener midItemClickListenter,
                               android.view.View.OnClickListener onclick) {
        this._context = context;
        initUi(dlgparam);
        // A null goods list chooses text mode, which reads dlgparam's fields, so dlgparam must be
        // non-null on that path.
        if (pbeans == null) {
            setTitleListView(isTitle, isBottomBtn, dlgparam, midItemClickListenter);
        } else {
            setTitleListView2(isTitle, isBottomBtn, pbeans, midItemClickListenter, onclick);
        }
    }

    public void initUi(DialogParam dlgparam) {
        LayoutInflater layoutInflater = (LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // No parent is passed, so the popup's size comes from the width and height set just below.
        View popupView = layoutInflater.inflate(R.layout.dlg_listview, null);

        this.setContentView(popupView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // A non-null background, together with focusable and outside-touchable, lets touches
        // outside the content and the back key close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);

        rlyt_all = (RelativeLayout) popupView
                .findViewById(R.id.dlg_lv_rlyt_all);
        txt_title = (TextView) popupView
                .findViewById(R.id.dlg_lv_txt_head_title);
        btn_ok = (Button) popupView
                .findViewById(R.id.dlg_lv_btn_ok);
        btn_cancle = (Button) popupView
                .findViewById(R.id.dlg_lv_btn_cancle);
        listview_content = (ListView) popupView
                .findViewById(R.id.dlg_lv_listview);
        lyt_boottom = (LinearLayout) popupView
                .findViewById(R.id.dlg_lv_lyt_boottom);
        rlyt_head = (RelativeLayout) popupView
                .findViewById(R.id.dlg_lv_rlyt_head);
        img_right_head = (ImageView) popupView
                .findViewById(R.id.dlg_lv_txt_head_right_img);
        bg_boottom = (ImageView) popupView
                .findViewById(R.id.dlg_lv_mb_boottom);

        // With a null dlgparam the title keeps whatever the layout gives it.
        if (rlyt_all != null && dlgparam != null) {
            setTitle(dlgparam.title);
        }
    }

    /**
     * 点击确定后，才会获取选中的结果
     *
     * @return
     */
    public List<StoreOrderGood> getSelectGoods(){
        // The result follows arrysel's order, not list order. For example, arrysel [3, 0] over
        // five goods gives good 3 then good 0, while a position of 5 or more is dropped.
        List<StoreOrderGood> returnGoods = new ArrayList<StoreOrderGood>();
        for (int i = 0;i<arrysel.size();i++) {
            int addIndex = arrysel.get(i);
            if (dlgadapter == null || dlgadapter._datas == null || !(dlgadapter._datas.size() >addIndex)) {
                continue;
            }
            returnGoods.add(dlgadapter._datas.get(addIndex));

        }
        return returnGoods;
    }
    public void setTitle(String title) {
        txt_title.setText(title);
    }

    public void setOkListenter(android.view.View.OnClickListener okListenter) {
        btn_ok.setOnClickListener(okListenter);
    }

    /**
     * Calling this after setTitleListView2 replaces the dismiss-on-click listener that it installs
     * on the cancel button.
     */
    public void setCancleListenter(android.view.View.OnClickListener cancleListenter) {
        btn_cancle.setOnClickListener(cancleListenter);
    }

    public void setTitleListView(boolean isTitle, boolean isBoottomBtn,
                                 DialogParam dlgparam,
                                 AdapterView.OnItemClickListener midItemClickListenter) {
        // Each flag only hides its section. Passing true leaves the section at its layout
        // visibility.
        if (isTitle == false) {
            rlyt_head.setVisibility(View.GONE);
        }
        listview_content.setVisibility(View.VISIBLE);
        if (isBoottomBtn == false) {
            lyt_boottom.setVisibility(View.GONE);
        }
        bg_boottom.setVisibility(View.VISIBLE);

        ArrayList<String> datas = dlgparam.alist_content;
        // A null list logs and returns before any adapter or item click listener is attached, so
        // the list stays empty.
        if (datas == null) {
            LogUtils.dBug(TAG, "datas:" + (datas == null));
            return;
        }

        // This is a local variable, not the field, so getSelectGoods never sees this adapter.
        DialogAdapter dlgadapter = new DialogAdapter(datas, dlgparam.selPos);
        listview_content.setAdapter(dlgadapter);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlyt_all
                .getLayoutParams();
        listview_content.setOnItemClickListener(midItemClickListenter);
    }

    @SuppressWarnings("deprecation")
    public void setTitleListView2(boolean isTitle, boolean isBoottomBtn,
                                  ArrayList<StoreOrderGood> pbeans,
                                  AdapterView.OnItemClickListener midItemClickListenter,
                                  android.view.View.OnClickListener onclick) {
        // The header height is fixed at 80 dp, converted to pixels for the screen density, before
        // visibility is decided. It shows only if isTitle keeps the header visible.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)rlyt_head.getLayoutParams();
        param.height = ResolutionUnit.dip2px(_context, 80) ;
        rlyt_head.setLayoutParams(param);
        if (isTitle == false) {
            rlyt_head.setVisibility(View.GONE);
        }
        listview_content.setVisibility(View.VISIBLE);
        if (isBoottomBtn == false) {
            lyt_boottom.setVisibility(View.GONE);
        }
        bg_boottom.setVisibility(View.GONE);

        if (pbeans == null) {
            LogUtils.dBug(TAG, "datas:" + (pbeans == null));
            return;
        }

        dlgadapter = new DialogAdapter2(pbeans);
        listview_content.setAdapter(dlgadapter);
        listview_content.setOnItemClickListener(midItemClickListenter);
        // OK goes straight to the caller's listener. The popup does not dismiss itself on OK.
        btn_ok.setOnClickListener(onclick);
        // Gives a pressed look. Any action other than up, outside or cancel (such as down or move)
        // paints a red background with white text, and those three release actions restore a white
        // background with dark text. Returning false lets the button go on handling the event, so
        // its click listener still fires.
        btn_ok.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int action = ev.getAction();
                if ((MotionEvent.ACTION_UP == action) || (MotionEvent.ACTION_OUTSIDE == action) || (MotionEvent.ACTION_CANCEL == action)) {
                    btn_ok.setBackgroundColor(_context.getResources().getColor(R.color.color_ffffff));
                    btn_ok.setTextColor(_context.getResources().getColor(R.color.color_222222));
                } else {
                    btn_ok.setBackgroundColor(_context.getResources().getColor(R.color.color_ea1c1c));
                    btn_ok.setTextColor(_context.getResources().getColor(R.color.color_ffffff));
                }
                return false;
            }
        });
        btn_cancle.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // Same pressed-look pattern as OK, and also returns false so the dismissing click listener
        // above still runs.
        btn_cancle.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int action = ev.getAction();
                if ((MotionEvent.ACTION_UP == action) || (MotionEvent.ACTION_OUTSIDE == action) || (MotionEvent.ACTION_CANCEL == action)) {
                    btn_cancle.setBackgroundColor(_context.getResources().getColor(R.color.color_ffffff));
                    btn_cancle.setTextColor(_context.getResources().getColor(R.color.color_222222));
                } else {
                    btn_cancle.setBackgroundColor(_context.getResources().getColor(R.color.color_ea1c1c));
                    btn_cancle.setTextColor(_context.getResources().getColor(R.color.color_ffffff));
                }
                return false;
            }
        });
        // The header's right image is a second way to close the popup.
        img_right_head.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
    }

    /**
     * Adapter for plain text rows. The row whose position equals _selPos shows the right-hand
     * image as a mark, and -1 marks no row.
     */
    class DialogAdapter extends BaseAdapter {
        ArrayList<String> _datas;
        int _selPos = -1;

        public DialogAdapter(ArrayList<String> datas, int selPos) {
            this._datas = datas;
            this._selPos = selPos;
        }

        @Override
        public int getCount() {
            return _datas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the string, so callers get an Integer back from
            // getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Hold tag;
            // Rows are recycled: a new view is inflated only when none is passed in, and its child
            // lookup is cached in a Hold tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(_context).inflate(
                        R.layout.dlg_base_listview_item, null);
                tag = new Hold();
                tag.gb = (GeneralButton) convertView
                        .findViewById(R.id.dlg_base_lv_item_lyt);
                convertView.setTag(tag);
            } else {
                tag = (Hold) convertView.getTag();
            }
            // Both branches set visibility, because a recycled row keeps the mark from the
            // position it showed before.
            if (_selPos == position) {
                tag.gb.getImg_right().setVisibility(View.VISIBLE);
            } else {
                tag.gb.getImg_right().setVisibility(View.GONE);
            }
            tag.gb.getTxt_left().setText(_datas.get(position));
            tag.gb.setGeneralButtonHight(43, 3);
            tag.gb.setTxt_leftColor(0xffaaaaaa);
            tag.gb.setTxt_leftMargins(20, 0, 0, 0, 2);
            return convertView;
        }

        class Hold {
            GeneralButton gb;
        }
    }

    /**
     * Adapter for goods rows. getCount reads _datas directly, so the list must not be null;
     * setTitleListView2 returns before building this adapter when it is.
     */
    class DialogAdapter2 extends BaseAdapter {

        ArrayList<StoreOrderGood> _datas;

        public DialogAdapter2(ArrayList<StoreOrderGood> beans) {
            _datas = beans;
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
        public View getView(int position, View view, ViewGroup parent) {
            ContactItemView viewItem = null;

            // 获取list_item布局文件的视图
            if (view == null) {
                view = LayoutInflater.from(_context).inflate(
                        R.layout.item_frm_promotion, null);

                // 获取控件对象
                viewItem = new ContactItemView();
                viewItem.rlyt_img_left = (RelativeLayout) view
                        .findViewById(R.id.item_frm_pmt_rlyt_img_left);
                viewItem.img_left = (CustomView) view
                        .findViewById(R.id.item_frm_pmt_img_left);
                viewItem.lyt_mid = (LinearLayout) view
                        .findViewById(R.id.item_frm_pmt_lyt_mid);
                viewItem.mid_txt0 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_mid_txt0);
                viewItem.mid_txt1 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_mid_txt1);
                viewItem.mid_txt2 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_mid_txt2);
                viewItem.mid_txt3 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_mid_txt4);
                viewItem.mid_txt4 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_mid_txt3);
                viewItem.lyt_right = (LinearLayout) view
                        .findViewById(R.id.item_frm_pmt_lyt_right);
                viewItem.lyt_right2 = (LinearLayout) view
                        .findViewById(R.id.item_frm_pmt_lyt_right2);
                viewItem.img_sel = (ImageView) view
                        .findViewById(R.id.item_frm_pmt_img_sel);
                viewItem.img_selno = (ImageView) view
                        .findViewById(R.id.item_frm_pmt_img_selno);
                viewItem.img_seldisabled = (ImageView) view
                        .findViewById(R.id.item_frm_pmt_img_seldisabled);
                viewItem.mid_rtxt2 = (TextView) view
                        .findViewById(R.id.item_frm_pmt_rtxt2);
                view.setTag(viewItem);
            } else
                viewItem = (ContactItemView) view.getTag();
            // Goods rows use the second right-hand area, so the first is hidden on every bind.
            viewItem.lyt_right.setVisibility(View.GONE);
            viewItem.lyt_right2.setVisibility(View.VISIBLE);

            StoreOrderGood vo = _datas.get(position);

            viewItem.mid_txt0.setText(vo.vendName);
            viewItem.mid_txt1.setText(vo.goodsName);

            viewItem.mid_txt2.setText("规格:" + vo.spec);

            // A price of zero or below hides its line. For example, bulkPrice 12.5 with bulkUnit
            // "kg" shows 散价:¥12.5/kg, since the double is concatenated as is.
            if (vo.bulkPrice <= 0.0) {
                viewItem.mid_txt3.setVisibility(View.GONE);
            } else {
                viewItem.mid_txt3.setVisibility(View.VISIBLE);

                viewItem.mid_txt3.setText("散价:" + "\u00A5" + vo.bulkPrice + "/" + vo.bulkUnit);
            }

            if (vo.packPrice <= 0.0) {
                viewItem.mid_txt4.setVisibility(View.GONE);
            } else {
                viewItem.mid_txt4.setVisibility(View.VISIBLE);

                viewItem.mid_txt4.setText("件价:" + "\u00A5" + vo.packPrice + "/" + vo.packUnit);
            }

            // A minimum quantity of 0 hides the text. Otherwise the quantity and pack unit are
            // joined, so a quantity printing as 5 with pack unit "box" gives 5box起批.
            if (vo.minOrderQty == 0) {
                viewItem.mid_rtxt2.setVisibility(View.GONE);
            }
            else {
                viewItem.mid_rtxt2.setVisibility(View.VISIBLE);

                viewItem.mid_rtxt2.setText(vo.minOrderQty + vo.packUnit + "起批");
            }

            String picUrl = FileServiceUtil.getImgUrl(vo.picUrl,null,0);
            //显示图片
            ImageHelperUtils.getImageLoaderView(viewItem.img_left, picUrl, -1, -1, -1);
            // Each branch sets all three selection images, because recycled rows carry them over.
            // img_sel is hidden in both branches, so this method never shows a row as selected.
            if (vo.register) {
                viewItem.img_seldisabled.setVisibility(View.VISIBLE);
                viewItem.img_selno.setVisibility(View.GONE);
                viewItem.img_sel.setVisibility(View.GONE);
            } else {
                viewItem.img_sel.setVisibility(View.GONE);//判断显示图片
                viewItem.img_selno.setVisibility(View.VISIBLE);
                viewItem.img_seldisabled.setVisibility(View.GONE);
            }
            return view;
        }

        // 创建一个ListView 列表项的控件类
        class ContactItemView {
            public RelativeLayout rlyt_img_left;
            public CustomView img_left;
            public LinearLayout lyt_mid;
            public TextView mid_txt0; //供应商名称
            public TextView mid_txt1;// 商品名称
            public TextView mid_txt2;// 规格
            public TextView mid_txt3;// 散售价
            public TextView mid_txt4;// 件售价
            public LinearLayout lyt_right;
            public LinearLayout lyt_right2;
            public ImageView img_sel, img_selno, img_seldisabled;// 图片
            public TextView mid_rtxt2;// 起批
        }
    }
}
