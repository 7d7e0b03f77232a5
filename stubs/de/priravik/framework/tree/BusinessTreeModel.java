// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.tree;

import de.priravik.framework.common.saver.SerializedSaver;

import javax.swing.tree.DefaultTreeModel;

/**
 * Tree model of TreeItems of one item class; with a saver it is stored and read back.
 */
public class BusinessTreeModel extends DefaultTreeModel {

    private final Class<?> itemClass;
    private SerializedSaver saver;

    public BusinessTreeModel(Class<?> itemClass, TreeItem root, boolean asksAllowsChildren) {
        super(root, asksAllowsChildren);
        this.itemClass = itemClass;
    }

    /** From now on the tree is stored by the saver; a tree that it holds replaces the root. */
    public void setSaver(SerializedSaver saver) {
        this.saver = saver;
        TreeItem stored = saver.load(itemClass);
        if (stored != null) {
            setRoot(stored);
        }
    }

    /** Stores the tree where it has a saver. */
    public void save() {
        if (saver != null) {
            saver.save(itemClass, (TreeItem) getRoot());
        }
    }
}
