/*
 * Shows one product's details and handles moving between product pages and the cart. onCreateView
 * injects the views, reads the goods and vendor ids from the Transfer in the arguments, then posts
 * a querygoodsdetails request. A successful reply fills the labels, the image, the promotion rows
 * and the gift rows. Opening a gift or the cart pushes the current ids onto the static
 * lastGoodParamList, and the back key pops that list to reopen earlier products; once it is empty,
 * back is routed by the static comfrom. Adding to the cart and opening the cart both need a login,
 * and if the user is logged out they show a login dialog whose success callback finishes the job.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.TempletApplication;
import com.torvodor.yoop.zdb.analysis.request.GetGoodDetaisBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.GetGoodDetailsResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.BaseDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.AddShoppingCartUtil;
import com.torvodor.yoop.zdb.util.business.GetCartCountUtil;
import com.torvodor.yoop.zdb.util.business.LoginUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.util.ArrayList;

/**
 * 商品详情
 * 
 */
public class GoodDetailsFragment extends BaseFragment implements View.OnClickListener
{

	private long _orderno;
	/**
	 * Filled from Transfer._istateCode in receiveIds and stays 0 when no Transfer arrives; it is
	 * sent in the request, pushed into the history and used by add-to-cart.
	 */
	private int _goodId;
	/**
	 * Filled from Transfer._waitingResId; gift links reuse it, so a gift opens under the same
	 * vendor as the product that lists it.
	 */
	private int _venderId;
	private int _showtype;
	/**
	 * Static, so the value outlives this instance. receiveIds only replaces it when the incoming
	 * _stateCode is non-empty; an arrival with a null or empty _stateCode keeps the earlier source
	 * for the final back press.
	 */
	private static String comfrom;
	/**
	 * Copied from the reply row; for a logged-in user it decides whether the bottom bar shows.
	 */
	private boolean isco;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with the HomeActivity instance and a null parent, not the container, so the
		// layout params of the root come from the layout alone.
		View view = LayoutInflater.from(HomeActivity.getInstance_2()).inflate(R.layout.frm_good_details, null);

		// Must run before init, because init and the request callbacks use the injected fields.
		ViewUtils.inject(this, view);

		// Runs before init, because init starts the request that sends _goodId and _venderId.
		receiveIds();

		init(view);

