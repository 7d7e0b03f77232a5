package de.priravik.itemgenerator.types;

import java.io.Serializable;

/**
 * Small Typesave Enumeration for ItemVisibilities.
 */
public final class ItemVisibility implements Serializable {

    /**
     * Three values only; unlike AttributeVisibility there is no NONE.
     */
    public static final ItemVisibility PACKAGE = new ItemVisibility("package");
    public static final ItemVisibility PROTECTED = new ItemVisibility("protected");
    public static final ItemVisibility PUBLIC = new ItemVisibility("public");


    /**
     * The name of the ItemVisibility.
     */
    private String name;


    /**
     * private intern Konstruktor.
     *
     * @param name String
     */
    private ItemVisibility(String name) {
        this.name = name;
    }


    /**
     * Liefert den Namen der ItemVisibility.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Hashes the name so hashCode agrees with equals.
     */
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Compares names rather than references, so deserialized copies still equal the constants.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof ItemVisibility) {
            ItemVisibility iv = (ItemVisibility) o;
            result = this.name.equals(iv.name);
        }
        return result;
    }

    /**
     * Returns the same text that getItemVisibility accepts, e.g. "package".
     */
    public String toString() {
        return name;
    }


    /**
     * Liefert die ItemVisibility für den übergebenen Namen.
     *
     * @param name String
     * @return ItemVisibility
     */
    public static ItemVisibility getItemVisibility(String name) {
        ItemVisibility result = null;
        // A null name throws NullPointerException here; an unknown name, including "none", returns
        // null.
        if (name.equals(PACKAGE.name)) {
            result = PACKAGE;
        } else if (name.equals(PROTECTED.name)) {
            result = PROTECTED;
        } else if (name.equals(PUBLIC.name)) {
            result = PUBLIC;
        }
        return result;
    }

}
