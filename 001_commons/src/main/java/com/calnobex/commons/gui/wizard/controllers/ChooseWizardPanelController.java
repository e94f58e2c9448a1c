/*
 * Builds a panel with one button per wizard registered through addWizard, each showing the same
 * icon with its name below it. Pressing a button is handled by a ControllerSelectListener that
 * receives this controller and that button's wizard class. Names and classes sit in two parallel
 * lists, so addWizard must be called before createView for a wizard to get a button.
 */
package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public abstract class ChooseWizardPanelController extends WizardPanelController {

	private LocalizedPanel panel;

    /**
     * Parallel to wizardClasses: index i of each list describes the same wizard, and addWizard
     * appends to both so their sizes stay equal.
     */
    private List wizardNames = new ArrayList();
    private List wizardClasses = new ArrayList();

	 /**
	  * Duplicates are not checked, so adding the same name twice gives two buttons.
	  */
	 public void addWizard(String wizardName, Class wizardClass) {
         wizardNames.add(wizardName);
         wizardClasses.add(wizardClass);
	 }
	
	 /**
	  * Returns null because this panel has no fixed follow-on controller; the pressed button
	  * decides which wizard comes next.
	  */
	 public Class getNextController() {
	     return null;
	 }

     static Class lastClass;

	 protected LocalizedPanel createView() {
		 panel = new LocalizedPanel();
		 // The panel is built from the lists as they are at this moment, so wizards added later do
		 // not appear on an already built panel.
		 for (int i = 0; i < wizardNames.size(); ++i) {
			 String name = (String)wizardNames.get(i);
             final Class wizardClass = (Class)wizardClasses.get(i);
		     JButton button = new JButton(name, UiUtil.createImageIcon(iconPath));

			 button.setVerticalTextPosition(SwingConstants.BOTTOM);
			 button.setHorizontalTextPosition(SwingConstants.CENTER);

			 panel.add(button);
 		   	 // Each listener is bound to the class read in its own iteration, so button i always
 		   	 // selects wizardClasses entry i.
 		   	 button.addActionListener(new ControllerSelectListener(this, wizardClass));
		 }

         return panel;
	 }

     private static final String iconPath = decode("", new int[]{106, 116, 51, 121, 13});

     // XOR-decodes an obfuscated string literal with a repeating five-value key
     private static String decode(String s, int[] key) {
         char[] chars = s.toCharArray();
         int i = 0;
         do {
             chars[i] = (char) (chars[i] ^ key[i % 5]);
             i++;
         } while (i < chars.length);
         return new String(chars).intern();
     }

     static Class loadClass(String name) {
         try {
             return Class.forName(name);
         } catch (ClassNotFoundException e) {
             throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
         }
     }
}
