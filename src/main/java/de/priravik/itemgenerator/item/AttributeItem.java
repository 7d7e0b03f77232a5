package de.priravik.itemgenerator.item;

import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.types.AttributeVisibility;

/**
 * BusinessItem for an Attribute in an Item.
 */
public class AttributeItem extends TreeItem {

  /** Typ of this Attribute. */
  private String typ;
  /**
   * Visibility of the Getter of this Attribute.
   *
   * @see AttributeVisibility
   */
  private AttributeVisibility getterVisibility = AttributeVisibility.PUBLIC;
  /**
   * Visibility of the Setter of this Attribute.
   *
   * @see AttributeVisibility
   */
  private AttributeVisibility setterVisibility = AttributeVisibility.PUBLIC;
  /** Comment of this Attribute. */
  private String attributComment;
  /** Comment of the Getter of this Attribute. */
  private String getterComment;
  /** Comment of the Setter of this Attribute. */
  private String setterComment;

  /**
   * Konstruiert ein AttributeItem mit Hilfe des übergebenen Namens.
   *
   * @param name Name des Attributs
   */
  public AttributeItem(String name) {
    // Passes false where ItemItem passes true; both constructors hand only the name and this flag
    // to TreeItem.
    super(name, false);
  }

  /**
   * returns the comment of this attribute.
   *
   * @return String
   */
  public String getAttributComment() {
    // Null until setAttributComment is called; the same holds for the getter and setter comments.
    return attributComment;
  }

  /**
   * returns the comment of the getter of this attribute.
   *
   * @return String
   */
  public String getGetterComment() {
    return getterComment;
  }

  /**
   * returns the visibility of the getter of this attribute.
   *
   * @return AttributeVisibility
   * @see AttributeVisibility
   */
  public AttributeVisibility getGetterVisibility() {
    // PUBLIC unless setGetterVisibility was called.
    return getterVisibility;
  }

  /**
   * returns the comment of the setter of this attribute.
   *
   * @return String
   */
  public String getSetterComment() {
    return setterComment;
  }

  /**
   * returns the visibility of the setter of this attribute.
   *
   * @return AttributeVisibility
   * @see AttributeVisibility
   */
  public AttributeVisibility getSetterVisibility() {
    // PUBLIC unless setSetterVisibility was called.
    return setterVisibility;
  }

  /**
   * returns the type of this attribute.
   *
   * @return String
   */
  public String getTyp() {
    // Null until setTyp is called, since the constructor sets only the name.
    return typ;
  }

  /**
   * Sets the comment for this attribute.
   *
   * @param attributComment String
   */
  public void setAttributComment(String attributComment) {
    this.attributComment = attributComment;
  }

  /**
   * Sets the comment for the getter.
   *
   * @param getterComment String
   */
  public void setGetterComment(String getterComment) {
    this.getterComment = getterComment;
  }

  /**
   * Sets the visibility for the getter.
   *
   * @param getterVisibility AttributeVisibility
   * @see AttributeVisibility
   */
  public void setGetterVisibility(AttributeVisibility getterVisibility) {
    // There is no null check, so null replaces the PUBLIC default and getGetterVisibility then
    // returns null.
    this.getterVisibility = getterVisibility;
  }

  /**
   * Sets the comment for the setter.
   *
   * @param setterComment String
   */
  public void setSetterComment(String setterComment) {
    this.setterComment = setterComment;
  }

  /**
   * Sets the visibility for the setter.
   *
   * @param setterVisibility AttributeVisibility
   * @see AttributeVisibility
   */
  public void setSetterVisibility(AttributeVisibility
                                  setterVisibility) {
    // As with the getter visibility, null is stored as given and replaces the PUBLIC default.
    this.setterVisibility = setterVisibility;
  }

  /**
   * Sets the type of this attribute.
   *
   * @param typ String
   */
  public void setTyp(String typ) {
    this.typ = typ;
  }

}
