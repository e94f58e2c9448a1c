/*
 * Maps a stored class name to its current class name, with a shared default.
 */
package com.calnobex.commons.data;

public abstract class ClassMapper
{
  public static final ClassMapper DEFAULT_CLASS_MAPPER = new DefaultClassMapperImpl();

  protected abstract String getCurrentMappedClassName(String paramString);
}
