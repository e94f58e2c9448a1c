/*
 * Public class in the org.dordavik package that declares no members.
 */
package org.dordavik;

public class UltraLightClient {
}
