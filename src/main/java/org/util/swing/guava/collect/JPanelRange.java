/*
 * Lays out a lower and an upper formatted field, each with a localized label, using GridBagLayout,
 * and binds them to a RangeAdapter's two value models. The constructor's orientation picks one row
 * or two rows. The private getters create each child only once, so initialize and later calls
 * share the same instances. bindRangeAdapter and setEditable both rely on initialize having
 * already built the fields.
 */
package org.util.swing.guava.collect;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import org.util.i18n.UtilLocale;
import org.util.swing.JPanelEnableable;
import org.util.swing.guava.collect2.RangeAdapter;

public class JPanelRange extends JPanelEnableable {

    private JLabel labelLower;
    private JFormattedTextField fieldLower;
    private JLabel labelUpper;
    private JFormattedTextField fieldUpper;
    /**
     * Compared only against BoxLayout.LINE_AXIS and PAGE_AXIS; any other value gets neither the
     * glue nor the row break, so all four parts sit packed together on one row.
     */
    private final int orientation;

    public JPanelRange() {
        this(BoxLayout.LINE_AXIS);
    }

    public JPanelRange(final int orientation) {
        this.orientation = orientation;
        initialize();
    }

    /**
     * Binds each field to the adapter's model in both directions; it sets no label text or
     * formatter, so the localized labels and the fields' own formatting stay as they are.
     */
    public void bindRangeAdapter(final RangeAdapter rangeAdapter) {
        Bindings.bind(getFieldLower(), rangeAdapter.getLowerModel());
        Bindings.bind(getFieldUpper(), rangeAdapter.getUpperModel());
    }

    private JFormattedTextField getFieldLower() {
        if (fieldLower == null) {
            fieldLower = new JFormattedTextField();
            fieldLower.setColumns(6);
            // Pinning the minimum to the preferred width of six columns keeps GridBagLayout from
            // shrinking the field to nothing when the panel is narrower than preferred.
            fieldLower.setMinimumSize(fieldLower.getPreferredSize());
        }
        return fieldLower;
    }

    private JFormattedTextField getFieldUpper() {
        if (fieldUpper == null) {
            fieldUpper = new JFormattedTextField();
            fieldUpper.setColumns(6);
            fieldUpper.setMinimumSize(fieldUpper.getPreferredSize());
        }
        return fieldUpper;
    }

    private JLabel getLabelLower() {
        if (labelLower == null) {
            labelLower = new JLabel(UtilLocale.getUtilString("Lower.text")); //$NON-NLS-1$
        }
        return labelLower;
    }

    private JLabel getLabelUpper() {
        if (labelUpper == null) {
            labelUpper = new JLabel(UtilLocale.getUtilString("Upper.text")); //$NON-NLS-1$
        }
        return labelUpper;
    }

    /**
     * In vertical mode a REMAINDER width ends the row after each field, so the upper pair starts a
     * new row; horizontally a width of one keeps every part on the same row.
     */
    private int getRemainder() {
        return isVerticalOrientation() ? GridBagConstraints.REMAINDER : 1;
    }

    /**
     * Vertical mode puts 5 pixels above the second row; horizontally there is no second row, so
     * there is no gap.
     */
    private int getTopInset() {
        return isVerticalOrientation() ? 5 : 0;
    }

    private void initialize() {
        final GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        add(
                getLabelLower(),
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        add(
                getFieldLower(),
                new GridBagConstraints(
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        getRemainder(),
                        1,
                        0.0,
                        0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 0),
                        0,
                        0));
        // The glue is the only part with horizontal weight, so all spare width goes to it and
        // pushes the upper pair to the right edge: label, field, gap, label, field.
        if (isHorizontalOrientation()) {
            add(
                    Box.createHorizontalGlue(),
                    new GridBagConstraints(
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            1,
                            1,
                            0.5,
                            0.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 0, 0),
                            0,
                            0));
        }
        add(
                getLabelUpper(),
                new GridBagConstraints(
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.NONE,
                        new Insets(getTopInset(), 5, 0, 0),
                        0,
                        0));
        add(
                getFieldUpper(),
                new GridBagConstraints(
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        getRemainder(),
                        1,
                        0.0,
                        0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(getTopInset(), 5, 0, 0),
                        0,
                        0));
    }

    private boolean isHorizontalOrientation() {
        return orientation == BoxLayout.LINE_AXIS;
    }

    private boolean isVerticalOrientation() {
        return orientation == BoxLayout.PAGE_AXIS;
    }

    /**
     * Dropping focusability along with editability takes read-only fields out of keyboard
     * traversal; the fields must already exist, which the constructor ensures.
     */
    public void setEditable(final boolean editable) {
        fieldLower.setEditable(editable);
        fieldLower.setFocusable(editable);
        fieldUpper.setEditable(editable);
        fieldUpper.setFocusable(editable);
    }

}
