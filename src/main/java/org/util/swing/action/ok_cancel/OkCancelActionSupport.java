/*
 * Gives access to the OK and Cancel actions of a dialog-style action set.
 */
package org.util.swing.action.ok_cancel;

import javax.swing.Action;

import org.util.swing.action.ActionSupport;

public interface OkCancelActionSupport extends ActionSupport {

  public Action getCancelAction();

  public Action getOkAction();

}
