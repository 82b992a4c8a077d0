/*
 * Builds fixed lookup tables once, when the class loads, and hands them out by device category.
 * Each table maps a pair of a device configuration and an activation configuration to a
 * PowerControlImpl, which is a map from CommandFunction to a Boolean flag. The static initializer
 * runs six init methods, and each fills one HashMap keyed by ActivityTableOptions, storing a
 * single table under ANY. The TV, ftve, AVR and soundbar categories use GeneralPowerControlTable
 * keyed by the four DeviceConfigs, while the two set-top-box categories use StbPowerControlTable
 * keyed by the five StbDeviceConfigs. The ftve variants start from a freshly built copy of the TV
 * or general STB table and re-put a few pairs, so the base tables are not changed.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationCommandType;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationWithPowerSettings;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.DeviceConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.StbDeviceConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.CommandFunction;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControlImpl;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.PowerTable;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.StandardTable;
import com.amazon.tv.devicecontrol.util.MapBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static state and static members. The nested ActivationConfigs, PowerConfigs,
 * StbDeviceConfigs and DeviceConfigs classes supply the key and value constants. The same constant
 * instances are passed to put across all six tables, so one PowerControlImpl object can stand
 * behind many entries.
 */
public final class DevicePowerUtil {
    /**
     * TV tables by option. Written only by initTvTable during static initialization, and it ends
     * up holding just the ANY entry.
     */
    private static Map<ActivityTableOptions, GeneralPowerControlTable> tvMap;
    /**
     * Holds the TV-derived table after initFtveTable has re-put its four discrete-power pairs; it
     * is a separate instance from the one in tvMap.
     */
    private static Map<ActivityTableOptions, GeneralPowerControlTable> ftveMap;
    /**
     * AVR tables by option, filled only by initAvrTable with a single ANY entry.
     */
    private static Map<ActivityTableOptions, GeneralPowerControlTable> avrMap;
    /**
     * Soundbar tables by option, filled only by initSoundBarTable with a single ANY entry.
     */
    private static Map<ActivityTableOptions, GeneralPowerControlTable> soundBarMap;
    /**
     * Set-top-box tables by option. The value type is StbPowerControlTable, but the getters expose
     * it only as PowerTable.
     */
    private static Map<ActivityTableOptions, StbPowerControlTable> stbMap;
    /**
     * Holds the ftve STB table: the general STB table plus two re-put implicit pairs, stored under
     * ANY.
     */
    private static Map<ActivityTableOptions, StbPowerControlTable> ftveStbMap;

    static {
        // The six init calls are independent: each builds its own table objects and none reads
        // another map, so their order does not change any result. Java class initialization
        // finishes them all before any static getter can return, so no getter sees a null map.
        initTvTable();
        initFtveTable();
        initAvrTable();
        initSoundBarTable();
        initStbTable();
        initFtveStbTable();
    }

    /**
     * Returns the stored TV table for the option, the same instance on every call. Only ANY is
     * ever put, so CABLE or null gives null and the caller must handle a missing table.
     */
    public static GeneralPowerControlTable getTvTable(ActivityTableOptions option) {
        return tvMap.get(option);
    }

    /**
     * Looks up ftveMap. The object returned is a GeneralPowerControlTable made by
     * getTvGeneralPowerControlTable, with four discrete-power pairs re-put by initFtveTable. Any
     * option other than ANY gives null.
     */
    public static GeneralPowerControlTable getFtveTable(ActivityTableOptions option) {
        return ftveMap.get(option);
    }

    /**
     * Looks up avrMap. Only ANY has an entry, so CABLE returns null.
     */
    public static GeneralPowerControlTable getAvrTable(ActivityTableOptions option) {
        return avrMap.get(option);
    }

    /**
     * Looks up soundBarMap. Its table holds the same values as the AVR table but is a different
     * object, so the two can be changed apart.
     */
    public static GeneralPowerControlTable getSoundBarTable(ActivityTableOptions option) {
        return soundBarMap.get(option);
    }

    /**
     * Returns the general STB table typed as PowerTable, although the map holds
     * StbPowerControlTable. Options other than ANY give null.
     */
    public static PowerTable getStbTable(ActivityTableOptions option) {
        return stbMap.get(option);
    }

    /**
     * Returns the ftve STB table as a PowerTable. It differs from getStbTable's table only in the
     * IMPLICIT, power-settings-on entries for TOGGLE_POWER and UNSAFE_WAKE.
     */
    public static PowerTable getFtveStbTable(ActivityTableOptions option) {
        return ftveStbMap.get(option);
    }

