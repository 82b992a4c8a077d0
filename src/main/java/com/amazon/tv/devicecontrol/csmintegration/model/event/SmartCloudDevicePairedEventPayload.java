/*
 * Describes a newly paired device: a Device with identity strings, an adapter name and a list of
 * SchemaInfo, each holding one Schema plus lists of property and state attribute/value pairs. All
 * nested types are plain mutable holders whose fields default to null. The outer class's Lombok
 * annotations cover only the device field, so the nested accessors are written by hand.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SmartCloudDevicePairedEventPayload extends Payload {
    private Device device;

    /**
     * Getters return the stored references, so a list obtained from getSchema is shared with the
     * device, not copied.
     */
    public static class Device {

        private String endpointId;
        private String friendlyName;
        private String description;
        private String manufacturerName;
        private String modelName;
        private String swVersion;
        private String deviceType;
        private String adapterName;
        private List<SchemaInfo> schema;

        public String getEndpointId() {
            return endpointId;
        }

        public String getFriendlyName() {
            return friendlyName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDescription() {
            return description;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getSwVersion() {
            return swVersion;
        }

        public String getAdapterName() {
            return adapterName;
        }

        public List<SchemaInfo> getSchema() {
            return schema;
        }

        public void setAdapterName(String adapterName) {
            this.adapterName = adapterName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEndpointId(String endpointId) {
            this.endpointId = endpointId;
        }

        public void setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setSchema(List<SchemaInfo> schema) {
            this.schema = schema;
        }

        public void setSwVersion(String swVersion) {
            this.swVersion = swVersion;
        }
    }

    /**
     * Groups a schema description with the properties and states reported for it; any of the three
     * may be null when never set.
     */
    public static class SchemaInfo {
        private Schema devSchema;
        private List<Property> properties;
        private List<State> states;

        public Schema getDevSchema() {
            return devSchema;
        }

        public List<Property> getProperties() {
            return properties;
        }

        public List<State> getStates() {
            return states;
        }

        public void setDevSchema(Schema devSchema) {
            this.devSchema = devSchema;
        }

        public void setProperties(List<Property> properties) {
            this.properties = properties;
        }

        public void setStates(List<State> states) {
            this.states = states;
        }
    }

    /**
     * Pairs a schema string with its isa list; neither is checked or given a default.
     */
    public static class Schema {
        private String schema;
        private List<String> isa;

        public String getSchema() {
            return schema;
        }

        public List<String> getIsa() {
            return isa;
        }

        public void setIsa(List<String> isa) {
            this.isa = isa;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }
    }

    /**
     * Property and State have the same two string fields but stay separate types, so the
     * properties and states lists cannot be mixed up at compile time.
     */
    public static class Property {
        private String attributeName;
        private String value;

        public String getAttributeName() {
            return attributeName;
        }

        public String getValue() {
            return value;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same attribute/value shape as Property; values are kept as strings whatever the attribute's
     * type.
     */
    public static class State {
        private String attributeName;
        private String value;

        public String getAttributeName() {
            return attributeName;
        }

        public String getValue() {
            return value;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
