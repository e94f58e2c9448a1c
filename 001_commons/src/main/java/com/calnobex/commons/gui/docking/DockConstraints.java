package com.calnobex.commons.gui.docking;

/** Where and how a side component is added to a DockPanel. */
public class DockConstraints {
    /**
     * The private Align constructor means only these three instances exist, so callers compare
     * them with ==.
     */
    public static final Align LEFT = new Align(0);
    public static final Align RIGHT = new Align(1);
    public static final Align BOTTOM = new Align(2);

    private final Align align;
    private final String title;
    private final boolean visible;
    /**
     * UndockedPanel gives LEFT this share of the width, and RIGHT or BOTTOM the rest.
     */
    private final double proportionalLocation;

    /**
     * @param align LEFT, RIGHT or BOTTOM
     * @param title title of the side window and of its toggle button
     * @param visible whether the window is shown at the start
     * @param proportionalLocation the divider's first location, from 0 to 1
     */
    public DockConstraints(Align align, String title, boolean visible, double proportionalLocation) {
        this.align = align;
        this.title = title;
        this.visible = visible;
        this.proportionalLocation = proportionalLocation;
    }

    public Align getAlign() {
        return align;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public double getProportionalLocation() {
        return proportionalLocation;
    }

    public static class Align {
        private final int index;

        private Align(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
