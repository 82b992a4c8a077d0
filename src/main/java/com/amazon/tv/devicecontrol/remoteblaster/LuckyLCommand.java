/*
 * Holds one remote-blaster command in one of three shapes: a Bluetooth command string, an LED
 * animation with RGB values, or an IR code list with timing and repeat settings. Gson writes the
 * fields marked SerializedName under those names and skips the transient ones, which are the
 * IR-or-BLE choice, the handled-by-FOS flag, the button mapping, the device function and the
 * target devices. equals and hashCode cover every field, transient ones included, so two commands
 * that serialize to the same JSON can still be unequal.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.RemoteButtonMapping;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class LuckyLCommand {
    /**
     * Whether IR or BLE will be used to do this command.
     */
    private transient boolean useIrInsteadBle = false;

    /**
     * Whether the button press is marked as handled by FireOS.
     */
    private transient boolean isHandledByFos = false;

    /**
     * RemoteButtonMapping of the current operation, if any.
     */
    @Getter
    @Setter
    private transient RemoteButtonMapping remoteButtonMapping;

    /**
     * Device function being controlled by this command.
     */
    @Getter
    @Setter
    private transient Definitions.DeviceFunction deviceFunction;

    /**
     * A list of the devices this command operates on.
     */
    @Getter
    @Setter
    private transient Set<Definitions.DeviceType> operatesOnDevices = new HashSet<>();

    /**
     * A string that represents the type of this command.
     */
    @Getter
    @SerializedName("CommandType")
    private String commandType;

    @Getter
    @SerializedName("RepeatType")
    private String repeatType;

    @Getter
    @SerializedName("IRCode")
    private List<String> irCode;

    /**
     * Frequency, duty cycle and repeat are boxed so that an unset value stays null, and Gson
     * leaves null fields out of the JSON by default.
     */
    @Getter
    @SerializedName("Frequency")
    private Integer frequency;

    @Getter
    @SerializedName("DutyCycle")
    private Integer dutyCycle;

    @Getter
    @SerializedName("Repeat")
    private Integer repeat;

    @Getter
    @SerializedName("ToggleBitMask")
    private Byte toggleBitMask;

    @Getter
    @SerializedName("PostDelay")
    private Long postDelay;

    @Getter
    @SerializedName("BTCommand")
    private String btCommand;

    @Getter
    @SerializedName("Animation")
    private String anim;

    /**
     * The colour channels and the animation are set only by the LED constructor or by the setters;
     * the IR and Bluetooth constructors leave them null.
     */
    @Getter
    @SerializedName("R")
    private Integer red;

    @Getter
    @SerializedName("G")
    private Integer green;

    @Getter
    @SerializedName("B")
    private Integer blue;

    /**
     * No constructor sets period, so it stays null unless setPeriod is called; it still counts in
     * equals and hashCode.
     */
    @Getter
    @SerializedName("Period")
    private Integer period;

    /**
     * Fixes commandType to "BT", so isBlueToothCommand returns true, and nulls every IR field; the
     * LED fields keep their null defaults.
     */
    public LuckyLCommand(String command) {
        this.commandType = "BT";
        this.repeatType = null;
        this.irCode = null;
        this.frequency = null;
        this.dutyCycle = null;
        this.repeat = null;
        this.toggleBitMask = null;
        this.postDelay = null;
        this.btCommand = command;
    }

    /**
     * Only the type, animation and colours are set; the IR, timing and btCommand fields stay null
     * and both transient flags stay false.
     */
    public LuckyLCommand(String commandType, String anim, Integer red, Integer green, Integer blue) {
        this.commandType = commandType;
        this.anim = anim;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Sets btCommand to null explicitly, and leaves the LED fields and period at null.
     */
    public LuckyLCommand(List<String> irCode, String repeatType,
                         Integer frequency, Integer dutyCycle, Integer repeat, Byte toggleBitMask,
                         Long postDelay, String commandType) {
        this.commandType = commandType;
        this.repeatType = repeatType;
        this.irCode = irCode;
        this.frequency = frequency;
        this.dutyCycle = dutyCycle;
        this.repeat = repeat;
        this.toggleBitMask = toggleBitMask;
        this.postDelay = postDelay;
        this.btCommand = null;
    }

    public boolean isUseIrInsteadBle() {
        return useIrInsteadBle;
    }

    public void setUseIrInsteadBle(boolean useIrInsteadBle) {
        this.useIrInsteadBle = useIrInsteadBle;
    }

    public boolean isHandledByFos() {
        return isHandledByFos;
    }

    public void setHandledByFos(boolean handledByFos) {
        isHandledByFos = handledByFos;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public void setBlue(Integer blue) {
        this.blue = blue;
    }

    public void setBtCommand(String btCommand) {
        this.btCommand = btCommand;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public void setDutyCycle(Integer dutyCycle) {
        this.dutyCycle = dutyCycle;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setGreen(Integer green) {
        this.green = green;
    }

    public void setIrCode(List<String> irCode) {
        this.irCode = irCode;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPostDelay(Long postDelay) {
        this.postDelay = postDelay;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setToggleBitMask(Byte toggleBitMask) {
        this.toggleBitMask = toggleBitMask;
    }

    /**
     * Copies only the IR fields and the command type, with the new post delay. btCommand, the LED
     * fields, period, both flags, the mapping, the device function and the target devices are not
     * carried over, so the copy has a new empty device set. The irCode list reference is shared
     * with the source.
     */
    public LuckyLCommand(LuckyLCommand command, long newPostDelay) {
        this(command.getIrCode(), command.getRepeatType(), command.getFrequency(), command.getDutyCycle(),
                command.getRepeat(), command.getToggleBitMask(), newPostDelay, command.getCommandType());
    }

    /**
     * Throws NullPointerException when commandType is null, for example after setCommandType(null)
     * or when null is passed as the type to a constructor.
     */
    public boolean isBlueToothCommand() {
        return commandType.equals("BT");
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 11 and adds one field's hash. For example,
        // with frequency 38000 and every other field null, the first step gives 11*7+38000 =
        // 38077; each later null field adds 0, so the total is only multiplied by 11 again,
        // wrapping on int overflow.
        int prime = 11;
        int result = 7;
        result = prime * result + Objects.hashCode(frequency);
        result = prime * result + Objects.hashCode(dutyCycle);
        result = prime * result + Objects.hashCode(repeat);
        result = prime * result + Objects.hashCode(toggleBitMask);
        result = prime * result + Objects.hashCode(postDelay);
        result = prime * result + Objects.hashCode(commandType);
        result = prime * result + Objects.hashCode(repeatType);
        result = prime * result + Objects.hashCode(btCommand);
        result = prime * result + Objects.hashCode(anim);
        result = prime * result + Objects.hashCode(red);
        result = prime * result + Objects.hashCode(green);
        result = prime * result + Objects.hashCode(blue);
        result = prime * result + Objects.hashCode(period);
        // The booleans are boxed here, so they add 1231 for true and 1237 for false.
        result = prime * result + Objects.hashCode(useIrInsteadBle);
        result = prime * result + Objects.hashCode(isHandledByFos);
        result = prime * result + Objects.hashCode(operatesOnDevices);
        // IR codes are folded in one at a time in list order, matching the order-sensitive
        // comparison in equalsIrList. A null list and an empty list both add nothing, although
        // equals tells them apart.
        if (irCode != null) {
            for (String code : irCode) {
                result = prime * result + Objects.hashCode(code);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof LuckyLCommand)) {
            equals = false;
        } else {
            // Every field must match, including the transient ones, so changing a command's flags
            // or target devices changes both its equality and its hash while it sits in a
            // hash-based collection. The IR list is compared last.
            LuckyLCommand rhs = (LuckyLCommand) obj;
            equals = Objects.equals(frequency, rhs.frequency)
                    && Objects.equals(dutyCycle, rhs.dutyCycle)
                    && Objects.equals(repeat, rhs.repeat)
                    && Objects.equals(toggleBitMask, rhs.toggleBitMask)
                    && Objects.equals(postDelay, rhs.postDelay)
                    && Objects.equals(commandType, rhs.commandType)
                    && Objects.equals(repeatType, rhs.repeatType)
                    && Objects.equals(btCommand, rhs.btCommand)
                    && Objects.equals(anim, rhs.anim)
                    && Objects.equals(red, rhs.red)
                    && Objects.equals(green, rhs.green)
                    && Objects.equals(blue, rhs.blue)
                    && Objects.equals(period, rhs.period)
                    && Objects.equals(useIrInsteadBle, rhs.useIrInsteadBle)
                    && Objects.equals(isHandledByFos, rhs.isHandledByFos)
                    && Objects.equals(operatesOnDevices, rhs.operatesOnDevices)
                    && equalsIrList(rhs.irCode);
        }
        return equals;
    }

    /**
     * Null matches only null and lists of different sizes never match. Otherwise elements are
     * compared pairwise in order, and a null element in this list throws NullPointerException.
     */
    private boolean equalsIrList(List<String> calledWith) {
        // check strict equality
        if (this.irCode == null && calledWith == null) {
            return true;
        }
        // if either are null, fail fast because it's not strict equality
        if (this.irCode == null) {
            return false;
        }
        if (calledWith == null) {
            return false;
        }
        // check if the same size
        if (this.irCode.size() != calledWith.size()) {
            return false;
        }
        // check each
        for (int i = 0; i < this.irCode.size(); i++) {
            if (!this.irCode.get(i).equals(calledWith.get(i))) {
                return false;
            }
        }
        return true;
    }
}
