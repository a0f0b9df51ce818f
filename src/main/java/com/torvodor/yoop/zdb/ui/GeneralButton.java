/*
 * A composite button that inflates the general_button layout and reads its texts, colors, images
 * and a numeric layout type from XML attributes into fields. The constructor first copies those
 * attributes into fields through initTypeArray, then initType picks a layout by lyt_type. Each
 * layout hides some of the five child views, adjusts weights or gravity, and calls setValue to
 * push the stored text, color and image values into the views that stay visible. The public
 * setters and margin helpers then let callers restyle the children after construction.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;

/**
 * 实现通用button
 */
public class GeneralButton extends FrameLayout {
	/**
	 * Kept so the dp-to-pixel helpers can convert values long after the constructor has returned.
	 */
	private Context _context;

	/**
	 * Root of the inflated layout; it holds the five child views below.
	 */
	public RelativeLayout rlyt;
	public ImageView img_left;
	public TextView txt_left;
	public TextView txt_mid;
	public TextView txt_right;
	public ImageView img_right;

	/**
	 * Attribute values are copied here by initTypeArray, because the TypedArray is recycled before
	 * any later call could read them.
	 */
	String str_left;
	String str_mid;
	String str_right;
	float str_left_size;
	float str_mid_size;
	float str_right_size;
	int str_left_color;
	int str_mid_color;
	int str_right_color;
	/**
	 * Drawable ids for the side images; both default to skyline_icon_arrow when the attribute is
	 * absent.
	 */
	int iimg_leftId;
	int iimg_rightId;
	/**
	 * Layout selector read from the lyt_type attribute; initType handles 1 to 11, and any other
	 * value leaves every child as inflated and sets no text.
	 */
	public int lyt_type;

