/*
 * Orders CecMessage objects by ascending timestamp, so that sorting a list puts earlier messages
 * first.
 */
package com.amazon.tv.devicecontrol.cec;

import java.util.Comparator;

public class CecMessageTimestampComparator implements Comparator<CecMessage> {
    @Override
    public int compare(CecMessage CecMessage, CecMessage t1) {
        return (int) (CecMessage.getTimestamp() - t1.getTimestamp());
    }
}
