/*
 * Second SAX pass that looks up each record made by the first pass and fills its fields from the
 * XML. startElement tracks the current table, record and field. A field element with a ref
 * attribute resolves the referenced record at once. A field without one starts a
 * StringBufferDeserializer, which characters feeds and endElement turns into a value. For a map
 * record, fields alternate between key and value, and key and keyRead hold the pending key until
 * its value arrives. The version read from the database element is handed to every deserializer.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.StringBufferValueField;
import com.calnobex.commons.data.value.OnDemandValue;
import com.calnobex.commons.data.value.Value;
import com.calnobex.commons.util.Version;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Second pass over the XML form of a database (see {@link RecordsPassHandler}): fills the values
 * and references of the records. A bean's values are deserialized when they are first asked for.
 */
class ValuesPassHandler extends DefaultHandler {
    private final SAXModifiableReader reader;
    private final Database database;
    private Version version;
    private Class recordClass;
    private Table table;
    private Record record;
    /**
     * Field the current field element writes into; for a list it is the list's attribute field,
     * for a map the key or value field in turn.
     */
    private AttributeField field;
    /**
     * Set only between the start and end of a field element that carries text rather than a ref;
     * characters and endElement act only while it is set.
     */
    private StringBufferDeserializer deserializer;
    /**
     * Map key read from the previous field element, paired with the following value field.
     */
    private Object key;
    /**
     * True after a map's key field has been read and before its value field.
     */
    private boolean keyRead;

    ValuesPassHandler(SAXModifiableReader reader, Database database) {
        this.reader = reader;
        this.database = database;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        try {
            if (RecordsPassHandler.DATABASE.equals(qName)) {
                version = new Version(attributes.getValue(RecordsPassHandler.VERSION));
            } else if (RecordsPassHandler.TABLE.equals(qName)) {
                recordClass = reader.getClass(reader.classMapper.getCurrentMappedClassName(attributes.getValue(RecordsPassHandler.NAME)));
                table = database.getTable(recordClass);
            } else if (RecordsPassHandler.RECORD.equals(qName)) {
                record = table.getRecord(database.parseIdentifier(attributes.getValue(RecordsPassHandler.ID)));
                // Reset so that each record's first field is read as a key if the record is a map.
                keyRead = false;
            } else if (RecordsPassHandler.FIELD.equals(qName)) {
                if (record instanceof RecordBean) {
                    // Bean fields are found by key in the record class or its superclasses; an
                    // unknown key fails the whole parse.
                    field = AttributeField.getField(recordClass, attributes.getValue(RecordsPassHandler.KEY));
                    if (field == null) {
                        throw new SAXException(recordClass.getName() + ": " + attributes.getValue(RecordsPassHandler.KEY));
                    }
                } else if (record instanceof RecordList) {
                    field = ((RecordList)record).getAttributeField();
                } else {
                    // A record that is neither bean nor list is taken to be a map: fields k1, v1,
                    // k2 are read as key, value, key.
                    field = keyRead ? ((RecordMap)record).getValueField() : ((RecordMap)record).getKeyField();
                }
                String ref = attributes.getValue(RecordsPassHandler.REF);
                if (ref != null) {
                    Object target = reader.findRecord(database, ref);
                    // A referenced record used as a map key is held until the value field follows.
                    if (record instanceof RecordMap && !keyRead) {
                        key = target;
                        keyRead = true;
                    } else {
                        // For beans and lists the target is put at once; for a map it is paired
                        // with the pending key.
                        reader.put(record, field, key, target);
                        keyRead = false;
                    }
                } else {
                    // Text is gathered chunk by chunk, since SAX may split one element's text over
                    // several characters calls.
                    deserializer = new StringBufferDeserializer((StringBufferValueField)field, version);
                }
            }
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void characters(char[] ch, int start, int length) {
        if (deserializer != null) {
            deserializer.appendChars(ch, start, length);
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Ends of other elements, and of ref fields, which never set a deserializer, are ignored.
        if (deserializer == null || !RecordsPassHandler.FIELD.equals(qName)) {
            return;
        }
        try {
            if (record instanceof RecordBean) {
                // A bean's value is wrapped so that it is deserialized only when first read.
                reader.put(record, field, null, new OnDemandValue(deserializer));
            } else {
                Value value = deserializer.toValue();
                if (record instanceof RecordMap && !keyRead) {
                    key = value.getValue();
                    keyRead = true;
                } else {
                    reader.put(record, field, key, value.getValue());
                    keyRead = false;
                }
            }
        } catch (Exception e) {
            throw new SAXException(e);
        } finally {
            // Cleared even on failure, so that later character data is not appended to a finished
            // field.
            deserializer = null;
        }
    }
}
