package com.amazon.tv.devicecontrol;

public final class R {
    public static final class array {
        public static final int activity_antenna = 0x7f010000;
        public static final int activity_apple_tv = 0x7f010001;
        public static final int activity_blue_ray = 0x7f010002;
        public static final int activity_cable = 0x7f010003;
        public static final int activity_cable_tv = 0x7f010004;
        public static final int activity_coax = 0x7f010005;
        public static final int activity_component = 0x7f010006;
        public static final int activity_composite = 0x7f010007;
        public static final int activity_dvd_player = 0x7f010008;
        public static final int activity_dvr = 0x7f010009;
        public static final int activity_fire_tv = 0x7f01000a;
        public static final int activity_game_console = 0x7f01000b;
        public static final int activity_game_cube = 0x7f01000c;
        public static final int activity_hdmi = 0x7f01000d;
        public static final int activity_hdmi_1 = 0x7f01000e;
        public static final int activity_hdmi_2 = 0x7f01000f;
        public static final int activity_hdmi_3 = 0x7f010010;
        public static final int activity_hdmi_4 = 0x7f010011;
        public static final int activity_input_4k = 0x7f010012;
        public static final int activity_input_8k = 0x7f010013;
        public static final int activity_input_bluetooth = 0x7f010014;
        public static final int activity_input_bs = 0x7f010015;
        public static final int activity_input_bs4k = 0x7f010016;
        public static final int activity_input_chromecast = 0x7f010017;
        public static final int activity_input_cs = 0x7f010018;
        public static final int activity_input_cs4k = 0x7f010019;
        public static final int activity_input_nintendo_switch = 0x7f01001a;
        public static final int activity_input_optical = 0x7f01001b;
        public static final int activity_input_terrestrial = 0x7f01001c;
        public static final int activity_media_player = 0x7f01001d;
        public static final int activity_play_station = 0x7f01001e;
        public static final int activity_play_station_2 = 0x7f01001f;
        public static final int activity_play_station_3 = 0x7f010020;
        public static final int activity_play_station_4 = 0x7f010021;
        public static final int activity_roku = 0x7f010022;
        public static final int activity_satellite = 0x7f010023;
        public static final int activity_tivo = 0x7f010024;
        public static final int activity_unknown = 0x7f010025;
        public static final int activity_wii = 0x7f010026;
        public static final int activity_wii_u = 0x7f010027;
        public static final int activity_xbox = 0x7f010028;
        public static final int activity_xbox_360 = 0x7f010029;
        public static final int activity_xbox_one = 0x7f01002a;
        public static final int appliance_group_name_suggestions = 0x7f01002b;
        public static final int dmc_prefecture_list = 0x7f01002c;
        public static final int third_party_prefecture_list = 0x7f01002d;
    }

    public static final class attr {
        public static final int font = 0x7f020000;
        public static final int fontProviderAuthority = 0x7f020001;
        public static final int fontProviderCerts = 0x7f020002;
        public static final int fontProviderFetchStrategy = 0x7f020003;
        public static final int fontProviderFetchTimeout = 0x7f020004;
        public static final int fontProviderPackage = 0x7f020005;
        public static final int fontProviderQuery = 0x7f020006;
        public static final int fontStyle = 0x7f020007;
        public static final int fontWeight = 0x7f020008;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f030000;
        public static final int enable_system_alarm_service_default = 0x7f030001;
        public static final int enable_system_job_service_default = 0x7f030002;
        public static final int workmanager_test_configuration = 0x7f030003;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f040000;
        public static final int notification_icon_bg_color = 0x7f040001;
        public static final int ripple_material_light = 0x7f040002;
        public static final int secondary_text_default_material_light = 0x7f040003;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f050000;
        public static final int compat_button_inset_vertical_material = 0x7f050001;
        public static final int compat_button_padding_horizontal_material = 0x7f050002;
        public static final int compat_button_padding_vertical_material = 0x7f050003;
        public static final int compat_control_corner_material = 0x7f050004;
        public static final int notification_action_icon_size = 0x7f050005;
        public static final int notification_action_text_size = 0x7f050006;
        public static final int notification_big_circle_margin = 0x7f050007;
        public static final int notification_content_margin_start = 0x7f050008;
        public static final int notification_large_icon_height = 0x7f050009;
        public static final int notification_large_icon_width = 0x7f05000a;
        public static final int notification_main_column_padding_top = 0x7f05000b;
        public static final int notification_media_narrow_margin = 0x7f05000c;
        public static final int notification_right_icon_size = 0x7f05000d;
        public static final int notification_right_side_padding_top = 0x7f05000e;
        public static final int notification_small_icon_background_padding = 0x7f05000f;
        public static final int notification_small_icon_size_as_large = 0x7f050010;
        public static final int notification_subtext_size = 0x7f050011;
        public static final int notification_top_pad = 0x7f050012;
        public static final int notification_top_pad_large_text = 0x7f050013;
    }

