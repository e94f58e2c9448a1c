package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**         
 * Base class of list based records.
 * To copy an instance into another database use {@link com.calnobex.commons.data.RecordList#copyInto}
 */
public abstract class RecordList extends Record {
	private static final String[] strings = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars(""))};

	private final AttributeField field;
	protected List collection = new ArrayList();
    
    /**
     * Creates a new table.
     * @param context Database
     * @param parentKey parent key of this table
     * @param field attribute field
     */
    protected RecordList(Database context, Identifier parentKey, AttributeField field) {
        super(context, parentKey);
        this.field = field;
        assert ErrorProofUtil.isErrorProofThread();
    }
    
    /**
     * Creates a new table for the given record.
     * @param owner parent record which owns this table
     * @param field attribute field  
     */
    protected RecordList(Record owner, AttributeField field) {
        super(owner);
        this.field = field;
        assert ErrorProofUtil.isErrorProofThread();
    }
    
    /**
     * Checks if list contains specified element.
     * @return true if list contains object, false otherwise
     */
    public final boolean contains(Object element) {
        return collection.contains(element);
    }
    
    public void addTableModifiedListener(TableModifiedListener listener) {
        assert ErrorProofUtil.isErrorProofThread();
        TableListeners.add(this, listener);
    }

    public void removeTableModifiedListener(TableModifiedListener listener) {
        assert ErrorProofUtil.isErrorProofThread();
        TableListeners.remove(this, listener);
    }

    
    /**
     * Checks if list contains specified collection.
     * @param c collection to check
     * @return true if list contains all objects from other collection, false otherwise
     */
    public final boolean containsAll(Collection c) {
        return collection.containsAll(c);
    }
    
    /**
     * Retrieves a collection size.
     * @return number of elements in collection.
     */
    public final int size() {
        return collection.size();
    }
    
    /**
     * Check if collection is empty.
     * @return true if collection is empty, false otherwise
     */
    public boolean isEmpty() {
        return collection.isEmpty();
    }
    
    public final Iterator iterator() {
        return collection.iterator();
    }
    
    public final boolean equals(Object obj) {
        assert ErrorProofUtil.isErrorProofThread();
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof RecordList)) return false;
        
        final RecordList recordList = (RecordList)obj;
        if (!identifier.equals(recordList.identifier)) return false;
        return collection.equals(recordList.collection);
    }

    int getTypeCode() {
        return 0;
    }

    AttributeField getAttributeField() {
        return field;
    }

    /**
     * Returns unmodifiable list
     */
    public List getList() {
        return Collections.unmodifiableList(collection);
    }
    
    /**
     * Retrieves element with given index.
     * @return object with specified index
     */
    public Object get(int index) {
        return collection.get(index);
    }
    
    void clearModifiable() {
        if (field instanceof ModifiableField)
        do {
          if (isEmpty()) break;
          remove((Record)collection.get(0));
        } while (Record.loopFlag == 0);
    }
    
    void onLoad() {
    }
    
    protected boolean add(Object object) {
        assert field.getFieldClass().isAssignableFrom(object.getClass()) : (object.getClass().getName() + strings[2] + field.getFieldClass() + strings[0]);
        boolean bRet = collection.add(object);
        assert bRet;
        fireInserted(object, collection.size() - 1);
        return bRet;
    }

    final void addSilently(Object object) {
        assert field.getFieldClass().isAssignableFrom(object.getClass()) : (object.getClass().getName() + strings[2] + field.getFieldClass()
                + strings[0]);
        collection.add(object);
        if (object instanceof Record) {
            final Record rec = (Record)object;
            attachChild(field, rec);
        }
    }

    protected void addAll(Object[] objects) {
        for (int i = 0; i < objects.length; i++) {
            Object o = objects[i];
            add(o);
        }
    }

    protected final void addAll(List list) {
        do {
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
              Object o = iterator.next();
              add(o);
          if(Record.loopFlag != 0)break;
          }break; 
        } while (true);
    }
    
    protected void add(int index, Object object) {
        assert field.getFieldClass().isAssignableFrom(object.getClass()) : (object.getClass().getName() + strings[2] + field.getFieldClass() + strings[0]);
        collection.add(index, object);
        fireInserted(object, index);
    }
    
    private void fireInserted(Object object, int index) {
        if (object instanceof Record) {
            Record rec = (Record)object;
            attachChild(field, rec);
        }
        ListInsertEvent databaseEvent = new ListInsertEvent(this, this, object, index, object);
        getDatabase().fireEvent(databaseEvent);
    }
    
    public boolean remove(Object object) {
        assert ErrorProofUtil.isErrorProofThread();
        assert field.getFieldClass().isAssignableFrom(object.getClass()) : (object.getClass().getName() + strings[1] + field.getFieldClass() + strings[0]);
        int index = collection.indexOf(object);
        boolean bRet = collection.remove(object);
        assert bRet;
        if (object instanceof Record) {
            Record rec = (Record)object;
            detachChild(field, rec);
        }
        ListRemoveEvent databaseEvent = new ListRemoveEvent(this, this, object, index, index, object);
        getDatabase().fireEvent(databaseEvent);
        return bRet;
    }

    public final void exchange(Object o1, Object o2) {
        assert field.getFieldClass().isAssignableFrom(o1.getClass()) : (o1.getClass().getName() + strings[1] + field.getFieldClass()
                + strings[0]);
        assert field.getFieldClass().isAssignableFrom(o2.getClass()) : (o2.getClass().getName() + strings[1] + field.getFieldClass()
                + strings[0]);
        int index1 = collection.indexOf(o1);
        int index2 = collection.indexOf(o2);
        
        Collections.swap(collection, index1, index2);
        
        ListExchangeEvent databaseEvent = new ListExchangeEvent(this, this, o1, index1, o2, index2, index1, index2);
        getDatabase().fireEvent(databaseEvent);
    }
    
    public int indexOf(Object object) {
        assert field.getFieldClass().isAssignableFrom(object.getClass()) : (object.getClass().getName() + strings[3] + field.getFieldClass()
                + strings[0]);
        return collection.indexOf(object);
    }

    /**
     * Checks if given object is the last element.
     * @param object - object to check
     * @return true if object sorted last, false otherwise
     */
    public boolean isLower(Object object) {
        return getLower() == object;
    }

    protected Object getLower() {
        return collection.size() > 0 ? collection.get(collection.size() - 1) : null;
    }
    
    public boolean isUpper(Object object) {
        return getUpper() == object;
    }
    
    protected Object getUpper() {
        return collection.size() > 0 ? collection.get(0) : null;
    }
    
    /**
     * Retrieves upper object for a given object.
     * @param o - object to retrieve upper for
     * @return upper object
     */
    public Object getUpper(Object o) {
        assert !isUpper(o);
        int index = collection.indexOf(o);
        return collection.get(index - 1);
    }
    
    /**
     * Retrieves lower object for a given object.
     * @param o - object to retrieve lower for
     * @return lower object
     */
    public Object getLower(Object o) {
        assert !isLower(o);
        int index = collection.indexOf(o);
        return collection.get(index + 1);
    }
   
    /**                      
     * Clears collection. For each entry remove will be called
     */
    public void clear() {
        while (!isEmpty()) {
          remove(0);
        }
    }
    
    /**
     * Removes specified element from collection.
     * @param index element index to remove
     * @return object removed from collection
     */
    public Object remove(int index) {
        Object o = get(index);
        return remove(o) ? o : null;
    }
    
    /**
     * Moves element in collection
     * @param indexFrom current element index
     * @param indexTo destination element index
     */
    public void move(int indexFrom, int indexTo) {
        add(indexTo, remove(indexFrom));
    }
    
    /**
     * Makes a copy of this collection in the given database, copying contained records as well.
     */
    Record copyInto(Database toDatabase) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        RecordList recordList = (RecordList) createEmptyCopy(toDatabase);
        do {
          Iterator iterator = collection.iterator();
          while (iterator.hasNext()) {
              Object o = iterator.next();
              if (o instanceof Record) {
                Record rec = (Record)o;
                o = rec.copyInto(toDatabase);
              } 
              recordList.add(o);
          if(Record.loopFlag != 0)break;
          } break;
        } while (true);
        return recordList;
    }

	// single-character strings carry an extra mask on their only character
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x12;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 41;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 92;
					break;
				default:
					key = 18;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
	
}
