/*
 * Turns device-control enum values and a few fixed labels into display text. Each method picks an
 * R.string or R.array id and hands it to the injected ResourcesManager, which does the actual
 * lookup. Most lookups come in pairs: one passes only the id, the other also passes a
 * caller-chosen Locale. Each pair either shares a private mapping helper or repeats an identical
 * switch, so both members resolve the same key. Most unmapped constants fall back to an unknown
 * entry, but getDeviceTypeDescription returns null and the set-top-box methods throw. The only
 * state is the manager, so calls need no particular order.
 */
package com.amazon.tv.devicecontrol.resources;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Package-private implementation of DeviceControlResources. Every lookup goes through
 * resourcesManager, so the object passed to the constructor decides where all strings and arrays
 * come from. Methods differ only in which key they choose and in how they treat a constant they do
 * not map.
 */
class DeviceControlResourcesImpl implements DeviceControlResources {
    /**
     * The only collaborator, set once in the constructor and never reassigned. Each method below
     * chooses an id and delegates the lookup to it, so no text is built or cached in this class.
     */
    private final ResourcesManager resourcesManager;

    /**
     * Stores the manager as given. No null check is made here, so a null manager would only show
     * up at the first lookup, not at construction.
     */
    DeviceControlResourcesImpl(@NonNull final ResourcesManager resourcesManager) {
        this.resourcesManager = resourcesManager;
    }

