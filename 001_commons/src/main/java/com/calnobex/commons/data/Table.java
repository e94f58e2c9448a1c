/*
 * Keeps the records of one record class in a TreeMap keyed by Identifier, so getRecords lists them
 * in the map's key order. putRecord and removeRecord assert that they run on the database's thread
 * and that the identifier is new or present. New records are built by reflection: createRecord has
 * the database parse a string into an identifier, and instantiateRecord calls the record class's
 * constructor taking a database and an identifier. That constructor is cached per class for all
 * tables.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.util.TabbedStringBuffer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class Table {
  /**
   * A TreeMap needs identifiers that compare with each other; its key order fixes the order of
   * getRecords.
   */
  private final Map recordsByIdentifier = new TreeMap();
  private final String name;
  private final Database database;
  private final Class recordClass;

  /**
   * Static and keyed by record class, so each class's constructor is looked up once even if
   * several tables use that class.
   */
  private static final Map constructorCache = new HashMap();

  /**
   * These stay null until first needed; instantiateRecord and the static initializer fill them on
   * demand.
   */
  static Class databaseClass;
  static Class tableClass;
  static Class identifierClass;

  public Table(Database database, Class recordClass) {
    this.database = database;
    this.recordClass = recordClass;
    // The name is the record class's full name, and Transaction uses it as the first key for
    // listeners.
    this.name = recordClass.getName();
  }

  final Record getRecord(Identifier identifier) {
    // Checked only when assertions are on; otherwise an unknown identifier just returns null from
    // the map.
    if (!assertionsDisabled && !recordsByIdentifier.containsKey(identifier)) throw new AssertionError(new StringBuffer().append(strings[6]).append(name).append(strings[10]).append(identifier).append(strings[5]).toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    return (Record)recordsByIdentifier.get(identifier);
  }

  final void putRecord(Record record) {
    if (!assertionsDisabled && !database.checkThread()) throw new AssertionError();

    Identifier id = record.getIdentifier();
    // With assertions off, a second record with the same identifier replaces the first without
    // notice.
    if (!assertionsDisabled && recordsByIdentifier.containsKey(id)) throw new AssertionError(new StringBuffer().append(strings[6]).append(name).append(strings[4]).append(record).append(strings[5]).toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    recordsByIdentifier.put(id, record);
  }

  void removeRecord(Record record) {
    if (!assertionsDisabled && !database.checkThread()) throw new AssertionError();
    // A record may be removed only when its reference list is empty.
    if (!assertionsDisabled && record.getReferences().size() != 0) throw new AssertionError(new StringBuffer().append(strings[9]).append(record).append(strings[7]).append(record.getReferences().size()).append(strings[8]).toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    final Identifier identifier = record.getIdentifier();
    if (!assertionsDisabled && !recordsByIdentifier.containsKey(identifier)) throw new AssertionError(new StringBuffer().append(strings[6]).append(name).append(strings[10]).append(identifier).append(strings[5]).toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    recordsByIdentifier.remove(identifier);
  }

  final String getName() {
    return name;
  }

  public Record[] getRecords() {
    if (!assertionsDisabled && !database.checkThread()) throw new AssertionError();
    Collection c = recordsByIdentifier.values();
    // Returns a new array each call, so callers may change it without touching the table.
    return (Record[])c.toArray(new Record[c.size()]);
  }

  boolean containsRecord(Identifier id) {
    return recordsByIdentifier.containsKey(id);
  }

  public String toString(int level) {
    TabbedStringBuffer b = new TabbedStringBuffer(level);
    b.indent(strings[1]);
    b.increaseIndent();
    b.indent(strings[0]);
    b.append(name);
    b.decreaseIndent();
    b.indent("");//$NON-NLS-1$
    return b.toString();
  }

  public String toString() {
    return name;
  }

  /**
   * Errors from database.parseIdentifier and from reflection both surface as the declared
   * Exception.
   */
  Record createRecord(String str) throws Exception {
    return instantiateRecord(database.parseIdentifier(str));
  }

  Record instantiateRecord(Identifier id) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
    Constructor constructor = (Constructor)constructorCache.get(recordClass);
    if (constructor == null) {
      // The record class must have a public constructor whose two parameter types are the classes
      // loaded by name here; getConstructor matches only exactly these types.
      constructor = recordClass.getConstructor(new Class[] { databaseClass == null ? (databaseClass = loadClass(strings[3])) : databaseClass,
          identifierClass == null ? (identifierClass = loadClass(strings[2])) : identifierClass});
      constructorCache.put(recordClass, constructor);
    }
    // Arguments are passed in the order database, id, matching the parameter types above; an
    // exception thrown by the constructor arrives wrapped in InvocationTargetException.
    return (Record)constructor.newInstance(new Object[] { database, id });
  }

  // a single-character string has its character masked separately
  private static final char[] toChars(String str) {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
      chars[0] ^= '0';

    return chars;
  }

  private static final String decodeString(char[] fixupChars) {
    for (int i = 0; i < fixupChars.length; i++) {
      fixupChars[i] ^= ">dy\u001f0".charAt(i % 5);
    }
    return new String(fixupChars).intern();
  }

  private static final String[] strings = new String[] {
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
    decodeString(toChars("")),//$NON-NLS-1$
  };

  private static final boolean assertionsDisabled;

  static {
    // Assertion checks in this class run only when the class loaded by name reports
    // desiredAssertionStatus as true.
    assertionsDisabled = !(tableClass == null ? (tableClass = loadClass(decodeString(toChars("")))) : tableClass).desiredAssertionStatus();//$NON-NLS-1$
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an unchecked NoClassDefFoundError that carries the original cause,
      // so static initializers need no checked handling.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
}
