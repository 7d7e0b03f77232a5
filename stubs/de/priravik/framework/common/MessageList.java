// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Messages collected while a view is checked.
 */
public class MessageList {

    private final List<String> messages = new ArrayList<>();

    public void addMessage(String message) {
        messages.add(message);
    }

    public boolean containsMessage() {
        return !messages.isEmpty();
    }

    /** Shows the messages, one a line, in a modal dialog. */
    public void showMessageDialog(Component parent) {
        JOptionPane.showMessageDialog(parent, String.join("\n", messages));
    }

    public void clearMessages() {
        messages.clear();
    }
}
