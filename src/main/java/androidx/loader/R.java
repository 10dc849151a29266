package androidx.loader;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int alpha = 2130903097;
        public static int font = 2130903603;
        public static int fontProviderAuthority = 2130903605;
        public static int fontProviderCerts = 2130903606;
        public static int fontProviderFetchStrategy = 2130903608;
        public static int fontProviderFetchTimeout = 2130903609;
        public static int fontProviderPackage = 2130903610;
        public static int fontProviderQuery = 2130903611;
        public static int fontStyle = 2130903613;
        public static int fontVariationSettings = 2130903614;
        public static int fontWeight = 2130903615;
        public static int ttcIndex = 2130904563;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131034902;
        public static int notification_icon_bg_color = 2131034903;
        public static int ripple_material_light = 2131034922;
        public static int secondary_text_default_material_light = 2131034924;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099756;
        public static int compat_button_inset_vertical_material = 2131099757;
        public static int compat_button_padding_horizontal_material = 2131099758;
        public static int compat_button_padding_vertical_material = 2131099759;
        public static int compat_control_corner_material = 2131099760;
        public static int compat_notification_large_icon_max_height = 2131099761;
        public static int compat_notification_large_icon_max_width = 2131099762;
        public static int notification_action_icon_size = 2131100450;
        public static int notification_action_text_size = 2131100451;
        public static int notification_big_circle_margin = 2131100452;
        public static int notification_content_margin_start = 2131100453;
        public static int notification_large_icon_height = 2131100454;
        public static int notification_large_icon_width = 2131100455;
        public static int notification_main_column_padding_top = 2131100456;
        public static int notification_media_narrow_margin = 2131100457;
        public static int notification_right_icon_size = 2131100458;
        public static int notification_right_side_padding_top = 2131100459;
        public static int notification_small_icon_background_padding = 2131100460;
        public static int notification_small_icon_size_as_large = 2131100461;
        public static int notification_subtext_size = 2131100462;
        public static int notification_top_pad = 2131100463;
        public static int notification_top_pad_large_text = 2131100464;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131165962;
        public static int notification_bg = 2131165963;
        public static int notification_bg_low = 2131165964;
        public static int notification_bg_low_normal = 2131165965;
        public static int notification_bg_low_pressed = 2131165966;
        public static int notification_bg_normal = 2131165967;
        public static int notification_bg_normal_pressed = 2131165968;
        public static int notification_icon_background = 2131165969;
        public static int notification_template_icon_bg = 2131165971;
        public static int notification_template_icon_low_bg = 2131165972;
        public static int notification_tile_bg = 2131165973;
        public static int notify_panel_notification_icon_bg = 2131165979;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131296326;
        public static int action_divider = 2131296328;
        public static int action_image = 2131296329;
        public static int action_text = 2131296336;
        public static int actions = 2131296337;
        public static int async = 2131296365;
        public static int blocking = 2131296399;
        public static int chronometer = 2131296517;
        public static int forever = 2131296843;
        public static int icon = 2131296906;
        public static int icon_group = 2131296908;
        public static int info = 2131296927;
        public static int italic = 2131296939;
        public static int line1 = 2131297017;
        public static int line3 = 2131297019;
        public static int normal = 2131297222;
        public static int notification_background = 2131297229;
        public static int notification_main_column = 2131297230;
        public static int notification_main_column_container = 2131297231;
        public static int right_icon = 2131297379;
        public static int right_side = 2131297380;
        public static int tag_transition_group = 2131297573;
        public static int tag_unhandled_key_event_manager = 2131297574;
        public static int tag_unhandled_key_listeners = 2131297575;
        public static int text = 2131297580;
        public static int text2 = 2131297581;
        public static int time = 2131297604;
        public static int title = 2131297608;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361862;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131493188;
        public static int notification_action_tombstone = 2131493189;
        public static int notification_template_custom_big = 2131493196;
        public static int notification_template_icon_group = 2131493197;
        public static int notification_template_part_chronometer = 2131493201;
        public static int notification_template_part_time = 2131493202;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886962;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952123;
        public static int TextAppearance_Compat_Notification_Info = 2131952124;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952126;
        public static int TextAppearance_Compat_Notification_Time = 2131952129;
        public static int TextAppearance_Compat_Notification_Title = 2131952131;
        public static int Widget_Compat_NotificationActionContainer = 2131952497;
        public static int Widget_Compat_NotificationActionText = 2131952498;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903097, 2130903742};
        public static int[] FontFamily = {2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903603, 2130903613, 2130903614, 2130903615, 2130904563};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