    /**
     * Maps each DeviceFunction to its own R.string id with one return per case, so no case can
     * fall through; for example VOLUME_UP resolves to the volume_up key. Anything not listed
     * reaches default. This switch and the Locale overload below carry the same case list and
     * keys. A new constant needs a case in both, or the two overloads will disagree for it.
     */
    @NonNull
    @Override
    public String getDeviceFunctionDescription(@NonNull final Definitions.DeviceFunction deviceFunction) {
        // Switching on a null enum throws NullPointerException before any case runs, so a null
        // deviceFunction fails here rather than reaching default.
        switch (deviceFunction) {
            // Every key in this switch is the constant's name in lower case, as POWER_OFF gives
            // power_off and INPUT_CBL_SAT gives input_cbl_sat. The single exception is COMPOSITE,
            // which reads input_composite. Following that pattern keeps new cases easy to check
            // against the constant list.
            case POWER_OFF:
                return resourcesManager.getString(R.string.power_off);
            case POWER_ON:
                return resourcesManager.getString(R.string.power_on);
            case MENU_MAIN:
                return resourcesManager.getString(R.string.menu_main);
            case EXIT:
                return resourcesManager.getString(R.string.exit);
            // MUTE_TOGGLE has one key and there are no separate mute-on or mute-off cases, so such
            // a constant would land in default and log.
            case MUTE_TOGGLE:
                return resourcesManager.getString(R.string.mute_toggle);
            case VOLUME_UP:
                return resourcesManager.getString(R.string.volume_up);
            case VOLUME_DOWN:
                return resourcesManager.getString(R.string.volume_down);
            // The bare HDMI constant has its own key, separate from the numbered HDMI_1 through
            // HDMI_7. HDMI_7 is the highest numbered HDMI case, so a higher-numbered constant
            // would reach default.
            case HDMI:
                return resourcesManager.getString(R.string.hdmi);
            case HDMI_1:
                return resourcesManager.getString(R.string.hdmi_1);
            case HDMI_2:
                return resourcesManager.getString(R.string.hdmi_2);
            case HDMI_3:
                return resourcesManager.getString(R.string.hdmi_3);
            case HDMI_4:
                return resourcesManager.getString(R.string.hdmi_4);
            case HDMI_5:
                return resourcesManager.getString(R.string.hdmi_5);
            case HDMI_6:
                return resourcesManager.getString(R.string.hdmi_6);
            case HDMI_7:
                return resourcesManager.getString(R.string.hdmi_7);
            case INPUT_CBL_SAT:
                return resourcesManager.getString(R.string.input_cbl_sat);
            case INPUT_BLUETOOTH:
                return resourcesManager.getString(R.string.input_bluetooth);
            case INPUT_OPTICAL:
                return resourcesManager.getString(R.string.input_optical);
            // INPUT_BLURAY_DVD, INPUT_DVD and INPUT_BLURAY are three distinct constants with three
            // keys. Changing the text of one does not change the other two.
            case INPUT_BLURAY_DVD:
                return resourcesManager.getString(R.string.input_bluray_dvd);
            case INPUT_DVD:
                return resourcesManager.getString(R.string.input_dvd);
            case INPUT_AUX:
                return resourcesManager.getString(R.string.input_aux);
            case INPUT_BLURAY:
                return resourcesManager.getString(R.string.input_bluray);
            case INPUT_PHONO:
                return resourcesManager.getString(R.string.input_phono);
            case INPUT_VCR:
                return resourcesManager.getString(R.string.input_vcr);
            case INPUT_USB:
                return resourcesManager.getString(R.string.input_usb);
            case INPUT_SATELLITE:
                return resourcesManager.getString(R.string.input_satellite);
            // Keys copy the constant's spelling exactly, so INPUT_AUX2 reads input_aux2 with no
            // underscore, while INPUT_VCR_2 further down reads input_vcr_2 with one.
            case INPUT_AUX2:
                return resourcesManager.getString(R.string.input_aux2);
            case INPUT_HDMI:
                return resourcesManager.getString(R.string.input_hdmi);
            case INPUT_MEDIA_PLAYER:
                return resourcesManager.getString(R.string.input_media_player);
            case INPUT_GAME:
                return resourcesManager.getString(R.string.input_game);
            case INPUT_CD:
                return resourcesManager.getString(R.string.input_cd);
            // Video inputs stop at INPUT_VIDEO_5; a sixth video constant has no case and would
            // return the unknown string.
            case INPUT_VIDEO_1:
                return resourcesManager.getString(R.string.input_video_1);
            case INPUT_VIDEO_2:
                return resourcesManager.getString(R.string.input_video_2);
            case INPUT_VIDEO_3:
                return resourcesManager.getString(R.string.input_video_3);
            case INPUT_VIDEO_4:
                return resourcesManager.getString(R.string.input_video_4);
            case INPUT_VIDEO_5:
                return resourcesManager.getString(R.string.input_video_5);
            case INPUT_PC:
                return resourcesManager.getString(R.string.input_pc);
            case INPUT_MD:
                return resourcesManager.getString(R.string.input_md);
            case INPUT_MEDIA_ALT:
                return resourcesManager.getString(R.string.input_media_alt);
            // INPUT_MEDIA_ALT and INPUT_MEDIA are separate constants, and input_media_alt is not
            // used as a fallback for input_media or the other way round.
            case INPUT_MEDIA:
                return resourcesManager.getString(R.string.input_media);
            // INPUT_TAPE has its own key in addition to INPUT_TAPE_1 through INPUT_TAPE_3, so an
            // unnumbered tape label can differ from the numbered ones.
            case INPUT_TAPE:
                return resourcesManager.getString(R.string.input_tape);
            case INPUT_TAPE_1:
                return resourcesManager.getString(R.string.input_tape_1);
            case INPUT_TAPE_2:
                return resourcesManager.getString(R.string.input_tape_2);
            case INPUT_TAPE_3:
                return resourcesManager.getString(R.string.input_tape_3);
            // The user-defined inputs run from 1 through 20 with one key each. A constant beyond
            // INPUT_USERDEFINED_20 would fall to default, log, and return the unknown string.
            case INPUT_USERDEFINED_1:
                return resourcesManager.getString(R.string.input_userdefined_1);
            case INPUT_USERDEFINED_2:
                return resourcesManager.getString(R.string.input_userdefined_2);
            case INPUT_USERDEFINED_3:
                return resourcesManager.getString(R.string.input_userdefined_3);
            case INPUT_USERDEFINED_4:
                return resourcesManager.getString(R.string.input_userdefined_4);
            case INPUT_USERDEFINED_5:
                return resourcesManager.getString(R.string.input_userdefined_5);
            case INPUT_USERDEFINED_6:
                return resourcesManager.getString(R.string.input_userdefined_6);
            case INPUT_USERDEFINED_7:
                return resourcesManager.getString(R.string.input_userdefined_7);
            case INPUT_USERDEFINED_8:
                return resourcesManager.getString(R.string.input_userdefined_8);
            case INPUT_USERDEFINED_9:
                return resourcesManager.getString(R.string.input_userdefined_9);
            case INPUT_USERDEFINED_10:
                return resourcesManager.getString(R.string.input_userdefined_10);
            case INPUT_USERDEFINED_11:
                return resourcesManager.getString(R.string.input_userdefined_11);
            case INPUT_USERDEFINED_12:
                return resourcesManager.getString(R.string.input_userdefined_12);
            case INPUT_USERDEFINED_13:
                return resourcesManager.getString(R.string.input_userdefined_13);
            case INPUT_USERDEFINED_14:
                return resourcesManager.getString(R.string.input_userdefined_14);
            case INPUT_USERDEFINED_15:
                return resourcesManager.getString(R.string.input_userdefined_15);
            case INPUT_USERDEFINED_16:
                return resourcesManager.getString(R.string.input_userdefined_16);
            case INPUT_USERDEFINED_17:
                return resourcesManager.getString(R.string.input_userdefined_17);
            case INPUT_USERDEFINED_18:
                return resourcesManager.getString(R.string.input_userdefined_18);
            case INPUT_USERDEFINED_19:
                return resourcesManager.getString(R.string.input_userdefined_19);
            case INPUT_USERDEFINED_20:
                return resourcesManager.getString(R.string.input_userdefined_20);
            // AV inputs stop at INPUT_AV7. As with the other numbered groups, each number has its
            // own key rather than a shared template with the number filled in.
            case INPUT_AV1:
                return resourcesManager.getString(R.string.input_av1);
            case INPUT_AV2:
                return resourcesManager.getString(R.string.input_av2);
            case INPUT_AV3:
                return resourcesManager.getString(R.string.input_av3);
            case INPUT_AV4:
                return resourcesManager.getString(R.string.input_av4);
            case INPUT_AV5:
                return resourcesManager.getString(R.string.input_av5);
            case INPUT_AV6:
                return resourcesManager.getString(R.string.input_av6);
            case INPUT_AV7:
                return resourcesManager.getString(R.string.input_av7);
            case INPUT_STREAM_BOX:
                return resourcesManager.getString(R.string.input_stream_box);
            case INPUT_VAUX:
                return resourcesManager.getString(R.string.input_vaux);
            case INPUT_VAUX2:
                return resourcesManager.getString(R.string.input_vaux2);
            case INPUT_TV_SAT:
                return resourcesManager.getString(R.string.input_tv_sat);
            // INPUT_GAME above and INPUT_GAME_1 and INPUT_GAME_2 here use three separate keys, so
            // the unnumbered game label is not derived from the numbered ones.
            case INPUT_GAME_1:
                return resourcesManager.getString(R.string.input_game_1);
            case INPUT_GAME_2:
                return resourcesManager.getString(R.string.input_game_2);
            case INPUT_DVR:
                return resourcesManager.getString(R.string.input_dvr);
            case INPUT_LD_DVD:
                return resourcesManager.getString(R.string.input_ld_dvd);
            case INPUT_I_LINK:
                return resourcesManager.getString(R.string.input_i_link);
            // The plain numbered inputs cover INPUT_1 through INPUT_17 only. A value such as
            // INPUT_18 would need both a case here and a matching case in the Locale overload.
            case INPUT_1:
                return resourcesManager.getString(R.string.input_1);
            case INPUT_2:
                return resourcesManager.getString(R.string.input_2);
            case INPUT_3:
                return resourcesManager.getString(R.string.input_3);
            case INPUT_4:
                return resourcesManager.getString(R.string.input_4);
            case INPUT_5:
                return resourcesManager.getString(R.string.input_5);
            case INPUT_6:
                return resourcesManager.getString(R.string.input_6);
            case INPUT_7:
                return resourcesManager.getString(R.string.input_7);
            case INPUT_8:
                return resourcesManager.getString(R.string.input_8);
            case INPUT_9:
                return resourcesManager.getString(R.string.input_9);
            case INPUT_10:
                return resourcesManager.getString(R.string.input_10);
            case INPUT_11:
                return resourcesManager.getString(R.string.input_11);
            case INPUT_12:
                return resourcesManager.getString(R.string.input_12);
            case INPUT_13:
                return resourcesManager.getString(R.string.input_13);
            case INPUT_14:
                return resourcesManager.getString(R.string.input_14);
            case INPUT_15:
                return resourcesManager.getString(R.string.input_15);
            case INPUT_16:
                return resourcesManager.getString(R.string.input_16);
            case INPUT_17:
                return resourcesManager.getString(R.string.input_17);
            case INPUT_CABLE:
                return resourcesManager.getString(R.string.input_cable);
            case INPUT_MEDIA_SERVER:
                return resourcesManager.getString(R.string.input_media_server);
            case INPUT_HUB:
                return resourcesManager.getString(R.string.input_hub);
            case INPUT_LV:
                return resourcesManager.getString(R.string.input_lv);
            case INPUT_VCR_2:
                return resourcesManager.getString(R.string.input_vcr_2);
            case INPUT_COAXIAL:
                return resourcesManager.getString(R.string.input_coaxial);
            case INPUT_BALANCED:
                return resourcesManager.getString(R.string.input_balanced);
            case INPUT_AEC:
                return resourcesManager.getString(R.string.input_aec);
            // Digital inputs stop at INPUT_DIGITAL_4; the coaxial, balanced and optical inputs are
            // separate constants with their own keys.
            case INPUT_DIGITAL_1:
                return resourcesManager.getString(R.string.input_digital_1);
            case INPUT_DIGITAL_2:
                return resourcesManager.getString(R.string.input_digital_2);
            case INPUT_DIGITAL_3:
                return resourcesManager.getString(R.string.input_digital_3);
            case INPUT_DIGITAL_4:
                return resourcesManager.getString(R.string.input_digital_4);
            case INPUT_DVI:
                return resourcesManager.getString(R.string.input_dvi);
            case INPUT_DVI2:
                return resourcesManager.getString(R.string.input_dvi2);
            case INPUT_IEEE:
                return resourcesManager.getString(R.string.input_ieee);
            // INPUT_COMPONENT2 and INPUT_COMPONENT3 appear here while plain INPUT_COMPONENT is
            // further down. Since each case returns at once, the order of cases has no effect on
            // which key is chosen.
            case INPUT_COMPONENT2:
                return resourcesManager.getString(R.string.input_component2);
            case INPUT_COMPONENT3:
                return resourcesManager.getString(R.string.input_component3);
            case INPUT_SVIDEO:
                return resourcesManager.getString(R.string.input_svideo);
            case INPUT_VGA:
                return resourcesManager.getString(R.string.input_vga);
            case INPUT_FRONT:
                return resourcesManager.getString(R.string.input_front);
            case INPUT_MHL:
                return resourcesManager.getString(R.string.input_mhl);
            case INPUT_ANTENNA:
                return resourcesManager.getString(R.string.input_antenna);
            case INPUT_COMPONENT:
                return resourcesManager.getString(R.string.input_component);
            case INPUT_NETWORK:
                return resourcesManager.getString(R.string.input_network);
            case INPUT_XM:
                return resourcesManager.getString(R.string.input_xm);
            case INPUT_SIRIUS:
                return resourcesManager.getString(R.string.input_sirius);
            case INPUT_PANDORA:
                return resourcesManager.getString(R.string.input_pandora);
            case INPUT_SIDE:
                return resourcesManager.getString(R.string.input_side);
            case INPUT_IPOD:
                return resourcesManager.getString(R.string.input_ipod);
            case INPUT_SCART:
                return resourcesManager.getString(R.string.input_scart);
            // HDMI_ARC, SET_ACTIVE_SOURCE and BECOME_ACTIVE_SOURCE are listed among the inputs but
            // are looked up the same way, one key per constant.
            case HDMI_ARC:
                return resourcesManager.getString(R.string.hdmi_arc);
            case SET_ACTIVE_SOURCE:
                return resourcesManager.getString(R.string.set_active_source);
            case BECOME_ACTIVE_SOURCE:
                return resourcesManager.getString(R.string.become_active_source);
            case CHANNEL_UP:
                return resourcesManager.getString(R.string.channel_up);
            case CHANNEL_DOWN:
                return resourcesManager.getString(R.string.channel_down);
            case GUIDE:
                return resourcesManager.getString(R.string.guide);
            // The input_bs and input_cs keys are also returned by getActivityTypeStringRes for the
            // BS and CS activity types. A change to those strings alters both the function label
            // and the activity label.
            case INPUT_BS:
                return resourcesManager.getString(R.string.input_bs);
            case INPUT_CS:
                return resourcesManager.getString(R.string.input_cs);
            case INPUT_TERRESTRIAL:
                return resourcesManager.getString(R.string.input_terrestrial);
            // The input_4k key is shared with the FOUR_K activity type, so editing that string
            // changes both labels.
            case INPUT_4K:
                return resourcesManager.getString(R.string.input_4k);
            case INPUT_8K:
                return resourcesManager.getString(R.string.input_8k);
            case DPAD_OK:
                return resourcesManager.getString(R.string.dpad_ok);
            case LIVE:
                return resourcesManager.getString(R.string.live);
            case NUM_ENTER:
                return resourcesManager.getString(R.string.num_enter);
            case SELECT:
                return resourcesManager.getString(R.string.select);
            // COMPOSITE breaks the lower-case pattern and reads input_composite. That is not the
            // composite key that getActivityTypeStringRes uses for the COMPOSITE activity type, so
            // the two composite labels can differ.
            case COMPOSITE:
                return resourcesManager.getString(R.string.input_composite);
			case INPUT_FIRE_TV:
                return resourcesManager.getString(R.string.input_fire_tv);
            // Reached for any constant without a case above, including any newly added to
            // DeviceFunction. The method still returns the unknown string after logging, so its
            // @NonNull result holds even for unmapped values.
            default:
                // The tag is built on each call from this class's simple name, and the message
                // includes the enum's toString. The log therefore names the exact constant that
                // lacked a case. Log.wtf logs at the highest severity Android offers.
                Log.wtf("FireTV_DeviceControl_resources:" + DeviceControlResourcesImpl.class.getSimpleName(),"Unable to translate:" + deviceFunction);
                return resourcesManager.getString(R.string.unknown);
        }
    }

