/*
 * Base class for a database transaction that keeps listener lists per record and passes commit and
 * rollback to its Database, each after UiUtil.checkIsEventDispatchThread. Listeners sit in
 * two-level maps: table name, then record identifier, then a list. A table listener is also
 * registered as a record listener, so RecordModifiedEvent.dispatch, which reads the record lists
 * here, reaches it too. Subclasses supply event firing, flushing and the collected events.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.util.UiUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Transaction {
  private Database database;
  private Transaction parent;
  /**
   * Subclasses set it; only resetModified clears it here.
   */
  protected boolean modified;
  
  private Map tableListeners = new HashMap();
  private Map recordListeners = new HashMap();
  private Map nestedListeners = new HashMap();

  Transaction(Database database, Transaction parent) {
    this.database = database;
    this.parent = parent;
  }

  public void commit() {
    UiUtil.checkIsEventDispatchThread();
    database.commitTransaction(this);
  }

  public void rollback() {
    UiUtil.checkIsEventDispatchThread();
    database.rollbackTransaction(this);
  }

  abstract void fireEvent(RecordEvent event);

  abstract void flush();

  abstract Collection getEvents();

  /**
   * Creates any missing inner map and list, so an add to the returned list is stored in this
   * transaction.
   */
  private List getOrCreateListeners(Map map, Record record) {
    String tableName = record.getTable().getName();
    Map tableMap = (Map)map.get(tableName);
    if (tableMap == null) {
      tableMap = new HashMap();
      map.put(tableName, tableMap);
    }
    Identifier identifier = record.getIdentifier();
    List listeners = (List)tableMap.get(identifier);
    if (listeners == null) {
      listeners = new ArrayList();
      tableMap.put(identifier, listeners);
    }
    return listeners;
  }

  /**
   * Never creates entries: when nothing is registered it returns the shared immutable
   * Collections.EMPTY_LIST. Callers may read or remove from it, but adding would throw
   * UnsupportedOperationException.
   */
  private List getListeners(Map map, Record record) {
    Map tableMap = (Map)map.get(record.getTable().getName());
    if (tableMap == null) {
      return Collections.EMPTY_LIST;
    }
    List listeners = (List)tableMap.get(record.getIdentifier());
    if (listeners == null) {
      return Collections.EMPTY_LIST;
    }
    return listeners;
  }

  void addTableListener(Record record, TableModifiedListener tableModifiedListener) {
    getOrCreateListeners(tableListeners, record).add(tableModifiedListener);
    // The cast needs the listener to implement RecordModifiedListener as well; if it does not, the
    // table entry has already been added when the ClassCastException is thrown.
    addRecordListener(record, (RecordModifiedListener)tableModifiedListener);
  }

  void removeTableListener(Record record, TableModifiedListener tableModifiedListener) {
    // For a record with nothing registered this removes from the empty list and does nothing;
    // lists that become empty stay in the maps.
    getListeners(tableListeners, record).remove(tableModifiedListener);
    removeRecordListener(record, (RecordModifiedListener)tableModifiedListener);
  }

  List getTableListeners(Record record) {
    return getListeners(tableListeners, record);
  }

  void addRecordListener(Record record, RecordModifiedListener recordModifiedListener) {
    // ArrayList accepts duplicates, so adding the same listener twice means it is notified twice
    // and must be removed twice.
    getOrCreateListeners(recordListeners, record).add(recordModifiedListener);
  }

  void removeRecordListener(Record record, RecordModifiedListener recordModifiedListener) {
    getListeners(recordListeners, record).remove(recordModifiedListener);
  }

  List getRecordListeners(Record record) {
    return getListeners(recordListeners, record);
  }

  List getNestedListeners(Record record) { return getListeners(nestedListeners, record); }

  Transaction getParent() {
    return parent;
  }

  public boolean isModified() {
    return modified;
  }

  void resetModified() {
    modified = false;
  }

  public boolean isCurrentTransaction() {
    return database.isCurrentTransaction(this);
  }
}
