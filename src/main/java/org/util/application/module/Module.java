package org.util.application.module;

/**
 * A part of an application, with its own version.
 */
public class Module {

    private final String name;

    private final String version;

    public Module(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
