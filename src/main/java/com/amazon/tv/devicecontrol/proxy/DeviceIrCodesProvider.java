/*
 * Supplies raw IR codes for one device, preferring learned IR functions over stored code-set
 * codes. Construction submits two tasks to the given executor and then shuts it down. One task
 * converts stored and learned codes for a fixed set of volume, mute and power functions into a
 * cache. The other collects every supported function from learned functions and the stored code
 * set. Lookups block on these futures; when the cache fails or lacks the function, the code is
 * read from storage and converted on demand. Each returned code is then picked from its bundle
 * through the device's toggle bit.
 */
package com.amazon.tv.devicecontrol.proxy;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.MUTE;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.MUTE_TOGGLE;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.POWER_OFF;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.POWER_ON;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.POWER_TOGGLE;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.UN_MUTE;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.VOLUME_DOWN;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.VOLUME_UP;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSet;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.RawIrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.RawIrCodes;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * This class is responsible for providing IR codes for a device.
 *
 * When initialized it starts caching the IR codes (asynchronously) and determining the supported functions,
 * then shuts down the ExecutorService the tasks were submitted to.
 * It constructs {@link Dtos.RawIrCodes} from {@link Dtos.IrCode}s.
 * Learned IR functions have higher priority than IR codes.
 *
 * If an exception occurs while caching the IR codes, it performs a fallback to the storage.
 */
public class DeviceIrCodesProvider implements IrCodesProvider {

	private static final String TAG = "DeviceIrCodesProvider";

	private final IrStorageContract irStorage;
	private final ToggleBitRegister toggleBitRegister;
	/**
	 * init shuts this executor down right after submitting both tasks, so it accepts no further
	 * work afterwards.
	 */
	private final ExecutorService executorService;

	private ConfigurationContract.DeviceConfiguration device;
	private Long codeSetId;
	/**
	 * The cache task may rewrite this field through setBlastCountIfNecessary, and storage-fallback
	 * conversions then use the resolved value.
	 */
	private Integer blastCount;
	private Integer dutyCycle;
	private RawIrCodeConverter rawIrCodeConverter;
	private Future<Map<DeviceFunction, RawIrCodes>> cachedIrCodesFuture;
	private Future<Set<DeviceFunction>> supportedFunctionsFuture;

	public DeviceIrCodesProvider(IrStorageContract irStorage,
	                             ToggleBitRegister toggleBitRegister,
	                             ExecutorService executorService,
	                             ConfigurationContract.DeviceConfiguration deviceConfiguration,
	                             IrProtocolDescriptor irProtocolDescriptor,
	                             RawIrCodeConverter rawIrCodeConverter) {
		this.irStorage = irStorage;
		this.toggleBitRegister = toggleBitRegister;
		this.executorService = executorService;
		init(deviceConfiguration, irProtocolDescriptor, rawIrCodeConverter);
	}

	private DeviceIrCodesProvider init(ConfigurationContract.DeviceConfiguration deviceConfiguration,
	                                   IrProtocolDescriptor irProtocolDescriptor,
	                                   RawIrCodeConverter rawIrCodeConverter) {
		this.device = deviceConfiguration;
		this.codeSetId = irProtocolDescriptor.getCodeSetId();
		this.blastCount = irProtocolDescriptor.getBlastCount();
		this.dutyCycle = irProtocolDescriptor.getDutyCycle();
		this.rawIrCodeConverter = rawIrCodeConverter;
		// Both tasks read device, codeSetId, blastCount, dutyCycle and rawIrCodeConverter, which
		// are all assigned above before submission.
		this.cachedIrCodesFuture = executorService.submit(new CacheIrCodesTask());
		this.supportedFunctionsFuture = executorService.submit(new GetSupportedFunctionsTask());
		// shutdown lets the two submitted tasks finish but rejects new ones, so init cannot be run
		// again with the same executor.
		executorService.shutdown();
		return this;
	}

	@Override
	public Integer getBlastCount() {
		return blastCount;
	}

	@Override
	public Integer getDutyCycle() {
		return dutyCycle;
	}

	@Override
	public String toString() {
		return "DeviceIrCodesProvider(" +
				"codeSetId=" + codeSetId +
				", blastCount=" + getBlastCount() +
				", dutyCycle=" + getDutyCycle() +
				')';
	}

	@Override
	public Optional<RawIrCode> getRawIrCodeFor(DeviceFunction deviceFunction) {
		// The storage lookup runs only when the cache gives nothing for the function.
		// getRawIrCode, which flips the toggle bit, is applied in the final map step to whichever
		// bundle was found.
		return getRawIrCodesFromCache(deviceFunction)
				.or(() -> getRawIrCodesFromStorage(deviceFunction))
				.map(this::getRawIrCode);
	}

	private Optional<RawIrCodes> getRawIrCodesFromCache(DeviceFunction deviceFunction) {
		// Blocks until the cache task has finished, because getCachedIrCodes waits on its future.
		return getCachedIrCodes()
				.map(cache -> cache.get(deviceFunction))
				.peek(c -> Logger.i(TAG, "Returning IR code from cache for " + deviceFunction));

	}

	private Optional<RawIrCodes> getRawIrCodesFromStorage(DeviceFunction deviceFunction) {
		// Without a code set id there is no storage fallback and the result is empty.
		return Optional.ofNullable(codeSetId)
				.map(id -> irStorage.getCode(id, deviceFunction))
				.map(code -> rawIrCodeConverter.convertToRawIrCodes(code, blastCount, dutyCycle))
				.peek(c -> Logger.i(TAG, "Returning IR code from storage for " + deviceFunction));
	}

