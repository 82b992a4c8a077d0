package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Single-field value object whose equality and hash rest on registrationId alone.
 */
public class EnablePushNotificationsRequest {
    @Getter
    @Setter
    private String registrationId;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.EnablePushNotificationsRequest");

    public EnablePushNotificationsRequest() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // With a null registrationId this is 31 * (31 + classNameHashCode). Any non-null id adds
        // its String hash to that.
        return internalHashCodeCompute(classNameHashCode, getRegistrationId());
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        // Returns false for null and for any non-matching type. Subclass instances are still
        // compared by registrationId.
        if (!(o instanceof EnablePushNotificationsRequest)) {
            return false;
        }
        final EnablePushNotificationsRequest other = (EnablePushNotificationsRequest) o;
        return Objects.equals(getRegistrationId(), other.getRegistrationId());
    }

    @Override
    public String toString() {
        // A null registrationId prints as "registrationId=null".
        return "EnablePushNotificationsRequest" + "(registrationId=" + registrationId + ")";
    }

    /**
     * Fluent builder for {@link EnablePushNotificationsRequest}.
     */
    public static class Builder {
        protected String registrationId;

        /**
         * Sets the value to be returned by {@link EnablePushNotificationsRequest#getRegistrationId()}.
         *
         * @param registrationId
         *     The registrationId.
         *
         * @return
         *     This builder instance.
         */
        public Builder withRegistrationId(final String registrationId) {
            this.registrationId = registrationId;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link EnablePushNotificationsRequest}
         * instance using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final EnablePushNotificationsRequest instance) {
            instance.setRegistrationId(this.registrationId);
        }

        /**
         * Create a new {@link EnablePushNotificationsRequest} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link EnablePushNotificationsRequest}.
         */
        public EnablePushNotificationsRequest build() {
            // A new instance on every call, so later builder changes do not affect requests
            // already built.
            final EnablePushNotificationsRequest result = new EnablePushNotificationsRequest();
            this.populate(result);
            return result;
        }
    }
}
