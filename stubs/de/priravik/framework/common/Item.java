// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import java.io.Serializable;

/**
 * A named business object; the name is its text in the tree.
 */
public class Item implements Serializable {

    private String name;

    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
