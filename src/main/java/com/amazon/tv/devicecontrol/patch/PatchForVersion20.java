/*
 * Version-20 patch that replaces outdated lineup ids for users in the JP marketplace. A static
 * table maps each old lineup id to its replacement, separately for each type in JP_ACTIVITY_TYPES.
 * shouldExecuteUserDataSync gates the work: it is true only in the JP marketplace and only when at
 * least one of the four types currently holds an id that is a key in its table. updateUserData
 * then walks the same types. For ANTENA it rewrites the id on the first TV device's cable provider
 * through DeviceManager; for the other three types it rewrites the id on the activity of that type
 * through ActivityManager. Each changed record is saved back through its manager's addOrUpdate
 * method.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProvider;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatchForVersion20 extends BaseUserDataSyncPatch {
  private static final String TAG = "PatchForVersion20";
  private static final int VERSION = 20;

  /**
   * This list sets the order in which both hasOutdatedLineup and updateUserData visit the types,
   * and so the order of the log lines. Every entry must also have a table in ACTIVITY_TO_LINEUPS,
   * because getNewLineupId reads the per-type map without a null check.
   */
  private static final List<ActivityType> JP_ACTIVITY_TYPES =
      ImmutableList.of(
          ActivityType.ANTENA,
          ActivityType.BS,
          ActivityType.CS,
          ActivityType.BS4K
      );
  /**
   * Filled once in the static block below and afterwards only read. It is keyed by activity type,
   * and each value maps an old lineup id to the new id that replaces it.
   */
  private static final Map<ActivityType, Map<String, String>> ACTIVITY_TO_LINEUPS = new HashMap<>();

  static {
    // The ANTENA table is a mutable HashMap filled one entry at a time; in each put, the first
    // argument is the old id and the second is its replacement.
    Map<String, String> antennaLineups = new HashMap<>();
    antennaLineups.put("amzn1.p11cat.lineup.942d510c-208f-5269-9cf3-df06b614c22b",
        "amzn1.p11cat.lineup.011332b1-511a-5caa-af3e-d196fff76d74");
    antennaLineups.put("amzn1.p11cat.lineup.ba9b600e-e94f-5693-bbef-4fc8853d73be",
        "amzn1.p11cat.lineup.0438b76d-590d-5a0a-b52c-e453353c215a");
    antennaLineups.put("amzn1.p11cat.lineup.a5266993-fbf1-5600-97ac-24703d49295b",
        "amzn1.p11cat.lineup.09156c51-54ca-5124-ad46-d2eab4204faf");
    antennaLineups.put("amzn1.p11cat.lineup.4d8b1351-443e-566b-aeec-3c9517bcbd9b",
        "amzn1.p11cat.lineup.0a91e7e8-50c4-572b-b4af-fdc3390ece62");
    antennaLineups.put("amzn1.p11cat.lineup.899a2f95-1dc1-5b95-a877-c2e874505b59",
        "amzn1.p11cat.lineup.0d7141d1-05e6-5aed-b236-987edb12acbd");
    antennaLineups.put("amzn1.p11cat.lineup.dccdf6c7-d2a3-59ee-bf99-21ebdb19b583",
        "amzn1.p11cat.lineup.12bc852d-97f9-5b7d-b217-250cc0137dc5");
    antennaLineups.put("amzn1.p11cat.lineup.4350c992-cb56-5d46-a68f-037611618ba8",
        "amzn1.p11cat.lineup.179e8295-3fa9-5e08-8b37-ccef7789e3d7");
    antennaLineups.put("amzn1.p11cat.lineup.739da6c8-a9e2-5b13-be95-4b2a393b4c33",
        "amzn1.p11cat.lineup.1a160ac5-1090-5bc8-8823-110eaebb6ca2");
    antennaLineups.put("amzn1.p11cat.lineup.6f56343a-5d48-5b2a-ac49-91e6aebe32f6",
        "amzn1.p11cat.lineup.1c380e09-cb9f-5365-b07a-c90675de18d6");
    antennaLineups.put("amzn1.p11cat.lineup.9c08875c-6a6d-5118-b7c8-8c189353c066",
        "amzn1.p11cat.lineup.25b7fabf-a024-5173-be06-27322aad9a29");
    antennaLineups.put("amzn1.p11cat.lineup.84647d64-7694-5fb2-9673-29b5f1c358ca",
        "amzn1.p11cat.lineup.2accd546-e0b8-5998-affc-73ba26c589fd");
    antennaLineups.put("amzn1.p11cat.lineup.a64d42fb-0b57-5209-8cc1-5af7ade3f02f",
        "amzn1.p11cat.lineup.2c75863d-de6a-5613-9dc8-c346584b0565");
    antennaLineups.put("amzn1.p11cat.lineup.93278b77-4476-586f-b6c3-a75dadcd8fa4",
        "amzn1.p11cat.lineup.31b434b3-0058-59b4-bc4c-b7d5a0096c45");
    antennaLineups.put("amzn1.p11cat.lineup.5dedb19d-4e82-5ea4-b31d-7f5ba0c5e46c",
        "amzn1.p11cat.lineup.38f10295-cc32-5ebc-b67a-38e4572271e1");
    antennaLineups.put("amzn1.p11cat.lineup.a72f2369-144c-5be2-ab97-0c0d088faa99",
        "amzn1.p11cat.lineup.428350c6-d528-5e5c-a59a-4b137a43e27a");
    antennaLineups.put("amzn1.p11cat.lineup.c0c1942c-0359-5679-b474-a76d999fe478",
        "amzn1.p11cat.lineup.45676342-6b07-553c-b6ef-8fc247c0ba60");
    antennaLineups.put("amzn1.p11cat.lineup.9fea6c88-c8e4-5671-b03f-d89d6c7142c9",
        "amzn1.p11cat.lineup.47f121a4-921a-59c0-b423-2c71a7533038");
    antennaLineups.put("amzn1.p11cat.lineup.91390586-fe62-5639-8982-49faed93cc59",
        "amzn1.p11cat.lineup.4ce7146f-08db-5a86-8f6e-b5da3b440d82");
    antennaLineups.put("amzn1.p11cat.lineup.34930d64-7569-5e5f-8fce-0adce2723248",
        "amzn1.p11cat.lineup.52ba6493-49a5-5b1b-96a2-1077287b5cb1");
    antennaLineups.put("amzn1.p11cat.lineup.9cc30f40-9d38-56d8-bf48-620209f0ac56",
        "amzn1.p11cat.lineup.560bb1b9-6b85-554b-b877-e1fbee553eac");
    antennaLineups.put("amzn1.p11cat.lineup.8cce563b-9942-5695-9e59-dafad5e6ab69",
        "amzn1.p11cat.lineup.577a3efe-1481-57e6-8ab1-98cb5751f61a");
    antennaLineups.put("amzn1.p11cat.lineup.181eaec5-6bdd-57c5-98ca-eab1b9d955e0",
        "amzn1.p11cat.lineup.5900a64b-f00c-5f66-988f-ba1dc31651ce");
    antennaLineups.put("amzn1.p11cat.lineup.fe6eda5f-424d-5af6-97ae-f2aca16b1865",
        "amzn1.p11cat.lineup.5bbb52ed-ea4a-5d6e-b2a0-c7e28dc54e28");
    antennaLineups.put("amzn1.p11cat.lineup.848139e8-4705-5102-a2ee-ca6a9d32b57b",
        "amzn1.p11cat.lineup.69c55d7f-4df1-5b18-9782-bfff88900a43");
    antennaLineups.put("amzn1.p11cat.lineup.0f3edac8-5f5e-51c1-85f8-915260dbf0e5",
        "amzn1.p11cat.lineup.6e6beaa6-e050-5930-8ebf-6088c8d25232");
    antennaLineups.put("amzn1.p11cat.lineup.b33ba6cc-6294-5a93-ab1a-7975627207cb",
        "amzn1.p11cat.lineup.779dbd1e-3e9f-5330-a207-142fded5cf76");
    antennaLineups.put("amzn1.p11cat.lineup.97801297-ab40-5998-92e4-67275a760d1c",
        "amzn1.p11cat.lineup.782ca4d7-798a-581c-a059-743cb30a5339");
    antennaLineups.put("amzn1.p11cat.lineup.6f4c02d2-71af-51d4-b134-f4bbd121391a",
        "amzn1.p11cat.lineup.7f94feeb-3b64-5a16-8f35-99b9c333f2d8");
    antennaLineups.put("amzn1.p11cat.lineup.4a3443de-0662-5851-9481-086c436c23c6",
        "amzn1.p11cat.lineup.87570cdb-e049-5d45-9e70-ee917e0355ba");
    antennaLineups.put("amzn1.p11cat.lineup.5c0388d4-0672-55d6-aa9a-904387df8431",
        "amzn1.p11cat.lineup.8e103978-9b1a-5f80-8b49-f6500507fd6c");
    antennaLineups.put("amzn1.p11cat.lineup.daf0c1e9-d670-533b-8bbf-975eec755daf",
        "amzn1.p11cat.lineup.91023e6f-1e05-50b0-8675-f421a3e87c63");
    antennaLineups.put("amzn1.p11cat.lineup.99202f5c-6790-5041-862a-f50f9136a801",
        "amzn1.p11cat.lineup.9621713f-6387-51db-acb1-4826ae9fdaa4");
    antennaLineups.put("amzn1.p11cat.lineup.533d178f-a826-5bb7-8613-877219e5bf59",
        "amzn1.p11cat.lineup.9d4d0160-7d50-5dac-9a73-e1da865a95cc");
    antennaLineups.put("amzn1.p11cat.lineup.8a8ca88e-58a8-5ede-8e42-7478f9f57406",
        "amzn1.p11cat.lineup.a6cf52ee-8305-5514-9a0e-9f78e6acdcff");
    antennaLineups.put("amzn1.p11cat.lineup.0a92b843-1dcf-54c9-b9c6-29f706650572",
        "amzn1.p11cat.lineup.afb40711-66ab-5ab8-8bc0-c781d025fcb5");
    antennaLineups.put("amzn1.p11cat.lineup.ff68426d-753b-58c0-b060-273e6dca29f7",
        "amzn1.p11cat.lineup.b5e9931c-8d08-57e8-b25d-99303775be40");
    antennaLineups.put("amzn1.p11cat.lineup.b8d5a34e-5f57-5ad7-911f-fab6d67d7205",
        "amzn1.p11cat.lineup.bb1ccd66-e4f8-5831-86d8-c9bd03d99968");
    antennaLineups.put("amzn1.p11cat.lineup.db1cd9e9-2f4f-5278-b4df-300a556c9f4a",
        "amzn1.p11cat.lineup.c491f1b3-8401-558e-860d-81dad47eae0e");
    antennaLineups.put("amzn1.p11cat.lineup.8b2791d0-025c-5050-94d6-2d4bc46c6f07",
        "amzn1.p11cat.lineup.ccf7a26b-4d37-558c-9866-19d81ad0887e");
    antennaLineups.put("amzn1.p11cat.lineup.c3ad921b-7981-55ef-9eed-43ec7a7b171f",
        "amzn1.p11cat.lineup.d0422807-db66-5f12-bcb1-ddbb45a97a1d");
    antennaLineups.put("amzn1.p11cat.lineup.51fa26a1-2609-5d5b-bd5b-bc1e768288f2",
        "amzn1.p11cat.lineup.e45bd448-5b0d-5e82-9a59-cbc5a4746a68");
    antennaLineups.put("amzn1.p11cat.lineup.212f17f2-40ad-5964-b78f-5c819ba9c1db",
        "amzn1.p11cat.lineup.ef19d572-1426-5d77-b74c-87b1ccc83e2a");
    antennaLineups.put("amzn1.p11cat.lineup.351a8c61-520c-5ca2-a694-aaefb7c5c5aa",
        "amzn1.p11cat.lineup.f01c0b14-dc56-5e01-b0a0-c180c86c62d1");
    antennaLineups.put("amzn1.p11cat.lineup.3a03d00a-3ad4-5fa7-b846-195cdd358462",
        "amzn1.p11cat.lineup.f1d49077-cae8-55c8-8be0-2218d19760e7");
    antennaLineups.put("amzn1.p11cat.lineup.e56859b1-c212-5941-8caf-69fcf0b9d95b",
        "amzn1.p11cat.lineup.f24e2347-fa33-5739-b3ee-5755ab79e36c");
    antennaLineups.put("amzn1.p11cat.lineup.b84d0477-a29f-50c0-9c86-29c50b9f0f58",
        "amzn1.p11cat.lineup.f5cf4931-fd12-5005-9d62-702c2131d629");
    antennaLineups.put("amzn1.p11cat.lineup.fc01a652-6ead-5796-9fad-72369d8042f3",
        "amzn1.p11cat.lineup.f75845ae-db1a-59df-8f27-1d0b2a2ce550");
    ACTIVITY_TO_LINEUPS.put(ActivityType.ANTENA, antennaLineups);

    // The other three types each have a single old-to-new pair, held in an ImmutableMap with the
    // same key-then-value order.
    Map<String, String> bsLineups = ImmutableMap.of(
        "amzn1.p11cat.lineup.5bd25570-c872-5ace-9594-db526408760c",
        "amzn1.p11cat.lineup.f403bc78-a802-5055-ad65-0373abaa9ec3"
    );
    ACTIVITY_TO_LINEUPS.put(ActivityType.BS, bsLineups);

    Map<String, String> csLineups = ImmutableMap.of(
        "amzn1.p11cat.lineup.90e87f02-f7b3-5cc1-b313-0d3ca330ef7a",
        "amzn1.p11cat.lineup.b8c3377c-606e-5d09-84c6-ff9bae62799a"
    );
    ACTIVITY_TO_LINEUPS.put(ActivityType.CS, csLineups);

    Map<String, String> bs4kLineups = ImmutableMap.of(
        "amzn1.p11cat.lineup.2194327b-aeec-5601-921e-a3239815eaf9",
        "amzn1.p11cat.lineup.bb44582c-3075-5bc1-b7c9-1d877e6967a3"
    );
    ACTIVITY_TO_LINEUPS.put(ActivityType.BS4K, bs4kLineups);
  }

  /**
   * Used only to check whether the user is in the JP marketplace.
   */
  private final UserLocationManager userLocationManager;
  /**
   * Reads and saves the activities of the BS, CS and BS4K types.
   */
  private final ActivityManager activityManager;
  /**
   * Reads and saves the first TV device, which holds the ANTENA lineup.
   */
  private final DeviceManager deviceManager;

  public PatchForVersion20(
      SharedPreferences sharedPreferences,
      IMetricsReporter metricsReporter,
      UserLocationManager userLocationManager,
      ActivityManager activityManager,
      DeviceManager deviceManager,
      UserDataSyncJobScheduler userDataSyncJobScheduler
  ) {
    super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
    this.userLocationManager = userLocationManager;
    this.activityManager = activityManager;
    this.deviceManager = deviceManager;
  }

  /**
   * Because of the && operator, the lineup lookups in hasOutdatedLineup never run outside the JP
   * marketplace.
   */
  @Override
  boolean shouldExecuteUserDataSync() {
    return isJpMarketplace() && hasOutdatedLineup();
  }

  @Override
  protected void updateUserData() {
    // Each type is checked again here instead of reusing the result of hasOutdatedLineup. Only
    // types whose current id is a key in their table are rewritten; a type with no record, or with
    // an id that is not in the table, is left unchanged.
    for (ActivityType activityType : JP_ACTIVITY_TYPES) {
      if (isLineupOutdatedForActivity(activityType)) {
        // The ANTENA lineup is stored on the first TV device, not on an activity, so it takes a
        // separate path.
        if (ActivityType.ANTENA.equals(activityType)) {
          // No null checks are needed here: isLineupOutdatedForActivity has just confirmed,
          // through getLineupIdForDevice, that the device, its configuration, its cable
          // preferences and its provider are all non-null.
          final Device device = deviceManager.getFirstDeviceOfType(DeviceType.TV);
          final CableProvider cableProvider = device.getConfiguration().getCablePreferences().getProvider();

          // For example, a provider whose id is the first key in antennaLineups is given the value
          // stored under that key. getNewLineupId cannot return null at this point, because the
          // check above already found the key.
          cableProvider.setId(getNewLineupId(cableProvider.getId(), activityType));

          // The device's configuration object is changed in place, then handed back to
          // DeviceManager so the new id is saved.
          deviceManager.addOrUpdateDevice(device.getConfiguration());
        } else {
          final Activity activity = activityManager.getActivityByType(activityType);
          final CableProvider cableProvider =  activity.getCablePreferences().getProvider();

          // This changes the provider object held by the activity, so the activity carries the new
          // id before it is converted below.
          cableProvider.setId(getNewLineupId(cableProvider.getId(), activityType));

          // convertToDto must run after setId, or the saved DTO would still carry the old lineup
          // id.
          activityManager.addOrUpdateActivity(activity.convertToDto());
        }

        // One log line for each type that was actually updated.
        Logger.i(TAG, "Updated lineup for " + activityType + " activity.");
      }
    }
  }

  /**
   * True only when the type currently has a lineup id and that id is a key in the type's table; a
   * missing record or an id with no mapping gives false.
   */
  private boolean isLineupOutdatedForActivity(ActivityType activityType) {
    final String oldLineupId = ActivityType.ANTENA.equals(activityType) ? getLineupIdForDevice() : getLineupIdForActivity(activityType);

    return oldLineupId != null && getNewLineupId(oldLineupId, activityType) != null;
  }

  private boolean hasOutdatedLineup() {
    // The |= operator is used instead of returning early, so every type is checked before the
    // combined result is logged.
    boolean outdatedLineupFound = false;

    for (ActivityType activityType : JP_ACTIVITY_TYPES) {
      outdatedLineupFound |= isLineupOutdatedForActivity(activityType);
    }

    Logger.i(TAG, "Found outdated lineups: " + outdatedLineupFound);

    return outdatedLineupFound;
  }

  /**
   * Walks from the device to its configuration, cable preferences and provider, and returns null
   * if any link is missing; a TV with no provider therefore never counts as outdated.
   */
  private String getLineupIdForDevice() {
    final Device firstTvDevice = deviceManager.getFirstDeviceOfType(DeviceType.TV);

    if (firstTvDevice != null && firstTvDevice.getConfiguration() != null && firstTvDevice.getConfiguration().getCablePreferences() != null && firstTvDevice.getConfiguration().getCablePreferences().getProvider() != null) {
      return firstTvDevice.getConfiguration().getCablePreferences().getProvider().getId();
    }

    return null;
  }

  /**
   * Does the same walk for the activity of the given type: activity, cable preferences, provider.
   * A missing link gives null.
   */
  private String getLineupIdForActivity(ActivityType activityType) {
    final Activity activity = activityManager.getActivityByType(activityType);

    if (activity != null && activity.getCablePreferences() != null && activity.getCablePreferences().getProvider() != null) {
      return activity.getCablePreferences().getProvider().getId();
    }

    return null;
  }

  /**
   * Two-level lookup: first the type's table, then the old id within it. The type must be one of
   * the four keys of ACTIVITY_TO_LINEUPS, because the result of the first get is used directly; an
   * id that is not in the table returns null.
   */
  private String getNewLineupId(String oldLineupId, ActivityType activityType) {
    return ACTIVITY_TO_LINEUPS.get(activityType).get(oldLineupId);
  }

  private boolean isJpMarketplace() {
    return userLocationManager.isUserInMarketplace(AmazonMarketplace.JP);
  }

  @Override
  public int getPatchVersion() {
    // Returns 20, the value of VERSION.
    return VERSION;
  }
}
