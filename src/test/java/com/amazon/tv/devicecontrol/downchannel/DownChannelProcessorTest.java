package com.amazon.tv.devicecontrol.downchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.cloud.CloudCalls;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import cloudstandin.IdcStandInServer;

/** Cloud push messages reach the down channel and run their operation against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownChannelProcessorTest {
    private static final String CLOUD_ONBOARDING = Weblab.DC_ENABLE_CLOUD_ONBOARDING.getWeblabName();

    private final Host host = new Host();
    private IdcStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
        MobileWeblabClientFactory.assignTreatment(CLOUD_ONBOARDING, null);
    }

    private void push(String message) {
        // An explicit intent to the receiver class, with the message as its payload extra.
        host.broadcast(new Intent().setClass(host.app(), ServiceToDeviceMessagingReceiver.class).putExtra("payload", message));
    }

    private static final String SYNC_USER_DATA =
            "{\"operationType\":\"SYNC_USER_DATA\",\"operationId\":\"op-1\",\"payload\":\"\",\"creationTimeUtc\":1}";

    @Test
    public void syncUserDataSendsTheLocalUserDataToTheCloudForValidation() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        // A distinctive value, so finding 250 on the server shows that the local preferences were
        // sent.
        preferences.setPowerSeparation(250);
        api.applyPreferences(new AutoParcelable(preferences));
        // Assigned before waiting for the weblab client, so the treatment is in place once the
        // client answers.
        MobileWeblabClientFactory.assignTreatment(CLOUD_ONBOARDING, "T1");
        awaitWeblabClient(api);

        push(SYNC_USER_DATA);

        // Polls host time for up to 10 s until the server holds validated data for the account.
        CloudCalls.await(host, Duration.ofSeconds(10), () -> server.validatedUserData(CloudCalls.ACCOUNT_TOKEN) != null);
        JsonObject validated = server.validatedUserData(CloudCalls.ACCOUNT_TOKEN);
        assertEquals(250, validated.getAsJsonObject("preferences").get("powerSeparation").getAsInt());
    }

    /**
     * Waits until the app's weblab client answers, as the one weblab that a client can read (through a feature flag)
     * shows: the app makes the client on a worker thread at start, and until then every weblab has its default.
     */
    private void awaitWeblabClient(IDeviceControlApi api) throws Exception {
        String orchestration = Weblab.SKILL_AND_IR_ORCHESTRATION.getWeblabName();
        MobileWeblabClientFactory.assignTreatment(orchestration, "T1");
        String[] flag = {"SKILL_AND_IR_ORCHESTRATOR"};
        // At most 100 polls of 100 ms of host time; if the flag never turns true, the loop just
        // ends and the test goes on.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(
                ((Map<?, ?>) api.getFeatureFlagsStatus(flag).getSerializableField()).get(flag[0])); i++) {
            host.pass(Duration.ofMillis(100));
        }
        // The orchestration treatment served only as the probe, so it is cleared again.
        MobileWeblabClientFactory.assignTreatment(orchestration, null);
    }

    @Test
    public void outsideTheWeblabOrUnreadableMessagesSendNothing() {
        // Sent while the onboarding weblab has no treatment, so it must be ignored.
        push(SYNC_USER_DATA);
        MobileWeblabClientFactory.assignTreatment(CLOUD_ONBOARDING, "T1");
        // Sent with the weblab on, but the message is not operation JSON.
        push("not an operation");
        host.pass(Duration.ofMillis(500));
        // Null means neither push made the app send user data.
        assertNull(server.validatedUserData(CloudCalls.ACCOUNT_TOKEN));
    }
}
