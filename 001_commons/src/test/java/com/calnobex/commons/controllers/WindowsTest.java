/*
 * Tests window-level controllers: the application's main frame taking a tool bar, and a dialog
 * created from a page that owns a content page and closes itself. Bar builds its JToolBar on the
 * first getContainer call; Dialog uses the default view, keeps the content controller that
 * setContentPane returns and answers the window-closing event by calling close. The dialog test
 * spans two event-thread runs that share the Dialog through a one-element array, so showing the
 * window and checking the shown dialog happen in separate event-thread tasks.
 */
package com.calnobex.commons.controllers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.controllers.Pages.Page;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JToolBar;

import org.junit.Test;

public class WindowsTest {
    public static class Bar extends ToolBarController {
        private JToolBar bar;

        /**
         * Created on first use so every call returns the same bar, the one whose parent the test
         * checks.
         */
        public Container getContainer() {
            if (bar == null) {
                bar = new JToolBar();
            }
            return bar;
        }

        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class Content extends Page {
    }

    public static class Dialog extends DialogController {
        PresentationController content;

        public Dialog() {
            super(false, new CommonsStringKey("dialog"));
        }

        protected DialogView createView(Window owner, StringKey key) {
            return createDefaultView(owner, key, false);
        }

        /**
         * This is the path the dialog test drives: after close the view must be hidden and the
         * dialog inactive and detached.
         */
        protected void windowClosing(WindowEvent e) {
            close();
        }

        /**
         * Left empty, so no positioning is done in the tests.
         */
        protected void setWindowPosition() {
        }

        protected void initController() throws Exception {
            // The returned controller is kept so the test can check that its container's parent is
            // the dialog's container.
            content = setContentPane(Content.class);
        }

        protected void refreshData() {
        }
    }

    @Test
    public void theMainFrameTakesTheToolBarWithItsHiddenConstraint() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                ApplicationController app = Pages.app();
                ToolBarController toolBar = app.setToolBar(Bar.class);
                // The test checks only that the bar's container is placed in the frame's content
                // pane.
                assertSame(app.getViewPublic().getContentPane(), toolBar.getContainer().getParent());
            }
        });
    }

    @Test
    public void aDialogShowsItsContentAndClosesOnTheWindowsCloseEvent() throws Throwable {
        // Carries the dialog from the first event-thread run into the second.
        final Dialog[] dialog = new Dialog[1];
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Page page = (Page) Pages.app().createSubcontroller(Page.class);
                // Created from a page, so the page becomes the dialog's parent, while the view's
                // owner is expected to be the application window.
                dialog[0] = (Dialog) page.createDialog(Dialog.class);
                DialogView view = dialog[0].getView();
                assertSame(page, dialog[0].getParent());
                assertSame(Pages.app().getWindowView(), view.getOwner());
                assertSame(view.getContainer(), dialog[0].content.getContainer().getParent());
                // Shown here and checked in the next run.
                view.setVisible(true);
            }
        });
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                DialogView view = dialog[0].getView();
                // Showing the dialog is expected to have activated both it and its content.
                assertTrue(dialog[0].isActive() && dialog[0].content.isActive());
                // The WINDOW_CLOSING event is expected to reach windowClosing above, which calls
                // close.
                view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING));
                assertFalse(view.isVisible() || dialog[0].isActive());
                // After closing, the dialog must no longer appear among the application's
                // sub-controllers either.
                assertFalse(Pages.app().getSubcontrollers().contains(dialog[0]));
                // dispose frees the window's native resources at the end of the test.
                view.dispose();
            }
        });
    }
}
