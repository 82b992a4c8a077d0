/*
 * Contract for types that expose both a name and a namespace.
 */
package com.amazon.tv.devicecontrol.csmintegration.model;

public interface NamespaceProvider {

    String getName();

    String getNamespace();
}
