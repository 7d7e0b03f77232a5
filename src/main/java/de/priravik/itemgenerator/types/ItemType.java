package de.priravik.itemgenerator.types;

import java.io.Serializable;

/**
 * Small Typesave Enumeration for ItemTypes.
 */
public final class ItemType implements Serializable {

    /**
     * Each name is a fully qualified class name, e.g. de.priravik.framework.tree.TreeItem for
     * TREEITEM.
     */
    public static final ItemType ITEM = new ItemType("de.priravik.framework.common.Item");
    public static final ItemType TREEITEM = new ItemType("de.priravik.framework.tree.TreeItem");
    public static final ItemType TABLEITEM = new ItemType("de.priravik.framework.table.TableItem");


    /**
     * The name for the ItemType.
     */
    private String name;


    /**
     * private interne Konstruktor.
     *
     * @param name String
     */
    private ItemType(String name) {
        this.name = name;
    }


    /**
     * Liefert den Namen des ItemTypes.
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
        if (o instanceof ItemType) {
            ItemType it = (ItemType) o;
            result = this.name.equals(it.name);
        }
        return result;
    }

    public String toString() {
        return name;
    }


    /**
     * Liefert den ItemType für den übergebenen Namen.
     *
     * @param name String
     * @return ItemType
     */
    public static ItemType getItemType(String name) {
        ItemType result = null;
        // Only an exact class name matches; a null name throws NullPointerException and any other
        // name returns null.
        if (name.equals(ITEM.name)) {
            result = ITEM;
        } else if (name.equals(TREEITEM.name)) {
            result = TREEITEM;
        } else if (name.equals(TABLEITEM.name)) {
            result = TABLEITEM;
        }
        return result;
    }

}
