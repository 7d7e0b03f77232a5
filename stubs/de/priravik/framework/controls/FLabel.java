// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import javax.swing.JLabel;

public class FLabel extends JLabel {
}
