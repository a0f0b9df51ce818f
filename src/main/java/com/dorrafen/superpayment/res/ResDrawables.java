/*
 * Builds the plugin's drawables in code rather than from compiled resources. A static map keyed by
 * R.drawable id holds one DrawableAttr per id, and each entry's density slots hold an asset image
 * path, a shape description or a state list. getDrawable looks up the id and lets getDrawableAttr
 * choose a slot for the screen density. It then decodes the asset, builds a GradientDrawable in
 * getFromShapeAttr, or builds a StateListDrawable in getFromDrawableStateListAttr. The static
 * block fills the map once, and its state-list entries call getDrawable during class
 * initialization, so every image or shape they use must be registered earlier in the block.
 */
package com.dorrafen.superpayment.res;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ResDrawables {
    /**
     * Maps each R.drawable id to its single DrawableAttr. Only the static block below adds
     * entries; containsDrawables and getDrawable read them afterwards.
     */
    private static final Map<Integer, ResDrawables$DrawableAttr> drawables = new HashMap<>();

    static {
        // Every entry uses the same get-or-create step: reuse the DrawableAttr already mapped to
        // the id, otherwise create one named after the resource and register it. A second block
        // for the same id would therefore fill another slot of the same entry rather than replace
        // it.
        ResDrawables$DrawableAttr attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_balance_notenought);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_balance_notenought";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_balance_notenought, attr);
        }
        // Images are described by an ImageAttr holding an asset path. This one sits under
        // res/drawable with no density qualifier, so it goes into the generic path slot instead of
        // a density slot.
        ResDrawables$ImageAttr image = new ResDrawables$ImageAttr();
        image.path = "res/drawable/sp_balance_notenought.png";
        // On a 320 dpi screen getDrawableAttr sets value.density to 320, finds xhpath null, then
        // falls through the other slots to this one without resetting the density. The image is
        // therefore decoded as if it were xhdpi. On a 240 dpi screen it would be decoded at 240
        // instead.
        attr.path = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_addcard);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_addcard";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_addcard, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_addcard.png";
        // Every res/drawable-xhdpi image goes into xhpath, the slot chosen for 320 to 479 dpi. On
        // any other density the fallback in getDrawableAttr reaches this slot because no higher
        // one is filled, and it sets value.density to 320, so the decoder always scales these
        // images from xhdpi.
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_addcard_2);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_addcard_2";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_addcard_2, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_addcard_2.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_addcard_blue);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_addcard_blue";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_addcard_blue, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_addcard_blue.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_down);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_arrow_down";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_down, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_down.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_left);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_arrow_left";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_left, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_left.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_right);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_arrow_right";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_right, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_right.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_up);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_arrow_up";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_up, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_up.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_balance);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_balance";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_balance, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_balance.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btn_nextarrow);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btn_nextarrow";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btn_nextarrow, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btn_nextarrow.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btncheck);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btncheck";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btncheck, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btncheck.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_n);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btnchoose_n";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_n, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnchoose_n.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_s);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btnchoose_s";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_s, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnchoose_s.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btndefault);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btndefault";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btndefault, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btndefault.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_btnhide);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_btnhide";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_btnhide, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnhide.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_call);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_call";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_call, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_call.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_cancle);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_cancle";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_cancle, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_cancle.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_car);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_car";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_car, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_car.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_card);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_card";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_card, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_card.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_cardpay);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_cardpay";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_cardpay, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_cardpay.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_default_img);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_default_img";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_default_img, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_default_img.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_defaultbank);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_defaultbank";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_defaultbank, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_defaultbank.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_delete);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_delete";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_delete, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_delete.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_fingerprint);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_fingerprint";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_fingerprint, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_fingerprint.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_fingerprint_red);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_fingerprint_red";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_fingerprint_red, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_fingerprint_red.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_garbage);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_garbage";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_garbage, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_garbage.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_id);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_id";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_id, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_id.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_idback);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_idback";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_idback, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_idback.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_nextarrow_blue);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_nextarrow_blue";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_nextarrow_blue, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_nextarrow_blue.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_note);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_note";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_note, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_note.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_order);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_order";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_order, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_order.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_pay_fail);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_pay_fail";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_pay_fail, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_pay_fail.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_pay_loading);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_pay_loading";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_pay_loading, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_pay_loading.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_pay_process);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_pay_process";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_pay_process, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_pay_process.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_pay_success);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_pay_success";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_pay_success, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_pay_success.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_payfail);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_payfail";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_payfail, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_payfail.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_payprocess);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_payprocess";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_payprocess, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_payprocess.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_paysuc);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_paysuc";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_paysuc, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_paysuc.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_plane);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_plane";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_plane, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_plane.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_police);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_police";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_police, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_police.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_quali);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_quali";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_quali, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_quali.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_ques);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_ques";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_ques, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_ques.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_fail);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_realname_apply_fail";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_fail, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_realname_apply_fail.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_process);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_realname_apply_process";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_process, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_realname_apply_process.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_suc);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_realname_apply_suc";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_realname_apply_suc, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_realname_apply_suc.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_reupload);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_reupload";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_reupload, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_reupload.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_right_hubble1);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_right_hubble1";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_right_hubble1, attr);
        }
        image = new ResDrawables$ImageAttr();
        // The asset name ends in ".9.png", so it is loaded through the nine-patch branch of
        // getDrawable. The first dot in this path is the one in "hubble1.9", and the character
        // after it is '9'.
        image.path = "res/drawable-xhdpi/sp_ic_right_hubble1.9.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_setting);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_setting";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_setting, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_setting.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_tip);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_tip";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_tip, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_tip.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_unionpay);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_unionpay";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_unionpay, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_unionpay.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_user);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_user";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_user, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_user.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_wechatpay);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_wechatpay";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_wechatpay, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_wechatpay.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_ic_withdrawfail);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_ic_withdrawfail";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_ic_withdrawfail, attr);
        }
        image = new ResDrawables$ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_withdrawfail.png";
        attr.xhpath = image;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_bg);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_bg";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_bg, attr);
        }
        // Shapes are stored in the generic path slot with no density slot set, so getDrawableAttr
        // always falls back to it whatever the screen density. The density it records has no
        // effect on shapes.
        ResDrawables$ShapeAttr shape = new ResDrawables$ShapeAttr();
        // All four corners are given the same value through the per-corner fields instead of
        // corners_radius, so getFromShapeAttr builds an eight-value radius array with every pair
        // set. The unit travels in the string passed to ResDimens.getPx.
        shape.corners_topLeftRadius = ResDimens.getPx("15px");
        shape.corners_topRightRadius = ResDimens.getPx("15px");
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        // Color.parseColor turns "#ffffff" into 0xFFFFFFFF, which is non-zero, so getFromShapeAttr
        // applies it as the fill.
        shape.solid_color = Color.parseColor("#ffffff");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkleftbtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_checkleftbtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkleftbtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // Only the bottom-left corner is rounded. getFromShapeAttr leaves the other three pairs at
        // 0, giving radii {0,0, 0,0, 0,0, r,r}.
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        // The check* shapes differ from the matching plain button shapes only in this fill. The
        // dialog button selectors further down show them for the pressed state.
        shape.solid_color = Color.parseColor("#EAEAEA");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkrightbtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_checkrightbtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkrightbtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // Mirror of the left button: only the bottom-right pair, radii[4] and radii[5], is
        // non-zero.
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#EAEAEA");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_checksinglebtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_checksinglebtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_checksinglebtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // Both bottom pairs, radii[4] to radii[7], are set and the top pairs stay 0.
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#EAEAEA");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_leftbtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        // Same corners as sp_customdialog_checkleftbtn with a #FFFFFF fill.
        // sp_customdialog_leftbtn_select shows it for the focused and default states.
        shape.solid_color = Color.parseColor("#FFFFFF");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_rightbtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_singlebtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // White counterpart of sp_customdialog_checksinglebtn with both bottom corners rounded.
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_bindcard);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_bindcard";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_bindcard, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // corners_radius gives all four corners one radius through setCornerRadius. No per-corner
        // field is set here, so no radius array overrides it.
        shape.corners_radius = ResDimens.getPx("20dp");
        // The fill is resolved from a color resource by ResColors.getColor. If that resolved to 0,
        // getFromShapeAttr would skip the fill, because 0 counts as unset.
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_secondPrimary);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_button);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_button";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_button, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // Same fill as sp_shape_bindcard with a smaller 7dp radius. The white and gray button
        // shapes below use the same radius.
        shape.corners_radius = ResDimens.getPx("7dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_secondPrimary);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_button_white);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_button_white";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_button_white, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_radius = ResDimens.getPx("7dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.white);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_gray_button);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_gray_button";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_gray_button, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_radius = ResDimens.getPx("7dp");
        // This color is read from the platform resource android.R.color.darker_gray through the
        // plugin's app context. The context must therefore exist when this class initializes, as
        // it must for the getDrawable calls further down.
        shape.solid_color = SuperPaymentPlugin.getAppContext().getResources().getColor(android.R.color.darker_gray);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_paydialog);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_paydialog";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_paydialog, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // Stroke and fill both resolve from the same background color id. The stroke is applied
        // only because both its width and its color are non-zero.
        shape.stroke_width = ResDimens.getPx("2dp");
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.background);
        // Four equal 10dp corners set one by one become a radius array of eight equal values in
        // getFromShapeAttr, not a single setCornerRadius call.
        shape.corners_topLeftRadius = ResDimens.getPx("10dp");
        shape.corners_topRightRadius = ResDimens.getPx("10dp");
        shape.corners_bottomLeftRadius = ResDimens.getPx("10dp");
        shape.corners_bottomRightRadius = ResDimens.getPx("10dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.background);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_select);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_payfinish_select";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_select, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_radius = ResDimens.getPx("10dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_secondPrimary);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_unselect);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_payfinish_unselect";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_unselect, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        // No solid_color is set, so it stays 0 and getFromShapeAttr skips setColor. The result is
        // a 1dp outline with 10dp corners and no fill.
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_lineColor);
        shape.corners_radius = ResDimens.getPx("10dp");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_pwdet);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_pwdet";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_pwdet, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_lineColor);
        // Unlike sp_shape_payfinish_unselect, this outline also gets a white fill, and its corners
        // are 6dp.
        shape.corners_radius = ResDimens.getPx("6dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.white);
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_unbindcard);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_unbindcard";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_unbindcard, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_lineColor);
        // Same 20dp corners as sp_shape_bindcard, so the two shapes that
        // sp_selector_defaultbindcard swaps between differ only in fill versus outline.
        shape.corners_radius = ResDimens.getPx("20dp");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_wx);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_wx";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_wx, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.stroke_width = ResDimens.getPx("2dp");
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.background);
        shape.corners_topLeftRadius = ResDimens.getPx("5dp");
        shape.corners_topRightRadius = ResDimens.getPx("5dp");
        shape.corners_bottomLeftRadius = ResDimens.getPx("5dp");
        shape.corners_bottomRightRadius = ResDimens.getPx("5dp");
        // getFromShapeAttr maps 270 to Orientation.TOP_BOTTOM, so the gradient runs from the start
        // color at the top to white at the bottom. This holds only if both resolved colors are
        // non-zero. No center color is set, so a two-color array is used.
        shape.gradient_angle = 270;
        shape.gradient_startColor = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_wxtradeinfo_titlebg);
        shape.gradient_endColor = ResColors.getColor(com.dorrafen.superpayment.R.color.white);
        // solid_color stays 0, so setColor is skipped. Calling it would replace the gradient
        // colors with a single fill.
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_select);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_wxbtn_select";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_select, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.corners_radius = ResDimens.getPx("5dp");
        shape.solid_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_wxtradeinfo_title);
        // size_width and size_height give the drawable an intrinsic size of 100dp by 42dp through
        // setSize.
        shape.size_width = ResDimens.getPx("100dp");
        shape.size_height = ResDimens.getPx("42dp");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_unselect);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_shape_wxbtn_unselect";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_unselect, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.stroke_width = ResDimens.getPx("1dp");
        // Outlined counterpart of sp_shape_wxbtn_select. The color that fills the selected shape
        // is used here for a 1dp stroke, with the same corners and size and no fill.
        shape.stroke_color = ResColors.getColor(com.dorrafen.superpayment.R.color.sp_wxtradeinfo_title);
        shape.corners_radius = ResDimens.getPx("5dp");
        shape.size_width = ResDimens.getPx("100dp");
        shape.size_height = ResDimens.getPx("42dp");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_upload_id);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_upload_id";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_upload_id, attr);
        }
        shape = new ResDrawables$ShapeAttr();
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = Color.parseColor("#D5D5D5");
        // The radius is given in px while the stroke is in dp. Each string carries its own unit
        // for ResDimens.getPx.
        shape.corners_radius = ResDimens.getPx("10px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        attr.path = shape;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn_select);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_leftbtn_select";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn_select, attr);
        }
        // State lists come after every image and shape they reference has been registered. The
        // getDrawable calls below run during class initialization, and one made for an id not yet
        // in the map would return null.
        ResDrawables$DrawableStateListAttr stateList = new ResDrawables$DrawableStateListAttr();
        // states[i] pairs with drawables[i]. getFromDrawableStateListAttr adds the pairs in this
        // order, and StateListDrawable shows the first entry whose state matches the view.
        stateList.states = new int[4];
        // A pressed view gets the gray check shape; focused and default views get the white shape.
        stateList.states[0] = android.R.attr.state_pressed;
        stateList.states[1] = android.R.attr.state_focused;
        // Entry 2 repeats the same state as entry 1, so entry 1 always wins and it is never
        // chosen; entry 3 is the default for any other state.
        stateList.states[2] = android.R.attr.state_focused;
        // A state of 0 becomes the spec {0}, which StateListDrawable matches for any state. It
        // must stay last, or it would hide every entry after it.
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        // The child Drawables are created once here and kept in the description. Every later
        // getDrawable for this id wraps these same instances in a new StateListDrawable. An
        // exception thrown here makes class initialization fail, and later uses of the class then
        // fail with NoClassDefFoundError.
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkleftbtn);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkleftbtn);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_leftbtn);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn_select);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_rightbtn_select";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn_select, attr);
        }
        // Same four-entry layout as the left-button selector, built from the bottom-right-corner
        // shapes.
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[4];
        stateList.states[0] = android.R.attr.state_pressed;
        stateList.states[1] = android.R.attr.state_focused;
        stateList.states[2] = android.R.attr.state_focused;
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkrightbtn);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checkrightbtn);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_rightbtn);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn_select);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_customdialog_singlebtn_select";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn_select, attr);
        }
        // Same layout again, using the shapes with both bottom corners rounded.
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[4];
        stateList.states[0] = android.R.attr.state_pressed;
        stateList.states[1] = android.R.attr.state_focused;
        stateList.states[2] = android.R.attr.state_focused;
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checksinglebtn);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_checksinglebtn);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_customdialog_singlebtn);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_agreement_checkbox);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_agreement_checkbox";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_agreement_checkbox, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        // A checked view shows sp_ic_btncheck; any other state falls to the default entry and
        // shows sp_ic_btnchoose_n.
        stateList.states = new int[2];
        stateList.states[0] = android.R.attr.state_checked;
        stateList.states[1] = 0;
        stateList.drawables = new Drawable[2];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_btncheck);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_n);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_arrow_up_down);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_arrow_up_down";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_arrow_up_down, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[3];
        // A view that is selected or pressed shows the up arrow, and any other state shows the
        // down arrow. For example, a view that is pressed but not selected fails entry 0, matches
        // entry 1 and shows sp_ic_arrow_up.
        stateList.states[0] = android.R.attr.state_selected;
        stateList.states[1] = android.R.attr.state_pressed;
        stateList.states[2] = 0;
        stateList.drawables = new Drawable[3];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_up);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_up);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_arrow_down);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_checkbox);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_checkbox";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_checkbox, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[3];
        // Checked or selected both show sp_ic_btnchoose_s; only when neither holds does the
        // default entry show sp_ic_btnchoose_n.
        stateList.states[0] = android.R.attr.state_checked;
        stateList.states[1] = android.R.attr.state_selected;
        stateList.states[2] = 0;
        stateList.drawables = new Drawable[3];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_s);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_s);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_ic_btnchoose_n);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_defaultbindcard);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_defaultbindcard";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_defaultbindcard, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[4];
        // Selected, checked or pressed each show the filled sp_shape_bindcard. Only when none of
        // them holds does the default entry show the outlined sp_shape_unbindcard.
        stateList.states[0] = android.R.attr.state_selected;
        stateList.states[1] = android.R.attr.state_checked;
        stateList.states[2] = android.R.attr.state_pressed;
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_bindcard);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_bindcard);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_bindcard);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_unbindcard);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_payfinish);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_payfinish";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_payfinish, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[4];
        // A pressed view gets the selected shape from entry 0. A checked but unpressed view
        // matches entry 1 first and also gets the selected shape, so entry 2's unselected shape is
        // not reached for it. The default entry gives the unselected shape.
        stateList.states[0] = android.R.attr.state_pressed;
        stateList.states[1] = android.R.attr.state_checked;
        stateList.states[2] = android.R.attr.state_checked;
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_select);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_select);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_unselect);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_payfinish_unselect);
        attr.path = stateList;

        attr = drawables.get(com.dorrafen.superpayment.R.drawable.sp_selector_wxbtn);
        if (attr == null) {
            attr = new ResDrawables$DrawableAttr();
            attr.name = "sp_selector_wxbtn";
            drawables.put(com.dorrafen.superpayment.R.drawable.sp_selector_wxbtn, attr);
        }
        stateList = new ResDrawables$DrawableStateListAttr();
        stateList.states = new int[4];
        // Same order as sp_selector_payfinish: pressed or checked show sp_shape_wxbtn_select, and
        // any other state shows sp_shape_wxbtn_unselect.
        stateList.states[0] = android.R.attr.state_pressed;
        stateList.states[1] = android.R.attr.state_checked;
        stateList.states[2] = android.R.attr.state_checked;
        stateList.states[3] = 0;
        stateList.drawables = new Drawable[4];
        stateList.drawables[0] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_select);
        stateList.drawables[1] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_select);
        stateList.drawables[2] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_unselect);
        stateList.drawables[3] = getDrawable(com.dorrafen.superpayment.R.drawable.sp_shape_wxbtn_unselect);
        attr.path = stateList;

    }

    /**
     * Lets a caller tell a registered id from an unknown one, since getDrawable returns null for
     * an id not in the map.
     */
    public static boolean containsDrawables(int id) {
        return drawables.containsKey(id);
    }

    /**
     * Builds a new Drawable on each call. It returns null for an unknown id and throws
     * IllegalArgumentException for an entry without a name. It throws IllegalStateException when
     * no slot is filled or when image loading fails.
     */
    public static Drawable getDrawable(int id) {
        // containsKey is checked first so that an unknown id returns null. Without it, get would
        // return null and the name check below would throw IllegalArgumentException.
        if (!drawables.containsKey(id)) {
            return null;
        }
        ResDrawables$DrawableAttr da = drawables.get(id);
        // The static block sets a name whenever it creates an entry, so this check fails only for
        // an entry that was put in the map without one.
        if (da == null || da.name == null || da.name.length() == 0) {
            throw new IllegalArgumentException();
        }
        // At least one of the six density slots must hold something; otherwise the else branch
        // reports the drawable as not found.
        if (da.path != null || da.mpath != null
                || da.hpath != null || da.xhpath != null
                || da.xxhpath != null || da.xxxhpath != null) {

            // A fresh TypedValue is used on each call. getDrawableAttr writes the chosen slot's
            // density into it, and the image decoder uses that density to scale the image to the
            // screen.
            TypedValue value = new TypedValue();
            ResDrawables$IAttr ia = getDrawableAttr(da, value);
            if (ia == null) {
                throw new IllegalStateException("drawable '" + da.name + "' not found.");
            }
            if (ia instanceof ResDrawables$ImageAttr) {
                try {
                    ResDrawables$ImageAttr iAttr = (ResDrawables$ImageAttr) ia;
                    // For "res/drawable-xhdpi/sp_ic_card.png" the character after the first dot is
                    // 'p', so the plain branch runs. Either branch opens a new stream on the asset
                    // at this path from the app's AssetManager and passes the path as the source
                    // name.
                    String path = iAttr.path;
                    // a ".9" extension marks a nine-patch image
                    return path.charAt(path.indexOf('.') + 1) == '9'
                            ? NinePatchDrawable.createFromResourceStream(SuperPaymentPlugin.getAppContext().getResources(), value, SuperPaymentPlugin.getAppContext().getAssets().open(path), path)
                            : Drawable.createFromResourceStream(SuperPaymentPlugin.getAppContext().getResources(), value, SuperPaymentPlugin.getAppContext().getAssets().open(path), path);
                } catch (Exception e) {
                    // Any exception inside the try is rethrown as IllegalStateException, carrying
                    // the drawable's name and keeping the original exception as the cause.
                    // Examples are a missing asset or a failed decode.
                    throw new IllegalStateException("get drawable '" + da.name + "' fail. reason:" + e.getMessage(), e);
                }
            } else if (ia instanceof ResDrawables$ShapeAttr) {
                // Shapes and state lists are rebuilt on every call, so each caller gets its own
                // GradientDrawable or StateListDrawable.
                return getFromShapeAttr((ResDrawables$ShapeAttr) ia);
            } else if (ia instanceof ResDrawables$DrawableStateListAttr) {
                return getFromDrawableStateListAttr((ResDrawables$DrawableStateListAttr) ia);
            } else {
                // An IAttr of any other type gives null.
                return null;
            }
        } else {
            // Reached when the id is registered but all six of its slots are null.
            throw new IllegalStateException("drawable '" + da.name + "' not found.");
        }
    }

    /**
     * Picks the slot for the screen's density bucket and writes that bucket's dpi into
     * value.density. If that slot is empty, it falls back to the highest filled slot. For example,
     * at 420 dpi the XHIGH branch (320 ≤ 420 < 480) sets the density to 320 and takes xhpath.
     */
    private static ResDrawables$IAttr getDrawableAttr(ResDrawables$DrawableAttr da, TypedValue value) {
        // Both arguments must be non-null. getDrawable always passes its entry and a new
        // TypedValue.
        if (da == null || value == null) {
            throw new IllegalArgumentException();
        }
        ResDrawables$IAttr ia = null;
        // densityDpi is read from the plugin app context's display metrics on every call, so the
        // choice follows the current screen.
        final int dpi = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics().densityDpi;
        // Buckets are tested from the highest down. Each branch covers its density up to the next
        // one: 640 and above, 480 to 639, 320 to 479, 240 to 319, and 160 to 239.
        if (dpi >= DisplayMetrics.DENSITY_XXXHIGH) {
            value.density = DisplayMetrics.DENSITY_XXXHIGH;
            ia = da.xxxhpath;
        } else if (dpi >= DisplayMetrics.DENSITY_XXHIGH && dpi < DisplayMetrics.DENSITY_XXXHIGH) {
            value.density = DisplayMetrics.DENSITY_XXHIGH;
            ia = da.xxhpath;
        } else if (dpi >= DisplayMetrics.DENSITY_XHIGH && dpi < DisplayMetrics.DENSITY_XXHIGH) {
            value.density = DisplayMetrics.DENSITY_XHIGH;
            ia = da.xhpath;
        } else if (dpi >= DisplayMetrics.DENSITY_HIGH && dpi < DisplayMetrics.DENSITY_XHIGH) {
            value.density = DisplayMetrics.DENSITY_HIGH;
            ia = da.hpath;
        } else if (dpi >= DisplayMetrics.DENSITY_MEDIUM && dpi < DisplayMetrics.DENSITY_HIGH) {
            value.density = DisplayMetrics.DENSITY_MEDIUM;
            ia = da.mpath;
        } else {
            // Below 160 dpi only the generic path slot is tried. value.density is not set here, so
            // it stays at 0, TypedValue.DENSITY_DEFAULT, unless the fallback below sets it.
            ia = da.path;
        }
        // When the bucket's slot is empty, value.density may already hold that bucket's dpi. Every
        // fallback branch below overwrites it except the generic one. A res/drawable image reached
        // this way keeps the bucket's value, for example 240 on a 240 dpi screen.
        if (ia == null) {
            // fall back to the highest density that is available
            if (da.xxxhpath != null) {
                value.density = DisplayMetrics.DENSITY_XXXHIGH;
                ia = da.xxxhpath;
            } else if (da.xxhpath != null) {
                value.density = DisplayMetrics.DENSITY_XXHIGH;
                ia = da.xxhpath;
            } else if (da.xhpath != null) {
                value.density = DisplayMetrics.DENSITY_XHIGH;
                ia = da.xhpath;
            } else if (da.hpath != null) {
                value.density = DisplayMetrics.DENSITY_HIGH;
                ia = da.hpath;
            } else if (da.mpath != null) {
                value.density = DisplayMetrics.DENSITY_MEDIUM;
                ia = da.mpath;
            } else if (da.path != null) {
                // This branch leaves value.density as it was. For shapes and state lists that
                // makes no difference, because getDrawable uses the density only when decoding
                // images.
                ia = da.path;
            }
        }
        // Null only when all six slots are null.
        return ia;
    }


    /**
     * Adds one entry per index present in both arrays, in array order. If the lengths differ, the
     * extra items are ignored. If either array is null, the result is an empty StateListDrawable.
     */
    private static Drawable getFromDrawableStateListAttr(ResDrawables$DrawableStateListAttr sla) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (sla.states != null && sla.drawables != null) {
            for (int i = 0; i < sla.states.length && i < sla.drawables.length; i++) {
                // Each state is wrapped in its own one-element spec, so an entry matches when the
                // view has that single state. A spec of {0} matches any state.
                stateListDrawable.addState(new int[]{sla.states[i]}, sla.drawables[i]);
            }
        }
        return stateListDrawable;
    }

    /**
     * Builds a new GradientDrawable from a ShapeAttr, treating 0 in any field as unset. A gradient
     * is used only when an angle and both end colors are given. Corner radius, per-corner radii,
     * stroke, fill and size are then applied in that order, each only when its values are
     * non-zero.
     */
    private static Drawable getFromShapeAttr(ResDrawables$ShapeAttr sa) {
        GradientDrawable gd;
        GradientDrawable.Orientation orientation = null;
        if (-1 != sa.gradient_angle) {
            int angle = sa.gradient_angle;
            // get positive
            angle = angle % 360;
            // After this step the angle lies in 0 to 359, so a multiple of 45 is always one of the
            // eight cases below. An angle such as 30 fails the check that follows and throws.
            angle = angle >= 0 ? angle : (angle + 360);
            // check
            if ((angle % 45) != 0) {
                throw new IllegalStateException("<gradient> tag requires 'angle' attribute to be multiple of 45");
            }
            // Each multiple of 45 maps to one Orientation, counting counterclockwise from
            // left-to-right. For example, 90 gives BOTTOM_TOP and 270 gives TOP_BOTTOM, which
            // sp_shape_wx uses.
            switch (angle) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    break;
            }
        }
        int[] colors = null;
        // Start and end colors must both be non-zero. A center color is placed between them only
        // when it is also non-zero, giving a three-color gradient.
        if (sa.gradient_startColor != 0 && sa.gradient_endColor != 0) {
            boolean useCenter = sa.gradient_centerColor != 0;
            if (useCenter) {
                colors = new int[]{sa.gradient_startColor, sa.gradient_centerColor, sa.gradient_endColor,};
            } else {
                colors = new int[]{sa.gradient_startColor, sa.gradient_endColor,};
            }
        }

        // Without an orientation or without colors a plain GradientDrawable is made instead. So an
        // angle without colors, or colors without an angle, produces no gradient.
        if (null == orientation || null == colors) {
            gd = null;
        } else {
            gd = new GradientDrawable(orientation, colors);
        }
        if (null == gd) {
            gd = new GradientDrawable();
        }

        // This single radius is applied first. When any per-corner value is set, setCornerRadii
        // runs next and its array takes precedence over this value.
        if (sa.corners_radius != 0) {
            gd.setCornerRadius(sa.corners_radius);
        }
        if (sa.corners_topLeftRadius != 0
                || sa.corners_topRightRadius != 0
                || sa.corners_bottomRightRadius != 0
                || sa.corners_bottomLeftRadius != 0) {
            // setCornerRadii takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Each given corner fills both values of its pair, so its
            // rounding is circular, and corners left at 0 stay square.
            float[] radius = new float[8];
            Arrays.fill(radius, 0);
            if (sa.corners_topLeftRadius != 0) {
                radius[0] = sa.corners_topLeftRadius;
                radius[1] = sa.corners_topLeftRadius;
            }
            if (sa.corners_topRightRadius != 0) {
                radius[2] = sa.corners_topRightRadius;
                radius[3] = sa.corners_topRightRadius;
            }
            if (sa.corners_bottomRightRadius != 0) {
                radius[4] = sa.corners_bottomRightRadius;
                radius[5] = sa.corners_bottomRightRadius;
            }
            if (sa.corners_bottomLeftRadius != 0) {
                radius[6] = sa.corners_bottomLeftRadius;
                radius[7] = sa.corners_bottomLeftRadius;
            }
            gd.setCornerRadii(radius);
        }
        // A stroke needs both a non-zero width and a non-zero color. For example, a 1dp width with
        // color 0 draws no stroke.
        if (sa.stroke_width != 0 && sa.stroke_color != 0) {
            gd.setStroke(sa.stroke_width, sa.stroke_color);
        }
        // setColor sets a single fill and replaces any gradient colors set above, so a shape given
        // both a solid color and a gradient shows only the solid color.
        if (sa.solid_color != 0) {
            gd.setColor(sa.solid_color);
        }
        // Either dimension alone triggers setSize, with the other passed as 0. setSize sets the
        // intrinsic width and height reported by the drawable.
        if (sa.size_width != 0 || sa.size_height != 0) {
            gd.setSize(sa.size_width, sa.size_height);
        }
        return gd;
    }
}
