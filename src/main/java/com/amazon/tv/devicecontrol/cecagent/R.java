package com.amazon.tv.devicecontrol.cecagent;

public final class R {
    private R() {
        // no-op
    }

    public static final class attr {
        private attr() {
            // no-op
        }

        public static final int font = 2130837504;
        public static final int fontProviderAuthority = 2130837505;
        public static final int fontProviderCerts = 2130837506;
        public static final int fontProviderFetchStrategy = 2130837507;
        public static final int fontProviderFetchTimeout = 2130837508;
        public static final int fontProviderPackage = 2130837509;
        public static final int fontProviderQuery = 2130837510;
        public static final int fontStyle = 2130837511;
        public static final int fontWeight = 2130837512;
    }

    public static final class bool {
        private bool() {
            // no-op
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {
            // no-op
        }

        public static final int notification_action_color_filter = 2130968576;
        public static final int notification_icon_bg_color = 2130968577;
        public static final int ripple_material_light = 2130968578;
        public static final int secondary_text_default_material_light = 2130968579;
    }

    public static final class dimen {
        private dimen() {
            // no-op
        }

        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        private drawable() {
            // no-op
        }

        public static final int notification_action_background = 2131099650;
        public static final int notification_bg = 2131099651;
        public static final int notification_bg_low = 2131099652;
        public static final int notification_bg_low_normal = 2131099653;
        public static final int notification_bg_low_pressed = 2131099654;
        public static final int notification_bg_normal = 2131099655;
        public static final int notification_bg_normal_pressed = 2131099656;
        public static final int notification_icon_background = 2131099657;
        public static final int notification_template_icon_bg = 2131099658;
        public static final int notification_template_icon_low_bg = 2131099659;
        public static final int notification_tile_bg = 2131099660;
        public static final int notify_panel_notification_icon_bg = 2131099661;
    }

    public static final class id {
        private id() {
            // no-op
        }

        public static final int action_container = 2131165184;
        public static final int action_divider = 2131165185;
        public static final int action_image = 2131165186;
        public static final int action_text = 2131165187;
        public static final int actions = 2131165188;
        public static final int async = 2131165189;
        public static final int blocking = 2131165190;
        public static final int chronometer = 2131165191;
        public static final int forever = 2131165192;
        public static final int icon = 2131165193;
        public static final int icon_group = 2131165194;
        public static final int info = 2131165195;
        public static final int italic = 2131165196;
        public static final int line1 = 2131165197;
        public static final int line3 = 2131165198;
        public static final int normal = 2131165199;
        public static final int notification_background = 2131165200;
        public static final int notification_main_column = 2131165201;
        public static final int notification_main_column_container = 2131165202;
        public static final int right_icon = 2131165203;
        public static final int right_side = 2131165204;
        public static final int tag_transition_group = 2131165205;
        public static final int text = 2131165206;
        public static final int text2 = 2131165207;
        public static final int time = 2131165208;
        public static final int title = 2131165209;
    }

    public static final class integer {
        private integer() {
            // no-op
        }

        public static final int status_bar_notification_info_maxnum = 2131230720;
    }

    public static final class layout {
        private layout() {
            // no-op
        }

        public static final int notification_action = 2131296256;
        public static final int notification_action_tombstone = 2131296257;
        public static final int notification_template_custom_big = 2131296258;
        public static final int notification_template_icon_group = 2131296259;
        public static final int notification_template_part_chronometer = 2131296260;
        public static final int notification_template_part_time = 2131296261;
    }

    public static final class string {
        private string() {
            // no-op
        }

        public static final int status_bar_notification_info_overflow = 2131427533;
    }

    public static final class style {
        private style() {
            // no-op
        }

        public static final int TextAppearance_Compat_Notification = 2131492864;
        public static final int TextAppearance_Compat_Notification_Info = 2131492865;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492866;
        public static final int TextAppearance_Compat_Notification_Time = 2131492867;
        public static final int TextAppearance_Compat_Notification_Title = 2131492868;
        public static final int Widget_Compat_NotificationActionContainer = 2131492869;
        public static final int Widget_Compat_NotificationActionText = 2131492870;
    }

    public static final class styleable {
        private styleable() {
            // no-op
        }

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:font
         */
        public static final int FontFamilyFont_android_font = 0;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontStyle
         */
        public static final int FontFamilyFont_android_fontStyle = 2;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontWeight
         */
        public static final int FontFamilyFont_android_fontWeight = 1;

        /**
         * <p>This symbol is the offset where the {@link R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name font
         */
        public static final int FontFamilyFont_font = 3;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name fontStyle
         */
        public static final int FontFamilyFont_fontStyle = 4;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name fontWeight
         */
        public static final int FontFamilyFont_fontWeight = 5;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderAuthority
         */
        public static final int FontFamily_fontProviderAuthority = 0;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderCerts
         */
        public static final int FontFamily_fontProviderCerts = 1;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderFetchStrategy
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderFetchTimeout
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderPackage
         */
        public static final int FontFamily_fontProviderPackage = 4;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name fontProviderQuery
         */
        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * Attributes that can be used with a FontFamily.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderAuthority fontProviderAuthority}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderCerts fontProviderCerts}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy fontProviderFetchStrategy}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout fontProviderFetchTimeout}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderPackage fontProviderPackage}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamily_fontProviderQuery fontProviderQuery}</code></td><td></td></tr>
         * </table>
         *
         * @see #FontFamily_fontProviderAuthority
         * @see #FontFamily_fontProviderCerts
         * @see #FontFamily_fontProviderFetchStrategy
         * @see #FontFamily_fontProviderFetchTimeout
         * @see #FontFamily_fontProviderPackage
         * @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily = {
            0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004,
            0x7f020005, 0x7f020006
        };

        /**
         * Attributes that can be used with a FontFamilyFont.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamilyFont_font font}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamilyFont_fontStyle fontStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #FontFamilyFont_fontWeight fontWeight}</code></td><td></td></tr>
         * </table>
         *
         * @see #FontFamilyFont_android_font
         * @see #FontFamilyFont_android_fontStyle
         * @see #FontFamilyFont_android_fontWeight
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x7f020000,
            0x7f020007, 0x7f020008
        };
    }
}
