/*
 * Tracks where the device's input list is believed to be and decides, per activity request,
 * whether and how far to scroll. The current InputScrollState is read from PreferencesStorage in
 * the constructor. Every change made through switchToState is written back to that storage, so the
 * position outlasts this instance. calculateInputScrollExecutionConfiguration first fills in the
 * device configuration's defaults. It then chooses an outcome from the activity type and current
 * state, and leaves step counting to ManagerHelper, whose result also sets the next state.
 */
package com.amazon.tv.devicecontrol.inputscroll;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollState;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;

public class InputScrollExecutionConfigurationManager {
    private static final String TAG = "InputScrollExecutionConfigurationManager";

    private PreferencesStorage preferencesStorage;
    /**
     * Supplies the activities whose relative positions bound the cycle-through distance.
     */
    private ActivityStorage activityStorage;
    /**
     * In-memory copy of the persisted state; logging and state checks dereference it with no null
     * check, so the value read at construction must not be null.
     */
    private InputScrollState currentState;

    public InputScrollExecutionConfigurationManager(PreferencesStorage preferencesStorage, ActivityStorage activityStorage) {
        this.preferencesStorage = preferencesStorage;
        this.activityStorage = activityStorage;
        initCurrentState();
    }

    /**
     * After this, calculate calls return non-executable results until reset or a STARK activity
     * puts the state back to home.
     */
    public void invalidate() {
        Logger.i(TAG, "Invalidating input scroll state.");
        switchToState(InputScrollState.Factory.createUnknownState());
    }

    public void reset() {
        Logger.i(TAG, "Current input scroll state: " + currentState.getState() + " and position: " + currentState.getCurrentPosition());
        switchToHomeState();
        Logger.i(TAG, "Input scroll state changed to: " + currentState.getState() + " and position: " + currentState.getCurrentPosition());
    }

    public InputScrollExecutionConfiguration calculateInputScrollExecutionConfiguration(ConfigurationContract.ActivityConfiguration activityConfiguration, ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        Logger.i(TAG, "Current input scroll state: " + currentState.getState() + " and position: " + currentState.getCurrentPosition());

        // The helper unboxes the start-from-home flag and reads the rotation type, so defaults
        // must be filled in before it runs.
        inputScrollConfiguration = InputScrollConfigurationTransformer.initializeInputScrollConfiguration(inputScrollConfiguration);

        InputScrollExecutionConfiguration inputScrollExecutionConfiguration;
        // The STARK check comes first so it can recover from UNKNOWN. An unknown state, or a
        // request for the position already reached, returns a non-executable result and leaves the
        // state untouched.
        if (isTryToSwitchToFireTvActivity(activityConfiguration)) {
            inputScrollExecutionConfiguration = switchToHomeStateAndCalculateConfiguration();
        } else if (isCurrentStateUnknown() || isAlreadyOnDesiredInput(activityConfiguration.getInputScrollRelativePositionToHome())) {
            inputScrollExecutionConfiguration = createNonExecutableConfiguration();
        } else {
            inputScrollExecutionConfiguration = trySwitchToOnInputStateAndCalculateConfiguration(activityConfiguration.getInputScrollRelativePositionToHome(), inputScrollConfiguration);
        }

        Logger.i(TAG, "Input scroll state changed to: " + currentState.getState() + " and position: " + currentState.getCurrentPosition());
        return inputScrollExecutionConfiguration;
    }

    private boolean isTryToSwitchToFireTvActivity(ConfigurationContract.ActivityConfiguration activityConfiguration) {
        // A null activity type makes this call throw NullPointerException.
        return activityConfiguration.getActivityType().equals(Definitions.ActivityType.STARK);
    }

    private InputScrollExecutionConfiguration switchToHomeStateAndCalculateConfiguration() {
        switchToHomeState();
        return createNonExecutableConfiguration();
    }

    private InputScrollExecutionConfiguration trySwitchToOnInputStateAndCalculateConfiguration(int nextPosition, ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        // The helper receives the state from before the switch, so the previous position is its
        // starting point.
        InputScrollExecutionConfiguration executionConfiguration = ManagerHelper.getExecutionConfiguration(nextPosition, inputScrollConfiguration, currentState, activityStorage);
        if (executionConfiguration.isConfigurationExecutable()) {
            switchToOnInputState(nextPosition);
        } else {
            switchToUnknownState();
        }
        return executionConfiguration;
    }

    private void switchToHomeState() {
        InputScrollState state = InputScrollState.Factory.createHomeState();
        switchToState(state);
    }

    private InputScrollExecutionConfiguration createNonExecutableConfiguration() {
        return InputScrollExecutionConfiguration.Factory.createNonExecutableConfiguration();
    }

    private boolean isCurrentStateUnknown() {
        return currentState.getState().equals(InputScrollState.State.UNKNOWN);
    }

    private boolean isAlreadyOnDesiredInput(int desiredPosition) {
        return isOnInputState() && isOnCurrentPosition(desiredPosition);
    }

    private boolean isOnInputState() {
        return currentState.getState().equals(InputScrollState.State.ON_INPUT);
    }

    private boolean isOnCurrentPosition(int position) {
        return currentState.getCurrentPosition() == position;
    }

    private void switchToOnInputState(int position) {
        InputScrollState state = InputScrollState.Factory.createOnInputState(position);
        switchToState(state);
    }

    private void switchToUnknownState() {
        invalidate();
    }

    private void initCurrentState() {
        currentState = this.preferencesStorage.getInputScrollState();
    }

    /**
     * Every transition in this class passes through here, keeping the in-memory state and the
     * stored state in step.
     */
    private void switchToState(InputScrollState state) {
        currentState = state;
        preferencesStorage.setInputScrollState(state);
    }

    InputScrollState getCurrentState() {
        return currentState;
    }

    /**
     * Unlike switchToState, this only replaces the in-memory copy and writes nothing to
     * preferencesStorage.
     */
    void setCurrentState(InputScrollState currentState) {
        this.currentState = currentState;
    }
}
