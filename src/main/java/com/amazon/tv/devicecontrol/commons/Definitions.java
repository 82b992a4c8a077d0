package com.amazon.tv.devicecontrol.commons;

import java.io.Serializable;

public class Definitions {

	/**
	 * Holds only nested types and static helpers; the private constructor prevents instances.
	 */
	private Definitions(){}
	
	/**
	 * Marker with no methods. DeviceType and ActivityType implement it, so either can be passed
	 * where a Type is expected.
	 */
	public static interface Type{ }

	public static enum DeviceFunction 
	{
		/*
		 * Function names are looked up by name (see getValueForName),
		 * so do not rename them.
		 */

		/** Turn the device on. */
		POWER_ON,
		/** Turn the device off. */
		POWER_OFF,
		/** Increase the volume. */
		VOLUME_UP,
		/** HDMI 1 input. */
		HDMI_1(true),
		EMPTY,
		/** Closed captions. */
		CC,
		/** Decrease the channel. */
		CHANNEL_DOWN,
		/** Display the channel list. */
		CHANNEL_LIST,
		/** Increase the channel. */
		CHANNEL_UP,
		/** Numeric 0 button. */
		DIGIT_0,
        /** BS Numeric 0 button. */
        BS_DIGIT_0,
        /** CS Numeric 0 button. */
        CS_DIGIT_0,
        /** BS4K Numeric 0 button. */
        BS4K_DIGIT_0,
		/** Numeric 1 button. */
		DIGIT_1,
        /** BS Numeric 1 button. */
        BS_DIGIT_1,
        /** CS Numeric 1 button. */
        CS_DIGIT_1,
        /** BS4K Numeric 1 button. */
        BS4K_DIGIT_1,
		/** Numeric 2 button. */
		DIGIT_2,
        /** BS Numeric 2 button. */
        BS_DIGIT_2,
        /** CS Numeric 2 button. */
        CS_DIGIT_2,
        /** BS4K Numeric 2 button. */
        BS4K_DIGIT_2,
		/** Numeric 3 button. */
		DIGIT_3,
        /** BS Numeric 3 button. */
        BS_DIGIT_3,
        /** CS Numeric 3 button. */
        CS_DIGIT_3,
        /** BS4K Numeric 3 button. */
        BS4K_DIGIT_3,
		/** Numeric 4 button. */
		DIGIT_4,
        /** BS Numeric 4 button. */
        BS_DIGIT_4,
        /** CS Numeric 4 button. */
        CS_DIGIT_4,
        /** BS4K Numeric 4 button. */
        BS4K_DIGIT_4,
		/** Numeric 5 button. */
		DIGIT_5,
        /** BS Numeric 5 button. */
        BS_DIGIT_5,
        /** CS Numeric 5 button. */
        CS_DIGIT_5,
        /** BS4K Numeric 5 button. */
        BS4K_DIGIT_5,
		/** Numeric 6 button. */
		DIGIT_6,
        /** BS Numeric 6 button. */
        BS_DIGIT_6,
        /** CS Numeric 6 button. */
        CS_DIGIT_6,
        /** BS4K Numeric 6 button. */
        BS4K_DIGIT_6,
		/** Numeric 7 button. */
		DIGIT_7,
        /** BS Numeric 7 button. */
        BS_DIGIT_7,
        /** CS Numeric 7 button. */
        CS_DIGIT_7,
        /** BS4K Numeric 7 button. */
        BS4K_DIGIT_7,
		/** Numeric 8 button. */
		DIGIT_8,
        /** BS Numeric 8 button. */
        BS_DIGIT_8,
        /** CS Numeric 8 button. */
        CS_DIGIT_8,
        /** BS4K Numeric 8 button. */
        BS4K_DIGIT_8,
		/** Numeric 9 button. */
		DIGIT_9,
        /** BS Numeric 9 button. */
        BS_DIGIT_9,
        /** CS Numeric 9 button. */
        CS_DIGIT_9,
        /** BS4K Numeric 9 button. */
        BS4K_DIGIT_9,
		/** Numeric 11 button. */
		DIGIT_11,
        /** BS Numeric 11 button. */
        BS_DIGIT_11,
        /** CS Numeric 11 button. */
        CS_DIGIT_11,
        /** BS4K Numeric 11 button. */
        BS4K_DIGIT_11,
		/** Numeric 12 button. */
		DIGIT_12,
        /** BS Numeric 12 button. */
        BS_DIGIT_12,
        /** CS Numeric 12 button. */
        CS_DIGIT_12,
        /** BS4K Numeric 12 button. */
        BS4K_DIGIT_12,
		DIGIT_DIRECT,
		DIGIT_COMPLETE,
		DIGIT_SEPARATOR,
		/** Numeric ENTER button. */
		NUM_ENTER,
		/** Exit button. */
		EXIT,
		/** Next button. */
		FORWARD_NEXT,
		/** Blue function key. */
		FUNCTION_BLUE,
		/** Green function key. */
		FUNCTION_GREEN,
		/** Red function key. */
		FUNCTION_RED,
		/** Yellow function key. */
		FUNCTION_YELLOW,
		/** Guide button. */
		GUIDE,
		/** Informational button. */
		INFO,
		/** Input scroll button. */
		INPUT_SCROLL,
		/** scroll up button. */
		INPUT_SCROLL_UP,
		/** scroll down button. */
		INPUT_SCROLL_DOWN,
		/** Long press on the menu button. */
		MENU_LONG_PRESS,
		/** Main menu. */
		MENU_MAIN,
		/** mute / unmute toggle button. */
		MUTE_TOGGLE,
		/**
		 * MUTE and UN_MUTE are distinct from MUTE_TOGGLE; the remote Mute button maps only to
		 * MUTE_TOGGLE.
		 */
		MUTE,
		UN_MUTE,
		/** Duck the volume. */
		DUCK,
		/** Undo volume ducking. */
		UN_DUCK,
		/** next button. */
		NEXT,
		/** pause button. */
		PAUSE,
		/** Change picture in a picture layout */
		PIP_POSITION,
		/** Swap the main and the picture in a picture */
		PIP_SWAP,
		/** Start/stop picture in a picture */
		PIP_TOGGLE,
		/** play button. */
		PLAY,
		/** Turn the device on or off. */
		POWER_TOGGLE,
		/** previous button. */
		PREVIOUS,
		/** return to the last TV channel. */
		PREVIOUS_CHANNEL,
		/** media record button. */
		RECORD,
		/** search button. */
		SEARCH,
		/** smart tv button. */
		SMART_TV,
		/** smart function exit button. */
		SMART_TV_EXIT,
		/** stop button. */
		STOP,
		/** tools button. */
		TOOLS,
		/** decrease the volume. */
		VOLUME_DOWN,

