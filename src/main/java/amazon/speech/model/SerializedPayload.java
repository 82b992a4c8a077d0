/*
 * Payload that keeps an already serialized string and returns it unchanged.
 */
package amazon.speech.model;

class SerializedPayload extends Payload {
    private final String mPayload;

    SerializedPayload(String payload) {
        this.mPayload = payload;
    }

    @Override
    public String getPayload() {
        return this.mPayload;
    }
}