    /**
     * Mirrors the overload above case for case, but passes the caller's locale to ResourcesManager
     * together with the same key. For example, DPAD_OK with a German locale asks for dpad_ok in
     * that locale. Keep the two case lists identical: a case missing only here would make just the
     * localized lookups return unknown.
     */
    @NonNull
    @Override
    public String getDeviceFunctionDescription(@NonNull final Definitions.DeviceFunction deviceFunction, @NonNull final Locale locale) {
        // A null deviceFunction throws NullPointerException at this switch, as in the first
        // overload. The locale is passed through to ResourcesManager unchecked.
        switch (deviceFunction) {
            case POWER_OFF:
                return resourcesManager.getString(R.string.power_off, locale);
            case POWER_ON:
                return resourcesManager.getString(R.string.power_on, locale);
            case MENU_MAIN:
                return resourcesManager.getString(R.string.menu_main, locale);
            case EXIT:
                return resourcesManager.getString(R.string.exit, locale);
            case MUTE_TOGGLE:
                return resourcesManager.getString(R.string.mute_toggle, locale);
            case VOLUME_UP:
                return resourcesManager.getString(R.string.volume_up, locale);
            case VOLUME_DOWN:
                return resourcesManager.getString(R.string.volume_down, locale);
            case HDMI:
                return resourcesManager.getString(R.string.hdmi, locale);
            // The numbered HDMI keys match the first overload. Keys hdmi through hdmi_4 are also
            // read by getActivityTypeStringRes, so their texts appear in both function and
            // activity labels.
            case HDMI_1:
                return resourcesManager.getString(R.string.hdmi_1, locale);
            case HDMI_2:
                return resourcesManager.getString(R.string.hdmi_2, locale);
            case HDMI_3:
                return resourcesManager.getString(R.string.hdmi_3, locale);
            case HDMI_4:
                return resourcesManager.getString(R.string.hdmi_4, locale);
            case HDMI_5:
                return resourcesManager.getString(R.string.hdmi_5, locale);
            case HDMI_6:
                return resourcesManager.getString(R.string.hdmi_6, locale);
            case HDMI_7:
                return resourcesManager.getString(R.string.hdmi_7, locale);
            case INPUT_CBL_SAT:
                return resourcesManager.getString(R.string.input_cbl_sat, locale);
            case INPUT_BLUETOOTH:
                return resourcesManager.getString(R.string.input_bluetooth, locale);
            case INPUT_OPTICAL:
                return resourcesManager.getString(R.string.input_optical, locale);
            case INPUT_BLURAY_DVD:
                return resourcesManager.getString(R.string.input_bluray_dvd, locale);
            case INPUT_DVD:
                return resourcesManager.getString(R.string.input_dvd, locale);
            case INPUT_AUX:
                return resourcesManager.getString(R.string.input_aux, locale);
            case INPUT_BLURAY:
                return resourcesManager.getString(R.string.input_bluray, locale);
            case INPUT_PHONO:
                return resourcesManager.getString(R.string.input_phono, locale);
            case INPUT_VCR:
                return resourcesManager.getString(R.string.input_vcr, locale);
            case INPUT_USB:
                return resourcesManager.getString(R.string.input_usb, locale);
            case INPUT_SATELLITE:
                return resourcesManager.getString(R.string.input_satellite, locale);
            case INPUT_AUX2:
                return resourcesManager.getString(R.string.input_aux2, locale);
            case INPUT_HDMI:
                return resourcesManager.getString(R.string.input_hdmi, locale);
            case INPUT_MEDIA_PLAYER:
                return resourcesManager.getString(R.string.input_media_player, locale);
            case INPUT_GAME:
                return resourcesManager.getString(R.string.input_game, locale);
            case INPUT_CD:
                return resourcesManager.getString(R.string.input_cd, locale);
            case INPUT_VIDEO_1:
                return resourcesManager.getString(R.string.input_video_1, locale);
            case INPUT_VIDEO_2:
                return resourcesManager.getString(R.string.input_video_2, locale);
            case INPUT_VIDEO_3:
                return resourcesManager.getString(R.string.input_video_3, locale);
            case INPUT_VIDEO_4:
                return resourcesManager.getString(R.string.input_video_4, locale);
            case INPUT_VIDEO_5:
                return resourcesManager.getString(R.string.input_video_5, locale);
            case INPUT_PC:
                return resourcesManager.getString(R.string.input_pc, locale);
            case INPUT_MD:
                return resourcesManager.getString(R.string.input_md, locale);
            case INPUT_MEDIA_ALT:
                return resourcesManager.getString(R.string.input_media_alt, locale);
            case INPUT_MEDIA:
                return resourcesManager.getString(R.string.input_media, locale);
            case INPUT_TAPE:
                return resourcesManager.getString(R.string.input_tape, locale);
            case INPUT_TAPE_1:
                return resourcesManager.getString(R.string.input_tape_1, locale);
            case INPUT_TAPE_2:
                return resourcesManager.getString(R.string.input_tape_2, locale);
            case INPUT_TAPE_3:
                return resourcesManager.getString(R.string.input_tape_3, locale);
            // The user-defined range 1 through 20 matches the first overload exactly; if the two
            // ranges ever differ, the overloads return different text for the same constant.
            case INPUT_USERDEFINED_1:
                return resourcesManager.getString(R.string.input_userdefined_1, locale);
            case INPUT_USERDEFINED_2:
                return resourcesManager.getString(R.string.input_userdefined_2, locale);
            case INPUT_USERDEFINED_3:
                return resourcesManager.getString(R.string.input_userdefined_3, locale);
            case INPUT_USERDEFINED_4:
                return resourcesManager.getString(R.string.input_userdefined_4, locale);
            case INPUT_USERDEFINED_5:
                return resourcesManager.getString(R.string.input_userdefined_5, locale);
            case INPUT_USERDEFINED_6:
                return resourcesManager.getString(R.string.input_userdefined_6, locale);
            case INPUT_USERDEFINED_7:
                return resourcesManager.getString(R.string.input_userdefined_7, locale);
            case INPUT_USERDEFINED_8:
                return resourcesManager.getString(R.string.input_userdefined_8, locale);
            case INPUT_USERDEFINED_9:
                return resourcesManager.getString(R.string.input_userdefined_9, locale);
            case INPUT_USERDEFINED_10:
                return resourcesManager.getString(R.string.input_userdefined_10, locale);
            case INPUT_USERDEFINED_11:
                return resourcesManager.getString(R.string.input_userdefined_11, locale);
            case INPUT_USERDEFINED_12:
                return resourcesManager.getString(R.string.input_userdefined_12, locale);
            case INPUT_USERDEFINED_13:
                return resourcesManager.getString(R.string.input_userdefined_13, locale);
            case INPUT_USERDEFINED_14:
                return resourcesManager.getString(R.string.input_userdefined_14, locale);
            case INPUT_USERDEFINED_15:
                return resourcesManager.getString(R.string.input_userdefined_15, locale);
            case INPUT_USERDEFINED_16:
                return resourcesManager.getString(R.string.input_userdefined_16, locale);
            case INPUT_USERDEFINED_17:
                return resourcesManager.getString(R.string.input_userdefined_17, locale);
            case INPUT_USERDEFINED_18:
                return resourcesManager.getString(R.string.input_userdefined_18, locale);
            case INPUT_USERDEFINED_19:
                return resourcesManager.getString(R.string.input_userdefined_19, locale);
            case INPUT_USERDEFINED_20:
                return resourcesManager.getString(R.string.input_userdefined_20, locale);
            case INPUT_AV1:
                return resourcesManager.getString(R.string.input_av1, locale);
            case INPUT_AV2:
                return resourcesManager.getString(R.string.input_av2, locale);
            case INPUT_AV3:
                return resourcesManager.getString(R.string.input_av3, locale);
            case INPUT_AV4:
                return resourcesManager.getString(R.string.input_av4, locale);
            case INPUT_AV5:
                return resourcesManager.getString(R.string.input_av5, locale);
            case INPUT_AV6:
                return resourcesManager.getString(R.string.input_av6, locale);
            case INPUT_AV7:
                return resourcesManager.getString(R.string.input_av7, locale);
            case INPUT_STREAM_BOX:
                return resourcesManager.getString(R.string.input_stream_box, locale);
            case INPUT_VAUX:
                return resourcesManager.getString(R.string.input_vaux, locale);
            case INPUT_VAUX2:
                return resourcesManager.getString(R.string.input_vaux2, locale);
            case INPUT_TV_SAT:
                return resourcesManager.getString(R.string.input_tv_sat, locale);
            case INPUT_GAME_1:
                return resourcesManager.getString(R.string.input_game_1, locale);
            case INPUT_GAME_2:
                return resourcesManager.getString(R.string.input_game_2, locale);
            case INPUT_DVR:
                return resourcesManager.getString(R.string.input_dvr, locale);
            case INPUT_LD_DVD:
                return resourcesManager.getString(R.string.input_ld_dvd, locale);
            case INPUT_I_LINK:
                return resourcesManager.getString(R.string.input_i_link, locale);
            case INPUT_1:
                return resourcesManager.getString(R.string.input_1, locale);
            case INPUT_2:
                return resourcesManager.getString(R.string.input_2, locale);
            case INPUT_3:
                return resourcesManager.getString(R.string.input_3, locale);
            case INPUT_4:
                return resourcesManager.getString(R.string.input_4, locale);
            case INPUT_5:
                return resourcesManager.getString(R.string.input_5, locale);
            case INPUT_6:
                return resourcesManager.getString(R.string.input_6, locale);
            case INPUT_7:
                return resourcesManager.getString(R.string.input_7, locale);
            case INPUT_8:
                return resourcesManager.getString(R.string.input_8, locale);
            case INPUT_9:
                return resourcesManager.getString(R.string.input_9, locale);
            case INPUT_10:
                return resourcesManager.getString(R.string.input_10, locale);
            case INPUT_11:
                return resourcesManager.getString(R.string.input_11, locale);
            case INPUT_12:
                return resourcesManager.getString(R.string.input_12, locale);
            case INPUT_13:
                return resourcesManager.getString(R.string.input_13, locale);
            case INPUT_14:
                return resourcesManager.getString(R.string.input_14, locale);
            case INPUT_15:
                return resourcesManager.getString(R.string.input_15, locale);
            case INPUT_16:
                return resourcesManager.getString(R.string.input_16, locale);
            case INPUT_17:
                return resourcesManager.getString(R.string.input_17, locale);
            case INPUT_CABLE:
                return resourcesManager.getString(R.string.input_cable, locale);
            case INPUT_MEDIA_SERVER:
                return resourcesManager.getString(R.string.input_media_server, locale);
            case INPUT_HUB:
                return resourcesManager.getString(R.string.input_hub, locale);
            case INPUT_LV:
                return resourcesManager.getString(R.string.input_lv, locale);
            case INPUT_VCR_2:
                return resourcesManager.getString(R.string.input_vcr_2, locale);
            case INPUT_COAXIAL:
                return resourcesManager.getString(R.string.input_coaxial, locale);
            case INPUT_BALANCED:
                return resourcesManager.getString(R.string.input_balanced, locale);
            case INPUT_AEC:
                return resourcesManager.getString(R.string.input_aec, locale);
            case INPUT_DIGITAL_1:
                return resourcesManager.getString(R.string.input_digital_1, locale);
            case INPUT_DIGITAL_2:
                return resourcesManager.getString(R.string.input_digital_2, locale);
            case INPUT_DIGITAL_3:
                return resourcesManager.getString(R.string.input_digital_3, locale);
            case INPUT_DIGITAL_4:
                return resourcesManager.getString(R.string.input_digital_4, locale);
            case INPUT_DVI:
                return resourcesManager.getString(R.string.input_dvi, locale);
            case INPUT_DVI2:
                return resourcesManager.getString(R.string.input_dvi2, locale);
            case INPUT_IEEE:
                return resourcesManager.getString(R.string.input_ieee, locale);
            case INPUT_COMPONENT2:
                return resourcesManager.getString(R.string.input_component2, locale);
            case INPUT_COMPONENT3:
                return resourcesManager.getString(R.string.input_component3, locale);
            case INPUT_SVIDEO:
                return resourcesManager.getString(R.string.input_svideo, locale);
            case INPUT_VGA:
                return resourcesManager.getString(R.string.input_vga, locale);
            case INPUT_FRONT:
                return resourcesManager.getString(R.string.input_front, locale);
            case INPUT_MHL:
                return resourcesManager.getString(R.string.input_mhl, locale);
            case INPUT_ANTENNA:
                return resourcesManager.getString(R.string.input_antenna, locale);
            case INPUT_COMPONENT:
                return resourcesManager.getString(R.string.input_component, locale);
            case INPUT_NETWORK:
                return resourcesManager.getString(R.string.input_network, locale);
            case INPUT_XM:
                return resourcesManager.getString(R.string.input_xm, locale);
            case INPUT_SIRIUS:
                return resourcesManager.getString(R.string.input_sirius, locale);
            case INPUT_PANDORA:
                return resourcesManager.getString(R.string.input_pandora, locale);
            case INPUT_SIDE:
                return resourcesManager.getString(R.string.input_side, locale);
            case INPUT_IPOD:
                return resourcesManager.getString(R.string.input_ipod, locale);
            case INPUT_SCART:
                return resourcesManager.getString(R.string.input_scart, locale);
            case HDMI_ARC:
                return resourcesManager.getString(R.string.hdmi_arc, locale);
            case SET_ACTIVE_SOURCE:
                return resourcesManager.getString(R.string.set_active_source, locale);
            case BECOME_ACTIVE_SOURCE:
                return resourcesManager.getString(R.string.become_active_source, locale);
            case CHANNEL_UP:
                return resourcesManager.getString(R.string.channel_up, locale);
            case CHANNEL_DOWN:
                return resourcesManager.getString(R.string.channel_down, locale);
            case GUIDE:
                return resourcesManager.getString(R.string.guide, locale);
            case INPUT_BS:
                return resourcesManager.getString(R.string.input_bs, locale);
            case INPUT_CS:
                return resourcesManager.getString(R.string.input_cs, locale);
            case INPUT_TERRESTRIAL:
                return resourcesManager.getString(R.string.input_terrestrial, locale);
            case INPUT_4K:
                return resourcesManager.getString(R.string.input_4k, locale);
            case INPUT_8K:
                return resourcesManager.getString(R.string.input_8k, locale);
            case DPAD_OK:
                return resourcesManager.getString(R.string.dpad_ok, locale);
            case LIVE:
                return resourcesManager.getString(R.string.live, locale);
            case NUM_ENTER:
                return resourcesManager.getString(R.string.num_enter, locale);
            case SELECT:
                return resourcesManager.getString(R.string.select, locale);
            case COMPOSITE:
                return resourcesManager.getString(R.string.input_composite, locale);
			case INPUT_FIRE_TV:
                return resourcesManager.getString(R.string.input_fire_tv, locale);
            // Same fallback as the first overload, except that unknown is requested in the given
            // locale. The log line is identical, so a missing case looks the same in the log
            // whichever overload hit it.
            default:
                Log.wtf("FireTV_DeviceControl_resources:" + DeviceControlResourcesImpl.class.getSimpleName(),"Unable to translate:" + deviceFunction);
                return resourcesManager.getString(R.string.unknown, locale);
        }
    }

