/*
 * Turns a target input position into a scroll step count and direction. The count is measured from
 * the current position, or from home (0) when the configuration says to start there. Linear
 * rotations use the plain distance. Cycle-through rotation may wrap around the range spanned by
 * the stored activities' positions. A zero count yields a non-executable configuration. Otherwise
 * the count and direction go into an executable one. The caller must pass a configuration whose
 * defaults are already filled in, since flags and rotation type are unboxed or dereferenced
 * without null checks.
 */
package com.amazon.tv.devicecontrol.inputscroll;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollDirectionType;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollState;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;

import java.util.ArrayList;
import java.util.List;

class ManagerHelper {
    private ManagerHelper() {
    }

    static InputScrollExecutionConfiguration getExecutionConfiguration(int targetPosition, ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration, InputScrollState currentInputScrollState, ActivityStorage activityStorage) {
        // Only the relative positions matter here; they fix the list's minimum and maximum for
        // wrap-around.
        List<Integer> positionsToHome = getRelativePositionsToHome(activityStorage.getActivities());
        return createConfigurationForKnownStartingPosition(targetPosition, inputScrollConfiguration, currentInputScrollState, positionsToHome);
    }


    private static InputScrollExecutionConfiguration createConfigurationForKnownStartingPosition(int targetPosition, ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration, InputScrollState currentInputScrollState, List<Integer> positionsGaps) {
        // Home counts as position 0 when startFromHomePosition is set.
        int startingPosition = getStartingPosition(inputScrollConfiguration.getStartFromHomePosition(), currentInputScrollState);

        int delta;
        if (isCycleTroughRotation(inputScrollConfiguration.getInputScrollRotationType())) {
            delta = getDistanceBetweenInputsForCycleThroughOption(startingPosition, targetPosition, positionsGaps, inputScrollConfiguration);
        } else {
            delta = getDistanceBetweenInputs(startingPosition, targetPosition);
        }

        InputScrollDirectionType directionType = getInputScrollDirectionType(startingPosition, inputScrollConfiguration.getInputScrollRotationType(), targetPosition);
        // A zero count means no scroll is needed, so the direction computed above is discarded.
        if (delta == 0) {
            return InputScrollExecutionConfiguration.Factory.createNonExecutableConfiguration();
        } else {
            return InputScrollExecutionConfiguration.Factory.createExecutableConfiguration(directionType, delta);
        }
    }

    private static int getStartingPosition(boolean startFromHomePosition, InputScrollState inputScrollState) {
        int homePosition = 0;
        int currentPosition = inputScrollState.getCurrentPosition();
        return startFromHomePosition ? homePosition : currentPosition;
    }

    /**
     * Both branches give the absolute difference; for example, start 2 and target -1 give 3 steps,
     * with DOWN chosen later for vertical rotation.
     */
    private static int getDistanceBetweenInputs(int startingPosition, int targetPosition) {
        int delta;
        if (targetPosition < startingPosition) {
            delta = Math.abs(startingPosition - targetPosition);
        } else {
            delta = Math.abs(targetPosition - startingPosition);
        }

        return delta;
    }

    // When the target lies behind the start in the scroll direction, the list is wrapped around, including its padding
    private static int getDistanceBetweenInputsForCycleThroughOption(int startingPosition, int targetPosition, List<Integer> activitiesGaps, ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        int delta;
        // Example with positions [-2, 0, 1, 3], start 1, target 0 and padding 1 top and 1 bottom.
        // Target is not above start, so delta = (3 - 1) + |0 - (-2)| + 1 + 2 = 7. Equal start and
        // target also take this wrap branch instead of yielding 0.
        if (isDefaultDirectionType(inputScrollConfiguration.getInputScrollCycleThroughDirectionType())) {
            if (targetPosition > startingPosition) {
                delta = Math.abs(targetPosition - startingPosition);
            } else {
                delta = (getMaxRelativePositionToHome(activitiesGaps) - startingPosition) + Math.abs(targetPosition - getMinRelativePositionToHome(activitiesGaps)) + 1 + (inputScrollConfiguration.getInputListPaddingTop() + inputScrollConfiguration.getInputListPaddingBottom());
            }
        } else {
            // Mirror case: moving toward lower positions is direct, while a target at or above the
            // start wraps past the minimum and back down from the maximum, plus the same extra
            // step and padding.
            if (targetPosition < startingPosition) {
                delta = startingPosition - targetPosition;
            } else {
                delta = Math.abs(getMinRelativePositionToHome(activitiesGaps) - startingPosition) + Math.abs(getMaxRelativePositionToHome(activitiesGaps) - targetPosition)  + 1 + (inputScrollConfiguration.getInputListPaddingTop() + inputScrollConfiguration.getInputListPaddingBottom());
            }
        }

        return delta;
    }

