package de.priravik.itemgenerator.gui;

import de.priravik.framework.common.BusinessView;
import de.priravik.framework.common.Item;
import de.priravik.framework.controls.FButton;
import de.priravik.framework.controls.FCheckBox;
import de.priravik.framework.controls.FLabel;
import de.priravik.framework.controls.FPanel;
import de.priravik.framework.controls.FTextArea;
import de.priravik.framework.controls.FTextField;
import de.priravik.itemgenerator.item.ItemItem;
import de.priravik.itemgenerator.types.ItemType;
import de.priravik.itemgenerator.types.ItemVisibility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;

/**
 * Hauptfenster der Anwendung
 */
public class MainView extends BusinessView
{
    /**
     *  Der Name dieses Views
     */
    public final static String VIEWNAME = "MainView";

    /**
     *  Liefert den ViewNamen
     *  @return Ein eindeutiger Name für dieses View
     */
    public String getViewName() {
        return VIEWNAME;
    }

    /**
     *  Panel für die Buttons unten im Fenster
     */
    private FPanel buttonPanel;

    /**
     *  Das Panel, das im Hauptfenster in der Mitte liegt
     */
    private FPanel centerPanel;

    /**
     *  Panel mit dem GridBag-Layout der Eigenschaften
     */
    private FPanel gridPanel;

    /**
     *  Panel für die Eigenschaften im Hauptfenster
     */
    private FPanel eigenschaften;

    /**
     *  Beschriftung für das Eingabefeld des Package-Feldes
     */
    private FLabel packageLabel;

    /**
     *  Beschriftung für das Eingabefeld des Namensfeldes
     */
    private FLabel nameLabel;

    /**
     *  Beschriftung des Eingabefeldes für die Basisklasse
     */
    private FLabel baseClassLabel;

    /**
     *  Beschriftung des Eingabefeldes für die Sichtbarkeit
     */
    private FLabel visibilityLabel;

    /**
     *  Scrollpanel für den Klassenkommentar
     */
    private JScrollPane classCommentScrollPane;

    /**
     *  Button zum Beenden der Anwendung
     */
    private FButton beendenButton;

    /**
     *  Button zum Erzeugen einer Item-Klasse
     */
    private FButton createItemButton;

    /**
     *  Button zum Löschen eines Attributes aus dem Modell
     */
    private FButton delAttrButton;

    /**
     *  Button zum Hinzufügen eines neuen Attributes zu einem Item-Element
     */
    private FButton newAttrButton;

    /**
     *  Button zum Löschen eines Item-Elements
     */
    private FButton delItemButton;

    /**
     *  Button zum Erzeugen eines neuen Item-Elementes
     */
    private FButton newItemButton;

    /**
     *  Kommentar, der vor der Klasse generiert wird
     */
    private FTextArea classComment;

    /**
     *  Name des Packages, in das die Klasse generiert wird
     */
    private FTextField packageField;

    /**
     *  Name der zu generierenden Klasse
     */
    private FTextField nameField;

    /**
     *  Checkbox zum Auswählen des Item-Typs Item
     */
    private FCheckBox typItem;

    /**
     *  Checkbox zum Auswählen des Item-Typs TreeItem
     */
    private FCheckBox typTreeItem;

    /**
     *  Checkbox zum Auswählen des Item-Typs TableItem
     */
    private FCheckBox typTableItem;

    /**
     *  Checkbox zum Auswählen der Sichtbarkeit Package
     */
    private FCheckBox viewtypePackage;

    /**
     *  Checkbox zum Auswählen der Sichtbarkeit Protected
     */
    private FCheckBox viewtypeProtected;

    /**
     *  Checkbox zum Auswählen der Sichtbarkeit Public
     */
    private FCheckBox viewtypePublic;

    /**
     *  Gruppe für die Item-Typen (ausgewählt wird immer nur eines der Angebotenen)
     */
    private ButtonGroup itemTypGroup;

    /**
     *  Gruppe für die Sichtbarkeiten (ausgewählt wird immer nur eines der Angebotenen)
     */
    private ButtonGroup viewtypeGroup;

