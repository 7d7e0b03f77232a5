package de.priravik.itemgenerator.types;

import java.io.Serializable;

/**
 * Small Typesave Enumeration for Attribute-Visibilities.
 */
public class AttributeVisibility implements Serializable {

    /**
     * NONE exists only here; ItemVisibility has no counterpart.
     */
    public static final AttributeVisibility NONE = new AttributeVisibility("none");
    public static final AttributeVisibility PACKAGE = new AttributeVisibility("package");
    public static final AttributeVisibility PROTECTED = new AttributeVisibility("protected");
    public static final AttributeVisibility PUBLIC = new AttributeVisibility("public");


    /**
     * the name for the visibilities.
     */
    private String name;


    /**
     * private constructor. Sets the name for the visibility.
     *
     * @param name String
     */
    private AttributeVisibility(String name) {
        this.name = name;
    }


    /**
     * Liefert den internen Namen der Sichtbarkeit.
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
        if (o instanceof AttributeVisibility) {
            AttributeVisibility av = (AttributeVisibility) o;
            result = this.name.equals(av.name);
        }
        return result;
    }

    public String toString() {
        return name;
    }


    /**
     * Gibt die AttributeVisibility für den übergebenen Namen.
     *
     * @param name String
     * @return AttributeVisibility
     */
    public static AttributeVisibility getAttributeVisibility(String name) {
        // Names match case-sensitively, so "Public" returns null.
        AttributeVisibility result = null;
        // equals is called on the argument, so a null name throws NullPointerException; an unknown
        // name returns null.
        if (name.equals(NONE.name)) {
            result = NONE;
        } else if (name.equals(PACKAGE.name)) {
            result = PACKAGE;
        } else if (name.equals(PROTECTED.name)) {
            result = PROTECTED;
        } else if (name.equals(PUBLIC.name)) {
            result = PUBLIC;
        }
        return result;
    }

}
