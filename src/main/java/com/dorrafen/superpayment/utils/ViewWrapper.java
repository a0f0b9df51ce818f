/*
 * Looks up the SDK's resource ids in its own tables instead of the Android resource system.
 * inflate finds the R.layout field name for an id by reflection, then calls the class of the same
 * name.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

import java.lang.reflect.Field;

/**
 * Resource access by the SDK's own R ids: texts, dimensions and drawables from its tables, and
 * layouts from the classes of its res.layout package, which build their views in code.
 */
public final class ViewWrapper {

    private ViewWrapper() {
    }

    public static String getString(Context context, int id) {
        return ResStrings.getString(id);
    }

    public static int getDimen(Context context, int id) {
        return ResDimens.getDimen(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ResDrawables.getDrawable(id);
    }

    /**
     * Builds the layout named by the R.layout id; as with LayoutInflater, an attached view is added
     * to the parent and the parent is returned.
     */
    public static View inflate(Context context, int layout, ViewGroup parent, boolean attachToRoot) {
        String name = null;
        // Scans the public fields of R.layout for the one whose int value equals the id; the first
        // match wins.
        for (Field field : R.layout.class.getFields()) {
            try {
                if (field.getInt(null) == layout) {
                    name = field.getName();
                    break;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // An id that matches no R.layout field, such as one from another R class, fails here.
        if (name == null) {
            throw new IllegalArgumentException("layout 0x" + Integer.toHexString(layout) + " not found.");
        }
        View view;
        try {
            // The class must be named exactly like the field and have a static getView(Context);
            // for sp_progress_dialog that is res.layout.sp_progress_dialog.getView(context). A
            // missing class or method, or an exception thrown inside getView, all end as
            // IllegalStateException.
            view = (View) Class.forName("com.dorrafen.superpayment.res.layout." + name)
                    .getMethod("getView", Context.class).invoke(null, context);
        } catch (Exception e) {
            throw new IllegalStateException("inflate layout '" + name + "' fail. reason:" + e.getMessage(), e);
        }
        // Without a parent, attachToRoot has no effect and the view itself is returned; the parent
        // is never used for layout parameters.
        if (parent != null && attachToRoot) {
            parent.addView(view);
            return parent;
        }
        return view;
    }
}
