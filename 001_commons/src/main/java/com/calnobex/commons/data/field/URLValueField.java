/*
 * Field for URL values, where every instance shares one URL type. That type stores a URL as its
 * string form, rebuilds it with the URL constructor, compares by string form and offers seven
 * text-style filter operations. The field class is loaded by name on first use and cached in a
 * static.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.value.DirectValue;
import com.calnobex.commons.data.value.Value;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.operations.URLContainsOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLDoesntContainsOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLEndsWithOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLEqualsOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLHomePageOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLNotEqualsOperation;
import com.calnobex.commons.gui.ctable.filter.operations.URLStartsWithOperation;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.IOException;
import java.net.URL;

/**
 * Value field that holds URL values.
 */
public class URLValueField extends TypeValueField {
   /** The URL type. */
   public final static URLType URL_TYPE = new URLType();

   /**
    * Creates a new instance of class <code>URLValueField</code>.
    *
    * @param name         The name
    * @param fieldClass   The field class
    */
   public URLValueField(String name, Class fieldClass) {
      // All URL fields share the single type object, which is created and registered once when
      // this class is initialized.
      super(name, fieldClass, URL_TYPE);
   }

   /**
    * The raw value read for the given version is wrapped in a direct value.
    */
   public Value readFrom(Version version, DataInput in) throws IOException {
      return new DirectValue(read(version, in));
   }

   /**
    * Filled lazily by the URL type's getFieldClass and null until the first call.
    */
   static Class cachedClass;

   /**
    * A missing class is rethrown as NoClassDefFoundError, with the original exception attached as
    * its cause.
    */
   static Class classForName2(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   public static class URLType extends TypeValueField.Type {
      public final static Operation CONTAINS_OPERATION = new URLContainsOperation();
      public final static Operation DOESNT_CONTAINS_OPERATION = new URLDoesntContainsOperation();
      public final static Operation EQUALS_OPERATION = new URLEqualsOperation();
      public final static Operation NOT_EQUALS_OPERATION = new URLNotEqualsOperation();
      public final static Operation STARTS_WITH_OPERATION = new URLStartsWithOperation();
      public final static Operation ENDS_WITH_OPERATION = new URLEndsWithOperation();
      public final static Operation HOME_PAGE_OPERATION = new URLHomePageOperation();
      /**
       * Every getAvailableOperations call hands out this same array, and callers receive the
       * operations in the order listed here.
       */
      private static final Operation[] operations = new Operation[] {CONTAINS_OPERATION, DOESNT_CONTAINS_OPERATION, EQUALS_OPERATION, NOT_EQUALS_OPERATION, STARTS_WITH_OPERATION, ENDS_WITH_OPERATION, HOME_PAGE_OPERATION};

      public Operation[] getAvailableOperations() {
         return operations;
      }

      public Class getFieldClass() {
         // Loads the class named by the second decoded string on the first call and reuses the
         // cached value afterwards.
         return URLValueField.cachedClass == null? URLValueField.cachedClass = URLValueField.classForName2(strings[1]):URLValueField.cachedClass;
      }

      /**
       * Any non-URL value throws ClassCastException at the cast.
       */
      public String serialize(Object value) {
         return ((URL)value).toString();
      }

      /**
       * Malformed text raises MalformedURLException, which is an IOException, so callers see it as
       * a read error.
       */
      public Object deserialize(String s) throws IOException {
         return new URL(s);
      }

      /**
       * Two nulls are equal and a single null is unequal. Otherwise the string forms are compared,
       * so two URLs built from the same text match without URL.equals, which may resolve host
       * names.
       */
      public boolean equals(Object obj1, Object obj2) {
         return obj1 == null || obj2 == null ? obj1 == obj2 : serialize(obj1).equals(serialize(obj2));
      }

      public String getDescription() {
         return strings[0];
      }
      private final static String[] strings = {
            decode(""),
            decode("")
       };

      /**
       * Each char is XORed with a key picked by its index modulo 5, so index 7 uses the same key
       * as index 2, and the result is interned.
       */
      private static String decode(String s) {
         char[] chars = s.toCharArray();
         int i = 0;
         do {
            int key;
            switch (i % 5) {
               case 0:
                  key = 20;
                  break;
               case 1:
                  key = 49;
                  break;
               case 2:
                  key = 95;
                  break;
               case 3:
                  key = 14;
                  break;
               default:
                  key = 28;
            }
            chars[i] ^= key;
            i++;
         } while (i < chars.length);
         return new String(chars).intern();
      }

   }
}
