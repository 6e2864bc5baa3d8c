/*
 * Supplies dialog options and the one initially chosen.
 */
package org.util.swing.option;

public interface OptionSupport {

    Object getInitialOption();

    Object[] getOptions();
}
