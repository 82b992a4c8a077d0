/*
 * Contract for sending IR patterns and reporting whether a transmitter can send them.
 */
package com.amazon.tv.devicecontrol.ir;

public interface ConsumerIrTransmitter {

  void transmit(int frequency, int[] code);

  boolean isReadyToBlast();

  boolean isPlugged();

  void register();
}
