/*
 * Merges an update request into a device configuration, using the current local configuration as a
 * third reference, and returns false when a merge step fails. The steps run in this order: plain
 * IR protocol entries in the local and request configurations become Austin IR entries when the
 * new configuration already holds one, the cloud id is copied, protocol entries are merged by
 * type, and then the whole objects are merged through Updater. The new configuration is changed in
 * place, and the local and request protocol lists may be too.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.AustinIrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.HdmiCecDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.IrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("checkstyle:parenpad")
class DeviceConfigurationUpdater {

  private DeviceConfigurationUpdater() {}

  static boolean update(
      DeviceConfiguration currentLocalConfiguration,
      DeviceConfiguration newConfiguration,
      DeviceConfiguration updateRequest) {

    updateAustinProtocol(currentLocalConfiguration, newConfiguration, updateRequest);

    // Copied before the protocol merge, so it is set even when update then returns false.
    newConfiguration.setCloudId(updateRequest.getCloudId());

    if (!updateProtocols(currentLocalConfiguration, newConfiguration, updateRequest)) {
      return false;
    }

    return Updater.update(
        currentLocalConfiguration,
        newConfiguration,
        updateRequest,
        DeviceConfiguration.class);
  }

  private static void updateAustinProtocol(
      DeviceConfiguration currentLocalConfiguration,
      DeviceConfiguration newConfiguration,
      DeviceConfiguration updateRequest) {

    boolean isAustinRemote = false;
    if (newConfiguration.getProtocols() == null) {
      return;
    }
    for (ProtocolDsc protocolDsc : newConfiguration.getProtocols()) {
      // Exact class comparison, so an entry of a subclass does not count.
      if (protocolDsc.getClass().equals(AustinIrDsc.class)) {
        isAustinRemote = true;
        break;
      }
    }

    if (isAustinRemote) {
      overrideIrProtocolWithAustinProtocol(currentLocalConfiguration);
      overrideIrProtocolWithAustinProtocol(updateRequest);
    }
  }

  private static void overrideIrProtocolWithAustinProtocol(DeviceConfiguration configuration) {
    if (configuration.getProtocols() == null) {
      return;
    }
    ListIterator<ProtocolDsc> listIterator = configuration.getProtocols().listIterator();
    while (listIterator.hasNext()) {
      int i = listIterator.nextIndex();
      ProtocolDsc protocolDsc = listIterator.next();
      // Only entries whose runtime class is exactly IrDsc are replaced, keeping just the code set
      // id and the list position.
      if (protocolDsc.getClass().equals(IrDsc.class)) {
        AustinIrDsc newProtocol = new AustinIrDsc();
        newProtocol.setCodeSetId(((IrDsc) protocolDsc).getCodeSetId());
        configuration.getProtocols().set(i, newProtocol);
      }
    }
  }

  private static boolean updateProtocols(
      DeviceConfiguration currentLocalConfiguration,
      DeviceConfiguration newConfiguration,
      DeviceConfiguration updateRequest) {

    List<ProtocolDsc> localProtocols = currentLocalConfiguration.getProtocols();
    List<ProtocolDsc> oldProtocols = newConfiguration.getProtocols();
    List<ProtocolDsc> newProtocols = updateRequest.getProtocols();

    // A request without protocols leaves the new configuration's list as it is. When neither the
    // local nor the new configuration has a list, the request's list is adopted wholesale.
    if (newProtocols == null) {
      return true;
    } else if (localProtocols == null && oldProtocols == null) {
      newConfiguration.setProtocols(newProtocols);
      return true;
    }
    // Types are merged in this order and && stops at the first failure, so a failed IrDsc merge
    // skips the HDMI-CEC and Austin merges.
    return tryUpdateProtocol(localProtocols, oldProtocols, newProtocols, IrDsc.class)
        && tryUpdateProtocol(localProtocols, oldProtocols, newProtocols, HdmiCecDsc.class)
        && tryUpdateProtocol(localProtocols, oldProtocols, newProtocols, AustinIrDsc.class);
  }

  private static <T extends ProtocolDsc> boolean tryUpdateProtocol(
      List<ProtocolDsc> localProtocols,
      List<ProtocolDsc> oldProtocols,
      List<ProtocolDsc> newProtocols,
      Class<T> protocolType) {

    T localProtocol = findProtocolOfType(localProtocols, protocolType);
    T oldProtocol = findProtocolOfType(oldProtocols, protocolType);
    T newProtocol = findProtocolOfType(newProtocols, protocolType);

    // A type absent from any of the three lists is skipped and counts as success; e.g. a request
    // holding only an IrDsc leaves HdmiCecDsc untouched.
    if (shouldUpdateProtocol(localProtocol, oldProtocol, newProtocol)) {
      return Updater.update(localProtocol, oldProtocol, newProtocol, protocolType);
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private static <T extends ProtocolDsc> T findProtocolOfType(
      List<ProtocolDsc> protocols, final Class<? extends ProtocolDsc> type) {

    if (protocols == null) {
      return null;
    }

    return (T)
        ListUtils.firstOrDefault(
            protocols,
            new ListUtils.Condition<ProtocolDsc>() {
              @Override
              public boolean test(ProtocolDsc item) {
                // The test uses isInstance, so subclasses also match, unlike the exact class
                // checks used for the Austin conversion.
                return type.isInstance(item);
              }
            });
  }

  private static boolean shouldUpdateProtocol(
      ProtocolDsc localProtocol, ProtocolDsc oldProtocol, ProtocolDsc newProtocol) {
    return localProtocol != null && oldProtocol != null && newProtocol != null;
  }
}