    /**
     *  Instanziiert alle GUI-Elemente
     */
    protected void initGuiElements() {
        buttonPanel = new FPanel();
        centerPanel = new FPanel();
        gridPanel = new FPanel();
        eigenschaften = new FPanel();
        packageLabel = new FLabel();
        nameLabel = new FLabel();
        baseClassLabel = new FLabel();
        visibilityLabel = new FLabel();
        classCommentScrollPane = new JScrollPane();
        beendenButton = new FButton();
        createItemButton = new FButton();
        delAttrButton = new FButton();
        newAttrButton = new FButton();
        delItemButton = new FButton();
        newItemButton = new FButton();
        classComment = new FTextArea();
        packageField = new FTextField();
        nameField = new FTextField();
        typItem = new FCheckBox();
        typTreeItem = new FCheckBox();
        typTableItem = new FCheckBox();
        viewtypePackage = new FCheckBox();
        viewtypeProtected = new FCheckBox();
        viewtypePublic = new FCheckBox();
        itemTypGroup = new ButtonGroup();
        viewtypeGroup = new ButtonGroup();
    }

    /**
     *  Initialisiert die GUI-Element-Namen und konfiguriert diese
     */
    protected void initGuiElementNames() {
        // Action classes are given by their fully qualified names as strings, so the compiler will
        // not catch a renamed or moved action class.
        newItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.ItemNewAction");
        delItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.ItemDeleteAction");
        newAttrButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.AttributeNewAction");
        delAttrButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.AttributeDeleteAction");
        createItemButton.setActionClassForAction("de.priravik.itemgenerator.gui.actions.CreateItemAction");
        beendenButton.setActionClassForAction("de.priravik.framework.common.actions.ExitAction");
        // This method dereferences every field, so it only works after initGuiElements has created
        // them.
        classComment.setName("ClassComment");
        packageField.setName("PackageName");
        nameField.setName("Name");
        // The checkbox names come from the enum names. getUserData looks the enum value up by this
        // name, so these names must stay equal to ItemType/ItemVisibility getName().
        typItem.setName(ItemType.ITEM.getName());
        typTreeItem.setName(ItemType.TREEITEM.getName());
        typTableItem.setName(ItemType.TABLEITEM.getName());
        viewtypePackage.setName(ItemVisibility.PACKAGE.getName());
        viewtypeProtected.setName(ItemVisibility.PROTECTED.getName());
        viewtypePublic.setName(ItemVisibility.PUBLIC.getName());
    }

