/*
 * Resizes a dialog to fit a share of the screen it is shown on. The limit comes from
 * DimensionUtils.getDimension, applied to the screen bounds of the dialog's graphics configuration
 * with the width and height ratios. DimensionUtils.getCroppedDimension then combines that limit
 * with the dialog's current size.
 */
package org.util.swing.dialog.callback;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;

import javax.swing.JDialog;

import org.util.awt.DimensionUtils;

public class DialogCropper implements DialogCallback {
    private final float screenWidthRatio;
    private final float screenHeightRatio;

    @Override
    public void callback(JDialog dialog) {
        GraphicsConfiguration graphicsConfiguration = dialog.getGraphicsConfiguration();
        Dimension bounds = DimensionUtils.getDimension(
          graphicsConfiguration.getBounds(), screenWidthRatio, screenHeightRatio);
        Dimension croppedDimension = DimensionUtils.getCroppedDimension(dialog.getSize(), bounds);
        // The preferred size is set as well as the actual size, so a later pack keeps the cropped
        // size.
        dialog.setPreferredSize(croppedDimension);
        dialog.setSize(croppedDimension);
    }

    /**
     * Uses one ratio for both axes; for example, 0.8 allows 80% of the screen's width and height.
     */
    public DialogCropper(float screenRatio) {
        this(screenRatio, screenRatio);
    }

    public DialogCropper(float screenWidthRatio, float screenHeightRatio) {
        this.screenWidthRatio = screenWidthRatio;
        this.screenHeightRatio = screenHeightRatio;
    }
}
