package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;

/**
 * Handler interface for various feedback events.
 * 
 */
public interface IFeedbackProcessor {

  /**
   * Implementations decide which keys they act on. The ones shown handle or log failures
   * themselves rather than throwing to the caller.
   */
  void processEvent(GeneralBusEvent event);

}