	private RawIrCode getRawIrCode(RawIrCodes irCodes) {
		// The device configuration's id is the key for the toggle-bit register.
		return IrCodeUtils.getIrCode(irCodes, toggleBitRegister.getAndToggleToggleBitValue(device.getId()));
	}

	@Override
	public boolean hasIrCodeFor(final DeviceFunction deviceFunction) {
		// Blocks on the supported-functions task. If that task failed, every query returns false.
		return getSupportedFunctions()
				.filter(functions -> functions.contains(deviceFunction))
				.isPresent();
	}

	private Optional<Map<DeviceFunction, RawIrCodes>> getCachedIrCodes() {
		try {
			// get() has no timeout, so the caller waits as long as the task runs.
			return Optional.ofNullable(cachedIrCodesFuture.get());
		} catch (ExecutionException | InterruptedException e) {
			// An empty result here sends getRawIrCodeFor to the storage fallback.
			Logger.e(TAG, "Could not get cached IR codes", e);
			return Optional.empty();
		}
	}

	private Optional<Set<DeviceFunction>> getSupportedFunctions() {
		try {
			return Optional.ofNullable(supportedFunctionsFuture.get());
		} catch (ExecutionException | InterruptedException e) {
			Logger.e(TAG, "Could not get supported device functions", e);
			return Optional.empty();
		}
	}

	private class GetSupportedFunctionsTask implements Callable<Set<DeviceFunction>> {
		@Override
		public Set<DeviceFunction> call() {
			final Set<DeviceFunction> supportedFunctions =
					new HashSet<>(ListUtils.toList(device.getLearnedIrFunctions(), Dtos.IrCode::getDeviceFunction));
			if (codeSetId != null) {
				supportedFunctions.addAll(irStorage.getCodeSetFunctions(codeSetId));
			}
			return supportedFunctions;
		}
	}

	private class CacheIrCodesTask implements Callable<Map<DeviceFunction, RawIrCodes>> {

		/**
		 * Only these eight functions are preloaded. Every other function is read from storage and
		 * converted on each request.
		 */
		private final Set<DeviceFunction> cacheableDeviceFunctions =
				ImmutableSet.of(VOLUME_UP, VOLUME_DOWN, MUTE, UN_MUTE, MUTE_TOGGLE, POWER_ON, POWER_OFF, POWER_TOGGLE);

		@Override
		public Map<DeviceFunction, RawIrCodes> call() {
			final Map<DeviceFunction, RawIrCodes> codesCache = new HashMap<>();
			mapCodesFromCodeSet(codesCache);
			// Learned codes are mapped after code-set codes, so a learned code overwrites a stored
			// one for the same function.
			mapLearnedCodes(codesCache, device.getLearnedIrFunctions());
			return codesCache;
		}

		private void mapCodesFromCodeSet(Map<DeviceFunction, RawIrCodes> codesCache) {
			if (codeSetId == null) {
				Logger.w(TAG, "code set Id not set");
				return;
			}

			setBlastCountIfNecessary();

			// The cacheable set is passed to storage so that only those functions are loaded.
			final List<IrCode> irCodes = irStorage.getCodes(codeSetId, cacheableDeviceFunctions);

			for (IrCode irCode : irCodes) {
				putFunctionIntoMap(codesCache, irCode.getDeviceFunction(), irCode, blastCount, dutyCycle);
			}
		}

		private void mapLearnedCodes(Map<DeviceFunction, RawIrCodes> codesCache,
		                             List<LearnedIrFunction> learnedIrFunctions) {
			if (learnedIrFunctions == null || learnedIrFunctions.isEmpty()) {
				Logger.i(TAG, String.format("Device %s has no learned IR codes.", device.getType()));
				return;
			}

			for (IrCode irCode : learnedIrFunctions) {
				// Learned codes always use blast count 1, whatever count was resolved for the code
				// set.
				putFunctionIntoMap(codesCache, irCode.getDeviceFunction(), irCode, 1, dutyCycle);
			}
		}

		private void setBlastCountIfNecessary() {
			// Example: blastCount 3 is kept. Null or 0 takes the stored code set's blast count,
			// and when no profile exists it becomes 1. The result is written to the outer field.
			blastCount = Optional.ofNullable(blastCount)
					.filter(count -> count > 0)
					.or(this::getBlastCountFromCodeSet)
					.orElse(1);
		}

		private Optional<Integer> getBlastCountFromCodeSet() {
			// Gives an empty result when no profile is stored for the id.
			return Optional.ofNullable(codeSetId)
					.map(irStorage::get)
					.map(IrDeviceProfile::getCodeSet)
					.map(IrCodeSet::getBlastCount);
		}

		private void putFunctionIntoMap(Map<DeviceFunction, RawIrCodes> functionMap,
		                                DeviceFunction deviceFunction,
		                                IrCode irCode,
		                                Integer maxBlastCount,
		                                Integer dutyCycle) {

			// Both codes are logged before conversion, so the log shows what each function was
			// mapped to.
			CustomerServiceLogger.i(TAG, "Mapping " + deviceFunction.name() + " to ir code 1: " + irCode.getCode1());
			CustomerServiceLogger.i(TAG, "Mapping " + deviceFunction.name() + " to ir code 2: " + irCode.getCode2());

			functionMap.put(deviceFunction, rawIrCodeConverter.convertToRawIrCodes(irCode, maxBlastCount, dutyCycle));
		}
	}
}
