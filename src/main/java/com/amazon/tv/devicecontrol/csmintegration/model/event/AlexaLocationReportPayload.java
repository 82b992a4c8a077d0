/*
 * Builds the payload of a location report that describes one neighboring device and its distance
 * bucket. The constructor checks its three arguments, then getReport chains two helpers:
 * getNeighbors wraps the serial number and type in a single Neighbor whose cause depends on the
 * bucket, and getNeighborProperties puts that list into one property stamped with namespace, name,
 * sample time and zero uncertainty. The resulting report is fixed at construction. The nested
 * types are plain holders with package-private getters.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.findmy.DistanceBucket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

public class AlexaLocationReportPayload extends Payload {
    /**
     * Namespace written onto the neighbors property; together with NEIGHBORS_PROPERTY_NAME it
     * identifies the report's single property.
     */
    private static final String LOCATION_CAPABILITY_INTERFACE = "Alexa.Location";
    public static final String LOCATION_REPORT_EVENT_NAME = "LocationReport";
    /**
     * Cause strings for a neighbor: BEACON_LOST goes with the UNREACHABLE bucket, and
     * BEACON_SCANNED goes with every other bucket.
     */
    private static final String CAUSE_BEACON_LOST = "BEACON_LOST";
    private static final String CAUSE_BEACON_SCANNED = "BEACON_SCANNED";
    private static final String CAUSE_DISTANCE_CHANGED = "DISTANCE_CHANGED";
    private static final String NEIGHBORS_PROPERTY_NAME = "neighbors";
    /**
     * Set only in the constructor and never reassigned; it always holds a list with exactly one
     * property.
     */
    private LocationReport report;

    LocationReport getReport() {
        return report;
    }

    /**
     * These are inner (non-static) classes, so each instance needs an enclosing payload; the
     * private builder methods below create them from this instance.
     */
    public class NeighborDeviceInfo {
        private String deviceSerialNumber;
        private String deviceType;

        String getDeviceSerialNumber() {
            return deviceSerialNumber;
        }

        String getDeviceType() {
            return deviceType;
        }

        public NeighborDeviceInfo(String deviceSerialNumber, String deviceType) {
            this.deviceSerialNumber = deviceSerialNumber;
            this.deviceType = deviceType;
        }
    }

    /**
     * estimatedProximityDistance carries the string from distanceBucket.name(), not a numeric
     * distance, and cause carries one of the cause strings above.
     */
    public class Neighbor {
        private NeighborDeviceInfo deviceInfo;
        private String estimatedProximityDistance;
        private String cause;

        NeighborDeviceInfo getDeviceInfo() {
            return deviceInfo;
        }

        String getEstimatedProximityDistance() {
            return estimatedProximityDistance;
        }

        String getCause() {
            return cause;
        }

        public Neighbor(NeighborDeviceInfo deviceInfo, String estimatedProximityDistance, String cause) {
            this.deviceInfo = deviceInfo;
            this.estimatedProximityDistance = estimatedProximityDistance;
            this.cause = cause;
        }
    }

    public class NeighborsList {
        private List<Neighbor> neighbors;

        List<Neighbor> getNeighbors() {
            return neighbors;
        }

        public NeighborsList(List<Neighbor> neighbors) {
            this.neighbors = neighbors;
        }
    }

    public class LocationReport {
        private List<Context.Property<NeighborsList>> properties;

        List<Context.Property<NeighborsList>> getProperties() {
            return properties;
        }

        public LocationReport(List<Context.Property<NeighborsList>> properties) {
            this.properties = properties;
        }
    }

    /**
     * Concrete subtype that fixes the property's value type to NeighborsList and adds no members.
     */
    public class NeighborDistanceProperty extends Context.Property<NeighborsList> {
    }

    /**
     * Throws NullPointerException naming the first null argument, checked in the order bucket,
     * serial number, type id, before any report is built.
     */
    public AlexaLocationReportPayload(@NonNull DistanceBucket distanceBucket, @NonNull String deviceSerialNumber, @NonNull String deviceTypeId) {
        if (distanceBucket == null) {
            throw new NullPointerException("distanceBucket is marked non-null but is null");
        } else if (deviceSerialNumber == null) {
            throw new NullPointerException("deviceSerialNumber is marked non-null but is null");
        } else if (deviceTypeId == null) {
            throw new NullPointerException("deviceTypeId is marked non-null but is null");
        } else {
            this.report = this.getReport(distanceBucket, deviceSerialNumber, deviceTypeId);
        }
    }

    /**
     * Repeats the null checks, builds the single neighbor, and wraps the neighbor list as the
     * value of the one property in the report.
     */
    private LocationReport getReport(@NonNull DistanceBucket distanceBucket, @NonNull String deviceSerialNumber, @NonNull String deviceTypeId) {
        if (distanceBucket == null) {
            throw new NullPointerException("distanceBucket is marked non-null but is null");
        } else if (deviceSerialNumber == null) {
            throw new NullPointerException("deviceSerialNumber is marked non-null but is null");
        } else if (deviceTypeId == null) {
            throw new NullPointerException("deviceTypeId is marked non-null but is null");
        } else {
            List<Neighbor> neighbors = this.getNeighbors(deviceSerialNumber, deviceTypeId, distanceBucket);
            List<Context.Property<NeighborsList>> frameworkNeighbors =
                    this.getNeighborProperties(neighbors);
            return new LocationReport(frameworkNeighbors);
        }
    }

    /**
     * For example, bucket UNREACHABLE yields one Neighbor with distance "UNREACHABLE" and cause
     * BEACON_LOST, while any other bucket gives its own name with cause BEACON_SCANNED. The
     * returned ArrayList holds exactly that one neighbor.
     */
    private List<Neighbor> getNeighbors(@NonNull String dsn, @NonNull String deviceTypeId, @NonNull DistanceBucket distanceBucket) {
        if (dsn == null) {
            throw new NullPointerException("dsn is marked non-null but is null");
        } else if (deviceTypeId == null) {
            throw new NullPointerException("deviceTypeId is marked non-null but is null");
        } else if (distanceBucket == null) {
            throw new NullPointerException("distanceBucket is marked non-null but is null");
        } else {
            List<Neighbor> result = new ArrayList<>();
            NeighborDeviceInfo deviceInfo = new NeighborDeviceInfo(dsn, deviceTypeId);
            String cause = DistanceBucket.UNREACHABLE.equals(distanceBucket) ? CAUSE_BEACON_LOST : CAUSE_BEACON_SCANNED;
            result.add(new Neighbor(deviceInfo, distanceBucket.name(), cause));
            return result;
        }
    }

    /**
     * Builds exactly one property, even for an empty neighbor list. The sample time is taken at
     * call time, so it reflects when the payload was constructed, and uncertainty is 0 ms.
     * Arrays.asList returns a fixed-size list, so the report's property list cannot grow.
     */
    private List<Context.Property<NeighborsList>> getNeighborProperties(@NonNull List<AlexaLocationReportPayload.Neighbor> neighbors) {
        if (neighbors == null) {
            throw new NullPointerException("neighbors is marked non-null but is null");
        } else {
            Context.Property<AlexaLocationReportPayload.NeighborsList> property = new AlexaLocationReportPayload.NeighborDistanceProperty();
            property.setValue(new AlexaLocationReportPayload.NeighborsList(neighbors));
            property.setNamespace(LOCATION_CAPABILITY_INTERFACE);
            property.setName(NEIGHBORS_PROPERTY_NAME);
            property.setTimeOfSample(DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
            property.setUncertaintyInMilliseconds(0);
            return Arrays.asList(property);
        }
    }
}
