/*
 * Holds values in a HashMap under keys, and assertions check that keys match keyField's class and
 * values match valueField's class. put and remove change the data: each updates the map, attaches
 * or detaches Record values as children under valueField, then fires a MapPutEvent or
 * MapRemoveEvent through getDatabase(). Reads such as get, keySet, entrySet and size go straight
 * to the map and fire nothing. Listeners register through TableListeners, and copyInto rebuilds
 * the map in another database, copying Record keys and values as well.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**         
 * Record that stores its items in a map, so that they can be accessed by key.
 * To copy an instance into another database use {@link com.calnobex.commons.data.RecordMap#copyInto}
 */
public class RecordMap extends Record {
	private static final String[] strings = {decode(toChars("")),
			decode(toChars(""))};

	private final ValueField keyField;
	private final AttributeField valueField;
    private final Map map = new HashMap();

    /**
     * Creates new table
     *
     * @param context Database
     * @param parentKey parent of this table
     */
    protected RecordMap(Database context, Identifier parentKey, ValueField keyField,
                   AttributeField valueField) {
        super(context, parentKey);
        // keyField only drives the class assertions on keys. valueField drives both the value
        // assertions and the field under which Record values are attached as children.
        this.keyField = keyField;
        this.valueField = valueField;
    }

    /**
     * Creates a new table for the given record
     *
     * @param master record
     */
    protected RecordMap(Record master, ValueField keyField, AttributeField valueField) {
        super(master);
        this.keyField = keyField;
        this.valueField = valueField;
    }

    public Object put(Object key, Object value) {
        assert key != null;
        assert value != null;
        assert keyField.getFieldClass().isAssignableFrom(key.getClass()) : (key.getClass().getName() + strings[1] + keyField.getFieldClass() + strings[0]);
        assert valueField.getFieldClass().isAssignableFrom(value.getClass()) : (value.getClass().getName() + strings[1] + valueField.getFieldClass() + strings[0]);
        // map.put returns the previous value for the key, or null if there was none. That value is
        // returned to the caller and checked below for detaching.
        Object bRet = map.put(key, value);
        if (value instanceof Record) {
            Record rec = (Record)value;
            attachChild(valueField, rec);
        }
        // Attaching comes first, and the old value is detached only when it is a different object.
        // If the same Record is put again under its key, bRet == value, and detaching it would
        // undo the attach just made.
        if (bRet instanceof Record && bRet != value) {
            detachChild(valueField, (Record) bRet);
        }
        // The event fires only after the map and child links are updated, so listeners see the new
        // state.
        MapPutEvent databaseEvent = new MapPutEvent(this, this, key, value, key);
        getDatabase().fireEvent(databaseEvent);
        return bRet;
    }

    public Object get(Object key) {
        assert keyField.getFieldClass().isAssignableFrom(key.getClass()) : (key.getClass().getName() + strings[1] + keyField.getFieldClass() + strings[0]);
        Object o = map.get(key);
        // A missing key yields null, which this assertion allows. Only a present value is
        // class-checked.
        assert o == null || valueField.getFieldClass().isAssignableFrom(o.getClass()) : (o.getClass().getName() + strings[1] + valueField.getFieldClass() + strings[0]);
        return o;
    }

    protected Object remove(Object key) {
        assert keyField.getFieldClass().isAssignableFrom(key.getClass()) : (key.getClass().getName() + strings[1] + keyField.getFieldClass() + strings[0]);
        Object o = map.remove(key);
        // The key must be present. With assertions enabled, a missing key fails here before any
        // detaching or event.
        assert o != null;
        assert valueField.getFieldClass().isAssignableFrom(o.getClass()) : (o.getClass().getName() + strings[1] + valueField.getFieldClass() + strings[0]);
        if (o instanceof Record) {
            Record rec = (Record) o;
            detachChild(valueField, rec);
        }
        MapRemoveEvent databaseEvent = new MapRemoveEvent(this, this, key, o, key, o);
        getDatabase().fireEvent(databaseEvent);
        return o;
    }

    public Set keySet() {
        // This is the map's live key view, so changes made through it skip the detaching and
        // events that remove performs.
        return map.keySet();
    }

    void onLoad() {

    }

    void clearModifiable() {
        if (valueField instanceof ModifiableField)
        do {
          if (isEmpty()) break;
          remove(map.keySet().iterator().next());
        } while (Record.loopFlag == 0);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public boolean equals(Object obj) {
        assert ErrorProofUtil.isErrorProofThread();
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof RecordMap)) return false;

        final RecordMap recordList = (RecordMap)obj;
        if (!identifier.equals(recordList.identifier)) return false;
        return map.equals(recordList.map);
    }

    int getTypeCode() {
        return 2;
    }

    ValueField getKeyField() {
        return keyField;
    }

    AttributeField getValueField() {
        return valueField;
    }

    public Set entrySet() {
        // Also a live view of the map, so changes made through it skip detaching and events, as
        // with keySet.
        return map.entrySet();
    }

    public int size() {
        return map.size();
    }

    public void addTableModifiedListener(TableModifiedListener listener) {
        assert ErrorProofUtil.isErrorProofThread();
        TableListeners.add(this, listener);
    }

    public void removeTableModifiedListener(TableModifiedListener listener) {
        assert ErrorProofUtil.isErrorProofThread();
        TableListeners.remove(this, listener);
    }

    Record copyInto(Database toDatabase) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        RecordMap recordMap = (RecordMap) createEmptyCopy(toDatabase);
        do {
          // Each entry goes through put on the copy, so Record values become children of the new
          // map and MapPutEvents fire in the target database. Record keys and values are first
          // copied with copyInto, while other objects are shared as they are. The outer do-while
          // ends after one pass because of the break.
          for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) {
              Map.Entry entry = (Map.Entry)iter.next();
              Object k = entry.getKey();
              if (k instanceof Record) {
                Record rec = (Record)k;
                k = rec.copyInto(toDatabase);
              }
              Object v = entry.getValue();
              if (v instanceof Record) {
                Record rec = (Record)v;
                v = rec.copyInto(toDatabase);
              }
              recordMap.put(k, v);
          if(Record.loopFlag != 0)break;
          } break;
        } while (true);
        return recordMap;
    }

	// single-character strings carry an extra mask on their only character
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5f;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 24;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 73;
					break;
				default:
					key = 95;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
}
