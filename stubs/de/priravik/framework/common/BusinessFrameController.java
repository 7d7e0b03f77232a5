// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import de.priravik.framework.common.action.AbstractAction;
import de.priravik.framework.common.action.ActionManager;
import de.priravik.framework.common.exception.CreateActionException;
import de.priravik.framework.common.exception.ViewAlreadyExistsException;
import de.priravik.framework.controls.FButton;
import de.priravik.framework.controls.FComboBox;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.BusinessTreeModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.event.TreeSelectionListener;

/**
 * Holds the frame, the views with their actions and the tree models of an application.
 */
public class BusinessFrameController {

    private final BusinessFrame businessFrame = new BusinessFrame();
    private final ActionManager actionManager = new ActionManager();
    private final Map<String, BusinessView> views = new HashMap<>();
    private final Map<String, BusinessTreeModel> models = new HashMap<>();
    private BusinessView leftView;
    private BusinessView centerView;

    /** The number is taken and not used: nothing in the program tells what it means. */
    public BusinessFrameController(int frameId) {
        businessFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        businessFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
    }

    public BusinessFrame getBusinessFrame() {
        return businessFrame;
    }

    /** This controller has no menu bar. */
    public JMenuBar getMenue() {
        return null;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    /** Keeps the view and gives each of its controls the action named on it. */
    public void registerView(BusinessView view) throws CreateActionException, ViewAlreadyExistsException {
        if (views.containsKey(view.getViewName())) {
            throw new ViewAlreadyExistsException("View " + view.getViewName() + " gibt es schon", null);
        }
        views.put(view.getViewName(), view);
        for (Component c : view.components()) {
            if (c instanceof FButton && ((FButton) c).getActionClassForAction() != null) {
                ((FButton) c).addActionListener((ActionListener) actionManager.createAction(((FButton) c).getActionClassForAction(), view, this));
            } else if (c instanceof FComboBox && ((FComboBox) c).getActionClassForAction() != null) {
                ((FComboBox) c).addActionListener((ActionListener) actionManager.createAction(((FComboBox) c).getActionClassForAction(), view, this));
            } else if (c instanceof BusinessTree && ((BusinessTree) c).getActionClassForTreeSelection() != null) {
                ((BusinessTree) c).addTreeSelectionListener((TreeSelectionListener) actionManager.createAction(((BusinessTree) c).getActionClassForTreeSelection(), view, this));
            }
        }
    }

    public BusinessView getView(String viewName) {
        return views.get(viewName);
    }

    /** The model is stored on exit. */
    public void registerModel(String name, BusinessTreeModel model) {
        models.put(name, model);
    }

    public void setLeftView(BusinessView view) {
        leftView = view;
        businessFrame.getContentPane().add(view, BorderLayout.WEST);
    }

    /** Shows the view in the centre of the frame; the first call sizes the frame and shows it. */
    public void showFrame(String viewName) {
        BusinessView view = views.get(viewName);
        Container pane = businessFrame.getContentPane();
        if (centerView != null) {
            pane.remove(centerView);
        }
        centerView = view;
        pane.add(view, BorderLayout.CENTER);
        businessFrame.setTitle(view.getTitel());
        if (!businessFrame.isVisible()) {
            int leftWidth = leftView == null ? 0 : leftView.getSize().width;
            businessFrame.setSize(leftWidth + view.getSize().width, view.getSize().height);
            businessFrame.setVisible(true);
        }
        pane.revalidate();
        pane.repaint();
    }

    /** Receives every exception that an action throws. */
    public void exceptionInAction(AbstractAction action, Exception e) {
        e.printStackTrace();
    }

    /** Stores the models, closes the frame and ends the program. */
    public void exit() {
        for (BusinessTreeModel model : models.values()) {
            model.save();
        }
        businessFrame.dispose();
        System.exit(0);
    }
}
