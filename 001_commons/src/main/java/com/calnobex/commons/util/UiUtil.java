package com.calnobex.commons.util;

import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.gui.errorproof.gui.ExceptionDialog;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.util.os.Platform;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoManager;

public class UiUtil {

  private static final String strings[];

  static {
    String as[] = new String[40];

    as[0] = stringFromChars(xorChars(""));
    as[1] = stringFromChars(xorChars(""));
    as[2] = stringFromChars(xorChars(""));
    as[3] = stringFromChars(xorChars(""));
    as[4] = stringFromChars(xorChars(""));
    as[5] = stringFromChars(xorChars(""));
    as[6] = stringFromChars(xorChars(""));
    as[7] = stringFromChars(xorChars(""));
    as[8] = stringFromChars(xorChars(""));
    as[9] = stringFromChars(xorChars(""));
    as[10] = stringFromChars(xorChars(""));
    as[11] = stringFromChars(xorChars(""));
    as[12] = stringFromChars(xorChars(""));
    as[13] = stringFromChars(xorChars(""));
    as[14] = stringFromChars(xorChars(""));
    as[15] = stringFromChars(xorChars(""));
    as[16] = stringFromChars(xorChars(""));
    as[17] = stringFromChars(xorChars(""));
    as[18] = stringFromChars(xorChars(""));
    as[19] = stringFromChars(xorChars(""));
    as[20] = stringFromChars(xorChars(""));
    as[21] = stringFromChars(xorChars(""));
    as[22] = stringFromChars(xorChars(""));
    as[23] = stringFromChars(xorChars(""));
    as[24] = stringFromChars(xorChars(""));
    as[25] = stringFromChars(xorChars(""));
    as[26] = stringFromChars(xorChars(""));
    as[27] = stringFromChars(xorChars(""));
    as[28] = stringFromChars(xorChars(""));
    as[29] = stringFromChars(xorChars(""));
    as[30] = stringFromChars(xorChars(""));
    as[31] = stringFromChars(xorChars(""));
    as[32] = stringFromChars(xorChars(""));
    as[33] = stringFromChars(xorChars(""));
    as[34] = stringFromChars(xorChars(""));
    as[35] = stringFromChars(xorChars(""));
    as[36] = stringFromChars(xorChars(""));
    as[37] = stringFromChars(xorChars(""));
    as[38] = stringFromChars(xorChars(""));
    as[39] = stringFromChars(xorChars(""));
    strings = as;
  }

  private static Set missingIcons = new HashSet();
  /**
   * variable holding name of the iconset, that should be used for selecting images.
   * The iconset itself is stored as a subdirectory of the icons folder.
   * This directory is set using setIconset method.
   */
  private static String iconsetName = stringFromChars(xorChars(""));

  /**
   * Directory for the system icons.
   */
  public static final File ICONS_FOLDER = Util.getResourcesFolder(stringFromChars(xorChars("")));
  /**
   * Name of the icon file which is displayed for a menu item for which no other icon is defined.
   */
  public static final String EMPTY_ICON_NAME = stringFromChars(xorChars(""));

  /**
   * Icon used in menus where an icon is missing.
   */
  public static final ImageIcon EMPTY_ICON = UiUtil.createImageIcon(EMPTY_ICON_NAME);

  /**
   * Color for links
   */
  public static final Color LINK_COLOR = Color.BLUE;

  /**
   * Constraints for fill parent component
   */
  private static final GridBagConstraints fillConstraints = new GridBagConstraints();

  static {
    fillConstraints.gridx = 0;
    fillConstraints.gridy = 0;
    fillConstraints.weightx = 1;
    fillConstraints.weighty = 1;
    fillConstraints.fill = GridBagConstraints.BOTH;
    fillConstraints.anchor = GridBagConstraints.NORTHWEST;
  }

  private UiUtil() {
  }

  /**
   * Creates image from kind of key.
   *
   * @param pKey for image
   * @return Image from choosen image file, or null if file does not exits
   */
  public static Image createImage(StringKey pKey) {
    return createImage(pKey.getString());
  }

  /**
   * Creates image from file name resource
   *
   * @param fileName of the file
   * @return Image from choosen image file, or null if file does not exits
   */
  public static Image createImage(String fileName) {
    File imageFile = getImageFile(fileName);
    if(imageFile != null) {
      return Toolkit.getDefaultToolkit().createImage(imageFile.toString());
    }
    return null;
  }

