package com.amazon.tv.oz.metrics.minerva;

/**
 * A list of compile time known arcus configurations for "Minerva Metric" service
 */
public enum MinervaConfiguration {
    /**
     * Dcs domain of the OzComponent
     */
    DCS("8bamlzlc", "ero3/2/0b330400", "us-east-1"),
    /**
     * DcUI domain of the OzComponent
     */
    DC_UI("d6v6naar", "8uoj/2/04330400", "us-east-1"),
    /**
     * Monitoring domain of the OzComponent
     */
    MONITORING("0uppky60", "bs1u/2/04330400", "us-east-1");

    /**
     * Metric Group Id of the domain
     */
    private String metricGroupId;

    /**
     * Id of the Minerva metric schema
     */
    private String schemaId;

    /**
     * The region of the service
     */
    private final String region;

    /**
     * Each constant is bound to a fixed group, schema and region when the class loads.
     */
    MinervaConfiguration(String metricGroupId, String schemaId, final String region) {
        this.metricGroupId = metricGroupId;
        this.schemaId = schemaId;
        this.region = region;
    }

    /**
     * @return {@link String} Metric Group Id
     *
     */
    public String getMetricGroupId() {
        return metricGroupId;
    }

    /**
     * @return {@link String} Minerva Metric Schema Id
     *
     */
    public String getSchemaId() {
        return schemaId;
    }

    /**
     * @return {@link String} Region of the service
     *
     */
    public String getRegion() {
        return region;
    }

    /**
     *@return {@link String} Name of the configuration
     */
    public String getConfigName() {
        // This maps each constant to a lowercase name. A constant added without a case here throws
        // instead of returning a name.
        switch (this) {
            case DCS:
                return "dcs";
            case DC_UI:
                return "dcui";
            case MONITORING:
                return "monitoring";
            default:
                // Unreachable for the three current constants.
                throw new IllegalArgumentException("Unknown configuration");
        }
    }
}
