/*
 * Holds a single asset path string, assigned directly within this package.
 */
package com.dorrafen.superpayment.res;

/**
 * An image asset, given by its path under the app's assets.
 */
class ResDrawables$ImageAttr implements ResDrawables$IAttr {
    String path;
}
