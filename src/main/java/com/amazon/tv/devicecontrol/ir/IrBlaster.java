/*
 * Contract for sending one raw IR code; IrExecutor calls it from its worker thread.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.Dtos;

public interface IrBlaster {

  void blast(Dtos.RawIrCode irCode);
}
