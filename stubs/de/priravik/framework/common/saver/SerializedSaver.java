// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.saver;

import de.priravik.framework.tree.TreeItem;
import de.priravik.tools.exception.BaseRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores a tree by Java serialization in the file &lt;item class&gt;.ser of the working directory.
 */
public class SerializedSaver {

    /** The stored tree, or null where there is none. */
    public TreeItem load(Class<?> itemClass) {
        File file = new File(itemClass.getSimpleName() + ".ser");
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (TreeItem) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new BaseRuntimeException("Lesen von " + file + " gescheitert", e);
        }
    }

    public void save(Class<?> itemClass, TreeItem root) {
        File file = new File(itemClass.getSimpleName() + ".ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(root);
        } catch (IOException e) {
            throw new BaseRuntimeException("Schreiben von " + file + " gescheitert", e);
        }
    }
}
