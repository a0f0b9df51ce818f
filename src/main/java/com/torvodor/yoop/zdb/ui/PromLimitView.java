/*
 * Inflates one promotion-limit layout into this LinearLayout and switches its parts on an app
 * code. Both constructors store the context and run init, which looks up the child views once.
 * setPromLimits then only changes text, icon and visibility on those cached views, so it can be
 * called repeatedly.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

public class PromLimitView extends LinearLayout
{
	/**
	 * Used by init to inflate the layout, so each constructor sets it before calling init.
	 */
	private Context _context;
	
	private TextView limit_icon;			/**PC图标*/
	
	private TextView device_text_type;		/**设备类型Text*/
	
	private TextView only_pc;				/**仅用于PC Text*/
	
	private TextView prom_no;				/**不支持参与 Text*/
	
	private LinearLayout limit_linlayout_deviceType;	/**设备类型view*/
	
	private LinearLayout limit_linlayout_promSupport;	/**参与状况view*/
	
	public PromLimitView(Context context)
	{
		super(context);
		_context = context;
		init();
	}
	
	public PromLimitView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		_context = context;
		init();
	}
	
	private void init()
	{
		// The layout is inflated with a null parent and attached by addView below, so a parent
		// does not apply the root's XML layout params.
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(_context).inflate(R.layout.prom_limit_layout, null);
		limit_icon = (TextView) view.findViewById(R.id.limit_icon);
		device_text_type = (TextView) view.findViewById(R.id.device_text_type);
		only_pc = (TextView) view.findViewById(R.id.only_pc);
		prom_no = (TextView) view.findViewById(R.id.prom_no);
		limit_linlayout_deviceType = (LinearLayout) view.findViewById(R.id.limit_linlayout_deviceType);
		limit_linlayout_promSupport = (LinearLayout) view.findViewById(R.id.limit_linlayout_promSupport);
		addView(view);
	}
	
	/**
	 * Codes 1 and 2 show the device-type row with a PC or mobile label and icon, and hide the
	 * support row. isSupport then hides or shows prom_no. Code 3 shows only the support row. Any
	 * other code changes nothing, so the view keeps what the previous call set.
	 */
	public void setPromLimits(int applyApp, boolean isSupport)
	{
		if (applyApp == 1)
		{
			limit_linlayout_deviceType.setVisibility(View.VISIBLE);
			limit_linlayout_promSupport.setVisibility(View.GONE);
			device_text_type.setText("PC专享");
			device_text_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion_limit_icon_pc, 0, 0, 0);
			if (isSupport)
			{
				prom_no.setVisibility(View.GONE);
			}
			else
			{
				prom_no.setVisibility(View.VISIBLE);
			}
		}
		else if (applyApp == 2)
		{
			limit_linlayout_deviceType.setVisibility(View.VISIBLE);
			limit_linlayout_promSupport.setVisibility(View.GONE);
			device_text_type.setText("移动专享");
			device_text_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion_limit_icon_phone, 0, 0, 0);
			if (isSupport)
			{
				prom_no.setVisibility(View.GONE);
			}
			else
			{
				prom_no.setVisibility(View.VISIBLE);
			}
		}
		else if (applyApp == 3)
		{
			limit_linlayout_deviceType.setVisibility(View.GONE);
			limit_linlayout_promSupport.setVisibility(View.VISIBLE);
		}
	}
}
