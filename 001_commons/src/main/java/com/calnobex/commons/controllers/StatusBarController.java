/*
 * Builds a status bar from element controllers added through addComponent, each with its
 * StatusBarConstraints. The pairs are kept in a map. On its first call, getStatusBarView creates
 * the view, adds each controller's container with its constraints, and tells PluginRegistry the
 * view was created. This code places only elements added before that first call.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.views.StatusBarView;

import java.awt.Container;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class StatusBarController extends PresentationController {
  /**
   * Per-element layout options: a visible flag, true by default, and a constraints string shared
   * by every instance.
   */
  public static class StatusBarConstraints {
    boolean visible;
    private static final String constraints;
    
    // Unmasks the constraints value with a repeating five-value XOR key.
    static {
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
                key = 102;
                break;
              case 1:
                key = 35;
                break;
              case 2:
                key = 116;
                break;
              case 3:
                key = 113;
                break;
              default:
                key = 127;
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
          constraints = new String(buffer).intern();
          break;
        }
        decoded = 0;
      }
    }
    
    public StatusBarConstraints() {
      this(true);
    }
    
    public StatusBarConstraints(boolean visible) {
      this.visible = visible;
    }
    
    /**
     * Returns the same static string for every instance, whatever visible holds.
     */
    public String getConstraints() {
      return constraints;
    }
  }
  
  /**
   * HashMap iteration order is unspecified, so elements are not necessarily placed in the order
   * they were added.
   */
  private Map constraintsByController = new HashMap();
  protected StatusBarView statusBarView;
  
  public Container getContainer() {
    return getStatusBarView();
  }
  
  public StatusBarView getStatusBarView() {
    int flowFlag = LayoutController.flowFlag;
    if (this.statusBarView == null) {
      this.statusBarView = new StatusBarView();
      
      Iterator controllers = this.constraintsByController.keySet().iterator();
      while (controllers.hasNext()) {
        PresentationController controller = (PresentationController)controllers.next();
        
        StatusBarConstraints constraints = (StatusBarConstraints)this.constraintsByController.get(controller);
        
        this.statusBarView.addComponent(controller.getContainer(), constraints);
        
        if (flowFlag != 0) {
          break;
        }
      }
      
      // PluginRegistry is notified only once, when the view is first built.
      PluginRegistry.getInstance().viewCreated(this, this.statusBarView);
    }
    
    this.statusBarView.getCloseButton().addActionListener(new StatusBarCloseListener(this));
    
    return this.statusBarView;
  }
  
  public StatusBarElementController addComponent(Class controllerClass, StatusBarConstraints constraints) throws InitControllerException {
    // The sub-controller is created from its class and cast, so the class must produce a
    // StatusBarElementController.
    StatusBarElementController ctl = (StatusBarElementController)createSubController(controllerClass);
    
    this.constraintsByController.put(ctl, constraints);
    return ctl;
  }
  
  public void setVisible(boolean isVisible)
  {
    // Requires the view to exist, so getStatusBarView or getContainer must have been called first.
    this.statusBarView.setVisible(isVisible);
  }
}
