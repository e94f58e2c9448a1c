package com.calnobex.commons.data.field;

import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

class DateValueField2 extends TypeValueField {

   public DateValueField2(String name, Class fieldClass, TypeValueField$Type type) {
      super(name, fieldClass, type);
   }


   public void writeTo(Version version, DataOutput out, Object value) throws IOException {
      out.writeLong(((Date) value).getTime());
   }

   public Object read(Version version, DataInput in) throws IOException {
      return new Date(in.readLong());
   }

   static Class cachedClass;

   static Class classForName3(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

}