    /**
     * Only REMOTE has a description. Every other DeviceType, such as TV, gets null rather than an
     * unknown string, because the helper's sentinel is turned into null here instead of being
     * passed on. Callers therefore have to handle a null result. Unlike the activity and function
     * methods, this one has no Locale variant in this class.
     */
    @Override
    @Nullable
    public String getDeviceTypeDescription(@NonNull final Definitions.DeviceType deviceType) {
        // Resolving the id first lets the sentinel be tested before any lookup is made.
        final int deviceTypeDescriptionStringRes = getDeviceTypeDescriptionStringRes(deviceType);
        // The ternary keeps -1 from ever reaching ResourcesManager; getString is called only with
        // the id from the helper's REMOTE case.
        return deviceTypeDescriptionStringRes != -1
                ? resourcesManager.getString(deviceTypeDescriptionStringRes)
                : null;

    }

    // Returns -1 when the device type has no description.
    private int getDeviceTypeDescriptionStringRes(@NonNull final Definitions.DeviceType deviceType){
        // Giving another device type a description only needs a new case here; the public method
        // needs no change because any id other than -1 is looked up.
        switch(deviceType) {
            case REMOTE:
                return R.string.remote_device_type_description;
            default:
                return -1;
        }
    }

    /**
     * Unlike getDeviceTypeDescription, an unmapped activity type never turns into null at the
     * mapping step: getActivityTypeStringRes falls back to the unknown id, so the lookup always
     * receives a real key. A null activityType throws NullPointerException inside the helper's
     * switch.
     */
    @Nullable
    @Override
    public String getActivityTypeDescription(final Definitions.ActivityType activityType) {
        return resourcesManager.getString(getActivityTypeStringRes(activityType));
    }

