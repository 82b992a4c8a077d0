/*
 * Declares an Event subtype with no members of its own.
 */
package amazon.speech.model.smarthome.smartCloud;

import amazon.speech.model.Event;

public class SmartCloudEvent extends Event {
}
