// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

/**
 * The application window.
 */
public class BusinessFrame extends JFrame {

    public void setMenue(JMenuBar menue) {
        setJMenuBar(menue);
    }
}
