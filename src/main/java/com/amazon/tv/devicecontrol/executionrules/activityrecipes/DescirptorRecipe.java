/*
 * Recipe base: cook alters a target, and toString returns the simple class name.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

public abstract class DescirptorRecipe<T> {
	abstract public void cook(T t);

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
