package de.priravik.itemgenerator.gui;

import de.priravik.framework.common.BusinessView;
import de.priravik.framework.common.Item;
import de.priravik.framework.controls.FPanel;
import de.priravik.framework.tree.BusinessTree;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * Das View für den BusinessTree für das Hauptfenster
 */
public class TreeView extends BusinessView
{
    /**
     *  Der Name dieses Views
     */
    public final static String VIEWNAME = "ItemTree";

    /**
     *  Liefert den ViewNamen
     *  @return Ein eindeutiger Name für dieses View
     */
    public String getViewName() {
        return VIEWNAME;
    }

    /**
     * Panel, welches den Baum beinhaltet
     */
    private FPanel treePanel;

    /**
     * Panel, das den Baum scrollfähig macht
     */
    private JScrollPane treeScrollPane;

    /**
     * Der Baum mit den Elementen
     */
    private BusinessTree itemTree;

    /**
     *  Instanziiert alle GUI-Elemente
     */
    protected void initGuiElements() {
        treePanel = new FPanel();
        treeScrollPane = new JScrollPane();
        itemTree = new BusinessTree();
    }

    /**
     *  Konfiguriert die Action für die Auswahl im Baum
     */
    protected void initGuiElementNames() {
        // The selection action is named as a string, so a renamed action class is not detected at
        // compile time.
        itemTree.setActionClassForTreeSelection("de.priravik.itemgenerator.gui.actions.ItemSelectionAction");
    }

    /**
     *  Ordnet die GUI-Elemente im Layout an
     */
    protected void initGui() {
        this.setLayout(new BorderLayout());
        treePanel.setLayout(new BorderLayout());

        // At WEST, BorderLayout keeps the preferred width of 200 and stretches only the height.
        treePanel.setPreferredSize(new Dimension(200, 400));
        this.add(treePanel, BorderLayout.WEST);
        treePanel.add(treeScrollPane, BorderLayout.CENTER);
        treeScrollPane.getViewport().setView(itemTree);
    }

    /**
     * Returns the tree instance itself. It is null before initGuiElements has run.
     */
    public BusinessTree getTree() {
        return itemTree;
    }

    /**
     * Der Baum hat keine Formulardaten, die in ein Item gelesen werden
     */
    protected void getUserData(Item item) {
    }

    /**
     * Der Baum zeigt kein einzelnes Item in GUI-Elementen an
     */
    protected void setUserData(Item item) {
    }

    /**
     * Liefert die Größe des jeweiligen Views
     * @return Dimension die Größe des Views
     */
    public Dimension getSize() {
        // Fixed value, narrower than the 200 pixel preferred width of treePanel.
        return new Dimension(150, 700);
    }
}
