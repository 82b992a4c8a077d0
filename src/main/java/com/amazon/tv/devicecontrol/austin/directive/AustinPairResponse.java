/*
 * Builds the SmartCloud reply to a pair directive, reporting a server address and port. The
 * constructor creates a PairResponseEvent with header Alexa.AustinServerController /
 * Pair.Response. That header carries the request's correlation token and message id, and the
 * payload holds the Server and an Additional block. The event is wrapped in an EventWrapper and a
 * Response that holds the request context. Address and port are also copied onto the outer object
 * for the getters and toString.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Header;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Payload;

public class AustinPairResponse extends AustinResponse<AustinResponse.EventWrapper> {

    private static final String NAMESPACE = "SmartCloud";

    /**
     * The full reply name as one string, the same as the event's header namespace and name joined
     * by a dot.
     */
    private static final String NAME = "Alexa.AustinServerController.Pair.Response";

    public String getIpAddress() {
        return ipAddress;
    }

    private final String ipAddress;

    public int getPort() {
        return port;
    }

    private final int port;

    /**
     * token is the pair directive's correlation token. server must not be null, since its address
     * and port are read after the event is built.
     */
    public AustinPairResponse(String requestContext, Server server, String token, String messageId) {

        PairResponseEvent event = new PairResponseEvent(server, token, messageId);

        EventWrapper<PairResponseEvent> wrapper = new EventWrapper<>();
        wrapper.setEvent(event);
        setResponse(new Response<>());
        getResponse().setRequestContext(requestContext);
        getResponse().setResponse(wrapper);

        ipAddress = server.getIpAddress();
        port = server.getPort();
    }

    @Override
    public String toString() {
        return "AustinPairResponse{"
            + "ipAddress=" + getIpAddress() + ", port=" + getPort()
            + "}";
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    static class PairResponseEvent extends Event<PairEventPayload> {

        PairResponseEvent(Server server, String token, String messageId) {
            Header header = new Header("Alexa.AustinServerController", "Pair.Response");
            header.setCorrelationToken(token);
            header.setMessageId(messageId);
            setHeader(header);

            PairEventPayload payload = new PairEventPayload();
            payload.setServer(server);
            setPayload(payload);
        }
    }

    private static class PairEventPayload extends Payload {

        private Server server;

        /**
         * Starts as a new Additional with empty bssid and essid, so the payload has this block
         * unless setAdditional replaces it.
         */
        private Additional additional = new Additional();

        public void setAdditional(Additional additional) {
            this.additional = additional;
        }

        public void setServer(Server server) {
            this.server = server;
        }

        public Server getServer() {
            return server;
        }

        public Additional getAdditional() {
            return additional;
        }
    }

    static class Additional {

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

        private String bssid = "";

        private String essid = "";
    }

    /**
     * The address reported in the pairing reply; the constructor stores the type string as given,
     * without comparing it to IP_ADDRESS_TYPE_V4 or IP_ADDRESS_TYPE_V6.
     */
    public static class Server {

        public static final String IP_ADDRESS_TYPE_V4 = "ipv4";

        public static final String IP_ADDRESS_TYPE_V6 = "ipv6";

        private String ipAddressType;

        private String ipAddress;

        private int port;

        public Server(String ipAddressType, String ipAddress, int port) {
            this.ipAddressType = ipAddressType;
            this.ipAddress = ipAddress;
            this.port = port;
        }

        public String getIpAddressType() {
            return ipAddressType;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public int getPort() {
            return port;
        }
    }
}
