/*
 * Builds protocol objects from descriptors, pairing each descriptor with a proxy that wraps the
 * matching executor. IR protocols also get an IrCodesProvider, which supplies codes either from
 * the device configuration and IR storage or from a single given code. createProtocol dispatches
 * on the descriptor's runtime class. For IR descriptors, the isRemoteProtocol flag picks both the
 * raw code converter and whether a RemoteBlasterProtocol or an IrProtocol is built. Every executor
 * and helper except the ExecutorService is held behind a Lazy and fetched only when a protocol
 * that needs it is created.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.fos.FosApiProxy;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecProxy;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.BlasterProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.FindMyProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.FosApiProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.IrProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;
import com.amazon.tv.devicecontrol.protocols.implementations.RemoteBlasterProtocol;
import com.amazon.tv.devicecontrol.proxy.AustinIrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.DeviceIrCodesProvider;
import com.amazon.tv.devicecontrol.proxy.FindMyProxy;
import com.amazon.tv.devicecontrol.proxy.IrCodesProvider;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RawIrCodeConverter;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.SingleIrCodeProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

public class ProtocolFactoryImpl implements ProtocolFactory {

    /**
     * Each dependency stays unresolved until its Lazy.get() runs inside a create method. For
     * example, building an HDMI-CEC protocol never creates the IR executor or the IR storage.
     */
    private final Lazy<IrStorageContract> irStorage;
    private final Lazy<AustinIrExecutor> austinIrExecutor;
    private final Lazy<ToggleBitRegister> toggleBitRegister;
    private final Lazy<FosApiExecutor> fosApiExecutor;
    private final Lazy<GlobalSettings> globalSettings;
    private final Lazy<HdmiCecExecutor> hdmiCecExecutor;
    private final Lazy<RemoteButtonPressTracker> remoteButtonPressTracker;
    private final Lazy<IrExecutor> irExecutor;
    private final Lazy<RemoteBlasterExecutor> remoteBlasterExecutor;
    private final Lazy<FindMyExecutor> findMyExecutor;
    /**
     * Read directly through get() in createFindMyProtocol, because it has no getter like the
     * others.
     */
    private final Lazy<LocationReportJobScheduler> locationReportJobScheduler;

    public ProtocolFactoryImpl(Lazy<IrStorageContract> irStorage,
                               Lazy<AustinIrExecutor> austinIrExecutor,
                               Lazy<ToggleBitRegister> toggleBitRegister,
                               Lazy<FosApiExecutor> fosApiExecutor,
                               Lazy<GlobalSettings> globalSettings,
                               Lazy<HdmiCecExecutor> hdmiCecExecutor,
                               Lazy<RemoteButtonPressTracker> remoteButtonPressTracker,
                               Lazy<IrExecutor> irExecutor,
                               Lazy<RemoteBlasterExecutor> remoteBlasterExecutor,
                               Lazy<FindMyExecutor> findMyExecutor,
                               Lazy<LocationReportJobScheduler> locationReportJobScheduler) {

        this.irStorage = irStorage;
        this.austinIrExecutor = austinIrExecutor;
        this.toggleBitRegister = toggleBitRegister;
        this.fosApiExecutor = fosApiExecutor;
        this.globalSettings = globalSettings;
        this.hdmiCecExecutor = hdmiCecExecutor;
        this.remoteButtonPressTracker = remoteButtonPressTracker;
        this.irExecutor = irExecutor;
        this.remoteBlasterExecutor = remoteBlasterExecutor;
        this.findMyExecutor = findMyExecutor;
        this.locationReportJobScheduler = locationReportJobScheduler;
    }

    /**
     * Checks the runtime class in a fixed order, and at most one branch can match because each of
     * the five shown descriptor classes extends ProtocolDescriptor directly. Any other subclass
     * throws IllegalArgumentException naming the class. A null descriptor fails every instanceof
     * test and throws NullPointerException at getClass(). Every branch except Austin dereferences
     * the device; the Austin branch passes it on unchanged.
     */
    @Override
    public Protocol createProtocol(ProtocolDescriptor descriptor, Device device) {
        if (descriptor instanceof IrProtocolDescriptor) {
            return createIrBlasterProtocol((IrProtocolDescriptor) descriptor, device);
        } else if (descriptor instanceof HdmiCecProtocolDescriptor) {
            return createHdmiCecProtocol((HdmiCecProtocolDescriptor) descriptor, device);
        } else if (descriptor instanceof FosApiProtocolDescriptor) {
            return createFosApiProtocol((FosApiProtocolDescriptor) descriptor, device);
        } else if (descriptor instanceof AustinIrProtocolDescriptor) {
            return createAustinIrProtocol((AustinIrProtocolDescriptor) descriptor, device);
        } else if (descriptor instanceof FindMyProtocolDescriptor) {
            return createFindMyProtocol((FindMyProtocolDescriptor) descriptor, device);
        } else {
            throw new IllegalArgumentException("Protocol class not supported:" + descriptor.getClass());
        }
    }

    /**
     * Builds an IR protocol for one known code instead of the device's stored code set.
     * SingleIrCodeProvider receives the code along with the descriptor's blast count and duty
     * cycle. The device type comes from the command context, since no Device is passed. The
     * remote-or-local choice is then made in getIrBlasterProtocol, the same as on the device path.
     */
    @Override
    public BlasterProtocol createProtocol(IrProtocolDescriptor descriptor,
                                          Dtos.IrCommandContext command,
                                          Dtos.IrCode code) {
        IrCodesProvider codesProvider = new SingleIrCodeProvider(code,
                                                                 descriptor.getBlastCount(),
                                                                 descriptor.getDutyCycle(),
                                                                 getRawIrCodeConverter(descriptor));

        return getIrBlasterProtocol(descriptor, command.getDeviceType(), codesProvider);
    }

    /**
     * Passes null as the device to createAustinIrProtocol, and from there to
     * AustinIrExecutorProxy.
     */
    @Override
    public AustinProtocol createProtocol(AustinIrProtocolDescriptor descriptor) {
        return createAustinIrProtocol(descriptor, null);
    }

    /**
     * Wires IR storage, the Austin executor and the toggle bit register into a proxy together with
     * the descriptor. The device may be null when this is reached from the no-device overload.
     */
    private AustinProtocol createAustinIrProtocol(AustinIrProtocolDescriptor descriptor, Device device) {
        AustinIrExecutorProxy executorProxy = new AustinIrExecutorProxy(
                getIrStorage(),
                getAustinIrExecutor(),
                getToggleBitRegister(),
                descriptor, device);

        return new AustinProtocol(executorProxy, descriptor);
    }

    /**
     * Needs a non-null device, because its unique id is read here and passed to FindMyProxy along
     * with the executor and the location report scheduler.
     */
    private FindMyProtocol createFindMyProtocol(FindMyProtocolDescriptor descriptor, Device device) {
        FindMyProxy findMyProxy = new FindMyProxy(getFindMyExecutor(),
                locationReportJobScheduler.get(), descriptor, device.getUniqueId());

        return new FindMyProtocol(findMyProxy, descriptor);
    }

    /**
     * The proxy gets the FosApi executor, the descriptor and the device's type, and the protocol
     * gets the proxy and the same descriptor.
     */
    private FosApiProtocol createFosApiProtocol(FosApiProtocolDescriptor descriptor, Device device) {
        FosApiProxy fosApiProxy = new FosApiProxy(getFosApiExecutor(), descriptor, device.getDeviceType());
        return new FosApiProtocol(fosApiProxy, descriptor);
    }

    /**
     * Works like the FosApi path, except that the protocol also receives GlobalSettings.
     */
    private HdmiCecProtocol createHdmiCecProtocol(HdmiCecProtocolDescriptor descriptor, Device device) {
        HdmiCecProxy hdmiCecProxy = new HdmiCecProxy(getHdmiCecExecutor(), descriptor, device.getDeviceType());
        return new HdmiCecProtocol(hdmiCecProxy, getGlobalSettings(), descriptor);
    }

    /**
     * Device path for IR: codes come from the device's configuration through
     * DeviceIrCodesProvider, and getIrBlasterProtocol then picks the protocol class.
     */
    private Protocol createIrBlasterProtocol(IrProtocolDescriptor descriptor, Device device) {
        IrCodesProvider codesProvider = getDeviceIrCodesProvider(device.getConfiguration(), descriptor);
        return getIrBlasterProtocol(descriptor, device.getDeviceType(), codesProvider);
    }

    /**
     * DeviceIrCodesProvider receives IR storage, the toggle bit register, the ExecutorService and
     * the converter chosen for this descriptor. Its conversions therefore match the
     * remote-or-local protocol built beside it.
     */
    private DeviceIrCodesProvider getDeviceIrCodesProvider(ConfigurationContract.DeviceConfiguration deviceConfiguration,
                                                           IrProtocolDescriptor descriptor) {
        return new DeviceIrCodesProvider(getIrStorage(),
                                         getToggleBitRegister(),
                                         getExecutorService(),
                                         deviceConfiguration,
                                         descriptor,
                                         getRawIrCodeConverter(descriptor));
    }

    /**
     * isRemoteProtocol treats a null isRemoteBlaster as false. For a remote blaster, the lambda
     * drops blastCount and passes only the code and duty cycle to IrCodeUtils.getRawIrCodes.
     * Otherwise IrCodeUtils.multiplyCode is used as the converter.
     */
    private RawIrCodeConverter getRawIrCodeConverter(IrProtocolDescriptor descriptor) {
        return descriptor.isRemoteProtocol()
                ? (irCode, blastCount, dutyCycle) -> IrCodeUtils.getRawIrCodes(irCode, dutyCycle)
                : IrCodeUtils::multiplyCode;
    }

    /**
     * Keyed on the same isRemoteProtocol flag as getRawIrCodeConverter, so a descriptor gets a
     * converter and a protocol of the same kind. Both possible results are BlasterProtocol
     * subtypes.
     */
    private BlasterProtocol getIrBlasterProtocol(
            IrProtocolDescriptor descriptor,
            Definitions.DeviceType deviceType, IrCodesProvider codesProvider) {
        return descriptor.isRemoteProtocol()
                ? createRemoteBlasterProtocol(descriptor, deviceType, codesProvider)
                : createIrProtocol(descriptor, deviceType, codesProvider);
    }

    /**
     * Local IR path: the proxy wraps IrExecutor with the codes provider. The protocol also gets
     * the RemoteButtonPressTracker, which the remote blaster path does not receive.
     */
    private IrProtocol createIrProtocol(IrProtocolDescriptor descriptor, Definitions.DeviceType deviceType,
                                        IrCodesProvider deviceIrCodesProvider) {
        IrExecutorProxy irExecutorProxy = new IrExecutorProxy(getIrExecutor(), descriptor,
                deviceType, deviceIrCodesProvider);

        return new IrProtocol(irExecutorProxy, getRemoteButtonPressTracker(), descriptor);
    }

    /**
     * Remote blaster path: takes the same inputs as createIrProtocol but wraps them around
     * RemoteBlasterExecutor, with no button press tracker.
     */
    private RemoteBlasterProtocol createRemoteBlasterProtocol(
            IrProtocolDescriptor irProtocolDescriptor,
            Definitions.DeviceType deviceType,
            IrCodesProvider deviceIrCodesProvider) {
        RemoteBlasterExecutorProxy remoteBlasterExecutorProxy = new RemoteBlasterExecutorProxy(
                getRemoteBlasterExecutor(), irProtocolDescriptor, deviceType,
                deviceIrCodesProvider
        );

        return new RemoteBlasterProtocol(remoteBlasterExecutorProxy, irProtocolDescriptor);
    }

    /**
     * Not held as a Lazy; instead it is looked up through DependencyInitializer.current() each
     * time a device-based IR codes provider is built.
     */
    private ExecutorService getExecutorService() {
        return DependencyInitializer.current().getExecutorService();
    }

    /**
     * Each getter below calls get() on its Lazy, which resolves the dependency on first use and
     * returns that same instance afterwards.
     */
    private RemoteButtonPressTracker getRemoteButtonPressTracker() {
        return remoteButtonPressTracker.get();
    }

    private IrExecutor getIrExecutor() {
        return irExecutor.get();
    }

    private RemoteBlasterExecutor getRemoteBlasterExecutor() {
        return remoteBlasterExecutor.get();
    }

    private ToggleBitRegister getToggleBitRegister() {
        return toggleBitRegister.get();
    }

    private AustinIrExecutor getAustinIrExecutor() {
        return austinIrExecutor.get();
    }

    private IrStorageContract getIrStorage() {
        return irStorage.get();
    }

    private FosApiExecutor getFosApiExecutor() {
        return fosApiExecutor.get();
    }

    private FindMyExecutor getFindMyExecutor() {
        return findMyExecutor.get();
    }

    private GlobalSettings getGlobalSettings() {
        return globalSettings.get();
    }

    private HdmiCecExecutor getHdmiCecExecutor() {
        return hdmiCecExecutor.get();
    }
}
