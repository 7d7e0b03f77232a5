// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.action;

import de.priravik.framework.common.BusinessFrameController;
import de.priravik.framework.common.BusinessView;

/**
 * An action of a control: knows the view that holds the control and the controller; a disabled
 * action ignores its events.
 */
public abstract class AbstractAction {

    BusinessView view;
    BusinessFrameController controller;
    boolean enabled = true;

    public BusinessView getView() {
        return view;
    }

    public BusinessFrameController getController() {
        return controller;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