    /**
     * Uses the same key as the overload above, looked up in the given locale, so the two can only
     * differ by translation.
     */
    @Nullable
    @Override
    public String getActivityTypeDescription(final Definitions.ActivityType activityType, @NonNull final Locale locale) {
        return resourcesManager.getString(getActivityTypeStringRes(activityType), locale);
    }

    /**
     * Maps forty ActivityType constants to R.string keys, with a default for the rest. Several
     * keys are shared with other methods: hdmi and hdmi_1 through hdmi_4 with device functions,
     * input_bs, input_cs and input_4k likewise, and antenna with getAntennaFriendlyName. A text
     * change in those keys shows up in more than one place. getActivityStringArrayRes lists the
     * same constants in the same order and should stay in step.
     */
    private int getActivityTypeStringRes(final Definitions.ActivityType activityType) {
        switch (activityType) {
            // STARK maps to a key whose name does not follow the constant's name, so searching the
            // keys for the constant's name will not find it.
            case STARK:
                return R.string.fire_tv;
            case HDMI:
                return R.string.hdmi;
            case HDMI_1:
                return R.string.hdmi_1;
            case HDMI_2:
                return R.string.hdmi_2;
            case HDMI_3:
                return R.string.hdmi_3;
            case HDMI_4:
                return R.string.hdmi_4;
            case COAX:
                return R.string.coax;
            // The constant is spelled ANTENA but reads the antenna key, the same key
            // getAntennaFriendlyName returns.
            case ANTENA:
                return R.string.antenna;
            case CABLE:
                return R.string.cable;
            // COMPOSITE here reads the composite key, not the input_composite key used for the
            // COMPOSITE device function, so the two can carry different wording.
            case COMPOSITE:
                return R.string.composite;
            case COMPONENT:
                return R.string.component;
            case GAME_CONSOLE:
                return R.string.game_console;
            case DVD_PLAYER:
                return R.string.dvd_player;
            // BLU_RAY reads the blue_ray key, and the array helper follows the same spelling with
            // activity_blue_ray.
            case BLU_RAY:
                return R.string.blue_ray;
            case CABLE_TV:
                return R.string.cable_tv;
            case SATELLITE:
                return R.string.satellite;
            case DVR:
                return R.string.dvr;
            case MEDIA_PLAYER:
                return R.string.media_player;
            case APPLE_TV:
                return R.string.apple_tv;
            case PLAY_STATION:
                return R.string.play_station;
            case PLAY_STATION_2:
                return R.string.play_station_2;
            case PLAY_STATION_3:
                return R.string.play_station_3;
            case PLAY_STATION_4:
                return R.string.play_station_4;
            case ROKU:
                return R.string.roku;
            case XBOX:
                return R.string.xbox;
            case XBOX_ONE:
                return R.string.xbox_one;
            case XBOX_360:
                return R.string.xbox_360;
            case WII:
                return R.string.wii;
            case WII_U:
                return R.string.wii_u;
            case GAME_CUBE:
                return R.string.game_cube;
            case TIVO:
                return R.string.tivo;
            // BS and CS reuse the device-function keys input_bs and input_cs, while BS4K and CS4K
            // have keys of their own that no device function uses.
            case BS:
                return R.string.input_bs;
            case CS:
                return R.string.input_cs;
            case BS4K:
                return R.string.input_bs_4k;
            case CS4K:
                return R.string.input_cs_4K;
            case OPTICAL:
                return R.string.optical;
            case BLUETOOTH:
                return R.string.bluetooth;
            case NINTENDO_SWITCH:
                return R.string.nintendo_switch;
            case CHROMECAST:
                return R.string.chromecast;
            case FOUR_K:
                return R.string.input_4k;
            // Any constant not listed, including any newly added to ActivityType, gets the unknown
            // key. Both description overloads therefore always resolve to some string.
            default:
                return R.string.unknown;
        }
    }

