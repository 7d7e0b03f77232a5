/*
 * Drives the program's window to check editing of the item tree: adding and deleting items and
 * attributes with the form's buttons, moving between nodes, the attribute type combo, and refusing
 * a form whose name is empty. Each test builds its tree with newItem and newAttribute, which press
 * a button and type a name into the selected node's form. It then asserts on the tree nodes and on
 * the form fields. The assertions expect typed values to reach a node once a later button press or
 * selection stores the form, so several tests click or select before reading a node's getters.
 */
package de.priravik.itemgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.item.ItemItem;
import de.priravik.itemgenerator.types.AttributeTypes;
import de.priravik.itemgenerator.types.AttributeVisibility;
import de.priravik.itemgenerator.types.ItemType;
import de.priravik.itemgenerator.types.ItemVisibility;

import java.awt.Component;

import javax.swing.tree.TreePath;

import org.junit.Test;

public class EditTreeTest extends ProgramTestCase {

    /**
     * Text of the message dialog expected whenever a form is left with an empty Name field;
     * closeMessage returns it from the dialog's option pane.
     */
    private static final String EMPTY_NAME = "Bitte einen Namen eingeben.";

    /**
     * The frame title follows the form in the centre, so tests use it to tell the item form ("Item
     * bearbeiten") from the attribute form ("Attributerfassung").
     */
    private String title() {
        return generator.getBusinessFrame().getTitle();
    }

    @Test
    public void itemNeuStoresTheFormAndAddsAnEmptyItem() throws Exception {
        TreeItem first = newItem("Kunde");
        type("PackageName", "de.example");
        check(ItemType.TREEITEM.getName(), 0);
        // Pressing Item neu must first store the item form into Kunde, so its typed name, package
        // and TREEITEM type appear on the node. It then appends a selected second item and resets
        // the form to unnamed, an empty package and the ITEM type.
        click("Item neu");
        ItemItem kunde = (ItemItem) first;
        assertEquals("Kunde", kunde.getName());
        assertEquals("de.example", kunde.getPackageName());
        assertEquals(ItemType.TREEITEM, kunde.getItemType());
        // Kunde plus the new empty item.
        assertEquals(2, root().getChildCount());
        assertSame(child(root(), 1), selected());
        assertEquals("unnamed", selected().getName());
        assertEquals("unnamed", text("Name"));
        assertEquals("", text("PackageName"));
        assertTrue(isChecked(ItemType.ITEM.getName(), 0));
    }

