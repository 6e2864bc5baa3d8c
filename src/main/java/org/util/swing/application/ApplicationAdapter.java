package org.util.swing.application;

import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.Icon;

import org.util.application.actor.Actor;
import org.util.application.module.Module;
import org.util.jdesktop.swingx.net.LinkAction;

/**
 * What JPanelAbout shows of an application.
 */
public interface ApplicationAdapter {

  SelectionInList<Actor> getAuthorSelectionInList();

  int getAuthorSize();

  /**
   * Null when there is no contact.
   */
  LinkAction getContactLinkAction();

  SelectionInList<Actor> getContributorSelectionInList();

  int getContributorSize();

  String getDescription();

  SelectionInList<Module> getModuleSelectionInList();

  List<Icon> getPartnerIcons();

  /**
   * The name and the version, e.g. "App 1.2".
   */
  String getVersionString();

  boolean hasAuthors();

  boolean hasContact();

  boolean hasContributors();

  boolean hasDescription();
}
