/*
 * Binds a list of goods records to rows in one of two layouts: a picture card when the view type
 * is 1, or a compact text row when it is 2. Each row also lets the user import a goods item.
 * getView picks the layout from the current type and reuses child views through a holder kept in
 * the row's tag. It then fills the name, supplier, prices and import icon from the record at that
 * position. Tapping the import icon of an item not yet imported sends a request through Engine. On
 * a successful reply the record is marked imported and the list is redrawn, so the icon becomes a
 * disabled label. The list and view type are shared by all rows and can be replaced later through
 * setData and setViewType.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.ImportGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.InitialService;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品列表适配器，支持大图和文字两种显示模式
 */

public class GoodsInitAdapter extends BaseAdapter {
    private Context _context;
    /**
     * This is the caller's list itself, not a copy. It may be null, in which case the adapter
     * reports no rows, and clearData empties this same list.
     */
    private List<QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean> _list_gib;
    /**
     * 类型：1代表大图模式 ;2代表文字模式
     */
    private int _type = 1;
    /**
     * 来源：为2时不显示供应商名称
     */
    private int _from = 1;
    /**
     * Supplier id sent with every import request made from a row. It stays -1 until the
     * constructor sets it.
     */
    private int _venderId = -1;

    /**
     * type sets the row layout: 1 gives picture cards and 2 gives text rows. Any other value makes
     * getView return the recycled view unchanged, or null when there is none. A from value of 2
     * hides supplier names in both layouts.
     */
    public GoodsInitAdapter(Context context, List<QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean> list_gib, int type, int venderId, int from) {
        _context = context;
        _list_gib = list_gib;
        _type = type;
        _from = from;
        _venderId = venderId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getView or getItem for it.
        return _list_gib == null ? 0 : _list_gib.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_gib == null ? null : _list_gib.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions; there is no stable id per goods record.
        return _list_gib == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches follow the same steps. They inflate and cache views only when no recycled
        // view is given, and otherwise take the holder back from the tag. They then rebind every
        // field, because a recycled view still shows the previous row's data.
        if (_type == 1) {
            ViewHolderImage holderImage ;
            if (convertView == null) {
                // Inflated without a parent, so layout params come from the list view when it
                // attaches the row.
                convertView = LayoutInflater.from(_context).inflate(R.layout.item_goodsinitimage, null);
                holderImage = new ViewHolderImage();
                holderImage.rellayout_main = (RelativeLayout) convertView.findViewById(R.id.item_goodsinitimage_rellayout_main);
                holderImage.image_goods = (ImageView) convertView.findViewById(R.id.item_goodsinitimage_image_goods);
                holderImage.text_goodsName = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_goodsname);
                holderImage.linlayout_venderInfo = (LinearLayout) convertView.findViewById(R.id.item_goodsinitimage_linlayout_venderinfo);
                holderImage.text_venderName = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_vendername);
                holderImage.image_isprom = (ImageView) convertView.findViewById(R.id.item_goodsinitimage_image_promlable);
                holderImage.text_spec = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_spec);
                holderImage.text_minOrderQty = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_minqty);
                holderImage.text_bulkPrice = (PriceView) convertView.findViewById(R.id.item_goodsinitimage_text_bulkPrice);
                holderImage.text_costBulkPrice = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_costBulkPrice);
                holderImage.linlayout_bulkPrice = (LinearLayout) convertView.findViewById(R.id.item_goodsinitimage_linlayout_bulkPrice);
                holderImage.text_packPrice = (PriceView) convertView.findViewById(R.id.item_goodsinitimage_text_packPrice);
                holderImage.text_costPackPrice = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_costPackPrice);
                holderImage.image_introduce = (ImageView) convertView.findViewById(R.id.item_goodsinitimage_image_introduce);
                holderImage.linlayout_prom = (LinearLayout) convertView.findViewById(R.id.item_goodsinitimage_linlayout_prominfo);
                holderImage.text_promType = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_promtype);
                holderImage.text_promTitle = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_promtitle);
                holderImage.text_promRule = (TextView) convertView.findViewById(R.id.item_goodsinitimage_text_promrule);
                holderImage.titel_packPrice = (TextView) convertView.findViewById(R.id.item_goodsinitimage_titel_packPrice);
                holderImage.titel_bulkPrice = (TextView) convertView.findViewById(R.id.item_goodsinitimage_titel_bulkPrice);
                // The holder stored in the tag lets the else branch skip all these findViewById
                // calls on reused rows.
                convertView.setTag(holderImage);
            } else {
                holderImage = (ViewHolderImage) convertView.getTag();
            }
            // position is always below getCount, so the list is non-null here.
            final QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean pgb = _list_gib.get(position);
            if (pgb != null) {
                holderImage.rellayout_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The full image address is built from the record's picture path before it is
                // loaded into the row's image view.
                String url = FileServiceUtil.getImgUrl(pgb.getPicUrl(), null, 0);
                DisplayImageUtils.display(url, holderImage.image_goods, -1);
                holderImage.text_goodsName.setText(pgb.getGoodsName());
                holderImage.text_spec.setText("规格: " + pgb.getSpec());
                // The supplier name is shown only when it is non-empty and the adapter was not
                // built with from 2. The VISIBLE call is needed because a reused row may have been
                // hidden.
                if (TextUtils.isEmpty(pgb.getVenderName()) || _from == 2) {
                    holderImage.text_venderName.setVisibility(View.GONE);
                } else {
                    holderImage.text_venderName.setVisibility(View.VISIBLE);
                    holderImage.text_venderName.setText(pgb.getVenderName());
                }
                // A minimum order of 0 hides the label. Otherwise the quantity and bulk unit are
                // joined before the suffix: quantity 12 with a blank unit gives "12起批", and with
                // unit "箱" gives "12箱起批".
                if (pgb.getMinOrderQty() == 0) {
                    holderImage.text_minOrderQty.setVisibility(View.GONE);
                } else {
                    holderImage.text_minOrderQty.setVisibility(View.VISIBLE);
                    holderImage.text_minOrderQty.setText(String.valueOf(pgb.getMinOrderQty()) + (StringUtil.isBlank(pgb.getBulkUnit()) ? "" : pgb.getBulkUnit()) + "起批");
                }

                // 判断商品是否有促销
                if (!pgb.isprom() && pgb.getProId() <= 0) {
                    // 判断商品是否是按件销售
                    if (pgb.getSalePack() == 2) {
                        // Sale pack 2 means selling only by the pack. The bulk price row and both
                        // cost labels are hidden, and only the pack price is filled: the formatted
                        // price, then "/" and the pack unit.
                        holderImage.linlayout_bulkPrice.setVisibility(View.GONE);
                        holderImage.text_bulkPrice.setVisibility(View.GONE);
                        holderImage.text_costBulkPrice.setVisibility(View.GONE);
                        holderImage.text_costPackPrice.setVisibility(View.GONE);
                        holderImage.titel_packPrice.setText("件价:");
                        holderImage.titel_bulkPrice.setText("散价:");
                        holderImage.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getPackPrice()), "/" + pgb.getPackUnit());
                    } else {
                        // Any other sale-pack value shows both rows. The bulk price is formatted
                        // with the "####.####" pattern and the pack price with FormatUtil's
                        // default, each followed by "/" and its unit. The cost labels stay hidden
                        // in every case.
                        holderImage.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                        holderImage.text_bulkPrice.setVisibility(View.VISIBLE);
                        holderImage.text_costBulkPrice.setVisibility(View.GONE);
                        holderImage.text_costPackPrice.setVisibility(View.GONE);
                        holderImage.titel_packPrice.setText("件价:");
                        holderImage.titel_bulkPrice.setText("散价:");
                        holderImage.text_bulkPrice.setViewText(FormatUtil.formatNum(pgb.getBulkPrice(), "####.####"), "/" + pgb.getBulkUnit());
                        holderImage.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getPackPrice()), "/" + pgb.getPackUnit());
                    }
                } else {
                    // Promoted goods, meaning the flag is set or the promotion id is positive, go
                    // through the same sale-pack split.
                    if (pgb.getSalePack() == 2) {
                        holderImage.linlayout_bulkPrice.setVisibility(View.GONE);
                        holderImage.text_bulkPrice.setVisibility(View.GONE);
                        holderImage.text_costBulkPrice.setVisibility(View.GONE);
                        holderImage.text_costPackPrice.setVisibility(View.GONE);
                        holderImage.titel_packPrice.setText("件价:");
                        holderImage.titel_bulkPrice.setText("散价:");
                        holderImage.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getPackPrice()), "/" + pgb.getPackUnit());
                    } else {
                        holderImage.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                        holderImage.text_bulkPrice.setVisibility(View.VISIBLE);
                        holderImage.text_costBulkPrice.setVisibility(View.GONE);
                        holderImage.text_costPackPrice.setVisibility(View.GONE);
                        holderImage.titel_packPrice.setText("件价:");
                        holderImage.titel_bulkPrice.setText("散价:");
                        holderImage.text_bulkPrice.setViewText(FormatUtil.formatNum(pgb.getBulkPrice(), "####.####"), "/" + pgb.getBulkUnit());
                        holderImage.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getPackPrice()), "/" + pgb.getPackUnit());
                    }
                }

                // Import state 0 means not yet imported, which shows the tappable selector icon.
                // Any other value shows the imported label instead.
                holderImage.image_introduce.setImageResource(pgb.getIsImport() == 0 ? R.drawable.selector_introduce_img : R.drawable.list_label_introduced);
                holderImage.image_introduce.setClickable(pgb.getIsImport() == 0);
                // Disabling matters beyond the drawable. On a reused view, a click listener set
                // for an earlier not-imported row stays attached, and a disabled view does not
                // fire it.
                holderImage.image_introduce.setEnabled(pgb.getIsImport() != 0 ? false : true );

                // The listener captures this row's record, so a tap imports exactly the goods
                // bound here and later marks that same record.
                if (pgb.getIsImport() == 0 ) {
                    holderImage.image_introduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            introduceGoods(pgb, _venderId);
                        }
                    });
                }
            }
        } else if (_type == 2) {
            // Text mode has fewer views than picture mode: no picture, spec or minimum quantity.
            // It shows a promotion icon, and its price rows are plain text.
            ViewHolderText holderText;
            if (convertView == null) {
                convertView = LayoutInflater.from(_context).inflate(R.layout.item_goodsinittext, null);
                holderText = new ViewHolderText();
                holderText.rellayout_main = (RelativeLayout) convertView.findViewById(R.id.item_goodsinittext_rellayout_main);
                holderText.text_goodsName = (TextView) convertView.findViewById(R.id.item_goodsinittext_text_goodsName);
                holderText.image_isProm = (ImageView) convertView.findViewById(R.id.item_goodsinittext_image_isProm);
                holderText.text_venderName = (TextView) convertView.findViewById(R.id.item_goodsinittext_text_venderName);
                holderText.text_packPrice = (TextView) convertView.findViewById(R.id.item_goodsinittext_text_packPrice);
                holderText.text_bulkPrice = (TextView) convertView.findViewById(R.id.item_goodsinittext_text_bulkPrice);
                holderText.image_introduce = (ImageView) convertView.findViewById(R.id.item_goodsinittext_image_introduce);
                holderText.titel_packPrice = (TextView) convertView.findViewById(R.id.item_goodsinittext_titel_packPrice);
                holderText.linlayout_packPrice = (LinearLayout) convertView.findViewById(R.id.item_goodsinittext_linlayout_packPrice);
                holderText.linlayout_bulkPrice = (LinearLayout) convertView.findViewById(R.id.item_goodsinittext_linlayout_bulkPrice);
                convertView.setTag(holderText);
            } else {
                holderText = (ViewHolderText) convertView.getTag();
            }
            final QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean pgb = _list_gib.get(position);
            if (pgb != null) {
                holderText.rellayout_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holderText.text_goodsName.setText(pgb.getGoodsName());

                // 判断商品是否有促销
                if (!pgb.isprom() && pgb.getProId() <= 0) {
                    // The promotion icon is hidden unless the flag is set or the promotion id is
                    // positive.
                    holderText.image_isProm.setVisibility(View.GONE);
                } else {
                    holderText.image_isProm.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(pgb.getVenderName()) || _from == 2) {
                    holderText.text_venderName.setVisibility(View.GONE);
                } else {
                    holderText.text_venderName.setVisibility(View.VISIBLE);
                    holderText.text_venderName.setText(pgb.getVenderName());
                }
                // Both price texts are filled whatever the sale pack: "¥", the formatted price,
                // "/" and the unit. Which of them is seen is decided below.
                holderText.text_packPrice.setText("¥" + FormatUtil.formatNum(pgb.getPackPrice()) + "/" + pgb.getPackUnit());
                holderText.text_bulkPrice.setText("¥" + FormatUtil.formatNum(pgb.getBulkPrice(), "####.####") + "/" + pgb.getBulkUnit());

                if (!pgb.isprom() && pgb.getProId() <= 0 ) {
                    // Sale pack 2 makes the bulk row INVISIBLE rather than GONE. It keeps its
                    // space, so the text row's layout does not shift between items.
                    if (pgb.getSalePack() == 2) {
                        holderText.linlayout_packPrice.setVisibility(View.VISIBLE);
                        holderText.linlayout_bulkPrice.setVisibility(View.INVISIBLE);
                    } else {
                        holderText.linlayout_packPrice.setVisibility(View.VISIBLE);
                        holderText.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pgb.getSalePack() == 2) {
                        holderText.linlayout_packPrice.setVisibility(View.VISIBLE);
                        holderText.linlayout_bulkPrice.setVisibility(View.INVISIBLE);
                    } else {
                        holderText.linlayout_packPrice.setVisibility(View.VISIBLE);
                        holderText.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                    }
                }
                // Same import-state rule as picture mode, but with the text-mode selector
                // drawable.
                holderText.image_introduce.setImageResource(pgb.getIsImport() == 0 ? R.drawable.selector_introduce : R.drawable.list_label_introduced);
                holderText.image_introduce.setClickable(pgb.getIsImport() == 0);
                holderText.image_introduce.setEnabled(pgb.getIsImport() != 0 ? false : true );

                if (pgb.getIsImport() == 0 ) {
                    holderText.image_introduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            introduceGoods(pgb, _venderId);
                        }
                    });
                }
            }
        }
        // For a type other than 1 or 2, this is whatever view was passed in.
        return convertView;
    }

    /**
     * Child views of the picture layout, found once at inflation and kept in the row's tag.
     */
    class ViewHolderImage {
        public RelativeLayout rellayout_main;
        public ImageView image_goods;
        public TextView text_goodsName;
        public LinearLayout linlayout_venderInfo;
        public TextView text_venderName;
        public ImageView image_isprom;
        public TextView text_spec;
        public TextView text_minOrderQty;
        public PriceView text_bulkPrice;
        public TextView text_costBulkPrice;
        public LinearLayout linlayout_bulkPrice;
        public PriceView text_packPrice;
        public TextView text_costPackPrice;
        public ImageView image_introduce;

        /**
         * 促销view
         */
        public LinearLayout linlayout_prom;
        public TextView text_promType;
        public TextView text_promTitle;
        public TextView text_promRule;
        public RelativeLayout item_prom_goods;

        public TextView titel_packPrice;
        public TextView titel_bulkPrice;
    }

    /**
     * Child views of the text layout, found once at inflation and kept in the row's tag.
     */
    class ViewHolderText {
        public RelativeLayout rellayout_main;
        public TextView text_goodsName;
        public ImageView image_isProm;
        public TextView text_venderName;
        public TextView text_packPrice;
        public LinearLayout linlayout_packPrice;
        public TextView text_bulkPrice;
        public LinearLayout linlayout_bulkPrice;
        public ImageView image_introduce;
        public TextView titel_packPrice;
    }

    /**
     * Empties the list the caller handed in, not a copy, then redraws. With a null list nothing
     * happens.
     */
    public void clearData() {
        if (_list_gib != null) {
            _list_gib.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the given list as is and redraws. A null list is allowed and shows as empty.
     */
    public void setData(List<QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean> list_gib) {
        _list_gib = list_gib;
        notifyDataSetChanged();
    }

    /**
     * The new type applies from the next getView calls. notifyDataSetChanged makes the list rebind
     * every visible row.
     */
    public void setViewType(int viewType) {
        _type = viewType;
        notifyDataSetChanged();
    }
    /**
     * 引入商品
     */
    Call<BaseNewResponse> goodsIntroduceCall;
    /**
     * Builds an import request holding this single goods id as a string, plus the current user's
     * eid and user id from Session and the supplier id. The call is stored in goodsIntroduceCall,
     * replacing any earlier one, and run through Engine.request with this adapter's context.
     */
    private void introduceGoods(final QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean infoBean, int venderId) {
        ImportGoodsRequest request = new ImportGoodsRequest();
        List<String> list = new ArrayList<String>();
        list.add(infoBean.getGoodsId() + "");
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setGoodss(list);
        request.setVenderId(venderId);
        goodsIntroduceCall = Engine.getRetrofitMGInstance().create(InitialService.class).goodsIntroduce(request);
        Engine.request(_context, goodsIntroduceCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The body is cast to BaseNewResponse, the type the goodsIntroduce call is
                // declared with.
                BaseNewResponse baseNewResponse = (BaseNewResponse) response.body();
                if (baseNewResponse.isSuccess()) {
                    // The record in the list is changed, not the view, so the new state survives
                    // recycling. The redraw then swaps the icon for the imported label and
                    // disables it.
                    infoBean.setIsImport(1);
                    notifyDataSetChanged();
                    ToastShow.showToast(_context, "引入商品成功!", 2000);
                } else {
                    // A failed reply leaves the record unchanged, so the icon stays tappable, and
                    // shows the server's message.
                    ToastShow.showToast(_context, baseNewResponse.getRetMsg(), 2000);
                }
            }
        });
    }
}
