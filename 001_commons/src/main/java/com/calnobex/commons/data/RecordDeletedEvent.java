/*
 * Represents an element removed from a RecordList. The constructor hands the list, the removed
 * element and the position it held before removal to ListModifiedEvent, and notifyListener routes
 * the event to the listener's recordDeleted callback. toString joins two fixed text pieces with
 * the element and that old index.
 */
package com.calnobex.commons.data;

public abstract class RecordDeletedEvent extends ListModifiedEvent {

	private static final String[] strings;

	static {
		String[] decoded = new String[2];
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 15;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		decoded[0] = new String(chars).intern();
		chars = "".toCharArray();
		i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 15;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		decoded[1] = new String(chars).intern();
		strings = decoded;
	}
    
    public RecordDeletedEvent(RecordList source, Object object, int indexOfOldVal) {
        super(source, object, indexOfOldVal);
    }
    
    /**
     * The event chooses the callback itself, so code holding only a ListModifiedEvent reaches
     * recordDeleted without a type check. The index it carries is the removed element's former
     * position.
     */
    void notifyListener(TableModifiedListener listener) {
        listener.recordDeleted(this);
    }
    
    public String toString() {
        return strings[1] + getObject() + strings[0] + index;
    }
}
