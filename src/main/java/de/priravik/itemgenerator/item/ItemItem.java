package de.priravik.itemgenerator.item;

import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.types.ItemType;
import de.priravik.itemgenerator.types.ItemVisibility;

/**
 * BusinessItem for my represented Item.
 */
public class ItemItem extends TreeItem {

  /** Package of the Item. */
  private String packageName;
  /** Type of this Item. */
  private ItemType itemType = ItemType.ITEM;
  /** Visibility of this Item. */
  private ItemVisibility itemVisibility = ItemVisibility.PUBLIC;
  /** Comment of this Item. */
  private String classComment;

  /**
   * Konstruiert ein ItemItem mit Hilfe des übergebenen Namens.
   *
   * @param name Name des Items
   */
  public ItemItem(String name) {
    // Passes true where AttributeItem passes false for the same TreeItem flag.
    super(name, true);
  }

  /**
   * Null until setPackageName is called, since the constructor sets only the name.
   */
  public String getPackageName() {
    return this.packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  /**
   * returns the comment of this item.
   *
   * @return String
   */
  public String getClassComment() {
    return classComment;
  }

  /**
   * returns the item-type of this item.
   *
   * @return ItemType
   * @see ItemType
   */
  public ItemType getItemType() {
    // ITEM unless setItemType was called.
    return itemType;
  }

  /**
   * returns the visibility of this item.
   *
   * @return ItemVisibility
   * @see ItemVisibility
   */
  public ItemVisibility getItemVisibility() {
    // PUBLIC unless setItemVisibility was called; null can be stored the same way.
    return itemVisibility;
  }

  /**
   * Sets the comment of this item.
   *
   * @param classComment String
   */
  public void setClassComment(String classComment) {
    this.classComment = classComment;
  }

  /**
   * Sets the item_type for this item.
   *
   * @param itemType ItemType
   * @see ItemType
   */
  public void setItemType(ItemType itemType) {
    // There is no null check, so null replaces the ITEM default and getItemType then returns null.
    this.itemType = itemType;
  }

  /**
   * Sets the visibility for this item.
   *
   * @param itemVisibility ItemVisibility
   * @see ItemVisibility
   */
  public void setItemVisibility(ItemVisibility itemVisibility) {
    this.itemVisibility = itemVisibility;
  }

}
