package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedFrame;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringKeyStorage$Empty;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * The main frame. Its title is set by the application controller; the content pane takes the
 * content, the tool bar and the status bar with the constraints they come with.
 */
public class ApplicationView extends LocalizedFrame {
	public ApplicationView() {
		super(new StringKey(new StringKeyStorage$Empty(), ""));
		Container contentPane = getContentPane();
		// Y_AXIS stacks the content, tool bar and status bar from top to bottom in the order they
		// are added.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
	}
}
