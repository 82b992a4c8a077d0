package com.amazon.tv.devicecontrol.austin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.event.EventClient;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.util.Base64;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

/** Job 18: the Austin (IR over IP) server is paired by a SmartCloud directive to AustinService. */
@RunWith(RobolectricTestRunner.class)
public class AustinServiceTest {
    private static final String PAIR = "Alexa.AustinServerController.Pair";

    private final Host host = new Host();

    /** The device's network: one connected network with a loopback IPv4 address. */
    private void network() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("127.0.0.1"), 8));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
    }

    /**
     * The speech client's intent for a SmartCloud directive addressed to the Austin server. Its stand-in's
     * DirectiveIntent carries no action and not the payloadVersion and keyMap extras that the app's
     * DirectiveIntentParser reads, so they are added here.
     */
    private Intent directive(String name, String payloadJson) {
        Directive envelope = Directive.create(name.substring(0, name.lastIndexOf('.')), name.substring(name.lastIndexOf('.') + 1), null, payloadJson);
        Intent intent = DirectiveIntent.toIntent(new Directive("SmartCloud", name, envelope.getPayload(), null,
                envelope.getCorrelationToken(), envelope.getDirectiveId()));
        return intent.setClass(host.app(), AustinService.class).setAction(name).putExtra("payloadVersion", "3").putExtra("keyMap", "");
    }

    @Test
    public void pairDirectiveStoresThePairIdAndAnswersWithTheServer() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        network();
        String key = Base64.encodeToString(new byte[32], Base64.NO_WRAP);
        host.startService(directive(PAIR, "{\"pairId\":7,\"key\":{\"symmetricKey\":\"" + key
                + "\",\"expiringInMilliseconds\":60000}}"));

        assertEquals(7, DependencyInitializer.current().getPreferencesStorage().getAustinPairId());
        String events = EventClient.getSentEvents().toString();
        assertTrue(events, events.contains("Pair.Response") && events.contains("\"port\":5000"));
    }
}