  /**
   * Creates image icon from kind of key.
   *
   * @param pKey for icon
   * @return ImageIcon from choosen image file, or null if file does not exits
   */
  public static ImageIcon createImageIcon(StringKey pKey) {
    return createImageIcon(pKey.getString());
  }


  /**
   * Creates image icon from file name resource
   *
   * @param fileName of the image icon file
   * @return ImageIcon from choosen image file, or null if file does not exits
   */
  public static ImageIcon createImageIcon(String fileName) {
    File imageFile = getImageFile(fileName);
    if(imageFile != null) {
      return new ImageIcon(imageFile.toString());
    }
    return null;
  }

  /**
   * Returns image file by its name if it exists, otherwise a fallback image
   * for some file extensions, or null
   *
   * @param fileName of the file
   * @return image File by its name, a fallback image File, or null
   */
  public static File getImageFile(String fileName) {
    // first try to resolve icon directly in the selected iconset folder
    File iconFile = resolveIconFile(iconsetName, fileName);
    if(iconFile == null) {
      // then try to resolve the icon in the fallback iconset folder.
      iconFile = resolveIconFile(strings[36], fileName);
      if(iconFile == null) {
        if(missingIcons.add(fileName)) {
          Logger.getLogger(UiUtil.class.getName()).warning(fileName + strings[37]);
        }
        if(fileName.toLowerCase().endsWith(strings[33])) {
          iconFile = resolveIconFile(strings[36], strings[39]);
        } else if(fileName.toLowerCase().endsWith(strings[34])) {
          iconFile = resolveIconFile(strings[36], strings[38]);
        }
      }
    }
    return iconFile;
  }

  private static File resolveIconFile(String iconsetName, String fileName) {
    File file = IOUtils.createFile(ICONS_FOLDER, new String[] {iconsetName, fileName});
    return file.exists() ? file : null;
  }

  public static void setIconset(ApplicationController controller, String iconsetName) {
    UiUtil.iconsetName = iconsetName;
    controller.setLocale(Locale.getDefault());
  }

  public static LocalizedButton createBorderedButtonNormally(StringKey pKey) {
    LocalizedButton button = new LocalizedToolBarButton(pKey);
    button.setBorder(BorderFactory.createEtchedBorder());
    return button;
  }

  public static LocalizedButton createBorderedButtonNormally(StringKey pKey, Insets pInsets) {
    LocalizedButton button = UiUtil.createBorderedButtonNormally(pKey);
    button.setMargin(pInsets);
    return button;
  }

  public static void addMenuItem(JComponent pParentComponent, JMenuItem pMenuItem) {
    if(pParentComponent instanceof JPopupMenu) {
      ((JPopupMenu)pParentComponent).add(pMenuItem);
    } else if(pParentComponent instanceof JMenu) {
      ((JMenu)pParentComponent).add(pMenuItem);
    } else {
      throw new IllegalArgumentException(strings[23] + pParentComponent);
    }
  }

  public static void addSeparator(JComponent pParentComponent) {
    if(pParentComponent instanceof JPopupMenu) {
      ((JPopupMenu)pParentComponent).addSeparator();
    } else if(pParentComponent instanceof JMenu) {
      ((JMenu)pParentComponent).addSeparator();
    } else {
      throw new IllegalArgumentException(strings[0] + pParentComponent);
    }
  }

  public static char getMnemonic(String column) {
    int index = column.indexOf('_');
    char mnemonic = 0;
    if(index != -1 && index + 1 < column.length()) {
      mnemonic = column.charAt(index + 1);
    }
    return mnemonic;
  }

  /**
   * Method just sets invisible a given component
   *
   * @param pComponent marked as not available
   */
  public static void setComponentAvailableInNextVersion(Component pComponent) {
    pComponent.setVisible(false);
  }


  /**
   * Select text in the given <code>pJText</code> on the given <code>pLineNumber</code>
   *
   * @param pJText component on which text will be selected
   * @param pLineNumber number of the line that will be selected
   */
  public static void selectLine(JTextArea pJText, int pLineNumber) {
    try {
      int line = pJText.getLineStartOffset(pLineNumber);
      int lineEnd = pJText.getLineEndOffset(pLineNumber);
      pJText.select(line, lineEnd);
    } catch(BadLocationException ignore) {
    }
  }

