// Stand-in for the platform IR blaster manager: keeps every emitted pattern and answers learning with a pattern handed to it, or times out.
package amazon.hardware;

import android.hardware.ConsumerIrManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The blaster is one piece of hardware, so its record and its learning sensor are shared by every manager object.
 * The host's consumer IR service reports each transmission here through {@link #recordEmission}.
 */
public class AmazonConsumerIrManager {

    /** One transmission: carrier frequency in Hz and the on/off pattern in the app's unit of 10 µs. */
    public static final class Emission {
        public final int frequency;
        public final int[] pattern;

        Emission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern.clone();
        }

        @Override
        public String toString() {
            return frequency + " Hz " + java.util.Arrays.toString(pattern);
        }
    }

    private static final List<Emission> EMISSIONS = new CopyOnWriteArrayList<>();
    private static final Object LOCK = new Object();
    private static Handler handler;
    private static IrLearningCallback learningCallback;
    private static Runnable learningTimeout;
    private static int[] heldPattern;
    private static int heldFrequency;
    private static volatile int dutyCycle = 33;

    /**
     * @param consumerIrManager the consumer IR service, which sends; this manager adds learning and the duty cycle
     */
    public AmazonConsumerIrManager(ConsumerIrManager consumerIrManager) {
    }

    /** Called by the host's IR service for each pattern sent out. */
    public static void recordEmission(int frequency, int[] pattern) {
        EMISSIONS.add(new Emission(frequency, pattern));
    }

    public static List<Emission> getEmissions() {
        return new ArrayList<>(EMISSIONS);
    }

    public static void clearEmissions() {
        EMISSIONS.clear();
    }

    public static int getIrDutyCycle() {
        return dutyCycle;
    }

    /**
     * Hands a pattern to the learning sensor, as a remote pointed at it would. A running learning session gets it at
     * once; otherwise it is held for the next session.
     */
    public static void receivePattern(int[] rawCode, int carrierFrequency) {
        IrLearningCallback callback;
        synchronized (LOCK) {
            callback = learningCallback;
            if (callback == null) {
                heldPattern = rawCode.clone();
                heldFrequency = carrierFrequency;
                return;
            }
            endSession();
        }
        deliver(callback, rawCode.clone(), carrierFrequency);
    }

    /** Forgets the record, a held pattern and a running session. */
    public static void reset() {
        synchronized (LOCK) {
            endSession();
            heldPattern = null;
        }
        EMISSIONS.clear();
        dutyCycle = 33;
    }

    public boolean startIrLearning(IrLearningCallback callback, int timeoutInSec) {
        if (callback == null) {
            return false;
        }
        int[] pattern;
        int frequency;
        synchronized (LOCK) {
            if (learningCallback != null) {
                pattern = null;
                frequency = 0;
            } else if (heldPattern != null) {
                pattern = heldPattern;
                frequency = heldFrequency;
                heldPattern = null;
            } else {
                learningCallback = callback;
                learningTimeout = new Runnable() {
                    @Override
                    public void run() {
                        IrLearningCallback timedOut;
                        synchronized (LOCK) {
                            timedOut = learningCallback;
                            learningCallback = null;
                            learningTimeout = null;
                        }
                        if (timedOut != null) {
                            timedOut.onFailure(IrLearningCallback.ERROR_TIMEOUT);
                        }
                    }
                };
                handler().postDelayed(learningTimeout, timeoutInSec * 1000L);
                return true;
            }
        }
        if (pattern == null) {
            final IrLearningCallback busy = callback;
            handler().post(new Runnable() {
                @Override
                public void run() {
                    busy.onFailure(IrLearningCallback.ERROR_LEARNING_IN_PROGRESS);
                }
            });
            return false;
        }
        deliver(callback, pattern, frequency);
        return true;
    }

    public boolean stopIrLearning() {
        synchronized (LOCK) {
            endSession();
        }
        return true;
    }

    public boolean setIrDutyCycle(int dutyCycle) {
        if (dutyCycle <= 0 || dutyCycle > 100) {
            return false;
        }
        AmazonConsumerIrManager.dutyCycle = dutyCycle;
        return true;
    }

    private static void endSession() {
        if (learningTimeout != null) {
            handler().removeCallbacks(learningTimeout);
        }
        learningCallback = null;
        learningTimeout = null;
    }

    private static void deliver(final IrLearningCallback callback, final int[] rawCode, final int carrierFrequency) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                callback.onRawCodeAvailable(rawCode, carrierFrequency);
            }
        });
    }

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