	public GeneralButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this._context = context;
		// Inflated with a null parent, so rlyt gets no layout params until addView attaches it to
		// this FrameLayout at the end of the constructor.
		rlyt = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.general_button, null);
		if (rlyt != null) {
			img_left = (ImageView) rlyt.findViewById(R.id.gnrl_img_left);
			txt_left = (TextView) rlyt.findViewById(R.id.gnrl_txt_left);
			txt_mid = (TextView) rlyt.findViewById(R.id.gnrl_txt_mid);
			txt_right = (TextView) rlyt.findViewById(R.id.gnrl_txt_right);
			img_right = (ImageView) rlyt.findViewById(R.id.gnrl_img_right);

			// 给内部资源赋值
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralButtonAttr);
			// This must run before initType, because initType branches on lyt_type and setValue
			// reads the stored strings, colors and image ids.
			initTypeArray(typedArray);

			// 打印显示类型
			Log.i("GeneralButton", "lyt_type:" + lyt_type);

			// 通过layout_type 设置显示类型
			initType();

			// Recycled only after every value has been copied into fields; the array must not be
			// used after this point.
			typedArray.recycle();

			this.addView(rlyt);
		}
	}

	/**
	 * 从属性中读取控件的文字、颜色、大小、图片和显示类型
	 *
	 * @param typedArray
	 */
	private void initTypeArray(TypedArray typedArray) {
		str_left = typedArray.getString(R.styleable.GeneralButtonAttr_str_left);
		str_mid = typedArray.getString(R.styleable.GeneralButtonAttr_str_mid);
		str_right = typedArray
				.getString(R.styleable.GeneralButtonAttr_str_right);

		// Text colors fall back to black when the attribute is not set.
		str_left_color = typedArray
				.getColor(R.styleable.GeneralButtonAttr_str_left_color,
						getResources().getColor(android.R.color.black));
		str_mid_color = typedArray
				.getColor(R.styleable.GeneralButtonAttr_str_mid_color,
						getResources().getColor(android.R.color.black));
		str_right_color = typedArray.getColor(
				R.styleable.GeneralButtonAttr_str_right_color,
				getResources().getColor(android.R.color.black));

		// Sizes are read as pixel dimensions, falling back to the text_size_12 resource; setValue
		// applies its own fixed sizes instead.
		str_left_size = typedArray.getDimension(
				R.styleable.GeneralButtonAttr_str_left_size,
				getResources().getDimension(R.dimen.text_size_12));
		str_mid_size = typedArray.getDimension(
				R.styleable.GeneralButtonAttr_str_mid_size,
				getResources().getDimension(R.dimen.text_size_12));
		str_right_size = typedArray.getDimension(
				R.styleable.GeneralButtonAttr_str_right_size,
				getResources().getDimension(R.dimen.text_size_12));

		iimg_leftId = typedArray.getResourceId(
						R.styleable.GeneralButtonAttr_img_left,
						R.drawable.skyline_icon_arrow);
		iimg_rightId = typedArray.getResourceId(
						R.styleable.GeneralButtonAttr_img_right,
						R.drawable.skyline_icon_arrow);

		lyt_type = typedArray.getInt(R.styleable.GeneralButtonAttr_lyt_type,1);//默认显示类型1
	}

	/**
	 * Each case hides the children its layout does not use and passes setValue a flag per child
	 * (left image, left text, middle text, right text, right image) saying which ones get content.
	 * For example, type 5 hides the left image and middle text, aligns the left and right texts to
	 * their sides, and fills the left text, the right text and the right image.
	 */
	private void initType(){
		switch (lyt_type) {
		case 1:
			img_left.setVisibility(View.GONE);
			txt_mid.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			img_right.setVisibility(View.GONE);
			setValue(lyt_type, false, true, false, false, false);
			break;
		case 2:
			img_left.setVisibility(View.GONE);
			txt_left.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			img_right.setVisibility(View.GONE);
			setValue(lyt_type, false, false, true, false, false);
			break;
		case 3:
			img_left.setVisibility(View.GONE);
			// Types 3 and 11 zero the weights of the left and middle texts, so the two share space
			// by content width rather than by weight.
			setWeight(txt_left, 0);
			setWeight(txt_mid, 0);
			txt_right.setVisibility(View.GONE);
			img_right.setVisibility(View.GONE);
			setValue(lyt_type, false, true, true, false, false);
			break;
		case 4:
			img_left.setVisibility(View.GONE);
			txt_left.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			setValue(lyt_type, false, false, true, false, true);
			break;
		case 5:
			img_left.setVisibility(View.GONE);
			// setGravity casts to LinearLayout.LayoutParams, so this only works while these texts
			// sit directly in a LinearLayout in general_button.
			setGravity(txt_left, Gravity.LEFT);
			txt_mid.setVisibility(View.GONE);
			setGravity(txt_right, Gravity.RIGHT);
			setValue(lyt_type, false, true, false, true, true);
			break;
		case 6:
			img_left.setVisibility(View.GONE);
			setGravity(txt_left, Gravity.LEFT);
			txt_mid.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			setValue(lyt_type, false, true, false, false, true);
			break;
		case 7:
			img_left.setVisibility(View.GONE);
			setGravity(txt_left, Gravity.LEFT);
			setGravity(txt_right, Gravity.RIGHT);
			img_right.setVisibility(View.GONE);
			setValue(lyt_type, false, true, true, true, false);
			break;
		case 8:
			setGravity(txt_left, Gravity.LEFT);
			txt_mid.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			img_right.setVisibility(View.GONE);
			setValue(lyt_type, true, true, false, false, false);
			break;
		case 9:
			img_left.setVisibility(View.VISIBLE);
			setGravity(txt_left, Gravity.LEFT);
			txt_mid.setVisibility(View.GONE);
			txt_right.setVisibility(View.GONE);
			setValue(lyt_type, true, true, false, false, true);
			break;
		case 10:
			img_left.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the side texts' space, unlike GONE, so the middle text keeps its
			// position between them.
			txt_left.setVisibility(View.INVISIBLE);
			setGravity(txt_mid, Gravity.CENTER);
			txt_right.setVisibility(View.INVISIBLE);
			setValue(lyt_type, true, false, true, false, true);
			break;
		case 11:
			img_left.setVisibility(View.GONE);
			setWeight(txt_left, 0);
			setWeight(txt_mid, 0);
			txt_right.setVisibility(View.GONE);
			setValue(lyt_type, false, true, true, false, false);
			break;
		default:
			break;
		}
	}
	/**
	 * 获得RelativeLayout
	 *
	 * @return
	 */
	public RelativeLayout getRlyt() {
		return rlyt;
	}

	/**
	 * 设置RelativeLayout
	 *
	 * @param rlyt
	 */
	public void setRlyt(RelativeLayout rlyt) {
		// Only swaps the field reference and does not change the view tree; later calls act on
		// whichever view is stored here.
		this.rlyt = rlyt;
	}

	/**
	 * 设置整个按钮的背景
	 *
	 * @param rid
	 *            引用id
	 */
	public void setGeneralButtonBg(int rid) {
		// Sets the background on the inner layout, not on this FrameLayout.
		this.rlyt.setBackgroundResource(rid);
	}

	/**
	 * 获得img_left
	 *
	 * @return
	 */
	public ImageView getImg_left() {
		return img_left;
	}

	/**
	 * 设置img_left
	 *
	 */
	public void setImg_left(ImageView img_left) {
		// Like the other view setters, this only replaces the reference that later methods use;
		// the inflated view stays in place.
		this.img_left = img_left;
	}

	/**
	 * 获得img_right
	 *
	 * @return
	 */
	public ImageView getImg_right() {
		return img_right;
	}

	/**
	 * 设置img_right
	 *
	 * @param img_right
	 */
	public void setImg_right(ImageView img_right) {
		this.img_right = img_right;
	}

	/**
	 * 获得txt_left的Textview
	 *
	 * @return
	 */

	public TextView getTxt_left() {
		return txt_left;
	}

	/**
	 * 设置txt_left
	 *
	 * @param txt_left
	 */
	public void setTxt_left(TextView txt_left) {
		this.txt_left = txt_left;

	}

	/**
	 * 获得txt_mid
	 *
	 * @return
	 */
	public TextView getTxt_mid() {
		return txt_mid;
	}

	/**
	 * 设置txt_mid
	 *
	 * @param txt_mid
	 */
	public void setTxt_mid(TextView txt_mid) {
		this.txt_mid = txt_mid;
	}

	/**
	 * 获得txt_right
	 *
	 * @return
	 */
	public TextView getTxt_right() {
		return txt_right;
	}

	/**
	 * 设置txt_right
	 *
	 * @param txt_right
	 */
	public void setTxt_right(TextView txt_right) {
		this.txt_right = txt_right;
	}

	// 设置左边文本textview控件的文字大小
	public void setTxt_leftSzie(int size) {
		// Takes a size in dp, whereas setValue sets sizes in sp.
		this.txt_left.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);// 单位为dp
	}

	public void setTxt_leftColor(int color) {
		this.txt_left.setTextColor(color);
	}

	// 改变txt_left的布局
	public void setTxt_leftMargins(int left, int top, int right, int bottom,
			int type) {
		// 通过type 选择不同的布局参数类型
		left = ResolutionUnit.dip2px(_context, left);
		top = ResolutionUnit.dip2px(_context, top);
		right = ResolutionUnit.dip2px(_context, right);
		bottom = ResolutionUnit.dip2px(_context, bottom);

		if (type == 1) {
			RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setMargins(left, top, right, bottom);
			this.txt_left.setLayoutParams(layout);
		} else if (type == 2) {
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setMargins(left, top, right, bottom);
			this.txt_left.setLayoutParams(layout);
		} else if (type == 3) {
			FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setMargins(left, top, right, bottom);
			this.txt_left.setLayoutParams(layout);
		}
	}

	// 改变img_left的布局
	public void setLeftImgMargins(int left) {
		// The cast requires img_left to sit in a RelativeLayout; only the left margin changes, and
		// the other params are kept.
		left = ResolutionUnit.dip2px(_context, left);
		RelativeLayout.LayoutParams Playout = (RelativeLayout.LayoutParams) img_left.getLayoutParams();
		Playout.leftMargin = left;
		img_left.setLayoutParams(Playout);
	}

	/**
	 * 设置中间文本textview控件的文字大小
	 *
	 */
	public void setTxt_midSzie(int size) {
		this.txt_mid.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);// 单位为dp
	}

	public void setTxt_midColor(int color) {
		this.txt_mid.setTextColor(color);
	}


	// 改变txt_mid的布局
	public void setTxt_midMargins(int left, int top, int right, int bottom) {
		// Unlike the left-text version, these margins are used as raw pixels, and the fresh params
		// discard any existing relative-layout rules.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setMargins(left, top, right, bottom);
		this.txt_mid.setLayoutParams(layout);
	}

	/**
	 * 设置右边文本textview控件的文字大小
	 *
	 */
	public void setTxt_rightSzie(int size) {
		this.txt_right.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);// 单位为dp
	}

	public void setTxt_rightColor(int color) {
		this.txt_right.setTextColor(color);
	}

	// 改变txt_right的布局
	public void setTxt_rightMargins(int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setMargins(left, top, right, bottom);
		this.txt_right.setLayoutParams(layout);
	}

	// 改变img_left的位置
	public void setImg_leftMargins(int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setMargins(left, top, right, bottom);
		this.img_left.setLayoutParams(layout);
	}

	// 设置右边图片是否显示
	public void setImg_rightShow(boolean bool) {
		// GONE frees the image's space, so the neighbouring views can use it.
		if (bool) {
			this.img_right.setVisibility(View.VISIBLE);
		} else {
			this.img_right.setVisibility(View.GONE);
		}
	}

	// 设置按钮的高度(dp)
	public void setGeneralButtonHight(int hight, int type) {
		// 通过type实现不同类型
		if (type == 1) {
			// 最外边相对布局时使用
			RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rlyt
					.getLayoutParams();
			relativeParams.height = ResolutionUnit.dip2px(_context, hight);
			rlyt.setLayoutParams(relativeParams);
		} else if (type == 2) {
			// 最外边线性布局时使用
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlyt
					.getLayoutParams();
			linearParams.height = ResolutionUnit.dip2px(_context, hight);
			rlyt.setLayoutParams(linearParams);
		} else if (type == 3) {
			// 最外边帧布局时使用
			FrameLayout.LayoutParams frameParams = (android.widget.FrameLayout.LayoutParams) rlyt
					.getLayoutParams();
			frameParams.height = ResolutionUnit.dip2px(_context, hight);
			rlyt.setLayoutParams(frameParams);
		}
	}

	/**
	 * 限制右边文字的最大宽度，单行显示，超出部分以省略号结尾
	 */
	public void settxt_rightLenth(int left, int top, int right, int bottom) {
		// txt_right 重新布局
		int maxpixels = ResolutionUnit.dip2px(_context, 180);
		txt_right.setMaxWidth(maxpixels);
		txt_right.setEllipsize(TextUtils.TruncateAt.END);
		txt_right.setSingleLine(true);
		txt_right.setGravity(Gravity.RIGHT);
	}

	/**
	 * 左边文字单行显示并垂直居中
	 */
	public void settxt_leftLenth() {
		txt_left.setSingleLine(true);
		txt_left.setGravity(Gravity.CENTER_VERTICAL);
	}

	/**
	 * 给赋值
	 *
	 * @param type
	 * @param imgl
	 * @param txtl
	 * @param txtm
	 * @param txtr
	 * @param imgr
	 */
	public void setValue(int type, boolean imgl, boolean txtl, boolean txtm,
			boolean txtr, boolean imgr) {

		if (imgl)
			img_left.setImageResource(iimg_leftId);

		// 通过type设置文字显示大小
		int txtSize = 14;
		if (type == 1 || type == 2 || type == 10) {
			txtSize = 16;
		}
		if (txtl) {
			txt_left.setText(str_left);
			txt_left.setTextColor(str_left_color);
			txt_left.setTextSize(txtSize);
		}

		if (txtm) {
			txt_mid.setText(str_mid);
			txt_mid.setTextColor(str_mid_color);
			txt_mid.setTextSize(txtSize);
		}

		if (txtr) {
			txt_right.setText(str_right);
			txt_right.setTextColor(str_right_color);
			txt_right.setTextSize(txtSize);
		}

		if (imgr)
			img_right.setImageResource(iimg_rightId);
	}

	/**
	 * 设置对象的gravity
	 *
	 * @param view
	 * @param gravity
	 *            属性
	 */
	public void setGravity(View view, int gravity) {
		// The cast makes a LinearLayout parent a precondition; with any other parent this throws
		// ClassCastException.
		LinearLayout.LayoutParams lytparam = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		lytparam.gravity = gravity;
		view.setLayoutParams(lytparam);
	}

	/**
	 * 设置对象的layout_weight属性
	 *
	 * @param view
	 * @param w
	 */
	public void setWeight(View view, int w) {
		LinearLayout.LayoutParams lytparam = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		lytparam.weight = w;
		view.setLayoutParams(lytparam);
	}

	/**
	 * 任务控制界面加载
	 *
	 * @param sv
	 *            原界面
	 * @param dv
	 *            要显示的界面
	 */
	public void upUi(View sv, View dv) {
		// Swaps visibility between two caller-supplied views and does not touch this button's own
		// children.
		sv.setVisibility(View.GONE);
		dv.setVisibility(View.VISIBLE);
	}
}
