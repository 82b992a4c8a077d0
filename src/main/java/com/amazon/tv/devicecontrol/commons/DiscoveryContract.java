/*
 * Data types used by discovery with metadata. A search reports a DiscoveryResult through a
 * DiscoveryCallback, and the result pairs the found configurations with a string-keyed metadata
 * map. DeviceMetadataKeys names the keys for that map. PhysicalAddress holds a four-part address
 * and converts its first part into an HDMI input function.
 */
package com.amazon.tv.devicecontrol.commons;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class DiscoveryContract {

    @Data
    public static class PhysicalAddress implements Serializable {
        private static final long serialVersionUID = -975282077854803031L;
        private final int segmentA;
        private final int segmentB;
        private final int segmentC;
        private final int segmentD;

        public PhysicalAddress(int segmentA, int segmentB, int segmentC, int segmentD) {
            this.segmentA = segmentA;
            this.segmentB = segmentB;
            this.segmentC = segmentC;
            this.segmentD = segmentD;
        }

        @Override
        public String toString() {
            return segmentA + "." + segmentB + "." + segmentC + "." + segmentD;
        }

        public Definitions.DeviceFunction toDeviceFunction() {
            List<Definitions.DeviceFunction> functions = Arrays.asList(Definitions.DeviceFunction.HDMI_1, Definitions.DeviceFunction.HDMI_2, Definitions.DeviceFunction.HDMI_3, Definitions.DeviceFunction.HDMI_4, Definitions.DeviceFunction.HDMI_5, Definitions.DeviceFunction.HDMI_6, Definitions.DeviceFunction.HDMI_7);
            if (segmentA <= 0 || segmentA > functions.size()) {
                throw new IllegalArgumentException("Unable to map " + this + " to an input function.");
            }

            return functions.get(segmentA - 1);
        }
    }

    @ToString
    public static class DiscoveryResult implements Serializable {
        private static final long serialVersionUID = 6235757504201744536L;

        /**
         * Starts as an empty map, so putToMetadata works before any setMetaData call; setMetaData
         * replaces the whole map rather than merging into it.
         */
        @Getter
        private HashMap<String, Object> metaData = new HashMap<>();

        @Setter
        @Getter
        private List<ConfigurationContract.Configuration> configurations;

        public void setMetaData(HashMap<String, Object> metaData) {
            this.metaData = metaData;
        }

        public void putToMetadata(String key, Object value) {
            metaData.put(key, value);
        }
    }

    /**
     * Key names for DiscoveryResult metadata entries.
     */
    public static class DeviceMetadataKeys {
        /*
        Constants required for device setup
         */
        public static final String NEIGHBOUR_PRODUCT_NAME = "NEIGHBOUR_PRODUCT_NAME";

        public static final String EDID_STRING = "EDID_STRING";

        public static final String PHYSICAL_ADDRESS = "PHYSICAL_ADDRESS";

    }

    public interface DiscoveryCallback {
        void onSuccess(DiscoveryResult discoveryResult);
        void onFail();

    }
}
