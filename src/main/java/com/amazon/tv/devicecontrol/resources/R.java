package com.amazon.tv.devicecontrol.resources;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int activity_antenna = 2130771968;

        public static final int activity_apple_tv = 2130771969;

        public static final int activity_blue_ray = 2130771970;

        public static final int activity_cable = 2130771971;

        public static final int activity_cable_tv = 2130771972;

        public static final int activity_coax = 2130771973;

        public static final int activity_component = 2130771974;

        public static final int activity_composite = 2130771975;

        public static final int activity_dvd_player = 2130771976;

        public static final int activity_dvr = 2130771977;

        public static final int activity_fire_tv = 2130771978;

        public static final int activity_game_console = 2130771979;

        public static final int activity_game_cube = 2130771980;

        public static final int activity_hdmi = 2130771981;

        public static final int activity_hdmi_1 = 2130771982;

        public static final int activity_hdmi_2 = 2130771983;

        public static final int activity_hdmi_3 = 2130771984;

        public static final int activity_hdmi_4 = 2130771985;

        public static final int activity_input_4k = 2130771986;

        public static final int activity_input_8k = 2130771987;

        public static final int activity_input_bluetooth = 2130771988;

        public static final int activity_input_bs = 2130771989;

        public static final int activity_input_bs4k = 2130771990;

        public static final int activity_input_chromecast = 2130771991;

        public static final int activity_input_cs = 2130771992;

        public static final int activity_input_cs4k = 2130771993;

        public static final int activity_input_nintendo_switch = 2130771994;

        public static final int activity_input_optical = 2130771995;

        public static final int activity_input_terrestrial = 2130771996;

        public static final int activity_media_player = 2130771997;

        public static final int activity_play_station = 2130771998;

        public static final int activity_play_station_2 = 2130771999;

        public static final int activity_play_station_3 = 2130772000;

        public static final int activity_play_station_4 = 2130772001;

        public static final int activity_roku = 2130772002;

        public static final int activity_satellite = 2130772003;

        public static final int activity_tivo = 2130772004;

        public static final int activity_unknown = 2130772005;

        public static final int activity_wii = 2130772006;

        public static final int activity_wii_u = 2130772007;

        public static final int activity_xbox = 2130772008;

        public static final int activity_xbox_360 = 2130772009;

        public static final int activity_xbox_one = 2130772010;

        public static final int appliance_group_name_suggestions = 2130772011;

        public static final int dmc_prefecture_list = 2130772012;

        public static final int third_party_prefecture_list = 2130772013;

        private array() {
        }
    }

    public static final class drawable {
        public static final int graspa_default = 2131099648;

        private drawable() {
        }
    }

    public static final class string {
        public static final int antenna = 2131427328;

        public static final int apple_tv = 2131427330;

        public static final int austin_error_notification_text = 2131427331;

        public static final int austin_error_notification_title = 2131427332;

        public static final int become_active_source = 2131427333;

        public static final int blue_ray = 2131427334;

        public static final int bluetooth = 2131427335;

        public static final int cable = 2131427336;

        public static final int cable_box_ui_name = 2131427337;

        public static final int cable_box_ui_name_lowercase = 2131427338;

        public static final int cable_tv = 2131427339;

        public static final int channel_down = 2131427340;

        public static final int channel_up = 2131427341;

        public static final int chromecast = 2131427342;

        public static final int coax = 2131427343;

        public static final int component = 2131427344;

        public static final int composite = 2131427345;

        public static final int configure_cable_activity = 2131427346;

        public static final int configure_satellite_activity = 2131427347;

        public static final int dart_remote_aaa_batteries = 2131427348;

        public static final int device_friendly_name_cable = 2131427349;

        public static final int device_friendly_name_cable_for_alexa = 2131427350;

        public static final int device_friendly_name_receiver = 2131427351;

        public static final int device_friendly_name_receiver_for_alexa = 2131427352;

        public static final int device_friendly_name_satellite = 2131427353;

        public static final int device_friendly_name_satellite_for_alexa = 2131427354;

        public static final int device_friendly_name_soundbar = 2131427355;

        public static final int device_friendly_name_soundbar_for_alexa = 2131427356;

        public static final int device_friendly_name_tv = 2131427357;

        public static final int device_friendly_name_tv_for_alexa = 2131427358;

        public static final int dpad_ok = 2131427359;

        public static final int dvd_player = 2131427360;

        public static final int dvr = 2131427361;

        public static final int exit = 2131427362;

        public static final int fire_tv = 2131427363;

        public static final int game_console = 2131427364;

        public static final int game_cube = 2131427365;

        public static final int guide = 2131427366;

        public static final int hdmi = 2131427367;

        public static final int hdmi_1 = 2131427368;

        public static final int hdmi_2 = 2131427369;

        public static final int hdmi_3 = 2131427370;

        public static final int hdmi_4 = 2131427371;

        public static final int hdmi_5 = 2131427372;

        public static final int hdmi_6 = 2131427373;

        public static final int hdmi_7 = 2131427374;

        public static final int hdmi_arc = 2131427375;

        public static final int idc_service_beta_eu = 2131427376;

        public static final int idc_service_beta_fe = 2131427377;

        public static final int idc_service_beta_na = 2131427378;

        public static final int idc_service_gamma_eu = 2131427379;

        public static final int idc_service_gamma_fe = 2131427380;

        public static final int idc_service_gamma_na = 2131427381;

        public static final int idc_service_prod_eu = 2131427382;

        public static final int idc_service_prod_fe = 2131427383;

        public static final int idc_service_prod_na = 2131427384;

        public static final int input_1 = 2131427385;

        public static final int input_10 = 2131427386;

        public static final int input_11 = 2131427387;

        public static final int input_12 = 2131427388;

        public static final int input_13 = 2131427389;

        public static final int input_14 = 2131427390;

        public static final int input_15 = 2131427391;

        public static final int input_16 = 2131427392;

        public static final int input_17 = 2131427393;

        public static final int input_2 = 2131427394;

        public static final int input_3 = 2131427395;

        public static final int input_4 = 2131427396;

        public static final int input_4k = 2131427397;

        public static final int input_5 = 2131427398;

        public static final int input_6 = 2131427399;

        public static final int input_7 = 2131427400;

        public static final int input_8 = 2131427401;

        public static final int input_8k = 2131427402;

        public static final int input_9 = 2131427403;

        public static final int input_aec = 2131427404;

        public static final int input_antenna = 2131427405;

        public static final int input_aux = 2131427406;

        public static final int input_aux2 = 2131427407;

        public static final int input_av1 = 2131427408;

        public static final int input_av2 = 2131427409;

        public static final int input_av3 = 2131427410;

        public static final int input_av4 = 2131427411;

        public static final int input_av5 = 2131427412;

        public static final int input_av6 = 2131427413;

        public static final int input_av7 = 2131427414;

        public static final int input_balanced = 2131427415;

        public static final int input_bluetooth = 2131427416;

        public static final int input_bluray = 2131427417;

        public static final int input_bluray_dvd = 2131427418;

        public static final int input_bs = 2131427419;

        public static final int input_bs_4k = 2131427420;

        public static final int input_cable = 2131427421;

        public static final int input_cbl_sat = 2131427422;

        public static final int input_cd = 2131427423;

        public static final int input_coaxial = 2131427424;

        public static final int input_component = 2131427425;

        public static final int input_component2 = 2131427426;

        public static final int input_component3 = 2131427427;

        public static final int input_composite = 2131427428;

        public static final int input_cs = 2131427429;

        public static final int input_cs_4K = 2131427430;

        public static final int input_digital_1 = 2131427431;

        public static final int input_digital_2 = 2131427432;

        public static final int input_digital_3 = 2131427433;

        public static final int input_digital_4 = 2131427434;

        public static final int input_dvd = 2131427435;

        public static final int input_dvi = 2131427436;

        public static final int input_dvi2 = 2131427437;

        public static final int input_dvr = 2131427438;

        public static final int input_fire_tv = 2131427439;

        public static final int input_front = 2131427440;

        public static final int input_game = 2131427441;

        public static final int input_game_1 = 2131427442;

        public static final int input_game_2 = 2131427443;

        public static final int input_hdmi = 2131427444;

        public static final int input_hub = 2131427445;

        public static final int input_i_link = 2131427446;

        public static final int input_ieee = 2131427447;

        public static final int input_ipod = 2131427448;

        public static final int input_ld_dvd = 2131427449;

        public static final int input_lv = 2131427450;

        public static final int input_md = 2131427451;

        public static final int input_media = 2131427452;

        public static final int input_media_alt = 2131427453;

        public static final int input_media_player = 2131427454;

        public static final int input_media_server = 2131427455;

        public static final int input_mhl = 2131427456;

        public static final int input_network = 2131427457;

        public static final int input_not_connected_notification_text = 2131427458;

        public static final int input_not_connected_notification_title = 2131427459;

        public static final int input_optical = 2131427460;

        public static final int input_pandora = 2131427461;

        public static final int input_pc = 2131427462;

        public static final int input_phono = 2131427463;

        public static final int input_satellite = 2131427464;

        public static final int input_scart = 2131427465;

        public static final int input_side = 2131427466;

        public static final int input_sirius = 2131427467;

        public static final int input_stream_box = 2131427468;

        public static final int input_svideo = 2131427469;

        public static final int input_tape = 2131427470;

        public static final int input_tape_1 = 2131427471;

        public static final int input_tape_2 = 2131427472;

        public static final int input_tape_3 = 2131427473;

        public static final int input_terrestrial = 2131427474;

        public static final int input_tv_sat = 2131427475;

        public static final int input_usb = 2131427476;

        public static final int input_userdefined_1 = 2131427477;

        public static final int input_userdefined_10 = 2131427478;

        public static final int input_userdefined_11 = 2131427479;

        public static final int input_userdefined_12 = 2131427480;

        public static final int input_userdefined_13 = 2131427481;

        public static final int input_userdefined_14 = 2131427482;

        public static final int input_userdefined_15 = 2131427483;

        public static final int input_userdefined_16 = 2131427484;

        public static final int input_userdefined_17 = 2131427485;

        public static final int input_userdefined_18 = 2131427486;

        public static final int input_userdefined_19 = 2131427487;

        public static final int input_userdefined_2 = 2131427488;

        public static final int input_userdefined_20 = 2131427489;

        public static final int input_userdefined_3 = 2131427490;

        public static final int input_userdefined_4 = 2131427491;

        public static final int input_userdefined_5 = 2131427492;

        public static final int input_userdefined_6 = 2131427493;

        public static final int input_userdefined_7 = 2131427494;

        public static final int input_userdefined_8 = 2131427495;

        public static final int input_userdefined_9 = 2131427496;

        public static final int input_vaux = 2131427497;

        public static final int input_vaux2 = 2131427498;

        public static final int input_vcr = 2131427499;

        public static final int input_vcr_2 = 2131427500;

        public static final int input_vga = 2131427501;

        public static final int input_video_1 = 2131427502;

        public static final int input_video_2 = 2131427503;

        public static final int input_video_3 = 2131427504;

        public static final int input_video_4 = 2131427505;

        public static final int input_video_5 = 2131427506;

        public static final int input_xm = 2131427507;

        public static final int ir_extender_unplugged_notification_text = 2131427508;

        public static final int ir_extender_unplugged_notification_title = 2131427509;

        public static final int live = 2131427510;

        public static final int media_player = 2131427511;

        public static final int menu_main = 2131427512;

        public static final int mute_toggle = 2131427513;

        public static final int nintendo_switch = 2131427514;

        public static final int notification_menu_button_action = 2131427515;

        public static final int num_enter = 2131427516;

        public static final int optical = 2131427517;

        public static final int pathfinder_auto_configured_description = 2131427518;

        public static final int pathfinder_auto_configured_title = 2131427519;

        public static final int play_station = 2131427520;

        public static final int play_station_2 = 2131427521;

        public static final int play_station_3 = 2131427522;

        public static final int play_station_4 = 2131427523;

        public static final int power_off = 2131427524;

        public static final int power_on = 2131427525;

        public static final int remote_device_type_description = 2131427526;

        public static final int roku = 2131427527;

        public static final int satellite = 2131427528;

        public static final int satellite_reciever_ui_name = 2131427529;

        public static final int satellite_reciever_ui_name_lowercase = 2131427530;

        public static final int select = 2131427531;

        public static final int set_active_source = 2131427532;

        public static final int string_version = 2131427534;

        public static final int tivo = 2131427535;

        public static final int unknown = 2131427536;

        public static final int volume_down = 2131427537;

        public static final int volume_up = 2131427538;

        public static final int wii = 2131427539;

        public static final int wii_u = 2131427540;

        public static final int xbox = 2131427541;

        public static final int xbox_360 = 2131427542;

        public static final int xbox_one = 2131427543;

        public static final int xbox_skill_added_description = 2131427544;

        public static final int xbox_skill_added_title = 2131427545;

        private string() {
        }
    }
}
