/*
 * Base type for values read through getValue.
 */
package com.calnobex.commons.data.value;

public abstract class Value {

  public abstract Object getValue();

}
