/*
 * Holds an emitter record of six strings and a list of associates, compared by value. Equals
 * checks all seven properties with Objects.equals, so nulls match nulls, and hashCode feeds the
 * same seven values, after a per-class seed, into Arrays.hashCode, which keeps the two consistent.
 * The class declares getters only, so the shown code sets no field after construction.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Emitter {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.Emitter");
    private String id;
    private String displayName;
    private String mode;
    /**
     * Compared with List.equals, so two emitters match only if their associates agree in the same
     * order, element by element through EmitterAssociate.equals; a null list never equals an empty
     * one.
     */
    private List<EmitterAssociate> associates;
    private String serialNumber;
    private String pairingStatus;
    private String pairedDsn;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMode() {
        return mode;
    }

    public List<EmitterAssociate> getAssociates() {
        return associates;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPairingStatus() {
        return pairingStatus;
    }

    public String getPairedDsn() {
        return pairedDsn;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds left to right as r = 31 * r + h(e), with null counted as 0, and
        // the associates list adds its own order-sensitive hash at its position.
        return internalHashCodeCompute(classNameHashCode, getId(), getDisplayName(), getMode(), getAssociates(),
                getSerialNumber(), getPairingStatus(), getPairedDsn());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Emitter)) {
            return false;
        }
        Emitter other = (Emitter) o;
        return Objects.equals(getId(), other.getId())
                && Objects.equals(getDisplayName(), other.getDisplayName())
                && Objects.equals(getMode(), other.getMode())
                && Objects.equals(getAssociates(), other.getAssociates())
                && Objects.equals(getSerialNumber(), other.getSerialNumber())
                && Objects.equals(getPairingStatus(), other.getPairingStatus())
                && Objects.equals(getPairedDsn(), other.getPairedDsn());
    }

    @Override
    public String toString() {
        return "Emitter(id=" + id + ", displayName=" + displayName + ", mode=" + mode + ", associates=" + associates
                + ", serialNumber=" + serialNumber + ", pairingStatus=" + pairingStatus + ", pairedDsn=" + pairedDsn
                + ")";
    }
}
