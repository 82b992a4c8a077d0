package com.amazon.tv.devicecontrol.dualmode.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Class which allows to map an id made of octets as a position between 0 and N.
 */
public class PositionMap {
    /**
     * Next position to hand out; it grows by one per new id, so positions follow first-seen order
     * starting at 0.
     */
    private int counter = 0;
    private Map<Long, Integer> positionMap;
    private int capacity;

    public PositionMap(int capacity) {
        this.capacity = capacity;
        positionMap = new HashMap<Long, Integer>();
    }

    /**
     * Method that creates a map entry in the passed map.
     * @param osd first octet of the id
     * @param eosd remaining octets of the id
     *
     * @return position, or -1 if the map is full
     */
    public int getPosition(int osd, byte[] eosd) {
        // The map is full, no position is available.
        if (positionMap.size() >= capacity) {
            // Checked before the lookup, so once the map is full every call returns -1, including
            // calls for ids mapped earlier.
            return -1;
        }

        long id = getLongId(osd, eosd);

        if (positionMap.get(id) == null) {
            positionMap.put(id, counter++);
        }

        Integer position = positionMap.get(id);

        if (position == null) {
            return -1;
        }

        return position;
    }

    /**
     * The first byte of the id comes from osd and the next seven from eosd. Missing bytes stay
     * zero, and eosd bytes past the seventh are ignored.
     */
    private static long getLongId(int osd, byte[] eosd) {
        long id = 0;
        byte[] longByteArray = new byte[8];

        for (int i = 0; i < longByteArray.length; i++) {
            if (i == 0) {
                longByteArray[i] = (byte) osd;
            } else if (i - 1 < eosd.length) {
                longByteArray[i] = eosd[i - 1];
            } else {
                longByteArray[i] = 0;
            }

            id += ((long) (longByteArray[i] & 0xFF)) << (8 * (longByteArray.length - i - 1));
        }

        return id;
    }
}
