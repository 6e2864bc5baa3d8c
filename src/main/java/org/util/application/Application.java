/*
 * Holds an application's name, version, description, people, contact link, modules and partner
 * icons, fixed at construction and read back through getters. The constructor stores each list
 * reference as given, and each getter returns that same list, so later changes to a list passed in
 * show through the getters.
 */
package org.util.application;

import java.net.URI;
import java.util.List;

import javax.swing.Icon;

import org.util.application.actor.Actor;
import org.util.application.module.Module;

/**
 * The description of an application, as its about panel shows it. The description is HTML or
 * plain text; the contact is null when there is none.
 */
public class Application {

    private final String name;

    private final Version version;

    private final String description;

    private final List<Actor> authors;

    private final List<Actor> contributors;

    private final URI contact;

    private final List<Module> modules;

    private final List<Icon> partnerIcons;

    /**
     * Takes every value as given, with no null checks, so a missing value surfaces only when a
     * getter's caller uses it.
     */
    public Application(String name, Version version, String description, List<Actor> authors, List<Actor> contributors,
            URI contact, List<Module> modules, List<Icon> partnerIcons) {
        this.name = name;
        this.version = version;
        this.description = description;
        this.authors = authors;
        this.contributors = contributors;
        this.contact = contact;
        this.modules = modules;
        this.partnerIcons = partnerIcons;
    }

    public String getName() {
        return name;
    }

    public Version getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public List<Actor> getAuthors() {
        return authors;
    }

    public List<Actor> getContributors() {
        return contributors;
    }

    public URI getContact() {
        return contact;
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Icon> getPartnerIcons() {
        return partnerIcons;
    }
}
