/*
 * Checks the window just after start: it is showing with the item form's title, the tree view in
 * the west and the main view in the centre of its BorderLayout, the root is named Items, and each
 * of the six buttons is visible.
 */
package de.priravik.itemgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.priravik.itemgenerator.gui.MainView;
import de.priravik.itemgenerator.gui.TreeView;

import java.awt.BorderLayout;
import java.awt.Container;

import org.junit.Test;

public class StartTest extends ProgramTestCase {

    @Test
    public void opensTheWindowWithTheTreeAndTheItemForm() throws Exception {
        Container pane = generator.getBusinessFrame().getContentPane();
        BorderLayout layout = (BorderLayout) pane.getLayout();
        assertTrue(generator.getBusinessFrame().isShowing());
        assertEquals("Item bearbeiten", generator.getBusinessFrame().getTitle());
        assertTrue(layout.getLayoutComponent(BorderLayout.WEST) instanceof TreeView);
        assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof MainView);
        assertEquals("Items", root().toString());
        for (String text : new String[] {"Item neu", "Item l\u00f6schen", "Attr. neu", "Attr. l\u00f6schen",
                "Item erzeugen", "Beenden"}) {
            assertTrue(text, button(text).isShowing());
        }
    }
}
