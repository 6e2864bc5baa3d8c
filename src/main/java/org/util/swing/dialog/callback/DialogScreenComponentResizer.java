/*
 * Sizes one component inside a dialog to a fixed width-to-height ratio, then widens the dialog
 * toward a share of the screen width. callback sets the component size first and then packs the
 * dialog. If the packed dialog is narrower than the target, it regrows the dialog by giving the
 * component the extra width, keeping the ratio and the space that the rest of the dialog needs.
 * The order matters, because that space is measured from the packed dialog and the component's new
 * size.
 */
package org.util.swing.dialog.callback;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;

import javax.swing.JDialog;

import org.util.awt.DimensionUtils;

public class DialogScreenComponentResizer implements DialogCallback {
    private final Component component;
    private final float componentRatio;
    private final float screenWidthRatio;

    @Override
    public void callback(JDialog dialog) {
        setComponentSize();
        setDialogSize(dialog);
    }

    /**
     * Grows whichever side is short so that width divided by height equals componentRatio; it
     * never reduces the width. With ratio 2, 300x200 gives max(300, 400) = 400, so 400x200, and
     * 500x200 gives 500x250.
     */
    private Dimension getTargetSize(Dimension dimension) {
        float targetWidth = Math.max(dimension.width, dimension.height * componentRatio);
        return new Dimension(Math.round(targetWidth), Math.round(targetWidth / componentRatio));
    }

    private void setComponentSize() {
        Dimension targetSize = getTargetSize(component.getSize());
        component.setPreferredSize(targetSize);
        component.setSize(targetSize);
    }

    private void setDialogSize(JDialog dialog) {
        dialog.pack();

        GraphicsConfiguration graphicsConfiguration = dialog.getGraphicsConfiguration();
        Rectangle screenBounds = graphicsConfiguration.getBounds();

        // For example, a 1920-pixel-wide screen with ratio 0.5 gives a target of 960.
        int dialogTargetWidth = Math.round(screenBounds.width * screenWidthRatio);
        // Only widens; a packed dialog already at or above the target keeps its packed size.
        if (dialogTargetWidth > dialog.getWidth()) {
            // Space taken by everything except the component. For example, a 500x400 dialog around
            // a 400x200 component leaves 100x200. With a target of 960 and ratio 2, the component
            // becomes 860x430 and the dialog 960x630.
            Dimension fixedSize = DimensionUtils.minusDimension(dialog.getSize(), component.getSize());
            int componentTargetWidth = dialogTargetWidth - fixedSize.width;
            Dimension componentTargetSize =
              new Dimension(componentTargetWidth, Math.round(componentTargetWidth / componentRatio));
            Dimension dialogTargetSize = DimensionUtils.addDimension(componentTargetSize, fixedSize);
            dialog.setSize(dialogTargetSize);
        }
    }

    public DialogScreenComponentResizer(Component component, float componentRatio,
      float screenWidthRatio) {
        this.component = component;
        this.componentRatio = componentRatio;
        this.screenWidthRatio = screenWidthRatio;
    }
}
