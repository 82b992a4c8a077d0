/*
 * Contract to start and stop IR learning for a device category.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback;

public interface IrLearner {

  void learn(String deviceCategory, IIrLearningCallback callback, int timeout);

  void stop(String deviceCategory);
}