    /**
     * Returns the whole string array for the activity type as a list, where
     * getActivityTypeDescription returns one string. Arrays.asList gives a fixed-size view, so add
     * or remove calls on the result throw UnsupportedOperationException. An unmapped type gets the
     * activity_unknown array rather than null, because the helper has a default.
     */
    @Nullable
    @Override
    public List<String> getActivityTypeDescriptions(final Definitions.ActivityType activityType) {
        return Arrays.asList(resourcesManager.getStringArray(getActivityStringArrayRes(activityType)));
    }

    /**
     * Same array id as the overload above, requested in the given locale, then wrapped the same
     * way as a fixed-size list.
     */
    @Nullable
    @Override
    public List<String> getActivityTypeDescriptions(final Definitions.ActivityType activityType, @NonNull final Locale locale) {
        return Arrays.asList(resourcesManager.getStringArray(getActivityStringArrayRes(activityType), locale));
    }

    /**
     * Accepts only CABLE and SATELLITE; any other type throws IllegalArgumentException, so DVR
     * gives the message Invalid ActivityType: DVR. It returns the lower-case UI name keys. These
     * differ both from the keys used for TextCase.FIRST_CAP and from the device_friendly_name keys
     * that getStbActivityString uses.
     */
    @NonNull
    @Override
    public String getStbActivityDeviceName(final Definitions.ActivityType stbActivityType) {
        // This guard has to run before the ternary. Without it, every non-CABLE type would
        // silently receive the satellite name.
        if (stbActivityType != Definitions.ActivityType.CABLE && stbActivityType != Definitions.ActivityType.SATELLITE) {
            throw new IllegalArgumentException("Invalid ActivityType: " + stbActivityType.name());
        }
        // After the guard, the else branch is reached only for SATELLITE.
        return (stbActivityType == Definitions.ActivityType.CABLE)
                ? resourcesManager.getString(R.string.cable_box_ui_name_lowercase)
                : resourcesManager.getString(R.string.satellite_reciever_ui_name_lowercase);
    }

