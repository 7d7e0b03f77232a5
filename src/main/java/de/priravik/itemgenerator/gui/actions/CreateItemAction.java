/*
 * Writes a Java source file for the item selected in the tree, or for the parent item of a
 * selected attribute, after copying the shown form into the selected node. generateItem first
 * flattens each attribute child into seven strings (comment, simple type, name, getter comment and
 * visibility, setter comment and visibility) and gathers imports for dotted types. It then reads
 * that list back seven strings at a time and writes the package, the imports, the class Javadoc
 * and header, and for each attribute a private field with an optional getter and setter.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.item.ItemItem;
import de.priravik.itemgenerator.types.AttributeVisibility;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreateItemAction extends ActionAction {
    // Einrueckung
    private static final String TABPOS = "  ";
    /**
     * NO_GETTER and NO_SETTER fill both slots of an accessor whose visibility is NONE, so each
     * attribute still takes seven list entries; the writer skips the accessor when its comment
     * slot equals the marker.
     */
    private static final String NO_GETTER = "no_getter";
    private static final String NO_SETTER = "no_setter";

    public void doActionPerformed(ActionEvent ae) throws Exception {
        TreeView treeView = (TreeView) getController().getView("ItemTree");
        TreeItem item = treeView.getTree().getSelectedNode();
        if (item instanceof ItemItem && !item.isRoot()) {
            // The form on screen (item or attribute form) is copied into the selected node before
            // the item is generated.
            getView().getData(item);
            generateItem((ItemItem) item);
        } else if (item instanceof AttributeItem) {
            getView().getData(item);
            // The parent is cast to ItemItem, so an attribute must sit directly below an item.
            generateItem((ItemItem) item.getParent());
        }
    }

    private void generateItem(ItemItem item) throws IOException {
        String klassenname = item.getName();
        String packagename = item.getPackageName();
        String baseClass = item.getItemType().getName();
        String itemvisibility = item.getItemVisibility().getName();
        String classComment = item.getClassComment();
        // attributeList holds seven strings per attribute in the order the writing loop reads them
        // back; both capacities are only initial sizes.
        List importList = new ArrayList(20);
        List attributeList = new ArrayList(200);
        int anzahl = item.getChildCount();
        for (int i = 0; i < anzahl; i++) {
            // Each child is cast to AttributeItem, so an item may only contain attribute nodes.
            AttributeItem ai = (AttributeItem) item.getChildAt(i);

            // Attributkommentar generieren
            attributeList.add(ai.getAttributComment());
            // Attribut-Typ generieren
            if (ai.getTyp().lastIndexOf(".") > -1) {
                // A dotted type is cut to the text after its last dot, and its full name is added
                // to the imports, e.g. java.util.Date becomes field type Date with import
                // java.util.Date, while an undotted type such as int stays as it is.
                attributeList.add(ai.getTyp().substring(ai.getTyp().lastIndexOf(".")+1));
                importList.add(ai.getTyp());
            } else {
                attributeList.add(ai.getTyp());
            }
            // Attribut-Name generieren
            attributeList.add(ai.getName());
            // Getter generieren
            if (!ai.getGetterVisibility().equals(AttributeVisibility.NONE)) {
                attributeList.add(ai.getGetterComment());
                attributeList.add(ai.getGetterVisibility().getName());
            } else {
                attributeList.add(NO_GETTER);
                attributeList.add(NO_GETTER);
            }
            // Setter generieren
            if (!ai.getSetterVisibility().equals(AttributeVisibility.NONE)) {
                attributeList.add(ai.getSetterComment());
                attributeList.add(ai.getSetterVisibility().getName());
            } else {
                attributeList.add(NO_SETTER);
                attributeList.add(NO_SETTER);
            }
        }
        // Neue Dateiausgabe gemappt auf Klassenname
        BufferedWriter bw = new BufferedWriter(new FileWriter(klassenname + ".java"));
        // The writer opened just above targets the class name plus .java, relative to the working
        // directory, and replaces any file of that name; no package folders are created.
        try {
            //Packagezeile generieren
            bw.write("package " + packagename + ";\n\n");
            // Import Anweisungen generieren
            Iterator iter = importList.iterator();
            while (iter.hasNext()) {
                bw.write("import " + iter.next() + ";\n");
            }
            bw.newLine();
            // Klassenkommentar generieren
            classComment = classComment.replaceAll("\n", "\n * ");
            bw.write("/**\n");
            bw.write(" * " + classComment + "\n");
            bw.write(" */\n");
            // Klassendeklaration generieren
            bw.write(itemvisibility + " class " + klassenname + " extends " + baseClass + " {\n");
            // The iterator is reused for attributeList; each pass takes exactly seven entries, so
            // the list length must stay a multiple of seven.
            iter = attributeList.iterator();
            // Attribute generieren
            while (iter.hasNext()) {
                // Attributkommentar generieren
                String attrComment = (String) iter.next();
                // Attribut-Typ generieren
                String attrTyp = (String) iter.next();
                // Attribut-Name generieren
                String attrName = (String) iter.next();
                // Getter generieren
                String getterComment = (String) iter.next();
                String getterVis = (String) iter.next();
                // Setter generieren
                String setterComment = (String) iter.next();
                String setterVis = (String) iter.next();

                //Attributkommentar generieren
                bw.write(TABPOS + "/** " + attrComment + " */\n");
                //Attributdefinition generieren
                bw.write(TABPOS + "private " + attrTyp + " " + attrName + ";\n\n");
                //Getter generieren
                if (!getterComment.equals(NO_GETTER)) {
                    getterComment = getterComment.replaceAll("\n", "\n" + TABPOS + " * ");
                    bw.write(TABPOS + "/**\n");
                    bw.write(TABPOS + " * " + getterComment + "\n");
                    bw.write(TABPOS + " */\n");
                    // Accessor names put the first character of the attribute name in upper case,
                    // e.g. count gives getCount and setCount; an empty name makes substring(0, 1)
                    // throw StringIndexOutOfBoundsException.
                    bw.write(TABPOS +
                                    getterVis + " " +
                                    attrTyp + " " +
                                    "get" +
                                    attrName.substring(0, 1).toUpperCase() +
                                    attrName.substring(1) +
                                    "() {\n");
                    bw.write(TABPOS + TABPOS + "return " + attrName + ";\n");
                    bw.write(TABPOS + "}\n\n");
                }
                //Setter generieren
                if (!setterComment.equals(NO_SETTER)) {
                    setterComment = setterComment.replaceAll("\n", "\n" + TABPOS + " * ");
                    bw.write(TABPOS + "/**\n");
                    bw.write(TABPOS + " * " + setterComment + "\n");
                    bw.write(TABPOS + " */\n");
                    bw.write(TABPOS +
                                    setterVis + " " +
                                    "void " + "set" +
                                    attrName.substring(0, 1).toUpperCase() +
                                    attrName.substring(1) +
                                    "(" +
                                    attrTyp + " " + attrName + ") {\n");
                    // The setter parameter shadows the field, hence the this. qualifier in the
                    // generated assignment.
                    bw.write(TABPOS + TABPOS +
                             "this." + attrName + " = " + attrName +
                             ";\n");
                    bw.write(TABPOS + "}\n\n");
                }
            }
            //Class-Declaration-Ende generieren
            bw.write("}\n");

            // Puffer flushen
            bw.flush();
        } finally {
            // Datei schliessen, auch wenn das Schreiben scheitert
            bw.close();
        }
    }
}
