/*
 * Dagger factory for DcWorkManager that needs no inputs. create returns one shared factory held in
 * a lazily initialised holder class, while each get() builds a new DcWorkManager.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import dagger.internal.Factory;

public final class DcWorkManager_Factory implements Factory<DcWorkManager> {
  @Override
  public DcWorkManager get() {
    return new DcWorkManager();
  }

  public static Factory<DcWorkManager> create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final DcWorkManager_Factory INSTANCE = new DcWorkManager_Factory();
  }
}
