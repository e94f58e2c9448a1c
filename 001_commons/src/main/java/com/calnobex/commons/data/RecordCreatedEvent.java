/*
 * Represents an element added to a RecordList. The constructor hands the list, the new element and
 * its position to ListModifiedEvent, and notifyListener routes the event to the listener's
 * recordCreated callback. toString joins two fixed text pieces with the element and its index.
 */
package com.calnobex.commons.data;

public abstract class RecordCreatedEvent extends ListModifiedEvent {

	private static final String[] strings;

	static {
		String[] decoded = new String[2];
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 70;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 70;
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
					key = 70;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 70;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		decoded[1] = new String(chars).intern();
		strings = decoded;
	}

    public RecordCreatedEvent(RecordList source, Object object, int indexOfNewVal) {
        super(source, object, indexOfNewVal);
    }

    /**
     * The event chooses the callback itself, so code holding only a ListModifiedEvent reaches
     * recordCreated without a type check. It passes itself so the listener can read the list,
     * element and index from it.
     */
    void notifyListener(TableModifiedListener listener) {
        listener.recordCreated(this);
    }
    
    public String toString() {
        return strings[1] + getObject() + strings[0] + index;
    }
}
