/*
 * Checks controller trees built under the shared test application; every test runs its body on the
 * event dispatch thread through Pages.onEdt and creates a Tree under the application controller.
 * Tree adds one Page with a BorderLayout constraint and one OtherPage without one, so the tests
 * can compare a child laid into the view with one left unattached. Broken throws from
 * initController to show how creation failures surface. Page, from Pages, counts refreshes, flags
 * collection and throws a preset check failure, and the assertions read those fields.
 */
package com.calnobex.commons.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnobex.commons.controllers.Pages.Page;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JTextField;

import org.junit.Test;

public class ControllerTreeTest {
    /**
     * Implements Pages.Marker so that provider lookups made by its children find it;
     * handleException is overridden to capture the message the tree reports, which the last test
     * reads.
     */
    public static class Tree extends Page implements Pages.Marker {
        Page first;
        Page second;
        String reported;

        protected void initController() throws Exception {
            // The NORTH constraint places first's container in the tree's BorderLayout view;
            // second, created without a constraint, is expected to stay unattached.
            first = (Page) createSubController(Page.class, BorderLayout.NORTH);
            second = (Page) createSubController(Pages.OtherPage.class);
        }

        /**
         * Stores only the message; the title is ignored.
         */
        public void handleException(String message, String title) {
            reported = message;
        }
    }

    public static class Broken extends Page {
        protected void initController() throws Exception {
            // The failure test reads this message from the cause of the InitControllerException,
            // so creation must keep the original exception as the cause.
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void subControllersAreCreatedInitializedActivatedAndRefreshed() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tree tree = (Tree) Pages.app().createSubcontroller(Tree.class);
                // Creating the tree alone is expected to initialize it and, through its
                // initController, its children.
                assertTrue(tree.isInitialized() && tree.first.isInitialized());
                assertSame(tree, tree.first.getParent());
                assertEquals(2, tree.getSubcontrollers().size());
                // second sits two levels below the application, yet it is expected to report the
                // application as its window controller.
                assertSame(Pages.app(), tree.second.getWindowController());

                // Counts are taken relative to this value, so the checks hold whatever number of
                // refreshes creation itself caused.
                int before = tree.second.refreshes;
                // Activation is expected to reach both children and refresh each exactly once:
                // before + 1.
                tree.activate();
                assertTrue(tree.first.isActive() && tree.second.isActive());
                assertEquals(before + 1, tree.second.refreshes);
                // While the tree is active, invalidating data refreshes at once: before + 2.
                tree.invalidateData();
                assertEquals(before + 2, tree.second.refreshes);

                // Once deactivated, invalidation must not refresh, so the count stays at before +
                // 2; reactivating refreshes once more, to before + 3.
                tree.deactivate();
                tree.invalidateData();
                assertEquals(before + 2, tree.second.refreshes);
                tree.activate();
                assertEquals(before + 3, tree.second.refreshes);
            }
        });
    }

    @Test
    public void aFailingInitializationIsReportedAsInitControllerException() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                try {
                    Pages.app().createSubcontroller(Broken.class);
                    // Reached only if creation did not throw.
                    fail();
                } catch (InitControllerException e) {
                    assertEquals("broken", e.getCause().getMessage());
                }
            }
        });
    }

    @Test
    public void subControllerViewsAreLaidIntoTheParentViewWithTheirConstraints() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tree tree = (Tree) Pages.app().createSubcontroller(Tree.class);
                LocalizedPanel view = tree.getView();
                // first was created with NORTH, so its container is a child of the tree's view and
                // sits at that position of the BorderLayout.
                assertSame(view, tree.first.getContainer().getParent());
                assertSame(tree.first.getContainer(),
                        ((BorderLayout) view.getLayout()).getLayoutComponent(BorderLayout.NORTH));
                // second was created without a constraint and so is not added to any parent.
                assertNull(tree.second.getContainer().getParent());

                // A sub-controller added after initialization is laid into the view too, here at
                // SOUTH.
                Controller late = tree.createSubController(Page.class, BorderLayout.SOUTH);
                assertSame(view, ((PresentationController) late).getContainer().getParent());
            }
        });
    }

    @Test
    public void providersAreLookedUpAmongTheAncestors() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tree tree = (Tree) Pages.app().createSubcontroller(Tree.class);
                // first finds the tree, yet the tree, though it implements Marker, gets null, so
                // the lookup does not consider the caller itself.
                assertSame(tree, tree.first.getProvider(Pages.Marker.class));
                assertNull(tree.getProvider(Pages.Marker.class));
                // A lookup by type reaches the application controller at the root.
                assertSame(Pages.app(), tree.first.getProvider(ApplicationController.class));
            }
        });
    }

    @Test
    public void dataIsCheckedAndCollectedThroughTheTree() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tree tree = (Tree) Pages.app().createSubcontroller(Tree.class);
                // Activated first, since the inactive tree below shows that collection skips
                // controllers that are not active.
                tree.activate();
                JTextField field = new JTextField();
                // second's checkProperlyFilled now throws this, and the tree-wide check must pass
                // it on with its component intact.
                tree.second.failure = new NotProperlyFilledFieldException(null, field);
                try {
                    tree._checkProperlyFilled();
                    fail();
                } catch (NotProperlyFilledFieldException e) {
                    assertSame(field, e.getComponent());
                }
                tree.second.failure = null;
                // With the failure cleared the check passes, and collection reaches both first and
                // the tree itself.
                tree._checkProperlyFilled();
                tree.collectAllData();
                assertTrue(tree.first.collected && tree.collected);

                // Never activated, so collectAllData leaves its child untouched.
                Tree inactive = (Tree) Pages.app().createSubcontroller(Tree.class);
                inactive.collectAllData();
                assertFalse(inactive.first.collected);
            }
        });
    }

    @Test
    public void anExceptionWithoutMessageKeyIsReportedWithItsOwnMessage() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tree tree = (Tree) Pages.app().createSubcontroller(Tree.class);
                // A message that is plain text rather than a message key should reach
                // handleException(String, String) unchanged.
                tree.handleException(new Exception("disk full"));
                assertEquals("disk full", tree.reported);
            }
        });
    }
}
