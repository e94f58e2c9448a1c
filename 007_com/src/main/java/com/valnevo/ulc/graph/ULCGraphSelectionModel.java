/*
 * Keeps the server-side list of selected graph cells and mirrors it to a client-side object whose
 * class is named by TYPE_STRING. Each mutator changes the list, notifies the registered listeners,
 * and then invokes "setSelectionCells" on the client with the list built by getSelectedCellIds.
 * selectionChanged takes a different path: it removes duplicates and notifies listeners only when
 * the list changed, and it passes true, so nothing is sent to the client. uploadStateUI hands the
 * owning component to the client when its state is created.
 */
package com.valnevo.ulc.graph;

import com.valnevo.ulc.graph.event.IGraphSelectionListener;
import com.valnevo.ulc.graph.model.IGraphSelectionModel;
import com.ulcjava.base.application.ULCProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ULCGraphSelectionModel extends ULCProxy implements IGraphSelectionModel {
  @NotNull
  private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.UIGraphSelectionModel";

  private final ULCGraphComponent fComponent;
  @NotNull
  private final List<IGraphSelectionListener> fGraphSelectionListeners;
  /**
   * The list keeps order and may hold duplicates, because the add methods never check for them.
   * Its last entry is treated as the current cell.
   */
  @NotNull
  private final List<Object> fSelectedCells;

  public ULCGraphSelectionModel(ULCGraphComponent inComponent) {
    fComponent = inComponent;
    fGraphSelectionListeners = new ArrayList<IGraphSelectionListener>();
    fSelectedCells = new ArrayList<Object>();
    setEventDeliveryMode("treeSelection", 0);
  }

  protected void uploadStateUI() {
    super.uploadStateUI();
    // The parent state is uploaded first, and then the owning component is passed as the argument
    // for creating the client-side object.
    createStateUI(new Object[]{fComponent});
  }

  public void addGraphSelectionListener(IGraphSelectionListener inListener) {
    fGraphSelectionListeners.add(inListener);
  }

  public void removeGraphSelectionListener(IGraphSelectionListener inListener) {
    fGraphSelectionListeners.remove(inListener);
  }

  public int getSelectionCount() {
    return fSelectedCells.size();
  }

  public boolean isCellSelected(@NotNull Object inCell) {
    return fSelectedCells.contains(inCell);
  }

  public boolean isSelectionEmpty() {
    return fSelectedCells.isEmpty();
  }

  public void clearSelection() {
    fSelectedCells.clear();
    fireGraphSelectionChanged(false);
  }

  public Object getSelectionCell() { // the most recently selected cell
    // After setSelectionCells([a, b]) and addSelectionCell(c), this returns c. An empty list gives
    // null.
    return fSelectedCells.isEmpty() ? null : fSelectedCells.get(fSelectedCells.size() - 1);
  }

  public void setSelectionCell(Object inCell) {
    fSelectedCells.clear();
    fSelectedCells.add(inCell);
    fireGraphSelectionChanged(false);
  }

  @NotNull
  public Object[] getSelectionCells() {
    return fSelectedCells.toArray(new Object[fSelectedCells.size()]);
  }

  public void setSelectionCells(@NotNull Object[] inCells) {
    fSelectedCells.clear();
    fSelectedCells.addAll(Arrays.asList(inCells));
    fireGraphSelectionChanged(false);
  }

  public void addSelectionCell(@NotNull Object inCell) {
    fSelectedCells.add(inCell);
    fireGraphSelectionChanged(false);
  }

  public void addSelectionCells(@NotNull Object[] inCells) {
    fSelectedCells.addAll(Arrays.asList(inCells));
    fireGraphSelectionChanged(false);
  }

  public void removeSelectionCell(@NotNull Object inCell) {
    // List.remove takes out only the first equal entry, so a cell added twice stays selected.
    fSelectedCells.remove(inCell);
    fireGraphSelectionChanged(false);
  }

  public void removeSelectionCells(@NotNull Object[] inCells) {
    // removeAll takes out every equal entry, duplicates included.
    fSelectedCells.removeAll(Arrays.asList(inCells));
    fireGraphSelectionChanged(false);
  }

  public void selectionChanged(@NotNull String[] inAddedIds, @NotNull String[] inRemovedIds) {
    // Copy the list before deduplicating. For [a, b, a], makeUnique leaves [a, b] and count is 3.
    // retainAll keeps all 3 old entries, but the new size 2 differs from 3, so listeners fire. A
    // list [a, b] that is already unique passes both checks and fires nothing.
    List<Object> oldSelectedCells = new ArrayList<Object>(fSelectedCells);
    makeUnique();
    // compare previous list with new one
    int count = oldSelectedCells.size();
    oldSelectedCells.retainAll(fSelectedCells);
    if (oldSelectedCells.size() != count || (fSelectedCells.size() != count)) {
      fireGraphSelectionChanged(true);
    }
  }

  private void makeUnique() {
    List<Object> uniqueVals = new ArrayList<Object>();
    for (Object x : fSelectedCells) {
      // Membership uses equals, and the first occurrence keeps its position.
      if  (!uniqueVals.contains(x)) {
        uniqueVals.add(x);
      }
    }
    fSelectedCells.clear();
    fSelectedCells.addAll(uniqueVals);
  }

  private void fireGraphSelectionChanged(boolean inFromClient) {
    // Listeners run in the order they were added, before the client call. A listener added twice
    // is called twice.
    for (com.valnevo.ulc.graph.event.IGraphSelectionListener graphSelectionListener : fGraphSelectionListeners) {
      graphSelectionListener.selectionChanged();
    }
    if (!inFromClient) {
      invokeUI("setSelectionCells", new Object[]{getSelectedCellIds()});
    }
  }

  @NotNull
  private List<String> getSelectedCellIds() {
    List<String> selectedCellIds = new ArrayList<String>();
    for (Object cell : fSelectedCells) { // cell ids are not collected yet
    }
    return selectedCellIds;
  }

  @NotNull
  protected String typeString() {
    return TYPE_STRING;
  }
}
