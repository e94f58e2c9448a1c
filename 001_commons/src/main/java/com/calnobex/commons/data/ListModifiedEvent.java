/*
 * Base for events about an element of a RecordList at an index. dispatch tells every table
 * listener registered for the list through the subclass's notifyListener, then hands the event to
 * the transaction.
 */
package com.calnobex.commons.data;

import java.util.List;

public abstract class ListModifiedEvent extends RecordEvent
{
  private RecordList recordList;
  private Object object;
  int index;

  public ListModifiedEvent(RecordList recordList, Object object, int index)
  {
    super(recordList);
    this.object = object;
    this.recordList = recordList;
    this.index = index;
  }

  void dispatch(Transaction transaction)
  {
    // record is the RecordList passed to the RecordEvent constructor.
    List listeners = transaction.getTableListeners(this.record);
    for (Object listener : listeners) {
      notifyListener((TableModifiedListener)listener);
    }
    // Listeners are notified before the transaction receives the event.
    notifyTransaction(transaction, this);
  }

  abstract void notifyListener(TableModifiedListener paramTableModifiedListener);

  public Object getObject()
  {
    return this.object;
  }

  public RecordList getRecordList() {
    return this.recordList;
  }

  public int getIndex() {
    return this.index;
  }
}
