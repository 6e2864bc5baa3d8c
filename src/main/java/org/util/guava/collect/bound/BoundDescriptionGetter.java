package org.util.guava.collect.bound;

/**
 * Describes a bound as its sign followed by the end point's text, e.g. "≥ 2.5".
 */
public class BoundDescriptionGetter implements Bound.Visitor {

    private final String endPointText;
    private String description;

    public BoundDescriptionGetter(String endPointText) {
        this.endPointText = endPointText;
    }

    /**
     * Null until a bound has accepted this getter.
     */
    public String getDescription() {
        return description;
    }

    private void describe(String sign) {
        description = sign + " " + endPointText;
    }

    @Override
    public void visitOpenLower() {
        describe(">");
    }

    @Override
    public void visitClosedLower() {
        describe("≥");
    }

    @Override
    public void visitOpenUpper() {
        describe("<");
    }

    @Override
    public void visitClosedUpper() {
        describe("≤");
    }
}
