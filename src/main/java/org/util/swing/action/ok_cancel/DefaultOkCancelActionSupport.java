/*
 * Pairs an OK action with a Cancel action and returns either one on its own or both as an array,
 * with OK first.
 */
package org.util.swing.action.ok_cancel;

import javax.swing.Action;

public class DefaultOkCancelActionSupport implements OkCancelActionSupport {

  private final Action cancelAction;

  private final Action okAction;

  @Override
  public Action[] getActions() {
    // The array is built new on each call, so changing it does not change the stored actions.
    return new Action[]{this.okAction, this.cancelAction};
  }

  public DefaultOkCancelActionSupport(final Action okAction, final Action cancelAction) {
    this.okAction = okAction;
    this.cancelAction = cancelAction;
  }

  @Override
  public Action getCancelAction() {
    return this.cancelAction;
  }

  @Override
  public Action getOkAction() {
    return this.okAction;
  }
}