    /**
     * Only FIRST_CAP changes the result. It picks the cable_box_ui_name or
     * satellite_reciever_ui_name key through the device friendly-name getters. Every other
     * TextCase, and a null tc, goes to the one-argument overload and its lower-case keys. So
     * (SATELLITE, FIRST_CAP) reads satellite_reciever_ui_name, while (SATELLITE, any other case)
     * reads satellite_reciever_ui_name_lowercase.
     */
    @NonNull
    @Override
    public String getStbActivityDeviceName(final Definitions.ActivityType stbActivityType, final TextCase tc) {
        // The guard is repeated here because the FIRST_CAP branch never passes through the
        // one-argument overload's own check.
        if (stbActivityType != Definitions.ActivityType.CABLE && stbActivityType != Definitions.ActivityType.SATELLITE) {
            throw new IllegalArgumentException("Invalid ActivityType: " + stbActivityType.name());
        }
        if (tc == TextCase.FIRST_CAP) {
            return (stbActivityType == Definitions.ActivityType.CABLE)
                    ? getCableDeviceFriendlyName()
                    : getSatelliteDeviceFriendlyName();
        } else {
            // The delegate repeats the type check, but the type already passed above, so that
            // check cannot throw here.
            return getStbActivityDeviceName(stbActivityType);
        }
    }

    /**
     * Returns the device_friendly_name texts through getCableFriendlyName and
     * getSatelliteFriendlyName, not the cable_box_ui_name keys of getStbActivityDeviceName. The
     * two methods can therefore return different wording for the same type. The guard again limits
     * input to CABLE and SATELLITE and throws for anything else.
     */
    @NonNull
    @Override
    public String getStbActivityString(final Definitions.ActivityType stbActivityType) {
        if (stbActivityType != Definitions.ActivityType.CABLE && stbActivityType != Definitions.ActivityType.SATELLITE) {
            throw new IllegalArgumentException("Invalid ActivityType: " + stbActivityType.name());
        }
        return (stbActivityType == Definitions.ActivityType.CABLE)
                ? getCableFriendlyName()
                : getSatelliteFriendlyName();
    }

    /**
     * Parallel to getActivityTypeStringRes, covering the same constants in the same order, each
     * mapped to an R.array id. The array names are not uniform: HDMI maps to activity_hdmi, while
     * BS and OPTICAL map to activity_input_bs and activity_input_optical. A constant added to only
     * one helper would get a real string but the activity_unknown array, or the reverse.
     */
    private int getActivityStringArrayRes(final Definitions.ActivityType activityType) {
        switch (activityType) {
            case STARK:
                return R.array.activity_fire_tv;
            case HDMI:
                return R.array.activity_hdmi;
            case HDMI_1:
                return R.array.activity_hdmi_1;
            case HDMI_2:
                return R.array.activity_hdmi_2;
            case HDMI_3:
                return R.array.activity_hdmi_3;
            case HDMI_4:
                return R.array.activity_hdmi_4;
            case COAX:
                return R.array.activity_coax;
            case ANTENA:
                return R.array.activity_antenna;
            case CABLE:
                return R.array.activity_cable;
            case COMPOSITE:
                return R.array.activity_composite;
            case COMPONENT:
                return R.array.activity_component;
            case GAME_CONSOLE:
                return R.array.activity_game_console;
            case DVD_PLAYER:
                return R.array.activity_dvd_player;
            case BLU_RAY:
                return R.array.activity_blue_ray;
            case CABLE_TV:
                return R.array.activity_cable_tv;
            case SATELLITE:
                return R.array.activity_satellite;
            case DVR:
                return R.array.activity_dvr;
            case MEDIA_PLAYER:
                return R.array.activity_media_player;
            case APPLE_TV:
                return R.array.activity_apple_tv;
            case PLAY_STATION:
                return R.array.activity_play_station;
            case PLAY_STATION_2:
                return R.array.activity_play_station_2;
            case PLAY_STATION_3:
                return R.array.activity_play_station_3;
            case PLAY_STATION_4:
                return R.array.activity_play_station_4;
            case ROKU:
                return R.array.activity_roku;
            case XBOX:
                return R.array.activity_xbox;
            case XBOX_ONE:
                return R.array.activity_xbox_one;
            case XBOX_360:
                return R.array.activity_xbox_360;
            case WII:
                return R.array.activity_wii;
            case WII_U:
                return R.array.activity_wii_u;
            case GAME_CUBE:
                return R.array.activity_game_cube;
            case TIVO:
                return R.array.activity_tivo;
            case BS:
                return R.array.activity_input_bs;
            case CS:
                return R.array.activity_input_cs;
            case BS4K:
                return R.array.activity_input_bs4k;
            case CS4K:
                return R.array.activity_input_cs4k;
            case OPTICAL:
                return R.array.activity_input_optical;
            case BLUETOOTH:
                return R.array.activity_input_bluetooth;
            case NINTENDO_SWITCH:
                return R.array.activity_input_nintendo_switch;
            case CHROMECAST:
                return R.array.activity_input_chromecast;
            case FOUR_K:
                return R.array.activity_input_4k;
            // The fallback keeps getActivityTypeDescriptions from ever passing an unmapped id to
            // the manager.
            default:
                return R.array.activity_unknown;
        }
    }

