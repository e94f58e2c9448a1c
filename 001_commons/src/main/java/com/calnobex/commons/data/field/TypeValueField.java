package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.operations.Operation;
import com.calnobex.commons.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class that provides useful field that has types.
 */
public abstract class TypeValueField extends StringBufferValueField implements TypifiedField {
   /** The type */
   private Type mType;

   /**
    * Creates a new instance of class <code>TypeValueField</code>.
    *
    * @param name         The name
    * @param fieldClass   The field class
    * @param type         The type
    */
   protected TypeValueField(String name, Class fieldClass, Type type) {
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
   public Type getType() {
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

   /**
    * Base class that provides methods which can be used by all fields that
    * have different types.
    */
   public abstract static class Type {
      private static List types;
      private static Set typeClasses;
      private static Set descriptions;

      protected Type() {
         types.add(this);
         if (!assertionsDisabled && !typeClasses.add(getClass())) throw new AssertionError();
         if (!assertionsDisabled && !descriptions.add(getDescription())) throw new AssertionError();
      }

      /**
       * Gets the associated field class for this type
       *
       * @return The field class
       */
      public abstract Class getFieldClass();

      /**
       * Return serialized object from value parameter
       *
       * @param value Object to serialize
       * @return The serialized string
       * @exception IOException any io error
       */
      public abstract String serialize(Object value) throws IOException;

      /**
       * Deserializes object from string value
       *
       * @param str The string value
       * @return The deserialized object
       * @exception IOException any io error
       */
      public abstract Object deserialize(String str) throws IOException;

      /**
       * Get available operations
       *
       * @return Array of operations
       */
      public abstract Operation[] getAvailableOperations();

      /**
       * Gets the description.
       *
       * @return The description.
       */
      public abstract String getDescription();

      @SuppressWarnings("unchecked")
      public boolean equals(Object obj1, Object obj2) {
         return Util.equals(obj1, obj2);
      }

      /**
       * Gets unmodifiable list of all registered for {@link TypeValueField} types.
       *
       * @return unmodifiable list of all registered for {@link TypeValueField} types
       */
      public static List getTypes() {
         return Collections.unmodifiableList(types);
      }

      /**
       * Finds type of value field by its description
       *
       * @param description description of value field
       * @return the type matching the description
       */
      public static Type getType(String description) {
         for (Type aType : (List<Type>) types) {
            if (aType.getDescription().equals(description)) return aType;
         }
         throw new IllegalArgumentException(description);
      }

      static {
         Type.types = new ArrayList();
         Type.typeClasses = new HashSet();
         Type.descriptions = new HashSet();
      }

      public Operation getOperation(String identifier) {
         for (Operation operation : getAvailableOperations()) {
            if (operation.getIdentifier().equals(identifier)) return operation;
         }
         throw new RuntimeException(strings[1] + identifier + strings[0]);
      }
      private final static String[] strings = {
            toDecodedString(xorChars("")),
            toDecodedString(xorChars(""))
       };

      // a one-char string carries an extra mask on its char
      private static char [] xorChars(String s) {
          char [] chars = s.toCharArray();
          do {
              if (chars.length != 1) return chars;
          } while (chars.length == 0);
          chars[0] ^= 89;
          return chars;
      }

      private static String toDecodedString(char[] chars) {
         int len = chars.length;
         for (int i = 0; len > i; i++) {
         int keyIndex = i % 5;
         int key = 0;
         switch (keyIndex) {
            case 0:
               key = 79;
               break;
            case 1:
               key = 113;
               break;
            case 2:
               key = 62;
               break;
            case 3:
               key = 97;
               break;
            default:
               key = 89;
         }
         chars[i] ^= key;
      }
        return new String(chars).intern();
    }
      static final boolean assertionsDisabled =
          !(TypeValueField.ownerClass == null? TypeValueField.ownerClass = TypeValueField.classForName(toDecodedString(xorChars(""))):TypeValueField.ownerClass).desiredAssertionStatus();

   }
}
