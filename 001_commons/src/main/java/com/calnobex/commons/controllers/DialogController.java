/*
 * Controls a dialog window whose view is built lazily and rebuilt whenever the parent's window is
 * no longer its owner. Building the view attaches closing, component and focus listeners, and adds
 * the content and tool bar containers of any subcontrollers set through setContentPane and
 * setToolBar. Closing deactivates the subtree, removes the dialog from the application controller
 * and then asks that controller to close it. Subclasses supply the view, the closing behaviour and
 * the window position.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.bind.ComponentBinder;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.gui.locale.keysets.BundleDialogStringKeySet;
import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public abstract class DialogController extends WindowController {
    /**
     * Preset dialog sizes for subclasses.
     */
    public static final Dimension D600_450 = new Dimension(600, 450);
    public static final Dimension D640_480 = new Dimension(640, 480);
    public static final Dimension D720_540 = new Dimension(720, 540);
    public static final Dimension D800_600 = new Dimension(800, 600);
    public static final Dimension D900_600 = new Dimension(900, 600);
    public static final Dimension D_OSX650_500 = new Dimension(650, 500);

    private DialogView view;
    private PresentationController contentController;

    /**
     * Passed as disableReuse to removeSubcontroller when the dialog closes.
     */
    private boolean unregisterOnClose;
    private StringKey stringKey;
    private ToolBarController toolBarController;

    protected DialogController(boolean unregisterOnClose, StringKey key) {
        this.unregisterOnClose = unregisterOnClose;
        stringKey = key;
    }

    protected abstract DialogView createView(Window owner, StringKey stringKey);

    /**
     * If the parent's window view is no longer the dialog's owner, the old dialog is disposed and
     * a new one is built. DO_NOTHING_ON_CLOSE leaves closing to DialogWindowClosingListener. The
     * dialog is placed relative to its owner before pack. The plugin registry is notified before
     * the viewCreated hook.
     */
    public final DialogView getView() {
        if (view != null
                && getParent().getWindowController().getWindowView() != view.getOwner()) {
            view.dispose();
            view = null;
        }
        if (view == null) {
            Window owner = getParent().getWindowController().getWindowView();
            view = createView(owner, stringKey);
            view.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            view.addWindowListener(new DialogWindowClosingListener(this));
            if (contentController != null) {
                view.getContainer().add(contentController.getContainer(),
                        strings[1]);
            }
            view.addComponentListener(new DialogComponentListener(this));
            view.addWindowFocusListener(new DialogWindowFocusListener(this));
            if (toolBarController != null) {
                view.getContentPane().add(toolBarController.getContainer(),
                        strings[0]);
            }
            view.setLocationRelativeTo(owner);
            view.pack();
            PluginRegistry.getInstance().viewCreated(this, view);
            viewCreated(view);
        }
        return view;
    }

    /**
     * Deactivates first, so the subtree is inactive before it leaves the application controller's
     * list.
     */
    private void deactivateAndUnregister() {
        deactivate();
        getApplicationController().removeSubcontroller(this, unregisterOnClose);
    }

    protected void viewCreated(LocalizedDialog view) {
    }

    protected abstract void windowClosing(WindowEvent e);

    /**
     * The content is added only while getView builds the dialog, so calling this after the view
     * exists does not put the new content on screen.
     */
    public PresentationController setContentPane(Class cls)
            throws InitControllerException {
        contentController = (PresentationController) createSubcontroller(cls);
        return contentController;
    }

    protected void showMe() {
        assert SwingUtilities.isEventDispatchThread();
        getApplicationController().showMe(this);
    }

    public ApplicationController getApplicationController() {
        return getParent().getApplicationController();
    }

    public Window getWindowView() {
        return getView();
    }

    /**
     * Deactivation and removal happen before closeMe is called.
     */
    public void close() {
        deactivateAndUnregister();
        getApplicationController().closeMe(this);
    }

    /**
     * With no view yet, the key is only stored and used when getView builds the dialog.
     */
    public void setStringKey(StringKey key) {
        if (view != null) {
            view.setLocalizator(new BundleDialogStringKeySet(key));
            if (LayoutController.flowMode == 0) {
                return;
            }
        }
        stringKey = key;
    }

    /**
     * Reads view directly, so it works only after getView has built the dialog.
     */
    public void setTitle(String title) {
        view.setTitle(title);
    }

    protected abstract void setWindowPosition();

    public Container getContainer() {
        return getView().getContainer();
    }

    /**
     * The constructor depends on the owner's type: a Frame owner or a Dialog owner is passed on,
     * and any other owner gives a dialog with a null Frame owner.
     */
    protected static DialogView createDefaultView(Window owner, StringKey stringKey,
            boolean modal) {
        int flowMode = LayoutController.flowMode;
        DialogView dialogView;
        if (owner instanceof Frame) {
            dialogView = new DialogView((Frame) owner, stringKey, modal);
            if (flowMode == 0) {
                return dialogView;
            }
        }
        if (owner instanceof Dialog) {
            dialogView = new DialogView((Dialog) owner, stringKey, modal);
            if (flowMode == 0) {
                return dialogView;
            }
        }
        dialogView = new DialogView((Frame) null, stringKey, modal);
        return dialogView;
    }

    /**
     * Unlike setContentPane, this adds the tool bar to an already built view at once.
     */
    public ToolBarController setToolBar(Class controllerClass)
            throws InitControllerException {
        toolBarController = (ToolBarController) createSubcontroller(controllerClass);
        if (view != null)
            view.getContentPane().add(toolBarController.getContainer(),
                    strings[0]);
        return toolBarController;
    }

    protected ToolBarController getToolBarController() {
        return toolBarController;
    }

    /**
     * ComponentBinder updates the focused component before the tree is validated.
     */
    public void _checkProperlyFilled() throws NotProperlyFilledFieldException {
        ComponentBinder.updateFocusedComponent();
        super._checkProperlyFilled();
    }

    /**
     * Assumes the window controller's parent is a PanelController. The dialog is re-centred over
     * that panel's window view.
     */
    public void repack() {
        DialogView view = getView();
        view.pack();
        view.setLocationRelativeTo(((PanelController) getWindowController()
                .getParent()).getWindowController().getWindowView());
    }

    /**
     * Layout constraints used when getView and setToolBar add the content and tool bar.
     */
    private static final String[] strings = new String[] {
            decryptToString(decryptToChars("")), decryptToString(decryptToChars(""))
    };

    private static char[] decryptToChars(String in) {
        char[] chars = in.toCharArray();
        // a one-character input gets one extra xor
        for(char[] iter=chars; iter.length==1; iter=chars)
            if(iter.length!=0) {
                iter[0] ^= 0x64;
                return chars;
            }
        return chars;
    }

    /**
     * XORs the array in place with a key that repeats every five positions, and returns the
     * interned result.
     */
    private static String decryptToString(char[] chars) {
        for(int i=0, len=chars.length, key=0; i<len; i++, key++) {
            switch(i%5)
            {
            case 0: key=78; break;
            case 1: key=72; break;
            case 2: key=5; break;
            case 3: key=64; break;
            default: key=100; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
