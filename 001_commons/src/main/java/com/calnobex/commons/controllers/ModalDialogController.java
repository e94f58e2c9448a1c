/*
 * Runs a modal dialog inside database transactions. Before the dialog is shown, it walks a chain
 * of providers to gather distinct Database objects, then begins one Transaction on each. The
 * transactions array matches the databases array index for index, and both stay as instance state
 * while the dialog is up. Closing finishes the open transactions, committing on success and
 * rolling back otherwise. intermediateCommit commits the current batch and opens a fresh one on
 * the same databases.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Transaction;
import com.calnobex.commons.data.providers.DatabaseProvider;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.Util;
import com.calnobex.commons.views.DialogView;

import java.awt.Window;

public abstract class ModalDialogController
extends DialogController
{
  /**
   * Null until showMe runs, and set back to null by close(boolean), so a repeated close does not
   * finish the same transactions twice.
   */
  private Transaction[] transactions;
  private Database[] databases;
  /**
   * Cached result of loading the provider type by name, filled on first use in collectDatabases.
   */
  static Class providerClass;
  static final boolean assertionsDisabled;
  static Class selfClass;
  
  protected ModalDialogController(StringKey titleKey)
  {
    super(true, titleKey);
  }
  
  /**
   * Closing without an outcome counts as failure, so any open transactions are rolled back.
   */
  public void close() {
    close(false);
  }
  
  protected synchronized void showMe()
  {
    // Databases are gathered and transactions begun before super.showMe, so they are already open
    // when the dialog appears.
    this.databases = collectDatabases(new Database[0], this);
    this.transactions = beginTransactions(this.databases, this);
    
    super.showMe();
  }
  
  private static Transaction[] beginTransactions(Database[] databases, ModalDialogController This)
  {
    int flowFlag = LayoutController.flowFlag;
    Transaction[] transactions = new Transaction[databases.length];
    
    for (int i = 0; i < databases.length; i++) {
      // Each transaction is started with the controller as argument and stored at the same index
      // as its database.
      transactions[i] = databases[i].beginTransaction(This);
      if (flowFlag != 0) {
        break;
      }
    }
    
    return transactions;
  }
  
  private static final String providerClassName = decodeString(decodeChars(""));
  private Database[] collectDatabases(Database[] databases, ProviderProvider providerProvider)
  {
    // getProvider is asked for the provider type; a null answer ends both the chain and the
    // recursion.
    DatabaseProvider dbProvider = (DatabaseProvider)providerProvider.getProvider(providerClass == null ? (providerClass = classForName(providerClassName)) : providerClass);
    
    if (dbProvider != null) {
      Database db = dbProvider.getDatabase();
      // Util.contains keeps each database only once, so a chain yielding A, A, B gives [A, B].
      // Each addition copies into a new array one element longer.
      if ((db != null) && (!Util.contains(databases, db))) {
        Database[] newDbs = new Database[databases.length + 1];
        System.arraycopy(databases, 0, newDbs, 0, databases.length);
        newDbs[databases.length] = db;
        databases = newDbs;
      }
      
      // The provider just found is asked next, so the walk goes from provider to provider until
      // one returns null.
      databases = collectDatabases(databases, dbProvider);
    }
    
    return databases;
  }
  
  /**
   * Commits the current transactions and begins new ones on the same databases, so showMe must
   * already have filled transactions.
   */
  public void intermediateCommit()
  {
    finishTransactions(this.transactions, true);
    this.transactions = beginTransactions(this.databases, this);
  }
  
  public synchronized void close(boolean success) {
    // Transactions are finished only once; after the field is cleared, a later close just closes
    // the view.
    if (this.transactions != null) {
      finishTransactions(this.transactions, success);
      this.transactions = null;
    }
    
    super.close();
  }
  
  private static void finishTransactions(Transaction[] transactions, boolean success) {
    int flowFlag = LayoutController.flowFlag;
    for (int i = 0; i < transactions.length; i++) {
      Transaction transaction = transactions[i];
      // A transaction that is not current is reported on System.err. When assertions are enabled,
      // the loop then stops with an AssertionError before committing or rolling back.
      boolean currentTransaction = transaction.isCurrentTransaction();
      if (!currentTransaction) {
        System.err.println(currentTransaction);
      }
      if ((!assertionsDisabled) && (!currentTransaction)) {
        throw new AssertionError();
      }
      // success chooses commit, otherwise rollback, for each transaction in array order.
      if (success) {
        transaction.commit();
        if (flowFlag != 0) {
          transaction.rollback();
        }
      }
      else {
        transaction.rollback();
      }
      if (flowFlag != 0) {
        break;
      }
    }
  }
  
  protected void setWindowPosition()
  {
    // Places the dialog relative to the parent controller's window view.
    WindowController ctl = getParent().getWindowController();
    getView().setLocationRelativeTo(ctl.getWindowView());
  }
  
  protected static DialogView createDefaultView(Window parent, StringKey titleKey)
  {
    return createDefaultView(parent, titleKey, true);
  }
  
  static Class classForName(String className)
  {
    try
    {
      // A missing class becomes an unchecked NoClassDefFoundError, with the lookup failure as its
      // cause.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
  
  static
  {
    // The class is loaded by name once and cached in selfClass. assertionsDisabled is the inverse
    // of its desiredAssertionStatus and gates the check in finishTransactions.
    assertionsDisabled = !(selfClass == null ? (selfClass = classForName(decodeString(decodeChars("")))) : selfClass).desiredAssertionStatus();
  }
  
  // First unmasking step: a one-char input has its char XOR-ed with a fixed mask.
  private static char[] decodeChars(String s)
  {
    char[] chars = s.toCharArray();
    char[] current = chars;
    int length;
    char[] result;
    do {
      length = current.length;
      result = chars;
      // Inputs of any length other than one come back unchanged.
      if (length != 1) {
        return result;
      }
      chars = result;
      current = result;
    } while (length == 0);
    result = chars;
    current[0] ^= 0xb;
    return result;
  }
  
  // Second unmasking step: XOR-s each char with a repeating five-value key.
  private static String decodeString(char[] chars)
  {
    int length = chars.length;
    int pos = 0;
    int end = length;
    char[] buffer = chars;
    int decoded;
    if (length <= 1) {
      decoded = 0;
    } else {
      decoded = 1;
    }
    // decoded alternates between two kinds of pass. A pass with it at zero XORs the single char at
    // pos and advances pos; a pass with it set checks whether pos has reached end. Each char is
    // therefore XORed once before the interned string is returned.
    while (true) {
      if (decoded != 0) {
        if (end <= pos) {
          return new String(buffer).intern();
        }
        decoded = 0;
        continue;
      }
      char[] target = buffer;
      int index = pos;
      while (true) {
        char c = target[index];
        int key;
        switch (pos % 5) {
          case 0:
            key = 85;
            break;
          case 1:
            key = 29;
            break;
          case 2:
            key = 111;
            break;
          case 3:
            key = 118;
            break;
          default:
            key = 11;
            break;
        }
        target[index] = (char) (c ^ key);
        pos++;
        if (end != 0) {
          decoded = 1;
          break;
        }
        target = buffer;
        index = end;
      }
    }
  }
}
