/*
 * Builds an unsolicited SmartCloud event reporting that the key for a pairId has expired. The
 * constructor puts the pairId into a KeyExpiredEvent with header Alexa.AustinServerController /
 * KeyExpired. It wraps that event in an EventWrapper and a Response with an empty request context.
 * The pairId is also kept on the outer object for getPairId and toString.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Header;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Payload;

public class AustinKeyExpiredResponse extends AustinResponse<AustinResponse.EventWrapper> {

    private static final String NAMESPACE = "Alexa.AustinServerController";

    private static final String NAME = "KeyExpired";

    private static final String OUTER_NAMESPACE = "SmartCloud";

    private final int pairId;

    public int getPairId() {
        return pairId;
    }

    public AustinKeyExpiredResponse(int pairId) {
        KeyExpiredEvent event = new KeyExpiredEvent(pairId);
        EventWrapper<KeyExpiredEvent> wrapper = new EventWrapper<>();
        wrapper.setEvent(event);
        setResponse(new AustinResponse.Response<>());
        // Sent without a triggering directive, so there is no request context and the header
        // carries no correlation token or message id.
        getResponse().setRequestContext("");
        getResponse().setResponse(wrapper);

        this.pairId = pairId;
    }

    @Override
    public String toString() {
        return "AustinKeyExpiredResponse{"
            + "pairId=" + getPairId()
            + '}';
    }

    @Override
    public String getName() {
        // Gives Alexa.AustinServerController.KeyExpired, while getNamespace returns the outer
        // SmartCloud namespace.
        return NAMESPACE + '.' + NAME;
    }

    @Override
    public String getNamespace() {
        return OUTER_NAMESPACE;
    }

    private static class KeyExpiredEvent extends Event<KeyExpiredPayload> {

        KeyExpiredEvent(int pairId) {
            setHeader(new Header(NAMESPACE, NAME));

            KeyExpiredPayload payload = new KeyExpiredPayload();
            payload.setPairId(pairId);

            setPayload(payload);
        }
    }

    private static class KeyExpiredPayload extends Payload {

        private int pairId;

        public void setPairId(int pairId) {
            this.pairId = pairId;
        }

        public int getPairId() {
            return pairId;
        }
    }
}
