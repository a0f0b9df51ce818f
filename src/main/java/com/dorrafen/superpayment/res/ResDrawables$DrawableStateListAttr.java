/*
 * states and drawables are parallel arrays, so they must have equal length for each index to pair
 * up.
 */
package com.dorrafen.superpayment.res;

import android.graphics.drawable.Drawable;

/**
 * A selector: states[i] shows drawables[i]; a state of 0 matches any state.
 */
class ResDrawables$DrawableStateListAttr implements ResDrawables$IAttr {
    int[] states;
    Drawable[] drawables;
}
