/*
 * Builds the objects that run test commands: an ExecuteTestCommandRouter that takes IR, HDMI-CEC
 * and Austin delegates, plus those delegates and the TestingIrProtocolsCache used by the Austin
 * delegate. The IR and Austin delegates both take a SequenceExecutor, while the HDMI-CEC delegate
 * works through an HdmiCecApi. This module is a concrete class with instance methods, so a module
 * object must exist before they can be called.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;

import dagger.Module;

@Module
public class ExecuteTestCommandsModule {

  /**
   * Takes the three delegates in IR, HDMI-CEC, Austin order and passes them to the router
   * constructor in that same order.
   */
  public ExecuteTestCommandRouter provideExecuteTestCommandRouter(final IrTestCommandsExecuteDelegate irTestCommandsExecuteDelegate,
                                                                  final HdmiCecTestCommandsExecuteDelegate hdmiCecTestCommandsExecuteDelegate,
                                                                  final AustinTestCommandsExecuteDelegate austinTestCommandsExecuteDelegate) {
    return new ExecuteTestCommandRouter(irTestCommandsExecuteDelegate, hdmiCecTestCommandsExecuteDelegate, austinTestCommandsExecuteDelegate);
  }

  public HdmiCecTestCommandsExecuteDelegate provideHdmiCecTestCommandsExecuteDelegate(final HdmiCecApi hdmiCecApi) {
    return new HdmiCecTestCommandsExecuteDelegate(hdmiCecApi);
  }

  public IrTestCommandsExecuteDelegate provideIrTestCommandsExecuteDelegate(final SequenceExecutor sequenceExecutor) {
    return new IrTestCommandsExecuteDelegate(sequenceExecutor);
  }

  /**
   * The cache comes from the caller, and provideTestingIrProtocolsCache returns a new cache on
   * each call, so sharing one cache means passing the same instance.
   */
  public AustinTestCommandsExecuteDelegate provideAustinTestCommandsExecuteDelegate(final TestingIrProtocolsCache testingIrProtocolsCache, final SequenceExecutor sequenceExecutor) {
    return new AustinTestCommandsExecuteDelegate(testingIrProtocolsCache, sequenceExecutor);
  }

  /**
   * Constructs a new cache on every call, and this class keeps no reference to it.
   */
  public TestingIrProtocolsCache provideTestingIrProtocolsCache() {
    return new TestingIrProtocolsCache();
  }
}