  /**
   * Select text in the given <code>pJText</code> on the line that equals given <code>pText</code>
   *
   * @param pJText component on which text will be selected
   * @param pText to search for in  component
   */

  public static void selectLine(JTextArea pJText, String pText) {
    Collection linesCollection = StringUtil.splitLines(pJText.getText());
    int index = 0;
    for(Iterator it = linesCollection.iterator(); it.hasNext(); index++) {
      String currentText = (String)it.next();
      if(currentText.equals(pText)) {
        selectLine(pJText, index);
        return;
      }
    }
  }

  public static ImageIcon createMenuImageIcon(boolean pReturnEmptyIconIfMissing, StringKey pIconNameKey) {
    ImageIcon imageIcon;

    try {
      String iconName = pIconNameKey.getString();
      imageIcon = UiUtil.createImageIcon(iconName);
    } catch(MissingResourceException ignore) {
      if(pReturnEmptyIconIfMissing && !Platform.isOSX()) {
        imageIcon = UiUtil.EMPTY_ICON;
      } else {
        imageIcon = null;
      }
    }

    return imageIcon;
  }

  /**
   * Gets the larger golden section segment for which
   * <code>contentSize</code> is the smaller one.
   *
   * @param contentSize Size of the content
   * @return Size of the larger segment
   * @see #getGoldenSectionHeight
   * @see #getVerticalGoldenSectionWidth
   * @see #getVerticalGoldenSectionHeight
   */
  public static int getGoldenSectionWidth(int contentSize) {
    return (int)(contentSize / 0.382 * 0.618);
  }

  /**
   * Gets the smaller golden section segment for which
   * <code>contentSize</code> is the larger one.
   *
   * @param contentSize Size of the content
   * @return Size of the smaller segment
   * @see #getGoldenSectionHeight
   * @see #getVerticalGoldenSectionHeight
   * @see #getVerticalGoldenSectionWidth
   */
  public static int getGoldenSectionHeight(int contentSize) {
    return (int)(contentSize * 0.382 / 0.618);
  }


  /**
   * Gets the smaller golden section segment for which
   * <code>contentSize</code> is the larger one.
   *
   * @param contentSize Size of the content
   * @return Size of the smaller segment
   * @see #getVerticalGoldenSectionHeight
   * @see #getGoldenSectionWidth
   * @see #getVerticalGoldenSectionHeight
   */
  public static int getVerticalGoldenSectionWidth(int contentSize) {
    return getGoldenSectionHeight(contentSize);
  }


  /**
   * Gets the larger golden section segment for which
   * <code>contentSize</code> is the smaller one.
   *
   * @param contentSize Size of the content
   * @return Size of the larger segment
   * @see #getVerticalGoldenSectionWidth
   * @see #getGoldenSectionHeight
   * @see #getGoldenSectionWidth
   */
  public static int getVerticalGoldenSectionHeight(int contentSize) {
    return getGoldenSectionWidth(contentSize);
  }

  public static UndoManager addUndoRedoHandler(JTextComponent pComponent, UndoRedoHandler pHandler) {
    UndoManager undo = new UndoManager();
    pHandler.setUndoManager(undo);

    pComponent.getDocument().addUndoableEditListener(new UndoRedoEditListener(undo, pHandler));

    addHotKey(pComponent, new RedoAction(strings[26], pHandler), Platform.getKeyStroke(strings[27]), strings[26], JComponent.WHEN_FOCUSED);

    addHotKey(pComponent, new UndoAction(strings[25], pHandler), Platform.getKeyStroke(strings[24]), strings[25], JComponent.WHEN_FOCUSED);

    return undo;
  }

  public static void setUnderline(JComponent pComponent) {
    setUnderline(pComponent, pComponent.getFont());
  }

  public static void setUnderline(JComponent pComponent, Font pFont) {
    setUnderline(pComponent, pFont, LINK_COLOR);
  }

  public static void setUnderline(JComponent pComponent, Font pFont, Color pColor) {
    pComponent.setFont(pFont);
    pComponent.setForeground(pColor);
    pComponent.setOpaque(true);
    pComponent.setBorder(new UiUtil.UnderlineBorder(pComponent));
  }

  public static void setRequired(Component pComponent) {
    setBold(pComponent);
  }

