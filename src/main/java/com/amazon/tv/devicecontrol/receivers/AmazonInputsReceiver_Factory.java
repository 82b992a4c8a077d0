/*
 * Stateless factory: create hands out one shared instance, while each get call still builds a new
 * AmazonInputsReceiver.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

public final class AmazonInputsReceiver_Factory implements Factory<AmazonInputsReceiver> {
  @Override
  public AmazonInputsReceiver get() {
    return new AmazonInputsReceiver();
  }

  public static Factory<AmazonInputsReceiver> create() {
    return INSTANCE;
  }

  /**
   * Built once at class load; one instance can be shared because the factory has no fields.
   */
  private static final AmazonInputsReceiver_Factory INSTANCE = new AmazonInputsReceiver_Factory();
}
