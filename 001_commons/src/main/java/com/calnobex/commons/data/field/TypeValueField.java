package com.calnobex.commons.data.field;

import java.io.IOException;

/**
 * Class that provides useful field that has types.
 */
public abstract class TypeValueField extends StringBufferValueField implements TypifiedField {
   /** The type */
   private TypeValueField$Type mType;

   /**
    * Creates a new instance of class <code>TypeValueField</code>.
    *
    * @param name         The name
    * @param fieldClass   The field class
    * @param type         The type
    */
   protected TypeValueField(String name, Class fieldClass, TypeValueField$Type type) {
      super(name, fieldClass);
      this.mType = type;
   }

   @Override
   public boolean equals(Object obj1, Object obj2) {
      return mType.equals(obj1, obj2);
   }

   @Override
   public Class getFieldClass() {
      return mType.getFieldClass();
   }

   @Override
   public TypeValueField$Type getType() {
      return mType;
   }

   @Override
   public String serialize(Object value) throws IOException {
      return mType.serialize(value);
   }

   @Override
   public Object deserialize(String str) throws IOException {
      return mType.deserialize(str);
   }

   static Class ownerClass;

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   public Field getThisField() {
      return this;
   }
}
