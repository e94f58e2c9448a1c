package com.calnobex.commons.data;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * First pass over the XML form of a database: creates the records of each table.
 * The form: {@code <database version=".."><table name="class"><record id="n"><field key="k">text</field>
 * <field key="k" ref="n"/>..</record>..</table>..</database>}; a map's fields come as key, value, key, ...
 */
class RecordsPassHandler extends DefaultHandler {
    static final String DATABASE = "database";
    static final String VERSION = "version";
    static final String TABLE = "table";
    static final String NAME = "name";
    static final String RECORD = "record";
    static final String ID = "id";
    static final String FIELD = "field";
    static final String KEY = "key";
    static final String REF = "ref";

    private final SAXModifiableReader reader;
    private final Database database;
    private Table table;

    RecordsPassHandler(SAXModifiableReader reader, Database database) {
        this.reader = reader;
        this.database = database;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        try {
            if (TABLE.equals(qName)) {
                // The class name written in the file goes through the class mapper before the
                // class is loaded and its table looked up.
                table = database.getTable(reader.getClass(reader.classMapper.getCurrentMappedClassName(attributes.getValue(NAME))));
            } else if (RECORD.equals(qName)) {
                // This pass only creates empty records, so a reference in the second pass can
                // point to any record, also one later in the file.
                table.putRecord(table.createRecord(attributes.getValue(ID)));
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class, stops the parse as a SAXException that keeps
            // the cause.
            throw new SAXException(e);
        }
    }
}