    private static boolean isDefaultDirectionType(Definitions.InputScrollCycleThroughDirectionType directionType) {
        // A null direction counts as default, and RIGHT is handled the same as TOP.
        return directionType == null || directionType.equals(Definitions.InputScrollCycleThroughDirectionType.TOP) || directionType.equals(Definitions.InputScrollCycleThroughDirectionType.RIGHT);
    }

    private static InputScrollDirectionType getInputScrollDirectionType(int startingPosition, Definitions.InputScrollRotationType inputScrollRotationType, int targetPosition) {
        InputScrollDirectionType inputScrollDirectionType;
        if (isCycleTroughRotation(inputScrollRotationType)) {
            // Cycle-through always scrolls one way, so position order does not pick a direction.
            inputScrollDirectionType = InputScrollDirectionType.UNIDIRECTIONAL;
        } else if (targetPosition < startingPosition) {
            // Any rotation that is neither VERTICAL nor CYCLE_TROUGH uses LEFT/RIGHT. Vertical
            // maps lower targets to DOWN and higher or equal targets to UP.
            inputScrollDirectionType = isVerticalRotation(inputScrollRotationType) ? InputScrollDirectionType.DOWN
                    : InputScrollDirectionType.LEFT;
        } else {
            inputScrollDirectionType = isVerticalRotation(inputScrollRotationType) ? InputScrollDirectionType.UP
                    : InputScrollDirectionType.RIGHT;
        }
        return inputScrollDirectionType;
    }

    private static boolean isVerticalRotation(Definitions.InputScrollRotationType inputScrollRotationType) {
        return inputScrollRotationType.equals(Definitions.InputScrollRotationType.VERTICAL);
    }

    private static boolean isCycleTroughRotation(Definitions.InputScrollRotationType inputScrollRotationType) {
        return inputScrollRotationType.equals(Definitions.InputScrollRotationType.CYCLE_TROUGH);
    }

    private static List<Integer> getRelativePositionsToHome(List<ConfigurationContract.ActivityConfiguration> activitiesConfigurationList) {
        List<Integer> relativePositions = new ArrayList<>();
        // A null activity list yields an empty list, which makes both min and max 0.
        if (activitiesConfigurationList != null) {
            for (ConfigurationContract.ActivityConfiguration activityConfiguration : activitiesConfigurationList) {
                relativePositions.add(activityConfiguration.getInputScrollRelativePositionToHome());
            }
        }

        return relativePositions;
    }

    private static int getMaxRelativePositionToHome(List<Integer> relativePositionsToHome) {
        // Both extremes start at 0, so the range always includes home: with positions [2, 5] the
        // minimum is 0, not 2.
        int max = 0;
        int position;
        if (relativePositionsToHome != null) {
            for (Integer relativePosition : relativePositionsToHome) {
                position = relativePosition;
                if (position > max) {
                    max = position;
                }
            }
        }

        return max;
    }

    private static int getMinRelativePositionToHome(List<Integer> relativePositionsToHome) {
        int min = 0;
        int position;
        if (relativePositionsToHome != null) {
            for (Integer relativePosition : relativePositionsToHome) {
                position = relativePosition;
                if (position < min) {
                    min = position;
                }
            }
        }

        return min;
    }
}
