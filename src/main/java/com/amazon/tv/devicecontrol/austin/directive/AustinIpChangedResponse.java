/*
 * Builds an unsolicited SmartCloud event reporting a changed IP address. The constructor creates
 * an IpChangedEvent with header Alexa.NetworkController / IPAddressChanged. Its payload holds the
 * address, its type and an additional-information block. The event is wrapped in an EventWrapper
 * and placed in a Response whose request context is empty. The address is also kept on the outer
 * object for getIpAddress and toString, because the event and payload types are private to this
 * class.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Header;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Payload;

public class AustinIpChangedResponse extends AustinResponse<AustinResponse.EventWrapper> {

    private static final String NAMESPACE = "Alexa.NetworkController";

    private static final String NAME = "IPAddressChanged";

    /**
     * Namespace returned by getNamespace for the outer message; NAMESPACE is used only in the
     * inner event header.
     */
    private static final String OUTER_NAMESPACE = "SmartCloud";

    private final String ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }

    public AustinIpChangedResponse(final String ip, final String ipAddressType) {
        IpChangedEvent event = new IpChangedEvent(ip, ipAddressType);
        EventWrapper<IpChangedEvent> wrapper = new EventWrapper<>();
        wrapper.setEvent(event);
        setResponse(new Response<>());
        // No directive is being answered, so the request context is an empty string and the header
        // gets no correlation token or message id.
        getResponse().setRequestContext("");
        getResponse().setResponse(wrapper);

        ipAddress = ip;
    }

    @Override
    public String toString() {
        return "AustinIpChangedResponse{"
            + "ipAddress=" + getIpAddress()
            + '}';
    }

    /**
     * Joins inner namespace and name, giving Alexa.NetworkController.IPAddressChanged.
     */
    @Override
    public String getName() {
        return NAMESPACE + '.' + NAME;
    }

    @Override
    public String getNamespace() {
        return OUTER_NAMESPACE;
    }

    private static class IpChangedEvent extends Event<IpChangedPayload> {

        IpChangedEvent(final String ipAddress, final String ipAddressType) {
            setHeader(new Header(NAMESPACE, NAME));

            IpChangedPayload payload = new IpChangedPayload();
            payload.setIpAddress(ipAddress);
            payload.setIpAddressType(ipAddressType);

            setPayload(payload);
        }
    }

    private static class IpChangedPayload extends Payload {

        private String ipAddress;

        private String ipAddressType;

        /**
         * Created in the constructor and final, so each payload has an additional-information
         * block.
         */
        private final Additional additionalInformation;

        IpChangedPayload() {
            this.additionalInformation = new Additional();
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setIpAddressType(String ipAddressType) {
            this.ipAddressType = ipAddressType;
        }

        public String getIpAddressType() {
            return ipAddressType;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public Additional getAdditionalInformation() {
            return additionalInformation;
        }

        private static class Additional {

            private String bssid;

            private String essid;

            /**
             * Both identifiers start as empty strings rather than null.
             */
            Additional() {
                bssid = "";

                essid = "";
            }

            public void setBssid(String bssid) {
                this.bssid = bssid;
            }

            public void setEssid(String essid) {
                this.essid = essid;
            }

            public String getBssid() {
                return bssid;
            }

            public String getEssid() {
                return essid;
            }
        }
    }
}
