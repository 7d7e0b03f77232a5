/*
 * Swing form for editing one attribute of an item: its name, comment, type, getter and setter
 * visibility, and getter and setter comments. initGuiElements creates every component,
 * initGuiElementNames gives them the names and action classes the framework works with, and
 * initGui sets texts and lays them out. Both later methods dereference the fields, so
 * initGuiElements must run first. setUserData pushes an AttributeItem's visibilities and type into
 * the controls, and getUserData reads the visibilities back; both ignore other item types.
 */
package de.priravik.itemgenerator.gui;

import de.priravik.framework.common.BusinessView;
import de.priravik.framework.common.Item;
import de.priravik.framework.controls.FButton;
import de.priravik.framework.controls.FCheckBox;
import de.priravik.framework.controls.FComboBox;
import de.priravik.framework.controls.FLabel;
import de.priravik.framework.controls.FPanel;
import de.priravik.framework.controls.FTextArea;
import de.priravik.framework.controls.FTextField;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.model.AttributeTypeModel;
import de.priravik.itemgenerator.types.AttributeTypes;
import de.priravik.itemgenerator.types.AttributeVisibility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;

public class AttributeView extends BusinessView
{

  public static final String VIEWNAME = "AttributeView";
  private FPanel buttonPanel;
  private FPanel northPanel;
  private FPanel centerPanel;
  private FPanel getterCommentPanel;
  private FPanel setterCommentPanel;
  private FButton beendenButton;
  private FButton createItemButton;
  private FButton delAttrButton;
  private FButton newAttrButton;
  private FButton delItemButton;
  private FButton newItemButton;
  private FLabel attributNameLabel;
  private FLabel attributTypLabel;
  private FLabel attributCommentLabel;
  private FLabel getterLabel;
  private FLabel setterLabel;
  private FTextField attributNameField;
  private FTextField attributCommentField;
  private FTextField attributTypField;
  private FComboBox attributTypCombo;
  private FCheckBox getViewtypeNone;
  private FCheckBox getViewtypePackage;
  private FCheckBox getViewtypeProtected;
  private FCheckBox getViewtypePublic;
  private FCheckBox setViewtypeNone;
  private FCheckBox setViewtypePackage;
  private FCheckBox setViewtypeProtected;
  private FCheckBox setViewtypePublic;
  private JScrollPane getterCommentScrollPane;
  private JScrollPane setterCommentScrollPane;
  private FTextArea getterCommentArea;
  private FTextArea setterCommentArea;
  /**
   * Each of the two groups makes its four checkboxes mutually exclusive, which getUserData relies
   * on when it takes the first selected box.
   */
  private ButtonGroup getterViewtypeGroup;
  private ButtonGroup setterViewtypeGroup;

  /**
   * Names link controls to data: text controls get the names the data transfer uses, and each
   * visibility checkbox is named after its AttributeVisibility, so getUserData can turn the
   * selected box's name back into the constant.
   */
  protected void initGuiElementNames()
  {
    attributNameField.setName("Name");
    attributCommentField.setName("AttributComment");
    // setUserData writes an unknown type through setTextData("Typ", ...), so this name and that
    // call must stay in step.
    attributTypField.setName("Typ");
    getterCommentArea.setName("GetterComment");
    setterCommentArea.setName("SetterComment");
    attributTypCombo.setName("attributeTypeCombo");
    attributTypCombo.setModelClass(AttributeTypeModel.class.getName());
    // Action classes are referenced only by these fully qualified strings, so renaming or moving
    // one is not caught by the compiler.
    attributTypCombo.setActionClassForAction("de.priravik.itemgenerator.gui.actions.AttributTypAction");
    newItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.ItemNewAction");
    delItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.ItemDeleteAction");
    newAttrButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.AttributeNewAction");
    delAttrButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.AttributeDeleteAction");
    createItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.CreateItemAction");
    beendenButton.setActionClassForAction("de.priravik.framework.common.actions.ExitAction");
    // Getter and setter boxes carry the same names; they are told apart only by the button group
    // they belong to.
    getViewtypeNone.setName(AttributeVisibility.NONE.getName());
    getViewtypePackage.setName(AttributeVisibility.PACKAGE.getName());
    getViewtypeProtected.setName(AttributeVisibility.PROTECTED.getName());
    getViewtypePublic.setName(AttributeVisibility.PUBLIC.getName());
    setViewtypeNone.setName(AttributeVisibility.NONE.getName());
    setViewtypePackage.setName(AttributeVisibility.PACKAGE.getName());
    setViewtypeProtected.setName(AttributeVisibility.PROTECTED.getName());
    setViewtypePublic.setName(AttributeVisibility.PUBLIC.getName());
  }

  public String getViewName()
  {
      return VIEWNAME;
  }