		return view;
	}

	@ViewInject(R.id.fra_good_details_bottombar)LinearLayout fra_good_details_bottombar;
	/**
	 * 初始化
	 */
	private void init(View view)
	{

		// Both clicks go to onClick, which tells them apart by view id.
		good_details_shopcar_counts.setOnClickListener(this);
		good_details_addto_shopcar.setOnClickListener(this);

		// The cart count is fetched only for a logged-in user; any exception is printed and
		// swallowed so the rest of the setup still runs.
		if (LoginUtil.CheckLogin())
		{
			try
			{
				GetCartCountUtil.getCartCount(HomeActivity.getInstance_2(), frm_genarel_text_cartqty, 2);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Hides the activity's own bottom bar while this page is shown.
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);

		Base.getInstance().initHeadView(this, view, "商品详情", false, false, null, null);
		displayGoodDetails();

	}

	/**
	 * Looks for a Transfer under "bundle_turn_fragment_key". If there are no arguments or no
	 * Transfer, the ids keep their current values, which is 0 on a fresh instance.
	 */
	private void receiveIds()
	{

		Bundle bundle = getArguments();
		if (bundle != null)
		{
			Transfer t = bundle.getParcelable("bundle_turn_fragment_key");
			if (t != null)
			{
				_goodId = t._istateCode;
				_venderId = t._waitingResId;

				if (t._stateCode != null && !"".equals(t._stateCode))
					comfrom = t._stateCode;
			}
		}

	}

	/**
	 * 展示商品详情
	 */
	public void displayGoodDetails()
	{

		requestGoodDetails();
	}

	/**
	 * 请求商品详情接口
	 */
	private void requestGoodDetails()
	{
		// Every path that runs after this point closes the dialog again: the success listener and
		// the error listener both do.
		Base.getInstance().showProgressDialog();
		GetGoodDetaisBean request = new GetGoodDetaisBean();
		// The body carries the session user's eid together with the goods and vendor ids.
		request.setEid(Session.getInstance().getUser().getEid());
		request.setGoodsId(_goodId);
		request.setVenderId(_venderId);

		// createRequestParam prefixes the command name to the serialized bean, and the result is
		// POSTed to the site service URL.
		String requestparam = Constant.createRequestParam("cmd=querygoodsdetails&param=", request);
		CodeUtil.dBug("BaseFragment", requestparam);

		StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(),
				requestparam, new Response.Listener<String>()
				{
					@Override
					public void onResponse(String response)
					{
						Base.getInstance().closeProgressDialog();
						String json = response;
						// Gson parses the whole reply into GetGoodDetailsResult. A successful
						// reply fills the views; a failed one only shows its message as a toast.
						GetGoodDetailsResult cpresult = new Gson().fromJson(json, new TypeToken<GetGoodDetailsResult>()
						{
						}.getType());
						if (cpresult.isSuccess())
						{
							setViewsValue(cpresult);
						} else
							Toast.makeText(HomeActivity.getInstance_2(), cpresult.getMessage(), Toast.LENGTH_SHORT)
									.show();
					}
				}, new Response.ErrorListener()
				{
					@Override
					public void onErrorResponse(VolleyError error)
					{
						Base.getInstance().closeProgressDialog();
						Base.getInstance().onErrorResponse("BaseFragment", error);
					}
				});

		// The request is only queued here, so the views are filled later, in the listener.
		Base.getInstance().getRequestQueue().add(sr);
	}


	/** 订货商品pic */
	@ViewInject(R.id.frm_retrieve_password_good_pic)private CustomView frm_retrieve_password_good_pic;

	/** 订货商品名称 */
	@ViewInject(R.id.frm_good_details_name)private TextView frm_good_details_name;

	/** 规格 */
	@ViewInject(R.id.frm_good_spec)private TextView frm_good_spec;

	/** 整装价格 */
	@ViewInject(R.id.frm_good_pack_price)private TextView frm_good_pack_price;

	/** 散装价格 */
	@ViewInject(R.id.frm_good_bulk_price)private TextView frm_good_bulk_price;

	/** 品牌 */
	@ViewInject(R.id.frm_good_brand)private TextView frm_good_brand;

	/** 类别 */
	@ViewInject(R.id.frm_good_category)private TextView frm_good_category;

	/** 最少批发数量 */
	@ViewInject(R.id.frm_good_mintobuy)TextView frm_good_mintobuy;

	/**  条形码*/
	@ViewInject(R.id.frm_good_linecode)TextView frm_good_linecode;

	/** 月销量 */
	@ViewInject(R.id.frm_month_sales)TextView frm_month_sales;

	/** 供应商 */
	@ViewInject(R.id.frm_good_vender)TextView frm_good_vender;

	/** 促销容器 */
	@ViewInject(R.id.layout_prom_content)LinearLayout layout_prom_content;

	/** 促销分隔线 */
	@ViewInject(R.id.line_up_proms)ImageView line_up_proms;

	/** 促销*/
	@ViewInject(R.id.title_prom)TextView title_prom;

	/** 设置界面数据 */
	private void setViewsValue(GetGoodDetailsResult result)
	{

		// Every label below reads from this one row object.
		GetGoodDetailsResult.GoodsValue row = result.rows;
		isco = row.isco;

		// The bottom bar is decided first from the isco flag in the reply, before any other view
		// is filled.
		showbootomBar(isco);
		// 设置Pic
		int w = CodeUtil.dip2px(TempletApplication.getInstance(), 360);
		int h = CodeUtil.dip2px(TempletApplication.getInstance(), 360);
		String picUrl = FileServiceUtil.getImgUrl(row.picUrl, "450x450", 0);

		ImageHelperUtils.getImageLoaderView(frm_retrieve_password_good_pic, picUrl, w, h,
				R.drawable.img_default_bg_1080x1080);

		// 设置商品名称
		frm_good_details_name.setText(row.goodsName);

		// 规格
		frm_good_spec.setText("规    格：" + row.spec);

		// 整装件价
		frm_good_pack_price.setText("件    价：￥" + CodeUtil.formatNum(row.packPrice) + " " + row.packUnit);

		// Only salePack == 2 hides the bulk price; any other value writes it, for example
		// bulkPrice 3 with bulkUnit "瓶" gives "散    价：￥" followed by the formatted 3 and " 瓶".
		if (row.salePack == 2)
		{
			// salePack为2时不显示散装价格
			frm_good_bulk_price.setVisibility(View.GONE);
		} else
		{
			// 设置散装价格
			frm_good_bulk_price.setText("散    价：￥" + CodeUtil.formatNum(row.bulkPrice) + " " + row.bulkUnit);
		}

		// 品牌
		frm_good_brand.setText("品    牌：" + row.brandName);

		// 类别
		frm_good_category.setText("类    别：" + row.catName);

		// 起批量
		frm_good_mintobuy.setText("起批量：" + row.minOrderQty + row.bulkUnit + "起批");

		// 条形码
		frm_good_linecode.setText("条形码：" + row.barCode);

		// 月销量
		frm_month_sales.setText("月销量：" + row.saleQty + row.packUnit);

		// 供应商
		frm_good_vender.setText("供应商：" + row.venderName);

		// Each promotion may carry its own gift list, handled inside addProms.
		ArrayList<GetGoodDetailsResult.GoodPromotion> promotions = row.promotions;

		addProms(promotions);
	}

	/**
	 * A logged-out user always sees the bar, so its buttons can lead to the login dialog; a
	 * logged-in user sees it only when isco is true.
	 */
	private void showbootomBar(boolean isco)
	{
		if (!LoginUtil.CheckLogin())
		{
			fra_good_details_bottombar.setVisibility(View.VISIBLE);
		} else
		{
			if (isco)
			{
				fra_good_details_bottombar.setVisibility(View.VISIBLE);
			} else
			{
				fra_good_details_bottombar.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 增加所有的促销
	 * 
	 * @param promotions
	 */
	private void addProms(ArrayList<GetGoodDetailsResult.GoodPromotion> promotions)
	{
		// Clearing first keeps rows from doubling when the details are requested again after a
		// login.
		layout_prom_content.removeAllViews();

		// A null list leaves the section's visibility as the layout sets it; an empty list hides
		// the container, the divider and the title together.
		if (promotions == null)
		{
		} else
		{
			if (promotions.size() <= 0)
			{
				layout_prom_content.setVisibility(View.GONE);
				line_up_proms.setVisibility(View.GONE);
				title_prom.setVisibility(View.GONE);
			} else
			{
				layout_prom_content.setVisibility(View.VISIBLE);
				line_up_proms.setVisibility(View.VISIBLE);
				title_prom.setVisibility(View.VISIBLE);
				// One inflated row per promotion, numbered from 1, so the third promotion is
				// labelled "3.".
				for (int i = 0; i < promotions.size(); i++)
				{
					View view = LayoutInflater.from(HomeActivity.getInstance_2()).inflate(
							R.layout.good_details_prom_item, null);

					TextView prom_index = (TextView) view.findViewById(R.id.prom_index);
					TextView prom_type = (TextView) view.findViewById(R.id.prom_type);
					TextView prom_end_time = (TextView) view.findViewById(R.id.prom_end_time);
					TextView prom_endtime_unit = (TextView) view.findViewById(R.id.prom_endtime_unit);
					TextView prom_good_prom_content = (TextView) view.findViewById(R.id.prom_good_prom_content);
					LinearLayout layout_prom_gifts = (LinearLayout) view.findViewById(R.id.layout_prom_gifts);

					GetGoodDetailsResult.GoodPromotion prom = promotions.get(i);

					prom_index.setText(String.valueOf(i + 1) + ".");

					// Only the values 1, 2 and 3 set a label; any other preferType leaves whatever
					// text the item layout has.
					switch (prom.preferType)
					{
					case 1:
						prom_type.setText("立减");
						break;
					case 2:
						prom_type.setText("赠品");
						break;
					case 3:
						prom_type.setText("特价");
						break;
					}

					prom_good_prom_content.setText(prom.title);

					// 结束时间
					setEndTime(prom.day, prom.hour, prom.min, prom_end_time, prom_endtime_unit);

					// Gifts are added into this row's own gift layout, not into the shared
					// container.
					ArrayList<GetGoodDetailsResult.GoodGift> gifts = prom.gifts;

					addGifts(gifts, layout_prom_gifts);

					layout_prom_content.addView(view);

				}
			}
		}
	}

	/**
	 * 增加赠品
	 * 
	 * @param gifts
	 * @param giftLayout
	 */
	private void addGifts(ArrayList<GetGoodDetailsResult.GoodGift> gifts, LinearLayout giftLayout)
	{
		// As with promotions, a null list leaves the gift layout untouched and an empty list hides
		// it.
		if (gifts == null)
		{

		} else
		{
			if (gifts.size() <= 0)
			{
				giftLayout.setVisibility(View.GONE);
			} else
			{
				giftLayout.setVisibility(View.VISIBLE);
				for (int j = 0; j < gifts.size(); j++)
				{
					// Declared final so the click listener below can capture this gift.
					final GetGoodDetailsResult.GoodGift gift = gifts.get(j);

					// Each gift row gets its own listener, which opens that gift's goodsId.
					View.OnClickListener giftClick = new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// Reopens this same fragment with the gift's goodsId under the current
							// vendor.
							Command cmd = new Command(0);
							cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
									+ ".fragment.GoodDetailsFragment";
							cmd.getTransfer()._istateCode = gift.goodsId;
							cmd.getTransfer()._waitingResId = _venderId;
							// 上次的商品Id和供应商Id保存起来
							LastGoodParam p = new LastGoodParam();
							p.p_goodId = (_goodId);
							p.p_venderId = (_venderId);
							// The current product is pushed before navigating, so the back key can
							// return to it.
							lastGoodParamList.add(p);
							Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
									R.id.act_hm_main_content, true);
							Operation.getInstance().sendTurnFragmentCmd(cmd);
						}
					};

					View view = LayoutInflater.from(HomeActivity.getInstance_2()).inflate(
							R.layout.layout_prom_gift_item, null);
					view.setOnClickListener(giftClick);

					TextView prom_gift_name = (TextView) view.findViewById(R.id.prom_gift_name);
					TextView prom_gift_count = (TextView) view.findViewById(R.id.prom_gift_count);

					prom_gift_name.setText(gift.goodsName);
					prom_gift_count.setText("X" + gift.qty);

					giftLayout.addView(view);
				}
			}
		}
	}

	/**
	 * 设置结束时间
	 * 
	 * @param endDays
	 * @param endHours
	 * @param endMins
	 * @param prom_end_time
	 * @param prom_endtime_unit
	 */
	private void setEndTime(int endDays, int endHours, int endMins, TextView prom_end_time, TextView prom_endtime_unit)
	{

		if (endDays > 0)
		{
			prom_end_time.setText(String.valueOf(endDays));
			prom_endtime_unit.setText("天");
		} else if (endHours > 0)
		{
			prom_end_time.setText(String.valueOf(endHours));
			prom_endtime_unit.setText("小时");
		} else if (endMins > 0)
		{
			prom_end_time.setText(String.valueOf(endMins));
			prom_endtime_unit.setText("分钟");
		}
	}

	@Override
	public void onResume()
	{
		// Registers this instance with the activity as the current fragment before the base class
		// resumes.
		HomeActivity.getInstance_2().setCurrentFragment(this);
		super.onResume();

	}

	/*
	 * ****************************************************************************************************************************
	 * 绑定事件
	 */

	@ViewInject(R.id.frm_genarel_text_cartqty)TextView frm_genarel_text_cartqty;// 购物袋

	/** 购物车数量 */
	@ViewInject(R.id.good_details_shopcar_counts)RelativeLayout good_details_shopcar_counts;

	/**
	 * 加入购物车
	 */
	@ViewInject(R.id.good_details_addto_shopcar)RelativeLayout good_details_addto_shopcar;

	/** 最后一次浏览的商品参数列表 */
	public static ArrayList<LastGoodParam> lastGoodParamList = new ArrayList<LastGoodParam>();

	@Override
	public void onClick(View v)
	{
		// Only the two registered view ids are handled; any other id does nothing.
		switch (v.getId())
		{
		case R.id.good_details_shopcar_counts:
			shoppingcart(good_details_shopcar_counts);
			break;

		case R.id.good_details_addto_shopcar:
			addShopping(_venderId, _goodId, frm_genarel_text_cartqty);
			break;
		}

	}

	/**
	 * 加入购物车
	 * 
	 * @param venderId
	 * @param goodsId
	 * @param tv
	 */
	public void addShopping(int venderId, int goodsId, final TextView tv)
	{
		// Logged in: the item is added through AddShoppingCartUtil, which also receives the count
		// view. Logged out: a login dialog opens, and on result 1 the details are requested again
		// (bottom bar visibility depends on login) and the cart count is refreshed.
		if (LoginUtil.CheckLogin())
		{
			AddShoppingCartUtil.AddShopping(venderId, goodsId, HomeActivity.getInstance_2(), tv);

		} else
		{
			/********************* 系统登录 ***********************/
			DialogParam dlgparam = new DialogParam();
			dlgparam.direction = 4;
			dlgparam.title = "系统登录";
			dlgparam.portions = DialogParam.PORTIONS_WIDTH;
			dlgparam.txt_content = "";
			dlgparam.type = 1;

			BaseDialog loginDlg = new BaseDialog(HomeActivity.getInstance_2(), R.style.DialogFilter, true, dlgparam,
					frm_genarel_text_cartqty);

			loginDlg.setInfoLister(new BaseDialog.LoginInfoLister()
			{

				@Override
				public void login(int result)
				{
					if (result == 1)
					{
						try
						{
							// 登录后重新请求商品详情
							requestGoodDetails();

							GetCartCountUtil.getCartCount(HomeActivity.getInstance_2(), frm_genarel_text_cartqty, 2);
						} catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				}
			});

			loginDlg.show();
		}

	}

	/**
	 * 购物车接口
	 * 
	 * @param view
	 */
	public void shoppingcart(View view)
	{
		// Opens the cart with _stateCode "GoodDetailsFragment" as its source and pushes the
		// current ids so back can return here. When logged out, the same steps run only after the
		// login dialog reports result 1.
		if (LoginUtil.CheckLogin())
		{
			Command cmd = new Command(0);
			cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.ShoppingCartFragment";
			cmd.getTransfer()._stateCode = "GoodDetailsFragment";

			LastGoodParam p = new LastGoodParam();
			p.p_goodId = (_goodId);
			p.p_venderId = (_venderId);
			lastGoodParamList.add(p);
			Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
			Operation.getInstance().sendTurnFragmentCmd(cmd);
		} else
		{
			/********************* 系统登录 ***********************/
			DialogParam dlgparam = new DialogParam();
			dlgparam.direction = 4;
			dlgparam.title = "系统登录";
			dlgparam.portions = DialogParam.PORTIONS_WIDTH;
			dlgparam.txt_content = "";
			dlgparam.type = 1;

			BaseDialog loginDlg = new BaseDialog(HomeActivity.getInstance_2(), R.style.DialogFilter, true, dlgparam,
					frm_genarel_text_cartqty);

			loginDlg.setInfoLister(new BaseDialog.LoginInfoLister()
			{

				@Override
				public void login(int result)
				{
					if (result == 1)
					{
						Command cmd = new Command(0);
						cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
								+ ".fragment.ShoppingCartFragment";
						cmd.getTransfer()._stateCode = "GoodDetailsFragment";

						LastGoodParam p = new LastGoodParam();
						p.p_goodId = (_goodId);
						p.p_venderId = (_venderId);
						lastGoodParamList.add(p);
						Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
								R.id.act_hm_main_content, true);
						Operation.getInstance().sendTurnFragmentCmd(cmd);
					}
				}
			});

			loginDlg.show();

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Example: A, then gift B, then gift C leaves the list as [A, B]. Back on C reopens B and
		// leaves [A]; the next back reopens A and leaves []; after that, back falls through to the
		// comfrom routing.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (lastGoodParamList.size() > 0)
			{
				LastGoodParam p = lastGoodParamList.get(lastGoodParamList.size() - 1);
				Command cmd = new Command(0);
				cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.GoodDetailsFragment";
				cmd.getTransfer()._istateCode = p.p_goodId;
				cmd.getTransfer()._waitingResId = p.p_venderId;
				// The last entry is read before it is removed, and it is removed before the
				// navigation command is sent.
				lastGoodParamList.remove(lastGoodParamList.size() - 1);
				Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
						R.id.act_hm_main_content, true);
				Operation.getInstance().sendTurnFragmentCmd(cmd);
			} else
			{
				// 返回到之前
				// 从哪个界面过来的就跳转哪个页面
				/*
				 * 通过stateCode来判断 如果stateCode为空或者“”表示从别的地方过来的
				 * 如果stateCode值为“OrderDetailsFragment”则表示从OrderDetailsFragment传参要求转入“GoodDetailsFragment”
				 */
				CodeUtil.dBug("BaseFragment", "来源:" + comfrom);

				// A blank source only logs a message and navigates nowhere. "OrderDetailsFragment"
				// opens order details with the activity's orderno; any other value is passed to
				// goBack.
				if (StringUtil.isBlank(comfrom))
				{
					CodeUtil.dBug("BaseFragment", "没有来源");
				} else if ("OrderDetailsFragment".equals(comfrom))
				{
					Command cmd = new Command(0);
					cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.OrderDetailsFragment";
					cmd.getTransfer()._id = HomeActivity.getInstance_2().orderno;
					Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
							R.id.act_hm_main_content, true);
					Operation.getInstance().sendTurnFragmentCmd(cmd);
				} else
				{
					Base.getInstance().goBack(HomeActivity.getInstance_2(), comfrom);
				}
			}
		}

		// Returns true for every key code, not just the back key.
		return true;
	}

	/**
	 * One history entry: the goods and vendor ids of a product page to return to.
	 */
	public class LastGoodParam
	{
		public int p_goodId;
		public int p_venderId;
		public int p_index;
	}
}
