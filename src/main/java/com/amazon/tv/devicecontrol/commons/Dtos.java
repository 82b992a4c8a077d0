/*
 * Defines the serializable value objects used for device control: device and CEC descriptions, IR
 * codes and code sets, command contexts, cable providers, channels, locations and user
 * preferences, each nested in one holder class. Most types compare by value. Their equals checks
 * every field, and a null field matches only a null field. Their hashCode folds the same fields in
 * a fixed order as result * 59 + part, using 43 for null and 79 or 97 for a primitive true or
 * false. Non-final types add canEqual so a subclass can refuse equality with its parent, which
 * LearnedIrFunction does. DeviceState alone customises serialization, carrying its JSON content as
 * one string.
 */
package com.amazon.tv.devicecontrol.commons;

import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pure holder: it has no fields or methods of its own and is not Serializable. Every nested class
 * is static, and nested enums and interfaces are implicitly static, so serializing any of them
 * never needs an instance of this class.
 */
public class Dtos {

    /**
     * Immutable description of a device made of four strings. It is created through
     * DeviceInfoBuilder because the constructor is package-private. Any of the four values may be
     * null, since neither the builder nor the constructor checks them. Being final, it needs no
     * canEqual, and a plain instanceof test in equals is enough to keep equality symmetric.
     */
    public static final class DeviceInfo implements Serializable {
        /**
         * Fixes the stream identity of this class. Changing the number makes previously serialized
         * DeviceInfo objects unreadable. Adding a field while keeping the number lets older
         * streams still load, with the new field left at its default of null.
         */
        private static final long serialVersionUID = -4077079618967936671L;
        private final String type;
        private final String name;
        private final String brand;
        private final String model;

        /**
         * Package-private, so code outside this package must go through builder(). It stores the
         * four references as given, with no copying and no validation.
         */
        DeviceInfo(String type, String name, String brand, String model) {
            this.type = type;
            this.name = name;
            this.brand = brand;
            this.model = model;
        }

        /**
         * Returns a new builder on every call, with all four fields null until their setters run.
         */
        public static DeviceInfoBuilder builder() {
            return new DeviceInfoBuilder();
        }

        public String getType() {
            return this.type;
        }

        public String getName() {
            return this.name;
        }

        public String getBrand() {
            return this.brand;
        }

        public String getModel() {
            return this.model;
        }

        /**
         * Reads through the getters, so a null field prints as the text null, for example
         * Dtos.DeviceInfo(type=null, name=x, brand=null, model=null).
         */
        @Override
        public String toString() {
            return "Dtos.DeviceInfo(type=" + this.getType() + ", name=" + this.getName() + ", brand=" + this.getBrand() + ", model=" + this.getModel() + ")";
        }

        /**
         * Compares type, name, brand and model in that order and returns false at the first
         * mismatch. A null field matches only a null field, so a DeviceInfo with name null never
         * equals one whose name is "x", whatever the other three fields hold.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceInfo)) return false;
            final DeviceInfo other = (DeviceInfo) o;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$brand = this.getBrand();
            final Object other$brand = other.getBrand();
            if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
            final Object this$model = this.getModel();
            final Object other$model = other.getModel();
            if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
            return true;
        }

        /**
         * Folds each field into result as result * 59 + fieldHash, with 43 used for a null field.
         * With all four fields null, the running values are 102, 6061, 357642 and 21100921. The
         * fields hashed are exactly the fields that equals compares, so equal objects always get
         * equal hashes.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $brand = this.getBrand();
            result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
            final Object $model = this.getModel();
            result = result * PRIME + ($model == null ? 43 : $model.hashCode());
            return result;
        }

        /**
         * Mutable, unsynchronized collector for DeviceInfo's four values. Each setter returns this
         * so calls can be chained, and calling the same setter again overwrites the earlier value.
         */
        public static class DeviceInfoBuilder {
            private String type;
            private String name;
            private String brand;
            private String model;

            /**
             * Package-private, so callers outside this package obtain a builder only through
             * DeviceInfo.builder().
             */
            DeviceInfoBuilder() {
            }

            public DeviceInfoBuilder type(String type) {
                this.type = type;
                return this;
            }

            public DeviceInfoBuilder name(String name) {
                this.name = name;
                return this;
            }

            public DeviceInfoBuilder brand(String brand) {
                this.brand = brand;
                return this;
            }

            public DeviceInfoBuilder model(String model) {
                this.model = model;
                return this;
            }

            /**
             * Creates a new DeviceInfo from the current values on every call and does not reset
             * the builder. Calling it twice gives two equal but distinct objects. Changing the
             * builder afterwards leaves objects already built unchanged, since strings are
             * immutable.
             */
            public DeviceInfo build() {
                return new DeviceInfo(this.type, this.name, this.brand, this.model);
            }

            /**
             * Prints the builder's raw fields rather than going through getters, because the
             * builder has no getters.
             */
            @Override
            public String toString() {
                return "Dtos.DeviceInfo.DeviceInfoBuilder(type=" + this.type + ", name=" + this.name + ", brand=" + this.brand + ", model=" + this.model + ")";
            }
        }
    }

    /**
     * Immutable request holding one Definitions.DeviceFunction, which may be null. Being final, it
     * relies on instanceof alone in equals.
     */
    public static final class GetDeviceConnectedToRequest implements Serializable {
        private static final long serialVersionUID = -1161199048085953668L;
        private final Definitions.DeviceFunction input;

        public GetDeviceConnectedToRequest(Definitions.DeviceFunction input) {
            this.input = input;
        }

        public Definitions.DeviceFunction getInput() {
            return this.input;
        }

        @Override
        public String toString() {
            return "Dtos.GetDeviceConnectedToRequest(input=" + this.getInput() + ")";
        }

        /**
         * Equal exactly when both inputs are null or both inputs are equal by their own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof GetDeviceConnectedToRequest)) return false;
            final GetDeviceConnectedToRequest other = (GetDeviceConnectedToRequest) o;
            final Object this$input = this.getInput();
            final Object other$input = other.getInput();
            if (this$input == null ? other$input != null : !this$input.equals(other$input)) return false;
            return true;
        }

        /**
         * A null input gives 1 * 59 + 43 = 102. Otherwise the result is 59 plus the input's own
         * hash, so it follows whatever hashCode the input type defines.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $input = this.getInput();
            result = result * PRIME + ($input == null ? 43 : $input.hashCode());
            return result;
        }
    }

    /**
     * Immutable pair of a status and a CecDataFootprint. Two acks are equal when both parts are
     * equal, and the footprint part compares only the stored int, as CecDataFootprint does.
     */
    public static final class ZtsAck implements Serializable {
        private static final long serialVersionUID = 3381346059038588633L;
        private final Definitions.ZtsAckStatus status;
        private final CecDataFootprint cecDataFootprint;

        public ZtsAck(Definitions.ZtsAckStatus status, CecDataFootprint cecDataFootprint) {
            this.status = status;
            this.cecDataFootprint = cecDataFootprint;
        }

        public Definitions.ZtsAckStatus getStatus() {
            return this.status;
        }

        public CecDataFootprint getCecDataFootprint() {
            return this.cecDataFootprint;
        }

        @Override
        public String toString() {
            return "Dtos.ZtsAck(status=" + this.getStatus() + ", cecDataFootprint=" + this.getCecDataFootprint() + ")";
        }

        /**
         * Compares status before the footprint. A null in either field matches only a null in the
         * same field of the other ack.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ZtsAck)) return false;
            final ZtsAck other = (ZtsAck) o;
            final Object this$status = this.getStatus();
            final Object other$status = other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
            final Object this$cecDataFootprint = this.getCecDataFootprint();
            final Object other$cecDataFootprint = other.getCecDataFootprint();
            if (this$cecDataFootprint == null ? other$cecDataFootprint != null : !this$cecDataFootprint.equals(other$cecDataFootprint))
                return false;
            return true;
        }

        /**
         * With both fields null the fold runs 102 and then 102 * 59 + 43 = 6061. A non-null
         * footprint contributes its own hash, which is 59 plus the stored CecData hash.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            final Object $cecDataFootprint = this.getCecDataFootprint();
            result = result * PRIME + ($cecDataFootprint == null ? 43 : $cecDataFootprint.hashCode());
            return result;
        }
    }

    /**
     * Immutable holder of a list of ZtsAck. Only the reference is final: the list is stored and
     * returned as given, so the holder is only as unchangeable as the list passed in.
     */
    public static final class ZtsAckResponse implements Serializable {
        /**
         * Public string keys exposed to callers. Nothing in this file reads or writes them, and
         * changing their text changes every place that looks values up under them.
         */
        public static final String ZTS_ACK_CALLBACK_KEY = "zts_ack_callback_key";
        public static final String ZTS_ACK_RESPONSE_KEY = "zts_ack_response_key";
        private static final long serialVersionUID = 2276684524360258646L;
        private final List<ZtsAck> ztsAcks;

        /**
         * Keeps the caller's list reference without copying it. Later additions to that list show
         * up through getZtsAcks and change this object's hashCode.
         */
        public ZtsAckResponse(List<ZtsAck> ztsAcks) {
            this.ztsAcks = ztsAcks;
        }

        public List<ZtsAck> getZtsAcks() {
            return this.ztsAcks;
        }

        /**
         * Lists the acks through List.toString, which calls each ZtsAck's toString in list order.
         */
        @Override
        public String toString() {
            return "Dtos.ZtsAckResponse(ztsAcks=" + this.getZtsAcks() + ")";
        }

        /**
         * Delegates to List.equals, which matches elements one by one in order. The same acks in a
         * different order make two responses unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ZtsAckResponse)) return false;
            final ZtsAckResponse other = (ZtsAckResponse) o;
            final Object this$ztsAcks = this.getZtsAcks();
            final Object other$ztsAcks = other.getZtsAcks();
            if (this$ztsAcks == null ? other$ztsAcks != null : !this$ztsAcks.equals(other$ztsAcks)) return false;
            return true;
        }

        /**
         * A null list gives 102. An empty list, whose List hashCode is 1 by the List contract,
         * gives 1 * 59 + 1 = 60.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $ztsAcks = this.getZtsAcks();
            result = result * PRIME + ($ztsAcks == null ? 43 : $ztsAcks.hashCode());
            return result;
        }
    }

    /**
     * Mutable, non-final holder of detected CecData entries and a string named rawEdid. The
     * no-argument constructor leaves both null until the setters run, and the setters simply
     * replace the references.
     */
    public static class DetectedCecDevices implements Serializable {
        private static final long serialVersionUID = -3707938919430261775L;
        private List<CecData> cecData;
        private String rawEdid;

        /**
         * Public string key exposed to callers. Nothing in this file reads it.
         */
        public static final String ZTS_SUBSEQUENT_RUN_KEY = "zts_subsequent_run";

        public DetectedCecDevices() {
        }

        public DetectedCecDevices(List<CecData> cecData, String rawEdid) {
            this.cecData = cecData;
            this.rawEdid = rawEdid;
        }

        public List<CecData> getCecData() {
            return cecData;
        }

        public String getRawEdid() {
            return rawEdid;
        }

        /**
         * Replaces the list reference without copying. Doing so after the object is stored as a
         * hash key changes its hash and can make it unreachable in that set or map.
         */
        public void setCecData(List<CecData> cecData) {
            this.cecData = cecData;
        }

        public void setRawEdid(String rawEdid) {
            this.rawEdid = rawEdid;
        }

        @Override
        public String toString() {
            return "Dtos.DetectedCecDevices(cecData=" + this.getCecData() + ", rawEdid=" + this.getRawEdid() + ")";
        }

        /**
         * Checks other.canEqual(this) before comparing fields. A subclass that narrows canEqual
         * therefore cannot be equal to a plain DetectedCecDevices in one direction only. The list
         * is then compared with List.equals, in order, and the string by value.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DetectedCecDevices)) return false;
            final DetectedCecDevices other = (DetectedCecDevices) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$cecData = this.getCecData();
            final Object other$cecData = other.getCecData();
            if (this$cecData == null ? other$cecData != null : !this$cecData.equals(other$cecData)) return false;
            final Object this$rawEdid = this.getRawEdid();
            final Object other$rawEdid = other.getRawEdid();
            if (this$rawEdid == null ? other$rawEdid != null : !this$rawEdid.equals(other$rawEdid)) return false;
            return true;
        }

        /**
         * Hook for subclasses: an override that accepts only its own type keeps equals symmetric
         * across the hierarchy. It plays the same role in every non-final class below.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DetectedCecDevices;
        }

        /**
         * With both fields null the result is 102 and then 6061. A list of CecData contributes
         * List.hashCode, which combines each element's CecData.hashCode.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $cecData = this.getCecData();
            result = result * PRIME + ($cecData == null ? 43 : $cecData.hashCode());
            final Object $rawEdid = this.getRawEdid();
            result = result * PRIME + ($rawEdid == null ? 43 : $rawEdid.hashCode());
            return result;
        }
    }

    /**
     * Compact record of a CecData that keeps only the int its hashCode returned at construction
     * time, not the data itself.
     */
    public static final class CecDataFootprint implements Serializable {
        private static final long serialVersionUID = -8554548194784034352L;
        /**
         * Final and primitive, so a footprint never changes once built, even if the CecData it
         * came from is later modified.
         */
        private final int cecDataHashCode;

        /**
         * Calls data.hashCode() exactly once, so a null argument throws NullPointerException. Two
         * CecData with equal fields always give equal footprints, because CecData.equals and
         * CecData.hashCode use the same five fields.
         */
        public CecDataFootprint(CecData data) {
            this.cecDataHashCode = data.hashCode();
        }

        public int getCecDataHashCode() {
            return this.cecDataHashCode;
        }

        @Override
        public String toString() {
            return "Dtos.CecDataFootprint(cecDataHashCode=" + this.getCecDataHashCode() + ")";
        }

        /**
         * Compares only the stored int. Footprints of two CecData whose hash values coincide are
         * therefore equal even when the data themselves differ.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CecDataFootprint)) return false;
            final CecDataFootprint other = (CecDataFootprint) o;
            if (this.getCecDataHashCode() != other.getCecDataHashCode()) return false;
            return true;
        }

        /**
         * A stored hash of 10 gives 1 * 59 + 10 = 69. The arithmetic is plain int and wraps
         * silently on overflow.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCecDataHashCode();
            return result;
        }
    }

    /**
     * Mutable, non-final record of one detected device: vendor id, version, physical address,
     * logical address and an osd string. After the no-argument constructor the ints are 0 and the
     * two object fields are null.
     */
    public static class CecData implements Serializable {
        private static final long serialVersionUID = -8041256213783815021L;
        private int vendorId;
        private int cecVersion;
        private DiscoveryContract.PhysicalAddress physicalAddress;
        private int logicalAddress;
        private String osd;

        public CecData() {
        }

        /**
         * Stores the five values as given. The physical address object is kept by reference, so
         * changing it later changes this record's equality and hash.
         */
        public CecData(int vendorId, int cecVersion, DiscoveryContract.PhysicalAddress physicalAddress, int logicalAddress, String osd) {
            this.vendorId = vendorId;
            this.cecVersion = cecVersion;
            this.physicalAddress = physicalAddress;
            this.logicalAddress = logicalAddress;
            this.osd = osd;
        }