		/** amazon button. */
		AMAZON,
		/** netflix button. */
		NETFLIX,
		/** yahoo hot apps button. */
		YAHOO_HOT_APPS,
		/** vudu button. */
		VUDU,
		/** qriocity button. */
		QRIOCITY,
		/** pandora button. */
		PANDORA,
		/** hulu button. */
		HULU,
		/** crackle button. */
		CRACKLE,
		/** youtube button. */
		YOUTUBE,
		/** sling button. */
		SLING,
		/** fast forward button. */
		FORWARD,
		/** live button. */
		LIVE,
		/** DVR menu button. */
		MENU_DVR,
		/** page down a list. */
		PAGE_DOWN,
		/** page up a list. */
		PAGE_UP,
		/** replay button. */
		REPLAY,
		/** reverse button. */
		REVERSE,
		/** skip button. */
		SKIP,
		/** video on demand button. */
		VIDEO_ON_DEMAND,
		/** favorite button. */
		FAVORITE,
		/** format button. */
		FORMAT,
		/** advance button. */
		ADVANCE,
		/** active button. */
		ACTIVE,
		/** list button. */
		LIST,
		/** back button. */
		BACK,
		/** return to the last screen. */
		RETURN,
		/** dash button. */
		DASH,
		/** select button. */
		SELECT,
		/** skip back button. */
		SKIP_BACK,
		/** star button. */
		STAR,
		/** sharp button. */
		SHARP,
		/** keypad button. */
		KEYPAD,
		/** play / pause button. */
		PLAY_PAUSE,
		/** step forward button. */
		STEP_FORWARD,
		/** system wizard button. */
		SYSTEM_WIZARD,
		/** recover button. */
		RECOVER,
		/** jump button. */
		JUMP,
		/** recall button. */
		RECALL,
		/** system info button. */
		SYS_INFO,
		/** mode button. */
		MODE,
		/** scroll through sound settings. */
		SOUND_SETTINGS_SCROLL,
		/** sound settings up. */
		SOUND_SETTINGS_UP,
		/** sound settings down. */
		SOUND_SETTINGS_DOWN,
		/** dpad left. */
		DPAD_LEFT,
		/** dpad right. */
		DPAD_RIGHT,
		/** dpad up. */
		DPAD_UP,
		/** dpad down. */
		DPAD_DOWN,
		/** dpad ok. */
		DPAD_OK,
		/** cancel button. */
		CANCEL,
		/** home button. */
		HOME,
		/** xbox button. */
		XBOX,
		/** X button. */
		X,
		/** Y button. */
		Y,
		/** A button. */
		A,
		/** B button. */
		B,
		/** view button. */
		VIEW,
		/** asterisk button. */
		ASTERISK,
		RAY_GOTO_CHANNEL,
		RAY_PAUSE_BLASTER,
		/** display options. */
		DISPLAY,
		/** go to last channel/input. */
		LAST,
		/** title menu. */
		MENU_TITLE,
		/** top menu. */
		TOP_MENU,
		/** eject button. */
		EJECT,
		/** display options. */
		OPTIONS,
		
