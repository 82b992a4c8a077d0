/*
 * Bundles a list of input-shortcut strings with a nullable Integer settings version, built through
 * setters or through the nested Builder. The builder hands its own List reference to the built
 * object, so later changes to the caller's list show up in the payload and in its equals and
 * hashCode results. Equality compares the lists element by element in order, as List.equals does,
 * and null matches only null.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeleteInputShortcutsProxyPayload {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteInputShortcutsProxyPayload");
    
    private List<String> inputShortcuts;
    /**
     * Boxed, so an unset version stays null and is told apart from 0 in equals.
     */
    private Integer settingsVersion;

     public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // The list's own hashCode is used, so reordering the shortcuts changes the hash just as it
        // changes equality.
        return internalHashCodeCompute(classNameHashCode, getInputShortcuts(), getSettingsVersion());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeleteInputShortcutsProxyPayload)) {
            return false;
        }
        DeleteInputShortcutsProxyPayload that = (DeleteInputShortcutsProxyPayload) other;
        return Objects.equals(getInputShortcuts(), that.getInputShortcuts())
                && Objects.equals(getSettingsVersion(), that.getSettingsVersion());
    }

    public static class Builder {
        
        protected List<String> inputShortcuts;
        protected Integer settingsVersion;

        public Builder withInputShortcuts(List<String> inputShortcuts) {
            this.inputShortcuts = inputShortcuts;
            return this;
        }
        
        public Builder withSettingsVersion(Integer settingsVersion) {
            this.settingsVersion = settingsVersion;
            return this;
        }

        protected void populate(DeleteInputShortcutsProxyPayload input) {
            input.setInputShortcuts(this.inputShortcuts);
            input.setSettingsVersion(this.settingsVersion);
        }

        public DeleteInputShortcutsProxyPayload build() {
            DeleteInputShortcutsProxyPayload input = new DeleteInputShortcutsProxyPayload();
            populate(input);
            return input;
        }
    }
}