    public static final class drawable {
        public static final int graspa_default = 0x7f060000;
        public static final int ic_game_136dp_default = 0x7f060001;
        public static final int notification_action_background = 0x7f060002;
        public static final int notification_bg = 0x7f060003;
        public static final int notification_bg_low = 0x7f060004;
        public static final int notification_bg_low_normal = 0x7f060005;
        public static final int notification_bg_low_pressed = 0x7f060006;
        public static final int notification_bg_normal = 0x7f060007;
        public static final int notification_bg_normal_pressed = 0x7f060008;
        public static final int notification_icon_background = 0x7f060009;
        public static final int notification_template_icon_bg = 0x7f06000a;
        public static final int notification_template_icon_low_bg = 0x7f06000b;
        public static final int notification_tile_bg = 0x7f06000c;
        public static final int notify_panel_notification_icon_bg = 0x7f06000d;
    }

    public static final class id {
        public static final int action_container = 0x7f070000;
        public static final int action_divider = 0x7f070001;
        public static final int action_image = 0x7f070002;
        public static final int action_text = 0x7f070003;
        public static final int actions = 0x7f070004;
        public static final int async = 0x7f070005;
        public static final int blocking = 0x7f070006;
        public static final int chronometer = 0x7f070007;
        public static final int forever = 0x7f070008;
        public static final int icon = 0x7f070009;
        public static final int icon_group = 0x7f07000a;
        public static final int info = 0x7f07000b;
        public static final int italic = 0x7f07000c;
        public static final int line1 = 0x7f07000d;
        public static final int line3 = 0x7f07000e;
        public static final int normal = 0x7f07000f;
        public static final int notification_background = 0x7f070010;
        public static final int notification_main_column = 0x7f070011;
        public static final int notification_main_column_container = 0x7f070012;
        public static final int right_icon = 0x7f070013;
        public static final int right_side = 0x7f070014;
        public static final int tag_transition_group = 0x7f070015;
        public static final int text = 0x7f070016;
        public static final int text2 = 0x7f070017;
        public static final int time = 0x7f070018;
        public static final int title = 0x7f070019;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f080000;
    }

    public static final class layout {
        public static final int notification_action = 0x7f090000;
        public static final int notification_action_tombstone = 0x7f090001;
        public static final int notification_template_custom_big = 0x7f090002;
        public static final int notification_template_icon_group = 0x7f090003;
        public static final int notification_template_part_chronometer = 0x7f090004;
        public static final int notification_template_part_time = 0x7f090005;
    }

    public static final class raw {
        public static final int dynamic_device_capabilities = 0x7f0a0000;
    }

