/*
 * Turns an Application into the values an about panel shows. It gives list models, counts and
 * has-flags for authors, contributors and modules, a contact link, partner icons, a description
 * and a version line. Every call reads the wrapped application again, so changes to it appear on
 * the next call.
 */
package org.util.swing.application;

import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.Icon;

import org.apache.commons.lang3.StringUtils;
import org.util.application.Application;
import org.util.application.actor.Actor;
import org.util.application.module.Module;
import org.util.i18n.UtilLocale;
import org.util.jdesktop.swingx.net.LinkAction;

public class DefaultApplicationAdapter implements ApplicationAdapter {

  private final Application application;

  @Override
  public SelectionInList<Actor> getAuthorSelectionInList() {
    // A new SelectionInList is made on each call, so callers never share selection state.
    return new SelectionInList<Actor>(this.application.getAuthors());
  }

  @Override
  public int getAuthorSize() {
    return this.application.getAuthors().size();
  }

  @Override
  public LinkAction getContactLinkAction() {
    // Returns null when there is no contact, which matches hasContact returning false.
    return this.application.getContact() != null ? new LinkAction(this.application.getContact()) : null;
  }

  @Override
  public SelectionInList<Actor> getContributorSelectionInList() {
    return new SelectionInList<Actor>(this.application.getContributors());
  }

  @Override
  public int getContributorSize() {
    return this.application.getContributors().size();
  }

  @Override
  public String getDescription() {
    return this.application.getDescription();
  }

  @Override
  public SelectionInList<Module> getModuleSelectionInList() {
    return new SelectionInList<Module>(this.application.getModules());
  }

  @Override
  public List<Icon> getPartnerIcons() {
    return this.application.getPartnerIcons();
  }

  @Override
  public String getVersionString() {
    // The localized pattern gets two arguments, the application name and then its version string.
    return String.format(
        UtilLocale.getUtilString("Version.pattern"), this.application.getName(), this.application.getVersion().getVersionString());
  }

  @Override
  public boolean hasAuthors() {
    return !this.application.getAuthors().isEmpty();
  }

  @Override
  public boolean hasContact() {
    return this.application.getContact() != null;
  }

  @Override
  public boolean hasContributors() {
    return !this.application.getContributors().isEmpty();
  }

  @Override
  public boolean hasDescription() {
    // isBlank treats null, empty and whitespace-only text the same, so any of these hides the
    // description.
    return !StringUtils.isBlank(this.application.getDescription());
  }

  public DefaultApplicationAdapter(final Application application) {
    this.application = application;
  }
}
