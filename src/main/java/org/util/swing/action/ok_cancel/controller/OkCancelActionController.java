/*
 * Ties the OK/Cancel actions of a support to some enabling logic, with release ending that link.
 */
package org.util.swing.action.ok_cancel.controller;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public interface OkCancelActionController {

  public void control(OkCancelActionSupport okCancelActionSupport);

  public void release();

}
