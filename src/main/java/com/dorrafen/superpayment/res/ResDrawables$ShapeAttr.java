/*
 * Holds one shape's gradient, stroke, fill, corner and size values for getFromShapeAttr, where 0
 * marks a field as unset and a gradient_angle of -1 means no gradient.
 */
package com.dorrafen.superpayment.res;

class ResDrawables$ShapeAttr implements ResDrawables$IAttr {
    int gradient_angle = -1;
    int gradient_startColor = 0;
    int gradient_centerColor = 0;
    int gradient_endColor = 0;
    int stroke_width = 0;
    int stroke_color = 0;
    int solid_color = 0;
    int corners_radius = 0;
    int corners_topLeftRadius = 0;
    int corners_topRightRadius = 0;
    int corners_bottomLeftRadius = 0;
    int corners_bottomRightRadius = 0;
    int size_width = 0;
    int size_height = 0;
}
