// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class FPanel extends JPanel {

    public FPanel() {
    }

    public FPanel(LayoutManager layout) {
        super(layout);
    }
}