		/** Blocks the input or power queue from continuing to execute commands in queue. */
		BLOCK_QUEUE,

		//HDMI 2-7
		HDMI_2(true),
		HDMI_3(true),
		HDMI_4(true),
		HDMI_5(true),
		HDMI_6(true),
		HDMI_7(true),

		/** for activities */
		MACRO_1,

		/** for use during activity verification (generic) */
		DISCOVERY_GENERIC,
		
		/** for use during activity verification (apps) */
		DISCOVER_APPS,

		/** for blast commands that are not in use **/
		NOT_IN_USE,
		
		DEFAULT_SETTINGS,
		
		SELECT_INPUT,
        LOCATE_DEVICE,
        
		/**
		 * Every input constant below passes true, so isInput() is true for it. Plain functions
		 * declared without arguments default to false.
		 */
		INPUT_CBL_SAT(true),
		INPUT_BLUETOOTH(true),
		INPUT_OPTICAL(true),
		INPUT_BLURAY_DVD(true),
		INPUT_AUX(true),
		INPUT_BLURAY(true),
		INPUT_DVD(true),
		INPUT_PHONO(true),
		INPUT_VCR(true),
		INPUT_USB(true),
		INPUT_SATELLITE(true),
		INPUT_AUX2(true),
		INPUT_HDMI(true),
		INPUT_MEDIA_PLAYER(true),
		INPUT_GAME(true),
		INPUT_CD(true),
		INPUT_VIDEO_1(true),
		INPUT_VIDEO_2(true),
		INPUT_VIDEO_3(true),
		INPUT_VIDEO_4(true),
		INPUT_VIDEO_5(true),
		INPUT_PC(true),
		INPUT_MD(true),
		INPUT_MEDIA(true),
		INPUT_MEDIA_ALT(true),
		INPUT_TAPE(true),
		INPUT_TAPE_1(true),
		INPUT_TAPE_2(true),
		INPUT_TAPE_3(true),
		INPUT_USERDEFINED_1(true),
		INPUT_USERDEFINED_2(true),
		INPUT_USERDEFINED_3(true),
		INPUT_USERDEFINED_4(true),
		INPUT_USERDEFINED_5(true),
		INPUT_USERDEFINED_6(true),
		INPUT_USERDEFINED_7(true),
		INPUT_USERDEFINED_8(true),
		INPUT_USERDEFINED_9(true),
		INPUT_USERDEFINED_10(true),
		INPUT_USERDEFINED_11(true),
		INPUT_USERDEFINED_12(true),
		INPUT_USERDEFINED_13(true),
		INPUT_USERDEFINED_14(true),
		INPUT_USERDEFINED_15(true),
		INPUT_USERDEFINED_16(true),
		INPUT_USERDEFINED_17(true),
		INPUT_USERDEFINED_18(true),
		INPUT_USERDEFINED_19(true),
		INPUT_USERDEFINED_20(true),
		INPUT_AV1(true),
		INPUT_AV2(true),
		INPUT_AV3(true),
		INPUT_AV4(true),
		INPUT_AV5(true),
		INPUT_AV6(true),
		INPUT_AV7(true),
		INPUT_STREAM_BOX(true),
		INPUT_VAUX(true),
		INPUT_VAUX2(true),
		INPUT_TV_SAT(true),
		INPUT_GAME_1(true),
		INPUT_GAME_2(true),
		INPUT_DVR(true),
		INPUT_LD_DVD(true),
		INPUT_I_LINK(true),
		INPUT_1(true),
		INPUT_2(true),
		INPUT_3(true),
		INPUT_4(true),
		INPUT_5(true),
		INPUT_6(true),
		INPUT_7(true),
		INPUT_8(true),
		INPUT_9(true),
		INPUT_10(true),
		INPUT_11(true),
		INPUT_12(true),
		INPUT_13(true),
		INPUT_14(true),
		INPUT_15(true),
		INPUT_16(true),
		INPUT_17(true),
		INPUT_CABLE(true),
		INPUT_MEDIA_SERVER(true),
		INPUT_HUB(true),
		INPUT_LV(true),
		INPUT_VCR_2(true),
		INPUT_COAXIAL(true),
		INPUT_BALANCED(true),
		INPUT_AEC(true),
		INPUT_DIGITAL_1(true),
		INPUT_DIGITAL_2(true),
		INPUT_DIGITAL_3(true),
		INPUT_DIGITAL_4(true),
		INPUT_DVI(true),
		INPUT_DVI2(true),
		INPUT_IEEE(true),
		INPUT_COMPONENT2(true),
		INPUT_COMPONENT3(true),
		INPUT_SVIDEO(true),
		INPUT_VGA(true),
		INPUT_FRONT(true),
		INPUT_MHL(true),
		INPUT_ANTENNA(true),
		INPUT_COMPONENT(true),
		INPUT_NETWORK(true),
		INPUT_XM(true),
		INPUT_SIRIUS(true),
		INPUT_PANDORA(true),
		INPUT_SIDE(true),
		INPUT_IPOD(true),
		INPUT_SCART(true),
        INPUT_BS(true),
        INPUT_BS4K (true),
        INPUT_CS4K (true),
        INPUT_CS(true),
        INPUT_BSCS_TOGGLE (true),
        INPUT_TERRESTRIAL (true),
		INPUT_4K(true),
		INPUT_8K(true),
		HDMI_ARC(true),
		INPUT_RECORDING_LIST(true),
		INPUT_UNKNOWN(true),
		INPUT_SCROLL_BUNDLE(true),

