package org.util.application.actor;

/**
 * A person who made an application: an author or a contributor.
 */
public class Actor {

    private final String name;

    private final String email;

    public Actor(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
