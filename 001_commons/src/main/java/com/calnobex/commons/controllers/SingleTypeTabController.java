/*
 * Tab controller whose tabs all use the one controller class fixed at construction, each titled
 * with a plain string through SingleTypeTabStringKeySet.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.TabView;

public abstract class SingleTypeTabController extends TabController
{
  private Class tabClass;
  
  protected SingleTypeTabController(Class tabClass)
  {
    // Passes 3 as the TabController argument that the other constructor calls maxDepth.
    super(3);
    this.tabClass = tabClass;
  }
  
  protected SingleTypeTabController(int maxDepth, Class tabClass) {
    super(maxDepth);
    this.tabClass = tabClass;
  }
  
  public PresentationController addTab(String tabTitle) throws InitControllerException {
    return addTabView(new SingleTypeTabStringKeySet(this, tabTitle), this.tabClass);
  }
  
  TabView createTabView(int i)
  {
    return new TabView(i, this.tabViewStyle);
  }
}