		/** CEC input switching */
		SET_ACTIVE_SOURCE(true),
		/**
		 * These CEC switching functions are also flagged as inputs.
		 */
		BECOME_ACTIVE_SOURCE(true),
		ONE_TOUCH_PLAY(true),

		/** Wake device from sleep **/
		WAKE,
		/** Safe wake from sleep **/
		SAFE_WAKE,
		/** Turn on remote LED **/
		REMOTE_LED_ON (false, true),
		/** Turn off remote LED **/
		REMOTE_LED_OFF(false, true),
		/** Composite input */
		COMPOSITE(true),

		/** Fire TV input */
		INPUT_FIRE_TV(true),
		
		/** Set output volume */
		SET_VOLUME,

        /**
         * HDMI is separate from HDMI_1 to HDMI_7 and is also flagged as an input.
         */
        HDMI(true),
		/**
		 * Switch a device to standby
		 */
        STAND_BY;

		/**
		 * Constants declared without arguments are neither inputs nor remote LED functions.
		 */
		private DeviceFunction() {
			this(false, false);
		}
		
		/**
		 * The single-argument form sets only the input flag; isRemoteLed stays false.
		 */
		private DeviceFunction(boolean isInput) {
			this(isInput, false);
		}
		
		private DeviceFunction(boolean isInput, boolean isRemoteLed) {
			this.isInput = isInput;
			this.isRemoteLed = isRemoteLed;
		}

