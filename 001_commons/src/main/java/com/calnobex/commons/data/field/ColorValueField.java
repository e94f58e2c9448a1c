/*
 * Field of color values that always uses the shared COLOR_TYPE.
 */
package com.calnobex.commons.data.field;

/**
 * Value field that holds colors.
 */
public class ColorValueField extends TypeValueField {
   public static final TypeValueField.Type COLOR_TYPE = new ColorType((AccessMarker) null);

   static Class cachedClass;

   public ColorValueField(String name, Class fieldClass) {
      super(name, fieldClass, COLOR_TYPE);
   }

   /**
    * Loads a class by name and turns a missing class into a NoClassDefFoundError whose cause is
    * the original exception.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
