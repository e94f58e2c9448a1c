/*
 * Base for enumerated types whose full set of values is built once, on demand, and found again by
 * serialized form.
 */
package com.calnobex.commons.data;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public abstract class Enumerate
{
  private Collection availableValues;

  public Collection getAvailableValues()
  {
    // The first call builds the values and caches a read-only view; the check is not synchronized.
    if (this.availableValues == null) {
      this.availableValues = Collections.unmodifiableCollection(createAvailableValues());
    }
    return this.availableValues;
  }

  protected abstract Collection createAvailableValues();

  public abstract String serialize()
    throws IOException;

  /**
   * Does a linear search for the value whose serialize() output equals s. If several match, the
   * first wins, and if none match it throws IllegalArgumentException.
   */
  public Enumerate deserialize(String s) throws IOException
  {
    Iterator iterator = getAvailableValues().iterator();
    while (iterator.hasNext()) {
      Enumerate enumerate = (Enumerate)iterator.next();
      if (enumerate.serialize().equals(s)) {
        return enumerate;
      }
    }
    throw new IllegalArgumentException();
  }
}