		boolean isInput;
		boolean isRemoteLed;
		
		/**
		 * Get device function based on Enum name.
		 *
		 * @return device function for specific enum name or null
		 */
		public static DeviceFunction getValueForName(String name) {
			// Matching is exact and case-sensitive: "POWER_ON" resolves and "power_on" returns
			// null. A null name is not caught here, because Enum.valueOf throws
			// NullPointerException for it.
			try {
				return Enum.valueOf(DeviceFunction.class, name);
			}
			catch(IllegalArgumentException e) {
				return null;
			}
		}
		
		/**
		 * Get Enum name
		 *
		 * @return this enum name string
		 */
		public String getName() {
			// Returns the constant identifier, so getValueForName(f.getName()) always gives back
			// f.
			return name();
		}
		
		/**
		 * Is this function available in inputs profile list (isInput = true)
		 *
		 */
		public boolean isInput() {
			return isInput;
		}
		
		/**
		 * Is this function available in remote Leds profile list (isRemoteLed = true)
		 *
		 */
		public boolean isRemoteLed() {
			return isRemoteLed;
		}
	}
	
	/**
	 *  Known discovery protocols. 
	 */
	public static enum DiscoveryProtocol{
		
		/**
		 * getValueById compares these ids numerically, so each must stay unique; UNKNOWN holds -1.
		 */
		TEST(0, "Test dummy discovery"),
		HDMI_CEC(1, "HDMI-CEC discovery"),
		HDMI_HTCP(2, "HDMI-HTCP discovery"),
		IP(3, "IP discovery"),
		UNKNOWN(-1, "Unknown");
		
		int id;
		String desc;
		
		DiscoveryProtocol(int id, String desc) {
			this.id = id;
			this.desc = desc;
		}
		
		public int getId() {
			return id;
		}
		
		/**
		 * Gets DiscoveryProtocol by id.
		 *
		 * @return DiscoveryProtocol or null
		 */
		public static DiscoveryProtocol getValueById(long id) {
			// The int id widens to long before comparing, so an out-of-range value such as
			// 4294967299L never matches IP (3).
			for (DiscoveryProtocol d : DiscoveryProtocol.values()) {
				if(d.getId() == id)
					return d;
			}
			// Unlike DeviceType and ActivityType, an unmatched id yields null, not UNKNOWN.
			// getValueById(-1) still returns UNKNOWN.
			return null;
		} 
	}
	
	/**
	 *  Known Device Type Ids.
	 */
	public static enum DeviceType implements Type {

