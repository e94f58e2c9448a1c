/*
 * Field of date values. The text form is the millisecond time as a decimal string, and the binary
 * form is that time as a long. DATE_TYPE takes the equal, not-equal, less and more operations of
 * NumberValueField$NumberType.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * Value field that holds dates; the binary form is the time in milliseconds.
 */
public class DateValueField extends TypeValueField {
   public static final TypeValueField.Type DATE_TYPE = new DateType();

   /**
    * The type is passed in rather than fixed to DATE_TYPE.
    */
   public DateValueField(String name, Class fieldClass, TypeValueField.Type type) {
      super(name, fieldClass, type);
   }


   public void writeTo(Version version, DataOutput out, Object value) throws IOException {
      // Writes eight bytes of epoch milliseconds, which read takes back; for example, 0L is the
      // epoch start.
      out.writeLong(((Date) value).getTime());
   }

   public Object read(Version version, DataInput in) throws IOException {
      return new Date(in.readLong());
   }

   static Class cachedClass;

   /**
    * Loads a class by name, wrapping ClassNotFoundException in NoClassDefFoundError.
    */
   static Class classForName3(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   private static final class DateType extends NumberValueField$NumberType {
      public Class getFieldClass() {
         return Date.class;
      }

      public String serialize(Object value) {
         return String.valueOf(((Date) value).getTime());
      }

      public Object deserialize(String str) {
         // Expects the decimal millisecond string that serialize writes; other text throws
         // NumberFormatException.
         return new Date(Long.parseLong(str));
      }

      public String getDescription() {
         return "Date";
      }
   }
}
