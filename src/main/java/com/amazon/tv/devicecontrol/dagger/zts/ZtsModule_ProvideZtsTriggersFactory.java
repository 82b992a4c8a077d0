/*
 * Supplies the ZTS trigger list by resolving one instance of each of the three trigger types and
 * passing them to the module's provideZtsTriggers, which fixes their order. Every get() resolves
 * all three providers again and returns a new list.
 */
package com.amazon.tv.devicecontrol.dagger.zts;

import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.HomeButtonPressedZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonHdcpUpZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonStateDetectionZtsTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ZtsModule_ProvideZtsTriggersFactory implements Factory<List<ZtsTrigger>> {
  /**
   * Required because provideZtsTriggers is an instance method rather than a static one.
   */
  private final ZtsModule module;

  private final Provider<HomeButtonPressedZtsTrigger> homeButtonPressedZtsTriggerProvider;

  private final Provider<PowerButtonHdcpUpZtsTrigger> powerButtonHdcpUpZtsTriggerProvider;

  private final Provider<PowerButtonStateDetectionZtsTrigger>
      powerButtonStateDetectionZtsTriggerProvider;

  /**
   * The three providers have different types, so a misordered argument here fails to compile.
   */
  public ZtsModule_ProvideZtsTriggersFactory(
      ZtsModule module,
      Provider<HomeButtonPressedZtsTrigger> homeButtonPressedZtsTriggerProvider,
      Provider<PowerButtonHdcpUpZtsTrigger> powerButtonHdcpUpZtsTriggerProvider,
      Provider<PowerButtonStateDetectionZtsTrigger> powerButtonStateDetectionZtsTriggerProvider) {
    this.module = module;
    this.homeButtonPressedZtsTriggerProvider = homeButtonPressedZtsTriggerProvider;
    this.powerButtonHdcpUpZtsTriggerProvider = powerButtonHdcpUpZtsTriggerProvider;
    this.powerButtonStateDetectionZtsTriggerProvider =
        powerButtonStateDetectionZtsTriggerProvider;
  }

  @Override
  public List<ZtsTrigger> get() {
    // The list order comes from provideZtsTriggers, not from the order in which the providers are
    // read here, although both follow home, HDCP, then state detection.
    List<ZtsTrigger> instance =
        module.provideZtsTriggers(
            homeButtonPressedZtsTriggerProvider.get(),
            powerButtonHdcpUpZtsTriggerProvider.get(),
            powerButtonStateDetectionZtsTriggerProvider.get());
    // A null list fails here with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor, with the module first and the trigger providers
   * in the same order.
   */
  public static Factory<List<ZtsTrigger>> create(
      ZtsModule module,
      Provider<HomeButtonPressedZtsTrigger> homeButtonPressedZtsTriggerProvider,
      Provider<PowerButtonHdcpUpZtsTrigger> powerButtonHdcpUpZtsTriggerProvider,
      Provider<PowerButtonStateDetectionZtsTrigger> powerButtonStateDetectionZtsTriggerProvider) {
    return new ZtsModule_ProvideZtsTriggersFactory(
        module,
        homeButtonPressedZtsTriggerProvider,
        powerButtonHdcpUpZtsTriggerProvider,
        powerButtonStateDetectionZtsTriggerProvider);
  }
}
