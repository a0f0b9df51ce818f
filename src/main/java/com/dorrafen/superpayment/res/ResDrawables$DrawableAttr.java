/*
 * A plain holder whose package-private fields are assigned directly; any density bucket that is
 * never assigned stays null.
 */
package com.dorrafen.superpayment.res;

/**
 * One drawable of the table: its resource name and one attribute per density bucket (path is the
 * density-free one).
 */
class ResDrawables$DrawableAttr {
    String name;
    ResDrawables$IAttr path;
    ResDrawables$IAttr mpath;
    ResDrawables$IAttr hpath;
    ResDrawables$IAttr xhpath;
    ResDrawables$IAttr xxhpath;
    ResDrawables$IAttr xxxhpath;
}
