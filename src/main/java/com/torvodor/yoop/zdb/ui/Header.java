/*
 * A custom title bar that inflates the app_header layout and reads styled attributes to set up its
 * left, right and middle slots. The left and right slots each show an image or a text, and the
 * middle slot shows an image or nothing. The two-argument constructor reads the attributes, looks
 * up the child views and sets the marquee title. It then calls init() to apply the slot types
 * before adding the inflated tree to this layout. The types are fixed at construction, and
 * getLeftView() and getRightView() use them to pick the child that receives click listeners and
 * visibility changes. Every other method relies on the child views, which only the attribute-set
 * constructor looks up.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

public class Header extends LinearLayout {

    private static final String TAG = Header.class.getSimpleName();

    /**
     * Image and text share the values 1 and 2 on both sides, and these match the integers read
     * from the leftType and rightType attributes. The middle slot reuses the RIGHT_ values, where
     * 0 hides it and 1 shows an image.
     */
    public static final int LEFT_IMG = 1, LEFT_TEXT = 2;
    public static final int RIGHT_IMG = 1, RIGHT_TEXT = 2, RIGHT_NO = 0;

    /**
     * Codes passed to OnHeaderButtonClickListener.onButtonClick to say which side was tapped.
     */
    public static final int BUTTON_LEFT = 1, BUTTON_RIGHT = 2;

    private int mLeftType, mRightType, mMiddleType;
    private int mBackground, mLeftSrc, mRightSrc, mMiddleSrc;
    private String mLeftText, mRightText, mTitleText;
    private ImageView mImgLeft, mImgRight, mImgMiddle;
    private TextView mTvLeft, mTvRight, mTitle;
    private FrameLayout mFrameLayout;

    /**
     * Holds the code of the last tapped side; each click handler sets it just before it notifies
     * the listener.
     */
    private int mCurrentClick;

    public Header(Context context) {
        super(context);
    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.header);

        // Unset attributes default to an image on the left, an image on the right and no middle
        // image.
        mLeftType = typeArray.getInteger(R.styleable.header_leftType, LEFT_IMG);
        mRightType = typeArray.getInteger(R.styleable.header_rightType, RIGHT_IMG);
        mMiddleType = typeArray.getInteger(R.styleable.header_middleType, RIGHT_NO);
        mBackground = typeArray.getResourceId(R.styleable.header_headerBackground, R.color.color_ec4a3c);

        mLeftSrc = typeArray.getResourceId(R.styleable.header_leftSrc, R.drawable.selector_header_return);
        mRightSrc = typeArray.getResourceId(R.styleable.header_rightSrc, R.drawable.selector_header_home);
        mMiddleSrc = typeArray.getResourceId(R.styleable.header_middleSrc, R.drawable.selector_header_add);


        // getString yields null when the attribute is absent; the side texts are only used when
        // their slot is in text mode.
        mLeftText = typeArray.getString(R.styleable.header_leftText);
        mRightText = typeArray.getString(R.styleable.header_rightText);
        mTitleText = typeArray.getString(R.styleable.header_titleText);

        // Inflating with a null parent drops the root's XML layout parameters, which is why
        // MATCH_PARENT params are set explicitly before addView.
        View view =
                LayoutInflater.from(context).inflate(R.layout.app_header, null);

        mImgLeft = (ImageView) view.findViewById(R.id.header_img_left);
        mTvLeft = (TextView) view.findViewById(R.id.header_tv_left);
        mTitle = (TextView) view.findViewById(R.id.header_tv_title);

        mTvRight = (TextView) view.findViewById(R.id.header_tv_right);
        mImgRight = (ImageView) view.findViewById(R.id.header_img_right);

        mImgMiddle = (ImageView) view.findViewById(R.id.header_img_middle);

        mFrameLayout = (FrameLayout) view.findViewById(R.id.header_fl_right);

        // A null or empty titleText falls back to a fixed placeholder title.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setText(mTitleText);
        } else {
            mTitle.setText("标题");
        }

        // A marquee only scrolls while the TextView is selected, so setSelected(true) is needed
        // for long titles to move.
        mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);// marquee
        mTitle.setSelected(true);

        init();

        // Recycling after init() is safe because every attribute value has already been copied
        // into a field.
        typeArray.recycle();
        setBackgroundResource(mBackground);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.addView(view);
    }

    /**
     * Shows exactly one child per side by hiding the other. Type values outside the known
     * constants fall back to built-in drawables rather than the attribute drawables.
     */
    private void init() {
        switch (mRightType) {
            case RIGHT_IMG:
                mTvRight.setVisibility(View.GONE);
                mImgRight.setVisibility(View.VISIBLE);
                mImgRight.setImageResource(mRightSrc);
                break;
            case RIGHT_TEXT:
                mImgRight.setVisibility(View.GONE);
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(mRightText);
                break;
            // INVISIBLE, unlike GONE, keeps the right frame's space in the layout.
            // setRightVisibility(View.VISIBLE) is the way to bring the frame back.
            case RIGHT_NO:
                mTvRight.setVisibility(View.INVISIBLE);
                mFrameLayout.setVisibility(View.INVISIBLE);
                break;
            // For example, a rightType of 5 shows header_img_home and ignores rightSrc.
            default:
                mTvRight.setVisibility(View.GONE);
                mImgRight.setVisibility(View.VISIBLE);
                mImgRight.setImageResource(R.drawable.header_img_home);
                break;
        }

        switch (mLeftType) {
            case LEFT_IMG:
                mTvLeft.setVisibility(View.GONE);
                mImgLeft.setVisibility(View.VISIBLE);
                mImgLeft.setImageResource(mLeftSrc);
                break;
            case LEFT_TEXT:
                mTvLeft.setVisibility(View.VISIBLE);
                mImgLeft.setVisibility(View.GONE);
                mTvLeft.setText(mLeftText);
                break;
            default:
                mTvLeft.setVisibility(View.GONE);
                mImgLeft.setVisibility(View.VISIBLE);
                mImgLeft.setImageResource(R.drawable.header_img_back);
                break;

        }

        switch (mMiddleType) {
            case RIGHT_NO:
                mImgMiddle.setVisibility(View.GONE);
                break;
            case RIGHT_IMG:
                mImgMiddle.setVisibility(View.VISIBLE);
                mImgMiddle.setImageResource(mMiddleSrc);
                break;
            default:
                mImgMiddle.setVisibility(View.GONE);
                break;
        }

    }

    public ImageView getmImgMiddle() {
        return mImgMiddle;
    }


    /**
     * A View holds a single OnClickListener, so this call replaces listeners set by either
     * setOnButtonClickListener overload on the same views, and those calls replace it in turn.
     * Only the child that getLeftView() or getRightView() picks at call time is wired.
     */
    public void setHeaderClickListener(final OnHeaderButtonClickListener clickListener) {
        getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentClick = BUTTON_LEFT;
                clickListener.onButtonClick(mCurrentClick);
            }
        });

        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentClick = BUTTON_RIGHT;
                clickListener.onButtonClick(mCurrentClick);
            }
        });
    }

    public void setOnButtonClickListener(final OnNormalClickListener clickListener) {
        getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLeftButtonClick();
            }
        });

        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRightButtonClick();
            }
        });
    }

    public void setOnButtonClickListener(final OnThreeButtonClickListener clickListener) {
        getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLeftButtonClick();
            }
        });

        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRightButtonClick();
            }
        });

        // The middle listener is attached whatever mMiddleType is, so it fires only if the image
        // is visible.
        mImgMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMiddleButtonClick();
            }
        });
    }

    /**
     * Text mode gives the text view; LEFT_IMG and any unknown value give the image, which matches
     * what init() made visible.
     */
    private View getLeftView() {
        View left;
        switch (mLeftType) {
            case LEFT_TEXT:
                left = mTvLeft;
                break;
            case LEFT_IMG:
            default:
                left = mImgLeft;
                break;
        }
        return left;
    }

    /**
     * RIGHT_NO and unknown values resolve to the right image view.
     */
    private View getRightView() {
        View right;
        switch (mRightType) {
            case RIGHT_TEXT:
                right = mTvRight;
                break;
            case RIGHT_IMG:
            default:
                right = mImgRight;
                break;
        }
        return right;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView getRightImg() {
        return mImgRight;
    }


    /**
     * Only VISIBLE and GONE are handled, and INVISIBLE is ignored. VISIBLE restores both the frame
     * and the active child, which undoes the RIGHT_NO setup. GONE hides only the frame and leaves
     * the children's own visibility as it was.
     */
    public void setRightVisibility(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                mFrameLayout.setVisibility(View.VISIBLE);
                getRightView().setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                mFrameLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * VISIBLE shows only the child chosen by mLeftType. GONE hides both children, and any other
     * value does nothing.
     */
    public void setLeftTextVisible(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                getLeftView().setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                mImgLeft.setVisibility(View.GONE);
                mTvLeft.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setMiddleVisible(int visibility) {
        mImgMiddle.setVisibility(visibility);
    }

    public interface OnHeaderButtonClickListener {
        void onButtonClick(int leftOrRightClick);
    }

    public interface OnNormalClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    public interface OnThreeButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();

        void onMiddleButtonClick();
    }

}