		/**
		 * Ids 15 to 17 are unused, and DVR and REMOTE start at 18. Lookup by id returns the first
		 * match, so ids must stay unique.
		 */
		TV(1, "Tv"),
		STB(2, "Set Top Box"),
		AVR(3, "Audio Video Receiver"),
		SOUNDBAR(4, "Soundbar"),
		XBOX(5, "Xbox"),
		PLAYSTATION(6, "Playstation"),
		NINTENDO(7, "Nintendo"),
		BLU_RAY(8, "Blu Ray"),
		DVD(9, "DVD"),
		ROKU(10, "Roku"),
		APPLE_TV(11, "Apple TV"),
		CHROMECAST(12, "Chromecast"),
		SWITCHER(13, "Switcher"),
		/**
		 * This STARK has id 14, while ActivityType.STARK has id 1; an id only has meaning within
		 * its own enum.
		 */
		STARK(14, "Stark"),
		DVR(18, "DVR"),
        REMOTE(19, "Remote"),
		UNKNOWN(-1, "Unknown");

		long id;
		String desc;

		DeviceType(long id, String desc) {
			this.id = id;
			this.desc = desc;
		}

		public long getId() {
			return id;
		}

		/**
		 * Gets DeviceType by id.
		 *
		 * @return DeviceType or unknown
		 */
		public static DeviceType getValueById(long id) {
			for (DeviceType d : DeviceType.values()) {
				if (d.getId() == id)
					return d;
			}
			// Any unmatched id, including -1, gives UNKNOWN, so callers never receive null.
			return UNKNOWN;
		}
		public String getDeviceLabel()
		{
			return desc;
		}
	}

	/**
	 *  Known Activity Ids.
	 */
	public static enum ActivityType implements Type 
	{
		/**
		 * Ids run from 1 to 43 without gaps. Descriptions also serve as lookup keys in
		 * getActivityTypeByDescription, so each must stay unique.
		 */
		STARK(1, "Fire TV"),        // 1
		HDMI_1(2, "HDMI 1"),
		HDMI_2(3, "HDMI 2"),
		HDMI_3(4, "HDMI 3"),
		HDMI_4(5, "HDMI 4"),
		COAX(6, "Coax"),
		ANTENA(7, "Antenna"),
		CABLE(8, "Cable"),
		COMPOSITE(9, "Composite"),
		COMPONENT(10, "Component"),
		GAME_CONSOLE(11, "Game Console"),
		DVD_PLAYER(12, "DVD Player"),
		BLU_RAY(13, "Blu-ray"),
		CABLE_TV(14, "Cable TV"),
		SATELLITE(15, "Satellite"),
		DVR(16, "DVR"),
		MEDIA_PLAYER(17, "Media Player"),
		APPLE_TV(18, "Apple TV"),
		PLAY_STATION(19, "Playstation"),
		PLAY_STATION_2(20, "Playstation 2"),
		PLAY_STATION_3(21, "Playstation 3"),
		PLAY_STATION_4(22, "Playstation 4"),
		ROKU(23, "Roku"),
		XBOX(24, "Xbox"),
		XBOX_ONE(25, "Xbox One"),
		XBOX_360(26, "Xbox 360"),
		WII(27, "Nintendo Wii"),
		WII_U(28, "Nintendo Wii U"),      // 28
		GAME_CUBE(29, "GameCube"),
		TIVO(30, "TiVo"),
		BS(31, "BS"),
		CS(32, "CS"),
		BS4K(33, "BS4K"),
        BLUETOOTH(34, "Bluetooth"),
        OPTICAL(35, "Optical"),
        CS4K(36, "CS4K"),
		VGA(37, "VGA"),
		RECORDING_LIST(38, "Recording List"),
		ARC(39, "ARC"),
		/**
		 * The description is "Nintendo", so a lookup for "Nintendo" returns NINTENDO_SWITCH, not
		 * WII ("Nintendo Wii").
		 */
		NINTENDO_SWITCH(40, "Nintendo"),
		CHROMECAST(41, "Chromecast"),
		FOUR_K(42, "4K"),
		HDMI(43, "HDMI"),

		UNKNOWN(-1, "Unknown");

		int id;
		String desc;

		ActivityType(int id, String desc) {
			this.id = id;
			this.desc = desc;
		}

