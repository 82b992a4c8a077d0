/*
 * Creates one named OperationSynchronizer per kind of operation, all on the same executor. Lombok
 * generates a getter for each field, so callers fetch the synchronizer for their operation and the
 * executor itself. Operations of different kinds therefore queue one behind another in the order
 * they are submitted. The static check gives code outside this package access to a synchronizer's
 * package-private in-progress test.
 */
package com.amazon.tv.devicecontrol.synchronization;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.Getter;

/**
 * One synchronizer per kind of operation. All of them share one executor service, which also
 * serves commands that are queued on it directly.
 */
@Getter
public class OperationSynchronizerContainer {

    /**
     * The default constructor makes it single-threaded, so tasks submitted here run one at a time
     * in submission order.
     */
    private final ExecutorService executorService;
    private final OperationSynchronizer activate;
    private final OperationSynchronizer turnOnTv;
    private final OperationSynchronizer ftveActivateWithoutPower;
    private final OperationSynchronizer powerOff;
    private final OperationSynchronizer setVolume;
    private final OperationSynchronizer volumeUp;
    private final OperationSynchronizer volumeDown;
    private final OperationSynchronizer mute;
    private final OperationSynchronizer unMute;
    private final OperationSynchronizer duck;
    private final OperationSynchronizer unDuck;
    private final OperationSynchronizer changeChannel;
    private final OperationSynchronizer inputScroll;

    /**
     * With a single-thread executor of its own.
     */
    public OperationSynchronizerContainer() {
        // Each container built this way has its own thread, so synchronizers from two containers
        // do not wait for each other.
        this(Executors.newSingleThreadExecutor());
    }

    /**
     * The passed executor is used as given; if it runs several threads, actions of different kinds
     * can overlap.
     */
    public OperationSynchronizerContainer(ExecutorService executorService) {
        this.executorService = executorService;
        this.activate = new OperationSynchronizer("activate", executorService);
        this.turnOnTv = new OperationSynchronizer("turnOnTv", executorService);
        this.ftveActivateWithoutPower = new OperationSynchronizer("ftveActivateWithoutPower", executorService);
        this.powerOff = new OperationSynchronizer("powerOff", executorService);
        this.setVolume = new OperationSynchronizer("setVolume", executorService);
        this.volumeUp = new OperationSynchronizer("volumeUp", executorService);
        this.volumeDown = new OperationSynchronizer("volumeDown", executorService);
        this.mute = new OperationSynchronizer("mute", executorService);
        this.unMute = new OperationSynchronizer("unMute", executorService);
        this.duck = new OperationSynchronizer("duck", executorService);
        this.unDuck = new OperationSynchronizer("unDuck", executorService);
        this.changeChannel = new OperationSynchronizer("changeChannel", executorService);
        this.inputScroll = new OperationSynchronizer("inputScroll", executorService);
    }

    /**
     * Delegates to the package-private method so callers in other packages can ask whether a
     * synchronizer has work queued or waiting for a result.
     */
    public static boolean isOperationInProgress(OperationSynchronizer synchronizer) {
        return synchronizer.isOperationInProgress();
    }
}
