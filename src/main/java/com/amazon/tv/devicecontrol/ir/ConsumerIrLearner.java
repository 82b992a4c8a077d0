/*
 * Runs one IR learning session at a time on AmazonConsumerIrManagerWrapper and reports the outcome
 * to a remote IIrLearningCallback. learn marks a session in progress, stores its token, then
 * registers a hardware callback that converts the learned raw code with IrCodeConverter into a
 * pronto string for the client. stop ends the session only when given the token that learn stored.
 * The in-progress flag is cleared by whichever hardware callback fires, or by a matching stop.
 */
package com.amazon.tv.devicecontrol.ir;

import amazon.hardware.IrLearningCallback;

import android.os.RemoteException;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Class that provides IR learning.
 * Wraps functionality provided by {@link AmazonConsumerIrManagerWrapper}.
 */
public class ConsumerIrLearner implements IrLearner {

    private static final String TAG = "ConsumerIrLearner";
    // error codes reported to the IR learning callback's onFailure
    private final int learnTimeoutError = 2;
    private final int learnInProgressError = 1;

    private final AmazonConsumerIrManagerWrapper amazonIrManager;
    private final IrCodeConverter irCodeConverter;
    /**
     * While true, learn throws instead of starting a second session.
     */
    private boolean learnInProgress;
    /**
     * Token of the most recent learn call; it is kept after the session ends, so a later stop with
     * that token still calls stopIrLearning.
     */
    private String currentToken;

    public ConsumerIrLearner(AmazonConsumerIrManagerWrapper amazonIrManager, IrCodeConverter irCodeConverter) {
        this.amazonIrManager = amazonIrManager;
        this.irCodeConverter = irCodeConverter;
        this.learnInProgress = false;
    }

    /**
     * Starts IR learning.
     * @param token
     * @param cb - result will be passed to callback.
     * @param timeout - timeout passed to the IR manager.
     */
    @Override
    public void learn(String token, final IIrLearningCallback cb, int timeout)
            throws DeviceControlApi.ResourceCurrentlyUnavailableException {

        // A second call before the first finishes throws, leaving the running session and its
        // token untouched.
        if (learnInProgress) {
            throw new DeviceControlApi.ResourceCurrentlyUnavailableException("Learning already in progress!");
        }

        this.learnInProgress = true;
        this.currentToken = token;
        Logger.i(TAG, "Start learning: " + token);

        // learnInProgress is already set and is cleared only by a callback or a matching stop, so
        // if no callback ever fires, later learn calls keep throwing until stop is called with
        // this token.
        amazonIrManager.startIrLearning(new IrLearningCallback() {
            @Override
            public void onRawCodeAvailable(int[] rawCode, int duration) {
                Logger.i(TAG, "Raw code available");
                try {
                    // Cleared before reporting, so the client may start a new learn from inside
                    // its callback.
                    ConsumerIrLearner.this.learnInProgress = false;
                    // A zero duration is treated like a missing code; a raw code array with
                    // duration 0 goes to onError.
                    if (rawCode == null || duration == 0) {
                        String message = "Error! Received null or invalid ir code.";
                        cb.onError(message);
                    } else {
                        // convertToProntoSafe signals failure with null rather than an exception;
                        // on success the pronto string is wrapped in AutoParcelable for the binder
                        // call.
                        String convertedBack = irCodeConverter.convertToProntoSafe(rawCode, duration);
                        if (convertedBack != null) {
                            cb.onSuccess(new AutoParcelable(convertedBack));
                        } else {
                            String message = "Error! Failed to convert between raw and pronto code back and forth.";
                            cb.onError(message);
                        }
                    }

                } catch (RemoteException e) {
                    Logger.e(TAG, e.getMessage(), e);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                Logger.i(TAG, "Failure: " + errorCode);
                try {
                    ConsumerIrLearner.this.learnInProgress = false;
                    // The timeout code maps to onTimeout; the in-progress code and all other codes
                    // map to onError.
                    if (errorCode == learnTimeoutError) {
                        cb.onTimeout();
                    } else if (errorCode == learnInProgressError) {

                        String message = "Error, learn in progress";
                        cb.onError(message);

                    } else {
                        // Unknown codes are passed on in the message text; for example, code 5
                        // becomes "Error returned :5".
                        String message = "Error returned :" + Integer.toString(errorCode);
                        cb.onError(message);
                    }
                } catch (RemoteException e) {
                    Logger.e(TAG, e.getMessage(), e);
                }
            }
        }, timeout);
    }


    /**
     * Stops IR learning process if the token matches the one learning was started with.
     * @param token
     */
    @Override
    public void stop(String token) {
        // currentToken is null before the first learn, and equals(null) is false, so early stops
        // are skipped; a null token argument throws NullPointerException.
        if (token.equals(currentToken)) {
            learnInProgress = false;
            Logger.i(TAG, "Stop learning");
            // The flag is cleared before this call, and the boolean result of stopIrLearning is
            // not checked.
            amazonIrManager.stopIrLearning();
        } else {
            Logger.i(TAG, "Stop learning skipped, token doesn't match");
        }
    }

}
