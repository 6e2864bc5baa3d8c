package org.util.object;

/**
 * An object with a name, edited through its "name" bean property.
 */
public interface Nameable {

    String getName();

    void setName(String name);
}
