// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import javax.swing.JTextArea;

public class FTextArea extends JTextArea {
}
