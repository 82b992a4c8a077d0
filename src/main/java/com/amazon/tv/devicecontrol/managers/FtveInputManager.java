/*
 * Builds and caches a list that pairs each TV input id from the names provider with a device
 * function derived from that input's name id, and answers id lookups from that list. The plain
 * getters run on the caller's thread, while the Action overloads run the same getter on the
 * injected executor and hand the list to the action there. getFreshInputs drops the cache so the
 * next read rebuilds it, and mapInput reads through the cache.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.util.Action;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class FtveInputManager implements PhysicalInputMapper {

    private static final int TIMEOUT_SECONDS = 20;
    private static final String TAG = "FtveInputManager";

    /**
     * Cache shared by all getters. An empty list means "not built yet", so while the provider
     * reports no inputs every read rebuilds it. The field is replaced, never mutated.
     */
    private List<Dtos.InputDeviceFunction> inputList = new ArrayList<>();

    private final FtveInputNamesProvider inputNamesProvider;
    private final ExecutorService executorService;

    public FtveInputManager(FtveInputNamesProvider inputNamesProvider, ExecutorService executorService) {
        this.inputNamesProvider = inputNamesProvider;
        this.executorService = executorService;
    }

    public void getFreshInputs(Action<List<Dtos.InputDeviceFunction>> action) {
        executorService.execute(() -> action.execute(getFreshInputs()));
    }

    public List<Dtos.InputDeviceFunction> getFreshInputs() {
        // Swapping in an empty list makes getCachedInputs rebuild from the provider.
        inputList = new ArrayList<>();
        return getCachedInputs();
    }

    public void getCachedInputs(Action<List<Dtos.InputDeviceFunction>> action) {
        executorService.execute(() -> action.execute(getCachedInputs()));
    }

    public List<Dtos.InputDeviceFunction> getCachedInputs() {

        // Reading the field into a local means the method returns the very list it checked or
        // built, even if another thread replaces the field in the meantime.
        List<Dtos.InputDeviceFunction> local = inputList;
        if (local.isEmpty()) {
            local = populateTvInputs();
            inputList = local;
        }

        return local;
    }

    @Override
    public Definitions.DeviceFunction mapInput(String inputId) {
        // Takes the first cached entry whose id equals inputId and returns its function, or
        // INPUT_UNKNOWN when the Optional is empty.
        return Optional.of(ListUtils.firstOrDefault(getCachedInputs(), in -> in.getInputId().equals(inputId)))
                .map(Dtos.InputDeviceFunction::getDeviceFunction).orElse(Definitions.DeviceFunction.INPUT_UNKNOWN);
    }

    private List<Dtos.InputDeviceFunction> populateTvInputs() {
        List<Dtos.InputDeviceFunction> inputDeviceFunctions = new ArrayList<>();

        for (FtveInput input : inputNamesProvider.getTvInputs()) {
            Dtos.InputDeviceFunction inputData = new Dtos.InputDeviceFunction();
            inputData.setDeviceFunction(FosInputActivityType.getDeviceFunction(input.getInputNameId()));
            inputData.setInputId(input.getInputId());
            inputDeviceFunctions.add(inputData);
        }

        return inputDeviceFunctions;
    }
}