    @Test
    public void itemLoeschenRemovesTheItemAndSelectsItsNeighbour() throws Exception {
        TreeItem a = newItem("A");
        TreeItem b = newItem("B");
        newAttribute("b1");
        TreeItem c = newItem("C");
        // newAttribute left b1 selected, so the selection is moved back to its item before
        // deleting; B goes together with its attribute.
        select(b);
        click("Item l\u00f6schen");
        assertEquals(2, root().getChildCount());
        // A null parent shows that B was detached from the root.
        assertNull(b.getParent());
        // The next sibling C takes the selection after B is removed.
        assertSame(c, selected());
        assertEquals("C", text("Name"));
        // C is now last, so deleting it selects the previous sibling A.
        click("Item l\u00f6schen");
        assertSame(a, selected());
        // With the root selected, Item löschen removes nothing, and A stays as the root's one
        // child.
        select(root());
        click("Item l\u00f6schen");
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void attrNeuAddsAnAttributeOnEitherForm() throws Exception {
        TreeItem item = newItem("Kunde");
        TreeItem first = newAttribute("nummer");
        // After newAttribute the attribute form is in the centre, and the new attribute hangs
        // under the selected item.
        assertEquals("Attributerfassung", title());
        assertSame(item, first.getParent());
        // Pressing Attr. neu on the attribute form stores nummer into the first attribute, then
        // adds a selected, unnamed sibling as the item's second child.
        click("Attr. neu");
        assertEquals("nummer", first.getName());
        assertEquals(2, item.getChildCount());
        assertSame(child(item, 1), selected());
        assertEquals("unnamed", text("Name"));
    }

    @Test
    public void attrLoeschenRemovesTheAttributeAndSelectsItsNeighbour() throws Exception {
        TreeItem item = newItem("Kunde");
        TreeItem first = newAttribute("nummer");
        TreeItem second = newAttribute("name");
        select(first);
        // Removing the first attribute hands the selection to the attribute that followed it.
        click("Attr. l\u00f6schen");
        assertEquals(1, item.getChildCount());
        assertSame(second, selected());
        assertEquals("name", text("Name"));
    }

    @Test
    public void choosingNodesStoresTheLeftFormAndShowsTheChosenNode() throws Exception {
        ItemItem a = (ItemItem) newItem("Alpha");
        type("PackageName", "de.alpha");
        check(ItemType.TABLEITEM.getName(), 0);
        check(ItemVisibility.PROTECTED.getName(), 0);
        AttributeItem a1 = (AttributeItem) newAttribute("eins");
        type("AttributComment", "erstes");
        check(AttributeVisibility.PACKAGE.getName(), 0);
        // Index 1 is the second box of that name, the setter's, as the check on
        // getSetterVisibility at the end confirms.
        check(AttributeVisibility.NONE.getName(), 1);
        ItemItem b = (ItemItem) newItem("Beta mit langem Namen");
        AttributeItem b1 = (AttributeItem) newAttribute("zweitesAttributMitLangemNamen");
        // b1's form is still on screen here; selecting a stores it and shows Alpha with the type
        // and visibility stored earlier.
        select(a);
        assertEquals("Item bearbeiten", title());
        assertEquals("Alpha", text("Name"));
        assertEquals("de.alpha", text("PackageName"));
        assertTrue(isChecked(ItemType.TABLEITEM.getName(), 0));
        assertTrue(isChecked(ItemVisibility.PROTECTED.getName(), 0));
        select(b);
        assertEquals("Beta mit langem Namen", text("Name"));
        // Beta's form was never changed, so it shows the defaults ITEM and PUBLIC.
        assertTrue(isChecked(ItemType.ITEM.getName(), 0));
        assertTrue(isChecked(ItemVisibility.PUBLIC.getName(), 0));
        select(a1);
        assertEquals("erstes", text("AttributComment"));
        assertTrue(isChecked(AttributeVisibility.PACKAGE.getName(), 0));
        assertTrue(isChecked(AttributeVisibility.NONE.getName(), 1));
        select(b1);
        assertEquals("zweitesAttributMitLangemNamen", text("Name"));
        // b1 was left untouched, so its setter box holds the default PUBLIC.
        assertTrue(isChecked(AttributeVisibility.PUBLIC.getName(), 1));
        // The nodes themselves hold the values that were stored when the selection left them.
        assertEquals(AttributeVisibility.NONE, a1.getSetterVisibility());
        assertEquals(ItemVisibility.PROTECTED, a.getItemVisibility());
        // the tree shows the stored name in full
        TreePath path = new TreePath(new Object[] {root(), b, b1});
        // Equal widths mean the row was laid out for the long stored name rather than for the
        // earlier name unnamed.
        Component label = onEdt(() -> tree().getCellRenderer().getTreeCellRendererComponent(
                tree(), b1, false, false, true, tree().getRowForPath(path), false));
        assertEquals(label.getPreferredSize().width, (int) onEdt(() -> tree().getPathBounds(path).width));
    }

    @Test
    public void theTypeComboFillsOrFreesTheTypField() throws Exception {
        newItem("Kunde");
        AttributeItem number = (AttributeItem) newAttribute("nummer");
        // INTEGER fills the Typ field with int and locks it.
        chooseType(AttributeTypes.INTEGER);
        assertEquals("int", text("Typ"));
        assertFalse(field("Typ").isEnabled());
        AttributeItem date = (AttributeItem) newAttribute("datum");
        // Going from LONG to OTHER empties the field that LONG filled and unlocks it for free
        // typing.
        chooseType(AttributeTypes.LONG);
        chooseType(AttributeTypes.OTHER);
        assertEquals("", text("Typ"));
        assertTrue(field("Typ").isEnabled());
        type("Typ", "java.util.Date");
        // Selecting number stores date's form, with its typed class, and shows int locked again.
        select(number);
        assertEquals("int", text("Typ"));
        assertFalse(field("Typ").isEnabled());
        select(date);
        // The combo is read on the event thread; it must show OTHER again for date, together with
        // the class typed earlier.
        assertEquals(AttributeTypes.OTHER, onEdt(() -> ((javax.swing.JComboBox) named("attributeTypeCombo", 0)).getSelectedItem()));
        assertEquals("java.util.Date", text("Typ"));
        assertTrue(field("Typ").isEnabled());
        assertEquals("int", number.getTyp());
    }

    @Test
    public void aFormWithoutNameIsRefused() throws Exception {
        TreeItem item = newItem("Kunde");
        TreeItem attribute = newAttribute("nummer");
        type("Name", "");
        // Leaving an attribute with an empty name opens the message instead of moving. The
        // selection, the form and the node's stored name unnamed all stay as they were.
        assertEquals(EMPTY_NAME, selectAndCloseMessage(item));
        assertSame(attribute, selected());
        assertEquals("Attributerfassung", title());
        assertEquals("unnamed", attribute.getName());
        // Attr. neu is refused the same way, and no second attribute is added.
        assertEquals(EMPTY_NAME, clickAndCloseMessage("Attr. neu"));
        assertEquals(1, item.getChildCount());
        // With a name typed, the selection can move to the item and nummer's form is stored as nr.
        type("Name", "nr");
        select(item);
        type("Name", "");
        // On the item form, Item neu is refused too; the root keeps its one child and the item
        // keeps the name Kunde stored earlier.
        assertEquals(EMPTY_NAME, clickAndCloseMessage("Item neu"));
        assertEquals(1, root().getChildCount());
        assertEquals("Kunde", item.getName());
        // the choice after a refused one is handled again
        type("Name", "Kunde2");
        select(attribute);
        assertEquals("Kunde2", item.getName());
        assertEquals("nr", text("Name"));
    }
}
