/*
 * Dialog controller with OK, Cancel and optional Help buttons that reports how it was closed. show
 * resets result to 2 and calls showMe. finish sets result to 0 after validation and data
 * collection, and the cancel path sets it back to 2. show therefore returns 0 only when finish
 * completed before showMe returned. createView builds the view, picking the owner by parent type,
 * and wires OK, Help, Cancel and the Escape key to listener objects that call back into this
 * controller.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.DialogView;
import com.calnobex.commons.views.OkCancelDialogView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.KeyStroke;

public abstract class OkCancelDialogController
extends ButtonsDialogController
{
  private StringKey helpKey;
  private OkCancelDialogView dialogView;
  /**
   * 2 means cancelled and 0 means finished, as set by cancelDialog and finish.
   */
  private int result = 2;
  private boolean cancelable;
  private boolean resizable;
  private boolean centered;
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
              key = 117;
              break;
            case 1:
              key = 38;
              break;
            case 2:
              key = 37;
              break;
            case 3:
              key = 91;
              break;
            default:
              key = 1;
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
  
  protected OkCancelDialogController(StringKey titleKey, boolean cancelable) {
    super(titleKey);
    
    this.cancelable = cancelable;
    // Without a help key, help stays off, resizable stays false and centered is true.
    this.centered = true;
  }
  
  /**
   * Gives a fixed-size, centered dialog.
   */
  protected OkCancelDialogController(StringKey helpKey, StringKey titleKey, boolean cancelable) {
    this(helpKey, titleKey, cancelable, false);
  }
  
  protected OkCancelDialogController(StringKey helpKey, StringKey titleKey, boolean cancelable, boolean resizable) {
    this(helpKey, titleKey, cancelable, resizable, true);
  }
  
  protected OkCancelDialogController(StringKey helpKey, StringKey titleKey, boolean cancelable, boolean resizable, boolean centered)
  {
    this(titleKey, cancelable);
    this.helpKey = helpKey;
    this.resizable = resizable;
    this.centered = centered;
  }
  
  protected final DialogView createView(Window parent, StringKey titleKey)
  {
    int flowFlag = LayoutController.flowFlag;
    // A non-null help key both shows the Help button in the view and gives it a listener.
    boolean hasHelp = this.helpKey != null;
    created: {
      // A Frame or Dialog parent becomes the owner; any other parent, including null, gives a view
      // owned by a null Frame.
      if ((parent instanceof Frame)) {
        this.dialogView = new OkCancelDialogView((Frame)parent, titleKey, this.cancelable, hasHelp, this.resizable, this.centered);
        if (flowFlag == 0) {
          break created;
        }
        Controller.flowCounter++;
      }
      if ((parent instanceof Dialog)) {
        this.dialogView = new OkCancelDialogView((Dialog)parent, titleKey, this.cancelable, hasHelp, this.resizable, this.centered);
        if (flowFlag == 0) {
          break created;
        }
      }
      this.dialogView = new OkCancelDialogView((Frame)null, titleKey, this.cancelable, hasHelp, this.resizable, this.centered);
    }
    this.dialogView.getOkButton().addActionListener(new OkCancelOkListener(this));
    

    if (hasHelp) {
      this.dialogView.getHelpButton().addActionListener(new OkCancelHelpListener(this));
    }
    
    LocalizedButton cancelButton = this.dialogView.getCancelButton();
    OkCancelCancelListener actionListener = new OkCancelCancelListener(this);
    // Key code 27 with no modifiers is Escape. It is bound under escapeActionKey to the same
    // listener as the Cancel button, so both take the same path.
    UiUtil.addHotKey(cancelButton, actionListener, KeyStroke.getKeyStroke(27, 0), escapeActionKey, 2);
    
    cancelButton.addActionListener(actionListener);
    
    return this.dialogView;
  }
  
  public void finish() {
    try {
      // Validation runs first. If a field is not properly filled, the exception carries it to
      // requestFocus, and the dialog stays open with result unchanged.
      _checkProperlyFilled();
      collectAllData();
      this.result = 0;
      close(true);
    } catch (NotProperlyFilledFieldException e) {
      requestFocus(e);
    }
  }
  


  private void cancelDialog() { this.result = 2;
    close(false);
  }
  
  protected URL getHelpURL() throws MalformedURLException {
    // The help key's string is used as the URL; an ill-formed value raises MalformedURLException.
    return new URL(this.helpKey.getString());
  }
  
  public int show() {
    this.result = 2;
    showMe();
    return this.result;
  }
  
  protected void windowClosing(WindowEvent e) {
    // Closing the window cancels only while the Cancel button is enabled; otherwise the close
    // request is ignored here.
    if (this.dialogView.getCancelButton().isEnabled())
      cancelDialog();
  }
  
  /**
   * Lets the listener objects in this package reach the private cancel path.
   */
  static void cancelDialog(OkCancelDialogController controller) {
    controller.cancelDialog();
  }
}
