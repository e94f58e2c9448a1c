/*
 * Tab controller that allows several tab controller classes, one tab per class, and finds tabs
 * again by class. tabClasses records the classes in the order tabs are added, so a class's
 * position in that list is the tab index given to getTab(int). Both addTab overloads wrap the
 * title in a TabViewStringKeySet and go through addTabView, which rejects a class already present.
 * The error text for that case is built from two strings unmasked when the class loads.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.BundleTabViewStringKeySet;
import com.calnobex.commons.views.TabView;
import com.calnobex.commons.views.TabViewStringKeySet;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeTabController extends TabController
{
  /**
   * Holds at most one entry per class, in the order of addTabView calls.
   */
  private List tabClasses = new ArrayList();
  
  protected MultiTypeTabController() {
  }
  
  protected MultiTypeTabController(int i) {
    super(i);
  }
  
  public PresentationController addTab(StringKey tabTitle, Class tabThisType) throws InitControllerException {
    return addTabView(new BundleTabViewStringKeySet(tabTitle), tabThisType);
  }
  
  PresentationController addTabView(TabViewStringKeySet stringKeySet, Class tabThisType) throws InitControllerException {
    if (this.tabClasses.contains(tabThisType)) {
      // The message is messageParts[1], then the class, then messageParts[0].
      throw new InitControllerException(messageParts[1] + tabThisType + messageParts[0]);
    }
    
    // The class is recorded just before the super call, so list positions line up with tab
    // indexes.
    this.tabClasses.add(tabThisType);
    return super.addTabView(stringKeySet, tabThisType);
  }
  
  public PresentationController addTab(String tabTitle, Class tabThisType) throws InitControllerException {
    // A plain string title is wrapped by SelectionListenerAdapter, which also receives this
    // controller.
    return addTabView(new SelectionListenerAdapter(this, tabTitle), tabThisType);
  }
  
  public PresentationController activateTab(Class tabThisType) {
    // Looks the tab up by class and passes it to the TabController activation; the same controller
    // is returned.
    PresentationController ctl = getTab(tabThisType);
    
    super.activateTab(ctl);
    return ctl;
  }

  public PresentationController getTab(Class tabThisType)
  {
    // For a class never added, indexOf yields -1, and that value is passed on to getTab(int).
    return getTab(this.tabClasses.indexOf(tabThisType));
  }
  
  TabView createTabView(int i)
  {
    // Builds the view for tab index i with the inherited tabViewStyle.
    return new TabView(i, this.tabViewStyle);
  }
  
  private static final String[] messageParts;
  
  // Unmasks the two message parts with a repeating five-value XOR key.
  static
  {
    String[] parts = new String[2];
    char[] chars = "".toCharArray();
    int length = chars.length;
    int pos = 0;
    int end = length;
    char[] buffer = chars;
    int decoded;
    // Same alternation as the other unmasking loops: one XOR per pass, then an end check. Each
    // char is XORed once, with the key chosen by pos % 5.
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
              key = 112;
              break;
            case 1:
              key = 8;
              break;
            case 2:
              key = 126;
              break;
            case 3:
              key = 10;
              break;
            default:
              key = 38;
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
      // The second string is unmasked only after the first is finished. messageParts is assigned
      // only once both entries are set.
      if (end <= pos) {
        parts[0] = new String(buffer).intern();
        char[] secondChars = "".toCharArray();
        int secondLength = secondChars.length;
        int secondPos = 0;
        int secondEnd = secondLength;
        char[] secondBuffer = secondChars;
        int secondDecoded;
        if (secondLength <= 1) {
          secondDecoded = 0;
        } else {
          secondDecoded = 1;
        }
        while (true) {
          if (secondDecoded == 0) {
            char[] target = secondBuffer;
            int index = secondPos;
            while (true) {
              char c = target[index];
              int key;
              switch (secondPos % 5) {
                case 0:
                  key = 112;
                  break;
                case 1:
                  key = 8;
                  break;
                case 2:
                  key = 126;
                  break;
                case 3:
                  key = 10;
                  break;
                default:
                  key = 38;
                  break;
              }
              target[index] = (char) (c ^ key);
              secondPos++;
              if (secondEnd != 0) {
                break;
              }
              target = secondBuffer;
              index = secondEnd;
            }
            secondDecoded = 1;
            continue;
          }
          if (secondEnd <= secondPos) {
            parts[1] = new String(secondBuffer).intern();
            messageParts = parts;
            break;
          }
          secondDecoded = 0;
        }
        break;
      }
      decoded = 0;
    }
  }
}
