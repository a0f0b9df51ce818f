/*
 * Builds in code a card 280dp wide for a combined-payment failure notice: a centered title, a
 * 200dp-high list, a line of description and a row of two buttons for quitting and paying. The
 * buttons are RadioButtons in one RadioGroup with their radio circles removed, so at most one is
 * checked, and the pay button starts checked. Callers reach the list, the texts and the buttons
 * through the R.id values set here.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

import java.lang.reflect.Field;

public class sp_pmt_wxtradeinfo {
    public static View getView(Context context) {
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(
                ResDimens.getPx("280dp"),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_wx));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        TextView textview1 = new TextView(context, null);
        // Width wraps the text and height is fixed at 48dp. CENTER in the params centers the view
        // across the card, while setGravity centers the text inside it, so the title background
        // covers only the text's width.
        LinearLayout.LayoutParams textview1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ResDimens.getPx("48dp"));
        textview1_lp.gravity = Gravity.CENTER;
        textview1.setLayoutParams(textview1_lp);
        textview1.setId(R.id.sp_wx_title);
        textview1.setBackgroundColor(ResColors.getColor(R.color.sp_wxtradeinfo_titlebg));
        textview1.setGravity(Gravity.CENTER);
        textview1.setText("合并付款失败提示");
        if (ResColors.containsInColorStats(R.color.sp_wxtradeinfo_title)) {
            textview1.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_title));
        } else {
            textview1.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_title));
        }
        // The size comes from ResDimens.getPx and is taken as pixels, so any sp scaling must
        // already be in that value.
        textview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getPx("18sp"));
        linearLayout1.addView(textview1);
        ListView listview1 = new ListView(context, null);
        // The list has a fixed box of 280 by 200 dp, so long content scrolls inside it instead of
        // growing the card.
        LinearLayout.LayoutParams listview1_lp = new LinearLayout.LayoutParams(
                ResDimens.getPx("280dp"),
                ResDimens.getPx("200dp"));
        listview1.setLayoutParams(listview1_lp);
        listview1.setId(R.id.sp_wx_list);
        listview1.setBackgroundColor(ResColors.getColor(R.color.white));
        listview1.setClickable(false);
        // No divider is drawn between rows, and sp_margin padding on the left and right insets the
        // rows from the card's edges.
        listview1.setDivider(null);
        listview1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        linearLayout1.addView(listview1);
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        LinearLayout.LayoutParams linearLayout2_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin leaves an sp_margin strip under the white button area where the card's
        // own sp_shape_wx background shows.
        linearLayout2_lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        linearLayout2.setLayoutParams(linearLayout2_lp);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView textview2 = new TextView(context, null);
        LinearLayout.LayoutParams textview2_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResDimens.getPx("42dp"));
        textview2_lp.gravity = Gravity.CENTER_HORIZONTAL;
        textview2.setLayoutParams(textview2_lp);
        textview2.setId(R.id.sp_wx_des_tv);
        textview2.setBackgroundColor(ResColors.getColor(R.color.white));
        textview2.setGravity(Gravity.CENTER);
        // The description text comes from a string resource through ResStrings, while the title
        // above is a fixed literal.
        textview2.setText(ResStrings.getString(R.string.sp_wxtradeinfo_content));
        if (ResColors.containsInColorStats(R.color.sp_wxtradeinfo_firsttext)) {
            textview2.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_firsttext));
        } else {
            textview2.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_firsttext));
        }
        textview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getPx("12sp"));
        linearLayout2.addView(textview2);
        LinearLayout linearLayout3 = new LinearLayout(context, null);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout3.setBackgroundColor(ResColors.getColor(R.color.white));
        // Gravity CENTER centers the RadioGroup, which wraps its content, inside this full-width
        // white row.
        linearLayout3.setGravity(Gravity.CENTER);
        RadioGroup radiogroup1 = new RadioGroup(context, null);
        LinearLayout.LayoutParams radiogroup1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        radiogroup1_lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        radiogroup1_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        radiogroup1.setLayoutParams(radiogroup1_lp);
        // HORIZONTAL puts the two buttons side by side, and the gap between them is the cancel
        // button's sp_margin_s right margin plus the pay button's sp_margin_x left margin.
        radiogroup1.setOrientation(LinearLayout.HORIZONTAL);
        RadioButton radiobutton1 = new RadioButton(context, null);
        RadioGroup.LayoutParams radiobutton1_lp = new RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        radiobutton1_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        radiobutton1.setLayoutParams(radiobutton1_lp);
        radiobutton1.setId(R.id.sp_wx_cancel_btn);
        radiobutton1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_wxbtn));
        // On SDK 19 and lower, reflection writes null and 0 straight into the button-drawable and
        // button-resource fields of RadioButton's direct superclass. Any failure, such as a field
        // that does not exist, is only printed, and building goes on with setButtonDrawable(null)
        // below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // 通过反射清空父类中的按钮图标
            try {
                Class<?> aClass = radiobutton1.getClass().getSuperclass();
                Field btnDrawableField = aClass.getDeclaredField("mButtonDrawable");
                btnDrawableField.setAccessible(true);
                btnDrawableField.set(radiobutton1, null);
                Field btnResourceField = aClass.getDeclaredField("mButtonResource");
                btnResourceField.setAccessible(true);
                btnResourceField.set(radiobutton1, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removing the button drawable leaves no radio circle, so the selector background and the
        // centered text alone give the button its look.
        radiobutton1.setButtonDrawable(null);
        radiobutton1.setGravity(Gravity.CENTER);
        radiobutton1.setText(ResStrings.getString(R.string.sp_wxtradeinfo_quit));
        if (ResColors.containsInColorStats(R.color.sp_selector_color_wxbtn)) {
            radiobutton1.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_wxbtn));
        } else {
            radiobutton1.setTextColor(ResColors.getColor(R.color.sp_selector_color_wxbtn));
        }
        radiogroup1.addView(radiobutton1);
        RadioButton radiobutton2 = new RadioButton(context, null);
        RadioGroup.LayoutParams radiobutton2_lp = new RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        radiobutton2_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
        radiobutton2.setLayoutParams(radiobutton2_lp);
        radiobutton2.setId(R.id.sp_wx_pay_btn);
        radiobutton2.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_wxbtn));
        // Same field clearing as for the cancel button, applied to the pay button.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // 通过反射清空父类中的按钮图标
            try {
                Class<?> aClass = radiobutton2.getClass().getSuperclass();
                Field btnDrawableField = aClass.getDeclaredField("mButtonDrawable");
                btnDrawableField.setAccessible(true);
                btnDrawableField.set(radiobutton2, null);
                Field btnResourceField = aClass.getDeclaredField("mButtonResource");
                btnResourceField.setAccessible(true);
                btnResourceField.set(radiobutton2, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        radiobutton2.setButtonDrawable(null);
        // The button is checked before being added, and RadioGroup records an already checked
        // child as its checked id when it is added. The group therefore starts with pay selected,
        // and checking cancel later unchecks it.
        radiobutton2.setChecked(true);
        radiobutton2.setGravity(Gravity.CENTER);
        radiobutton2.setText(ResStrings.getString(R.string.sp_wxtradeinfo_pay));
        // Both buttons use the same background and text color resources, so apart from their text
        // they differ on screen only through view state, such as being checked.
        if (ResColors.containsInColorStats(R.color.sp_selector_color_wxbtn)) {
            radiobutton2.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_wxbtn));
        } else {
            radiobutton2.setTextColor(ResColors.getColor(R.color.sp_selector_color_wxbtn));
        }
        radiogroup1.addView(radiobutton2);
        linearLayout3.addView(radiogroup1);
        linearLayout2.addView(linearLayout3);
        linearLayout1.addView(linearLayout2);
        return linearLayout1;
    }
}
