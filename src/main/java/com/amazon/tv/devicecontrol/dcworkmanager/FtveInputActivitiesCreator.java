/*
 * Makes sure the Fire TV activity's TV device has every input-switching function and that an
 * activity exists for every cached FTVE input. checkAndCreateFtveInputActivities drives the flow.
 * It finds the STARK activity through ActivityManager and picks the TV entry among that activity's
 * device configurations. It then appends any missing input functions to the TV's FTVE API
 * protocol, builds input activities from FtveInputManager's cached inputs, and adds those whose
 * type is not yet registered, reporting each outcome as a counter metric. isReady is a separate
 * check on fresh inputs.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class FtveInputActivitiesCreator {
  private static final String TAG = "FtveInputActivitiesCreator";
  private final IMetricsReporter metricsReporter;
  private final ActivityManager activityManager;
  private final FtveInputManager ftveInputManager;

  public FtveInputActivitiesCreator(IMetricsReporter metricsReporter, ActivityManager activityManager, FtveInputManager ftveInputManager) {
    this.metricsReporter = metricsReporter;
    this.activityManager = activityManager;
    this.ftveInputManager = ftveInputManager;
  }

  /**
   * Returns true only when at least one input activity was missing and handed to ActivityManager.
   * A missing TV configuration, or all inputs already present, gives false. The result of the
   * protocol update is ignored, so added functions never change the return value.
   */
  public boolean checkAndCreateFtveInputActivities() {
    DeviceConfiguration tvConfiguration = getTvDeviceConfiguration();
    if (Objects.nonNull(tvConfiguration)) {
      addInputFunctionsToFtveApiProtocol(tvConfiguration, FosInputActivityType.getInputFunctions());
      return addInputActivitiesBasedOnFtveInputs(tvConfiguration);
    } else {
      Logger.wtf(TAG, "No TV configuration found for FireTV activity!");
      return false;
    }
  }

  /**
   * Returns null when there is no STARK activity and also when none of its devices has type TV.
   * The second case is logged by the caller instead of here.
   */
  private DeviceConfiguration getTvDeviceConfiguration() {
    Activity starkActivity = getFireTvActivity();
    if (Objects.nonNull(starkActivity)) {
      Set<DeviceConfiguration> devices = starkActivity.convertToDto().getActivityMap().keySet();
      DeviceConfiguration tv = ListUtils.firstOrDefault(devices, conf -> Definitions.DeviceType.TV.equals(conf.getType()));
      if (Objects.nonNull(tv)) {
        return tv;
      }
    } else {
      Logger.wtf(TAG, "No FireTV activity found! Patch shouldn't have triggered this work!");
    }
    return null;
  }

  private Activity getFireTvActivity() {
    return activityManager.getActivityByType(Definitions.ActivityType.STARK);
  }

  /**
   * For example, with three generated input activities of which one type already exists, the other
   * two go to ActivityManager, INPUTS_PARTIALLY_ADDED is recorded and true is returned. With none
   * existing, INPUTS_ADDED is recorded instead.
   */
  private boolean addInputActivitiesBasedOnFtveInputs(DeviceConfiguration tvConfiguration) {
    boolean isAnyInputMissing = false;
    List<ActivityConfiguration> inputActivities = FtveActivityManagerConfigurator
            .createInputActivities(tvConfiguration, ftveInputManager.getCachedInputs());
    List<ActivityConfiguration> inputsToAdd = new ArrayList<>();
    boolean isAnyInputPresentAlready = false;
    for (ActivityConfiguration inputActivity : inputActivities) {
      if (Objects.nonNull(activityManager.getActivityByType(inputActivity.getActivityType()))) {
        isAnyInputPresentAlready = true;
        Logger.i(TAG, "Activity " + inputActivity.getActivityType() + " already exists!");
      } else {
        Logger.i(TAG, "Activity " + inputActivity.getActivityType() + " adding activity!");
        inputsToAdd.add(inputActivity);
      }
    }
    // With no cached inputs, NO_KAMINO_INPUTS is recorded here, and since nothing is left to add,
    // INPUTS_EXIST is also recorded below.
    if (inputActivities.isEmpty()) {
      Logger.wtf(TAG, "FTVE inputs list is empty");
      metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.NO_KAMINO_INPUTS);
    }
    isAnyInputMissing = !inputsToAdd.isEmpty();
    Logger.i(TAG, "isAnyInputMissing: " + isAnyInputMissing);
    if (isAnyInputMissing) {
      activityManager.addGeneratedActivityIfNoActivity(inputsToAdd);
      if (isAnyInputPresentAlready) {
        metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.INPUTS_PARTIALLY_ADDED);
      } else {
        metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.INPUTS_ADDED);
      }
    } else {
      metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.INPUTS_EXIST);
    }
    return isAnyInputMissing;
  }

  /**
   * Edits the protocol's function list in place and returns true if at least one function was
   * appended. A function repeated in the argument list is appended once, because later iterations
   * find the copy already added. Nothing changes and false is returned when there is no FTVE API
   * protocol or its list is null.
   */
  public static boolean addInputFunctionsToFtveApiProtocol(DeviceConfiguration config, List<DeviceFunction> functions) {
    boolean wasAdded = false;
    DeviceConfiguration.ProtocolDsc descriptor = getFtveApiProtocol(config);
    if (Objects.nonNull(descriptor)) {
      // The cast relies on getFtveApiProtocol matching only FtveApiDsc instances.
      List<DeviceFunction> currentFunctions = ((DeviceConfiguration.FtveApiDsc) descriptor).getFunctions();
      if (Objects.nonNull(currentFunctions)) {
        for (DeviceFunction function : functions) {
          if (!ListUtils.exits(currentFunctions, function::equals)) {
            currentFunctions.add(function);
            wasAdded = true;
            Logger.i(TAG, "Added " + function + " to protocol");
          } else {
            Logger.i(TAG, "Function " + function + " already exists in FTVE API protocol");
          }
        }
      } else {
        Logger.wtf(TAG, "Invalid FTVE API protocol functions list");
      }
    } else {
      Logger.wtf(TAG, "FTVE api protocol doesn't exist");
    }
    return wasAdded;
  }

  private static DeviceConfiguration.ProtocolDsc getFtveApiProtocol(DeviceConfiguration config) {
    List<DeviceConfiguration.ProtocolDsc> protocols = config.getProtocols();
    return ListUtils.firstOrDefault(protocols, p -> p instanceof DeviceConfiguration.FtveApiDsc);
  }

  /**
   * Checks fresh inputs, whereas addInputActivitiesBasedOnFtveInputs builds from cached inputs;
   * true means getFreshInputs returned a non-empty list.
   */
  public boolean isReady() {
    return !ftveInputManager.getFreshInputs().isEmpty();
  }
}
