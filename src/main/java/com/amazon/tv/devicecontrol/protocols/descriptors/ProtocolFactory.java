/*
 * Declares overloads that build a Protocol from a descriptor, and Java picks one by the argument's
 * static type. So an IrProtocolDescriptor typed as ProtocolDescriptor reaches the general,
 * device-based overload.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.BlasterProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;

public interface ProtocolFactory {

    Protocol createProtocol(ProtocolDescriptor descriptor, Device deviceProxy);

    BlasterProtocol createProtocol(IrProtocolDescriptor descriptor, Dtos.IrCommandContext context, Dtos.IrCode code);

    AustinProtocol createProtocol(AustinIrProtocolDescriptor descriptor);
}
