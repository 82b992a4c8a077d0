package com.amazon.tv.devicecontrol.managers.feedback.listener;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

/**
 * {@link OobeCompletionListener} implementation to trigger
 * {@link StateFeedEventUtils#postInternalScreenStateReport(Dtos.ScreenState, boolean, IBus)}
 * and
 * {@link HdmiCecApi#reportSelfForActiveSourceReference()}
 * based on oobe completion event.
 * 
 */
public class OobeCompletionStateListener extends OobeCompletionListener {

  private final IBus stateBus;
  private final HdmiCecApi hdmiCecApi;

  /**
   * Construct a new {@link OobeCompletionStateListener} instance that will use the given state bus
   * (via {@link StateFeedEventUtils#postInternalScreenStateReport(Dtos.ScreenState, boolean, IBus)})
   * to report the state out once onboarding is completed.
   */
  public OobeCompletionStateListener(final IBus internalBus, final IBus stateBus,
      final HdmiCecApi hdmiCecApi) {
    super(internalBus);
    this.stateBus = stateBus;
    this.hdmiCecApi = hdmiCecApi;
  }

  @Override
  protected boolean isOobeCompletedEvent(final GeneralBusEvent event) {
    // The action also runs on "OOBE_STATE_ON". It can therefore run more than once, for example
    // once for OOBE_STATE_ON and again for OOBE_END.
    return super.isOobeCompletedEvent(event) || "OOBE_STATE_ON".equals(event.getKey());
  }

  @Override
  protected void onOobeCompleted(final GeneralBusEvent event) {
    // The CEC active-source report goes out before the screen-on state is posted to the state bus.
    hdmiCecApi.reportSelfForActiveSourceReference();
    StateFeedEventUtils.postInternalScreenStateReport(Dtos.ScreenState.ON, false, stateBus);
  }

}