		/**
		 * Gets ActivityType by id.
		 *
		 * @return ActivityType or UNKNOWN
		 */
		public static ActivityType getValueById(long id) {
			for (ActivityType d : ActivityType.values()) {
				if (d.getId() == id)
					return d;
			}
			return UNKNOWN;
		}

		public int getId() {
			return id;
		}

		public String getDescription() {
			return desc;
		}
	}
	
	/**
	 *  Options used for activity configuration.
	 */
	public static class ActivityOption {
		
		/** This flag forces the power fixup */
		public static final String FIXUP_FORCE_POWER_FIX = "FIXUP_FORCE_POWER_FIX";

		/** This flag signals it has only the input button, send only that one   */
		public static final String ONLY_BLAST_INPUT = "ONLY_BLAST_INPUT";
		
		/** This flag signals it has only the power button, send only that one   */
		public static final String ONLY_BLAST_POWER = "ONLY_BLAST_POWER";

		/** This flag forces the input fixup  */
		public static final String FIXUP_FORCE_INPUT_FIX = "FIXUP_FORCE_INPUT_FIX";
		
		/**
		 * Forces to use only local inputs and OTP to switch the device.
		 */
		public static final String FORCE_LOCAL_INPUTS_AND_OTP_ONLY = "FORCE_LOCAL_INPUTS_AND_OTP_ONLY";
	}
	
	/**
	 * Remote buttons and the device functions they trigger.
	 */
	public static enum RemoteButton {
		/**
		 * The power button maps to POWER_TOGGLE, so getByFunction(POWER_ON) returns null.
		 */
		POWER("Power", DeviceFunction.POWER_TOGGLE),
		VOLUME_UP("VolumeUp", DeviceFunction.VOLUME_UP),
		VOLUME_DOWN("VolumeDown", DeviceFunction.VOLUME_DOWN),
		MUTE("Mute", DeviceFunction.MUTE_TOGGLE),
		UP("Up", DeviceFunction.DPAD_UP),
		DOWN("Down", DeviceFunction.DPAD_DOWN),
		LEFT("Left", DeviceFunction.DPAD_LEFT),
		RIGHT("Right", DeviceFunction.DPAD_RIGHT),
		SELECT("Select", DeviceFunction.DPAD_OK),
		PLAY_PAUSE("PlayPause", DeviceFunction.PLAY_PAUSE),
		FAST_FORWARD("FastForward", DeviceFunction.FORWARD),
		REWIND("Rewind", DeviceFunction.REVERSE),
		BACK("Back", DeviceFunction.BACK),
		MENU("Menu", DeviceFunction.MENU_MAIN),
		CHANNEL_UP("ChannelUp", DeviceFunction.CHANNEL_UP),
		CHANNEL_DOWN("ChannelDown", DeviceFunction.CHANNEL_DOWN),
		GUIDE_LIVE("GuideLive", DeviceFunction.GUIDE),
		/**
		 * The three custom buttons share NOT_IN_USE, so getByFunction(NOT_IN_USE) always returns
		 * CUSTOM_A.
		 */
		CUSTOM_A("CustomA", DeviceFunction.NOT_IN_USE),
		CUSTOM_B("CustomB", DeviceFunction.NOT_IN_USE),
		CUSTOM_C("CustomC", DeviceFunction.NOT_IN_USE);

		/**
		 * This display name differs from the constant name; for example, FAST_FORWARD is
		 * "FastForward".
		 */
		private final String name;
		private final DeviceFunction deviceFunction;

		public String getName() {
			return name;
		}

		public DeviceFunction getDeviceFunction() {
			return deviceFunction;
		}

		RemoteButton(String name, DeviceFunction deviceFunction) {
			this.name = name;
			this.deviceFunction = deviceFunction;
		}
		