    /**
     * Only CABLE and SATELLITE have configure texts. Every other type returns the unknown string
     * instead of throwing, unlike the set-top-box name methods above, which reject the same
     * inputs.
     */
    @NonNull
    @Override
    public String getConfigureActivityDescription(final Definitions.ActivityType activityType) {
        switch (activityType) {
            case CABLE:
                return resourcesManager.getString(R.string.configure_cable_activity);
            case SATELLITE:
                return resourcesManager.getString(R.string.configure_satellite_activity);
            default:
                return resourcesManager.getString(R.string.unknown);
        }
    }

    /**
     * A pass-through: the lookup, and any null result, come from ResourcesManager, keyed by
     * service name and region. This class adds no mapping or fallback of its own here.
     */
    @Nullable
    @Override
    public String getIdcServiceEndpoint(@NonNull final String referencedServiceName, @NonNull final AmazonMarketplace.Region serviceRegion) {
        return resourcesManager.getIdcServiceEndpoint(referencedServiceName, serviceRegion);
    }

    /**
     * The fixed-label getters start here. Each reads one key with no locale argument.
     * getDeviceNameForUi reads the same TV, receiver and soundbar keys directly rather than
     * calling these getters, so a key change must be made in both places.
     */
    @NonNull
    @Override
    public String getTvFriendlyName() {
        return resourcesManager.getString(R.string.device_friendly_name_tv);
    }

    @NonNull
    @Override
    public String getReceiverFriendlyName() {
        return resourcesManager.getString(R.string.device_friendly_name_receiver);
    }

    @NonNull
    @Override
    public String getSoundbarFriendlyName() {
        return resourcesManager.getString(R.string.device_friendly_name_soundbar);
    }

    /**
     * This satellite friendly name is what getStbActivityString returns for SATELLITE; it is a
     * different key from the one getSatelliteDeviceFriendlyName reads.
     */
    @NonNull
    @Override
    public String getSatelliteFriendlyName() {
        return resourcesManager.getString(R.string.device_friendly_name_satellite);
    }

    @NonNull
    @Override
    public String getCableFriendlyName() {
        return resourcesManager.getString(R.string.device_friendly_name_cable);
    }

    /**
     * Reads the antenna key shared with the ANTENA activity type, not a device_friendly_name key
     * like the getters around it.
     */
    @NonNull
    @Override
    public String getAntennaFriendlyName() {
        return resourcesManager.getString(R.string.antenna);
    }

    /**
     * These parallel getters have keys of their own, separate from the plain friendly-name keys
     * above, so the two sets of wording can be changed independently.
     */
    @NonNull
    @Override
    public String getTvFriendlyNameForAlexa() {
        return resourcesManager.getString(R.string.device_friendly_name_tv_for_alexa);
    }

    @NonNull
    @Override
    public String getReceiverFriendlyNameForAlexa() {
        return resourcesManager.getString(R.string.device_friendly_name_receiver_for_alexa);
    }

    @NonNull
    @Override
    public String getSoundbarFriendlyNameForAlexa() {
        return resourcesManager.getString(R.string.device_friendly_name_soundbar_for_alexa);
    }

    @NonNull
    @Override
    public String getSatelliteFriendlyNameForAlexa() {
        return resourcesManager.getString(R.string.device_friendly_name_satellite_for_alexa);
    }

    @NonNull
    @Override
    public String getCableFriendlyNameForAlexa() {
        return resourcesManager.getString(R.string.device_friendly_name_cable_for_alexa);
    }

    /**
     * Returns the array from ResourcesManager as it comes, with no list wrapping, unlike
     * getActivityTypeDescriptions.
     */
    @NonNull
    @Override
    public String[] getApplianceGroupNameSuggestions() {
        return resourcesManager.getStringArray(R.array.appliance_group_name_suggestions);
    }

    /**
     * This is the FIRST_CAP cable name used by getStbActivityDeviceName with TextCase.FIRST_CAP;
     * its key differs from getCableFriendlyName's.
     */
    @NonNull
    @Override
    public String getCableDeviceFriendlyName() {
        return resourcesManager.getString(R.string.cable_box_ui_name);
    }

    /**
     * The FIRST_CAP satellite counterpart of getCableDeviceFriendlyName, reached the same way for
     * SATELLITE.
     */
    @NonNull
    @Override
    public String getSatelliteDeviceFriendlyName() {
        return resourcesManager.getString(R.string.satellite_reciever_ui_name);
    }


    /**
     * Chooses the label by device type first and looks at activityType only for STB and the
     * default branch; TV, AVR and SOUNDBAR ignore it. STB delegates to getStbActivityDeviceName,
     * so (STB, CABLE) returns the cable_box_ui_name_lowercase text and (STB, DVR) throws
     * IllegalArgumentException. Any other device type, such as REMOTE, returns the activity type's
     * description, which is the unknown string when that type is unmapped.
     */
    @NonNull
    @Override
    public String getDeviceNameForUi(Definitions.DeviceType deviceType, Definitions.ActivityType activityType) {
        switch(deviceType) {
            case TV:
                return resourcesManager.getString(R.string.device_friendly_name_tv);
            case AVR:
                return resourcesManager.getString(R.string.device_friendly_name_receiver);
            case SOUNDBAR:
                return resourcesManager.getString(R.string.device_friendly_name_soundbar);
            case STB:
                // Only CABLE and SATELLITE pass through here; pairing STB with any other activity
                // type throws.
                return getStbActivityDeviceName(activityType);
            default:
                // The result here depends only on activityType. A null activityType throws
                // NullPointerException in the helper's switch.
                return getActivityTypeDescription(activityType);
        }
    }

    /**
     * Both lineup getters return raw arrays from two separate keys. The order and length of each
     * list are whatever those arrays define, so callers should not assume the two lists line up by
     * index.
     */
    @NonNull
    @Override
    public String[] getThirdPartyLineupNames() {
        return resourcesManager.getStringArray(R.array.third_party_prefecture_list);
    }

    @NonNull
    @Override
    public String[] getLocalLineupNames() {
        return resourcesManager.getStringArray(R.array.dmc_prefecture_list);
    }

    /**
     * Builds a new DashReplenishmentResources on each call, handing it this object's
     * resourcesManager. Each call returns a distinct object, so comparing two results by identity
     * is always false.
     */
    @NonNull
    @Override
    public DashReplenishmentResources getDashReplenishmentResources() {
        return new DashReplenishmentResources(resourcesManager);
    }
}
