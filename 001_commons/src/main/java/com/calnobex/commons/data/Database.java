/*
 * Holds the record tables, loads them from a file, saves them, and routes record events and
 * listeners through a chain of transactions. Loading tries the fast binary reader and falls back
 * to the SAX reader on a version mismatch. After loading, it notifies the plugin registry for each
 * record and for the database, and clears the modified state. Saving uses BinaryModifiableWriter2,
 * going through a temporary file when the target exists. Commit passes a transaction's events to
 * its parent, rollback flushes them, and the root transaction's modified flag tells whether a save
 * is needed.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.controllers.ModalDialogController;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.Version;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.SwingUtilities;

public final class Database
{
  public static final Version VERSION_1_1 = new Version(1, 1);
  public static final Version VERSION_1_1_1 = new Version(1, 1, 1);
  public static final Version VERSION_1_2 = new Version(1, 2);
  /**
   * Keyed by record class name in a TreeMap, so getTables returns tables in name order, and that
   * is the order writers emit them.
   */
  private final Map tables = new TreeMap();
  /**
   * The innermost open transaction; parents are reached through getParent, and the root is a
   * NullTransaction.
   */
  private Transaction transaction;
  private boolean loading;
  private File file;
  private long nextId;
  /**
   * checkThread accepts calls from this thread or from the Swing event thread.
   */
  private final Thread creatorThread = Thread.currentThread();
  /**
   * Static, so each distinct off-thread stack trace is printed only once per JVM run, across all
   * databases.
   */
  private static Set reportedTraces = new HashSet();
  private static final String[] STRINGS = { decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

  public Database(ClassMapper classMapper, File file)
    throws IOException
  {
    this(new FastBinaryModifiableReader2(classMapper), file);
  }

  public Database(AbstractDataReader reader, File file) throws IOException {
    this();
    File f = file;
    this.file = f;
    // The flag stays on for the whole read and the notifications, so isLoading lets code tell
    // load-time changes from edits.
    setLoading(true);
    try {
      reader.load(f, this);
    } catch (IncorrectDBVersionException e) {
      reader = new SAXModifiableReader(reader.classMapper);
      try
      {
        reader.load(f, this);
      }
      catch (IncorrectDBVersionException e1) {
        throw IOUtils.throwIOException(STRINGS[0], e);
      }
    }
    // Records are notified only after every table is loaded, with the plugin registry first and
    // then the record's own hook.
    Table[] tables = getTables();
    for (int i = 0; i < tables.length; i++) {
      Record[] records = tables[i].getRecords();
      for (int j = 0; j < records.length; j++) {
        Record record = records[j];
        PluginRegistry.getInstance().recordLoaded(record);
        record.recordLoaded();
      }
    }

    PluginRegistry.getInstance().databaseLoaded(this);
    setLoading(false);
    // Runs after loading ends, to clear the modified state raised during the load, so a freshly
    // opened database reports no changes.
    onModified();
  }

  public Database() {
    this.transaction = new NullTransaction(this);
  }

  public void save(File f) throws IOException {
    saveWith(new BinaryModifiableWriter2(), f);
  }

  private void saveWith(DatabaseWriter writer, File f)
    throws IOException
  {
    // Saving must run on the Swing event thread.
    UiUtil.checkIsEventDispatchThread();
    if (f.exists()) {
      // The temp file sits in the target's directory so the rename stays on one file system; the
      // original is deleted only after the write succeeds.
      File temp = File.createTempFile(STRINGS[6], STRINGS[5], f.getParentFile());
      try {
        writer.write(temp, this);
        f.delete();
        if (!temp.renameTo(f))
          throw new IOException(STRINGS[4]);
      }
      finally
      {
        // with the original already deleted, the new data stays in temp
        if (f.exists())
          temp.delete();
      }
    }
    else
    {
      writer.write(f, this);
    }
    // The file is recorded and the modified state cleared only after a successful write, since any
    // IOException skips these lines.
    this.file = f;
    onModified();
  }

  Table getTableFor(Record record) {
    return getTable(record.getClass());
  }

  /**
   * A missing table is created and stored on first request, so asking for any class adds a table
   * that later saves will include.
   */
  Table getTable(Class recordClass) {
    String key = recordClass.getName();
    Table table = (Table)this.tables.get(key);
    if (table == null) {
      table = new Table(this, recordClass);
      this.tables.put(key, table);
    }
    return table;
  }

  Table[] getTables() {
    Collection c = this.tables.values();
    return (Table[])c.toArray(new Table[c.size()]);
  }

  /**
   * Pushes a new ModalTransaction with the current one as its parent; it receives all events until
   * it is committed or rolled back.
   */
  public Transaction beginTransaction(ModalDialogController dc) {
    this.transaction = new ModalTransaction(this, this.transaction, dc);
    return this.transaction;
  }

  /**
   * Pops transactions until theTransaction itself is popped, firing each popped one's events into
   * its parent. For example, with root, A and B open, commit(A) pops B into A and then A into
   * root.
   */
  void commitTransaction(Transaction theTransaction)
  {
    assert (checkThread());
    Transaction oldTransaction;
    do
    {
      Collection events = this.transaction.getEvents();
      oldTransaction = this.transaction;
      this.transaction = this.transaction.getParent();
      Iterator iterator = events.iterator();
      while (iterator.hasNext()) {
        RecordEvent event = (RecordEvent)iterator.next();
        this.transaction.fireEvent(event);
      }
    } while (oldTransaction != theTransaction);
  }

  /**
   * Like commit it pops down to and including theTransaction, but it flushes each one and passes
   * no events to the parent.
   */
  void rollbackTransaction(Transaction theTransaction) {
    assert (checkThread());
    Transaction oldTransaction;
    do {
      this.transaction.flush();
      oldTransaction = this.transaction;
      this.transaction = this.transaction.getParent();
    } while (oldTransaction != theTransaction);
  }

  boolean isCurrentTransaction(Transaction theTransaction) {
    return this.transaction == theTransaction;
  }

  void fireEvent(RecordEvent e) {
    logChange(e);
  }

  void logChange(RecordEvent e) {
    assert (checkThread());
    this.transaction.fireEvent(e);
  }

  public boolean isModified() {
    // isModified is only meaningful when no transaction is open.
    assert (this.transaction.getParent() == null);
    return this.transaction.isModified();
  }

  private void onModified() {
    this.transaction.resetModified();
  }

  private void setLoading(boolean loading) {
    this.loading = loading;
  }

  boolean isLoading() {
    return this.loading;
  }

  public Record getRootRecord(Class recordClass) {
    Record[] records = getTable(recordClass).getRecords();
    // The assert needs exactly one record; with assertions off, an empty table throws on
    // records[0] and any extra records are ignored.
    assert (records.length == 1) : (STRINGS[3] + records.length + STRINGS[2]);
    return records[0];
  }

  public File getFile() {
    return this.file;
  }

  public static Version getCurrentVersion() {
    return VERSION_1_2;
  }

  Identifier parseIdentifier(String id) {
    // Long.parseLong throws NumberFormatException for a non-numeric id.
    long l = Long.parseLong(id);
    Identifier identifier = new Identifier(l);
    // This keeps nextId above every parsed id; with nextId 10, parsing "41" sets it to 42, so new
    // identifiers never reuse a loaded one.
    this.nextId = Math.max(this.nextId, l + 1L);
    return identifier;
  }

  Identifier nextIdentifier() {
    return new Identifier(this.nextId++);
  }

  public void setFile(File f) {
    this.file = f;
  }

  void addRecordListener(Record record, RecordModifiedListener listener) {
    this.transaction.addRecordListener(record, listener);
  }

  void removeRecordListener(Record record, RecordModifiedListener listener) {
    this.transaction.removeRecordListener(record, listener);
  }

  void addTableListener(Record record, TableModifiedListener listener) {
    this.transaction.addTableListener(record, listener);
  }

  void removeTableListener(Record record, TableModifiedListener listener) {
    this.transaction.removeTableListener(record, listener);
  }

  /**
   * It always returns true so it can sit inside an assert; a wrong-thread call is only reported
   * with a stack trace, never rejected.
   */
  boolean checkThread() {
    if ((creatorThread != Thread.currentThread()) && (!SwingUtilities.isEventDispatchThread())) {
      Exception e = new Exception(STRINGS[1]);
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      e.printStackTrace(printWriter);
      String result = stringWriter.toString();
      if (reportedTraces.add(result)) {
        System.err.println(result);
        System.err.println();
      }
    }
    return true;
  }

  // Single-character constants carry an extra mask on their only character
  private static char[] toChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 1;
    }
    return chars;
  }

  // Reverses the XOR masking applied to the class's string constants
  private static String decode(char[] chars)
  {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 70;
        break;
      case 1:
        key = 20;
        break;
      case 2:
        key = 76;
        break;
      case 3:
        key = 22;
        break;
      default:
        key = 1;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