  /**
   * Sets captions and preselects public for both getter and setter. Builds the layout: buttons
   * right-aligned at the bottom, the form grid at the top, and the two comment areas in the
   * centre.
   */
  protected void initGui()
  {
    getterCommentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "Kommentar f\u00fcr die Getter-Methode"));
    setterCommentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "Kommentar f\u00fcr die Setter-Methode"));
    this.setLayout(new BorderLayout(0, 10));
    beendenButton.setText("Beenden");
    createItemButton.setText("Item erzeugen");
    delAttrButton.setText("Attr. l\u00f6schen");
    newAttrButton.setText("Attr. neu");
    delItemButton.setText("Item l\u00f6schen");
    newItemButton.setText("Item neu");
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    northPanel.setLayout(new GridBagLayout());
    attributNameLabel.setText("Attributname");
    attributTypLabel.setText("Attributtyp");
    getViewtypeNone.setText("Kein");
    getViewtypePackage.setText("package");
    getViewtypeProtected.setText("protected");
    // Public stays the default selection until setUserData selects the item's own value.
    getViewtypePublic.setSelected(true);
    getViewtypePublic.setText("public");
    attributCommentLabel.setText("Attributkommentar");
    attributNameField.setText("");
    attributTypField.setText("");
    setViewtypeNone.setText("Kein");
    setViewtypePackage.setText("package");
    setViewtypeProtected.setText("protected");
    setViewtypePublic.setSelected(true);
    setViewtypePublic.setText("public");
    getterLabel.setText("Getter");
    setterLabel.setText("Setter");
    centerPanel.setLayout(new BorderLayout());
    getterCommentPanel.setLayout(new BorderLayout());
    setterCommentPanel.setLayout(new BorderLayout());
    getterCommentArea.setText("jTextArea1");
    getterCommentArea.setRows(10);
    setterCommentArea.setText("jTextArea2");
    setterCommentArea.setRows(10);
    this.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(newItemButton);
    buttonPanel.add(delItemButton);
    buttonPanel.add(newAttrButton);
    buttonPanel.add(delAttrButton);
    buttonPanel.add(createItemButton);
    buttonPanel.add(beendenButton);
    
    // Placing the grid at WEST of a helper panel keeps it at its preferred width instead of
    // stretching it across the view.
    FPanel northHelpPanel = new FPanel(new BorderLayout());
    northHelpPanel.add(northPanel, BorderLayout.WEST);
    this.add(northHelpPanel, BorderLayout.NORTH);
    
    // Grid rows are 0 name, 1 comment, 2 type, 3 getter and 4 setter; column 0 holds labels and
    // fields start at column 2, so the name and comment fields with width 4 span columns 2 to 5.
    northPanel.add(attributNameLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(attributNameField, new GridBagConstraints(2, 0, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(attributTypLabel, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The type row splits the space: the combo sits in column 2 with 80 pixels of extra width, and
    // the free text field spans columns 3 to 5.
    northPanel.add(attributTypCombo, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 80, 0));
    northPanel.add(getViewtypeNone, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 80, 0));
    northPanel.add(getViewtypePackage, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 80, 0));
    northPanel.add(getViewtypeProtected, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 80, 0));
    // Public sits in column 5, leaving column 4 empty in both visibility rows.
    northPanel.add(getViewtypePublic, new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 80, 0));
    northPanel.add(attributCommentLabel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(attributCommentField, new GridBagConstraints(2, 1, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(attributTypField, new GridBagConstraints(3, 2, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    getterViewtypeGroup.add(getViewtypeNone);
    getterViewtypeGroup.add(getViewtypePackage);
    getterViewtypeGroup.add(getViewtypeProtected);
    getterViewtypeGroup.add(getViewtypePublic);
    // Setter checkboxes get no extra padding but share the getter boxes' columns, so they line up
    // under them.
    northPanel.add(setViewtypeNone, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(setViewtypePackage, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(setViewtypeProtected, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add(setViewtypePublic, new GridBagConstraints(5, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    setterViewtypeGroup.add(setViewtypeNone);
    setterViewtypeGroup.add(setViewtypePackage);
    setterViewtypeGroup.add(setViewtypeProtected);
    setterViewtypeGroup.add(setViewtypePublic);
    northPanel.add(getterLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
    northPanel.add(setterLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
    this.add(centerPanel, BorderLayout.CENTER);
    centerPanel.add(getterCommentPanel, BorderLayout.NORTH);
    centerPanel.add(setterCommentPanel, BorderLayout.SOUTH);
    getterCommentPanel.add(getterCommentScrollPane, BorderLayout.CENTER);
    // The text areas become the scroll panes' viewport views, so long comments scroll rather than
    // enlarge the panel.
    getterCommentScrollPane.getViewport().setView(getterCommentArea);
    setterCommentPanel.add(setterCommentScrollPane, BorderLayout.CENTER);
    setterCommentScrollPane.getViewport().setView(setterCommentArea);
  }

  /**
   * Creates every control and both button groups; nothing is added to a container here. The combo
   * receives its AttributeTypeModel instance directly, while initGuiElementNames also records the
   * model class name.
   */
  protected void initGuiElements()
  {
    buttonPanel = new FPanel();
    northPanel = new FPanel();
    centerPanel = new FPanel();
    getterCommentPanel = new FPanel();
    setterCommentPanel = new FPanel();
    beendenButton = new FButton();
    createItemButton = new FButton();
    delAttrButton = new FButton();
    newAttrButton = new FButton();
    delItemButton = new FButton();
    newItemButton = new FButton();
    attributNameLabel = new FLabel();
    attributTypLabel = new FLabel();
    attributCommentLabel = new FLabel();
    getterLabel = new FLabel();
    setterLabel = new FLabel();
    attributNameField = new FTextField();
    attributCommentField = new FTextField();
    attributTypField = new FTextField();
    attributTypCombo = new FComboBox();
    attributTypCombo.setModel(new AttributeTypeModel());
    getViewtypeNone = new FCheckBox();
    getViewtypePackage = new FCheckBox();
    getViewtypeProtected = new FCheckBox();
    getViewtypePublic = new FCheckBox();
    setViewtypeNone = new FCheckBox();
    setViewtypePackage = new FCheckBox();
    setViewtypeProtected = new FCheckBox();
    setViewtypePublic = new FCheckBox();
    getterCommentScrollPane = new JScrollPane();
    setterCommentScrollPane = new JScrollPane();
    getterCommentArea = new FTextArea();
    setterCommentArea = new FTextArea();
    getterViewtypeGroup = new ButtonGroup();
    setterViewtypeGroup = new ButtonGroup();
  }

  /**
   * Copies getter and setter visibility from the checkboxes into an AttributeItem; any other item
   * is left untouched. In each group the first selected FCheckBox wins, and its name is mapped
   * back to an AttributeVisibility: a selected box named PROTECTED.getName() sets PROTECTED. If no
   * box in a group is selected, that visibility keeps its previous value. Name, comment and type
   * are not copied in this method.
   */
  protected void getUserData(Item currentItem)
  {
    if (currentItem instanceof AttributeItem)
    {
      AttributeItem aItem = (AttributeItem)currentItem;
      
      Enumeration elements = getterViewtypeGroup.getElements();
      
      while(elements.hasMoreElements())
      {
        Object object = elements.nextElement();
        
        // ButtonGroup holds AbstractButtons in general, so anything that is not an FCheckBox is
        // skipped.
        if (!(object instanceof FCheckBox))
          continue;
          
        FCheckBox control = (FCheckBox)object;
        
        if (control.isSelected())
        {
          aItem.setGetterVisibility(AttributeVisibility.getAttributeVisibility(control.getName()));
          // Stops at the first selection; the group allows at most one anyway.
          break;
        }
      }
      
      elements = setterViewtypeGroup.getElements();
      
      while(elements.hasMoreElements())
      {
        Object object = elements.nextElement();
        
        if (!(object instanceof FCheckBox))
          continue;
          
        FCheckBox control = (FCheckBox)object;
        
        if (control.isSelected())
        {
          aItem.setSetterVisibility(AttributeVisibility.getAttributeVisibility(control.getName()));
          break;
        }
      }
    }
  }

  /**
   * Shows an AttributeItem's getter and setter visibility by selecting the matching checkbox, and
   * the button group then deselects the others. A visibility that matches none of the four
   * constants leaves the current selection in place.
   */
  protected void setUserData(Item currentItem)
  {
    if (currentItem instanceof AttributeItem)
    {
      AttributeItem aItem = (AttributeItem)currentItem;
      AttributeVisibility aVis = aItem.getGetterVisibility();
      
      if (aVis.equals(AttributeVisibility.NONE))
      {
        getViewtypeNone.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PACKAGE))
      {
        getViewtypePackage.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PROTECTED))
      {
        getViewtypeProtected.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PUBLIC))
      {
        getViewtypePublic.setSelected(true);
      }
      
      aVis = aItem.getSetterVisibility();
      
      if (aVis.equals(AttributeVisibility.NONE))
      {
        setViewtypeNone.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PACKAGE))
      {
        setViewtypePackage.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PROTECTED))
      {
        setViewtypeProtected.setSelected(true);
      } else if (aVis.equals(AttributeVisibility.PUBLIC))
      {
        setViewtypePublic.setSelected(true);
      }
      
      // For a known type only the combo is set; attributTypField is not touched in that branch, so
      // it keeps whatever text it held before.
      AttributeTypes type = AttributeTypes.getTypeFor(aItem.getTyp());
      
      if (type != null)
      {
        attributTypCombo.setSelectedItem(type);
        
      } else 
      {
        // unknown type: select "other" and show the raw type text
        attributTypCombo.setSelectedItem(AttributeTypes.OTHER);
        setTextData("Typ", aItem.getTyp());
      }
      
    }
  }

  public String getTitel()
  {
      return "Attributerfassung";
  }

  /**
   * Always reports 800 by 700, whatever size the component actually has, because it replaces the
   * inherited getSize.
   */
  public Dimension getSize()
  {
    return new Dimension(800, 700);
  }
}
