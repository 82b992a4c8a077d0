package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Two-way table between Definitions.ActivityType values and the integer device type used by the
 * Amazon input layer. Each of the 15 constants pairs one value of each kind. Both lookups scan
 * values() linearly and return the first match or null.
 */
public enum AmazonInputActivityType {
    /**
     * The integer codes skip 5 and 11, so those numbers map to no constant.
     */
    INPUT_DEFAULT(Definitions.ActivityType.UNKNOWN, 1),
    GAME_CONSOLE(Definitions.ActivityType.GAME_CONSOLE, 2),
    PLAYSTATION(Definitions.ActivityType.PLAY_STATION, 3),
    XBOX(Definitions.ActivityType.XBOX, 4),
    APPLE_TV(Definitions.ActivityType.APPLE_TV, 6),
    ROKU(Definitions.ActivityType.ROKU, 7),
    BLU_RAY(Definitions.ActivityType.BLU_RAY, 8),
    DVD(Definitions.ActivityType.DVD_PLAYER, 9),
    DVR(Definitions.ActivityType.DVR, 10),
    CABLE(Definitions.ActivityType.CABLE, 12),
    SATELLITE(Definitions.ActivityType.SATELLITE, 13),
    MEDIA_PLAYER(Definitions.ActivityType.MEDIA_PLAYER, 14),
    NINTENDO_SWITCH(Definitions.ActivityType.NINTENDO_SWITCH, 15),
    CHROMECAST(Definitions.ActivityType.CHROMECAST, 16),
    TIVO(Definitions.ActivityType.TIVO, 17);

    private final Definitions.ActivityType activityType;
    private final int amazonInputDeviceType;

    public Definitions.ActivityType getActivityType() {
        return this.activityType;
    }

    public int getAmazonInputDeviceType() {
        return this.amazonInputDeviceType;
    }

    AmazonInputActivityType(Definitions.ActivityType activityType, int amazonInputDeviceType) {
        this.activityType = activityType;
        this.amazonInputDeviceType = amazonInputDeviceType;
    }

    /**
     * Returns the constant holding this exact ActivityType, compared by reference, or null when no
     * constant matches.
     */
    static AmazonInputActivityType create(Definitions.ActivityType activityType) throws IllegalArgumentException {
        for (AmazonInputActivityType activity : values()) {
            if (activity.activityType == activityType) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Reverse lookup by integer code: 4 gives XBOX's ActivityType, while 5 or 11 gives null, so
     * callers must handle null.
     */
    public static Definitions.ActivityType getActivityType(int amazonInputDeviceType) {
        for (AmazonInputActivityType activity : values()) {
            if (activity.amazonInputDeviceType == amazonInputDeviceType) {
                return activity.getActivityType();
            }
        }
        return null;
    }
}
