/*
 * Decodes a promotion background bitmap chosen by type. When the promotion has ended, it uses a
 * copy with an end label drawn over it instead. setPromotionBackGround picks and decodes the
 * resource, passes it through createBitmap for the overlay if needed, sets the result and
 * stretches it to the view with FIT_XY.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;

/**
 * 促销活动的背景图（图片上面可能带结束标志）
 */
public class PromotionBackgroundView extends ImageView
{

	public PromotionBackgroundView(Context context)
	{
		super(context);
	}

	public PromotionBackgroundView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PromotionBackgroundView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * 设置背景和结束标志
	 *
	 * @param context 显示的上下文
	 * @param promotionType 活动类型
	 * @param isEnd 是否结束
	 */
	public void setPromotionBackGround(Context context, int promotionType, boolean isEnd)
	{
		Bitmap bitmapSrc = null;
		// Types 1 to 7 map to one drawable each. Any other type leaves bitmapSrc null, so the view
		// is given no image whether or not the promotion has ended.
		switch (promotionType)
		{
			case 1:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_sale);
				break;
			case 2:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_full_cut);
				break;
			case 3:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_full_of_gifts);
				break;
			case 4:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_fixed_set);
				break;
			case 5:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_rebate);
				break;
			case 6:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_trade);
				break;
			case 7:
				bitmapSrc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_free_set);
				break;
			default:
				break;
		}
		if (isEnd)
		{
			Bitmap bitmapWatermark = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promotion_label_end);
			// The context argument is used only to convert the label offset from dp to pixels.
			// Resources are read from the view's own context.
			Bitmap newBitmap = createBitmap(context,bitmapSrc, bitmapWatermark);
			setImageBitmap(newBitmap);
		}
		else
		{
			setImageBitmap(bitmapSrc);
		}
		setScaleType(ScaleType.FIT_XY);
	}


	private Bitmap createBitmap(Context context,Bitmap src, Bitmap watermark)
	{
		// An unknown type arrives here as null, so no overlay is attempted and null is returned.
		if (src == null)
		{
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight();

		// The canvas matches the source size. The source is drawn at the origin first, so the
		// label drawn second, 51 dp right and 13 dp down, lies on top of it.
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newb);
		cv.drawBitmap(src, 0, 0, null);
		cv.drawBitmap(watermark,ResolutionUnit.dip2px(context,51),ResolutionUnit.dip2px(context,13), null);
		cv.save(Canvas.ALL_SAVE_FLAG);
		cv.restore();
		return newb;
	}

}
