/*
 * Keeps the enabled state of an OK/Cancel action pair tied to two value models. control reads both
 * actions from the given support and links the OK action to the OK model and the Cancel action to
 * the Cancel model, each through its "enabled" property.
 */
package org.util.swing.action.ok_cancel.controller;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class DefaultOkCancelActionController implements OkCancelActionController {

  private final ValueModel isCancelEnabled;

  private final ValueModel isOkEnabled;

  public DefaultOkCancelActionController(final ValueModel isOkEnabled) {
    // With no Cancel model given, Cancel is tied to a holder that starts at true, so it is enabled
    // until that holder changes.
    this(isOkEnabled, new ValueHolder(true));
  }

  public DefaultOkCancelActionController(final ValueModel isOkEnabled, final ValueModel isCancelEnabled) {
    this.isOkEnabled = isOkEnabled;
    this.isCancelEnabled = isCancelEnabled;
  }

  @Override
  public void control(final OkCancelActionSupport okCancelActionSupport) {
    // Each model drives the "enabled" property of its own action, and the current value is applied
    // right away.
    PropertySender.connectAndUpdate(this.isOkEnabled, okCancelActionSupport.getOkAction(), "enabled");
    PropertySender.connectAndUpdate(this.isCancelEnabled, okCancelActionSupport.getCancelAction(), "enabled");
  }

  @Override
  public void release() {
  }

}
