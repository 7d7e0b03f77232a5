/*
 * Checks that Item erzeugen writes an item's Java source to the working directory, and that the
 * tree is stored when the program ends and read back by a fresh start. person builds the shared
 * fixture of one item with three attributes of differing types and visibilities. exitCatching runs
 * the window close or the Beenden button with System.exit intercepted, so the test JVM survives
 * and the exit status can be checked. restart then builds a new ItemGenerator over the stored
 * file. The last test blocks that file with a directory, so that storing fails and the stack trace
 * can be read from System.err.
 */
package de.priravik.itemgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.item.ItemItem;
import de.priravik.itemgenerator.types.AttributeTypes;
import de.priravik.itemgenerator.types.AttributeVisibility;
import de.priravik.itemgenerator.types.ItemType;
import de.priravik.itemgenerator.types.ItemVisibility;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import org.junit.Test;

public class GenerateAndKeepTest extends ProgramTestCase {

    /** Builds the item Person with its attributes name, alter and geburtstag; the last stays on screen, unstored. */
    private TreeItem person() throws Exception {
        newItem("Person");
        type("PackageName", "de.example");
        type("ClassComment", "Eine Person\nmit Namen");
        check(ItemType.TREEITEM.getName(), 0);
        attribute("name", AttributeTypes.OTHER, "java.lang.String");
        type("GetterComment", "liefert den Namen");
        type("SetterComment", "setzt den Namen");
        attribute("alter", AttributeTypes.INTEGER, null);
        check(AttributeVisibility.PROTECTED.getName(), 0);
        check(AttributeVisibility.NONE.getName(), 1);
        attribute("geburtstag", AttributeTypes.OTHER, "java.util.Date");
        check(AttributeVisibility.NONE.getName(), 0);
        check(AttributeVisibility.NONE.getName(), 1);
        // geburtstag is still selected, so its parent is the Person node.
        return (TreeItem) selected().getParent();
    }

    /**
     * The type is chosen before Typ is typed because choosing OTHER empties the Typ field, which
     * would wipe text typed first.
     */
    private void attribute(String name, AttributeTypes type, String typ) throws Exception {
        newAttribute(name);
        type("AttributComment", "Das Attribut " + name);
        chooseType(type);
        if (typ != null) {
            type("Typ", typ);
        }
    }

    @Test
    public void itemErzeugenWritesTheSourceFromEitherForm() throws Exception {
        // Removing any earlier Person.java makes sure the comparison reads the file written by
        // this run.
        Files.deleteIfExists(Paths.get("Person.java"));
        TreeItem person = person();
        click("Item erzeugen");
        // The expected source shows the rules. Only OTHER types are imported, so int is not. Each
        // getter or setter whose visibility is NONE is left out: alter has a protected getter and
        // no setter, and geburtstag has a field only. alter's empty getter comment becomes a bare
        // " * " line. geburtstag is present with its Date type although its form was never stored
        // by a selection, so Item erzeugen stores the shown form first.
        assertEquals(String.join("\n",
                "package de.example;",
                "",
                "import java.lang.String;",
                "import java.util.Date;",
                "",
                "/**",
                " * Eine Person",
                " * mit Namen",
                " */",
                "public class Person extends de.priravik.framework.tree.TreeItem {",
                "  /** Das Attribut name */",
                "  private String name;",
                "",
                "  /**",
                "   * liefert den Namen",
                "   */",
                "  public String getName() {",
                "    return name;",
                "  }",
                "",
                "  /**",
                "   * setzt den Namen",
                "   */",
                "  public void setName(String name) {",
                "    this.name = name;",
                "  }",
                "",
                "  /** Das Attribut alter */",
                "  private int alter;",
                "",
                "  /**",
                "   * ",
                "   */",
                "  protected int getAlter() {",
                "    return alter;",
                "  }",
                "",
                "  /** Das Attribut geburtstag */",
                "  private Date geburtstag;",
                "",
                "}",
                ""), new String(Files.readAllBytes(Paths.get("Person.java")), "UTF-8"));
        // From the item form, the PACKAGE visibility is expected to be written as the word package
        // in front of class.
        select(person);
        check(ItemVisibility.PACKAGE.getName(), 0);
        click("Item erzeugen");
        assertTrue(Files.readAllLines(Paths.get("Person.java")).contains(
                "package class Person extends de.priravik.framework.tree.TreeItem {"));
        // With the root selected, Item erzeugen must leave the root as it is.
        select(root());
        click("Item erzeugen");
        assertEquals("Items", root().getName());
    }

