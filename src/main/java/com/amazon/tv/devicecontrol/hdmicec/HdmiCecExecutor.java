/*
 * Serializes HDMI-CEC work onto one worker thread. submitCode and submitScanRequest put items on a
 * bounded FIFO queue, and the worker takes them one at a time, pausing briefly before each, then
 * calls HdmiCecApi.submit or scan. Command outcomes go back to the ExecutorResponder as true or
 * false, while scan results go only to the scan callback. The EDID getters and unregister bypass
 * the queue.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ArrayBlockingQueue;

public class HdmiCecExecutor {

	private static final String TAG = "HdmiCecExecutor";
	/**
	 * When 500 items are waiting, put blocks the submitting thread until the worker takes one.
	 */
	private static final int BLASTER_QUEUE_CAPACITY = 500;
	/**
	 * Each item waits 5 ms after leaving the queue, so a full queue of 500 needs at least 2.5 s to
	 * drain, not counting CEC time.
	 */
	private static final int SLEEP_TIME_MS = 5;


	private final HdmiCecApi hdmiCecApi;
	private final ArrayBlockingQueue<HdmiCecExecutable> blasterQueue = new ArrayBlockingQueue<>(BLASTER_QUEUE_CAPACITY);

    private final Thread submitThread = DcsThreadFactory.create("HdmiCecExecutorBlasterWorkerThread", new Runnable() {
        @Override
        public void run() {
            // Declared outside the loop so the catch blocks can see the current item; the
            // exceptions they use it for arise only after take, so it is non-null there.
            HdmiCecExecutable executable = null;
            while (true) {
                try {
                    executable = blasterQueue.take();
                    Thread.sleep(SLEEP_TIME_MS);
                    if (!executable.isScan) {
                        Logger.i(TAG, "CEC_CLIENT submitting command " + executable.getDeviceFunction());
                        hdmiCecApi.submit(executable.getDeviceFunction(), executable.deviceType, executable.params);
                        executable.getResponder().respondFromExecutor(true);
                    } else {
                        Logger.i(TAG, "CEC_CLIENT scanning....");
                        hdmiCecApi.scan(executable.scanCallback);
                    }
                } catch (InvalidEdidException | InvalidDeviceException e) {
                    Logger.i(TAG, "Executor thread exception", e);
                    // Scan requests get no responder reply, on failure or on success.
                    if (!executable.isScan) {
                        executable.getResponder().respondFromExecutor(false);
                    }
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Executor thread exception", e);
                }
            }
        }
    });

	public HdmiCecExecutor(HdmiCecApi hdmiCecClient) {
		this.hdmiCecApi = hdmiCecClient;
        try {
        	submitThread.start();
		} catch (IllegalThreadStateException itte) {
			Logger.i(TAG, "Unable to start thread: ", itte);
		}
	}

    /**
     * Unloads the underlying HDMI CEC API
     */
	public void unregister() {
		// Forwards to HdmiCecApi.unload only; the worker thread and any queued items are left as
		// they are.
		hdmiCecApi.unload();
	}

    /**
     * Queues a device function for submission to the CEC controller
     */
	public void submitCode(Definitions.DeviceFunction signedCode, ExecutorResponder responder, Definitions.DeviceType deviceType, byte[] data) {
		try {
			blasterQueue.put(new HdmiCecExecutable(responder, signedCode, deviceType, data));
		} catch (InterruptedException e) {
			// Reached only if the caller is interrupted while put waits for space; the command is
			// then dropped and the responder never hears back.
			Logger.i(TAG, "Protocol full!!!", e);
		}
		
	}

    /**
     * Used to query the CEC controller for the HDMI recipient's EDID vendor id
     */
	public String getEdidVendorId() {
		String edidVendorId = null;
		try {
			// Runs on the caller's thread, not through the queue; null is returned if the EDID
			// cannot be read.
			edidVendorId = hdmiCecApi.getEdidVendorId();	
		} catch (InvalidEdidException e) {
			Logger.i(TAG, "Error while retrieving EDID PNP vendor id, " + e.getMessage());
		}
		
		return edidVendorId;
	}

    /**
     * Used to query the CEC controller for the HDMI recipient's product name
     */
	public String getEdidProductName(){
		try {
			return hdmiCecApi.getEdidProductName();
		} catch (InvalidEdidException e) {
			Logger.i(TAG, "Error while retrieving EDID product name, " + e.getMessage());
		}
		return null;
	}

	/**
	 * Used to submit a scan request to the hdmi cec executor queue
	 * @param responder listener for response
	 * @param scanCompleteCallback callback for the scan result
	 */
	public void submitScanRequest(ExecutorResponder responder, IScanCompleteCallback scanCompleteCallback) {
		try {
			blasterQueue.put(new HdmiCecExecutable(responder, scanCompleteCallback, true));
		} catch (InterruptedException e) {
			Logger.i(TAG, "Protocol full!!!", e);
		}
	}


    /**
     * One queued unit of work: either a command with its function, device type and data, or a scan
     * with its callback, told apart by isScan.
     */
    private static final class HdmiCecExecutable {

		private final boolean isScan;
		private final ExecutorResponder responder;
        private final Definitions.DeviceFunction deviceFunction;
        private final IScanCompleteCallback scanCallback;
		private final byte[] params;
		private final Definitions.DeviceType deviceType;

		HdmiCecExecutable(ExecutorResponder responder, Definitions.DeviceFunction deviceFunction, Definitions.DeviceType deviceType, byte[] params) {
			this.responder = responder;
			this.deviceFunction = deviceFunction;
            this.params = params;
            this.deviceType = deviceType;
            this.isScan = false;
            this.scanCallback = null;
		}

		HdmiCecExecutable(ExecutorResponder responder, IScanCompleteCallback scanCallback, boolean scanRequest) {
			this.responder = responder;
			this.deviceFunction = null;
			this.params = null;
			this.deviceType = null;
			// submitScanRequest always passes true; with false the worker would take the command
			// path with null function and data.
			this.isScan = scanRequest;
			this.scanCallback = scanCallback;
		}

		public ExecutorResponder getResponder() {
			return responder;
		}

		public Definitions.DeviceFunction getDeviceFunction() {
			return deviceFunction;
		}
	}
}
