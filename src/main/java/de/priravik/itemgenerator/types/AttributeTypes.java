/*
 * Defines a fixed set of attribute types, each a shared constant whose lowercase name toString
 * returns. The constructor is private, so only these nine instances are made here. Equality and
 * hashing go by name, so a deserialized copy still matches its constant. getTypeFor maps a name
 * back to its constant.
 */
package de.priravik.itemgenerator.types;

import java.io.Serializable;

/**
 * Attribute types.
 */
public final class AttributeTypes implements Serializable {

    public static final AttributeTypes OTHER = new AttributeTypes("other");
    public static final AttributeTypes BOOLEAN = new AttributeTypes("boolean");
    public static final AttributeTypes BYTE = new AttributeTypes("byte");
    public static final AttributeTypes SHORT = new AttributeTypes("short");
    public static final AttributeTypes CHAR = new AttributeTypes("char");
    /**
     * The name is the keyword int, not the constant's name, so getTypeFor("int") returns INTEGER
     * while getTypeFor("integer") returns null.
     */
    public static final AttributeTypes INTEGER = new AttributeTypes("int");
    public static final AttributeTypes LONG = new AttributeTypes("long");
    public static final AttributeTypes FLOAT = new AttributeTypes("float");
    public static final AttributeTypes DOUBLE = new AttributeTypes("double");

    /** Name of this AttributeType. */
    private String name;


    /**
     * private Konstruktor.
     */
    private AttributeTypes(String name) {
        this.name = name;
    }

    /**
     * Liefert die interne Repraesentation des AttributeType.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    public int hashCode() {
        // Hashes the name only, matching equals below.
        return name.hashCode();
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof AttributeTypes) {
            AttributeTypes at = (AttributeTypes) o;
            // Compares names, not references.
            result = this.name.equals(at.name);
        }
        return result;
    }

    public String toString() {
        return name;
    }


    /**
     * Gibt den Typ entsprechend des übergebenen Namens.
     *
     * @param name String
     * @return AttributeTypes
     */
    public static AttributeTypes getTypeFor(String name) {
        // Each test calls equals on a constant's name, so a null or unknown argument falls through
        // every branch and returns null; matching is case-sensitive, so "Boolean" also gives null.
        AttributeTypes result = null;
        if (BOOLEAN.name.equals(name)) {
            result = BOOLEAN;
        } else if (BYTE.name.equals(name)) {
            result = BYTE;
        } else if (CHAR.name.equals(name)) {
            result = CHAR;
        } else if (DOUBLE.name.equals(name)) {
            result = DOUBLE;
        } else if (FLOAT.name.equals(name)) {
            result = FLOAT;
        } else if (INTEGER.name.equals(name)) {
            result = INTEGER;
        } else if (LONG.name.equals(name)) {
            result = LONG;
        } else if (OTHER.name.equals(name)) {
            result = OTHER;
        } else if (SHORT.name.equals(name)) {
            result = SHORT;
        }
        return result;
    }

}
