package com.dorrafen.superpayment.res;

/**
 * Marks one way of describing a drawable in the ResDrawables table: an image asset, a shape or a
 * state list.
 */
interface ResDrawables$IAttr {
}
