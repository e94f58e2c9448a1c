/*
 * Builds each kind of container controller as a subcontroller of the application from Pages, on
 * the event thread through Pages.onEdt. Each test checks that the subcontrollers' views end up in
 * the right Swing components. The nested controllers leave initController and refreshData empty
 * when there is nothing to set up, and host Pages.Page and Pages.OtherPage. Switches records
 * controller switches and KeySet supplies fixed texts for tree entries. The pane and find helpers
 * dig Swing components out of the views so the tests can click them or compare them with
 * controllers.
 */
package com.calnobex.commons.controllers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.controllers.Pages.Page;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.LayinView;
import com.calnobex.commons.views.TabView;
import com.calnobex.commons.views.TreeViewStringKeySet;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class ContainerControllersTest {
    /**
     * Two card types, so showing the second replaces the first.
     */
    public static class CardA extends Page {
    }

    public static class CardB extends Page {
    }

    /**
     * The hooks are empty because cards are added only by showCard in the test.
     */
    public static class Cards extends CardController {
        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class Tab extends Page {
    }

    public static class Tabs extends SingleTypeTabController {
        public Tabs() {
            // Every tab of this controller is a Tab page.
            super(Tab.class);
        }

        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class ClosingTabs extends CloseableSingleTypeTabController {
        /**
         * The controllers handed to onTabClose, kept so the test can see which tabs the close
         * button asked to close.
         */
        PresentationController[] closed;

        public ClosingTabs() {
            super(Tab.class);
        }

        /**
         * Only records the request and does not remove the tab, so both tabs are still there for
         * the later moveTab.
         */
        protected void onTabClose(PresentationController[] controllers) {
            closed = controllers;
        }

        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class Split extends SplitPaneController {
        public Split() {
            // A vertical split with Page as the top controller and OtherPage as the bottom one, as
            // the test checks.
            super(0.3, JSplitPane.VERTICAL_SPLIT, Page.class, Pages.OtherPage.class);
        }

        protected void refreshData() {
        }
    }

    public static class Layers extends LayeredPaneController {
        protected void initController() throws Exception {
            // Page goes on the default layer and OtherPage on the palette layer, in that order, so
            // the second subcontroller is on the palette layer.
            addPane(Page.class, JLayeredPane.DEFAULT_LAYER);
            addPane(Pages.OtherPage.class, JLayeredPane.PALETTE_LAYER);
        }

        protected void refreshData() {
        }
    }

    public static class Expandable extends ExpandablePanelController {
        protected void initController() throws Exception {
            // Two panels, each under a heading key; the test hides the first by clicking the first
            // button found in the view.
            addPanel(new CommonsStringKey("first"), Page.class);
            addPanel(new CommonsStringKey("second"), Pages.OtherPage.class);
        }

        protected void refreshData() {
        }
    }

    public static class Branch extends Page {
    }

    public static class Leaf extends Page {
    }

    public static class Navigated extends TreeController {
        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class Layin extends LayinController {
        /**
         * Counts createLayinView calls so the test can check that the view is made only once.
         */
        int views;

        protected LayinView createLayinView() {
            views++;
            return new LayinView();
        }

        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    public static class Host extends Page {
        Layin layin;

        protected void initController() throws Exception {
            // Creates the layin as a subcontroller placed at BorderLayout.NORTH of the host's
            // view.
            layin = (Layin) createSubController(Layin.class, java.awt.BorderLayout.NORTH);
        }
    }

    static class Switches implements SwitchControllersListener {
        final List events = new ArrayList();

        public void controllersSwitched(PresentationController oldController, PresentationController newController) {
            // Stores each switch as an {old, new} pair in call order.
            events.add(new Object[] {oldController, newController});
        }
    }

    static class KeySet implements TreeViewStringKeySet {
        public String getTabName() {
            return "page";
        }

        public ImageIcon getImageIcon() {
            return null;
        }

        public String getHeader() {
            return "header";
        }

        public String getInfoText() {
            return "info";
        }

        public ImageIcon getIcon() {
            return null;
        }

        public String getHelpURL() {
            return "http://localhost/help";
        }
    }

    private static JTabbedPane pane(TabController tabs) {
        // The container of these tab controllers is a TabView, which holds the JTabbedPane.
        return ((TabView) tabs.getContainer()).getTabbedPane();
    }

    /**
     * Searches depth first for the first component of the given type and returns null if nothing
     * matches. The cast fails if the match is not an AbstractButton.
     */
    private static AbstractButton find(Container container, Class type) {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (type.isInstance(components[i])) {
                return (AbstractButton) components[i];
            }
            if (components[i] instanceof Container) {
                AbstractButton found = find((Container) components[i], type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCardControllerShowsOneCardAndReleasesTheOldOne() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Cards cards = (Cards) Pages.app().createSubcontroller(Cards.class);
                Switches switches = new Switches();
                cards.addSwitchControllersListener(switches);
                Container view = cards.getContainer();
                // Showing B takes A's container out of the view and leaves one subcontroller. The
                // second recorded event is the switch from A to B.
                PresentationController a = cards.showCard(CardA.class);
                PresentationController b = cards.showCard(CardB.class);
                assertSame(view, b.getContainer().getParent());
                assertNull(a.getContainer().getParent());
                assertEquals(1, cards.getSubcontrollers().size());
                assertArrayEquals(new Object[] {a, b}, (Object[]) switches.events.get(1));
            }
        });
    }

    @Test
    public void tabsOfOneTypeAreAddedActivatedAndRemoved() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Tabs tabs = (Tabs) Pages.app().createSubcontroller(Tabs.class);
                PresentationController first = tabs.addTab("one");
                JTabbedPane pane = pane(tabs);
                PresentationController second = tabs.addTab("two");
                assertEquals("two", pane.getTitleAt(1));
                // Adding a second tab does not activate it, so the first stays active.
                assertSame(first, tabs.getActiveController());

                tabs.activateTab(second);
                assertSame(second.getContainer(), pane.getSelectedComponent());
                assertSame(second, tabs.getActiveController());
                // With two tabs, next and previous each move to the other tab.
                tabs.activateNextTab();
                assertSame(first, tabs.getActiveController());
                tabs.activatePreviousTab();
                assertSame(second, tabs.getActiveController());

                tabs.setTitle(second, "renamed");
                assertEquals("renamed", pane.getTitleAt(1));
                // Removing the active tab activates the remaining one; removing the last tab
                // leaves none active.
                tabs.removeTab(second);
                assertEquals(1, tabs.getTabCount());
                assertSame(first, tabs.getActiveController());
                tabs.removeTab(first);
                assertFalse(tabs.hasOpenTabs());
                assertNull(tabs.getActiveController());
            }
        });
    }

    @Test
    public void theCloseButtonOfATabAsksTheControllerToCloseIt() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                ClosingTabs tabs = (ClosingTabs) Pages.app().createSubcontroller(ClosingTabs.class);
                tabs.addTab("one");
                PresentationController second = tabs.addTab("two");
                JTabbedPane pane = pane(tabs);
                // Clicks the button inside the second tab's tab component.
                find((Container) pane.getTabComponentAt(1), AbstractButton.class).doClick();
                assertArrayEquals(new Object[] {second}, tabs.closed);

                // Moving tab 1 to 0 reorders both the controller list and the tabbed pane, and the
                // moved tab is active afterwards.
                tabs.moveTab(1, 0);
                assertSame(second, tabs.getTab(0));
                assertSame(second.getContainer(), pane.getComponentAt(0));
                assertSame(second, tabs.getActiveController());
            }
        });
    }

    @Test
    public void splitLayeredAndExpandablePanesHoldTheirSubControllersViews() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Split split = (Split) Pages.app().createSubcontroller(Split.class);
                JSplitPane splitPane = (JSplitPane) split.getContainer();
                // The split pane's top and bottom hold the containers of the left-top and
                // right-bottom controllers.
                assertSame(split.getLeftTopController().getContainer(), splitPane.getTopComponent());
                assertSame(split.getRightBottomController().getContainer(), splitPane.getBottomComponent());

                Layers layers = (Layers) Pages.app().createSubcontroller(Layers.class);
                JLayeredPane layered = (JLayeredPane) layers.getContainer();
                assertEquals(2, layered.getComponentCount());
                // The second subcontroller, OtherPage, is on the palette layer.
                assertEquals(JLayeredPane.PALETTE_LAYER.intValue(),
                        layered.getLayer(((PresentationController) layers.getSubcontrollers().get(1)).getContainer()));

                Expandable expandable = (Expandable) Pages.app().createSubcontroller(Expandable.class);
                LocalizedPanel view = expandable.getView();
                LocalizedPanel first = ((Page) expandable.getSubcontrollers().get(0)).getView();
                // The view is not on screen here, so isShowing can be false; being contained in
                // the expandable view is accepted instead.
                assertTrue(first.isShowing() || view.isAncestorOf(first));
                // The first button found toggles the first panel, hiding it.
                find(view, AbstractButton.class).doClick();
                assertFalse(first.isVisible());
            }
        });
    }

    @Test
    public void aTreeControllerShowsThePageChosenByAPath() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Navigated tree = (Navigated) Pages.app().createSubcontroller(Navigated.class);
                KeySet keySet = new KeySet();
                // branch is a root entry and leaf is its child, each with its own KeySet.
                PresentationController branch = tree.addTab(keySet, null, Branch.class);
                PresentationController leaf = tree.addTab(new KeySet(), branch, Leaf.class);
                Container view = tree.getContainer();

                // The full path from the root activates the leaf. A path naming only Leaf, which
                // is not a root entry, leaves branch active.
                tree.activateTab(new Class[] {Branch.class, Leaf.class});
                assertSame(leaf, tree.getActiveController());
                assertTrue(view.isAncestorOf(leaf.getContainer()));
                tree.activateTab(new Class[] {Leaf.class});
                assertSame(branch, tree.getActiveController());
                assertSame(keySet, tree.getTreeViewEntry(branch).getKeySet());

                // Removing all entries clears the active controller and takes their views out of
                // the tree view.
                tree.removeAllTabs();
                assertNull(tree.getActiveController());
                assertFalse(view.isAncestorOf(branch.getContainer()));
            }
        });
    }

    @Test
    public void aLayinIsLaidIntoItsHostsView() throws Throwable {
        Pages.onEdt(new Pages.Body() {
            public void run() throws Exception {
                Host host = (Host) Pages.app().createSubcontroller(Host.class);
                LocalizedPanel view = host.getView();
                // The layin's container sits directly in the host's view, and its view was made
                // once.
                assertSame(view, host.layin.getContainer().getParent());
                assertEquals(1, host.layin.views);
            }
        });
    }
}
