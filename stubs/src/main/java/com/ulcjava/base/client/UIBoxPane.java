// Stand-in for the server/client UI framework: client half of a box pane, a GridBagLayout with the
// server's number of columns (0: all in one row).
package com.ulcjava.base.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class UIBoxPane extends UIContainer {
    private int fColumns;

    @Override
    protected Object createBasicObject(Object[] arguments) {
        fColumns = (Integer) arguments[0];
        BasicPanel panel = new BasicPanel(this);
        panel.setLayout(new GridBagLayout());
        return panel;
    }

    /**
     * The alignment is two letters, horizontal then vertical: l/t, c, r/b, or e to expand.
     */
    @Override
    protected void addComponent(UIComponent component, Object constraints, int index) {
        String alignment = constraints == null ? "ee" : (String) constraints;
        int count = getBasicContainer().getComponentCount();
        char h = alignment.charAt(0);
        char v = alignment.charAt(1);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = fColumns > 0 ? count % fColumns : count;
        c.gridy = fColumns > 0 ? count / fColumns : 0;
        c.weightx = h == 'e' ? 1 : 0;
        c.weighty = v == 'e' ? 1 : 0;
        c.fill = h == 'e' ? (v == 'e' ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL)
                : v == 'e' ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE;
        int row = v == 't' ? 0 : v == 'b' ? 2 : 1;
        int column = h == 'l' ? 0 : h == 'r' ? 2 : 1;
        c.anchor = new int[][] {
            {GridBagConstraints.NORTHWEST, GridBagConstraints.NORTH, GridBagConstraints.NORTHEAST},
            {GridBagConstraints.WEST, GridBagConstraints.CENTER, GridBagConstraints.EAST},
            {GridBagConstraints.SOUTHWEST, GridBagConstraints.SOUTH, GridBagConstraints.SOUTHEAST}}[row][column];
        super.addComponent(component, c, index);
    }
}