    /**
     *  Beschriftet die GUI-Elemente und ordnet sie im Layout an
     */
    protected void initGui() {
        this.setLayout(new BorderLayout());
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        centerPanel.setLayout(new BorderLayout());
        eigenschaften.setLayout(new BorderLayout());
        gridPanel.setLayout(new GridBagLayout());

        beendenButton.setText("Beenden");
        createItemButton.setText("Item erzeugen");
        delAttrButton.setText("Attr. l\u00f6schen");
        newAttrButton.setText("Attr. neu");
        delItemButton.setText("Item l\u00f6schen");
        newItemButton.setText("Item neu");
        packageLabel.setText("Package");
        nameLabel.setText("Name");
        baseClassLabel.setText("Basisklasse");
        visibilityLabel.setText("Sichtbarkeit");
        // These are the defaults for a new item: Item as base class and Public as visibility. Each
        // group has exactly one preselected button, so each group starts with one selection.
        typItem.setSelected(true);
        typItem.setText("Item");
        typTreeItem.setText("TreeItem");
        typTableItem.setText("TableItem");
        viewtypePackage.setText("Package");
        viewtypeProtected.setText("Protected");
        viewtypePublic.setSelected(true);
        viewtypePublic.setText("Public");

        // Minimum and preferred size are both 649x401. This is separate from the 800x700 that
        // getSize returns.
        this.setMinimumSize(new Dimension(649, 401));
        this.setPreferredSize(new Dimension(649, 401));
        buttonPanel.add(newItemButton);
        buttonPanel.add(delItemButton);
        buttonPanel.add(newAttrButton);
        buttonPanel.add(delAttrButton);
        buttonPanel.add(createItemButton);
        buttonPanel.add(beendenButton);
        this.add(buttonPanel, BorderLayout.SOUTH);
        // The comment area sits in the center of centerPanel, so it takes all space left below the
        // properties grid and scrolls when the text is larger.
        classCommentScrollPane.getViewport().setView(classComment);
        this.add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(classCommentScrollPane, BorderLayout.CENTER);
        // Grid layout: column 0 holds the labels, with a 3 pixel left inset. Columns 1 to 3 hold
        // the inputs. The text fields span all three columns (gridwidth 3) to line up with the
        // three checkboxes per row. All weights are 0.0, so the grid keeps its preferred size.
        gridPanel.add(packageLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
        gridPanel.add(packageField, new GridBagConstraints(1, 0, 3, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
        gridPanel.add(nameField, new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Row 2 holds the base class choices and row 3 holds the visibility choices. Each checkbox
        // has its own column.
        gridPanel.add(typItem, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(typTreeItem, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(viewtypePackage, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(viewtypeProtected, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(viewtypePublic, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(baseClassLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
        gridPanel.add(typTableItem, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        gridPanel.add(visibilityLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
        centerPanel.add(eigenschaften, BorderLayout.NORTH);
        // Placed at WEST inside the NORTH area, so the grid stays top left and is not stretched
        // across the width.
        eigenschaften.add(gridPanel, BorderLayout.WEST);
        // Only after being added to a ButtonGroup do the checkboxes exclude each other. Selecting
        // one then deselects the rest, which setUserData relies on.
        itemTypGroup.add(typItem);
        itemTypGroup.add(typTreeItem);
        itemTypGroup.add(typTableItem);
        viewtypeGroup.add(viewtypePackage);
        viewtypeGroup.add(viewtypeProtected);
        viewtypeGroup.add(viewtypePublic);
    }

    /**
     * Liest die Daten der GUI-Elemente in das Item ein
     * @param item Das Item, in das die Daten der GUI-Elemente gespeichert werden sollen
     */
    protected void getUserData(Item item) {
        // Items of any other type are left unchanged.
        if (item instanceof ItemItem) {
            ItemItem ii = (ItemItem) item;
            // Only the first selected FCheckBox counts. If none is selected, setItemType is not
            // called and the item keeps its previous type. Group members that are not FCheckBox
            // are skipped.
            Enumeration e = itemTypGroup.getElements();
            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                if (!(o instanceof FCheckBox)) continue;
                FCheckBox fcb = (FCheckBox) o;
                if (fcb.isSelected()) {
                    // The lookup uses the component name set in initGuiElementNames.
                    ii.setItemType(ItemType.getItemType(fcb.getName()));
                    break;
                }
            }
            // Same rule as for the type: the first selected box wins, and with no selection the
            // visibility stays unchanged.
            e = viewtypeGroup.getElements();
            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                if (o instanceof FCheckBox) {
                    FCheckBox fcb = (FCheckBox) o;
                    if (fcb.isSelected()) {
                        ii.setItemVisibility(ItemVisibility.getItemVisibility(fcb.getName()));
                        break;
                    }
                }
            }
        }
    }

    /**
    * Setzt die Daten aus einem Item in die GUI-Elemente
    * @param item Das Item, aus welchem die Daten in die GUI-Elemente geschrieben werden sollen
    */
    protected void setUserData(Item item) {
        if (item instanceof ItemItem) {
            ItemItem ii = (ItemItem) item;

            // The type must not be null, because equals is called on it. A value matching none of
            // the three cases leaves the current selection as it is.
            ItemType it = ii.getItemType();
            if (it.equals(ItemType.ITEM)) {
                typItem.setSelected(true);
            }
            else if (it.equals(ItemType.TABLEITEM)) {
                typTableItem.setSelected(true);
            }
            else if (it.equals(ItemType.TREEITEM)) {
                typTreeItem.setSelected(true);
            }

            // Same as for the type: the visibility must not be null, and an unknown value changes
            // nothing.
            ItemVisibility iv = ii.getItemVisibility();
            if (iv.equals(ItemVisibility.PACKAGE)) {
                viewtypePackage.setSelected(true);
            }
            else if (iv.equals(ItemVisibility.PROTECTED)) {
                viewtypeProtected.setSelected(true);
            }
            else if (iv.equals(ItemVisibility.PUBLIC)) {
                viewtypePublic.setSelected(true);
            }
        }
    }

    /**
    * Liefert den Titel des jeweiligen Views
    * @return Der Titel des Views
    */
    public String getTitel() {
        return "Item bearbeiten";
    }

    /**
     * Liefert die Größe des jeweiligen Views
     * @return Dimension die Größe des Views
     */
    public Dimension getSize() {
        // Fixed value that does not depend on the component's actual or preferred size.
        return new Dimension(800, 700);
    }
}