    @Test
    public void theTreeComesBackAfterClosingTheWindow() throws Exception {
        person();
        // Selecting the root stores geburtstag's form into its node before closing the window
        // saves the tree.
        select(root());
        exitCatching(() -> generator.getBusinessFrame().dispatchEvent(
                new WindowEvent(generator.getBusinessFrame(), WindowEvent.WINDOW_CLOSING)));
        // A new generator reads back the tree stored on close.
        restart();
        ItemItem person = (ItemItem) child(root(), 0);
        // The children keep their order name, alter, geburtstag, so index 1 is alter.
        AttributeItem alter = (AttributeItem) child(person, 1);
        assertEquals(1, root().getChildCount());
        assertEquals(3, person.getChildCount());
        assertEquals("de.example", person.getPackageName());
        assertEquals(ItemType.TREEITEM, person.getItemType());
        assertEquals("Eine Person\nmit Namen", person.getClassComment());
        assertEquals("int", alter.getTyp());
        assertEquals(AttributeVisibility.NONE, alter.getSetterVisibility());
        assertEquals("java.util.Date", ((AttributeItem) child(person, 2)).getTyp());
        select(alter);
        assertEquals("alter", text("Name"));
        // Box 0 of a visibility name is the getter's, stored as PROTECTED for alter.
        assertTrue(isChecked(AttributeVisibility.PROTECTED.getName(), 0));
    }

    @Test
    public void beendenStoresTheTreeAndEndsTheProgram() throws Exception {
        newItem("Kunde");
        select(root());
        // Beenden must end the program with status 0 after disposing the frame.
        assertEquals(Integer.valueOf(0), exitCatching(() -> button("Beenden").doClick()));
        assertFalse(generator.getBusinessFrame().isDisplayable());
        restart();
        assertEquals("Kunde", child(root(), 0).getName());
    }

    @Test
    public void anActionsExceptionIsPrintedWithItsOrigin() throws Exception {
        File store = new File("ItemItem.ser");
        // A directory at the store's path makes writing the tree fail with FileNotFoundException.
        store.mkdir();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Autoflush makes each printed line land in the buffer at once.
        System.setErr(new PrintStream(err, true));
        try {
            // There is no exit guard here: the expected failure while storing stops Beenden before
            // the program ends, which the still displayable frame confirms.
            click("Beenden");
        } finally {
            System.setErr(systemErr);
            store.delete();
        }
        String printed = err.toString();
        // The printed trace must name the wrapping exception and the cause with the file name.
        assertTrue(printed, printed.contains("BaseRuntimeException"));
        assertTrue(printed, printed.contains("java.io.FileNotFoundException: ItemItem.ser"));
        assertTrue(generator.getBusinessFrame().isDisplayable());
    }

    /** Runs the step on the event thread and returns the status with which it ended the program, or null. */
    private Integer exitCatching(Runnable step) throws Exception {
        // A one-element array lets the anonymous security manager hand the status back.
        Integer[] status = {null};
        // checkPermission allows everything, including removing this manager again. checkExit
        // records the status and throws, so System.exit unwinds as an exception instead of ending
        // the JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                throw new SecurityException("exit " + exitStatus);
            }
        });
        try {
            // The step runs on the event thread, as a user's click would. The SecurityException is
            // caught there, so onEdt returns normally.
            onEdt(() -> {
                try {
                    step.run();
                } catch (SecurityException e) {
                    // the program ended here
                }
                return null;
            });
        } finally {
            // The manager is removed in finally, so later code is not blocked from exiting.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
