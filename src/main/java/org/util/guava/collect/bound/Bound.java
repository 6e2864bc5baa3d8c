/*
 * Describes one end of a range by its end point, its open or closed type and its side. A caller
 * tells the four kinds apart without reading the type and side, by passing a Visitor to accept,
 * which calls exactly one of its methods.
 */
package org.util.guava.collect.bound;

import com.google.common.collect.BoundType;

/**
 * One end of a range: an end point on the lower or upper side, open or closed.
 */
public final class Bound<C extends Comparable<?>> {

    /**
     * Has one method for each kind of bound.
     */
    public interface Visitor {

        void visitOpenLower();

        void visitClosedLower();

        void visitOpenUpper();

        void visitClosedUpper();
    }

    private final C endPoint;
    private final BoundType boundType;
    private final boolean lower;

    /**
     * Private, so a bound's side is set only through lower or upper.
     */
    private Bound(C endPoint, BoundType boundType, boolean lower) {
        this.endPoint = endPoint;
        this.boundType = boundType;
        this.lower = lower;
    }

    public static <C extends Comparable<?>> Bound<C> lower(C endPoint, BoundType boundType) {
        return new Bound<>(endPoint, boundType, true);
    }

    public static <C extends Comparable<?>> Bound<C> upper(C endPoint, BoundType boundType) {
        return new Bound<>(endPoint, boundType, false);
    }

    public C getEndPoint() {
        return endPoint;
    }

    /**
     * Only BoundType.OPEN selects an open method; any other type leads to the closed method of
     * that side.
     */
    public void accept(Visitor visitor) {
        if (lower) {
            if (boundType == BoundType.OPEN) {
                visitor.visitOpenLower();
            } else {
                visitor.visitClosedLower();
            }
        } else {
            if (boundType == BoundType.OPEN) {
                visitor.visitOpenUpper();
            } else {
                visitor.visitClosedUpper();
            }
        }
    }
}
