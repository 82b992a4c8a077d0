/*
 * Answers device-control matrix lookups from a fixed in-memory table and never consults any
 * outside source. A static initializer builds eight rows each for TV and for AVR/soundbar, and ten
 * rows for STB, and stores them per device type in one class-wide map. getMatrixEntry asks
 * determineIndex to turn the boolean and bucket flags in the args map into a row position, then
 * picks one entry of that row by the "action" argument. Every instance reads the same map.
 */
package com.amazon.tv.devicecontrolcore.util.mock;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry;
import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry.Constants.Allowed;
import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry.Constants.Forced;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A mock implementation of the DCC Matrix Plugin. The matrix is kept in a static Java data structure (Map).
 */
public class MatrixMock implements DccMatrixPlugin {
    /* Static matrix data. Outer - DeviceType, inner - List of rows */
    private static Map<DeviceType, List<MatrixRow>> matrix = new HashMap<>();
    /**
     * Bit weights for the non-STB index: the autoPower flag adds 1, the discrete flag adds TWO and
     * the cec flag adds FOUR, so each of the eight flag combinations maps to one of positions 0
     * through 7.
     */
    private static final int TWO = 2;
    private static final int FOUR = 4;

    static {
        /* Init TV entries */
        List<MatrixRow> mRows = new LinkedList<>();

        // A fresh builder starts each row, and rows are appended in index order, so a row's place
        // in the list is the position determineIndex computes. This first TV row is index 0, where
        // all three flags are false. Moving or dropping a block shifts every later index.
        MatrixRow.MatrixRowBuilder mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRows.add(mRow.build());

        // Index 1 (autoPower only): identical to index 0 except that the implicit entry allows C_I
        // instead of X. Across the TV rows, odd indices are the autoPower-on rows.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.C_I, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRows.add(mRow.build());

        // Index 2 (discrete set) switches every entry from the T family to the D family, for
        // example T_C_I becomes D_C_I and F_T becomes F_D.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.D_C_I, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRows.add(mRow.build());

        // Indices 4 to 7 (cec set) repeat indices 0 to 3 entry for entry. With this data the cec
        // flag changes the chosen row but not the entry returned for a TV.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.C_I, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.D_C_I, Forced.X, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRows.add(mRow.build());

        /* Init AVR / soundbar entries */
        List<MatrixRow> aRows = new LinkedList<>();
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        aRows.add(mRow.build());

        // Index 1: unlike the TV rows, the implicit entry here forces F_I rather than X.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        aRows.add(mRow.build());

        // Index 2 (discrete set): only explicit and directCommand move to the D family. The
        // turn-on entries keep C_I/F_I and the turn-off entries keep X, as in index 0.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        aRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        aRows.add(mRow.build());

        // As for TV, indices 4 to 7 copy indices 0 to 3, so the cec flag makes no difference to
        // the returned entry.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        aRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.T_C_I, Forced.F_T_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        aRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.C_I, Forced.F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        aRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_I, null));
        mRow.turnOnTvInputsOn(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.turnOnTvInputsOff(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffTv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOffFtv(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.turnOnFtv(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.explicit(new DccMatrixEntry(Allowed.D_C_I, Forced.F_D_F_I, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        aRows.add(mRow.build());

        /* Init STB entries */
        List<MatrixRow> sRows = new LinkedList<>();
        // STB rows set only implicit, switchToChannel, tuneToChannel and directCommand. Asking an
        // STB row for any TV or power action reads a field these rows never set. STB has ten rows:
        // two autoPower variants for each of buckets 1 to 5.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        sRows.add(mRow.build());

        // Index 1, bucket 1 with autoPower on: all four actions allow D with F_D.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.D, Forced.F_D, null));
        sRows.add(mRow.build());

        // Indices 2 and 3 (bucket 2) allow X for every action, whichever autoPower value is given.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.X, Forced.X, null));
        sRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.X, Forced.X, null));
        sRows.add(mRow.build());

        // Index 4 (bucket 3, autoPower off): only directCommand is allowed, with T. The
        // autoPower-on row that follows also allows T for the two channel actions.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        sRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.T, Forced.F_T, null));
        sRows.add(mRow.build());

        // Indices 6 and 7 (bucket 4) follow the same pattern as bucket 3, using W with F_W.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.W, Forced.F_W, null));
        sRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.W, Forced.F_W, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.W, Forced.F_W, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.W, Forced.F_W, null));
        sRows.add(mRow.build());

        // Indices 8 and 9 (bucket 5) use SF paired with F_SW. The autoPower-on row at index 9
        // applies it to all four actions, including implicit.
        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.X, Forced.X, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.SF, Forced.F_SW, null));
        sRows.add(mRow.build());

        mRow = MatrixRow.builder();
        mRow.implicit(new DccMatrixEntry(Allowed.SF, Forced.F_SW, null));
        mRow.switchToChannel(new DccMatrixEntry(Allowed.SF, Forced.F_SW, null));
        mRow.tuneToChannel(new DccMatrixEntry(Allowed.SF, Forced.F_SW, null));
        mRow.directCommand(new DccMatrixEntry(Allowed.SF, Forced.F_SW, null));
        sRows.add(mRow.build());

        /* Populate the matrix map */
        matrix.put(DeviceType.TV, mRows);
        // AVR and SOUNDBAR share the same list object, so any change to one device type's rows
        // also shows up for the other.
        matrix.put(DeviceType.AVR, aRows);
        matrix.put(DeviceType.SOUNDBAR, aRows);
        matrix.put(DeviceType.STB, sRows);
    }

