package com.amazon.tv.devicecontrol.managers.feedback.listener;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base class for listeners which are responsible for listening for the completion of out-of-box-
 * experience and reacting with execution of a pre-defined action. Subclasses will be responsible
 * for defining the action to take.
 * 
 */
public abstract class OobeCompletionListener {

  private static final String TAG = "OobeCompletionListener";

  public OobeCompletionListener(final IBus bus) {
    // Registration happens in the base constructor, before a subclass constructor has set its own
    // fields.
    bus.register(this);
  }

  /**
   * Receives event bus messages and looks for messages accepted by
   * {@link #isOobeCompletedEvent(GeneralBusEvent)}; when caught it will trigger the execution of the
   * {@link #onOobeCompleted(GeneralBusEvent)} method on subclass to allow subclass to execute its
   * pre-determined action.
   */
  @Subscribe
  public final void onMessageEvent(GeneralBusEvent event) {
    // onMessageEvent is final, so subclasses change behaviour only through isOobeCompletedEvent
    // and onOobeCompleted.
    if (isOobeCompletedEvent(event)) {
      Logger.i(TAG, "Received event " + event.getKey() + " on internal event bus");
      onOobeCompleted(event);
    }
  }

  /**
   * Allows to decide what internal bus event is equivalent to OOBE completion.
   */
  protected boolean isOobeCompletedEvent(final GeneralBusEvent event) {
    // By default only the exact key "OOBE_END" counts as completion. "OOBE_TV_END" and
    // "OOBE_AVR_SB_END" do not.
    return "OOBE_END".equals(event.getKey());
  }

  /**
   * Implementation of this method informs the subclasses of OOBE completion so they can execute
   * their pre-determined action(s).
   */
  protected abstract void onOobeCompleted(GeneralBusEvent event);

}
