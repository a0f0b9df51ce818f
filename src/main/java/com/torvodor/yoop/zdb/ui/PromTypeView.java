/*
 * Shows a promotion's type as a background image and its title on one or two lines, plus optional
 * end and time-limit markers. The constructor caches the child views of the inflated layout, reads
 * the type and title from XML attributes, hides both markers and calls init. setView later
 * replaces the type and title and runs init again. init renders the title first and then picks the
 * image for the type, so the cached views must be found before it runs.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

/** 活动类型相关控件类 */
public class PromTypeView extends RelativeLayout
{
	private Context _context;
	
	private int _promType = -1;					/**活动类型*/
	
	private String _promTitel = "";				/**活动名称名称*/
	
	private LinearLayout linlayout_main; 		/**主layout*/ 
	
	private ImageView image_prom; 				/**活动类型图片*/
	
	private TextView text_prom; 				/**活动名称文本*/
	
	private ImageView image_endProm; 			/**活动为结束图片*/
	
	private TextView text_prom2;				/**活动名称第二行文本*/
	
	private ImageView image_time_limit; 		/**活动为限时状态图片*/
	

	public PromTypeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		_context = context;
		
		linlayout_main = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_promtype, null);
		image_prom = (ImageView) linlayout_main.findViewById(R.id.promtype_image_prom);
		text_prom = (TextView) linlayout_main.findViewById(R.id.promtype_text_promtitel);
		image_endProm = (ImageView) linlayout_main.findViewById(R.id.promtype_image_promEnd);
		text_prom2 = (TextView) linlayout_main.findViewById(R.id.promtype_text_promtitel2);
		image_time_limit = (ImageView) linlayout_main.findViewById(R.id.promtype_image_time_prom);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PromTypeView);
		// The type defaults to 1 when the attribute is absent.
		_promType = typedArray.getInt(R.styleable.PromTypeView_promType, 1);
		// getString returns null when the attribute is absent, and that null replaces the field's
		// empty-string default.
		_promTitel = typedArray.getString(R.styleable.PromTypeView_promTitle);
		
		image_endProm.setVisibility(View.GONE);//设置活动为结束状态(默认进行中)
		image_time_limit.setVisibility(View.GONE);//设置活动为限时状态(默认不限时)

		init();
		
		// Recycled only after init, because the attribute values have already been copied into
		// fields.
		typedArray.recycle();
		
		addView(linlayout_main);
	}
	
	/**设置活动名称和背景图片*/
	private void init()
	{
		setPromTitel();
		
		// Types 1 to 7 each map to one theme drawable. Any other value leaves the current
		// background as it was, both on the first call and on later setView calls.
		switch (_promType)
		{
			case 1:
				image_prom.setBackgroundResource(R.drawable.theme_sale);
				break;
			case 2:
				image_prom.setBackgroundResource(R.drawable.theme_full_cut);
				break;
			case 3:
				image_prom.setBackgroundResource(R.drawable.theme_full_of_gifts);
				break;
			case 4:
				image_prom.setBackgroundResource(R.drawable.theme_fixed_set);
				break;
			case 5:
				image_prom.setBackgroundResource(R.drawable.theme_free_set);
				break;
			case 6:
				image_prom.setBackgroundResource(R.drawable.theme_rebate);
				break;
			case 7:
				image_prom.setBackgroundResource(R.drawable.theme_trade);
				break;
			default:
				break;
		}
	}
	

	/**设置活动类型和名称*/
	public void setView(int promType, String promTitel)
	{
		_promType = promType;
		_promTitel = promTitel;		
		init();
	}
	
	/**设置活动名称，名称长度超过5时分两行显示*/
	private void setPromTitel()
	{
		// The length test uses the trimmed title, but the split uses the title as given. A
		// 7-character title shows its first 5 characters on the first line and the last 2 on the
		// second. A title padded with spaces but with 5 or fewer visible characters stays on one
		// line.
		if(_promTitel.trim().length() > 5)
		{
			text_prom.setVisibility(View.VISIBLE);
			text_prom2.setVisibility(View.VISIBLE);
			text_prom.setText(_promTitel.substring(0, 5));
			text_prom2.setText(_promTitel.substring(5));
		}
		else
		{
			text_prom.setVisibility(View.VISIBLE);
			text_prom2.setVisibility(View.GONE);
			text_prom.setText(_promTitel);
		}
	}
	
	/**设置活动是否为结束状态*/
	public void isEndProm(boolean isEnd)
	{
		if (isEnd)
		{
			image_endProm.setVisibility(View.VISIBLE);
		}
		else
		{
			image_endProm.setVisibility(View.GONE);
		}
	}
	
	/**设置活动是否为限时状态*/
	public void isTimeLimitProm(boolean isTimeLimit)
	{
		if (isTimeLimit)
		{
			image_time_limit.setVisibility(View.VISIBLE);
		}
		else
		{
			image_time_limit.setVisibility(View.GONE);
		}
	}
}
