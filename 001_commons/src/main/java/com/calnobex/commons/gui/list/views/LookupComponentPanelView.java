/*
 * Builds a lookup editor's panel: a tool bar at the top and the lookup component in a scroll pane
 * below it, with a popup menu that mirrors the tool bar. initView creates the tool bar and the
 * popup first, then each command as a LookupButtonComponent, whose constructor adds its button and
 * menu item to both. The order of calls in initView is therefore the order on screen. Subclasses
 * supply the string keys and the LookupComponent and may add commands through
 * addAdditionalButtons; controllers use the getters to attach listeners and to enable or disable
 * commands.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedToolBar;
import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.util.StringKey;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * View of a lookup editor: a tool bar and a popup menu with the add, edit, remove, clone,
 * copy and paste commands over a LookupComponent.
 */
public abstract class LookupComponentPanelView extends LocalizedPanel {
    public static int guardFlag;
    private LocalizedToolBar toolBar;
    /**
     * Holds the same commands as the tool bar, in the same order, and is shown over the lookup
     * component on a popup trigger.
     */
    private JPopupMenu popupMenu;
    private LookupButtonComponent addButton, editButton, removeButton, cloneButton, copyButton, pasteButton;

    /** Builds the view; subclasses call it from their constructor once their fields are set. */
    protected void initView() {
        setLayout(new BorderLayout());
        // The tool bar and the popup menu must exist before the first LookupButtonComponent is
        // created, because its constructor adds to both of them.
        toolBar = new LocalizedToolBar();
        popupMenu = new JPopupMenu();
        addButton = createLookupButtonComponent(getAddButonStringKey());
        editButton = createLookupButtonComponent(getEditButonStringKey());
        removeButton = createLookupButtonComponent(getRemoveButonStringKey());
        // Separates the add, edit and remove group from the clone, copy and paste group in both
        // the tool bar and the popup.
        addMenuAndToolbarSeparator();
        cloneButton = createLookupButtonComponent(getCloneButonStringKey());
        copyButton = createLookupButtonComponent(getCopyButonStringKey());
        pasteButton = createLookupButtonComponent(getPasteButonStringKey());
        // Subclass commands are added here, after the six standard commands and before
        // toolBar.finish is called.
        addAdditionalButtons(toolBar);
        toolBar.finish();
        add(toolBar, BorderLayout.NORTH);
        // The scroll pane and the popup listener each call getComponent, so they act on the same
        // component only if getLookupComponent returns the same instance on every call.
        add(new JScrollPane(getComponent()), BorderLayout.CENTER);
        getComponent().addMouseListener(new PopupListener());
    }

    /** Hook for more buttons after the standard ones. */
    protected void addAdditionalButtons(LocalizedToolBar toolbar) {
    }

    protected void addMenuAndToolbarSeparator() {
        toolBar.addSeparator();
        popupMenu.addSeparator();
    }

    /**
     * Creating the command is enough to place it, because its constructor adds it to the tool bar
     * and the popup; the order of these calls is the order on screen.
     */
    protected LookupButtonComponent createLookupButtonComponent(StringKey key) {
        return new LookupButtonComponent(key);
    }

    protected abstract StringKey getAddButonStringKey();

    protected abstract StringKey getEditButonStringKey();

    protected abstract StringKey getRemoveButonStringKey();

    protected abstract StringKey getCloneButonStringKey();

    protected abstract StringKey getCopyButonStringKey();

    protected abstract StringKey getPasteButonStringKey();

    protected abstract StringKey getMoveUpButonStringKey();

    protected abstract StringKey getMoveDownButonStringKey();

    public abstract LookupComponent getLookupComponent();

    /** The lookup component as a Swing component. */
    public JComponent getComponent() {
        // The cast throws ClassCastException if the LookupComponent implementation is not a
        // JComponent.
        return (JComponent)getLookupComponent();
    }

    /**
     * This getter and the other standard command getters return null until initView has run.
     */
    public LookupButtonComponent getAddButonComponent() {
        return addButton;
    }

    public LookupButtonComponent getEditButonComponent() {
        return editButton;
    }

    public LookupButtonComponent getRemoveButonComponent() {
        return removeButton;
    }

    public LookupButtonComponent getCloneButonComponent() {
        return cloneButton;
    }

    public LookupButtonComponent getCopyButonComponent() {
        return copyButton;
    }

    public LookupButtonComponent getPasteButonComponent() {
        return pasteButton;
    }

    public abstract LookupButtonComponent getMoveUpButtonComponent();

    public abstract LookupButtonComponent getMoveDownButtonComponent();

    private class PopupListener extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }

        private void showPopup(MouseEvent e) {
            // Both press and release are checked because the popup trigger comes on different
            // events on different platforms; a disabled lookup component shows no popup.
            if (e.isPopupTrigger() && getComponent().isEnabled())
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /** A command shown both as a tool bar button and as a popup menu item. */
    public class LookupButtonComponent {
        /**
         * One command appears twice, as a tool bar button and as a popup menu item, and the
         * methods below keep the two in step.
         */
        private final LocalizedToolBarButton button;
        private final LocalizedMenuItem menuItem;

        /**
         * As an inner class it uses the outer view's toolBar and popupMenu, so it can only be
         * built after initView has created them; the menu item gets its texts from a
         * LicensedMenuItemStringKeySet made from this command and the key.
         */
        LookupButtonComponent(StringKey key) {
            button = new LocalizedToolBarButton(key);
            menuItem = new LocalizedMenuItem(new LicensedMenuItemStringKeySet(this, key));
            toolBar.addItem(button);
            popupMenu.add(menuItem);
        }

        /**
         * The same listener is added to both widgets, so a command fires it once whether the user
         * clicks the button or the menu item.
         */
        public void addActionListener(ActionListener listener) {
            button.addActionListener(listener);
            menuItem.addActionListener(listener);
        }

        public void setEnabled(boolean enabled) {
            button.setEnabled(enabled);
            menuItem.setEnabled(enabled);
        }
    }
}
