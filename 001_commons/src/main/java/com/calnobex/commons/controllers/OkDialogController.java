/*
 * Dialog controller with a single OK button and an optional Help button. createView chooses the
 * owner by parent type and routes both the OK button and the Escape key to one submit listener, so
 * Escape validates and closes just as OK does. Closing the window closes with success and skips
 * validation, and show always returns 0.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;
import com.calnobex.commons.views.OkDialogView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.KeyStroke;

public abstract class OkDialogController
extends ButtonsDialogController
{
  private boolean cancelable;
  private StringKey helpKey;
  private OkDialogView dialogView;
  private boolean resizable;
  private static final String escapeActionKey;
  
  // Unmasks the action key with a repeating five-value XOR key.
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int pos = 0;
    int end = length;
    char[] buffer = chars;
    int decoded;
    if (length <= 1) {
      decoded = 0;
    } else {
      decoded = 1;
    }
    while (true) {
      if (decoded == 0) {
        char[] target = buffer;
        int index = pos;
        while (true) {
          char c = target[index];
          int key;
          switch (pos % 5) {
            case 0:
              key = 120;
              break;
            case 1:
              key = 4;
              break;
            case 2:
              key = 30;
              break;
            case 3:
              key = 14;
              break;
            default:
              key = 107;
              break;
          }
          target[index] = (char) (c ^ key);
          pos++;
          if (end != 0) {
            break;
          }
          target = buffer;
          index = end;
        }
        decoded = 1;
        continue;
      }
      if (end <= pos) {
        escapeActionKey = new String(buffer).intern();
        break;
      }
      decoded = 0;
    }
  }
  
  /**
   * Leaves helpKey null and resizable false, so no Help button is shown.
   */
  public OkDialogController(StringKey titleKey, boolean cancelable)
  {
    super(titleKey);
    this.cancelable = cancelable;
  }
  
  protected OkDialogController(StringKey helpKey, StringKey titleKey, boolean cancelable) {
    this(helpKey, titleKey, cancelable, false);
  }
  
  protected OkDialogController(StringKey helpKey, StringKey titleKey, boolean cancelable, boolean resizable)
  {
    this(titleKey, cancelable);
    this.helpKey = helpKey;
    this.resizable = resizable;
  }
  
  protected DialogView createView(Window parent, StringKey titleKey)
  {
    int flowFlag = LayoutController.flowFlag;
    boolean hasHelp = this.helpKey != null;
    created: {
      // Owner selection matches OkCancelDialogController: a Frame, then a Dialog, else a null
      // Frame.
      if ((parent instanceof Frame)) {
        this.dialogView = new OkDialogView((Frame)parent, titleKey, this.cancelable, hasHelp, this.resizable);
        if (flowFlag == 0) {
          break created;
        }
      }
      if ((parent instanceof Dialog)) {
        this.dialogView = new OkDialogView((Dialog)parent, titleKey, this.cancelable, hasHelp, this.resizable);
        if (flowFlag == 0) {
          break created;
        }
      }
      this.dialogView = new OkDialogView((Frame)null, titleKey, this.cancelable, hasHelp, this.resizable);
    }
    // One listener instance serves both the OK button and the Escape binding.
    OkDialogSubmitListener submitListener = new OkDialogSubmitListener(this);
    
    if (hasHelp) {
      this.dialogView.getHelpButton().addActionListener(new OkDialogHelpListener(this));
    }
    





    // Escape (key code 27, no modifiers, on press) is registered on the root pane with condition
    // 1, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT. It therefore fires while focus is anywhere
    // inside the dialog.
    this.dialogView.getRootPane().registerKeyboardAction(submitListener, escapeActionKey, KeyStroke.getKeyStroke(27, 0, false), 1);
    






    this.dialogView.getOkButton().addActionListener(submitListener);
    
    if (Controller.flowCounter != 0) {
      flowFlag++;
      LayoutController.flowFlag = flowFlag;
    }
    
    return this.dialogView;
  }
  
  private void submit() {
    try {
      // A field that fails the check gets focus and the dialog stays open; otherwise data is
      // collected and the dialog closes with success.
      _checkProperlyFilled();
      collectAllData();
      close(true);
    } catch (NotProperlyFilledFieldException e) {
      requestFocus(e);
    }
  }
  
  protected void windowClosing(WindowEvent e) {
    // Closing the window always counts as success and runs neither _checkProperlyFilled nor
    // collectAllData.
    close(true);
  }
  
  protected URL getHelpURL() throws MalformedURLException {
    // Uses the help key's string as the URL; a bad value raises MalformedURLException.
    return new URL(this.helpKey.getString());
  }
  

  public int show()
  {
    showMe();
    // There is no cancel outcome, so 0 is returned once showMe returns.
    return 0;
  }
  
  protected LocalizedButton getOkButton() {
    // Exposes the OK button to subclasses; it exists only after createView has built the view.
    return this.dialogView.getOkButton();
  }
  
  /**
   * Package-level bridge that lets the submit listener call the private submit.
   */
  static void submit(OkDialogController controller) {
    controller.submit();
  }
}