    /**
     * Private, so the class is used only through its static getters and nested constants.
     */
    private DevicePowerUtil() {
    }

    /**
     * Selects which table in a category map to use. None of the six maps holds a CABLE entry, so a
     * CABLE lookup returns null from every getter.
     */
    public enum ActivityTableOptions {
        CABLE, ANY;

        /**
         * Ignores its argument and returns ANY for every input, null included. Any lookup routed
         * through this method therefore reaches the single stored table, as long as each map keeps
         * its ANY entry.
         */
        public static ActivityTableOptions mapActivityType(Definitions.ActivityType type) {
            return ANY;
        }
    }

    /**
     * Asks getTvGeneralPowerControlTable for a new table rather than reusing the one in tvMap,
     * then re-puts the IMPLICIT and IMPLICIT_SCENE power-settings-on pairs for the two
     * discrete-power device configs. The toggle-power rows keep their TV values. The local is
     * typed StandardTable, which the GeneralPowerControlTable-valued map will not accept, so the
     * final put goes through a raw Map cast. The stored object is still a
     * GeneralPowerControlTable, which matches getFtveTable's return type when it is read back.
     */
    private static void initFtveTable() {
        ftveMap = new HashMap<>();
        // A fresh instance on each call, so the puts below leave the table stored in tvMap as it
        // was.
        StandardTable tvTable = getTvGeneralPowerControlTable();

        // The builder already put D_C_I for this pair, with IR_POWER_DISCRETE, CEC_OTP and
        // DISCRETE_INPUT all false. D_C_I__F_D has the same three keys but maps IR_POWER_DISCRETE
        // to true.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D);

        // The builder gave this scene pair D_CP_CI_I, with IR_POWER_DISCRETE, CEC_POWER_ON,
        // CEC_INPUT and DISCRETE_INPUT. D_I__F_D keeps only IR_POWER_DISCRETE, now true, and
        // DISCRETE_INPUT, still false. CEC_POWER_ON and CEC_INPUT are therefore absent from this
        // entry.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_D);

        // Repeats the two re-puts for the CEC-capable discrete config. This keeps the CEC and
        // non-CEC discrete rows identical, as they are in the base TV table.
        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D);