  public static void setBold(Component pComponent) {
    setBold(pComponent, true);
  }

  public static void setBold(Component pComponent, boolean pBold) {
    applyFontStyle(pComponent, pBold ? Font.BOLD : Font.PLAIN);
  }

  public static void setItalic(Component pComponent) {
    setItalic(pComponent, true);
  }

  public static void setItalic(Component pComponent, boolean pItalic) {
    applyFontStyle(pComponent, pItalic ? Font.ITALIC : Font.PLAIN);
  }

  private static void applyFontStyle(Component pComponent, int pStyle) {
    pComponent.setFont(pComponent.getFont().deriveFont(pStyle));
  }

  public static Logger getLogger() {
    return Logger.getLogger(strings[28]);
  }

  public static void setMenuEnabled(JMenu pMenu, boolean pEnable) {

    Component[] comps = pMenu.getMenuComponents();
    Component comp;

    for(int i = 0; i < comps.length; i++) {
      comp = comps[i];

      if(comp instanceof JMenu) {
        JMenu menu = (JMenu)comp;
        setMenuEnabled(menu, pEnable);

        menu.setEnabled(pEnable);
      } else {
        comp.setEnabled(pEnable);
      }
    }
  }

  public static void setWindowsCopyPaste(JTextComponent textComponent) {
    InputMap inputMap = textComponent.getInputMap();
    inputMap.put(Platform.getKeyStroke(strings[32]), strings[31]);
    inputMap.put(Platform.getKeyStroke(strings[29]), strings[30]);
  }

  public static void moveMouseTo(Point pMove, JComponent pComponent, boolean pClick) throws AWTException {
    moveMouseTo(pMove, new JComponent[]{pComponent}, pClick);
  }

  public static void moveMouseTo(Point pMove, JComponent[] pComponents, boolean pClick) throws AWTException {
    Robot robot = new Robot();

    MouseMoveThread smThread = new MouseMoveThread(pMove, pComponents, robot, pClick);

    smThread.start();
  }

  private static void pressAndReleaseMouse(Robot robot, int button) {
    robot.mousePress(button);
    robot.mouseRelease(button);
  }

  private static void moveRobotTo(Robot robot, float dx, float dy) {
    robot.mouseMove((int)dx, (int)dy);
  }

  static void moveMouseAlongLine(Point structPoint1, Point structPoint2, Robot robot) {
    float lt;
    int x2 = (int)structPoint2.getX();
    int y2 = (int)structPoint2.getY();
    float x1 = (float)structPoint1.getX();
    float y1 = (float)structPoint1.getY();

    if(Math.abs(x2 - x1) > Math.abs(y2 - y1)) {
      //Slope is <1, so the line is more horizontal than vertical.
      if(x2 > x1) {
        for(lt = x1; lt < x2; lt += 1) {
          moveRobotTo(robot, lt, y1 + ((y2 - y1) / (x2 - x1)) * (lt - x1));
          Util.delayy(0);
        }
        return;
      }

      for(lt = x1; lt > x2; lt -= 1) {
        moveRobotTo(robot, lt, y2 - ((y2 - y1) / (x1 - x2)) * (lt - x2));
        Util.delayy(0);
      }
      return;
    }

    //Deal with vertical lines.
    if(y2 > y1) {
      for(lt = y1; lt < y2; lt += 1) {
        moveRobotTo(robot, x1 + ((x2 - x1) / (y2 - y1)) * (lt - y1), lt);
        Util.delayy(0);
      }
      return;
    }

    for(lt = y1; lt > y2; lt -= 1) {
      moveRobotTo(robot, x2 - ((x2 - x1) / (y1 - y2)) * (lt - y2), lt);
      Util.delayy(0);
    }
  }

  public static Point getCenter(Point pPoint, JComponent pComponent) {
    return new Point((int)pPoint.getX() + pComponent.getWidth() / 2,
        (int)pPoint.getY() + pComponent.getHeight() / 2);
  }

  public static void handleUnexpectedException(Throwable pThrowable) {
    ApplicationController controller = ApplicationController.getInstance();
    pThrowable.printStackTrace();
    ExceptionDialog exDlg = new ExceptionDialog(controller.getViewPublic());
    exDlg.setException(pThrowable);
    exDlg.setVisible(true);
  }

