/*
 * Base class that starts the item generator once for each test and drives its Swing window. Before
 * each test it deletes the stored tree file and builds a new ItemGenerator on the event thread;
 * after each test it disposes the frame. onEdt runs each Swing access with invokeAndWait and
 * rethrows its exception on the test thread. Controls are found by walking the frame's content
 * pane: buttons by their text, other controls by component name and an index for repeated names.
 * Actions that open a modal message dialog are posted with invokeLater, and closeMessage then
 * polls for the dialog and closes it.
 */
package de.priravik.itemgenerator;

import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.TreeView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program in the working directory (target/test-work) and drives its window on the
 * event thread, as a user would.
 */
public abstract class ProgramTestCase {

    /**
     * Replaced by restart, which tests use after the program has ended to read the stored tree
     * back.
     */
    protected ItemGenerator generator;

    @Before
    public void start() throws Exception {
        // Each test starts without a tree that an earlier test stored.
        new File("ItemItem.ser").delete();
        restart();
    }

    @After
    public void stop() throws Exception {
        // Only disposes the frame, so nothing is stored here, unlike Beenden or closing the
        // window.
        onEdt(() -> {
            generator.getBusinessFrame().dispose();
            return null;
        });
    }

    protected void restart() throws Exception {
        // The generator's constructor builds Swing components, so it runs on the event thread.
        generator = onEdt(ItemGenerator::new);
    }

    /**
     * The lists are effectively final holders that the lambda can fill. Exceptions from the call
     * are caught and rethrown here. Errors such as a failed assertion escape the lambda and reach
     * the caller wrapped by invokeAndWait in an InvocationTargetException. This must not be called
     * from the event thread, where invokeAndWait throws.
     */
    protected static <T> T onEdt(Callable<T> call) throws Exception {
        List<T> result = new ArrayList<>();
        List<Exception> failure = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(call.call());
            } catch (Exception e) {
                failure.add(e);
            }
        });
        if (!failure.isEmpty()) {
            throw failure.get(0);
        }
        return result.get(0);
    }

    protected BusinessTree tree() {
        // The view registered as ItemTree is the TreeView on the left.
        return ((TreeView) generator.getView("ItemTree")).getTree();
    }

    protected TreeItem root() {
        return (TreeItem) tree().getModel().getRoot();
    }

    protected TreeItem child(TreeItem parent, int index) {
        return (TreeItem) parent.getChildAt(index);
    }

    protected TreeItem selected() {
        return tree().getSelectedNode();
    }

    /** Chooses the node in the tree. */
    protected void select(TreeItem node) throws Exception {
        onEdt(() -> {
            tree().setSelectedNode(node);
            return null;
        });
    }

    /** Adds an item with that name by Item neu; it stays selected. */
    protected TreeItem newItem(String name) throws Exception {
        // The name is only typed into the form; it reaches the node when a later action stores the
        // form.
        click("Item neu");
        type("Name", name);
        return selected();
    }

    /** Adds an attribute with that name by Attr. neu; it stays selected. */
    protected TreeItem newAttribute(String name) throws Exception {
        click("Attr. neu");
        type("Name", name);
        return selected();
    }

    /** Presses the button of that text on the form on screen. */
    protected void click(String text) throws Exception {
        onEdt(() -> {
            button(text).doClick();
            return null;
        });
    }

    protected AbstractButton button(String text) {
        // The first match in depth-first order wins; with no match it fails with an
        // AssertionError.
        for (Component c : shown()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The index-th component of that name on screen (getter and setter boxes share names). */
    protected Component named(String name, int index) {
        List<Component> found = new ArrayList<>();
        for (Component c : shown()) {
            if (name.equals(c.getName())) {
                found.add(c);
            }
        }
        // Fewer matches than index + 1 throw IndexOutOfBoundsException.
        return found.get(index);
    }

    protected JTextComponent field(String name) {
        return (JTextComponent) named(name, 0);
    }

    protected String text(String name) throws Exception {
        return onEdt(() -> field(name).getText());
    }

    protected void type(String name, String text) throws Exception {
        onEdt(() -> {
            field(name).setText(text);
            return null;
        });
    }

    protected void check(String name, int index) throws Exception {
        onEdt(() -> {
            ((AbstractButton) named(name, index)).setSelected(true);
            return null;
        });
    }

    protected boolean isChecked(String name, int index) throws Exception {
        return onEdt(() -> ((AbstractButton) named(name, index)).isSelected());
    }

    protected void chooseType(Object type) throws Exception {
        onEdt(() -> {
            ((JComboBox) named("attributeTypeCombo", 0)).setSelectedItem(type);
            return null;
        });
    }

    /** Presses the button, waits for the message dialog that it opens, closes it, and returns its text. */
    protected String clickAndCloseMessage(String text) throws Exception {
        // The click is posted with invokeLater because the modal dialog it opens would block
        // invokeAndWait until someone closed it.
        SwingUtilities.invokeLater(() -> button(text).doClick());
        return closeMessage();
    }

    /** Chooses the node, waits for the message dialog that this opens, closes it, and returns its text. */
    protected String selectAndCloseMessage(TreeItem node) throws Exception {
        SwingUtilities.invokeLater(() -> tree().setSelectedNode(node));
        return closeMessage();
    }

    private String closeMessage() throws Exception {
        // Polls up to 200 times, 50 ms apart, about ten seconds, for a visible dialog.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // This expects the dialog's first content component to be its JOptionPane, as
                    // in the dialogs JOptionPane itself creates.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    onEdt(() -> {
                        // Disposing the dialog ends its modal wait, so the action that opened it
                        // can continue.
                        w.dispose();
                        return null;
                    });
                    // An empty round trip through the event queue lets that action finish before
                    // the caller asserts on its outcome.
                    onEdt(() -> null);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message dialog");
    }

    /**
     * Only the frame's content pane is searched, so dialogs are not included; its depth-first
     * order gives named its indices.
     */
    private List<Component> shown() {
        List<Component> all = new ArrayList<>();
        collect(generator.getBusinessFrame().getContentPane(), all);
        return all;
    }

    private static void collect(Container container, List<Component> all) {
        for (Component c : container.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                collect((Container) c, all);
            }
        }
    }
}
