/*
 * A PopupWindow subclass with the same photo-source menu: one listener supplied by the caller
 * serves both the camera and gallery buttons, and cancel dismisses. init sets the content, full
 * width, wrapped height, focus and a translucent background. The window is not shown here, so the
 * caller must show it.
 */
package com.torvodor.yoop.zdb.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.torvodor.yoop.zdb.R;

/**
 * 选择获取图片方式的PopupWindow
 * <br>获取方式：1、拍照；2、从图库获取
 *
 */
public class SelectImagePopupWindow extends PopupWindow
{
	private Button button_takephoto, button_pickphoto, button_cancel;
	private View mMenuView;
	private View.OnClickListener itemsOnClick;
	public SelectImagePopupWindow(Activity context, View.OnClickListener itemsOnClick)
	{
		mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_selectimagepopupwindow, null);
		this.itemsOnClick = itemsOnClick;
		// init reads buttons from mMenuView, so the layout is inflated first.
		init();
	}

	private void init()
	{
		button_takephoto = (Button) mMenuView.findViewById(R.id.popup_button_takephoto);
		button_pickphoto = (Button) mMenuView.findViewById(R.id.popup_button_pickphoto);
		button_cancel = (Button) mMenuView.findViewById(R.id.popup_button_cancel);

		button_cancel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dismiss();

			}
		});

		//设置按钮监听
		button_pickphoto.setOnClickListener(itemsOnClick);
		// Both buttons share the caller's listener, which receives the clicked button and can tell
		// them apart by it. This class does not dismiss on these clicks.
		button_takephoto.setOnClickListener(itemsOnClick);
		//添加Menu View
		this.setContentView(mMenuView);
		//设置Menu宽度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置Menu高度
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置Menu可获取焦点
		this.setFocusable(true);
		//设置Menu背景半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		
		//mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{

				int height = mMenuView.findViewById(R.id.popup_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// Releasing a touch above the top of the inner panel dismisses the window. The
					// handler consumes all touches.
					if (y < height)
					{
						dismiss();
					}
				}
				return true;
			}
		});

	}
}
