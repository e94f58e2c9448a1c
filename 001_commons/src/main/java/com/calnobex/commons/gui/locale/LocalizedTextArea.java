/*
 * Undo-capable text area with a TextAreaLocalizator set to the default locale, plus two helpers
 * that find duplicate lines and remove them. getDuplicatedLines builds the list that
 * removeDuplicatedLines takes as its argument.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.UndoRedoTextArea;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LocalizedTextArea extends UndoRedoTextArea implements Localizable {

  private Localizator localizator;

  public LocalizedTextArea(int rows, int columns, StringKey key) {
    super(rows, columns);
    initLocalizator(key);
  }

  public LocalizedTextArea(StringKey key) {
    initLocalizator(key);
  }

  private void initLocalizator(StringKey key) {
    localizator = new TextAreaLocalizator(this, key);
    localizator.setLocale(Locale.getDefault());
  }

  public Localizator getLocalizator() {
    return localizator;
  }

  /**
   * Returns one entry for each repeat after a line's first occurrence. Example: lines a, b, a, a
   * give [a, a]. Lookups go through List.contains, so the cost grows with the square of the line
   * count.
   */
  public List getDuplicatedLines() {
    Collection lines = StringUtil.splitNotEmptyLines(getText());
    List duplicatedLines = new ArrayList();

    List uniqueLines = new ArrayList();

    for(Iterator iterator = lines.iterator(); iterator.hasNext();) {
      String line = (String) iterator.next();
      if(uniqueLines.contains(line)) {
        duplicatedLines.add(line);
      } else {
        uniqueLines.add(line);
      }
    }
    return duplicatedLines;
  }

  /**
   * For each entry, removes the first line that equals it, so the last copy of each line is the
   * one kept. Example: a, b, a, a with [a, a] becomes [b, a] after removing the first a and then
   * the next a.
   */
  public void removeDuplicatedLines(List duplicatedLines) {
    String sourceText = getText();

    List allLines = new ArrayList(StringUtil.splitLines(sourceText));

    for(Iterator iterator = duplicatedLines.iterator(); iterator.hasNext();) {
      String line = (String) iterator.next();
      // Entries that match no remaining line are skipped.
      for(Iterator iterator2 = allLines.iterator(); iterator2.hasNext();) {
        String currentLine = (String) iterator2.next();
        if(currentLine.equals(line)) {
          iterator2.remove();
          break;
        }
      }
    }
    // Rebuilds the text from the remaining lines, replacing the whole contents in one call.
    setText(StringUtil.mergeLines(allLines));
  }

}
