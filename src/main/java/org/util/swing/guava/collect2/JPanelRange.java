/*
 * Shows a lower and an upper formatted field on one row, each preceded by a label, and connects
 * them to a RangeAdapter. initialize builds the four-column GridBagLayout once from the lazily
 * created children. bindRangeAdapter later fills in the label texts, binds each field to its
 * adapter model and installs the adapter's formatter.
 */
package org.util.swing.guava.collect2;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

import lombok.SneakyThrows;

public class JPanelRange extends JPanel {

    private JLabel labelLower;
    private JLabel labelUpper;
    private JFormattedTextField textFieldLower;
    private JFormattedTextField textFieldUpper;

    public JPanelRange() {
        initialize();
    }

    /**
     * Labels stay empty until this runs. A formatter serves one field at a time, so the upper
     * field gets a copy of the adapter's formatter.
     */
    @SneakyThrows
    public void bindRangeAdapter(final RangeAdapter rangeAdapter) {
        getLabelLower().setText(rangeAdapter.getLowerText());
        getLabelUpper().setText(rangeAdapter.getUpperText());
        Bindings.bind(getTextFieldLower(), rangeAdapter.getLowerModel());
        Bindings.bind(getTextFieldUpper(), rangeAdapter.getUpperModel());
        // Each call installs new formatter factories, so rebinding to another adapter replaces the
        // earlier formatters.
        getTextFieldLower().setFormatterFactory(
                new DefaultFormatterFactory(rangeAdapter.getFormatter()));
        // The adapter's formatter must be a DefaultFormatter; the clone's checked
        // CloneNotSupportedException is rethrown unchecked through SneakyThrows.
        getTextFieldUpper().setFormatterFactory(new DefaultFormatterFactory(
                (JFormattedTextField.AbstractFormatter) ((DefaultFormatter) rangeAdapter.getFormatter()).clone()));
    }

    private JLabel getLabelLower() {
        if (labelLower == null) {
            labelLower = new JLabel();
        }
        return labelLower;
    }

    private JLabel getLabelUpper() {
        if (labelUpper == null) {
            labelUpper = new JLabel();
        }
        return labelUpper;
    }

    private JFormattedTextField getTextFieldLower() {
        if (textFieldLower == null) {
            textFieldLower = new JFormattedTextField();
            textFieldLower.setColumns(5);
            // Five columns set the preferred width, and the minimum is pinned to it so
            // GridBagLayout never squeezes the field below that.
            textFieldLower.setMinimumSize(textFieldLower.getPreferredSize());
        }
        return textFieldLower;
    }

    private JFormattedTextField getTextFieldUpper() {
        if (textFieldUpper == null) {
            textFieldUpper = new JFormattedTextField();
            textFieldUpper.setColumns(5);
            textFieldUpper.setMinimumSize(textFieldUpper.getPreferredSize());
        }
        return textFieldUpper;
    }

    private void initialize() {
        final GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        add(
                getLabelLower(),
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        // Both fields carry horizontal weight 1.0 and fill horizontally, so extra width is split
        // evenly between them while the labels keep their natural size.
        add(
                getTextFieldLower(),
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
                        0, 0));
        // The 5-pixel left inset on every part after the first spaces the four columns apart.
        add(
                getLabelUpper(),
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 0), 0, 0));
        add(
                getTextFieldUpper(),
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
                        0, 0));
    }

}