		/**
		 * Get remote button by device function
		 * @param function Device function
		 * @return RemoteButton or null
		 */
		public static RemoteButton getByFunction(DeviceFunction function) {
			
			// Without this guard, function.equals would throw for null.
			if(function == null) {
				return null;
			}
			
			// Scans in declaration order and returns the first button whose function matches.
			for(RemoteButton b : RemoteButton.values()) {
				if(function.equals(b.getDeviceFunction())) {
					return b;
				}
			}
			return null;
		}
		
		/**
		 * Matches the display name, case-sensitive: "PlayPause" resolves, while "PLAY_PAUSE" and
		 * null return null.
		 */
		public static RemoteButton getByName(String name) {
			
			if(name == null) {
				return null;
			}
			
			for(RemoteButton b : RemoteButton.values()) {
				if(name.equals(b.getName())) {
					return b;
				}
			}
			return null;
		}
	}
	
	/**
	 * Different types of scrolling behaviours
	 * that this Input Scroll can have in the remote.
	 */
	public static enum InputScrollRotationType {
		VERTICAL,
		HORIZONTAL,
		CYCLE_TROUGH;
	}

	/**
	 * Direction for cycling through inputs
	 */
	public static enum InputScrollCycleThroughDirectionType {
		TOP, 
		BOTTOM,
		RIGHT,
		LEFT,
		;
	}
	
	/**
	 * Protocols used to send a command to a device
	 */
	public static enum ProtocolType {
		IR,
		HDMI_CEC,
		IP,
		FTVE_API,
		AUSTIN,
		UNKNOWN,
		;
	}

	public static enum ZtsAckStatus {
		SUCCESS,
		DEVICE_NOT_SUPPORTED,
		ERROR,
		;
	}
	
	/**
	 * Function name paired with a friendly name to display.
	 */
	public static class DescriptiveFunction implements Serializable {
		/**
		 * Keep this value fixed so that serialized instances stay readable after the class
		 * changes.
		 */
		private static final long serialVersionUID = -9171984410691650413L;
		String name;
		String friendlyName;

		public void setFriendlyName(String friendlyName) {
			this.friendlyName = friendlyName;
		}
	
		public void setName(String name) {
			this.name = name;
		}
		
	    /**
	     * Both fields start null; equals and hashCode handle nulls.
	     */
	    public DescriptiveFunction() {
        }

		public String getName() {
			return this.name;
		}
		
		public String getFriendlyName() {
			return this.friendlyName;
		}
		
        /**
         * A subclass can override this to refuse equality with a plain DescriptiveFunction. equals
         * calls it on the other object so that equality stays symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DescriptiveFunction;
        }

        /**
         * Two instances are equal when name and friendlyName are each equal or both null. Because
         * the setters change these fields, an instance mutated while held in a HashSet, or used as
         * a HashMap key, can no longer be found.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DescriptiveFunction)) return false;
            DescriptiveFunction other = (DescriptiveFunction) o;
            if (!other.canEqual(this)) return false;
            Object this$name = this.getName();
            Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            Object this$friendlyName = this.getFriendlyName();
            Object other$friendlyName = other.getFriendlyName();
            if (this$friendlyName == null ? other$friendlyName != null : !this$friendlyName.equals(other$friendlyName)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null field contributes 43; with both fields null the result is (1*59+43)*59+43 =
            // 6061.
            final int PRIME = 59;
            int result = 1;
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $friendlyName = this.getFriendlyName();
            result = result * PRIME + ($friendlyName == null ? 43 : $friendlyName.hashCode());
            return result;
        }

	}
    /**
     * at must not be null, because it is dereferenced directly.
     */
    public static String getActivityTypeDescription(ActivityType at) {
        return at.getDescription();
    }

    /**
     * Exact, case-sensitive match on the description; unmatched or null input returns UNKNOWN.
     * This is the inverse of getActivityTypeDescription only while descriptions stay unique.
     */
    public static ActivityType getActivityTypeByDescription(String activityTypeDescription) {
        for(ActivityType at : ActivityType.values()) {
            if(at.getDescription().equals(activityTypeDescription)) {
                return at;
            }
        }
        return ActivityType.UNKNOWN;
    }
}
