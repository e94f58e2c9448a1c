/*
 * Looks up provider objects by Class; ModalDialogController follows these lookups as a chain.
 */
package com.calnobex.commons.controllers;

public abstract interface ProviderProvider
{
  public abstract Object getProvider(Class providerType);
  
  public abstract Object getThisProvider(

    Class providerType);
}
