/*
 * Exposes a java.util.List of row objects as a list model, answering size, element and index
 * lookups straight from the list it holds. It can also attach or detach one shared
 * RecordModifiedListener on the rows that are RecordBean instances, so the model hears about
 * record edits only between those two calls.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordModifiedListener;

import java.util.Arrays;
import java.util.List;

public class ArrayListModel extends CustomizibleListModel {
   /**
    * Kept by reference as passed in, so later changes to the caller's list show through getSize
    * and getElementAt.
    */
   protected List records;
   /**
    * One handler instance is created per model and used for both adding and removing, so removal
    * matches the earlier registration.
    */
   private RecordModifiedListener recordListener = new RecordModifiedHandler(this);

   public ArrayListModel(List records) {
      this.records = records;
   }

   public ArrayListModel(Object[] objects) {
      // Arrays.asList gives a fixed-size list backed by the array, so the array and this model
      // share their elements.
      this(Arrays.asList(objects));
   }

   public int indexOf(Object object) {
      return this.records.indexOf(object);
   }

   public int getSize() {
      return this.records.size();
   }

   public Object getElementAt(int index) {
      return this.records.get(index);
   }

   /**
    * Rows that are not RecordBean are skipped; the static loopBreakFlag, read once per call, stops
    * the walk after the first row when it is set.
    */
   public void removeTableModifiedListener() {
      boolean breakFlag = CustomizableTableColumn.loopBreakFlag;
      for (Object record : this.records) {
         if (record instanceof RecordBean) {
            ((RecordBean)record).removeRecordModifiedListener(this.recordListener);
         }

         if (breakFlag) {
            break;
         }
      }

   }

   /**
    * Counterpart of removeTableModifiedListener, registering the same handler instance on each
    * RecordBean row it visits.
    */
   public void addTableModifiedListener() {
      boolean breakFlag = CustomizableTableColumn.loopBreakFlag;
      for (Object record : this.records) {
         if (record instanceof RecordBean) {
            ((RecordBean)record).addRecordModifiedListener(this.recordListener);
         }

         if (breakFlag) {
            break;
         }
      }

   }

}