        public int getVendorId() {
            return this.vendorId;
        }

        public int getCecVersion() {
            return this.cecVersion;
        }

        public DiscoveryContract.PhysicalAddress getPhysicalAddress() {
            return this.physicalAddress;
        }

        public int getLogicalAddress() {
            return this.logicalAddress;
        }

        public String getOsd() {
            return this.osd;
        }

        /**
         * Every setter on this class changes the value hashCode returns. A CecDataFootprint made
         * before such a change no longer matches one made after it.
         */
        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }

        public void setCecVersion(int cecVersion) {
            this.cecVersion = cecVersion;
        }

        public void setPhysicalAddress(DiscoveryContract.PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
        }

        public void setLogicalAddress(int logicalAddress) {
            this.logicalAddress = logicalAddress;
        }

        public void setOsd(String osd) {
            this.osd = osd;
        }

        /**
         * The physicalAddress part prints through that type's own toString.
         */
        @Override
        public String toString() {
            return "Dtos.CecData(vendorId=" + this.getVendorId() + ", cecVersion=" + this.getCecVersion() + ", physicalAddress=" + this.getPhysicalAddress() + ", logicalAddress=" + this.getLogicalAddress() + ", osd=" + this.getOsd() + ")";
        }

        /**
         * Compares the three ints first, then physicalAddress through its own equals, then osd by
         * value. All five must match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CecData)) return false;
            final CecData other = (CecData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getVendorId() != other.getVendorId()) return false;
            if (this.getCecVersion() != other.getCecVersion()) return false;
            if (this.getLogicalAddress() != other.getLogicalAddress()) return false;
            final Object this$physicalAddress = this.getPhysicalAddress();
            final Object other$physicalAddress = other.getPhysicalAddress();
            if (this$physicalAddress == null ? other$physicalAddress != null : !this$physicalAddress.equals(other$physicalAddress))
                return false;
            final Object this$osd = this.getOsd();
            final Object other$osd = other.getOsd();
            if (this$osd == null ? other$osd != null : !this$osd.equals(other$osd)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof CecData;
        }

        /**
         * The ints enter the fold unchanged. With all ints 0 and both objects null the running
         * values are 59, 3481, 205379, 12117404 and 714926879. CecDataFootprint stores this
         * result, so changing the fields or the order of these steps changes the footprints
         * produced for the same data.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getVendorId();
            result = result * PRIME + this.getCecVersion();
            result = result * PRIME + this.getLogicalAddress();
            final Object $physicalAddress = this.getPhysicalAddress();
            result = result * PRIME + ($physicalAddress == null ? 43 : $physicalAddress.hashCode());
            final Object $osd = this.getOsd();
            result = result * PRIME + ($osd == null ? 43 : $osd.hashCode());
            return result;
        }
    }

    /**
     * Mutable request holding one boolean flag, force, which is false after the no-argument
     * constructor.
     */
    public static class PowerOffFireTvRequest implements Serializable {
        private static final long serialVersionUID = 8095578628251070225L;
        private boolean force;

        public PowerOffFireTvRequest() {
        }

        public PowerOffFireTvRequest(boolean force) {
            this.force = force;
        }

