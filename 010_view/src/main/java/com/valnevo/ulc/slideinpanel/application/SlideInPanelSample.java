package com.valnevo.ulc.slideinpanel.application;

import com.valnevo.ulc.slideinpanel.application.view.ULCSlideInPanel;
import com.ulcjava.base.application.AbstractApplication;
import com.ulcjava.base.application.BorderFactory;
import com.ulcjava.base.application.ULCBorderLayoutPane;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.ULCTextField;
import com.ulcjava.base.development.DevelopmentRunner;

/**
 * Sample application: a frame with slide-in panels docked at its top, right, bottom and left edge;
 * resting the mouse on a handle slides the panel in.
 */
public class SlideInPanelSample extends AbstractApplication {

    public void start() {
        ULCLabel label = new ULCLabel("Rest the mouse on a handle at an edge.");
        label.setBorder(BorderFactory.createEmptyBorder(150, 150, 150, 150));
        ULCBorderLayoutPane parent = new ULCBorderLayoutPane();
        parent.add(label);
        // Positions run 11 to 18 clockwise from the top centre; the odd ones are the middles of
        // the top, right, bottom and left edges.
        for (int position : new int[] {11, 13, 15, 17}) {
            ULCBoxPane content = new ULCBoxPane(1, 0);
            content.add(ULCBoxPane.BOX_EXPAND_CENTER, new ULCLabel("Panel at position " + position));
            content.add(ULCBoxPane.BOX_EXPAND_CENTER, new ULCTextField(12));
            // The returned panel is not kept; only the build on parent matters here.
            new ULCSlideInPanel.Builder(position, parent, content).duration(300).build();
        }

        ULCFrame frame = new ULCFrame("Slide-in panel sample");
        // terminate the application when the frame is closed
        frame.setDefaultCloseOperation(3);
        frame.add(parent);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        DevelopmentRunner.setApplicationClass(SlideInPanelSample.class);
        DevelopmentRunner.main(args);
    }
}