  public static void setApplicationLookAndFeel() {
    try {
      if(Platform.isMacintosh()) {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } else {
        UIManager.installLookAndFeel(strings[17], strings[4]);
        UIManager.installLookAndFeel(strings[13], strings[14]);
        UIManager.installLookAndFeel(strings[21], strings[12]);
        UIManager.installLookAndFeel(strings[19], strings[18]);
        UIManager.installLookAndFeel(strings[7], strings[9]);
        UIManager.installLookAndFeel(strings[11], strings[16]);
        UIManager.installLookAndFeel(strings[1], strings[15]);
        UIManager.installLookAndFeel(strings[5], strings[6]);
        UIManager.installLookAndFeel(strings[3], strings[20]);
        UIManager.installLookAndFeel(strings[10], strings[2]);
        UIManager.setLookAndFeel(strings[8]);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public static DefaultMutableTreeNode findNode(DefaultMutableTreeNode pTree, Object object) {
    Enumeration e = pTree.children();
    while(e.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
      if(node.getUserObject() == object) return node;

      if(node.getChildCount() > 0) {
        DefaultMutableTreeNode tmp = findNode(node, object);
        if(tmp != null) return tmp;
      }
    }

    return null;
  }


  public static void expandAll(JTree pTree, boolean pExpand) {
    // Traverse tree from root
    TreeNode root = (TreeNode)pTree.getModel().getRoot();
    expandRecursively(pTree, new TreePath(root), pExpand);
  }

  private static void expandRecursively(JTree pTree, TreePath pParent, boolean pExpand) {
    // Traverse children
    TreeNode node = (TreeNode)pParent.getLastPathComponent();
    if(node.getChildCount() >= 0) {
      for(Enumeration e = node.children(); e.hasMoreElements();) {
        TreeNode n = (TreeNode)e.nextElement();
        TreePath path = pParent.pathByAddingChild(n);
        expandRecursively(pTree, path, pExpand);
      }
    }


    if(pExpand) pTree.expandPath(pParent);
    else pTree.collapsePath(pParent);
  }

  public static void setScrollPaneBackground(JScrollPane pScroll, JComponent pComponent) {
    pScroll.getViewport().setBackground(pComponent.getBackground());
  }

  public static BufferedImage scale(Image pSource, int pWidth, int pHeight) {
    BufferedImage preview = new BufferedImage(pWidth, pHeight, BufferedImage.TYPE_INT_RGB);

    Graphics2D preview2d = preview.createGraphics();

    preview2d.drawImage(pSource, AffineTransform.getScaleInstance((double)pWidth / pSource.getWidth(null),
        (double)pHeight / pSource.getHeight(null)), null);

    return preview;
  }

  public static void gradientPaint(Graphics g, JPanel pPanel) {
    if(!pPanel.isOpaque()) {
      return;
    }

    Color endColor = UIManager.getColor(strings[22]);

    int w = pPanel.getWidth();
    int h = pPanel.getHeight();

    Paint oldPaint;
    Graphics2D g2d = (Graphics2D)g;

    oldPaint = g2d.getPaint();
    g2d.setPaint(new GradientPaint(0, 0, pPanel.getBackground(), w, 0, endColor));
    g2d.fillRect(0, 0, w, h);
    g2d.setPaint(oldPaint);
  }

  public static void setText(AbstractButton button, String text) {
    if(!StringUtil.isEmpty(text)) {
      int index = text.indexOf('_');
      if(index != -1) {
        button.setMnemonic(text.charAt(index + 1));
        text = text.substring(0, index) + text.substring(index + 1);
      }
    }
    button.setText(text);
  }

  public static void checkIsEventDispatchThread() {
    assert SwingUtilities.isEventDispatchThread();
  }

  public static Color getColor(Color pColor1, Color pColor2, double pCoeff) {
    int red = interpolateChannel(pColor1.getRed(), pColor2.getRed(), pCoeff);
    int green = interpolateChannel(pColor1.getGreen(), pColor2.getGreen(), pCoeff);
    int blue = interpolateChannel(pColor1.getBlue(), pColor2.getBlue(), pCoeff);

    return new Color(red, green, blue);
  }

  public static Color getColor(double pLeft, double pRight, Color pLeftBound, Color pRightBound, double pPoint) {
    double coeff = MathUtil.getProportion(pLeft, pRight, pPoint);
    return getColor(pLeftBound, pRightBound, coeff);
  }

  private static int interpolateChannel(int pColorChannel1, int pColorChannel2, double pCoeff) {
    return (int) (pColorChannel1 + (pColorChannel2 - pColorChannel1) * pCoeff);
  }

  public static JPanel wrapInBackgroundImage(JComponent pComponent, Icon pBackground) {
    return wrapInBackgroundImage(pComponent, pBackground, SwingConstants.TOP, SwingConstants.LEADING);
  }

  public static JPanel wrapInBackgroundImage(JComponent pComponent, Icon pBackground, int pVertical, int pHorizontal) {
    pComponent.setOpaque(false);

    JPanel panel = new JPanel(new GridBagLayout());
    panel.add(pComponent, fillConstraints);

    JLabel backgroundLabel = new JLabel(pBackground);
    backgroundLabel.setPreferredSize(new Dimension(1, 1));
    backgroundLabel.setMinimumSize(new Dimension(1, 1));
    backgroundLabel.setVerticalAlignment(pVertical);
    backgroundLabel.setHorizontalAlignment(pHorizontal);

    panel.add(backgroundLabel, UiUtil.fillConstraints);

    return panel;
  }

  public static void setAllSizes(JComponent pComponent, Dimension pDimension) {
    pComponent.setMinimumSize(pDimension);
    pComponent.setMaximumSize(pDimension);
    pComponent.setPreferredSize(pDimension);
  }

  public static void addHotKey(JComponent pComponent, Action pAction, KeyStroke pKeyStroke, String pName) {
    addHotKey(pComponent, pAction, pKeyStroke, pName, JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  public static void addHotKey(JComponent pComponent, Action pAction, KeyStroke pKeyStroke, String pName, int pWhen) {
    pComponent.getInputMap(pWhen).put(pKeyStroke, pName);
    pComponent.getActionMap().put(pName, pAction);
  }

  public static void setEnabled(Container pContainer, boolean pEnabled) {
    Component[] components = pContainer.getComponents();
    for(int i = 0; i < components.length; i++) {
      components[i].setEnabled(pEnabled);
    }
  }

  public static void setTabs(JTextPane pTextPane, int pTabStopWidth) {
    int px = pTextPane.getFontMetrics(pTextPane.getFont()).charWidth('w') * pTabStopWidth;
    // ten tab stops
    TabStop[] tabs = new TabStop[10];
    for(int i = 0; i < tabs.length; i++) {
      tabs[i] = new TabStop((i + 1) * px);
    }
    TabSet tabset = new TabSet(tabs);
    AttributeSet attr = new SimpleAttributeSet();
    StyleConstants.setTabSet((SimpleAttributeSet)attr, tabset);

    int length = pTextPane.getDocument().getLength();
    pTextPane.getStyledDocument().setParagraphAttributes(0, length, attr, false);
  }

      public static String getRandomColor() {
        return Integer.toHexString(MathUtil.random(0xffffff));
      }

  private static class UnderlineBorder implements Border {

    private final JComponent component;

    UnderlineBorder(JComponent component) {
      this.component = component;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      int descent = component.getFontMetrics(component.getFont()).getDescent();
      g.setColor(component.getForeground());
      g.drawLine(x, y + height - descent, x + width, y + height - descent);

    }

    public Insets getBorderInsets(Component c) {
      return new Insets(0, 0, 0, 0);
    }

    public boolean isBorderOpaque() {
      return true;
    }
  }

  // Clicks the mouse using the input robot.
  static void clickMouse(Robot robot, int button) {
    pressAndReleaseMouse(robot, button);
  }

  // Second step of decoding the string table: XOR with a repeating five-value key.
  private static String stringFromChars(char ac[])  {
    int i = 0;
    while ( i < ac.length ) {
      ac[i] = (char)(ac[i] ^ ( (i%5 == 0) ? 29 : ((i%5 == 1) ? 55 : ((i%5 == 2) ? 88 : ((i%5 == 3) ? 25 : 59)))));
      ++i;
    }
    return (new String(ac)).intern();
  }

  // First step of decoding the string table: single characters are XORed once more.
  private static char[] xorChars(String s) {
    char ac[] = s.toCharArray();
    if(ac.length >= 2) {
      return ac;
    }
    if(ac.length == 0) {
      return ac;
    }
    ac[0] = (char)(ac[0] ^ 0x3b);
    return ac;
  }
}
