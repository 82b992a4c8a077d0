/*
 * Binds HdmiStateReporter to a do-nothing reporter as a singleton through a static method, so the
 * module never needs an instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.dualmode.audio.NoOpHdmiStateReporter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class FtveHdmiReporterModule {

  /** No-op HdmiStateReporter */
  @Provides
  @Singleton
  public static HdmiStateReporter provideHdmiStateReporter() {
    // A new object is created only when the singleton has not yet been built.
    return new NoOpHdmiStateReporter();
  }
}