    public static final class string {
        public static final int antenna = 0x7f0b0000;
        public static final int app_name = 0x7f0b0001;
        public static final int apple_tv = 0x7f0b0002;
        public static final int austin_error_notification_text = 0x7f0b0003;
        public static final int austin_error_notification_title = 0x7f0b0004;
        public static final int become_active_source = 0x7f0b0005;
        public static final int blue_ray = 0x7f0b0006;
        public static final int bluetooth = 0x7f0b0007;
        public static final int cable = 0x7f0b0008;
        public static final int cable_box_ui_name = 0x7f0b0009;
        public static final int cable_box_ui_name_lowercase = 0x7f0b000a;
        public static final int cable_tv = 0x7f0b000b;
        public static final int channel_down = 0x7f0b000c;
        public static final int channel_up = 0x7f0b000d;
        public static final int chromecast = 0x7f0b000e;
        public static final int coax = 0x7f0b000f;
        public static final int component = 0x7f0b0010;
        public static final int composite = 0x7f0b0011;
        public static final int configure_cable_activity = 0x7f0b0012;
        public static final int configure_satellite_activity = 0x7f0b0013;
        public static final int dart_remote_aaa_batteries = 0x7f0b0014;
        public static final int device_friendly_name_cable = 0x7f0b0015;
        public static final int device_friendly_name_cable_for_alexa = 0x7f0b0016;
        public static final int device_friendly_name_receiver = 0x7f0b0017;
        public static final int device_friendly_name_receiver_for_alexa = 0x7f0b0018;
        public static final int device_friendly_name_satellite = 0x7f0b0019;
        public static final int device_friendly_name_satellite_for_alexa = 0x7f0b001a;
        public static final int device_friendly_name_soundbar = 0x7f0b001b;
        public static final int device_friendly_name_soundbar_for_alexa = 0x7f0b001c;
        public static final int device_friendly_name_tv = 0x7f0b001d;
        public static final int device_friendly_name_tv_for_alexa = 0x7f0b001e;
        public static final int dpad_ok = 0x7f0b001f;
        public static final int dvd_player = 0x7f0b0020;
        public static final int dvr = 0x7f0b0021;
        public static final int exit = 0x7f0b0022;
        public static final int fire_tv = 0x7f0b0023;
        public static final int game_console = 0x7f0b0024;
        public static final int game_cube = 0x7f0b0025;
        public static final int guide = 0x7f0b0026;
        public static final int hdmi = 0x7f0b0027;
        public static final int hdmi_1 = 0x7f0b0028;
        public static final int hdmi_2 = 0x7f0b0029;
        public static final int hdmi_3 = 0x7f0b002a;
        public static final int hdmi_4 = 0x7f0b002b;
        public static final int hdmi_5 = 0x7f0b002c;
        public static final int hdmi_6 = 0x7f0b002d;
        public static final int hdmi_7 = 0x7f0b002e;
        public static final int hdmi_arc = 0x7f0b002f;
        public static final int idc_service_beta_eu = 0x7f0b0030;
        public static final int idc_service_beta_fe = 0x7f0b0031;
        public static final int idc_service_beta_na = 0x7f0b0032;
        public static final int idc_service_gamma_eu = 0x7f0b0033;
        public static final int idc_service_gamma_fe = 0x7f0b0034;
        public static final int idc_service_gamma_na = 0x7f0b0035;
        public static final int idc_service_prod_eu = 0x7f0b0036;
        public static final int idc_service_prod_fe = 0x7f0b0037;
        public static final int idc_service_prod_na = 0x7f0b0038;
        public static final int input_1 = 0x7f0b0039;
        public static final int input_10 = 0x7f0b003a;
        public static final int input_11 = 0x7f0b003b;
        public static final int input_12 = 0x7f0b003c;
        public static final int input_13 = 0x7f0b003d;
        public static final int input_14 = 0x7f0b003e;
        public static final int input_15 = 0x7f0b003f;
        public static final int input_16 = 0x7f0b0040;
        public static final int input_17 = 0x7f0b0041;
        public static final int input_2 = 0x7f0b0042;
        public static final int input_3 = 0x7f0b0043;
        public static final int input_4 = 0x7f0b0044;
        public static final int input_4k = 0x7f0b0045;
        public static final int input_5 = 0x7f0b0046;
        public static final int input_6 = 0x7f0b0047;
        public static final int input_7 = 0x7f0b0048;
        public static final int input_8 = 0x7f0b0049;
        public static final int input_8k = 0x7f0b004a;
        public static final int input_9 = 0x7f0b004b;
        public static final int input_aec = 0x7f0b004c;
        public static final int input_antenna = 0x7f0b004d;
        public static final int input_aux = 0x7f0b004e;
        public static final int input_aux2 = 0x7f0b004f;
        public static final int input_av1 = 0x7f0b0050;
        public static final int input_av2 = 0x7f0b0051;
        public static final int input_av3 = 0x7f0b0052;
        public static final int input_av4 = 0x7f0b0053;
        public static final int input_av5 = 0x7f0b0054;
        public static final int input_av6 = 0x7f0b0055;
        public static final int input_av7 = 0x7f0b0056;
        public static final int input_balanced = 0x7f0b0057;
        public static final int input_bluetooth = 0x7f0b0058;
        public static final int input_bluray = 0x7f0b0059;
        public static final int input_bluray_dvd = 0x7f0b005a;
        public static final int input_bs = 0x7f0b005b;
        public static final int input_bs_4k = 0x7f0b005c;
        public static final int input_cable = 0x7f0b005d;
        public static final int input_cbl_sat = 0x7f0b005e;
        public static final int input_cd = 0x7f0b005f;
        public static final int input_coaxial = 0x7f0b0060;
        public static final int input_component = 0x7f0b0061;
        public static final int input_component2 = 0x7f0b0062;
        public static final int input_component3 = 0x7f0b0063;
        public static final int input_composite = 0x7f0b0064;
        public static final int input_cs = 0x7f0b0065;
        public static final int input_cs_4K = 0x7f0b0066;
        public static final int input_digital_1 = 0x7f0b0067;
        public static final int input_digital_2 = 0x7f0b0068;
        public static final int input_digital_3 = 0x7f0b0069;
        public static final int input_digital_4 = 0x7f0b006a;
        public static final int input_dvd = 0x7f0b006b;
        public static final int input_dvi = 0x7f0b006c;
        public static final int input_dvi2 = 0x7f0b006d;
        public static final int input_dvr = 0x7f0b006e;
        public static final int input_fire_tv = 0x7f0b006f;
        public static final int input_front = 0x7f0b0070;
        public static final int input_game = 0x7f0b0071;
        public static final int input_game_1 = 0x7f0b0072;
        public static final int input_game_2 = 0x7f0b0073;
        public static final int input_hdmi = 0x7f0b0074;
        public static final int input_hub = 0x7f0b0075;
        public static final int input_i_link = 0x7f0b0076;
        public static final int input_ieee = 0x7f0b0077;
        public static final int input_ipod = 0x7f0b0078;
        public static final int input_ld_dvd = 0x7f0b0079;
        public static final int input_lv = 0x7f0b007a;
        public static final int input_md = 0x7f0b007b;
        public static final int input_media = 0x7f0b007c;
        public static final int input_media_alt = 0x7f0b007d;
        public static final int input_media_player = 0x7f0b007e;
        public static final int input_media_server = 0x7f0b007f;
        public static final int input_mhl = 0x7f0b0080;
        public static final int input_network = 0x7f0b0081;
        public static final int input_not_connected_notification_text = 0x7f0b0082;
        public static final int input_not_connected_notification_title = 0x7f0b0083;
        public static final int input_optical = 0x7f0b0084;
        public static final int input_pandora = 0x7f0b0085;
        public static final int input_pc = 0x7f0b0086;
        public static final int input_phono = 0x7f0b0087;
        public static final int input_satellite = 0x7f0b0088;
        public static final int input_scart = 0x7f0b0089;
        public static final int input_side = 0x7f0b008a;
        public static final int input_sirius = 0x7f0b008b;
        public static final int input_stream_box = 0x7f0b008c;
        public static final int input_svideo = 0x7f0b008d;
        public static final int input_tape = 0x7f0b008e;
        public static final int input_tape_1 = 0x7f0b008f;
        public static final int input_tape_2 = 0x7f0b0090;
        public static final int input_tape_3 = 0x7f0b0091;
        public static final int input_terrestrial = 0x7f0b0092;
        public static final int input_tv_sat = 0x7f0b0093;
        public static final int input_usb = 0x7f0b0094;
        public static final int input_userdefined_1 = 0x7f0b0095;
        public static final int input_userdefined_10 = 0x7f0b0096;
        public static final int input_userdefined_11 = 0x7f0b0097;
        public static final int input_userdefined_12 = 0x7f0b0098;
        public static final int input_userdefined_13 = 0x7f0b0099;
        public static final int input_userdefined_14 = 0x7f0b009a;
        public static final int input_userdefined_15 = 0x7f0b009b;
        public static final int input_userdefined_16 = 0x7f0b009c;
        public static final int input_userdefined_17 = 0x7f0b009d;
        public static final int input_userdefined_18 = 0x7f0b009e;
        public static final int input_userdefined_19 = 0x7f0b009f;
        public static final int input_userdefined_2 = 0x7f0b00a0;
        public static final int input_userdefined_20 = 0x7f0b00a1;
        public static final int input_userdefined_3 = 0x7f0b00a2;
        public static final int input_userdefined_4 = 0x7f0b00a3;
        public static final int input_userdefined_5 = 0x7f0b00a4;
        public static final int input_userdefined_6 = 0x7f0b00a5;
        public static final int input_userdefined_7 = 0x7f0b00a6;
        public static final int input_userdefined_8 = 0x7f0b00a7;
        public static final int input_userdefined_9 = 0x7f0b00a8;
        public static final int input_vaux = 0x7f0b00a9;
        public static final int input_vaux2 = 0x7f0b00aa;
        public static final int input_vcr = 0x7f0b00ab;
        public static final int input_vcr_2 = 0x7f0b00ac;
        public static final int input_vga = 0x7f0b00ad;
        public static final int input_video_1 = 0x7f0b00ae;
        public static final int input_video_2 = 0x7f0b00af;
        public static final int input_video_3 = 0x7f0b00b0;
        public static final int input_video_4 = 0x7f0b00b1;
        public static final int input_video_5 = 0x7f0b00b2;
        public static final int input_xm = 0x7f0b00b3;
        public static final int ir_extender_unplugged_notification_text = 0x7f0b00b4;
        public static final int ir_extender_unplugged_notification_title = 0x7f0b00b5;
        public static final int live = 0x7f0b00b6;
        public static final int media_player = 0x7f0b00b7;
        public static final int menu_main = 0x7f0b00b8;
        public static final int mute_toggle = 0x7f0b00b9;
        public static final int nintendo_switch = 0x7f0b00ba;
        public static final int notification_menu_button_action = 0x7f0b00bb;
        public static final int num_enter = 0x7f0b00bc;
        public static final int optical = 0x7f0b00bd;
        public static final int pathfinder_auto_configured_description = 0x7f0b00be;
        public static final int pathfinder_auto_configured_title = 0x7f0b00bf;
        public static final int play_station = 0x7f0b00c0;
        public static final int play_station_2 = 0x7f0b00c1;
        public static final int play_station_3 = 0x7f0b00c2;
        public static final int play_station_4 = 0x7f0b00c3;
        public static final int power_off = 0x7f0b00c4;
        public static final int power_on = 0x7f0b00c5;
        public static final int remote_device_type_description = 0x7f0b00c6;
        public static final int roku = 0x7f0b00c7;
        public static final int satellite = 0x7f0b00c8;
        public static final int satellite_reciever_ui_name = 0x7f0b00c9;
        public static final int satellite_reciever_ui_name_lowercase = 0x7f0b00ca;
        public static final int select = 0x7f0b00cb;
        public static final int set_active_source = 0x7f0b00cc;
        public static final int status_bar_notification_info_overflow = 0x7f0b00cd;
        public static final int string_version = 0x7f0b00ce;
        public static final int tivo = 0x7f0b00cf;
        public static final int unknown = 0x7f0b00d0;
        public static final int volume_down = 0x7f0b00d1;
        public static final int volume_up = 0x7f0b00d2;
        public static final int wii = 0x7f0b00d3;
        public static final int wii_u = 0x7f0b00d4;
        public static final int xbox = 0x7f0b00d5;
        public static final int xbox_360 = 0x7f0b00d6;
        public static final int xbox_one = 0x7f0b00d7;
        public static final int xbox_skill_added_description = 0x7f0b00d8;
        public static final int xbox_skill_added_title = 0x7f0b00d9;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0c0000;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0001;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c0002;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0003;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0004;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0005;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c0006;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
            0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004,
            0x7f020005, 0x7f020006
        };
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x7f020000,
            0x7f020007, 0x7f020008
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }

    public static final class xml {
        public static final int stbtvinputservice = 0x7f0e0000;
    }
}
