// Stand-in for the platform IR blaster's learning callback: gets the learned pattern or an error code.
package amazon.hardware;

public interface IrLearningCallback {
    int ERROR_LEARNING_IN_PROGRESS = 1;
    int ERROR_TIMEOUT = 2;

    void onRawCodeAvailable(int[] rawCode, int carrierFrequency);

    void onFailure(int errorCode);
}
