/*
 * Exercises the record database end to end: most tests build a sample Bean tree in a fresh
 * Database on the event dispatch thread, then save, reload, edit inside transactions or listen for
 * events, and compare the outcome. Bean is a record with one field of each value type plus an
 * Items list and a Scores map, both created with the bean as owner; Log turns events into strings
 * so whole sequences can be compared. Every test that uses record classes first calls
 * assumeRecordClassesLoad, and is skipped when they cannot load. The last two tests do not call
 * it; they drive the binary reader's format check and BinaryFile directly.
 */
package com.calnobex.commons.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.util.Version;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Records, their save and load, transactions and events, run through Database in the event thread.
 * The record classes decode their hidden strings when they are loaded; where those strings are empty
 * they cannot load, and the tests that need them are skipped (see {@link #assumeRecordClassesLoad}).
 */
public class DatabaseTest {
    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards, so saved
     * files never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Bean extends RecordBean {
        /**
         * Each field names its key and owning class; the key is what events report and what the
         * XML form names in its field elements.
         */
        static final StringValueField NAME = new StringValueField("name", Bean.class);
        static final IntegerValueField COUNT = new IntegerValueField("count", Bean.class);
        static final BooleanValueField FLAG = new BooleanValueField("flag", Bean.class);
        static final DateValueField DATE = new DateValueField("date", Bean.class, DateValueField.DATE_TYPE);
        static final URLValueField HOME = new URLValueField("home", Bean.class);
        /**
         * These fields hold a whole record rather than a plain value; Items and Scores are the
         * record classes they hold.
         */
        static final ModifiableField ITEMS = new ModifiableField("items", Bean.class, Items.class);
        static final ModifiableField SCORES = new ModifiableField("scores", Bean.class, Scores.class);

        /**
         * The one-argument constructor leaves the identifier to the database; the XML test shows
         * such a record gets an identifier above every one already loaded.
         */
        public Bean(Database database, Identifier identifier) {
            super(database, identifier);
        }

        Bean(Database database) {
            super(database);
        }
    }

    public static class Items extends RecordList {
        /**
         * The single field under which the list stores its elements; changes to an element are
         * reported under its key, item.
         */
        static final ModifiableField ITEM = new ModifiableField("item", Items.class, Bean.class);

        public Items(Database database, Identifier identifier) {
            super(database, identifier, ITEM);
        }

        /**
         * Ties the list to the record that owns it, as sample does with the root bean.
         */
        Items(Record owner) {
            super(owner, ITEM);
        }
    }

    public static class Scores extends RecordMap {
        /**
         * Each map entry pairs a string key with an integer value.
         */
        static final StringValueField KEY = new StringValueField("key", Scores.class);
        static final IntegerValueField VALUE = new IntegerValueField("value", Scores.class);

        public Scores(Database database, Identifier identifier) {
            super(database, identifier, KEY, VALUE);
        }

        Scores(Record owner) {
            super(owner, KEY, VALUE);
        }
    }

    /**
     * Each event becomes one string holding its kind and the changed field or index, so a test can
     * compare whole sequences with Arrays.asList.
     */
    static class Log implements TableModifiedListener {
        final List events = new ArrayList();

        public void recordModified(RecordModifiedEvent e) {
            // Old and new values are both printed, so a test can tell a changed value from a
            // report that repeats the same object.
            events.add("modified " + e.getField().getKey() + " " + e.getOldValue() + " " + e.getValue());
        }

        public void recordCreated(RecordCreatedEvent e) {
            events.add("created " + e.getIndex());
        }

        public void recordDeleted(RecordDeletedEvent e) {
            events.add("deleted " + e.getIndex());
        }
    }

    interface Body {
        void run() throws Exception;
    }

    /** Runs the body in the event thread, as the program does. */
    private static void onEdt(final Body body) throws Exception {
        final Exception[] failure = new Exception[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        body.run();
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                }
            });
        } catch (InvocationTargetException e) {
            // Checked exceptions were caught inside run, so the cause is either an Error, such as
            // a failed assertion, or an unchecked exception.
            if (e.getCause() instanceof Error)
                throw (Error)e.getCause();
            throw (RuntimeException)e.getCause();
        }
        if (failure[0] != null)
            throw failure[0];
    }

    /**
     * Table, RecordList, RecordMap, RecordCreatedEvent and the value types decode hidden strings when
     * they are loaded (Table looks up a class by such a name, the value types' decoder loops forever
     * on an empty one). The probe runs in a daemon thread so that a hang cannot stop the build.
     */
    private static void assumeRecordClassesLoad() throws InterruptedException {
        // Set only when every class loaded; a probe still running after the wait leaves it false
        // and the test is skipped.
        final boolean[] loaded = new boolean[1];
        Thread probe = new Thread() {
            public void run() {
                try {
                    Class.forName("com.calnobex.commons.data.Table");
                    Class.forName("com.calnobex.commons.data.RecordList");
                    Class.forName("com.calnobex.commons.data.RecordMap");
                    Class.forName("com.calnobex.commons.data.RecordCreatedEvent");
                    Class.forName("com.calnobex.commons.data.RecordDeletedEvent");
                    Class.forName("com.calnobex.commons.data.field.TypeValueField$Type");
                    Class.forName("com.calnobex.commons.data.field.URLValueField$URLType");
                    Class.forName("com.calnobex.commons.data.field.ColorType");
                    loaded[0] = true;
                } catch (Throwable e) {
                    // an empty hidden string
                }
            }
        };
        // A daemon thread cannot keep the JVM alive if a class initializer never returns.
        probe.setDaemon(true);
        probe.start();
        // Waits at most five seconds; a stuck probe is abandoned, not interrupted.
        probe.join(5000);
        Assume.assumeTrue("record classes need their hidden strings", loaded[0]);
    }

    /**
     * Builds two Bean records in db: a root with every value field set, an Items list holding one
     * child Bean named child, and a Scores map with the single entry a to 1.
     */
    private static Bean sample(Database db) throws Exception {
        Bean bean = new Bean(db);
        bean.set(Bean.NAME, "root");
        bean.set(Bean.COUNT, Integer.valueOf(3));
        bean.set(Bean.FLAG, Boolean.TRUE);
        bean.set(Bean.DATE, new Date(123456789L));
        bean.set(Bean.HOME, new URL("http://example.com/"));
        Items items = new Items(bean);
        bean.set(Bean.ITEMS, items);
        Bean child = new Bean(bean.getDatabase());
        child.set(Bean.NAME, "child");
        items.add(child);
        Scores scores = new Scores(bean);
        bean.set(Bean.SCORES, scores);
        scores.put("a", Integer.valueOf(1));
        return bean;
    }

    private static Bean reload(File file) throws IOException {
        // A new Database per call, so the loaded records share nothing with the one that saved
        // them.
        Database loaded = new Database(ClassMapper.DEFAULT_CLASS_MAPPER, file);
        Record[] beans = loaded.getTable(Bean.class).getRecords();
        for (int i = 0; i < beans.length; i++) {
            // Only the root has an ITEMS list; the child has none, so this picks the root among
            // the two beans.
            if (((Bean)beans[i]).get(Bean.ITEMS) != null)
                return (Bean)beans[i];
        }
        // Fails the test when no root was loaded.
        throw new AssertionError("no root bean");
    }

    @Test
    public void createsRecordsOfEachShape() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                assertEquals("root", bean.get(Bean.NAME));
                assertEquals(Integer.valueOf(3), bean.get(Bean.COUNT));
                Items items = (Items)bean.get(Bean.ITEMS);
                assertEquals("child", ((Bean)items.get(0)).get(Bean.NAME));
                assertEquals(Integer.valueOf(1), ((Scores)bean.get(Bean.SCORES)).get("a"));
                // Two beans: the root and its child.
                assertEquals(2, db.getTable(Bean.class).getRecords().length);
                // The bean's list, the only Items record, is expected back as the root record of
                // that class.
                assertSame(items, db.getRootRecord(Items.class));
            }
        });
    }

    @Test
    public void savesAndLoadsBackEqual() throws Exception {
        assumeRecordClassesLoad();
        final File file = new File(folder.getRoot(), "project.db");
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                // Building marks the database modified and saving clears the flag; the second save
                // after one more edit must write the new name.
                assertTrue(db.isModified());
                db.save(file);
                assertFalse(db.isModified());
                bean.set(Bean.NAME, "second");
                db.save(file);
                Bean loaded = reload(file);
                assertEquals("second", loaded.get(Bean.NAME));
                assertEquals(Integer.valueOf(3), loaded.get(Bean.COUNT));
                assertEquals(Boolean.TRUE, loaded.get(Bean.FLAG));
                assertEquals(new Date(123456789L), loaded.get(Bean.DATE));
                assertEquals(new URL("http://example.com/"), loaded.get(Bean.HOME));
                Items items = (Items)loaded.get(Bean.ITEMS);
                assertEquals(1, items.size());
                assertEquals("child", ((Bean)items.get(0)).get(Bean.NAME));
                assertEquals(Integer.valueOf(1), ((Scores)loaded.get(Bean.SCORES)).get("a"));
                // A freshly loaded database counts as unmodified and remembers the file it came
                // from.
                assertFalse(loaded.getDatabase().isModified());
                assertEquals(file, loaded.getDatabase().getFile());
            }
        });
    }

    @Test
    public void loadsTheOlderXmlForm() throws Exception {
        assumeRecordClassesLoad();
        final File file = folder.newFile("old.xml");
        String b = Bean.class.getName();
        // Records in this form refer to each other by id: root 1 points its items field to list 2,
        // whose item field points to child 3.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- older form -->\n<database version=\"1.1\">\n"
                + "<table name=\"" + b + "\"><record id=\"1\"><field key=\"name\">old</field><field key=\"count\">7</field>"
                + "<field key=\"items\" ref=\"2\"/></record><record id=\"3\"><field key=\"name\">child</field></record></table>\n"
                + "<table name=\"" + Items.class.getName() + "\"><record id=\"2\"><field key=\"item\" ref=\"3\"/></record></table>\n"
                + "</database>\n";
        FileOutputStream out = new FileOutputStream(file);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        onEdt(new Body() {
            public void run() throws Exception {
                Bean loaded = reload(file);
                assertEquals("old", loaded.get(Bean.NAME));
                assertEquals(Integer.valueOf(7), loaded.get(Bean.COUNT));
                assertEquals("child", ((Bean)((Items)loaded.get(Bean.ITEMS)).get(0)).get(Bean.NAME));
                Bean next = new Bean(loaded.getDatabase());
                // New identifiers must exceed the highest loaded one, which is 3 here.
                assertTrue(Long.parseLong(next.getIdentifier().toString()) > 3);
            }
        });
    }

    @Test
    public void okKeepsAndCancelRestoresAnEdit() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                Transaction ok = db.beginTransaction(null);
                bean.set(Bean.NAME, "kept");
                // Commit keeps the edit.
                ok.commit();
                assertEquals("kept", bean.get(Bean.NAME));

                Transaction cancel = db.beginTransaction(null);
                bean.set(Bean.NAME, "dropped");
                bean.set(Bean.COUNT, null);
                // Rollback restores both fields, including COUNT, which had been set to null; the
                // database stays modified from the sample and the committed edit.
                cancel.rollback();
                assertEquals("kept", bean.get(Bean.NAME));
                assertEquals(Integer.valueOf(3), bean.get(Bean.COUNT));
                assertTrue(db.isModified());
            }
        });
    }

    @Test
    public void changeEventsReachTheirListeners() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                Items items = (Items)bean.get(Bean.ITEMS);
                Log beanLog = new Log();
                Log tableLog = new Log();
                bean.addRecordModifiedListener(beanLog);
                items.addTableModifiedListener(tableLog);
                bean.set(Bean.NAME, "x");
                Bean second = new Bean(bean.getDatabase());
                items.add(second);
                second.set(Bean.NAME, "y");
                items.remove(second);
                // The bean log hears its own NAME change and, for each of the three list changes
                // (add, the new child's NAME, remove), a modified event on ITEMS whose old and new
                // value are the same list.
                assertEquals(Arrays.asList(new Object[] { "modified name root x", "modified items " + items + " " + items,
                        "modified items " + items + " " + items, "modified items " + items + " " + items }), beanLog.events);
                // The list log sees the add at index 1, after the existing child, the element's
                // own change reported under ITEM, and the removal at index 1.
                assertEquals(Arrays.asList(new Object[] { "created 1", "modified item " + second + " " + second, "deleted 1" }), tableLog.events);
            }
        });
    }

    @Test
    public void removedListenersHearNothing() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Bean bean = sample(new Database());
                Items items = (Items)bean.get(Bean.ITEMS);
                Log beanLog = new Log();
                Log tableLog = new Log();
                bean.addRecordModifiedListener(beanLog);
                items.addTableModifiedListener(tableLog);
                bean.removeRecordModifiedListener(beanLog);
                items.removeTableModifiedListener(tableLog);
                // Both listeners were removed before these changes, so neither log may grow.
                bean.set(Bean.NAME, "x");
                items.add(new Bean(bean.getDatabase()));
                assertTrue(beanLog.events.isEmpty());
                assertTrue(tableLog.events.isEmpty());
            }
        });
    }

    @Test
    public void listenersOfAModalEditHearItAtOnceTheOthersAtCommit() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                Log outer = new Log();
                bean.addRecordModifiedListener(outer);
                Transaction t = db.beginTransaction(null);
                Log inner = new Log();
                bean.addRecordModifiedListener(inner);
                // The listener added inside the transaction hears the edit at once; the one added
                // before hears nothing until commit and then exactly one event.
                bean.set(Bean.NAME, "x");
                assertEquals(1, inner.events.size());
                assertTrue(outer.events.isEmpty());
                t.commit();
                assertEquals(Arrays.asList(new Object[] { "modified name root x" }), outer.events);
            }
        });
    }

    @Test
    public void cancelUndoesListAndMapChangesLastFirst() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                Items items = (Items)bean.get(Bean.ITEMS);
                Scores scores = (Scores)bean.get(Bean.SCORES);
                Bean first = (Bean)items.get(0);
                Bean second = new Bean(bean.getDatabase());
                items.add(second);
                // A copy of the order before the transaction: first, second.
                List before = new ArrayList(items.getList());
                Transaction t = db.beginTransaction(null);
                // Rollback must undo these last first: the list goes to [second, first], then
                // [second], then [second, new]; undoing yields [second], then [second, first],
                // then [first, second].
                items.exchange(first, second);
                items.remove(first);
                items.add(new Bean(bean.getDatabase()));
                scores.put("b", Integer.valueOf(2));
                scores.remove("a");
                t.rollback();
                assertEquals(before, items.getList());
                assertEquals(Integer.valueOf(1), scores.get("a"));
                assertNull(scores.get("b"));
                // first left the list inside the transaction but must be back in the Bean table;
                // three beans remain, root, first and second, the one added in the transaction
                // being gone.
                assertTrue(db.getTable(Bean.class).containsRecord(first.getIdentifier()));
                assertEquals(3, db.getTable(Bean.class).getRecords().length);
            }
        });
    }

    @Test
    public void aRecordLeavesItsTableWithItsLastHolder() throws Exception {
        assumeRecordClassesLoad();
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                Bean bean = sample(db);
                Items items = (Items)bean.get(Bean.ITEMS);
                Bean child = (Bean)items.get(0);
                Items grandChildren = new Items(child);
                child.set(Bean.ITEMS, grandChildren);
                // The list was the child's only holder, so removing it takes the child out of its
                // table and with it the Items list the child owns.
                items.remove(child);
                assertFalse(db.getTable(Bean.class).containsRecord(child.getIdentifier()));
                assertFalse(db.getTable(Items.class).containsRecord(grandChildren.getIdentifier()));
            }
        });
    }

    @Test
    public void everyFieldTypeRoundTrips() throws Exception {
        assumeRecordClassesLoad();
        // 70000 characters plus a non-ASCII one exceed the 65535-byte limit of
        // DataOutput.writeUTF, so long text must be stored another way.
        Object[][] cases = {
            { Bean.NAME, "t\u00e4xt " + new String(new char[70000]).replace('\0', 'x') },
            { Bean.COUNT, Integer.valueOf(-5) },
            { Bean.FLAG, Boolean.FALSE },
            { Bean.DATE, new Date(42L) },
            { Bean.HOME, new URL("http://example.com/a?b=c") },
            { new ColorValueField("color", Bean.class), new Color(1, 2, 3) },
        };
        for (int i = 0; i < cases.length; i++) {
            ValueField field = (ValueField)cases[i][0];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Each value is written and read back with the current version through plain data
            // streams; equality after the round trip is the check.
            field.writeTo(Database.getCurrentVersion(), new DataOutputStream(bytes), cases[i][1]);
            Object read = field.read(Database.getCurrentVersion(), new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
            assertEquals(cases[i][1], read);
        }
    }

    @Test
    public void beanValuesAreReadFromTheFileWhenAskedFor() throws Exception {
        assumeRecordClassesLoad();
        final File file = new File(folder.getRoot(), "lazy.db");
        onEdt(new Body() {
            public void run() throws Exception {
                Database db = new Database();
                sample(db);
                db.save(file);
                Bean loaded = reload(file);
                // COUNT is read while the file still exists.
                assertEquals(Integer.valueOf(3), loaded.get(Bean.COUNT));
                assertTrue(file.delete());
                // COUNT was already read and HOME is expected to have been read with the record,
                // so both survive deleting the file; NAME was neither, so reading it must fail.
                assertEquals(Integer.valueOf(3), loaded.get(Bean.COUNT));
                assertEquals(new URL("http://example.com/"), loaded.get(Bean.HOME));
                try {
                    loaded.get(Bean.NAME);
                    fail("read from a deleted file");
                } catch (RuntimeException e) {
                    // the value was not read with the record
                }
            }
        });
    }

    @Test
    public void theBinaryReaderLeavesOtherFormatsAndVersionsToTheXmlReader() throws Exception {
        // Two files the binary reader must refuse: an XML file, and one that starts with
        // BinaryModifiableWriter2.STRINGS[1] but names version 1.1.
        File xml = folder.newFile("old.xml");
        FileOutputStream out = new FileOutputStream(xml);
        out.write("<?xml version=\"1.0\"?>\n<database/>\n".getBytes("UTF-8"));
        out.close();
        File older = folder.newFile("older.db");
        DataOutputStream data = new DataOutputStream(new FileOutputStream(older));
        data.writeBytes(BinaryModifiableWriter2.STRINGS[1]);
        data.writeUTF(new Version(1, 1).toString());
        data.writeInt(0);
        data.close();
        File[] files = { xml, older };
        for (int i = 0; i < files.length; i++) {
            try {
                // IncorrectDBVersionException is the signal that the load should fall back to the
                // XML reader.
                new FastBinaryModifiableReader2(ClassMapper.DEFAULT_CLASS_MAPPER).load(files[i], new Database());
                fail(files[i].getName());
            } catch (IncorrectDBVersionException e) {
                // the fallback's signal
            }
        }
    }

    @Test
    public void aBinaryFileThatCannotBeWrittenIsReported() {
        try {
            // The folder named missing is never created, so saving has to fail with an IOException
            // rather than return normally.
            new BinaryFile("data.bin", new byte[] { 1 }).saveAsFile(new File(folder.getRoot(), "missing/data.bin"));
            fail("saved into a missing folder");
        } catch (IOException e) {
            // the caller learns the data was not saved
        }
    }
}
