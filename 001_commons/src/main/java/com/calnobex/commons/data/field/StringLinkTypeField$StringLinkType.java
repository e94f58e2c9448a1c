package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

/**
 * Type of text values: contains, starts or ends with, equals and their negations.
 */
public abstract class StringLinkTypeField$StringLinkType extends TypeValueField.Type {
   /**
    * Shared by all text types; filters test containment, equality, prefix and suffix, and their
    * negations.
    */
   private static final Operation[] operations = new Operation[] {
         new StringLinkContainsOperation(), new StringLinkDoesntContainsOperation(), new StringLinkEqualsOperation(),
         new StringLinkNotEqualsOperation(), new StringLinkStartsWithOperation(), new StringLinkEndsWithOperation() };

   public Operation[] getAvailableOperations() {
      return operations;
   }

   /** No editor of its own: a filter takes the value as text. */
   ValueFieldEditComponent getEditStringComponent() {
      return null;
   }
}
