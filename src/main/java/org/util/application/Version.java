package org.util.application;

/**
 * The version of an application, as the text it shows, e.g. "1.2".
 */
public class Version {

    private final String versionString;

    public Version(String versionString) {
        this.versionString = versionString;
    }

    public String getVersionString() {
        return versionString;
    }
}
