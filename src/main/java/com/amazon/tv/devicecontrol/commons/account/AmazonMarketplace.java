/*
 * Maps each supported marketplace to a fixed identifier string and one of three regions, each with
 * a lowercase region id, and looks marketplaces up by identifier.
 */
package com.amazon.tv.devicecontrol.commons.account;

public enum AmazonMarketplace {
    US("ATVPDKIKX0DER", Region.NA),
    UK("A1F83G8C2ARO7P", Region.EU),
    DE("A1PA6795UKMFR9", Region.EU),
    FR("A13V1IB3VIYZZH", Region.EU),
    ES("A1RKKUPIHCS9HS", Region.EU),
    IT("APJ6JRA9NG5V4", Region.EU),
    JP("A1VC38T7YXB528", Region.FE),
    CA("A2EUQ1WTGCTBG2", Region.NA),
    NL("A1805IZSGTT6HS", Region.EU),
    // Gulf Market Place:
    AE("A2VIGQ35RCS4UG", Region.EU),
    // India Market Place:
    IN("A21TJRUUN4KGV", Region.EU),
    AU("A39IBJ37TRP1C6", Region.FE),
    BR("A2Q3Y263D00KWC", Region.NA),
    MX("A1AM78C64UM0Y8", Region.NA),
    ;

    private final String id;
    private final Region region;

    public String getId() {
        return this.id;
    }

    public Region getRegion() {
        return this.region;
    }

    AmazonMarketplace(String id, Region region) {
        this.id = id;
        this.region = region;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive comparison; an unknown or
     * null id returns US instead of null.
     */
    public static AmazonMarketplace getById(String id) {
        for (AmazonMarketplace am : values()) {
            if (am.id.equals(id)) {
                return am;
            }
        }

        return US;
    }

    public enum Region {
        NA("na"), // North America
        EU("eu"), // Europe
        FE("fe"), // Far East
        ;

        private final String id;

        public String getId() {
            return this.id;
        }

        Region(String id) {
            this.id = id;
        }
    }
}
