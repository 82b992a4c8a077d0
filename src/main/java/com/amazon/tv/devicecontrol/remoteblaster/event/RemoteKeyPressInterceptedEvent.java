/*
 * Declares an empty class with no fields or methods, so an instance carries no data beyond its
 * type.
 */
package com.amazon.tv.devicecontrol.remoteblaster.event;

public class RemoteKeyPressInterceptedEvent {
}
