/*
 * Holds a width and height; the constructor stores them as given, while create, which DEFAULT
 * uses, first passes width through toWideScale and height through toNarrowScale.
 */
package com.zalviria.sdk;

public class Margins {
    public double width;
    public double height;

    public static Margins DEFAULT = Margins.create(40, 7);

    public Margins(double w, double h) {
        width = w;
        height = h;
    }
    public static Margins create(double w, double h) {
        return new Margins(UnitConverter.toWideScale(w), UnitConverter.toNarrowScale(h));
    }
}
