/*
 * Builds, for one device, a map from device functions to prepared raw IR code bundles, then blasts
 * them through an AustinIrExecutor. The constructor calls initialize, which reads the descriptor
 * and, when a device is given, maps stored code-set codes and learned IR functions into that map.
 * Installing the map, or adding a code with addCode, sets the shared ready flag, and
 * submitToExecutor refuses commands until then. On each submit, getCodeToBlast picks one code from
 * the function's bundle using the device's toggle bit. The execution context completes with false
 * when no code exists, or with true once the executor responds.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.RawIrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.RawIrCodes;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AustinIrExecutorProxy implements ExecutorProxy {

	private static final String TAG = "AustinIrExecutorProxy";

	/**
	 * Duty cycle used whenever the descriptor gives none, both when codes are mapped and when they
	 * are passed to the executor.
	 */
	private static final int DEFAULT_DUTY_CYCLE = 0x21;

	protected String deviceId;
	private Long codeSetId;
	private Integer blastCount;
	private Integer dutyCycle;
	private long submitSeparation;
	/**
	 * Stays false until setFunctionsMap or addCode runs. While it is false, submitToExecutor
	 * rejects every command before functionMap, which may still be null, is read.
	 */
	protected volatile boolean ready = false;
	protected String deviceName = "-";
	private int deviceHash;
	private final IrStorageContract irStorage;
	private final AustinIrExecutor austinIrExecutor;
	private final ToggleBitRegister toggleBitRegister;

	/**
	 * Replaced as a whole by setFunctionsMap. functionsSet is a separate HashSet of its keys, and
	 * isFunctionSupported reads only that set.
	 */
	private ConcurrentHashMap<DeviceFunction, RawIrCodes> functionMap;
	private Set<DeviceFunction> functionsSet;

	public AustinIrExecutorProxy(final IrStorageContract irStorage,
	                             final AustinIrExecutor austinIrExecutor,
	                             final ToggleBitRegister toggleBitRegister,
	                             final AustinIrProtocolDescriptor protocolDescriptor,
	                             final Device device) {
		this.irStorage = irStorage;
		this.austinIrExecutor = austinIrExecutor;
		this.toggleBitRegister = toggleBitRegister;
		// With a non-null device this already builds the function map, so the proxy can be ready
		// when the constructor returns.
		initialize(protocolDescriptor, device);
	}

	public String getDeviceName() {
		return deviceName;
	}

	public Integer getBlastCount() {
		return blastCount;
	}

	public Long getCodeSetId() {
		return codeSetId;
	}

	public Integer getDutyCycle() {
		return dutyCycle;
	}

	/**
	 * Ir executor proxy implementation. Hands the IR code of the function to the TOR executor.
	 *
	 * @param deviceFunction device function details
	 * @param arguments function call arguments
	 * @param executionContext context about the command execution
	 */
	@Override
	public BaseCommandResponse submitToExecutor(final DeviceFunction deviceFunction,
	                                            final String[] arguments,
	                                            final FunctionExecutionContext executionContext) {
		if (!ready) {
			Logger.w(TAG, "Protocol not ready");
			return new GeneralCommandResponse(false);
		}

		final String logData = '[' + deviceName + "] : " + deviceFunction.name();
		Logger.i(TAG, ".... Adding TOR blast entry [IR] " + logData);

		// The response comes straight from handleIrFunction: false when no code exists, otherwise
		// accepted, while the execution context is completed later by the executor's callback.
		return handleIrFunction(deviceFunction, executionContext);
	}

	/**
	 * Method is used internally
	 *
	 * @param protocolDescriptor bundle of spec and device blast count
	 * @param device the device this specification represents.
	 */
	void initialize(final AustinIrProtocolDescriptor protocolDescriptor, final Device device) {
		codeSetId = protocolDescriptor.getCodeSetId();
		blastCount = protocolDescriptor.getBlastCount();
		submitSeparation = protocolDescriptor.getSubmitSeparation();
		dutyCycle = protocolDescriptor.getDutyCycle();

		// With a null device, deviceId, the name and the map stay unset and ready stays false
		// until addCode is called.
		if (device != null) {
			deviceId = device.getUniqueId();
			initialize(device);
		}
	}

	private void initialize(final Device device) {
		// A device without a type gets an empty name instead of the "-" default.
		deviceName = device.getDeviceType() != null ? device.getDeviceType().getDeviceLabel() : "";
		deviceHash = device.hashCode();
		mapCodesOnFunctions(device);
	}

	@Override
	public long getSubmitSeparation() {
		return submitSeparation;
	}

	@Override
	public void setSubmitSeparation(long submitSeparation) {
		this.submitSeparation = submitSeparation;
	}

	public boolean isFunctionSupported(DeviceFunction deviceFunction) {
		// Returns false before any map has been built, because the set is still null, and not only
		// when the function is missing.
		return functionsSet != null && functionsSet.contains(deviceFunction);
	}

	public void addCode(IrCode irCode) {
		// Creating the map and set lazily lets codes be added even when initialize found none or
		// had no device.
		prepareFunctionsMap();

		DeviceFunction deviceFunction =
				DeviceFunction.getValueForName(irCode.getDeviceFunction().getName());
		// Uses the raw blastCount and dutyCycle fields, without the profile blast count or the
		// default duty cycle that mapCodesOnFunctions applies.
		putFunctionIntoMap(functionMap, deviceFunction, irCode, blastCount, dutyCycle);
		functionsSet.add(irCode.getDeviceFunction());
		// One added code is enough to make the proxy accept commands.
		ready = true;
	}

	private void prepareFunctionsMap() {
		if (functionMap == null) {
			functionMap = new ConcurrentHashMap<>();
		}
		if (functionsSet == null) {
			functionsSet = new HashSet<>();
		}
	}

	private BaseCommandResponse handleIrFunction(final DeviceFunction deviceFunction,
	                                             final FunctionExecutionContext executionContext) {
		final RawIrCode rawIrCode = getCodeToBlast(deviceFunction);

		if (rawIrCode == null) {
			Logger.w(TAG, "IR code not found for the function: " + deviceFunction.getName());
			if (executionContext != null) {
				// Failure is reported twice: to the context right away and to the caller through a
				// false response.
				executionContext.onCompleted(false);
			}
			return new GeneralCommandResponse(false);
		}

		Logger.d(TAG, "TOR blast for device, hash : " + deviceHash);
		Logger.d(TAG, "Using submit separation : " + submitSeparation);

		final int dutyCycleValue = dutyCycle != null ? dutyCycle : DEFAULT_DUTY_CYCLE;

		// The submit separation goes to the executor and is not slept here. The responder
		// completes the context with true whatever status the executor passes back.
		austinIrExecutor.passCode(rawIrCode, 1, dutyCycleValue, submitSeparation, new ExecutorResponder() {

			@Override
			public void respondFromExecutor(Boolean bool) {
				if (executionContext != null) {
					executionContext.onCompleted(true);
				}
			}
		});

		CustomerServiceLogger.i(TAG, "IR code was packed and will be blasted by TOR towards " + deviceName
				+ ". Code: " + Arrays.toString(rawIrCode.getCode()));

		return new GeneralCommandResponse(true, true);
	}

	/**
	 * Looks up the IR code for the function, toggling the device's toggle bit.
	 *
	 * @param deviceFunction the function for the IR code
	 * @return the IR code definition for the function. null if none is found.
	 */
	private RawIrCode getCodeToBlast(final DeviceFunction deviceFunction) {
		// The toggle register is touched only when a bundle exists, so a missing function does not
		// flip the device's toggle bit.
		RawIrCodes irCodes = functionMap.get(deviceFunction);

		if (irCodes != null) {
			// On each hit the register value for this deviceId is read and flipped, and
			// IrCodeUtils.getIrCode uses it to choose the code from the bundle.
			return IrCodeUtils.getIrCode(irCodes, toggleBitRegister.getAndToggleToggleBitValue(deviceId));
		}

		Logger.w(TAG, "IrCode is null for function: " + deviceFunction);
		return null;
	}


	/**
	 * Assigns all IR codes from storage and all learned IR functions to device functions.
	 */
	private void mapCodesOnFunctions(Device device) {
		// Entries collect in a local map that is installed only at the end, so a mapping that
		// returns early or finds nothing leaves the proxy's current map and readiness as they
		// were.
		ConcurrentHashMap<DeviceFunction, RawIrCodes> functionMap = new ConcurrentHashMap<>();

		// A negative code set id stops mapping entirely, including learned functions. A null id
		// continues, so learned functions alone can still be mapped.
		if (codeSetId != null && codeSetId < 0) {
			Logger.w(TAG, "code set Id not set");
			return;
		}
		Integer blastCount = this.blastCount;
		// Local copies mean the profile fallback below never overwrites the blastCount field.
		int dutyCycle = this.dutyCycle != null ? this.dutyCycle : DEFAULT_DUTY_CYCLE;

		// honour IR device profile blastCount
		if (codeSetId != null && (blastCount == null || blastCount <= 0)) {
			IrDeviceProfile profile = irStorage.get(codeSetId);
			if (profile != null) {
				blastCount = profile.getCodeSet().getBlastCount();
			}
		}

		// A null id skips storage, so only learned functions can be mapped.
		List<IrCode> irCodes = codeSetId != null ? irStorage.getCodes(codeSetId) : null;
		List<LearnedIrFunction> learnedIrFunctions = device.getConfiguration().getLearnedIrFunctions();

		// Mapping needs either a blast count with stored IR codes, or learned IR functions.
		if ((blastCount != null && irCodes != null && !irCodes.isEmpty()) ||
				(learnedIrFunctions != null && !learnedIrFunctions.isEmpty())) {

			Logger.d(TAG, "device : " + deviceName + "(" + deviceHash + "), " +
					"code set Id : " + codeSetId + ", blastCount : " + this.blastCount);

			if (irCodes != null) {
				for (IrCode irCode : irCodes) {
					DeviceFunction deviceFunction =
							DeviceFunction.getValueForName(irCode.getDeviceFunction().getName());

					// Stored codes whose name resolves to no DeviceFunction are skipped.
					if (deviceFunction != null) {
						putFunctionIntoMap(functionMap, deviceFunction, irCode, blastCount, dutyCycle);
					}
				}
			}

			// Learned functions are put after stored codes, so for the same function the learned
			// code replaces the stored one.
			if (learnedIrFunctions != null) {
				for (LearnedIrFunction learnedIrFunction : learnedIrFunctions) {
					IrCode irCode = learnedIrFunction;
					DeviceFunction deviceFunction = learnedIrFunction.getDeviceFunction();
					putFunctionIntoMap(functionMap, deviceFunction, irCode, blastCount, dutyCycle);
				}
			}

			setFunctionsMap(functionMap);

			Logger.d(TAG, "READY : device " + deviceName + "(" + deviceHash + ")");
		} else {
			Logger.w(TAG, "No IR codes or learned IR codes found for code set Id : " + codeSetId);
		}
	}

	private void setFunctionsMap(ConcurrentHashMap<DeviceFunction, RawIrCodes> functionMap) {
		if (functionMap != null) {
			this.functionMap = functionMap;
			// The key set is copied when the map is installed, and later addCode calls add to
			// both.
			this.functionsSet = new HashSet<>(functionMap.keySet());
			this.ready = true;
		}
	}

	private void putFunctionIntoMap(ConcurrentHashMap<DeviceFunction, RawIrCodes> functionMap,
	                                DeviceFunction deviceFunction, IrCode irCode, Integer maxBlastCount, Integer dutyCycle) {

		// Each entry is stored already expanded by IrCodeUtils with the blast count and duty
		// cycle, so blasting only selects a code and never rebuilds it.
		RawIrCodes multipliedIrCodes =
				IrCodeUtils.multiplyGraspaCode(irCode, maxBlastCount, dutyCycle);
		functionMap.put(deviceFunction, multipliedIrCodes);
	}

	@Override
	public void unLoad() {
		// do nothing.
	}

}
