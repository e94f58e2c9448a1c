package com.calnobex.commons.data.field;

import com.calnobex.commons.data.value.DirectValue;
import com.calnobex.commons.data.value.Value;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.IOException;

/**
 * Value field that holds URL values.
 */
public class URLValueField extends TypeValueField {
   /** The URL type. */
   public final static URLValueField$URLType URL_TYPE = new URLValueField$URLType();

   /**
    * Creates a new instance of class <code>URLValueField</code>.
    *
    * @param name         The name
    * @param fieldClass   The field class
    */
   public URLValueField(String name, Class fieldClass) {
      super(name, fieldClass, URL_TYPE);
   }

   public Value readFrom(Version version, DataInput in) throws IOException {
      return new DirectValue(read(version, in));
   }

   static Class cachedClass;

   static Class classForName2(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