        public boolean isForce() {
            return this.force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        @Override
        public String toString() {
            return "Dtos.PowerOffFireTvRequest(force=" + this.isForce() + ")";
        }

        /**
         * Equal when both flags match and the other object accepts this one through canEqual.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PowerOffFireTvRequest)) return false;
            final PowerOffFireTvRequest other = (PowerOffFireTvRequest) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isForce() != other.isForce()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof PowerOffFireTvRequest;
        }

        /**
         * Gives 1 * 59 + 79 = 138 when force is true and 59 + 97 = 156 when it is false.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isForce() ? 79 : 97);
            return result;
        }
    }

    /**
     * Mode stored in Emitter. Java serialization writes enum constants by name, so renaming a
     * constant breaks reading older data, while reordering the constants does not.
     */
    public enum EmitterMode {
        UNDEFINED, PAIRED, HEADLESS;
    }

    /**
     * Mutable record of an emitter's id, friendly name, pairing flag, mode, paired id and pairing
     * status. The boolean defaults to false and every other field to null.
     */
    public static class Emitter implements Serializable {
        private static final long serialVersionUID = 948151306631620989L;
        private String id;
        private String friendlyName;
        private boolean isPairedWithAustin;
        private EmitterMode emitterMode;
        private String pairedDsn;
        private String pairingStatus;

        public Emitter() {
        }

        /**
         * Stores all six values as given. A null emitterMode is kept as null, not mapped to
         * UNDEFINED.
         */
        public Emitter(String id, String friendlyName, boolean isPairedWithAustin, EmitterMode emitterMode,
                       String pairedDsn, String pairingStatus) {
            this.id = id;
            this.friendlyName = friendlyName;
            this.isPairedWithAustin = isPairedWithAustin;
            this.emitterMode = emitterMode;
            this.pairedDsn = pairedDsn;
            this.pairingStatus = pairingStatus;
        }

        public String getId() {
            return id;
        }

        public String getFriendlyName() {
            return friendlyName;
        }

        public boolean isPairedWithAustin() {
            return isPairedWithAustin;
        }

        public EmitterMode getEmitterMode() {
            return emitterMode;
        }

        public String getPairedDsn() {
            return pairedDsn;
        }

        public String getPairingStatus() {
            return pairingStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
        }

        /**
         * The setter drops the is prefix: it is named setPairedWithAustin, while the getter is
         * isPairedWithAustin.
         */
        public void setPairedWithAustin(boolean pairedWithAustin) {
            isPairedWithAustin = pairedWithAustin;
        }

        public void setEmitterMode(EmitterMode emitterMode) {
            this.emitterMode = emitterMode;
        }

        public void setPairedDsn(String pairedDsn) {
            this.pairedDsn = pairedDsn;
        }

        public void setPairingStatus(String pairingStatus) {
            this.pairingStatus = pairingStatus;
        }

        /**
         * Prints the mode through the enum's name and any null field as null.
         */
        @Override
        public String toString() {
            return "Dtos.Emitter(id=" + this.getId() + ", friendlyName=" + this.getFriendlyName() + ", isPairedWithAustin=" + this.isPairedWithAustin() + ", emitterMode=" + this.getEmitterMode() + ", pairedDsn=" + this.getPairedDsn() + ", pairingStatus=" + this.getPairingStatus() + ")";
        }

        /**
         * Checks the primitive flag first, as the cheapest test, then id, friendlyName,
         * emitterMode, pairedDsn and pairingStatus. The enum field compares through equals, which
         * for enum constants is identity.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Emitter)) return false;
            final Emitter other = (Emitter) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isPairedWithAustin() != other.isPairedWithAustin()) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$friendlyName = this.getFriendlyName();
            final Object other$friendlyName = other.getFriendlyName();
            if (this$friendlyName == null ? other$friendlyName != null : !this$friendlyName.equals(other$friendlyName))
                return false;
            final Object this$emitterMode = this.getEmitterMode();
            final Object other$emitterMode = other.getEmitterMode();
            if (this$emitterMode == null ? other$emitterMode != null : !this$emitterMode.equals(other$emitterMode))
                return false;
            final Object this$pairedDsn = this.getPairedDsn();
            final Object other$pairedDsn = other.getPairedDsn();
            if (this$pairedDsn == null ? other$pairedDsn != null : !this$pairedDsn.equals(other$pairedDsn))
                return false;
            final Object this$pairingStatus = this.getPairingStatus();
            final Object other$pairingStatus = other.getPairingStatus();
            if (this$pairingStatus == null ? other$pairingStatus != null : !this$pairingStatus.equals(other$pairingStatus))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Emitter;
        }

        /**
         * A false flag starts the fold at 59 + 97 = 156 and a true one at 138. Each of the five
         * object fields then adds its own hash, or 43 when it is null.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isPairedWithAustin() ? 79 : 97);
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $friendlyName = this.getFriendlyName();
            result = result * PRIME + ($friendlyName == null ? 43 : $friendlyName.hashCode());
            final Object $emitterMode = this.getEmitterMode();
            result = result * PRIME + ($emitterMode == null ? 43 : $emitterMode.hashCode());
            final Object $pairedDsn = this.getPairedDsn();
            result = result * PRIME + ($pairedDsn == null ? 43 : $pairedDsn.hashCode());
            final Object $pairingStatus = this.getPairingStatus();
            result = result * PRIME + ($pairingStatus == null ? 43 : $pairingStatus.hashCode());
            return result;
        }
    }

    /**
     * Mutable holder of a timestamp named lastUpdatedMs, two URL strings and a version string. It
     * does not override equals or hashCode, so two bundles are equal only when they are the same
     * object.
     */
    public static class TextToSpeechBundle implements Serializable {
        private static final long serialVersionUID = 2506507474152956779L;
        /**
         * A primitive long, so a bundle that was never set reports 0 here rather than null.
         */
        private long lastUpdatedMs;
        private String oobeTtsUrl;
        private String settingsTtsUrl;
        private String version;

        public void setLastUpdatedMs(long lastUpdatedMs) {
            this.lastUpdatedMs = lastUpdatedMs;
        }

        public void setOobeTtsUrl(String oobeTtsUrl) {
            this.oobeTtsUrl = oobeTtsUrl;
        }

        public void setSettingsTtsUrl(String settingsTtsUrl) {
            this.settingsTtsUrl = settingsTtsUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public long getLastUpdatedMs() {
            return lastUpdatedMs;
        }

        public String getOobeTtsUrl() {
            return oobeTtsUrl;
        }

        public String getSettingsTtsUrl() {
            return settingsTtsUrl;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * Mutable pair of a device function and an input id. equals and hashCode are inherited from
     * Object, so two instances with the same values are still unequal.
     */
    public static class InputDeviceFunction implements Serializable {
        private static final long serialVersionUID = -549195457990276284L;
        private Definitions.DeviceFunction deviceFunction;
        private String inputId;

        public void setDeviceFunction(Definitions.DeviceFunction deviceFunction){
            this.deviceFunction = deviceFunction;
        }

        public void setInputId(String inputId){
            this.inputId = inputId;
        }

        public Definitions.DeviceFunction getDeviceFunction() {
            return deviceFunction;
        }

        public String getInputId() {
            return inputId;
        }
    }

    /**
     * Immutable in its references but not in depth. The list is the caller's own object, so its
     * contents can still change, and equality is identity because equals is not overridden.
     */
    public static class ApplianceGroup implements Serializable {
        private static final long serialVersionUID = -6360710599469927900L;
        private final GroupSource source;
        private final String groupId;
        private final String name;
        private final List<String> applianceIds;

        /**
         * Stores all four values as given. A null list is kept as null, not replaced by an empty
         * one.
         */
        public ApplianceGroup(GroupSource source, String groupId, String name, List<String> applianceIds) {
            this.source = source;
            this.groupId = groupId;
            this.name = name;
            this.applianceIds = applianceIds;
        }

        public GroupSource getSource() {
            return source;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public List<String> getApplianceIds() {
            return applianceIds;
        }
    }

    /**
     * Source recorded in ApplianceGroup. It is serialized by constant name, like the other enums
     * here.
     */
    public enum GroupSource {MOCK, LOCAL, SMARTHOME, PROXY, USER}

    /**
     * Mutable holder of two maps of enablement flags: one keyed by the AlexaSkill enum below, one
     * keyed by a provider string. Either map may be null, and both are stored and returned as
     * given.
     */
    public static class AlexaSkillEnablement implements Serializable {
        private static final long serialVersionUID = -4215647849734154378L;
        /**
         * The values are boxed. Map.get returns null both for a missing key and for a key mapped
         * to null, so only containsKey tells the two apart.
         */
        private Map<AlexaSkill, Boolean> enablements;
        private Map<String, Boolean> enablementsByProvider;

        public AlexaSkillEnablement() {
        }

        public void setEnablements(Map<AlexaSkill, Boolean> enablements) {
            this.enablements = enablements;
        }

        public void setEnablementsByProvider(Map<String, Boolean> enablementsByProvider) {
            this.enablementsByProvider = enablementsByProvider;
        }

        public Map<AlexaSkill, Boolean> getEnablements() {
            return enablements;
        }

        public Map<String, Boolean> getEnablementsByProvider() {
            return enablementsByProvider;
        }
    }

    /**
     * Mutable pairing of a remote button with a device function. Both are null after the
     * no-argument constructor.
     */
    public static class RemoteButtonFunction implements Serializable {
        private static final long serialVersionUID = -1461179937713359787L;
        private Definitions.RemoteButton button;
        private Definitions.DeviceFunction function;

        public RemoteButtonFunction() {
        }

        public RemoteButtonFunction(Definitions.RemoteButton button, Definitions.DeviceFunction function) {
            this.button = button;
            this.function = function;
        }

        public Definitions.RemoteButton getButton() {
            return this.button;
        }

        public Definitions.DeviceFunction getFunction() {
            return this.function;
        }

        public void setButton(Definitions.RemoteButton button) {
            this.button = button;
        }

        public void setFunction(Definitions.DeviceFunction function) {
            this.function = function;
        }

        @Override
        public String toString() {
            return "Dtos.RemoteButtonFunction(button=" + this.getButton() + ", function=" + this.getFunction() + ")";
        }

        /**
         * Compares button, then function. A null in either field matches only a null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof RemoteButtonFunction)) return false;
            final RemoteButtonFunction other = (RemoteButtonFunction) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$button = this.getButton();
            final Object other$button = other.getButton();
            if (this$button == null ? other$button != null : !this$button.equals(other$button)) return false;
            final Object this$function = this.getFunction();
            final Object other$function = other.getFunction();
            if (this$function == null ? other$function != null : !this$function.equals(other$function)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof RemoteButtonFunction;
        }

        /**
         * With both fields null the result is 102 and then 6061.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $button = this.getButton();
            result = result * PRIME + ($button == null ? 43 : $button.hashCode());
            final Object $function = this.getFunction();
            result = result * PRIME + ($function == null ? 43 : $function.hashCode());
            return result;
        }
    }

    /**
     * Kind of provider held in CableProvider.type. It is serialized by constant name, so constants
     * can be reordered but not renamed without breaking older data.
     */
    public enum CableProviderType {
        CABLE, SATELLITE, OTA, BS, CS, BS4K
    }

    /**
     * Mutable provider record whose display name may differ from its name.
     */
    public static class CableProvider implements Serializable {
        private static final long serialVersionUID = 1749928025421667333L;
        private CableProviderType type;
        private String id;
        private String name;
        private String displayName;

        public CableProvider() {
        }

        public CableProvider(CableProviderType type, String id, String name, String displayName) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.displayName = displayName;
        }

        /**
         * Copies name into displayName, so new CableProvider(CABLE, "a", "b") equals new
         * CableProvider(CABLE, "a", "b", "b"). A later setName does not update displayName.
         */
        public CableProvider(CableProviderType type, String id, String name) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.displayName = name;
        }

        public CableProviderType getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Changes only displayName. It takes part in equals and hashCode, so two providers that
         * differ only here are unequal.
         */
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(CableProviderType type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Dtos.CableProvider(type=" + this.getType() + ", id=" + this.getId() + ", name=" + this.getName() + ", displayName=" + this.getDisplayName() + ")";
        }

        /**
         * Compares type, id, name and displayName in that order. displayName counts, so the same
         * provider with two display texts yields two unequal objects.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CableProvider)) return false;
            final CableProvider other = (CableProvider) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$displayName = this.getDisplayName();
            final Object other$displayName = other.getDisplayName();
            if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof CableProvider;
        }

        /**
         * With all four fields null the running values are 102, 6061, 357642 and 21100921, the
         * same as an empty DeviceInfo, since both fold four nulls.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $displayName = this.getDisplayName();
            result = result * PRIME + ($displayName == null ? 43 : $displayName.hashCode());
            return result;
        }
    }

    /**
     * Mutable group holding an id, a name and a list of CableProvider. The list is stored as
     * given.
     */
    public static class CableMso implements Serializable {
        private static final long serialVersionUID = 5943276893279453900L;
        private String id;
        private String name;
        private List<CableProvider> providers;

        public CableMso() {
        }

        public CableMso(String id, String name, List<CableProvider> providers) {
            this.id = id;
            this.name = name;
            this.providers = providers;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CableProvider> getProviders() {
            return providers;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProviders(List<CableProvider> providers) {
            this.providers = providers;
        }

        @Override
        public String toString() {
            return "Dtos.CableMso(id=" + this.getId() + ", name=" + this.getName() + ", providers=" + this.getProviders() + ")";
        }

        /**
         * Equality includes the provider list, compared element by element in order through
         * CableProvider.equals. Two groups with the same providers in a different order are
         * unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CableMso)) return false;
            final CableMso other = (CableMso) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$providers = this.getProviders();
            final Object other$providers = other.getProviders();
            if (this$providers == null ? other$providers != null : !this$providers.equals(other$providers)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof CableMso;
        }

        /**
         * The list contributes List.hashCode, which combines each provider's hash in order. A null
         * list contributes 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $providers = this.getProviders();
            result = result * PRIME + ($providers == null ? 43 : $providers.hashCode());
            return result;
        }
    }

    /**
     * Mutable record using boxed Integer and Boolean, so each field has a null state distinct from
     * 0 or false.
     */
    public static class Cec implements Serializable {
        private static final long serialVersionUID = -2326251965366208792L;
        private Integer id;
        private Boolean isEnabled;
        private String osd;

        public Cec() {
        }

        public Cec(Integer id, Boolean isEnabled, String osd) {
            this.id = id;
            this.isEnabled = isEnabled;
            this.osd = osd;
        }

        public Integer getId() {
            return id;
        }

        public Boolean getIsEnabled() {
            return isEnabled;
        }

        public String getOsd() {
            return osd;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setOsd(String osd) {
            this.osd = osd;
        }

        @Override
        public String toString() {
            return "Dtos.Cec(id=" + this.getId() + ", isEnabled=" + this.getIsEnabled() + ", osd=" + this.getOsd() + ")";
        }

        /**
         * Cec(1, null, "x") does not equal Cec(1, false, "x"): a null field matches only a null
         * field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Cec)) return false;
            final Cec other = (Cec) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$isEnabled = this.getIsEnabled();
            final Object other$isEnabled = other.getIsEnabled();
            if (this$isEnabled == null ? other$isEnabled != null : !this$isEnabled.equals(other$isEnabled))
                return false;
            final Object this$osd = this.getOsd();
            final Object other$osd = other.getOsd();
            if (this$osd == null ? other$osd != null : !this$osd.equals(other$osd)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Cec;
        }

        /**
         * Boxed fields hash through their own hashCode, not the 79/97 rule used for primitives.
         * For Cec(1, true, null) the fold runs 60, then 60 * 59 + 1231 = 4771 (Boolean.TRUE hashes
         * to 1231), then 4771 * 59 + 43 = 281532.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $isEnabled = this.getIsEnabled();
            result = result * PRIME + ($isEnabled == null ? 43 : $isEnabled.hashCode());
            final Object $osd = this.getOsd();
            result = result * PRIME + ($osd == null ? 43 : $osd.hashCode());
            return result;
        }
    }

    /**
     * Mutable request combining a physical address, an edid string, a brand, a device type, an mso
     * string, a Cec record and three optional values. Every field is an object or boxed type, so
     * each can be null.
     */
    public static class DeviceConfigurationRequest implements Serializable {
        private static final long serialVersionUID = 6693446121315149336L;
        private DiscoveryContract.PhysicalAddress physicalAddress;
        private String edid;
        private DeviceBrandDto brand;
        private Definitions.DeviceType deviceType;
        private String mso;
        private Cec cec;
        private Boolean usingDistinctCodeSets;
        private Long cloudId;
        private Boolean usingMostPopularProfiles;

        public DeviceConfigurationRequest() {
        }

        /**
         * Sets all nine fields as given.
         */
        public DeviceConfigurationRequest(DiscoveryContract.PhysicalAddress physicalAddress, String edid, DeviceBrandDto brand, Definitions.DeviceType deviceType, String mso, Cec cec, Boolean usingDistinctCodeSets, Long cloudId, Boolean usingMostPopularProfiles) {
            this.physicalAddress = physicalAddress;
            this.edid = edid;
            this.brand = brand;
            this.deviceType = deviceType;
            this.mso = mso;
            this.cec = cec;
            this.usingDistinctCodeSets = usingDistinctCodeSets;
            this.cloudId = cloudId;
            this.usingMostPopularProfiles = usingMostPopularProfiles;
        }

        /**
         * Same as the nine-argument constructor but leaves usingMostPopularProfiles null. equals
         * and hashCode treat that null as a value of its own, with hash part 43.
         */
        public DeviceConfigurationRequest(DiscoveryContract.PhysicalAddress physicalAddress, String edid, DeviceBrandDto brand,
                                          Definitions.DeviceType deviceType, String mso, Cec cec, Boolean usingDistinctCodeSets,
                                          Long cloudId) {
            this.physicalAddress = physicalAddress;
            this.edid = edid;
            this.brand = brand;
            this.deviceType = deviceType;
            this.mso = mso;
            this.cec = cec;
            this.usingDistinctCodeSets = usingDistinctCodeSets;
            this.cloudId = cloudId;
        }

        public DiscoveryContract.PhysicalAddress getPhysicalAddress() {
            return physicalAddress;
        }

        public String getEdid() {
            return edid;
        }

        public DeviceBrandDto getBrand() {
            return brand;
        }

        public Definitions.DeviceType getDeviceType() {
            return deviceType;
        }

        public String getMso() {
            return mso;
        }

        public Cec getCec() {
            return cec;
        }

        public Boolean getUsingDistinctCodeSets() {
            return usingDistinctCodeSets;
        }

        public Long getCloudId() {
            return cloudId;
        }

        public Boolean getUsingMostPopularProfiles() {
            return usingMostPopularProfiles;
        }

        public void setBrand(DeviceBrandDto brand) {
            this.brand = brand;
        }

        public void setCec(Cec cec) {
            this.cec = cec;
        }

        public void setCloudId(Long cloudId) {
            this.cloudId = cloudId;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public void setEdid(String edid) {
            this.edid = edid;
        }

        public void setMso(String mso) {
            this.mso = mso;
        }

        public void setPhysicalAddress(DiscoveryContract.PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
        }

        public void setUsingDistinctCodeSets(Boolean usingDistinctCodeSets) {
            this.usingDistinctCodeSets = usingDistinctCodeSets;
        }

        public void setUsingMostPopularProfiles(Boolean usingMostPopularProfiles) {
            this.usingMostPopularProfiles = usingMostPopularProfiles;
        }

        /**
         * Nested brand and cec values print through their own toString, so the output can be long.
         */
        @Override
        public String toString() {
            return "Dtos.DeviceConfigurationRequest(physicalAddress=" + this.getPhysicalAddress() + ", edid=" + this.getEdid() + ", brand=" + this.getBrand() + ", deviceType=" + this.getDeviceType() + ", mso=" + this.getMso() + ", cec=" + this.getCec() + ", usingDistinctCodeSets=" + this.getUsingDistinctCodeSets() + ", cloudId=" + this.getCloudId() + ", usingMostPopularProfiles=" + this.getUsingMostPopularProfiles() + ")";
        }

        /**
         * Compares the two boxed flags and the cloud id first, then the address, edid, brand,
         * device type, mso and the nested Cec. Nested objects use their own equals, so two
         * requests holding separately built but equal Cec records are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceConfigurationRequest)) return false;
            final DeviceConfigurationRequest other = (DeviceConfigurationRequest) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$usingDistinctCodeSets = this.getUsingDistinctCodeSets();
            final Object other$usingDistinctCodeSets = other.getUsingDistinctCodeSets();
            if (this$usingDistinctCodeSets == null ? other$usingDistinctCodeSets != null : !this$usingDistinctCodeSets.equals(other$usingDistinctCodeSets))
                return false;
            final Object this$cloudId = this.getCloudId();
            final Object other$cloudId = other.getCloudId();
            if (this$cloudId == null ? other$cloudId != null : !this$cloudId.equals(other$cloudId)) return false;
            final Object this$usingMostPopularProfiles = this.getUsingMostPopularProfiles();
            final Object other$usingMostPopularProfiles = other.getUsingMostPopularProfiles();
            if (this$usingMostPopularProfiles == null ? other$usingMostPopularProfiles != null : !this$usingMostPopularProfiles.equals(other$usingMostPopularProfiles))
                return false;
            final Object this$physicalAddress = this.getPhysicalAddress();
            final Object other$physicalAddress = other.getPhysicalAddress();
            if (this$physicalAddress == null ? other$physicalAddress != null : !this$physicalAddress.equals(other$physicalAddress))
                return false;
            final Object this$edid = this.getEdid();
            final Object other$edid = other.getEdid();
            if (this$edid == null ? other$edid != null : !this$edid.equals(other$edid)) return false;
            final Object this$brand = this.getBrand();
            final Object other$brand = other.getBrand();
            if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            final Object this$mso = this.getMso();
            final Object other$mso = other.getMso();
            if (this$mso == null ? other$mso != null : !this$mso.equals(other$mso)) return false;
            final Object this$cec = this.getCec();
            final Object other$cec = other.getCec();
            if (this$cec == null ? other$cec != null : !this$cec.equals(other$cec)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof DeviceConfigurationRequest;
        }

        /**
         * Folds in the same order that equals compares. A request with all nine fields null
         * contributes 43 at each of the nine steps.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $usingDistinctCodeSets = this.getUsingDistinctCodeSets();
            result = result * PRIME + ($usingDistinctCodeSets == null ? 43 : $usingDistinctCodeSets.hashCode());
            final Object $cloudId = this.getCloudId();
            result = result * PRIME + ($cloudId == null ? 43 : $cloudId.hashCode());
            final Object $usingMostPopularProfiles = this.getUsingMostPopularProfiles();
            result = result * PRIME + ($usingMostPopularProfiles == null ? 43 : $usingMostPopularProfiles.hashCode());
            final Object $physicalAddress = this.getPhysicalAddress();
            result = result * PRIME + ($physicalAddress == null ? 43 : $physicalAddress.hashCode());
            final Object $edid = this.getEdid();
            result = result * PRIME + ($edid == null ? 43 : $edid.hashCode());
            final Object $brand = this.getBrand();
            result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            final Object $mso = this.getMso();
            result = result * PRIME + ($mso == null ? 43 : $mso.hashCode());
            final Object $cec = this.getCec();
            result = result * PRIME + ($cec == null ? 43 : $cec.hashCode());
            return result;
        }
    }

    public enum SingleDeviceStateKeys {
        POWER, INPUT, VOLUME;
    }

    /**
     * Key type of AlexaSkillEnablement.enablements. It has one constant, and as a map key it
     * compares by identity.
     */
    public enum AlexaSkill {
        DISH;
    }

    public enum ScreenState {
        OFF, ON, UNKNOWN;
    }

    /**
     * Mutable pair of a DeviceState JSON object and a device type. equals and hashCode include
     * deviceState through the equals and hashCode that DeviceState inherits from JSONObject.
     */
    public static class DeviceStateDto implements Serializable {
        private static final long serialVersionUID = 5769828072720910453L;
        private DeviceState deviceState;
        private Definitions.DeviceType deviceType;

        public DeviceStateDto() {
        }

        /**
         * Stores the DeviceState reference as given, so later put calls on that object show
         * through getDeviceState.
         */
        public DeviceStateDto(DeviceState deviceState, Definitions.DeviceType deviceType) {
            this.deviceState = deviceState;
            this.deviceType = deviceType;
        }

        public DeviceState getDeviceState() {
            return deviceState;
        }

        public Definitions.DeviceType getDeviceType() {
            return deviceType;
        }

        public void setDeviceState(DeviceState deviceState) {
            this.deviceState = deviceState;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public String toString() {
            return "Dtos.DeviceStateDto(deviceState=" + this.getDeviceState() + ", deviceType=" + this.getDeviceType() + ")";
        }

        /**
         * Compares deviceState first, then deviceType. A null in either field matches only a null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceStateDto)) return false;
            final DeviceStateDto other = (DeviceStateDto) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$deviceState = this.getDeviceState();
            final Object other$deviceState = other.getDeviceState();
            if (this$deviceState == null ? other$deviceState != null : !this$deviceState.equals(other$deviceState))
                return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof DeviceStateDto;
        }

        /**
         * With both fields null the result is 102 and then 6061.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $deviceState = this.getDeviceState();
            result = result * PRIME + ($deviceState == null ? 43 : $deviceState.hashCode());
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            return result;
        }
    }

    /**
     * A JSONObject that can travel through Java serialization. Its superclass is not Serializable,
     * so deserialization runs JSONObject's no-argument constructor, leaving an empty object that
     * readObject then refills key by key. For example, an object holding {"a":1} is written as
     * that text and read back as a DeviceState with key a.
     */
    public static class DeviceState extends JSONObject implements Serializable {
        private static final long serialVersionUID = 2811984272333843518L;

        // JSONObject is not serializable itself, so its content travels as a JSON string
        private void writeObject(ObjectOutputStream out) throws IOException {
            // Writes the default data first. Here it is empty, since the class has no instance
            // fields. This keeps the stream in the layout readObject expects: default data, then
            // one String.
            out.defaultWriteObject();
            out.writeObject(this.toString());
        }

        /**
         * Must mirror writeObject: the default data first, then exactly one String object.
         */
        private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
            in.defaultReadObject();
            // Only JSONException is caught. IOException and ClassNotFoundException from the stream
            // propagate to whoever is deserializing.
            try {
                String jsonString = (String) in.readObject();
                // Parses into a temporary object, because an already constructed instance cannot
                // rerun JSONObject's parsing constructor on itself.
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Copies each top-level key with the value object the parser produced, so
                    // nested JSONObject and JSONArray values come across whole.
                    this.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                // On malformed JSON the object stays empty and the error is only logged at debug
                // level under the class name. Callers get an empty state rather than an exception.
                Log.d(DeviceState.class.getName(), e.getMessage());
            }
        }
    }

    /**
     * Marker interface whose type parameter names the DirectCommand type a context goes with. It
     * declares no methods, so the pairing is checked only at compile time, wherever the parameter
     * is used.
     */
    public interface CommandContext<T extends DirectCommand> extends Serializable {
    }

    /**
     * Marker for serializable command types. HdmiCecDirectCommand, FtveApiDirectCommand and IrCode
     * implement it here.
     */
    public interface DirectCommand extends Serializable {
    }

    /**
     * Mutable command holding one device function. It has only a no-argument constructor, so the
     * function is null until setDeviceFunction runs.
     */
    public static class HdmiCecDirectCommand implements DirectCommand {
        private static final long serialVersionUID = 1332683326286273764L;
        private Definitions.DeviceFunction deviceFunction;

        public HdmiCecDirectCommand() {
        }

        public Definitions.DeviceFunction getDeviceFunction() {
            return deviceFunction;
        }

        public void setDeviceFunction(Definitions.DeviceFunction deviceFunction) {
            this.deviceFunction = deviceFunction;
        }

        @Override
        public String toString() {
            return "Dtos.HdmiCecDirectCommand(deviceFunction=" + this.getDeviceFunction() + ")";
        }

        /**
         * Equal exactly when both device functions are null or equal, and only to another
         * HdmiCecDirectCommand or a subclass that accepts it in canEqual.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof HdmiCecDirectCommand)) return false;
            final HdmiCecDirectCommand other = (HdmiCecDirectCommand) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$deviceFunction = this.getDeviceFunction();
            final Object other$deviceFunction = other.getDeviceFunction();
            if (this$deviceFunction == null ? other$deviceFunction != null : !this$deviceFunction.equals(other$deviceFunction))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof HdmiCecDirectCommand;
        }

        /**
         * A null function gives 102. Otherwise the result is 59 plus the function's own hash.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $deviceFunction = this.getDeviceFunction();
            result = result * PRIME + ($deviceFunction == null ? 43 : $deviceFunction.hashCode());
            return result;
        }
    }

    /**
     * Context paired with HdmiCecDirectCommand through CommandContext. It holds only a device
     * type, which is null until set.
     */
    public static class HdmiCommandContext implements CommandContext<HdmiCecDirectCommand> {
        private static final long serialVersionUID = -2032119856391437596L;
        private Definitions.DeviceType deviceType;

        public HdmiCommandContext() {
        }

        public Definitions.DeviceType getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public String toString() {
            return "Dtos.HdmiCommandContext(deviceType=" + this.getDeviceType() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof HdmiCommandContext)) return false;
            final HdmiCommandContext other = (HdmiCommandContext) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof HdmiCommandContext;
        }

        /**
         * A null device type gives 102, the same as an empty HdmiCecDirectCommand. The two types
         * still never compare equal, because each equals requires its own class.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            return result;
        }
    }

    /**
     * Same shape as HdmiCecDirectCommand, yet the two never compare equal: each equals begins with
     * an instanceof check on its own class.
     */
    public static class FtveApiDirectCommand implements DirectCommand {
        private static final long serialVersionUID = -3348063217844295525L;
        private Definitions.DeviceFunction deviceFunction;

        public FtveApiDirectCommand() {
        }

        public Definitions.DeviceFunction getDeviceFunction() {
            return deviceFunction;
        }

        public void setDeviceFunction(Definitions.DeviceFunction deviceFunction) {
            this.deviceFunction = deviceFunction;
        }

        @Override
        public String toString() {
            return "Dtos.FtveApiDirectCommand(deviceFunction=" + this.getDeviceFunction() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof FtveApiDirectCommand)) return false;
            final FtveApiDirectCommand other = (FtveApiDirectCommand) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$deviceFunction = this.getDeviceFunction();
            final Object other$deviceFunction = other.getDeviceFunction();
            if (this$deviceFunction == null ? other$deviceFunction != null : !this$deviceFunction.equals(other$deviceFunction))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof FtveApiDirectCommand;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $deviceFunction = this.getDeviceFunction();
            result = result * PRIME + ($deviceFunction == null ? 43 : $deviceFunction.hashCode());
            return result;
        }
    }

    /**
     * Context paired with FtveApiDirectCommand through CommandContext. It holds only a device
     * type, null until set, and differs from HdmiCommandContext only in its class.
     */
    public static class FtveApiCommandContext implements CommandContext<FtveApiDirectCommand> {
        private static final long serialVersionUID = 5513620729514701680L;
        private Definitions.DeviceType deviceType;

        public FtveApiCommandContext() {
        }

        public Definitions.DeviceType getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public String toString() {
            return "Dtos.FtveApiCommandContext(deviceType=" + this.getDeviceType() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof FtveApiCommandContext)) return false;
            final FtveApiCommandContext other = (FtveApiCommandContext) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof FtveApiCommandContext;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            return result;
        }
    }

    /**
     * Context paired with IrCode. All five settings are boxed, so one that is never provided reads
     * as null rather than 0 or false.
     */
    public static class IrCommandContext implements CommandContext<IrCode> {
        private static final long serialVersionUID = -4835647849634154778L;
        private Definitions.DeviceType deviceType;
        private Integer codeSetId;
        private Integer blastCount;
        private Integer dutyCycle;
        private Boolean isRemoteBlaster;

        /**
         * Stores all five values as given. No range is checked on blastCount or dutyCycle.
         */
        public IrCommandContext(Definitions.DeviceType deviceType, Integer codeSetId, Integer blastCount, Integer dutyCycle, Boolean isRemoteBlaster) {
            this.deviceType = deviceType;
            this.codeSetId = codeSetId;
            this.blastCount = blastCount;
            this.dutyCycle = dutyCycle;
            this.isRemoteBlaster = isRemoteBlaster;
        }

        /**
         * Leaves dutyCycle and isRemoteBlaster null. The order of the assignments here has no
         * effect on the result.
         */
        public IrCommandContext(Definitions.DeviceType deviceType, Integer codeSetId, Integer blastCount) {
            this.blastCount = blastCount;
            this.deviceType = deviceType;
            this.codeSetId = codeSetId;
        }

        public Definitions.DeviceType getDeviceType() {
            return deviceType;
        }

        public Integer getCodeSetId() {
            return codeSetId;
        }

        public Integer getBlastCount() {
            return blastCount;
        }

        public Integer getDutyCycle() {
            return dutyCycle;
        }

        public Boolean getIsRemoteBlaster() {
            return isRemoteBlaster;
        }

        public void setBlastCount(Integer blastCount) {
            this.blastCount = blastCount;
        }

        public void setCodeSetId(Integer codeSetId) {
            this.codeSetId = codeSetId;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public void setDutyCycle(Integer dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        public void setIsRemoteBlaster(Boolean isRemoteBlaster) {
            this.isRemoteBlaster = isRemoteBlaster;
        }

        @Override
        public String toString() {
            return "Dtos.IrCommandContext(deviceType=" + this.getDeviceType() + ", codeSetId=" + this.getCodeSetId() + ", blastCount=" + this.getBlastCount() + ", dutyCycle=" + this.getDutyCycle() + ", isRemoteBlaster=" + this.getIsRemoteBlaster() + ")";
        }

        /**
         * Compares codeSetId, blastCount, dutyCycle, isRemoteBlaster and then deviceType, the same
         * order in which hashCode folds them. A context built with the three-argument constructor
         * equals a five-argument one only if the latter was given null for both extra values.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrCommandContext)) return false;
            final IrCommandContext other = (IrCommandContext) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$codeSetId = this.getCodeSetId();
            final Object other$codeSetId = other.getCodeSetId();
            if (this$codeSetId == null ? other$codeSetId != null : !this$codeSetId.equals(other$codeSetId))
                return false;
            final Object this$blastCount = this.getBlastCount();
            final Object other$blastCount = other.getBlastCount();
            if (this$blastCount == null ? other$blastCount != null : !this$blastCount.equals(other$blastCount))
                return false;
            final Object this$dutyCycle = this.getDutyCycle();
            final Object other$dutyCycle = other.getDutyCycle();
            if (this$dutyCycle == null ? other$dutyCycle != null : !this$dutyCycle.equals(other$dutyCycle))
                return false;
            final Object this$isRemoteBlaster = this.getIsRemoteBlaster();
            final Object other$isRemoteBlaster = other.getIsRemoteBlaster();
            if (this$isRemoteBlaster == null ? other$isRemoteBlaster != null : !this$isRemoteBlaster.equals(other$isRemoteBlaster))
                return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrCommandContext;
        }

        /**
         * Each boxed number hashes to its int value and the Boolean to 1231 or 1237. For codeSetId
         * 5 the first step is 1 * 59 + 5 = 64.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $codeSetId = this.getCodeSetId();
            result = result * PRIME + ($codeSetId == null ? 43 : $codeSetId.hashCode());
            final Object $blastCount = this.getBlastCount();
            result = result * PRIME + ($blastCount == null ? 43 : $blastCount.hashCode());
            final Object $dutyCycle = this.getDutyCycle();
            result = result * PRIME + ($dutyCycle == null ? 43 : $dutyCycle.hashCode());
            final Object $isRemoteBlaster = this.getIsRemoteBlaster();
            result = result * PRIME + ($isRemoteBlaster == null ? 43 : $isRemoteBlaster.hashCode());
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            return result;
        }
    }

    /**
     * Holds the same settings as IrCommandContext but has a blaster id string where that class has
     * the remote-blaster flag. It is also paired with IrCode. The two context classes never
     * compare equal to each other, because each equals requires its own class.
     */
    public static class AustinIrCommandContext implements CommandContext<IrCode> {
        private static final long serialVersionUID = 826914582783893508L;
        private Definitions.DeviceType deviceType;
        private Integer codeSetId;
        private Integer blastCount;
        private Integer dutyCycle;
        private String blasterId;

        public AustinIrCommandContext(Definitions.DeviceType deviceType, Integer codeSetId, Integer blastCount, Integer dutyCycle, String blasterId) {
            this.deviceType = deviceType;
            this.codeSetId = codeSetId;
            this.blastCount = blastCount;
            this.dutyCycle = dutyCycle;
            this.blasterId = blasterId;
        }

        /**
         * Leaves dutyCycle null. The order of the assignments has no effect.
         */
        public AustinIrCommandContext(Definitions.DeviceType deviceType, Integer codeSetId, Integer blastCount, String blasterId) {
            this.blastCount = blastCount;
            this.deviceType = deviceType;
            this.codeSetId = codeSetId;
            this.blasterId = blasterId;
        }

        public Definitions.DeviceType getDeviceType() {
            return this.deviceType;
        }

        public Integer getCodeSetId() {
            return this.codeSetId;
        }

        public Integer getBlastCount() {
            return this.blastCount;
        }

        public Integer getDutyCycle() {
            return this.dutyCycle;
        }

        public String getBlasterId() {
            return this.blasterId;
        }

        public void setDeviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public void setCodeSetId(Integer codeSetId) {
            this.codeSetId = codeSetId;
        }

        public void setBlastCount(Integer blastCount) {
            this.blastCount = blastCount;
        }

        public void setDutyCycle(Integer dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        public void setBlasterId(String blasterId) {
            this.blasterId = blasterId;
        }

        @Override
        public String toString() {
            return "Dtos.AustinIrCommandContext(deviceType=" + this.getDeviceType() + ", codeSetId=" + this.getCodeSetId() + ", blastCount=" + this.getBlastCount() + ", dutyCycle=" + this.getDutyCycle() + ", blasterId=" + this.getBlasterId() + ")";
        }

        /**
         * Compares codeSetId, blastCount, dutyCycle, deviceType and blasterId in that order, the
         * same order hashCode uses.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof AustinIrCommandContext)) return false;
            final AustinIrCommandContext other = (AustinIrCommandContext) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$codeSetId = this.getCodeSetId();
            final Object other$codeSetId = other.getCodeSetId();
            if (this$codeSetId == null ? other$codeSetId != null : !this$codeSetId.equals(other$codeSetId))
                return false;
            final Object this$blastCount = this.getBlastCount();
            final Object other$blastCount = other.getBlastCount();
            if (this$blastCount == null ? other$blastCount != null : !this$blastCount.equals(other$blastCount))
                return false;
            final Object this$dutyCycle = this.getDutyCycle();
            final Object other$dutyCycle = other.getDutyCycle();
            if (this$dutyCycle == null ? other$dutyCycle != null : !this$dutyCycle.equals(other$dutyCycle))
                return false;
            final Object this$deviceType = this.getDeviceType();
            final Object other$deviceType = other.getDeviceType();
            if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
                return false;
            final Object this$blasterId = this.getBlasterId();
            final Object other$blasterId = other.getBlasterId();
            if (this$blasterId == null ? other$blasterId != null : !this$blasterId.equals(other$blasterId))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof AustinIrCommandContext;
        }

        /**
         * A context with all five fields null contributes 43 at each step, running 102, 6061 and
         * so on.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $codeSetId = this.getCodeSetId();
            result = result * PRIME + ($codeSetId == null ? 43 : $codeSetId.hashCode());
            final Object $blastCount = this.getBlastCount();
            result = result * PRIME + ($blastCount == null ? 43 : $blastCount.hashCode());
            final Object $dutyCycle = this.getDutyCycle();
            result = result * PRIME + ($dutyCycle == null ? 43 : $dutyCycle.hashCode());
            final Object $deviceType = this.getDeviceType();
            result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
            final Object $blasterId = this.getBlasterId();
            result = result * PRIME + ($blasterId == null ? 43 : $blasterId.hashCode());
            return result;
        }
    }

    /**
     * Mutable IR command made of a device function, two code strings, a direct-input flag and a
     * descriptive function. It is a DirectCommand and also the base of LearnedIrFunction, whose
     * canEqual override narrows equality.
     */
    public static class IrCode implements DirectCommand {
        private static final long serialVersionUID = -3674958096272094252L;
        private Definitions.DeviceFunction deviceFunction;
        private String code1;
        private String code2;
        private boolean directInput;
        private Definitions.DescriptiveFunction descriptiveFunction;

        /**
         * Leaves descriptiveFunction null, unlike the four-argument constructor. An IrCode built
         * this way and one built there with the same other values can differ in that field.
         */
        public IrCode() {
        }

        /**
         * Always creates a fresh DescriptiveFunction, so descriptiveFunction is never null right
         * after this constructor.
         */
        public IrCode(Definitions.DeviceFunction function, String code1, String code2, boolean useInput) {
            this.deviceFunction = function;
            this.code1 = code1;
            this.code2 = code2;
            this.directInput = useInput;
            this.descriptiveFunction = new Definitions.DescriptiveFunction();
        }

        /**
         * Shallow copy. The strings and the flag need no copying, being immutable or primitive,
         * but descriptiveFunction is the same object as in irCommand, so changing it through one
         * IrCode shows in the other. A null argument throws NullPointerException, and copying a
         * LearnedIrFunction yields a plain IrCode.
         */
        public IrCode(IrCode irCommand) {
            this.deviceFunction = irCommand.getDeviceFunction();
            this.code1 = irCommand.getCode1();
            this.code2 = irCommand.getCode2();
            this.directInput = irCommand.isDirectInput();
            this.descriptiveFunction = irCommand.getDescriptiveFunction();
        }

        public boolean isDirectInput() {
            return directInput;
        }

        public String getCode2() {
            return code2;
        }

        public String getCode1() {
            return code1;
        }

        public Definitions.DeviceFunction getDeviceFunction() {
            return deviceFunction;
        }

        public Definitions.DescriptiveFunction getDescriptiveFunction() {
            return descriptiveFunction;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

        /**
         * Replaces the shared reference. An IrCode made by the copy constructor stops sharing its
         * descriptive function once this is called on either object.
         */
        public void setDescriptiveFunction(Definitions.DescriptiveFunction descriptiveFunction) {
            this.descriptiveFunction = descriptiveFunction;
        }

        public void setDeviceFunction(Definitions.DeviceFunction deviceFunction) {
            this.deviceFunction = deviceFunction;
        }

        public void setDirectInput(boolean directInput) {
            this.directInput = directInput;
        }

        /**
         * Lists directInput first and the codes in reverse order, code2 before code1. This matches
         * the order equals and hashCode use.
         */
        @Override
        public String toString() {
            return "Dtos.IrCode(directInput=" + this.isDirectInput() + ", code2=" + this.getCode2() + ", code1=" + this.getCode1() + ", deviceFunction=" + this.getDeviceFunction() + ", descriptiveFunction=" + this.getDescriptiveFunction() + ")";
        }

        /**
         * other.canEqual(this) is what stops an IrCode from equaling a LearnedIrFunction. The
         * learned class accepts only its own type, so irCode.equals(learned) is false even with
         * identical fields, matching learned.equals(irCode).
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrCode)) return false;
            final IrCode other = (IrCode) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isDirectInput() != other.isDirectInput()) return false;
            final Object this$code2 = this.getCode2();
            final Object other$code2 = other.getCode2();
            if (this$code2 == null ? other$code2 != null : !this$code2.equals(other$code2)) return false;
            final Object this$code1 = this.getCode1();
            final Object other$code1 = other.getCode1();
            if (this$code1 == null ? other$code1 != null : !this$code1.equals(other$code1)) return false;
            final Object this$deviceFunction = this.getDeviceFunction();
            final Object other$deviceFunction = other.getDeviceFunction();
            if (this$deviceFunction == null ? other$deviceFunction != null : !this$deviceFunction.equals(other$deviceFunction))
                return false;
            final Object this$descriptiveFunction = this.getDescriptiveFunction();
            final Object other$descriptiveFunction = other.getDescriptiveFunction();
            if (this$descriptiveFunction == null ? other$descriptiveFunction != null : !this$descriptiveFunction.equals(other$descriptiveFunction))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrCode;
        }

        /**
         * Starts with 79 or 97 for directInput. A default IrCode, with all objects null and the
         * flag false, runs 156, 9247, 545616, 32191387 and 1899291876.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isDirectInput() ? 79 : 97);
            final Object $code2 = this.getCode2();
            result = result * PRIME + ($code2 == null ? 43 : $code2.hashCode());
            final Object $code1 = this.getCode1();
            result = result * PRIME + ($code1 == null ? 43 : $code1.hashCode());
            final Object $deviceFunction = this.getDeviceFunction();
            result = result * PRIME + ($deviceFunction == null ? 43 : $deviceFunction.hashCode());
            final Object $descriptiveFunction = this.getDescriptiveFunction();
            result = result * PRIME + ($descriptiveFunction == null ? 43 : $descriptiveFunction.hashCode());
            return result;
        }
    }

    /**
     * IrCode subclass whose equals, hashCode and toString ignore every inherited field. Any two
     * LearnedIrFunction objects compare equal, share hash 1 and print the same text, while the
     * getters still return each one's own codes.
     */
    public static class LearnedIrFunction extends IrCode implements Serializable {
        private static final long serialVersionUID = -3152124584138849990L;

        public LearnedIrFunction() {
            super();
        }

        /**
         * Sets only the device function. The codes and descriptiveFunction stay null, because
         * super() is the no-argument IrCode constructor.
         */
        public LearnedIrFunction(Definitions.DeviceFunction function) {
            super();
            setDeviceFunction(function);
        }

        /**
         * Assigns through the inherited setters after super(). directInput is left false and
         * descriptiveFunction null.
         */
        public LearnedIrFunction(Definitions.DeviceFunction function, String code1, String code2) {
            super();
            setDeviceFunction(function);
            setCode1(code1);
            setCode2(code2);
        }

        /**
         * Accepts only LearnedIrFunction, which makes IrCode.equals reject a learned instance.
         */
        @Override
        protected boolean canEqual(Object other) {
            return other instanceof LearnedIrFunction;
        }

        /**
         * Constant 1, consistent with equals treating all instances as equal. A HashSet therefore
         * holds at most one LearnedIrFunction, whatever codes the instances carry.
         */
        @Override
        public int hashCode() {
            return 1;
        }

        @Override
        public String toString() {
            return "Dtos.LearnedIrFunction()";
        }

        /**
         * Returns true for any LearnedIrFunction argument that passes canEqual. The codes and the
         * function are not compared.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof LearnedIrFunction)) return false;
            final LearnedIrFunction other = (LearnedIrFunction) o;
            if (!other.canEqual((Object) this)) return false;
            return true;
        }
    }

    /**
     * Mutable aggregate of device and activity configuration lists, Preferences and
     * ZeppelinMetadata. Equality is deep through each part's equals, with lists compared element
     * by element in order.
     */
    public static class ZeppelinUserData implements Serializable {
        private static final long serialVersionUID = -4941370067803229902L;
        private List<ConfigurationContract.DeviceConfiguration> devices;
        private List<ConfigurationContract.ActivityConfiguration> activities;
        private Preferences preferences;
        private ZeppelinMetadata metadata;

        public ZeppelinUserData() {
        }

        public List<ConfigurationContract.DeviceConfiguration> getDevices() {
            return this.devices;
        }

        public List<ConfigurationContract.ActivityConfiguration> getActivities() {
            return this.activities;
        }

        public Preferences getPreferences() {
            return this.preferences;
        }

        public ZeppelinMetadata getMetadata() {
            return this.metadata;
        }

        public void setDevices(List<ConfigurationContract.DeviceConfiguration> devices) {
            this.devices = devices;
        }

        public void setActivities(List<ConfigurationContract.ActivityConfiguration> activities) {
            this.activities = activities;
        }

        public void setPreferences(Preferences preferences) {
            this.preferences = preferences;
        }

        public void setMetadata(ZeppelinMetadata metadata) {
            this.metadata = metadata;
        }

        /**
         * Assigns through the four setters rather than the fields directly. The setters only store
         * the references, so the result is the same as direct assignment.
         */
        public ZeppelinUserData(List<ConfigurationContract.DeviceConfiguration> devices, List<ConfigurationContract.ActivityConfiguration> activities, Preferences preferences, ZeppelinMetadata metadata) {
            this.setDevices(devices);
            this.setActivities(activities);
            this.setPreferences(preferences);
            this.setMetadata(metadata);
        }

        @Override
        public String toString() {
            return "Dtos.ZeppelinUserData(devices=" + this.getDevices() + ", activities=" + this.getActivities() + ", preferences=" + this.getPreferences() + ", metadata=" + this.getMetadata() + ")";
        }

        /**
         * Compares devices, activities, preferences and metadata in that order, all through their
         * own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ZeppelinUserData)) return false;
            final ZeppelinUserData other = (ZeppelinUserData) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$devices = this.getDevices();
            final Object other$devices = other.getDevices();
            if (this$devices == null ? other$devices != null : !this$devices.equals(other$devices)) return false;
            final Object this$activities = this.getActivities();
            final Object other$activities = other.getActivities();
            if (this$activities == null ? other$activities != null : !this$activities.equals(other$activities))
                return false;
            final Object this$preferences = this.getPreferences();
            final Object other$preferences = other.getPreferences();
            if (this$preferences == null ? other$preferences != null : !this$preferences.equals(other$preferences))
                return false;
            final Object this$metadata = this.getMetadata();
            final Object other$metadata = other.getMetadata();
            if (this$metadata == null ? other$metadata != null : !this$metadata.equals(other$metadata)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ZeppelinUserData;
        }

        /**
         * With all four parts null the result is 21100921, by the same four-null fold as
         * DeviceInfo.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $devices = this.getDevices();
            result = result * PRIME + ($devices == null ? 43 : $devices.hashCode());
            final Object $activities = this.getActivities();
            result = result * PRIME + ($activities == null ? 43 : $activities.hashCode());
            final Object $preferences = this.getPreferences();
            result = result * PRIME + ($preferences == null ? 43 : $preferences.hashCode());
            final Object $metadata = this.getMetadata();
            result = result * PRIME + ($metadata == null ? 43 : $metadata.hashCode());
            return result;
        }
    }

    /**
     * Mutable pair of boxed millisecond timestamps, each null until set. The class declares no
     * serialVersionUID, so the serialization runtime computes one from the class structure, and
     * changing its members changes that identifier.
     */
    public static class ZeppelinMetadata implements Serializable {
        private Long lastUpdatedTimestampMilliseconds;
        private Long clientLastUpdatedTimestampMilliseconds;

        public ZeppelinMetadata() {
        }

        public Long getLastUpdatedTimestampMilliseconds() {
            return this.lastUpdatedTimestampMilliseconds;
        }

        public Long getClientLastUpdatedTimestampMilliseconds() {
            return this.clientLastUpdatedTimestampMilliseconds;
        }

        public void setLastUpdatedTimestampMilliseconds(Long lastUpdatedTimestampMilliseconds) {
            this.lastUpdatedTimestampMilliseconds = lastUpdatedTimestampMilliseconds;
        }

        public void setClientLastUpdatedTimestampMilliseconds(Long clientLastUpdatedTimestampMilliseconds) {
            this.clientLastUpdatedTimestampMilliseconds = clientLastUpdatedTimestampMilliseconds;
        }

        /**
         * Routes both values through the setters, which only store them.
         */
        public ZeppelinMetadata(Long lastUpdatedTimestampMilliseconds, Long clientLastUpdatedTimestampMilliseconds) {
            this.setLastUpdatedTimestampMilliseconds(lastUpdatedTimestampMilliseconds);
            this.setClientLastUpdatedTimestampMilliseconds(clientLastUpdatedTimestampMilliseconds);
        }

        @Override
        public String toString() {
            return "Dtos.ZeppelinMetadata(lastUpdatedTimestampMilliseconds=" + this.getLastUpdatedTimestampMilliseconds() + ", clientLastUpdatedTimestampMilliseconds=" + this.getClientLastUpdatedTimestampMilliseconds() + ")";
        }

        /**
         * Two metadata objects are equal only when both timestamps match, null matching null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ZeppelinMetadata)) return false;
            final ZeppelinMetadata other = (ZeppelinMetadata) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$lastUpdatedTimestampMilliseconds = this.getLastUpdatedTimestampMilliseconds();
            final Object other$lastUpdatedTimestampMilliseconds = other.getLastUpdatedTimestampMilliseconds();
            if (this$lastUpdatedTimestampMilliseconds == null ? other$lastUpdatedTimestampMilliseconds != null : !this$lastUpdatedTimestampMilliseconds.equals(other$lastUpdatedTimestampMilliseconds))
                return false;
            final Object this$clientLastUpdatedTimestampMilliseconds = this.getClientLastUpdatedTimestampMilliseconds();
            final Object other$clientLastUpdatedTimestampMilliseconds = other.getClientLastUpdatedTimestampMilliseconds();
            if (this$clientLastUpdatedTimestampMilliseconds == null ? other$clientLastUpdatedTimestampMilliseconds != null : !this$clientLastUpdatedTimestampMilliseconds.equals(other$clientLastUpdatedTimestampMilliseconds))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ZeppelinMetadata;
        }

        /**
         * With both timestamps null the result is 6061. A Long contributes (int) (value ^ (value
         * >>> 32)), so 5L adds 5.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $lastUpdatedTimestampMilliseconds = this.getLastUpdatedTimestampMilliseconds();
            result = result * PRIME + ($lastUpdatedTimestampMilliseconds == null ? 43 : $lastUpdatedTimestampMilliseconds.hashCode());
            final Object $clientLastUpdatedTimestampMilliseconds = this.getClientLastUpdatedTimestampMilliseconds();
            result = result * PRIME + ($clientLastUpdatedTimestampMilliseconds == null ? 43 : $clientLastUpdatedTimestampMilliseconds.hashCode());
            return result;
        }
    }

    /**
     * Mutable user preference record. Every field is boxed or an object, and so null until set,
     * except isZtsEnabled, a primitive that defaults to false.
     */
    public static class Preferences implements Serializable {
        private static final long serialVersionUID = -5341491355179139193L;
        private Boolean isEnabled;
        private Integer powerSeparation;
        private Integer defaultPowerSeparation;
        private Boolean isBlastingIrOnTryActivate;
        private Boolean blastActivateCommands;
        private CablePreferences cablePreferences;
        private List<String> performedOobeSteps;
        private List<String> rawEdidStrings;
        private Boolean isRemoteIrSource;
        private Boolean blastIrOnRemoteHomeButton;
        private Boolean isAvlsMode;
        private boolean isZtsEnabled;

        public Preferences() {
        }

        public Boolean getIsEnabled() {
            return this.isEnabled;
        }

        public Integer getPowerSeparation() {
            return this.powerSeparation;
        }

        public Integer getDefaultPowerSeparation() {
            return this.defaultPowerSeparation;
        }

        /**
         * Deprecated but still part of equals, hashCode and toString, so setting it changes how
         * two Preferences compare.
         */
        @Deprecated
        public Boolean getIsBlastingIrOnTryActivate() {
            return this.isBlastingIrOnTryActivate;
        }

        public Boolean getBlastActivateCommands() {
            return this.blastActivateCommands;
        }

        public CablePreferences getCablePreferences() {
            return this.cablePreferences;
        }

        /**
         * Returns the stored list itself. Adding to it changes this record's equality and hash.
         */
        public List<String> getPerformedOobeSteps() {
            return this.performedOobeSteps;
        }

        public List<String> getRawEdidStrings() {
            return this.rawEdidStrings;
        }

        public Boolean getIsRemoteIrSource() {
            return this.isRemoteIrSource;
        }

        public Boolean getBlastIrOnRemoteHomeButton() {
            return this.blastIrOnRemoteHomeButton;
        }

        public Boolean getIsAvlsMode() {
            return this.isAvlsMode;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, while the boxed fields use
         * getIs.
         */
        public boolean isZtsEnabled() {
            return this.isZtsEnabled;
        }

        public void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setPowerSeparation(Integer powerSeparation) {
            this.powerSeparation = powerSeparation;
        }

        public void setDefaultPowerSeparation(Integer defaultPowerSeparation) {
            this.defaultPowerSeparation = defaultPowerSeparation;
        }

        @Deprecated
        public void setIsBlastingIrOnTryActivate(Boolean isBlastingIrOnTryActivate) {
            this.isBlastingIrOnTryActivate = isBlastingIrOnTryActivate;
        }

        public void setBlastActivateCommands(Boolean blastActivateCommands) {
            this.blastActivateCommands = blastActivateCommands;
        }

        public void setCablePreferences(CablePreferences cablePreferences) {
            this.cablePreferences = cablePreferences;
        }

        public void setPerformedOobeSteps(List<String> performedOobeSteps) {
            this.performedOobeSteps = performedOobeSteps;
        }

        public void setRawEdidStrings(List<String> rawEdidStrings) {
            this.rawEdidStrings = rawEdidStrings;
        }

        public void setIsRemoteIrSource(Boolean isRemoteIrSource) {
            this.isRemoteIrSource = isRemoteIrSource;
        }

        public void setBlastIrOnRemoteHomeButton(Boolean blastIrOnRemoteHomeButton) {
            this.blastIrOnRemoteHomeButton = blastIrOnRemoteHomeButton;
        }

        public void setIsAvlsMode(Boolean isAvlsMode) {
            this.isAvlsMode = isAvlsMode;
        }

        /**
         * Takes a primitive, so unlike the boxed setters it cannot record an unknown state.
         */
        public void setZtsEnabled(boolean isZtsEnabled) {
            this.isZtsEnabled = isZtsEnabled;
        }

        @Override
        public String toString() {
            return "Dtos.Preferences(isEnabled=" + this.getIsEnabled() + ", powerSeparation=" + this.getPowerSeparation() + ", defaultPowerSeparation=" + this.getDefaultPowerSeparation() + ", isBlastingIrOnTryActivate=" + this.getIsBlastingIrOnTryActivate() + ", blastActivateCommands=" + this.getBlastActivateCommands() + ", cablePreferences=" + this.getCablePreferences() + ", performedOobeSteps=" + this.getPerformedOobeSteps() + ", rawEdidStrings=" + this.getRawEdidStrings() + ", isRemoteIrSource=" + this.getIsRemoteIrSource() + ", blastIrOnRemoteHomeButton=" + this.getBlastIrOnRemoteHomeButton() + ", isAvlsMode=" + this.getIsAvlsMode() + ", isZtsEnabled=" + this.isZtsEnabled() + ")";
        }

        /**
         * Checks the primitive flag first, then the boxed flags and numbers, then the nested
         * CablePreferences and the two string lists. The lists must match in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Preferences)) return false;
            final Preferences other = (Preferences) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isZtsEnabled() != other.isZtsEnabled()) return false;
            final Object this$isEnabled = this.getIsEnabled();
            final Object other$isEnabled = other.getIsEnabled();
            if (this$isEnabled == null ? other$isEnabled != null : !this$isEnabled.equals(other$isEnabled))
                return false;
            final Object this$powerSeparation = this.getPowerSeparation();
            final Object other$powerSeparation = other.getPowerSeparation();
            if (this$powerSeparation == null ? other$powerSeparation != null : !this$powerSeparation.equals(other$powerSeparation))
                return false;
            final Object this$defaultPowerSeparation = this.getDefaultPowerSeparation();
            final Object other$defaultPowerSeparation = other.getDefaultPowerSeparation();
            if (this$defaultPowerSeparation == null ? other$defaultPowerSeparation != null : !this$defaultPowerSeparation.equals(other$defaultPowerSeparation))
                return false;
            final Object this$isBlastingIrOnTryActivate = this.getIsBlastingIrOnTryActivate();
            final Object other$isBlastingIrOnTryActivate = other.getIsBlastingIrOnTryActivate();
            if (this$isBlastingIrOnTryActivate == null ? other$isBlastingIrOnTryActivate != null : !this$isBlastingIrOnTryActivate.equals(other$isBlastingIrOnTryActivate))
                return false;
            final Object this$blastActivateCommands = this.getBlastActivateCommands();
            final Object other$blastActivateCommands = other.getBlastActivateCommands();
            if (this$blastActivateCommands == null ? other$blastActivateCommands != null : !this$blastActivateCommands.equals(other$blastActivateCommands))
                return false;
            final Object this$isRemoteIrSource = this.getIsRemoteIrSource();
            final Object other$isRemoteIrSource = other.getIsRemoteIrSource();
            if (this$isRemoteIrSource == null ? other$isRemoteIrSource != null : !this$isRemoteIrSource.equals(other$isRemoteIrSource))
                return false;
            final Object this$blastIrOnRemoteHomeButton = this.getBlastIrOnRemoteHomeButton();
            final Object other$blastIrOnRemoteHomeButton = other.getBlastIrOnRemoteHomeButton();
            if (this$blastIrOnRemoteHomeButton == null ? other$blastIrOnRemoteHomeButton != null : !this$blastIrOnRemoteHomeButton.equals(other$blastIrOnRemoteHomeButton))
                return false;
            final Object this$isAvlsMode = this.getIsAvlsMode();
            final Object other$isAvlsMode = other.getIsAvlsMode();
            if (this$isAvlsMode == null ? other$isAvlsMode != null : !this$isAvlsMode.equals(other$isAvlsMode))
                return false;
            final Object this$cablePreferences = this.getCablePreferences();
            final Object other$cablePreferences = other.getCablePreferences();
            if (this$cablePreferences == null ? other$cablePreferences != null : !this$cablePreferences.equals(other$cablePreferences))
                return false;
            final Object this$performedOobeSteps = this.getPerformedOobeSteps();
            final Object other$performedOobeSteps = other.getPerformedOobeSteps();
            if (this$performedOobeSteps == null ? other$performedOobeSteps != null : !this$performedOobeSteps.equals(other$performedOobeSteps))
                return false;
            final Object this$rawEdidStrings = this.getRawEdidStrings();
            final Object other$rawEdidStrings = other.getRawEdidStrings();
            if (this$rawEdidStrings == null ? other$rawEdidStrings != null : !this$rawEdidStrings.equals(other$rawEdidStrings))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Preferences;
        }

        /**
         * isZtsEnabled false starts the fold at 156 and true at 138. Each boxed Boolean then adds
         * 1231 or 1237, or 43 when null, and each Integer adds its value.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isZtsEnabled() ? 79 : 97);
            final Object $isEnabled = this.getIsEnabled();
            result = result * PRIME + ($isEnabled == null ? 43 : $isEnabled.hashCode());
            final Object $powerSeparation = this.getPowerSeparation();
            result = result * PRIME + ($powerSeparation == null ? 43 : $powerSeparation.hashCode());
            final Object $defaultPowerSeparation = this.getDefaultPowerSeparation();
            result = result * PRIME + ($defaultPowerSeparation == null ? 43 : $defaultPowerSeparation.hashCode());
            final Object $isBlastingIrOnTryActivate = this.getIsBlastingIrOnTryActivate();
            result = result * PRIME + ($isBlastingIrOnTryActivate == null ? 43 : $isBlastingIrOnTryActivate.hashCode());
            final Object $blastActivateCommands = this.getBlastActivateCommands();
            result = result * PRIME + ($blastActivateCommands == null ? 43 : $blastActivateCommands.hashCode());
            final Object $isRemoteIrSource = this.getIsRemoteIrSource();
            result = result * PRIME + ($isRemoteIrSource == null ? 43 : $isRemoteIrSource.hashCode());
            final Object $blastIrOnRemoteHomeButton = this.getBlastIrOnRemoteHomeButton();
            result = result * PRIME + ($blastIrOnRemoteHomeButton == null ? 43 : $blastIrOnRemoteHomeButton.hashCode());
            final Object $isAvlsMode = this.getIsAvlsMode();
            result = result * PRIME + ($isAvlsMode == null ? 43 : $isAvlsMode.hashCode());
            final Object $cablePreferences = this.getCablePreferences();
            result = result * PRIME + ($cablePreferences == null ? 43 : $cablePreferences.hashCode());
            final Object $performedOobeSteps = this.getPerformedOobeSteps();
            result = result * PRIME + ($performedOobeSteps == null ? 43 : $performedOobeSteps.hashCode());
            final Object $rawEdidStrings = this.getRawEdidStrings();
            result = result * PRIME + ($rawEdidStrings == null ? 43 : $rawEdidStrings.hashCode());
            return result;
        }
    }

    /**
     * Mutable request of three strings, all null after the no-argument constructor.
     */
    public static class ChannelChangeRequest implements Serializable {
        private static final long serialVersionUID = 6322237418534929332L;
        private String channelId;
        private String newChannelOverrideValue;
        private String deviceId;

        public ChannelChangeRequest() {
        }

        public ChannelChangeRequest(String channelId, String newChannelOverrideValue, String deviceId) {
            this.channelId = channelId;
            this.newChannelOverrideValue = newChannelOverrideValue;
            this.deviceId = deviceId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getNewChannelOverrideValue() {
            return newChannelOverrideValue;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setNewChannelOverrideValue(String newChannelOverrideValue) {
            this.newChannelOverrideValue = newChannelOverrideValue;
        }

        @Override
        public String toString() {
            return "Dtos.ChannelChangeRequest(channelId=" + this.getChannelId() + ", newChannelOverrideValue=" + this.getNewChannelOverrideValue() + ", deviceId=" + this.getDeviceId() + ")";
        }

        /**
         * Compares channelId, newChannelOverrideValue and deviceId. All three decide equality,
         * including a null override value.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ChannelChangeRequest)) return false;
            final ChannelChangeRequest other = (ChannelChangeRequest) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$channelId = this.getChannelId();
            final Object other$channelId = other.getChannelId();
            if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId))
                return false;
            final Object this$newChannelOverrideValue = this.getNewChannelOverrideValue();
            final Object other$newChannelOverrideValue = other.getNewChannelOverrideValue();
            if (this$newChannelOverrideValue == null ? other$newChannelOverrideValue != null : !this$newChannelOverrideValue.equals(other$newChannelOverrideValue))
                return false;
            final Object this$deviceId = this.getDeviceId();
            final Object other$deviceId = other.getDeviceId();
            if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ChannelChangeRequest;
        }

        /**
         * With all three strings null the result is 102, 6061 and then 357642.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $channelId = this.getChannelId();
            result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
            final Object $newChannelOverrideValue = this.getNewChannelOverrideValue();
            result = result * PRIME + ($newChannelOverrideValue == null ? 43 : $newChannelOverrideValue.hashCode());
            final Object $deviceId = this.getDeviceId();
            result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
            return result;
        }
    }

    /**
     * Mutable channel record. The external id list is stored as given and compared element by
     * element in order.
     */
    public static class Channel implements Serializable {
        private static final long serialVersionUID = 3934025818394294726L;
        private String channelUri;
        private String imageUri;
        private String name;
        private String number;
        private List<ExternalId> externalIds;

        public Channel() {
        }

        /**
         * Stores all five values as given. The number is kept as a string, so "7" and "07" are
         * different channels to equals.
         */
        public Channel(String channelUri, String imageUri, String name, String number, List<ExternalId> externalIds) {
            this.channelUri = channelUri;
            this.imageUri = imageUri;
            this.name = name;
            this.number = number;
            this.externalIds = externalIds;
        }

        public String getChannelUri() {
            return channelUri;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public List<ExternalId> getExternalIds() {
            return externalIds;
        }

        public void setChannelUri(String channelUri) {
            this.channelUri = channelUri;
        }

        public void setExternalIds(List<ExternalId> externalIds) {
            this.externalIds = externalIds;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "Dtos.Channel(channelUri=" + this.getChannelUri() + ", imageUri=" + this.getImageUri() + ", name=" + this.getName() + ", number=" + this.getNumber() + ", externalIds=" + this.getExternalIds() + ")";
        }

        /**
         * Compares channelUri, imageUri, name, number and externalIds. A difference in any one,
         * including the image, makes two channels unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Channel)) return false;
            final Channel other = (Channel) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$channelUri = this.getChannelUri();
            final Object other$channelUri = other.getChannelUri();
            if (this$channelUri == null ? other$channelUri != null : !this$channelUri.equals(other$channelUri))
                return false;
            final Object this$imageUri = this.getImageUri();
            final Object other$imageUri = other.getImageUri();
            if (this$imageUri == null ? other$imageUri != null : !this$imageUri.equals(other$imageUri)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$number = this.getNumber();
            final Object other$number = other.getNumber();
            if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
            final Object this$externalIds = this.getExternalIds();
            final Object other$externalIds = other.getExternalIds();
            if (this$externalIds == null ? other$externalIds != null : !this$externalIds.equals(other$externalIds))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Channel;
        }

        /**
         * The list contributes List.hashCode over its ExternalId elements. An empty list
         * contributes 1, a null list 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $channelUri = this.getChannelUri();
            result = result * PRIME + ($channelUri == null ? 43 : $channelUri.hashCode());
            final Object $imageUri = this.getImageUri();
            result = result * PRIME + ($imageUri == null ? 43 : $imageUri.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $number = this.getNumber();
            result = result * PRIME + ($number == null ? 43 : $number.hashCode());
            final Object $externalIds = this.getExternalIds();
            result = result * PRIME + ($externalIds == null ? 43 : $externalIds.hashCode());
            return result;
        }
    }

    /**
     * Mutable pair of name and id strings compared by value. It is used as the element type of
     * Channel.externalIds.
     */
    public static class ExternalId implements Serializable {
        private static final long serialVersionUID = 3912025818394294726L;
        private String name;
        private String id;

        public ExternalId() {
        }

        public ExternalId(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Dtos.ExternalId(name=" + this.getName() + ", id=" + this.getId() + ")";
        }

        /**
         * Compares name first, then id. Both must match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ExternalId)) return false;
            final ExternalId other = (ExternalId) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ExternalId;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            return result;
        }
    }

    /**
     * Mutable address record of six strings. All six take part in equals and hashCode, so two
     * locations that differ only in neighborhood are unequal.
     */
    public static class Location implements Serializable {
        private static final long serialVersionUID = 3722389414731842622L;
        private String neighborhood;
        private String city;
        private String state;
        private String country;
        private String countryCode;
        private String zip;

        public Location() {
        }

        public Location(String neighborhood, String city, String state, String country, String countryCode, String zip) {
            this.neighborhood = neighborhood;
            this.city = city;
            this.state = state;
            this.country = country;
            this.countryCode = countryCode;
            this.zip = zip;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getZip() {
            return zip;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setNeighborhood(String neighborhood) {
            this.neighborhood = neighborhood;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        @Override
        public String toString() {
            return "Dtos.Location(neighborhood=" + this.getNeighborhood() + ", city=" + this.getCity() + ", state=" + this.getState() + ", country=" + this.getCountry() + ", countryCode=" + this.getCountryCode() + ", zip=" + this.getZip() + ")";
        }

        /**
         * Compares the six fields in declaration order, returning at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Location)) return false;
            final Location other = (Location) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$neighborhood = this.getNeighborhood();
            final Object other$neighborhood = other.getNeighborhood();
            if (this$neighborhood == null ? other$neighborhood != null : !this$neighborhood.equals(other$neighborhood))
                return false;
            final Object this$city = this.getCity();
            final Object other$city = other.getCity();
            if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
            final Object this$state = this.getState();
            final Object other$state = other.getState();
            if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
            final Object this$country = this.getCountry();
            final Object other$country = other.getCountry();
            if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
            final Object this$countryCode = this.getCountryCode();
            final Object other$countryCode = other.getCountryCode();
            if (this$countryCode == null ? other$countryCode != null : !this$countryCode.equals(other$countryCode))
                return false;
            final Object this$zip = this.getZip();
            final Object other$zip = other.getZip();
            if (this$zip == null ? other$zip != null : !this$zip.equals(other$zip)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Location;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $neighborhood = this.getNeighborhood();
            result = result * PRIME + ($neighborhood == null ? 43 : $neighborhood.hashCode());
            final Object $city = this.getCity();
            result = result * PRIME + ($city == null ? 43 : $city.hashCode());
            final Object $state = this.getState();
            result = result * PRIME + ($state == null ? 43 : $state.hashCode());
            final Object $country = this.getCountry();
            result = result * PRIME + ($country == null ? 43 : $country.hashCode());
            final Object $countryCode = this.getCountryCode();
            result = result * PRIME + ($countryCode == null ? 43 : $countryCode.hashCode());
            final Object $zip = this.getZip();
            result = result * PRIME + ($zip == null ? 43 : $zip.hashCode());
            return result;
        }
    }

    /**
     * Mutable record of an mso id and name, a CableProvider and a Location. The nested objects
     * compare through their own equals, so equality is deep.
     */
    public static class CablePreferences implements Serializable {
        private static final long serialVersionUID = 2513428889226347368L;
        private String msoId;
        private String msoName;
        private CableProvider provider;
        private Location location;

        public CablePreferences() {
        }

        public String getMsoId() {
            return msoId;
        }

        public String getMsoName() {
            return msoName;
        }

        public CableProvider getProvider() {
            return provider;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setMsoId(String msoId) {
            this.msoId = msoId;
        }

        public void setMsoName(String msoName) {
            this.msoName = msoName;
        }

        public void setProvider(CableProvider provider) {
            this.provider = provider;
        }

        @Override
        public String toString() {
            return "Dtos.CablePreferences(msoId=" + this.getMsoId() + ", msoName=" + this.getMsoName() + ", provider=" + this.getProvider() + ", location=" + this.getLocation() + ")";
        }

        /**
         * Compares msoId, msoName, provider and location. The provider comparison includes its
         * displayName.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CablePreferences)) return false;
            final CablePreferences other = (CablePreferences) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$msoId = this.getMsoId();
            final Object other$msoId = other.getMsoId();
            if (this$msoId == null ? other$msoId != null : !this$msoId.equals(other$msoId)) return false;
            final Object this$msoName = this.getMsoName();
            final Object other$msoName = other.getMsoName();
            if (this$msoName == null ? other$msoName != null : !this$msoName.equals(other$msoName)) return false;
            final Object this$provider = this.getProvider();
            final Object other$provider = other.getProvider();
            if (this$provider == null ? other$provider != null : !this$provider.equals(other$provider)) return false;
            final Object this$location = this.getLocation();
            final Object other$location = other.getLocation();
            if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof CablePreferences;
        }

        /**
         * With all four fields null the result is 21100921. Nested provider and location add their
         * own hashes when present.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $msoId = this.getMsoId();
            result = result * PRIME + ($msoId == null ? 43 : $msoId.hashCode());
            final Object $msoName = this.getMsoName();
            result = result * PRIME + ($msoName == null ? 43 : $msoName.hashCode());
            final Object $provider = this.getProvider();
            result = result * PRIME + ($provider == null ? 43 : $provider.hashCode());
            final Object $location = this.getLocation();
            result = result * PRIME + ($location == null ? 43 : $location.hashCode());
            return result;
        }
    }

    /**
     * Mutable IR timing and volume settings held in package-private primitives. Code in this
     * package can assign the fields directly without the setters, and all of them default to 0 or
     * false.
     */
    public static class IrSettings implements Serializable {
        private static final long serialVersionUID = -3518048332499650829L;
        boolean cecEnabled;
        int powerOffTime;
        int volumeIncrement;
        int volumeTestIncrement;
        int irSeparationTime;
        int powerOnTime;
        boolean executeInputOnPowerOn;

        public IrSettings() {
        }

        public boolean isCecEnabled() {
            return this.cecEnabled;
        }

        public int getPowerOffTime() {
            return this.powerOffTime;
        }

        public int getVolumeIncrement() {
            return this.volumeIncrement;
        }

        public int getVolumeTestIncrement() {
            return this.volumeTestIncrement;
        }

        public int getIrSeparationTime() {
            return this.irSeparationTime;
        }

        public int getPowerOnTime() {
            return this.powerOnTime;
        }

        public boolean isExecuteInputOnPowerOn() {
            return this.executeInputOnPowerOn;
        }

        public void setCecEnabled(boolean cecEnabled) {
            this.cecEnabled = cecEnabled;
        }

        public void setPowerOffTime(int powerOffTime) {
            this.powerOffTime = powerOffTime;
        }

        public void setVolumeIncrement(int volumeIncrement) {
            this.volumeIncrement = volumeIncrement;
        }

        public void setVolumeTestIncrement(int volumeTestIncrement) {
            this.volumeTestIncrement = volumeTestIncrement;
        }

        public void setIrSeparationTime(int irSeparationTime) {
            this.irSeparationTime = irSeparationTime;
        }

        public void setPowerOnTime(int powerOnTime) {
            this.powerOnTime = powerOnTime;
        }

        public void setExecuteInputOnPowerOn(boolean executeInputOnPowerOn) {
            this.executeInputOnPowerOn = executeInputOnPowerOn;
        }

        @Override
        public String toString() {
            return "Dtos.IrSettings(cecEnabled=" + this.isCecEnabled() + ", powerOffTime=" + this.getPowerOffTime() + ", volumeIncrement=" + this.getVolumeIncrement() + ", volumeTestIncrement=" + this.getVolumeTestIncrement() + ", irSeparationTime=" + this.getIrSeparationTime() + ", powerOnTime=" + this.getPowerOnTime() + ", executeInputOnPowerOn=" + this.isExecuteInputOnPowerOn() + ")";
        }

        /**
         * Compares the two booleans and five ints. Each is primitive, so no null case arises.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrSettings)) return false;
            final IrSettings other = (IrSettings) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isCecEnabled() != other.isCecEnabled()) return false;
            if (this.getPowerOffTime() != other.getPowerOffTime()) return false;
            if (this.getVolumeIncrement() != other.getVolumeIncrement()) return false;
            if (this.getVolumeTestIncrement() != other.getVolumeTestIncrement()) return false;
            if (this.getIrSeparationTime() != other.getIrSeparationTime()) return false;
            if (this.getPowerOnTime() != other.getPowerOnTime()) return false;
            if (this.isExecuteInputOnPowerOn() != other.isExecuteInputOnPowerOn()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrSettings;
        }

        /**
         * Booleans add 79 or 97 and ints enter as they are. A default object runs 156, 9204,
         * 543036 and onward, wrapping past the int range without error.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isCecEnabled() ? 79 : 97);
            result = result * PRIME + this.getPowerOffTime();
            result = result * PRIME + this.getVolumeIncrement();
            result = result * PRIME + this.getVolumeTestIncrement();
            result = result * PRIME + this.getIrSeparationTime();
            result = result * PRIME + this.getPowerOnTime();
            result = result * PRIME + (this.isExecuteInputOnPowerOn() ? 79 : 97);
            return result;
        }
    }

    /**
     * Mutable code set with package-private fields. blastCount and dutyCycle are primitives that
     * default to 0, and the rest are objects that default to null.
     */
    public static class IrCodeSet implements Serializable {
        private static final long serialVersionUID = 2491539403193994513L;
        int blastCount;
        Long dateUpdated;
        List<IrCode> irCodes;
        IrCodeSetConfidence confidence;
        Long id;
        String name;
        int dutyCycle;

        public IrCodeSet() {
        }

        public int getBlastCount() {
            return this.blastCount;
        }

        public Long getDateUpdated() {
            return this.dateUpdated;
        }

        public List<IrCode> getIrCodes() {
            return this.irCodes;
        }

        public IrCodeSetConfidence getConfidence() {
            return this.confidence;
        }

        public Long getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getDutyCycle() {
            return this.dutyCycle;
        }

        public void setBlastCount(int blastCount) {
            this.blastCount = blastCount;
        }

        public void setDateUpdated(Long dateUpdated) {
            this.dateUpdated = dateUpdated;
        }

        public void setIrCodes(List<IrCode> irCodes) {
            this.irCodes = irCodes;
        }

        public void setConfidence(IrCodeSetConfidence confidence) {
            this.confidence = confidence;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDutyCycle(int dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        @Override
        public String toString() {
            return "Dtos.IrCodeSet(blastCount=" + this.getBlastCount() + ", dateUpdated=" + this.getDateUpdated() + ", irCodes=" + this.getIrCodes() + ", confidence=" + this.getConfidence() + ", id=" + this.getId() + ", name=" + this.getName() + ", dutyCycle=" + this.getDutyCycle() + ")";
        }

        /**
         * Compares the two ints first, then dateUpdated, id, the IrCode list element by element,
         * confidence and name. Because IrCode.equals uses canEqual, a list holding a
         * LearnedIrFunction never equals one holding a plain IrCode in the same position.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrCodeSet)) return false;
            final IrCodeSet other = (IrCodeSet) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getBlastCount() != other.getBlastCount()) return false;
            if (this.getDutyCycle() != other.getDutyCycle()) return false;
            final Object this$dateUpdated = this.getDateUpdated();
            final Object other$dateUpdated = other.getDateUpdated();
            if (this$dateUpdated == null ? other$dateUpdated != null : !this$dateUpdated.equals(other$dateUpdated))
                return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$irCodes = this.getIrCodes();
            final Object other$irCodes = other.getIrCodes();
            if (this$irCodes == null ? other$irCodes != null : !this$irCodes.equals(other$irCodes)) return false;
            final Object this$confidence = this.getConfidence();
            final Object other$confidence = other.getConfidence();
            if (this$confidence == null ? other$confidence != null : !this$confidence.equals(other$confidence))
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrCodeSet;
        }

        /**
         * The two ints start the fold: blastCount 3 and dutyCycle 0 give 1 * 59 + 3 = 62, then 62
         * * 59 = 3658.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getBlastCount();
            result = result * PRIME + this.getDutyCycle();
            final Object $dateUpdated = this.getDateUpdated();
            result = result * PRIME + ($dateUpdated == null ? 43 : $dateUpdated.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $irCodes = this.getIrCodes();
            result = result * PRIME + ($irCodes == null ? 43 : $irCodes.hashCode());
            final Object $confidence = this.getConfidence();
            result = result * PRIME + ($confidence == null ? 43 : $confidence.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            return result;
        }
    }

    /**
     * Mutable flags and scores. Five of the six fields are deprecated, but all six still take part
     * in equals, hashCode and toString, so the deprecated values still decide equality.
     */
    public static class IrCodeSetConfidence implements Serializable {
        private static final long serialVersionUID = -8451268357912639789L;
        @Deprecated
        int irInputLabelConfidence;
        @Deprecated
        int irConfidence;
        @Deprecated
        boolean hdmiPowerDetectEnabled;
        @Deprecated
        boolean hdmiCecOneTouchPlayEnabled;
        @Deprecated
        boolean skipEnabled;
        boolean hdmiAddressMapEnabled;

        public IrCodeSetConfidence() {
        }

        @Deprecated
        public int getIrInputLabelConfidence() {
            return this.irInputLabelConfidence;
        }

        @Deprecated
        public int getIrConfidence() {
            return this.irConfidence;
        }

        @Deprecated
        public boolean isHdmiPowerDetectEnabled() {
            return this.hdmiPowerDetectEnabled;
        }

        @Deprecated
        public boolean isHdmiCecOneTouchPlayEnabled() {
            return this.hdmiCecOneTouchPlayEnabled;
        }

        @Deprecated
        public boolean isSkipEnabled() {
            return this.skipEnabled;
        }

        public boolean isHdmiAddressMapEnabled() {
            return this.hdmiAddressMapEnabled;
        }

        @Deprecated
        public void setIrInputLabelConfidence(int irInputLabelConfidence) {
            this.irInputLabelConfidence = irInputLabelConfidence;
        }

        @Deprecated
        public void setIrConfidence(int irConfidence) {
            this.irConfidence = irConfidence;
        }

        @Deprecated
        public void setHdmiPowerDetectEnabled(boolean hdmiPowerDetectEnabled) {
            this.hdmiPowerDetectEnabled = hdmiPowerDetectEnabled;
        }

        @Deprecated
        public void setHdmiCecOneTouchPlayEnabled(boolean hdmiCecOneTouchPlayEnabled) {
            this.hdmiCecOneTouchPlayEnabled = hdmiCecOneTouchPlayEnabled;
        }

        @Deprecated
        public void setSkipEnabled(boolean skipEnabled) {
            this.skipEnabled = skipEnabled;
        }

        public void setHdmiAddressMapEnabled(boolean hdmiAddressMapEnabled) {
            this.hdmiAddressMapEnabled = hdmiAddressMapEnabled;
        }

        @Override
        public String toString() {
            return "Dtos.IrCodeSetConfidence(irInputLabelConfidence=" + this.getIrInputLabelConfidence() + ", irConfidence=" + this.getIrConfidence() + ", hdmiPowerDetectEnabled=" + this.isHdmiPowerDetectEnabled() + ", hdmiCecOneTouchPlayEnabled=" + this.isHdmiCecOneTouchPlayEnabled() + ", skipEnabled=" + this.isSkipEnabled() + ", hdmiAddressMapEnabled=" + this.isHdmiAddressMapEnabled() + ")";
        }

        /**
         * Compares the two ints, then the four booleans. All are primitive, so the defaults 0 and
         * false take part like any other value.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrCodeSetConfidence)) return false;
            final IrCodeSetConfidence other = (IrCodeSetConfidence) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getIrInputLabelConfidence() != other.getIrInputLabelConfidence()) return false;
            if (this.getIrConfidence() != other.getIrConfidence()) return false;
            if (this.isHdmiPowerDetectEnabled() != other.isHdmiPowerDetectEnabled()) return false;
            if (this.isHdmiCecOneTouchPlayEnabled() != other.isHdmiCecOneTouchPlayEnabled()) return false;
            if (this.isSkipEnabled() != other.isSkipEnabled()) return false;
            if (this.isHdmiAddressMapEnabled() != other.isHdmiAddressMapEnabled()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrCodeSetConfidence;
        }

        /**
         * A default object runs 59, 3481, and then 3481 * 59 + 97 = 205476 for the first false
         * flag.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getIrInputLabelConfidence();
            result = result * PRIME + this.getIrConfidence();
            result = result * PRIME + (this.isHdmiPowerDetectEnabled() ? 79 : 97);
            result = result * PRIME + (this.isHdmiCecOneTouchPlayEnabled() ? 79 : 97);
            result = result * PRIME + (this.isSkipEnabled() ? 79 : 97);
            result = result * PRIME + (this.isHdmiAddressMapEnabled() ? 79 : 97);
            return result;
        }
    }

    /**
     * Mutable pair of IrSettings and IrCodeSet, both null after the no-argument constructor.
     */
    public static class IrDeviceProfile implements Serializable {
        private static final long serialVersionUID = -4129442529285434114L;
        IrSettings settings;
        IrCodeSet codeSet;

        public IrDeviceProfile() {
        }

        public IrSettings getSettings() {
            return this.settings;
        }

        public IrCodeSet getCodeSet() {
            return this.codeSet;
        }

        /**
         * Builds new settings and a new code set from three boxed values, unboxing each, so a null
         * argument throws NullPointerException. codeSetId is widened to long for IrCodeSet.id. For
         * (7, 3, 500) the result has powerOnTime 500, id 7L and blastCount 3, with every other
         * setting at 0, false or null.
         */
        public IrDeviceProfile(Integer codeSetId, Integer blastCount, Integer powerOnInterval) {
            this.settings = new IrSettings();
            this.settings.setPowerOnTime(powerOnInterval);
            this.codeSet = new IrCodeSet();
            this.codeSet.setId((long) codeSetId);
            this.codeSet.setBlastCount(blastCount);
        }

        public void setCodeSet(IrCodeSet codeSet) {
            this.codeSet = codeSet;
        }

        public void setSettings(IrSettings settings) {
            this.settings = settings;
        }

        @Override
        public String toString() {
            return "Dtos.IrDeviceProfile(settings=" + this.getSettings() + ", codeSet=" + this.getCodeSet() + ")";
        }

        /**
         * Compares settings, then the code set, each through its own deep equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrDeviceProfile)) return false;
            final IrDeviceProfile other = (IrDeviceProfile) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$settings = this.getSettings();
            final Object other$settings = other.getSettings();
            if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings)) return false;
            final Object this$codeSet = this.getCodeSet();
            final Object other$codeSet = other.getCodeSet();
            if (this$codeSet == null ? other$codeSet != null : !this$codeSet.equals(other$codeSet)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrDeviceProfile;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $settings = this.getSettings();
            result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
            final Object $codeSet = this.getCodeSet();
            result = result * PRIME + ($codeSet == null ? 43 : $codeSet.hashCode());
            return result;
        }
    }

    /**
     * Mutable pair of profile and discovery-command lists, both stored as given and compared
     * element by element in order.
     */
    public static class IrDeviceProfileList implements Serializable {
        private static final long serialVersionUID = 998928590073198573L;
        private List<IrDeviceProfile> profiles;
        private List<IrDiscoveryCommand> discoveryCommands;

        public IrDeviceProfileList() {
        }

        public List<IrDeviceProfile> getProfiles() {
            return this.profiles;
        }

        public List<IrDiscoveryCommand> getDiscoveryCommands() {
            return this.discoveryCommands;
        }

        public void setDiscoveryCommands(List<IrDiscoveryCommand> discoveryCommands) {
            this.discoveryCommands = discoveryCommands;
        }

        public void setProfiles(List<IrDeviceProfile> profiles) {
            this.profiles = profiles;
        }

        @Override
        public String toString() {
            return "Dtos.IrDeviceProfileList(profiles=" + this.getProfiles() + ", discoveryCommands=" + this.getDiscoveryCommands() + ")";
        }

        /**
         * Compares profiles, then discovery commands. Order within each list matters.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrDeviceProfileList)) return false;
            final IrDeviceProfileList other = (IrDeviceProfileList) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$profiles = this.getProfiles();
            final Object other$profiles = other.getProfiles();
            if (this$profiles == null ? other$profiles != null : !this$profiles.equals(other$profiles)) return false;
            final Object this$discoveryCommands = this.getDiscoveryCommands();
            final Object other$discoveryCommands = other.getDiscoveryCommands();
            if (this$discoveryCommands == null ? other$discoveryCommands != null : !this$discoveryCommands.equals(other$discoveryCommands))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrDeviceProfileList;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $profiles = this.getProfiles();
            result = result * PRIME + ($profiles == null ? 43 : $profiles.hashCode());
            final Object $discoveryCommands = this.getDiscoveryCommands();
            result = result * PRIME + ($discoveryCommands == null ? 43 : $discoveryCommands.hashCode());
            return result;
        }
    }

    /**
     * Mutable pair of a discovery function and an alternative one. Either may be null, and both
     * decide equality.
     */
    public static class IrDiscoveryCommand implements Serializable {
        private static final long serialVersionUID = -5502326157501142014L;
        private Definitions.DeviceFunction alternativeDiscoveryFunction;
        private Definitions.DeviceFunction discoveryFunction;

        public IrDiscoveryCommand() {
        }

        public Definitions.DeviceFunction getAlternativeDiscoveryFunction() {
            return this.alternativeDiscoveryFunction;
        }

        public Definitions.DeviceFunction getDiscoveryFunction() {
            return this.discoveryFunction;
        }

        public void setAlternativeDiscoveryFunction(Definitions.DeviceFunction alternativeDiscoveryFunction) {
            this.alternativeDiscoveryFunction = alternativeDiscoveryFunction;
        }

        public void setDiscoveryFunction(Definitions.DeviceFunction discoveryFunction) {
            this.discoveryFunction = discoveryFunction;
        }

        @Override
        public String toString() {
            return "Dtos.IrDiscoveryCommand(alternativeDiscoveryFunction=" + this.getAlternativeDiscoveryFunction() + ", discoveryFunction=" + this.getDiscoveryFunction() + ")";
        }

        /**
         * Swapping the two functions makes the objects unequal, since each field is compared with
         * its counterpart.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IrDiscoveryCommand)) return false;
            final IrDiscoveryCommand other = (IrDiscoveryCommand) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$alternativeDiscoveryFunction = this.getAlternativeDiscoveryFunction();
            final Object other$alternativeDiscoveryFunction = other.getAlternativeDiscoveryFunction();
            if (this$alternativeDiscoveryFunction == null ? other$alternativeDiscoveryFunction != null : !this$alternativeDiscoveryFunction.equals(other$alternativeDiscoveryFunction))
                return false;
            final Object this$discoveryFunction = this.getDiscoveryFunction();
            final Object other$discoveryFunction = other.getDiscoveryFunction();
            if (this$discoveryFunction == null ? other$discoveryFunction != null : !this$discoveryFunction.equals(other$discoveryFunction))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof IrDiscoveryCommand;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $alternativeDiscoveryFunction = this.getAlternativeDiscoveryFunction();
            result = result * PRIME + ($alternativeDiscoveryFunction == null ? 43 : $alternativeDiscoveryFunction.hashCode());
            final Object $discoveryFunction = this.getDiscoveryFunction();
            result = result * PRIME + ($discoveryFunction == null ? 43 : $discoveryFunction.hashCode());
            return result;
        }
    }

    /**
     * Mutable record of a device function and two RawIrCode entries, compared field by field
     * through RawIrCode's content-based equals.
     */
    public static class RawIrCodes implements Serializable {
        private static final long serialVersionUID = 3945322070105603267L;
        private Definitions.DeviceFunction function;
        private RawIrCode code1;
        private RawIrCode code2;

        public RawIrCodes() {
        }

        public RawIrCodes(Definitions.DeviceFunction function, RawIrCode code1, RawIrCode code2) {
            this.function = function;
            this.code1 = code1;
            this.code2 = code2;
        }

        public Definitions.DeviceFunction getFunction() {
            return this.function;
        }

        public RawIrCode getCode1() {
            return this.code1;
        }

        public RawIrCode getCode2() {
            return this.code2;
        }

        public void setCode1(RawIrCode code1) {
            this.code1 = code1;
        }

        public void setCode2(RawIrCode code2) {
            this.code2 = code2;
        }

        public void setFunction(Definitions.DeviceFunction function) {
            this.function = function;
        }

        @Override
        public String toString() {
            return "Dtos.RawIrCodes(function=" + this.getFunction() + ", code1=" + this.getCode1() + ", code2=" + this.getCode2() + ")";
        }

        /**
         * Compares function, code1 and code2. Swapping the two codes makes the objects unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof RawIrCodes)) return false;
            final RawIrCodes other = (RawIrCodes) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$function = this.getFunction();
            final Object other$function = other.getFunction();
            if (this$function == null ? other$function != null : !this$function.equals(other$function)) return false;
            final Object this$code1 = this.getCode1();
            final Object other$code1 = other.getCode1();
            if (this$code1 == null ? other$code1 != null : !this$code1.equals(other$code1)) return false;
            final Object this$code2 = this.getCode2();
            final Object other$code2 = other.getCode2();
            if (this$code2 == null ? other$code2 != null : !this$code2.equals(other$code2)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof RawIrCodes;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $function = this.getFunction();
            result = result * PRIME + ($function == null ? 43 : $function.hashCode());
            final Object $code1 = this.getCode1();
            result = result * PRIME + ($code1 == null ? 43 : $code1.hashCode());
            final Object $code2 = this.getCode2();
            result = result * PRIME + ($code2 == null ? 43 : $code2.hashCode());
            return result;
        }
    }

    /**
     * Mutable raw IR code: an int array, a pronto string, a frequency and a boxed duty cycle. The
     * array is stored and returned without copying, so changes made through the caller's array
     * show here and alter hashCode.
     */
    public static class RawIrCode implements Serializable {
        private static final long serialVersionUID = 4109848228941890785L;
        private int[] code;
        private String prontoCode;
        private int frequency;
        private Integer dutyCycle;

        public RawIrCode() {
        }

        public int[] getCode() {
            return this.code;
        }

        public String getProntoCode() {
            return this.prontoCode;
        }

        public int getFrequency() {
            return this.frequency;
        }

        public Integer getDutyCycle() {
            return this.dutyCycle;
        }

        public void setCode(int[] code) {
            this.code = code;
        }

        public void setProntoCode(String prontoCode) {
            this.prontoCode = prontoCode;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setDutyCycle(Integer dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the array contents, for example [1, 2], instead of the
            // array's identity, and prints null for a null array.
            return "Dtos.RawIrCode(code=" + Arrays.toString(this.getCode()) + ", prontoCode=" + this.getProntoCode() + ", frequency=" + this.getFrequency() + ", dutyCycle=" + this.getDutyCycle() + ")";
        }

        /**
         * Checks frequency first, then dutyCycle, the array contents and the pronto string.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof RawIrCode)) return false;
            final RawIrCode other = (RawIrCode) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getFrequency() != other.getFrequency()) return false;
            final Object this$dutyCycle = this.getDutyCycle();
            final Object other$dutyCycle = other.getDutyCycle();
            if (this$dutyCycle == null ? other$dutyCycle != null : !this$dutyCycle.equals(other$dutyCycle))
                return false;
            // Arrays.equals compares contents, where equals on the arrays themselves would compare
            // references. Two null arrays match, while a null array and an empty one do not.
            if (!Arrays.equals(this.getCode(), other.getCode())) return false;
            final Object this$prontoCode = this.getProntoCode();
            final Object other$prontoCode = other.getProntoCode();
            if (this$prontoCode == null ? other$prontoCode != null : !this$prontoCode.equals(other$prontoCode))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof RawIrCode;
        }

        /**
         * With every field at its default the fold runs 59, 3524, 207916 and 12267087.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFrequency();
            final Object $dutyCycle = this.getDutyCycle();
            result = result * PRIME + ($dutyCycle == null ? 43 : $dutyCycle.hashCode());
            // Arrays.hashCode agrees with Arrays.equals: {1, 2} hashes to 31 * (31 + 1) + 2 = 994,
            // and a null array to 0.
            result = result * PRIME + Arrays.hashCode(this.getCode());
            final Object $prontoCode = this.getProntoCode();
            result = result * PRIME + ($prontoCode == null ? 43 : $prontoCode.hashCode());
            return result;
        }
    }

    /**
     * Mutable brand record identified by the deprecated Integer id and by cloudId. isFeatured is a
     * primitive flag, and the other fields are null until set.
     */
    public static class DeviceBrandDto implements Serializable {
        private static final long serialVersionUID = -6931137132683429163L;
        @Deprecated
        private Integer id;
        private Long cloudId;
        private String name;
        private boolean isFeatured;
        private List<Integer> cecIds;
        private List<String> edidIds;

        public DeviceBrandDto() {
        }

        @Deprecated
        public Integer getId() {
            return this.id;
        }

        public Long getCloudId() {
            return this.cloudId;
        }

        public String getName() {
            return this.name;
        }

        public boolean isFeatured() {
            return this.isFeatured;
        }

        public List<Integer> getCecIds() {
            return this.cecIds;
        }

        public List<String> getEdidIds() {
            return this.edidIds;
        }

        public void setCecIds(List<Integer> cecIds) {
            this.cecIds = cecIds;
        }

        public void setCloudId(Long cloudId) {
            this.cloudId = cloudId;
        }

        public void setEdidIds(List<String> edidIds) {
            this.edidIds = edidIds;
        }

        /**
         * The setter is setFeatured and the getter isFeatured, while the field itself is named
         * isFeatured.
         */
        public void setFeatured(boolean featured) {
            this.isFeatured = featured;
        }

        @Deprecated
        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Sets id, name and the flag only. cloudId, cecIds and edidIds stay null.
         */
        public DeviceBrandDto(Integer id, String name, boolean featured) {
            this.id = id;
            this.name = name;
            this.isFeatured = featured;
        }

        @Override
        public String toString() {
            return "Dtos.DeviceBrandDto(id=" + this.getId() + ", cloudId=" + this.getCloudId() + ", name=" + this.getName() + ", isFeatured=" + this.isFeatured() + ", cecIds=" + this.getCecIds() + ", edidIds=" + this.getEdidIds() + ")";
        }

        /**
         * Compares the flag first, then id, cloudId, name and both lists. The deprecated id still
         * counts, so two brands with the same cloudId but different ids are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceBrandDto)) return false;
            final DeviceBrandDto other = (DeviceBrandDto) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isFeatured() != other.isFeatured()) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$cloudId = this.getCloudId();
            final Object other$cloudId = other.getCloudId();
            if (this$cloudId == null ? other$cloudId != null : !this$cloudId.equals(other$cloudId)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$cecIds = this.getCecIds();
            final Object other$cecIds = other.getCecIds();
            if (this$cecIds == null ? other$cecIds != null : !this$cecIds.equals(other$cecIds)) return false;
            final Object this$edidIds = this.getEdidIds();
            final Object other$edidIds = other.getEdidIds();
            if (this$edidIds == null ? other$edidIds != null : !this$edidIds.equals(other$edidIds)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof DeviceBrandDto;
        }

        /**
         * A non-featured brand with every object field null runs 156, 9247 and onward, adding 43
         * at each null step.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isFeatured() ? 79 : 97);
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $cloudId = this.getCloudId();
            result = result * PRIME + ($cloudId == null ? 43 : $cloudId.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $cecIds = this.getCecIds();
            result = result * PRIME + ($cecIds == null ? 43 : $cecIds.hashCode());
            final Object $edidIds = this.getEdidIds();
            result = result * PRIME + ($edidIds == null ? 43 : $edidIds.hashCode());
            return result;
        }

        /**
         * Stores both lists as given but still leaves cloudId null, which only setCloudId fills.
         */
        public DeviceBrandDto(Integer id, String name, boolean featured, List<Integer> cecIds, List<String> edidIds) {
            this.id = id;
            this.name = name;
            this.isFeatured = featured;
            this.cecIds = cecIds;
            this.edidIds = edidIds;
        }
    }
}
