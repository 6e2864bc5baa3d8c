/*
 * Renders Bound cells by letting the wrapped renderer draw the bound's endpoint. For label
 * renderers it then replaces the text with a description built from that rendered text.
 */
package org.util.swing.guava.collect.bound;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.util.guava.collect.bound.Bound;
import org.util.guava.collect.bound.BoundDescriptionGetter;
import org.util.swing.table.TableCellRendererDecorator;

public class BoundTableCellRenderer extends TableCellRendererDecorator {

    public BoundTableCellRenderer(final TableCellRenderer tableCellRenderer) {
        super(tableCellRenderer);
    }

    private Object getBoundEndpoint(final Bound<?> bound) {
        return bound.getEndPoint();
    }

    @Override
    public Component getTableCellRendererComponent(final JTable jTable,
            final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // Non-null values must be Bound instances, or the cast throws.
        final Bound<?> bound = (Bound<?>) value;
        final Component component =
                super.getTableCellRendererComponent(
                        jTable,
                        bound != null
                                ? getBoundEndpoint(bound)
                                : null, isSelected, hasFocus, row, column);
        if (component instanceof JLabel) {
            final JLabel label = (JLabel) component;
            if (bound != null) {
                // The visitor starts from the delegate's text, so the delegate's formatting of the
                // endpoint carries into the description the bound produces by accepting it.
                final BoundDescriptionGetter boundDescriptionGetter =
                        new BoundDescriptionGetter(label.getText());
                bound.accept(boundDescriptionGetter);
                label.setText(boundDescriptionGetter.getDescription());
            }
            // Centring also applies to empty cells, whose text stays as the delegate rendered
            // null.
            label.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return component;
    }

}