        // Scene activation for CEC discrete devices, mirroring the non-CEC re-put above.
        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_D);

        ((Map) ftveMap).put(ActivityTableOptions.ANY, tvTable);
    }

    /**
     * Stores a freshly built TV table under ANY. Because the builder returns a new object,
     * initFtveTable's changes never reach this one.
     */
    private static void initTvTable() {
        tvMap = new HashMap<>();

        GeneralPowerControlTable generalTable = getTvGeneralPowerControlTable();
        tvMap.put(ActivityTableOptions.ANY, generalTable);
    }

    /**
     * Builds a new TV table on each call with 80 puts: the four DeviceConfigs times the twenty
     * ActivationConfigs. Building rather than caching is what lets initFtveTable alter its own
     * copy. In every pair the chosen PowerConfig depends only on powerToggleSupported, because the
     * CEC blocks repeat the non-CEC blocks value for value, so cecSupported changes no TV result
     * here.
     */
    private static GeneralPowerControlTable getTvGeneralPowerControlTable() {
        GeneralPowerControlTable tvTable = new GeneralPowerControlTable();

        // Toggle-power block without CEC. With the power-settings flag off, IMPLICIT,
        // SEMI_IMPLICIT and their TURN_OFF forms map to X, whose map is empty. The remaining
        // activation types in this block get the same config whether the flag is on or off.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        // EXPLICIT uses T_C_I__F_T_I for both flag values: IR_POWER_TOGGLE and DISCRETE_INPUT
        // true, CEC_OTP false.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I__F_T_I);

        // TURN_ON_TV gets T__F_T, a single IR_POWER_TOGGLE entry mapped to true, for both flag
        // values in this block.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T__F_T);

        // Switching inputs with CEC_OTP gets C_I__F_I in every TV block and for both flag values:
        // DISCRETE_INPUT true, CEC_OTP false.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        // TURN_OFF_EXPLICIT gets T_S, with IR_POWER_TOGGLE and CEC_STANDBY both false, even when
        // the power-settings flag is off.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        // Scene activation gets CP_CI_I: CEC_POWER_ON false, CEC_INPUT true, DISCRETE_INPUT false.
        // The same value is used with the flag on.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CP_CI_I);

        // Input shortcut gets I, a lone DISCRETE_INPUT mapped to false.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I);

        // Start of the power-settings-on half. IMPLICIT and SEMI_IMPLICIT now get C_I, with
        // DISCRETE_INPUT and CEC_OTP both false, instead of the empty X.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        // With the flag on, TURN_OFF_IMPLICIT and TURN_OFF_SEMI_IMPLICIT get S, a lone
        // CEC_STANDBY. TURN_OFF_EXPLICIT stays on T_S, which also carries IR_POWER_TOGGLE.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I);

        // Discrete-power block without CEC. It has the same shape as the toggle block, with
        // IR_POWER_DISCRETE where IR_POWER_TOGGLE stood; for example, EXPLICIT gets D_C_I__F_D_I
        // instead of T_C_I__F_T_I.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I__F_D_I);

        // TURN_ON_TV gets D__F_D, a lone IR_POWER_DISCRETE mapped to true.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D__F_D);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        // TURN_OFF_EXPLICIT with the flag off gets D_S: IR_POWER_DISCRETE and CEC_STANDBY both
        // false.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        // Unlike the toggle block, scene activation here also carries IR_POWER_DISCRETE (false)
        // ahead of the CEC functions, in D_CP_CI_I.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_CP_CI_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I);

        // The IMPLICIT power-settings-on pair that initFtveTable re-puts with D_C_I__F_D in its
        // own copy.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        // With the flag on, the turn-off implicit and semi-implicit types use D_S__F_D, which maps
        // IR_POWER_DISCRETE to true and CEC_STANDBY to false. TURN_OFF_EXPLICIT instead uses D_S,
        // where both are false.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        // The scene pair that initFtveTable replaces with D_I__F_D in the ftve copy.
        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I);

        tvTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I);

        // CEC toggle-power block. Every value matches the non-CEC toggle block, so a change meant
        // for all toggle devices has to be made in both blocks.
        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I__F_T_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T__F_T);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CP_CI_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I);

        // CEC discrete-power block. It matches the non-CEC discrete block, and initFtveTable
        // re-puts two of its pairs in the ftve copy.
        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I__F_D_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D__F_D);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_CP_CI_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I);

        tvTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I);

        // The caller receives a new object that no other map holds yet.
        return tvTable;
    }

    /**
     * Builds the AVR table on its own new GeneralPowerControlTable, not through the TV builder,
     * with the same 80 key pairs. It then stores it under ANY through a raw Map cast, needed
     * because the local is typed StandardTable. The soundbar table built later has the same value
     * in every one of these 80 pairs, but it is filled by separate put calls.
     */
    private static void initAvrTable() {
        avrMap = new HashMap<>();

        // Typed StandardTable so that put resolves on that type. The object is a
        // GeneralPowerControlTable, which is what getAvrTable returns when it is read back.
        StandardTable avrTable = new GeneralPowerControlTable();

        // Unlike the TV table, IMPLICIT with the flag off is not empty here: I__F_I maps
        // DISCRETE_INPUT to true.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        // SEMI_IMPLICIT with the flag off already adds CEC_OTP (false) next to DISCRETE_INPUT
        // (true).
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        // EXPLICIT gets T_C_I for both flag values. It has the same three functions as the TV's
        // T_C_I__F_T_I, but all are mapped to false.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I);

        // TURN_ON_TV with the flag off maps to the empty X. With the flag on, it gets T__F_T
        // further down.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        // Scene activation with the flag off uses CI_I__F_I, with CEC_INPUT and DISCRETE_INPUT
        // both true. With the flag on it uses CP_CI_I__F_I, which adds CEC_POWER_ON false.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        // With the flag on, IMPLICIT moves from I__F_I to C_I__F_I, which adds CEC_OTP false.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        // With the flag on, SEMI_IMPLICIT differs from IMPLICIT by also carrying IR_POWER_TOGGLE,
        // in T_C_I__F_T_I. In the TV table both types share C_I.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        // With the flag on, TURN_OFF_IMPLICIT gets only S, while TURN_OFF_SEMI_IMPLICIT below adds
        // IR_POWER_TOGGLE mapped to true, in T_S__F_T.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S__F_T);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I__F_I);

        // Discrete-power block without CEC. It keeps the toggle block's choices with
        // IR_POWER_DISCRETE replacing IR_POWER_TOGGLE. It also adds IR_POWER_DISCRETE to the
        // flag-on IMPLICIT, TURN_OFF_IMPLICIT, scene and input-shortcut entries, which carry no IR
        // power function in the toggle block.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        // EXPLICIT gets D_C_I for both flag values: IR_POWER_DISCRETE, CEC_OTP and DISCRETE_INPUT,
        // all false.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        // IMPLICIT with the flag on is D_C_I__F_I: IR_POWER_DISCRETE false, CEC_OTP false,
        // DISCRETE_INPUT true. It is the toggle block's C_I__F_I with IR_POWER_DISCRETE added.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_I);

        // SEMI_IMPLICIT with the flag on is D_C_I__F_D_I, with both IR_POWER_DISCRETE and
        // DISCRETE_INPUT true, mirroring T_C_I__F_T_I in the toggle block.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        // With the flag on, both turn-off implicit kinds use D_S__F_D here, whereas the toggle
        // block splits them between S and T_S__F_T.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        // Scene with the flag on adds IR_POWER_DISCRETE (false) to the toggle block's
        // CP_CI_I__F_I.
        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I__F_I);

        avrTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_I);

        // CEC toggle-power block. Every value equals the non-CEC toggle block above.
        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S__F_T);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I__F_I);

        // CEC discrete-power block. Every value equals the non-CEC discrete block above.
        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I__F_I);

        avrTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_I);

        ((Map) avrMap).put(ActivityTableOptions.ANY, avrTable);
    }

    /**
     * Builds the soundbar table on a new GeneralPowerControlTable with the same 80 pairs and the
     * same PowerConfigs as the AVR table, then stores it under ANY via the raw Map cast. The two
     * tables are filled by separate put calls, so an edit to one block here does not reach avrMap.
     */
    private static void initSoundBarTable() {
        soundBarMap = new HashMap<>();

        // Typed StandardTable, as in initAvrTable. The runtime object matches soundBarMap's
        // GeneralPowerControlTable value type.
        StandardTable soundBarTable = new GeneralPowerControlTable();

        // Toggle-power block without CEC. Its values match the AVR toggle block pair for pair,
        // starting with I__F_I for IMPLICIT with the flag off.
        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S__F_T);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I__F_I);

        // Discrete-power block without CEC, equal to the AVR discrete block.
        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I__F_I);

        soundBarTable.put(DeviceConfigs.WITHOUT_CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_I);

        // CEC toggle-power block, a repeat of the non-CEC toggle block.
        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_C_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.T_S);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I__F_T_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_C_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T__F_T);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.S);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S__F_T);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.T_S);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.CP_CI_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_TOGGLE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.I__F_I);

        // CEC discrete-power block, a repeat of the non-CEC discrete block.
        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_C_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_OFF,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.X);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.D_S);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.CI_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I__F_D_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_C_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_ON_TV_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D__F_D);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.INPUTS_AND_OTP_POWER_SETTINGS_ON,
                PowerConfigs.C_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S__F_D);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_S);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_CP_CI_I__F_I);

        soundBarTable.put(DeviceConfigs.CEC_WITH_IR_POWER_DISCRETE,
                ActivationConfigs.IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.D_I__F_I);

        ((Map) soundBarMap).put(ActivityTableOptions.ANY, soundBarTable);
    }

    /**
     * Stores the general STB table under ANY with no changes. Its StbPowerControlTable instance is
     * separate from the one initFtveStbTable alters.
     */
    private static void initStbTable() {
        stbMap = new HashMap<>();
        StbPowerControlTable generalStbTable = getGeneralStbTable();
        stbMap.put(ActivityTableOptions.ANY, generalStbTable);

    }

    /**
     * Starts from a new general STB table, re-puts two IMPLICIT power-settings-on pairs, and
     * stores the result under ANY via a raw Map cast. In the general table both pairs hold
     * NO_ACTION and only the EXPLICIT pair acts. In this variant, TOGGLE_POWER and UNSAFE_WAKE
     * therefore act on implicit activation as well, with the same configs as their explicit
     * entries.
     */
    private static void initFtveStbTable() {
        ftveStbMap = new HashMap<>();
        // Typed StandardTable, so the raw cast below is needed. The object is an
        // StbPowerControlTable, which getFtveStbTable returns as a PowerTable.
        StandardTable generalStbTable = getGeneralStbTable();

        // The general table put NO_ACTION here. This put targets the same pair with
        // IR_POWER_TOGGLE_INPUT, the value the explicit TOGGLE_POWER entry has.
        generalStbTable.put(StbDeviceConfigs.TOGGLE_POWER,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.IR_POWER_TOGGLE_INPUT);

        // The general table put NO_ACTION here too. UN_SAFE_WAKE matches the explicit UNSAFE_WAKE
        // entry.
        generalStbTable.put(StbDeviceConfigs.UNSAFE_WAKE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.UN_SAFE_WAKE);

        ((Map) ftveStbMap).put(ActivityTableOptions.ANY, generalStbTable);
    }

    /**
     * Builds a new STB table with 20 puts: the five StbDeviceConfigs times four activation
     * configs, IMPLICIT and EXPLICIT, each with the power-settings flag on and off. No other
     * activation type gets an entry here. With the flag off, every device config maps to
     * NO_ACTION.
     */
    private static StbPowerControlTable getGeneralStbTable() {
        StbPowerControlTable stbTable = new StbPowerControlTable();
        // DISCRETE_POWER acts for both implicit and explicit activation when the flag is on, with
        // IR_POWER_DISCRETE and DISCRETE_INPUT both false.
        stbTable.put(StbDeviceConfigs.DISCRETE_POWER,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.IR_POWER_DISCRETE_INPUT);

        stbTable.put(StbDeviceConfigs.DISCRETE_POWER,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.IR_POWER_DISCRETE_INPUT);

        // With the flag off, DISCRETE_POWER maps to NO_ACTION for both activation kinds.
        stbTable.put(StbDeviceConfigs.DISCRETE_POWER,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.DISCRETE_POWER,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        // ALWAYS_ON maps to NO_ACTION for all four activation configs, whatever the flag.
        stbTable.put(StbDeviceConfigs.ALWAYS_ON,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.ALWAYS_ON,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.ALWAYS_ON,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.ALWAYS_ON,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        // TOGGLE_POWER gets NO_ACTION for implicit activation in this general table.
        // initFtveStbTable replaces this pair in its copy.
        stbTable.put(StbDeviceConfigs.TOGGLE_POWER,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.NO_ACTION);

        // Explicit activation with the flag on is the only TOGGLE_POWER pair here that carries
        // functions: IR_POWER_TOGGLE and DISCRETE_INPUT.
        stbTable.put(StbDeviceConfigs.TOGGLE_POWER,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.IR_POWER_TOGGLE_INPUT);

        stbTable.put(StbDeviceConfigs.TOGGLE_POWER,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.TOGGLE_POWER,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        // UNSAFE_WAKE, like TOGGLE_POWER, acts only on explicit activation with the flag on. Its
        // implicit pair is also changed in the ftve copy.
        stbTable.put(StbDeviceConfigs.UNSAFE_WAKE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.NO_ACTION);

        // UNSAFE_WAKE gets UN_SAFE_WAKE, whose map holds WAKE rather than SAFE_WAKE.
        stbTable.put(StbDeviceConfigs.UNSAFE_WAKE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.UN_SAFE_WAKE);

        stbTable.put(StbDeviceConfigs.UNSAFE_WAKE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.UNSAFE_WAKE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        // SAFE_WAKE acts on both implicit and explicit activation when the flag is on, so the ftve
        // variant needs no override for it.
        stbTable.put(StbDeviceConfigs.SAFE_WAKE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.SAFE_WAKE);

        stbTable.put(StbDeviceConfigs.SAFE_WAKE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_ON,
                PowerConfigs.SAFE_WAKE);

        stbTable.put(StbDeviceConfigs.SAFE_WAKE,
                ActivationConfigs.IMPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        stbTable.put(StbDeviceConfigs.SAFE_WAKE,
                ActivationConfigs.EXPLICIT_WITH_POWER_SETTINGS_OFF,
                PowerConfigs.NO_ACTION);

        // The caller receives a new table, which lets initFtveStbTable change its copy without
        // affecting stbMap.
        return stbTable;
    }

    /**
     * Twenty activation keys, one for each pair of ten ActivationCommandType values and the
     * power-settings flag. The class and its first fourteen constants are public. The six
     * constants for SWITCH_INPUTS_AND_SEND_OTP, SCENE_ACTIVATION_IMPLICIT and
     * INPUT_SHORTCUT_IMPLICIT are private and reachable only inside DevicePowerUtil.
     */
    public static class ActivationConfigs {
        /**
         * The second constructor argument is the power-settings flag. Every _ON constant passes
         * true and every _OFF constant passes false.
         */
        public static final ActivationConfig EXPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.EXPLICIT, true);

        public static final ActivationConfig EXPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.EXPLICIT, false);

        /**
         * IMPLICIT with the flag on is the only activation key used in every one of the six
         * tables, and the ftve overrides in both ftve tables target it.
         */
        public static final ActivationConfig IMPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.IMPLICIT, true);

        public static final ActivationConfig IMPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.IMPLICIT, false);

        public static final ActivationConfig SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.SEMI_IMPLICIT, true);

        public static final ActivationConfig SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.SEMI_IMPLICIT, false);

        /**
         * The three TURN_OFF command types are used only by the TV, AVR and soundbar tables; the
         * STB tables give them no entries.
         */
        public static final ActivationConfig TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_EXPLICIT, true);

        public static final ActivationConfig TURN_OFF_EXPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_EXPLICIT, false);

        public static final ActivationConfig TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_IMPLICIT, true);

        public static final ActivationConfig TURN_OFF_IMPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_IMPLICIT, false);

        public static final ActivationConfig TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_SEMI_IMPLICIT, true);

        public static final ActivationConfig TURN_OFF_SEMI_IMPLICIT_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_OFF_SEMI_IMPLICIT, false);

        /**
         * TURN_ON_TV has its OFF constant declared before its ON constant, unlike the pairs above.
         * Behaviour is unaffected, since each is looked up by field name.
         */
        public static final ActivationConfig TURN_ON_TV_WITH_POWER_SETTINGS_OFF =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_ON_TV, false);

        public static final ActivationConfig TURN_ON_TV_WITH_POWER_SETTINGS_ON =
                new ActivationWithPowerSettings(ActivationCommandType.TURN_ON_TV, true);

        /**
         * Private, like the five constants after it, so code outside this class cannot name these
         * keys directly.
         */
        private static final ActivationConfig INPUTS_AND_OTP_POWER_SETTINGS_ON = new ActivationWithPowerSettings(
                ActivationCommandType.SWITCH_INPUTS_AND_SEND_OTP, true);
        private static final ActivationConfig INPUTS_AND_OTP_POWER_SETTINGS_OFF = new ActivationWithPowerSettings(
                ActivationCommandType.SWITCH_INPUTS_AND_SEND_OTP, false);

        /**
         * Scene keys used by the TV, AVR and soundbar tables and by one ftve override.
         */
        private static final ActivationConfig IMPLICIT_SCENE_WITH_POWER_SETTINGS_OFF = new ActivationWithPowerSettings(
                ActivationCommandType.SCENE_ACTIVATION_IMPLICIT, false);
        private static final ActivationConfig IMPLICIT_SCENE_WITH_POWER_SETTINGS_ON = new ActivationWithPowerSettings(
                ActivationCommandType.SCENE_ACTIVATION_IMPLICIT, true);

        /**
         * Input-shortcut keys. Their power configs differ between the discrete and toggle blocks.
         */
        private static final ActivationConfig IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_OFF = new ActivationWithPowerSettings(
                ActivationCommandType.INPUT_SHORTCUT_IMPLICIT, false);
        private static final ActivationConfig IMPLICIT_INPUT_SHORTCUT_WITH_POWER_SETTINGS_ON = new ActivationWithPowerSettings(
                ActivationCommandType.INPUT_SHORTCUT_IMPLICIT, true);

    }

    /**
     * Table values. Each wraps a map from CommandFunction to Boolean, built with MapBuilder or an
     * empty HashMap. A constant is one object, so every entry that names it in any table refers to
     * that same PowerControlImpl. This class only passes the Boolean to PowerControlImpl and gives
     * it no further meaning.
     */
    private static class PowerConfigs {
        /**
         * Empty map, used for the STB pairs where the device config and activation do nothing.
         */
        private static final PowerControlImpl NO_ACTION =
                new PowerControlImpl(new HashMap<CommandFunction, Boolean>());

        /**
         * IR_POWER_TOGGLE and DISCRETE_INPUT, both false. Used by the explicit TOGGLE_POWER entry
         * and the ftve implicit override.
         */
        private static final PowerControlImpl IR_POWER_TOGGLE_INPUT =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());

        /**
         * IR_POWER_DISCRETE and DISCRETE_INPUT, both false. Used by DISCRETE_POWER for implicit
         * and explicit activation with the flag on.
         */
        private static final PowerControlImpl IR_POWER_DISCRETE_INPUT =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());

        /**
         * A lone SAFE_WAKE mapped to true.
         */
        private static final PowerControlImpl SAFE_WAKE =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.SAFE_WAKE, true)
                        .build());

        /**
         * A lone WAKE mapped to true. It differs from SAFE_WAKE in the CommandFunction key, not in
         * the flag.
         */
        private static final PowerControlImpl UN_SAFE_WAKE =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.WAKE, true)
                        .build());

        /**
         * Also built from an empty HashMap, but a separate instance from NO_ACTION. The TV, AVR
         * and soundbar tables use X where the STB tables use NO_ACTION.
         */
        private static final PowerControlImpl X =
                new PowerControlImpl(new HashMap<CommandFunction, Boolean>());

        private static final PowerControlImpl I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());

        /**
         * DISCRETE_INPUT and CEC_INPUT, both true. Used for flag-off scene activation in the AVR
         * and soundbar tables.
         */
        private static final PowerControlImpl CI_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .put(CommandFunction.CEC_INPUT, true)
                        .build());
        /**
         * DISCRETE_INPUT and CEC_OTP, both false. It differs from C_I__F_I only in
         * DISCRETE_INPUT's flag.
         */
        private static final PowerControlImpl C_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .put(CommandFunction.CEC_OTP, false)
                        .build());
        /**
         * DISCRETE_INPUT true and CEC_OTP false. It is the most widely shared value, used for
         * every input-switch-with-OTP pair in all three general tables.
         */
        private static final PowerControlImpl C_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .build());

        /**
         * IR_POWER_DISCRETE, CEC_OTP and DISCRETE_INPUT, all false. D_C_I__F_I, D_C_I__F_D_I and
         * D_C_I__F_D below keep these three keys and set some flags to true: DISCRETE_INPUT only,
         * IR_POWER_DISCRETE and DISCRETE_INPUT, and IR_POWER_DISCRETE only.
         */
        private static final PowerControlImpl D_C_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        private static final PowerControlImpl D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .build());
        /**
         * IR_POWER_DISCRETE and CEC_STANDBY, both false. Used for TURN_OFF_EXPLICIT in every
         * discrete block.
         */
        private static final PowerControlImpl D_S =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.CEC_STANDBY, false)
                        .build());
        /**
         * Same keys as D_S, but IR_POWER_DISCRETE is true.
         */
        private static final PowerControlImpl D_S__F_D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .put(CommandFunction.CEC_STANDBY, false)
                        .build());
        /**
         * A lone IR_POWER_DISCRETE mapped to true. Used for TURN_ON_TV in discrete blocks.
         */
        private static final PowerControlImpl D__F_D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .build());
        private static final PowerControlImpl D_C__F_D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .build());
        private static final PowerControlImpl D_C_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
        private static final PowerControlImpl D_C_I__F_D_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
        /**
         * Used only by initFtveTable, for the discrete IMPLICIT override.
         */
        private static final PowerControlImpl D_C_I__F_D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        /**
         * IR_POWER_DISCRETE true and DISCRETE_INPUT false. Used only by initFtveTable, for the
         * discrete scene override.
         */
        private static final PowerControlImpl D_I__F_D =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, true)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());

        private static final PowerControlImpl T_C__F_T =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .build());
        /**
         * A lone IR_POWER_TOGGLE mapped to true. Used for TURN_ON_TV in toggle blocks.
         */
        private static final PowerControlImpl T__F_T =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, true)
                        .build());
        /**
         * IR_POWER_TOGGLE, CEC_OTP and DISCRETE_INPUT, all false. Used for EXPLICIT in the AVR and
         * soundbar toggle blocks.
         */
        private static final PowerControlImpl T_C_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, false)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        /**
         * The same keys as T_C_I, with IR_POWER_TOGGLE and DISCRETE_INPUT true and CEC_OTP false.
         */
        private static final PowerControlImpl T_C_I__F_T_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, true)
                        .put(CommandFunction.CEC_OTP, false)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
        private static final PowerControlImpl T =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, false)
                        .build());
        /**
         * IR_POWER_TOGGLE and CEC_STANDBY, both false.
         */
        private static final PowerControlImpl T_S =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, false)
                        .put(CommandFunction.CEC_STANDBY, false)
                        .build());
        /**
         * IR_POWER_TOGGLE true and CEC_STANDBY false. Used for TURN_OFF_SEMI_IMPLICIT with the
         * flag on in the AVR and soundbar toggle blocks.
         */
        private static final PowerControlImpl T_S__F_T =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_TOGGLE, true)
                        .put(CommandFunction.CEC_STANDBY, false)
                        .build());

        /**
         * A lone CEC_STANDBY mapped to false, with no IR power function.
         */
        private static final PowerControlImpl S =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.CEC_STANDBY, false)
                        .build());
        /**
         * CEC_POWER_ON false, CEC_INPUT true, DISCRETE_INPUT false. Used for TV toggle-block scene
         * entries.
         */
        private static final PowerControlImpl CP_CI_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.CEC_POWER_ON, false)
                        .put(CommandFunction.CEC_INPUT, true)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        /**
         * CP_CI_I with IR_POWER_DISCRETE (false) added. Used for TV discrete-block scene entries
         * outside the ftve copy.
         */
        private static final PowerControlImpl D_CP_CI_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.CEC_POWER_ON, false)
                        .put(CommandFunction.CEC_INPUT, true)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        /**
         * Like CP_CI_I, but DISCRETE_INPUT is true. Used for flag-on scene activation in AVR and
         * soundbar toggle blocks.
         */
        private static final PowerControlImpl CP_CI_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.CEC_POWER_ON, false)
                        .put(CommandFunction.CEC_INPUT, true)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
        /**
         * CP_CI_I__F_I with IR_POWER_DISCRETE (false) added, for the discrete blocks.
         */
        private static final PowerControlImpl D_CP_CI_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.CEC_POWER_ON, false)
                        .put(CommandFunction.CEC_INPUT, true)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
        /**
         * A lone DISCRETE_INPUT mapped to false. Used for TV input-shortcut entries, except
         * discrete with the flag on.
         */
        private static final PowerControlImpl I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());

        /**
         * IR_POWER_DISCRETE and DISCRETE_INPUT, both false. Used for the TV discrete input
         * shortcut with the flag on.
         */
        private static final PowerControlImpl D_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.DISCRETE_INPUT, false)
                        .build());
        /**
         * IR_POWER_DISCRETE false and DISCRETE_INPUT true. Used for the AVR and soundbar discrete
         * input shortcut with the flag on.
         */
        private static final PowerControlImpl D_I__F_I =
                new PowerControlImpl(new MapBuilder<CommandFunction, Boolean>()
                        .put(CommandFunction.IR_POWER_DISCRETE, false)
                        .put(CommandFunction.DISCRETE_INPUT, true)
                        .build());
    }

    /**
     * Five STB keys, each built from five positional booleans with exactly one set to true, in a
     * different position for each constant, so no two keys share the same flags. The position
     * order is fixed by StbDeviceConfig's constructor, so reordering its parameters means editing
     * every call here.
     */
    private static class StbDeviceConfigs {
        /**
         * Only the second flag is true.
         */
        private static final StbDeviceConfig DISCRETE_POWER = new StbDeviceConfig(
                false, true, false, false, false
        );

        /**
         * Only the fifth flag is true.
         */
        private static final StbDeviceConfig ALWAYS_ON = new StbDeviceConfig(
                false, false, false, false, true
        );

        /**
         * Only the first flag is true.
         */
        private static final StbDeviceConfig TOGGLE_POWER = new StbDeviceConfig(
                true, false, false, false, false
        );

        /**
         * Only the fourth flag is true.
         */
        private static final StbDeviceConfig UNSAFE_WAKE = new StbDeviceConfig(
                false, false, false, true, false
        );

        /**
         * Only the third flag is true.
         */
        private static final StbDeviceConfig SAFE_WAKE = new StbDeviceConfig(
                false, false, true, false, false
        );
    }

    /**
     * Four keys covering every combination of cecSupported and powerToggleSupported. Any other
     * DeviceConfig field keeps whatever value DeviceConfig.builder supplies when not set.
     */
    private static class DeviceConfigs {
        /**
         * CEC supported with toggle power; its table rows always equal those of
         * WITHOUT_CEC_WITH_IR_POWER_TOGGLE.
         */
        private static final DeviceConfig CEC_WITH_IR_POWER_TOGGLE = DeviceConfig.builder()
                .cecSupported(true)
                .powerToggleSupported(true)
                .build();

        /**
         * CEC supported without toggle power; its rows use the IR_POWER_DISCRETE family of
         * configs.
         */
        private static final DeviceConfig CEC_WITH_IR_POWER_DISCRETE = DeviceConfig.builder()
                .cecSupported(true)
                .powerToggleSupported(false)
                .build();

        /**
         * No CEC, toggle power.
         */
        private static final DeviceConfig WITHOUT_CEC_WITH_IR_POWER_TOGGLE = DeviceConfig.builder()
                .cecSupported(false)
                .powerToggleSupported(true)
                .build();

        /**
         * No CEC and no toggle power. Its rows, like CEC_WITH_IR_POWER_DISCRETE's, are the ones
         * the ftve TV table re-puts.
         */
        private static final DeviceConfig WITHOUT_CEC_WITH_IR_POWER_DISCRETE = DeviceConfig.builder()
                .cecSupported(false)
                .powerToggleSupported(false)
                .build();
    }
}
