// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import de.priravik.framework.common.exception.ValidateException;
import de.priravik.framework.controls.FPanel;
import de.priravik.tools.exception.BaseRuntimeException;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

/**
 * A form that shows one Item: its named text components are bound to the item's
 * get&lt;Name&gt;/set&lt;Name&gt; methods, the rest is done by getUserData and setUserData.
 */
public abstract class BusinessView extends FPanel {

    private final MessageList messageList = new MessageList();
    private ViewItemValidator validator;
    /** The item last given to setData. */
    private Item shownItem;

    protected BusinessView() {
        initGuiElements();
        initGuiElementNames();
        initGui();
    }

    protected abstract void initGuiElements();

    protected abstract void initGuiElementNames();

    protected abstract void initGui();

    public abstract String getViewName();

    protected abstract void getUserData(Item item);

    protected abstract void setUserData(Item item);

    public String getTitel() {
        return getViewName();
    }

    public void setViewItemValidator(ViewItemValidator validator) {
        this.validator = validator;
    }

    public MessageList getMessageList() {
        return messageList;
    }

    /** Checks this view, but only while it shows the given item. */
    public void validateView(Item item, MessageList list) throws ValidateException {
        if (item == shownItem) {
            validator.validate(this, list != null ? list : messageList);
        }
    }

    /** Stores the form into the item. */
    public void getData(Item item) {
        for (JTextComponent text : textComponents()) {
            Method setter = method(item, "set" + text.getName(), String.class);
            if (setter != null) {
                invoke(setter, item, text.getText());
            }
        }
        getUserData(item);
    }

    /** Shows the item in the form. */
    public void setData(Item item) {
        for (JTextComponent text : textComponents()) {
            Method getter = method(item, "get" + text.getName());
            if (getter != null) {
                Object value = invoke(getter, item);
                text.setText(value == null ? "" : value.toString());
            }
        }
        setUserData(item);
        shownItem = item;
    }

    public void clearData() {
        for (JTextComponent text : textComponents()) {
            text.setText("");
        }
    }

    public void setTextData(String name, String text) {
        ((JTextComponent) component(name)).setText(text);
    }

    public String getTextData(String name) {
        return ((JTextComponent) component(name)).getText();
    }

    public void clearComponent(String name) {
        setTextData(name, "");
    }

    public void enableComponent(String name) {
        component(name).setEnabled(true);
    }

    public void disableComponent(String name) {
        component(name).setEnabled(false);
    }

    /** Every component inside this view, depth first. */
    List<Component> components() {
        List<Component> all = new ArrayList<>();
        collect(this, all);
        return all;
    }

    private static void collect(Container container, List<Component> all) {
        for (Component child : container.getComponents()) {
            all.add(child);
            if (child instanceof Container) {
                collect((Container) child, all);
            }
        }
    }

    private Component component(String name) {
        for (Component c : components()) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    private List<JTextComponent> textComponents() {
        List<JTextComponent> texts = new ArrayList<>();
        for (Component c : components()) {
            if (c instanceof JTextComponent && c.getName() != null) {
                texts.add((JTextComponent) c);
            }
        }
        return texts;
    }

    private static Method method(Item item, String name, Class<?>... parameterTypes) {
        try {
            return item.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object invoke(Method method, Item item, Object... args) {
        try {
            return method.invoke(item, args);
        } catch (ReflectiveOperationException e) {
            throw new BaseRuntimeException("Aufruf von " + method.getName() + " gescheitert", e);
        }
    }
}
