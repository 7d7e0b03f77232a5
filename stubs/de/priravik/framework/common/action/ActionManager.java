// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.action;

import de.priravik.framework.common.BusinessFrameController;
import de.priravik.framework.common.BusinessView;
import de.priravik.framework.common.exception.CreateActionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the actions by class name and switches them on and off by class name.
 */
public class ActionManager {

    private final Map<String, List<AbstractAction>> actions = new HashMap<>();

    public AbstractAction createAction(String className, BusinessView view, BusinessFrameController controller)
            throws CreateActionException {
        AbstractAction action;
        try {
            action = (AbstractAction) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new CreateActionException("Action " + className + " nicht erzeugbar", e);
        }
        action.view = view;
        action.controller = controller;
        actions.computeIfAbsent(className, name -> new ArrayList<>()).add(action);
        return action;
    }

    public void disableAction(String className) {
        setEnabled(className, false);
    }

    public void enableAction(String className) {
        setEnabled(className, true);
    }

    private void setEnabled(String className, boolean enabled) {
        for (AbstractAction action : actions.getOrDefault(className, new ArrayList<>())) {
            action.enabled = enabled;
        }
    }
}
