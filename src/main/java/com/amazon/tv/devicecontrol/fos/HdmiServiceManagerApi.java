/*
 * Single query for whether media is currently playing.
 */
package com.amazon.tv.devicecontrol.fos;

public interface HdmiServiceManagerApi {
    boolean isMediaPlaying();
}
