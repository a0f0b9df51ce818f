/*
 * Shows a bottom popup that offers camera, gallery or cancel, anchored to the view given at
 * construction. Each selectGetMode call inflates a fresh menu and creates and shows a new
 * focusable PopupWindow. The camera and gallery buttons call the supplied listener and then
 * dismiss, while cancel only dismisses.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
public class SelectImage
{
	private PopupWindow mPopupWindow;// 弹框
	private Context mContext;
	private View mMenuView;
	private View mView;
	
	public SelectImage(Context context,View view)
	{
		mContext = context;
		mView = view;
	}
	
	public void selectGetMode(final OnButtonClickListener onButtonClickListener)
	{
		mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_selectimagepopupwindow, null);
		Button button_takephoto = (Button) mMenuView.findViewById(R.id.popup_button_takephoto);
		Button button_pickphoto = (Button) mMenuView.findViewById(R.id.popup_button_pickphoto);
		Button button_cancel = (Button) mMenuView.findViewById(R.id.popup_button_cancel);

		// 实例化弹出窗体
		mPopupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// 设置弹出窗体的背景
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
		// 设置弹出窗体动画效果
		mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
		// 显示弹出窗体
		mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

		button_cancel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mPopupWindow.dismiss();

			}
		});

		button_pickphoto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The callback runs before dismiss, so it is invoked while the popup is still
				// showing.
				onButtonClickListener.pickFromGallery();
				mPopupWindow.dismiss();
			}

		});

		button_takephoto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				onButtonClickListener.pickFromCapture();
				mPopupWindow.dismiss();
			}
		});
		
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{

				// Top of the inner panel within the menu view, in the same coordinates as the
				// touch y.
				int height = mMenuView.findViewById(R.id.popup_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// A touch released above the panel, in the translucent area, closes the popup.
					// Touches on the panel itself do nothing here.
					if (y < height)
					{
						mPopupWindow.dismiss();
					}
				}
				// Consumes every touch on the menu view, including those that do not dismiss.
				return true;
			}
		});
	}

	public interface OnButtonClickListener
	{
		public void pickFromGallery();

		public void pickFromCapture();
	}
}
