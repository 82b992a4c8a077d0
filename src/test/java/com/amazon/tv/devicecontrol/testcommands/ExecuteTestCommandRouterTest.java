/*
 * Binds the API service, builds a CEC direct command for POWER_OFF with a context naming the TV,
 * and runs it through IDeviceControlApi.execute. The callback writes its results into a list, so
 * the test can check that exactly one success and no error arrived. The shadow bus frames
 * addressed to the TV must include the standby opcode.
 */
package com.amazon.tv.devicecontrol.testcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A direct test command through the binder API's execute reaches the CEC bus. */
@RunWith(RobolectricTestRunner.class)
public class ExecuteTestCommandRouterTest {

    @Test
    public void hdmiCecDirectCommandIsSentToTheDeviceOfTheContext() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        AmazonHdmiServiceManager cec = ShadowAmazonServices.getHdmiServiceManager();
        // Clearing after the bind leaves only the frames sent by this command.
        cec.clearFrames();
        Dtos.HdmiCecDirectCommand command = new Dtos.HdmiCecDirectCommand();
        command.setDeviceFunction(Definitions.DeviceFunction.POWER_OFF);
        Dtos.HdmiCommandContext context = new Dtos.HdmiCommandContext();
        context.setDeviceType(Definitions.DeviceType.TV);
        final List<String> results = new ArrayList<>();

        // The anonymous callback appends to a plain list, which is read only after host.idle has
        // run the queued work.
        api.execute(new AutoParcelable(command), new AutoParcelable(context), new ICallback.Stub() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(String error) {
                results.add("error " + error);
            }
        });
        host.idle();

        // Exactly one success and no error entry; any extra callback would lengthen the list and
        // fail.
        assertEquals(List.of("success"), results);
        List<String> toTv = new ArrayList<>();
        for (AmazonHdmiServiceManager.CecFrame frame : cec.getSentFrames()) {
            // Destination 0 is the TV's CEC logical address, so frames to other devices are
            // ignored.
            if (frame.destination == 0) {
                toTv.add(Integer.toHexString(frame.getOpcode()));
            }
        }
        // Opcodes are compared as hex strings, so a failure message shows the frames sent to the
        // TV in readable form.
        assertTrue(toTv.toString(), toTv.contains(Integer.toHexString(AmazonHdmiServiceManager.STANDBY)));
    }
}
