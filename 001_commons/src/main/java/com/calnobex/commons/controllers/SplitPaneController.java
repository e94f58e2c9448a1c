/*
 * Shows two sub-controllers in a split pane, either side by side or stacked. initController
 * creates both from their classes, and getContainer later builds the view from their containers,
 * so initController must run before the first getContainer.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.SplitPaneView;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public abstract class SplitPaneController extends PresentationController {
  private SplitPaneView splitPaneView;
  private double dividerProportion;
  private int orientation;
  private Class leftTopControllerClass;
  private Class rightBottomControllerClass;
  private PresentationController leftTopController;
  private PresentationController rightBottomController;
  
  protected SplitPaneController(double dividerProportion, int orientation, Class leftTopControllerClass, Class rightBottomControllerClass)
  {
    this.dividerProportion = dividerProportion;
    this.orientation = orientation;
    this.leftTopControllerClass = leftTopControllerClass;
    this.rightBottomControllerClass = rightBottomControllerClass;
  }
  
  protected void initController() throws Exception
  {
    this.leftTopController = ((PresentationController)createSubController(this.leftTopControllerClass));
    this.rightBottomController = ((PresentationController)createSubController(this.rightBottomControllerClass));
  }
  
  public Container getContainer()
  {
    // The view is built once; the border and the viewCreated hook apply only at that moment.
    if (this.splitPaneView == null) {
      this.splitPaneView = new SplitPaneView(this.dividerProportion, this.orientation, this.leftTopController
        .getContainer(), this.rightBottomController.getContainer());
      this.splitPaneView.setBorder(getBorder());
      viewCreated(this.splitPaneView);
    }
    return this.splitPaneView;
  }
  
  /**
   * Hook for subclasses, called once after the view is built and its border is set.
   */
  protected void viewCreated(SplitPaneView spv) {}
  
  public PresentationController getLeftTopController() {
    return this.leftTopController;
  }
  
  public PresentationController getRightBottomController() {
    return this.rightBottomController;
  }
  
  public SplitPaneView getSplitPaneView() {
    // Null until getContainer has run.
    return this.splitPaneView;
  }
  
  protected Border getBorder() {
    // Zero insets by default; override to add a border.
    return BorderFactory.createEmptyBorder(0, 0, 0, 0);
  }
}
