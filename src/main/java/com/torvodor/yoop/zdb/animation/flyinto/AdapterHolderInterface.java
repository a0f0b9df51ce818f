/*
 * Contract for a holder that starts a drawable animation from a given start point.
 */
package com.torvodor.yoop.zdb.animation.flyinto;

import android.graphics.drawable.Drawable;

public interface AdapterHolderInterface {
    public void startAnimation(Drawable drawable, int[] startPoint);
}