    /**
     * Looks up the entry for one device type and one set of args. It needs "action" in args, plus
     * the flags that determineIndex reads. Only TV, AVR, SOUNDBAR and STB have rows; for any other
     * type, matrix.get gives null and the following .get call cannot run. The entry object
     * returned is the one held in the static table, so every caller receives the same instance.
     */
    @Override
    public DccMatrixEntry getMatrixEntry(final DeviceType deviceType, final Map<String, String> args) {
        // Example: a TV with autoPower "true", discrete "false" and cec "true" gives 1 + 0 + 4 =
        // 5, the sixth TV row, whose implicit entry is C_I with X.
        final int idx = determineIndex(args, deviceType);
        // LinkedList.get walks the list to the index. An index outside the row count throws
        // IndexOutOfBoundsException.
        final MatrixRow row = matrix.get(deviceType).get(idx);
        // A Java switch on a String throws NullPointerException when the value is null, so
        // "action" must be present. A non-null value that matches none of the cases goes to the
        // default branch.
        final String operation = args.get("action");
        final DccMatrixEntry entry;
        switch (operation) {
            case "explicit":
                entry = row.getExplicit();
                break;
            case "directCommand":
                entry = row.getDirectCommand();
                break;
            case "turnOffTv":
                entry = row.getTurnOffTv();
                break;
            case "turnOffFtv":
                entry = row.getTurnOffFtv();
                break;
            case "turnOnTvInputsOn":
                entry = row.getTurnOnTvInputsOn();
                break;
            case "turnOnTvInputsOff":
                entry = row.getTurnOnTvInputsOff();
                break;
            case "turnOnFtv":
                entry = row.getTurnOnFtv();
                break;
            // TV and AVR rows never set the two channel entries, so these cases are only backed by
            // table data for STB.
            case "tuneToChannel":
                entry = row.getTuneToChannel();
                break;
            case "switchToChannel":
                entry = row.getSwitchToChannel();
                break;
            case "implicit":
            default:
                /* Unknown actions fall back to the implicit entry */
                entry = row.getImplicit();
        }
        return entry;
    }

    /**
     * Maps the args to a list position. For non-STB types the result is autoPower + 2 × discrete +
     * 4 × cec, in the range 0 to 7. For STB it is autoPower + 2 × (bucket − 1). The caller uses
     * this value directly as a list index without any range check.
     */
    private int determineIndex(final Map<String, String> args, final DeviceType deviceType) {
        final String AUTO_PWR = "autoPower";
        final int rowIndex, colIndex;
        if (deviceType != DeviceType.STB) {
            // Boolean.parseBoolean returns true only for "true" in any letter case. A missing key
            // (null) or any other text counts as false, so absent flags select the lower rows.
            final int autoPwrVal = Boolean.parseBoolean(args.get(AUTO_PWR)) ? 1 : 0;
            final int discVal   = Boolean.parseBoolean(args.get("discrete")) ? 1 : 0;
            final int cecVal    = Boolean.parseBoolean(args.get("cec")) ? 1 : 0;
            rowIndex = autoPwrVal;
            // Example: discrete "true" with cec "false" gives colIndex 2. Adding autoPower "true"
            // gives a final index of 3.
            colIndex = discVal * TWO + cecVal * FOUR;
        } else {
            // Integer.parseInt throws NumberFormatException when "bucket" is missing or not a
            // number. Buckets 1 to 5 map to 0 to 4 here, and only those values land inside the ten
            // STB rows.
            int bucket = Integer.parseInt(args.get("bucket")) - 1;
            rowIndex = Boolean.parseBoolean(args.get(AUTO_PWR)) ? 1 : 0;
            // Each bucket covers two adjacent rows. Example: bucket "3" with autoPower "true"
            // gives 1 + 4 = 5, the row that allows T for both channel actions and for
            // directCommand.
            colIndex = bucket * 2;
        }
        // Both branches combine the two parts the same way, with rowIndex always 0 or 1 as the low
        // bit, so the autoPower flag alone decides between the two rows of each pair.
        return rowIndex + colIndex;
    }
}
