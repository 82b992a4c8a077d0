package com.amazon.mls.config.settings;

/**
 * Contains the various settings for the current runtime.
 */
public class RuntimeSettings {

	/**
	 * Defaults to false, and this class offers no way to change it.
	 */
	private boolean isDebug;

	/**
	 * Tells you whether this application instance is in debug mode.
	 *
	 * @return True if so, false if not.
	 */
	public boolean isDebug() {
		return this.isDebug;
	}

}
