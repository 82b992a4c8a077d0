/*
 * Supplies speech-service clients, choosing for the capability and context clients between an Impl
 * over the real client and a Noop implementation. Every call creates a new object, and
 * availability is checked on each call against the given Context.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.capability.CapabilityClient;
import amazon.speech.simclient.common.SimClient;
import amazon.speech.simclient.context.ContextClient;

import android.content.Context;

import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;
import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClientImpl;
import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClientNoop;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClientImpl;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClientNoop;

public class SimModule {

  public SimClient provideSimClient() {
    return new SimClient();
  }

  /**
   * Example: when isCapabilityServiceAvailable returns false, the Noop is returned and no
   * CapabilityClient is constructed for that Context.
   */
  public AlexaCapabilityClient provideAlexaCapabilityClient(Context context) {
    if (CapabilityClient.isCapabilityServiceAvailable(context)) {
      return new AlexaCapabilityClientImpl(new CapabilityClient(context));
    } else {
      return new AlexaCapabilityClientNoop();
    }
  }

  public AlexaContextClient provideAlexaContextClient(Context context) {
    if (ContextClient.isContextServiceAvailable(context)) {
      return new AlexaContextClientImpl(new ContextClient(context));
    } else {
      return new AlexaContextClientNoop();
    }
  }
}
