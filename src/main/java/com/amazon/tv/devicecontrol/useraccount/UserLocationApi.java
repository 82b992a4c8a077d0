/*
 * Reads a user's location with a default fallback and checks their preferred marketplace.
 */
package com.amazon.tv.devicecontrol.useraccount;

import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;

public interface UserLocationApi {

    boolean isUserInMarketplace(AmazonMarketplace marketplace);

    UserLocation getUserLocationOrDefault();
}
