/*
 * Size arithmetic on AWT dimensions and rectangles, each result a new Dimension that leaves the
 * inputs unchanged.
 */
package org.util.awt;

import java.awt.Dimension;
import java.awt.Rectangle;

public class DimensionUtils {

    /**
     * The bounds' size times the ratios, fractions truncated.
     */
    public static Dimension getDimension(Rectangle bounds, float widthRatio, float heightRatio) {
        // For example, bounds of 1000 by 601 with ratios 0.8 and 0.5 give 800 by 300, since 300.5
        // is truncated to 300.
        return new Dimension((int) (bounds.width * widthRatio), (int) (bounds.height * heightRatio));
    }

    /**
     * The smaller of each side.
     */
    public static Dimension getCroppedDimension(Dimension dimension, Dimension bounds) {
        return new Dimension(Math.min(dimension.width, bounds.width), Math.min(dimension.height, bounds.height));
    }

    /**
     * Subtracts side by side with no lower limit, so a larger b gives negative sides.
     */
    public static Dimension minusDimension(Dimension a, Dimension b) {
        return new Dimension(a.width - b.width, a.height - b.height);
    }

    public static Dimension addDimension(Dimension a, Dimension b) {
        return new Dimension(a.width + b.width, a.height + b.height);
    }
}
