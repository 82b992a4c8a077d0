/*
 * Holds eleven optional millisecond timing values and gives them value-based equality, hashing and
 * a readable string. Each value is an Integer that stays null until set. Objects come either from
 * the no-argument constructor plus setters, or from Builder, whose with-methods collect values and
 * whose build creates a fresh instance and copies every collected value in through the setters.
 * Because hashCode and equals both read through the getters, they stay consistent: objects that
 * compare equal hold the same eleven values and so produce the same hash.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class IrTimings {

	/**
	 * Seed mixed into every hash so the result depends on the type as well as the values. It is
	 * computed once through internalHashCodeCompute, so it equals 31 plus the hash of the class
	 * name string.
	 */
	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrTimings");

    /**
     * Starting point for the fluent form; each call returns a new Builder with every value null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every timing is a nullable Integer, so null stands for not set and stays distinct from zero;
     * toString prints it as null and the hash counts it as 0.
     */
    private Integer powerOnDelayMillis;
    private Integer powerOffDelayMillis;
    private Integer irSeparationMillis;
    private Integer channelChangeSeparationMillis;
    private Integer afterDuckWaitMillis;
    private Integer beforeUnDuckWaitMillis;
    private Integer afterUnDuckWaitMillis;
    private Integer changeChannelDelayMillis;
    private Integer remoteControlIrSeparationMillis;
    private Integer betweenChannelDigitsWaitMillis;
    private Integer afterInputChangeWaitMillis;

    public Integer getPowerOnDelayMillis() {
        return powerOnDelayMillis;
    }

    /**
     * Accepts null, which returns the value to unset; the same holds for every setter below.
     */
    public void setPowerOnDelayMillis(Integer powerOnDelayMillis) {
        this.powerOnDelayMillis = powerOnDelayMillis;
    }

    public Integer getPowerOffDelayMillis() {
        return powerOffDelayMillis;
    }

    public void setPowerOffDelayMillis(Integer powerOffDelayMillis) {
        this.powerOffDelayMillis = powerOffDelayMillis;
    }

    public Integer getIrSeparationMillis() {
        return irSeparationMillis;
    }

    public void setIrSeparationMillis(Integer irSeparationMillis) {
        this.irSeparationMillis = irSeparationMillis;
    }

    public Integer getChannelChangeSeparationMillis() {
        return channelChangeSeparationMillis;
    }

    public void setChannelChangeSeparationMillis(Integer channelChangeSeparationMillis) {
        this.channelChangeSeparationMillis = channelChangeSeparationMillis;
    }

    public Integer getAfterDuckWaitMillis() {
        return afterDuckWaitMillis;
    }

    public void setAfterDuckWaitMillis(Integer afterDuckWaitMillis) {
        this.afterDuckWaitMillis = afterDuckWaitMillis;
    }

    public Integer getBeforeUnDuckWaitMillis() {
        return beforeUnDuckWaitMillis;
    }

    public void setBeforeUnDuckWaitMillis(Integer beforeUnDuckWaitMillis) {
        this.beforeUnDuckWaitMillis = beforeUnDuckWaitMillis;
    }

    public Integer getAfterUnDuckWaitMillis() {
        return afterUnDuckWaitMillis;
    }

    public void setAfterUnDuckWaitMillis(Integer afterUnDuckWaitMillis) {
        this.afterUnDuckWaitMillis = afterUnDuckWaitMillis;
    }

    public Integer getChangeChannelDelayMillis() {
        return changeChannelDelayMillis;
    }

    public void setChangeChannelDelayMillis(Integer changeChannelDelayMillis) {
        this.changeChannelDelayMillis = changeChannelDelayMillis;
    }

    public Integer getRemoteControlIrSeparationMillis() {
        return remoteControlIrSeparationMillis;
    }

    public void setRemoteControlIrSeparationMillis(Integer remoteControlIrSeparationMillis) {
        this.remoteControlIrSeparationMillis = remoteControlIrSeparationMillis;
    }

    public Integer getBetweenChannelDigitsWaitMillis() {
        return betweenChannelDigitsWaitMillis;
    }

    public void setBetweenChannelDigitsWaitMillis(Integer betweenChannelDigitsWaitMillis) {
        this.betweenChannelDigitsWaitMillis = betweenChannelDigitsWaitMillis;
    }

    public Integer getAfterInputChangeWaitMillis() {
        return afterInputChangeWaitMillis;
    }

    public void setAfterInputChangeWaitMillis(Integer afterInputChangeWaitMillis) {
        this.afterInputChangeWaitMillis = afterInputChangeWaitMillis;
    }

	@Override
	public int hashCode() {
		// The hash is Arrays.hashCode over the seed followed by the eleven values in declaration
		// order: starting from 1, each step multiplies by 31 and adds the next element's hash,
		// with null counting as 0 and an Integer hashing to its own value. Example: with only
		// powerOnDelayMillis set to 500 and seed s, the result is ((31 + s) * 31 + 500) * 31^10,
		// wrapping on int overflow. Reordering the arguments changes every hash.
		return internalHashCodeCompute(classNameHashCode, getPowerOnDelayMillis(), getPowerOffDelayMillis(), getIrSeparationMillis(), getChannelChangeSeparationMillis(),
				getAfterDuckWaitMillis(), getBeforeUnDuckWaitMillis(), getAfterUnDuckWaitMillis(), getChangeChannelDelayMillis(), getRemoteControlIrSeparationMillis(),
				getBetweenChannelDigitsWaitMillis(), getAfterInputChangeWaitMillis());
	}

	/**
	 * Varargs gather the arguments into an Object array so Arrays.hashCode can combine them; the
	 * same helper serves both the class seed and the per-object hash.
	 */
	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) is false; a subclass instance can compare
		// equal to a plain IrTimings when its values match.
		if (!(obj instanceof IrTimings)) return false;
		IrTimings that = (IrTimings) obj;
		// Objects.equals treats two nulls as equal and compares Integers by value, so 1000 set on
		// each side matches even when the two Integer objects are distinct. The chain stops at the
		// first mismatch, and the seed is left out because both sides share it.
		return (Objects.equals(getPowerOnDelayMillis(), that.getPowerOnDelayMillis()) && Objects.equals(getPowerOffDelayMillis(), that.getPowerOffDelayMillis())
				&& Objects.equals(getIrSeparationMillis(), that.getIrSeparationMillis()) && Objects.equals(getChannelChangeSeparationMillis(), that.getChannelChangeSeparationMillis())
				&& Objects.equals(getAfterDuckWaitMillis(), that.getAfterDuckWaitMillis()) && Objects.equals(getBeforeUnDuckWaitMillis(), that.getBeforeUnDuckWaitMillis())
				&& Objects.equals(getAfterUnDuckWaitMillis(), that.getAfterUnDuckWaitMillis()) && Objects.equals(getChangeChannelDelayMillis(), that.getChangeChannelDelayMillis())
				&& Objects.equals(getRemoteControlIrSeparationMillis(), that.getRemoteControlIrSeparationMillis())
				&& Objects.equals(getBetweenChannelDigitsWaitMillis(), that.getBetweenChannelDigitsWaitMillis())
				&& Objects.equals(getAfterInputChangeWaitMillis(), that.getAfterInputChangeWaitMillis()));
	}

	@Override
	public String toString() {
		// Reads the fields directly rather than through the getters, printing unset values as
		// null.
		return "IrTimings(powerOnDelayMillis=" + powerOnDelayMillis + ", powerOffDelayMillis=" + powerOffDelayMillis + ", irSeparationMillis=" + irSeparationMillis
				+ ", channelChangeSeparationMillis=" + channelChangeSeparationMillis + ", afterDuckWaitMillis=" + afterDuckWaitMillis + ", beforeUnDuckWaitMillis=" + beforeUnDuckWaitMillis
				+ ", afterUnDuckWaitMillis=" + afterUnDuckWaitMillis + ", changeChannelDelayMillis=" + changeChannelDelayMillis + ", remoteControlIrSeparationMillis="
				+ remoteControlIrSeparationMillis + ", betweenChannelDigitsWaitMillis=" + betweenChannelDigitsWaitMillis + ", afterInputChangeWaitMillis=" + afterInputChangeWaitMillis + ")";
	}

    /**
     * Collects values in protected fields so a subclass builder can read them. Nothing is checked,
     * so any value, including null or a negative number, passes through to the built object.
     */
    public static class Builder {
        protected Integer powerOnDelayMillis;
        protected Integer powerOffDelayMillis;
        protected Integer irSeparationMillis;
        protected Integer channelChangeSeparationMillis;
        protected Integer afterDuckWaitMillis;
        protected Integer beforeUnDuckWaitMillis;
        protected Integer afterUnDuckWaitMillis;
        protected Integer changeChannelDelayMillis;
        protected Integer remoteControlIrSeparationMillis;
        protected Integer betweenChannelDigitsWaitMillis;
        protected Integer afterInputChangeWaitMillis;

        /**
         * Each with-method overwrites the stored value and returns this for chaining; calling one
         * twice keeps only the last value.
         */
        public Builder withPowerOnDelayMillis(Integer powerOnDelayMillis) {
            this.powerOnDelayMillis = powerOnDelayMillis;
            return this;
        }

        public Builder withPowerOffDelayMillis(Integer powerOffDelayMillis) {
            this.powerOffDelayMillis = powerOffDelayMillis;
            return this;
        }

        public Builder withIrSeparationMillis(Integer irSeparationMillis) {
            this.irSeparationMillis = irSeparationMillis;
            return this;
        }

        public Builder withChannelChangeSeparationMillis(Integer channelChangeSeparationMillis) {
            this.channelChangeSeparationMillis = channelChangeSeparationMillis;
            return this;
        }

        public Builder withAfterDuckWaitMillis(Integer afterDuckWaitMillis) {
            this.afterDuckWaitMillis = afterDuckWaitMillis;
            return this;
        }

        public Builder withBeforeUnDuckWaitMillis(Integer beforeUnDuckWaitMillis) {
            this.beforeUnDuckWaitMillis = beforeUnDuckWaitMillis;
            return this;
        }

        public Builder withAfterUnDuckWaitMillis(Integer afterUnDuckWaitMillis) {
            this.afterUnDuckWaitMillis = afterUnDuckWaitMillis;
            return this;
        }

        public Builder withChangeChannelDelayMillis(Integer changeChannelDelayMillis) {
            this.changeChannelDelayMillis = changeChannelDelayMillis;
            return this;
        }

        public Builder withRemoteControlIrSeparationMillis(Integer remoteControlIrSeparationMillis) {
            this.remoteControlIrSeparationMillis = remoteControlIrSeparationMillis;
            return this;
        }

        public Builder withBetweenChannelDigitsWaitMillis(Integer betweenChannelDigitsWaitMillis) {
            this.betweenChannelDigitsWaitMillis = betweenChannelDigitsWaitMillis;
            return this;
        }

        public Builder withAfterInputChangeWaitMillis(Integer afterInputChangeWaitMillis) {
            this.afterInputChangeWaitMillis = afterInputChangeWaitMillis;
            return this;
        }

        /**
         * Copies all eleven collected values into the target through its setters, nulls included,
         * so a value never given to the builder overwrites whatever the target held with null.
         */
        protected void populate(IrTimings obj) {
            obj.setPowerOnDelayMillis(powerOnDelayMillis);
            obj.setPowerOffDelayMillis(powerOffDelayMillis);
            obj.setIrSeparationMillis(irSeparationMillis);
            obj.setChannelChangeSeparationMillis(channelChangeSeparationMillis);
            obj.setAfterDuckWaitMillis(afterDuckWaitMillis);
            obj.setBeforeUnDuckWaitMillis(beforeUnDuckWaitMillis);
            obj.setAfterUnDuckWaitMillis(afterUnDuckWaitMillis);
            obj.setChangeChannelDelayMillis(changeChannelDelayMillis);
            obj.setRemoteControlIrSeparationMillis(remoteControlIrSeparationMillis);
            obj.setBetweenChannelDigitsWaitMillis(betweenChannelDigitsWaitMillis);
            obj.setAfterInputChangeWaitMillis(afterInputChangeWaitMillis);
        }

       /**
        * Creates a new instance on each call, so one builder can produce several independent
        * objects, and later with-calls do not reach objects already built.
        */
       public IrTimings build() {
            IrTimings obj = new IrTimings();
            populate(obj);
            return obj;
        }
    }
}
