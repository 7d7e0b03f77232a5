// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import javax.swing.JTextField;

public class FTextField extends JTextField {
}
