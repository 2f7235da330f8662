package com.weltatra;

public final class R {

    public static final class drawable {
        public static final int accept_button = 2130837504;
        public static final int background = 2130837505;
        public static final int bubble = 2130837506;
        public static final int bubble_arrow_up = 2130837507;
        public static final int color_button_background = 2130837508;
        public static final int color_picker_advanced_select_handle = 2130837509;
        public static final int color_picker_border = 2130837510;
        public static final int common_full_open_on_phone = 2130837511;
        public static final int common_google_signin_btn_icon_dark = 2130837512;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837514;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837515;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837516;
        public static final int common_google_signin_btn_icon_light = 2130837517;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837518;
        public static final int common_google_signin_btn_icon_light_focused = 2130837519;
        public static final int common_google_signin_btn_icon_light_normal = 2130837520;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837521;
        public static final int common_google_signin_btn_text_dark = 2130837522;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837523;
        public static final int common_google_signin_btn_text_dark_focused = 2130837524;
        public static final int common_google_signin_btn_text_dark_normal = 2130837525;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837526;
        public static final int common_google_signin_btn_text_light = 2130837527;
        public static final int common_google_signin_btn_text_light_disabled = 2130837528;
        public static final int common_google_signin_btn_text_light_focused = 2130837529;
        public static final int common_google_signin_btn_text_light_normal = 2130837530;
        public static final int common_google_signin_btn_text_light_pressed = 2130837531;
        public static final int common_ic_googleplayservices = 2130837532;
        public static final int common_plus_signin_btn_icon_dark = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837534;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837535;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837536;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837537;
        public static final int common_plus_signin_btn_icon_light = 2130837538;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837539;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837540;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837541;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837542;
        public static final int common_plus_signin_btn_text_dark = 2130837543;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837544;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837545;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837546;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837547;
        public static final int common_plus_signin_btn_text_light = 2130837548;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837549;
        public static final int common_plus_signin_btn_text_light_focused = 2130837550;
        public static final int common_plus_signin_btn_text_light_normal = 2130837551;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837552;
        public static final int deny_button = 2130837553;
        public static final int dropdown_popup_background = 2130837554;
        public static final int dropdown_popup_background_down = 2130837555;
        public static final int dropdown_popup_background_up = 2130837556;
        public static final int ic_launcher = 2130837557;
        public static final int ic_menu_search_holo_light = 2130837558;
        public static final int ic_menu_share_holo_light = 2130837559;
        public static final int ondemand_overlay = 2130837560;
        public static final int pageinfo_warning_major = 2130837561;
        public static final int thumb_border = 2130837562;
    }

    public static final class dimen {
        public static final int color_button_height = 2131427328;
        public static final int color_picker_gradient_margin = 2131427329;
        public static final int config_min_scaling_span = 2131427330;
        public static final int config_min_scaling_touch_major = 2131427331;
        public static final int dropdown_item_divider_height = 2131427332;
        public static final int dropdown_item_height = 2131427333;
        public static final int link_preview_overlay_radius = 2131427334;
    }

    public static final class array {
        public static final int xwalk_resources_list = 2131296256;
    }

    public static final class integer {
        public static final int cols_cnt = 2131165184;
        public static final int cols_land_cnt = 2131165185;
        public static final int google_play_services_version = 2131165186;
    }

    public static final class xml {
        public static final int global_tracker = 2130968576;
    }

    public static final class color {
        public static final int color_picker_background_color = 2131361792;
        public static final int color_picker_border_color = 2131361793;
        public static final int common_action_bar_splitter = 2131361794;
        public static final int common_google_signin_btn_text_dark_default = 2131361795;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361796;
        public static final int common_google_signin_btn_text_dark_focused = 2131361797;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361798;
        public static final int common_google_signin_btn_text_light_default = 2131361799;
        public static final int common_google_signin_btn_text_light_disabled = 2131361800;
        public static final int common_google_signin_btn_text_light_focused = 2131361801;
        public static final int common_google_signin_btn_text_light_pressed = 2131361802;
        public static final int common_plus_signin_btn_text_dark_default = 2131361803;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131361804;
        public static final int common_plus_signin_btn_text_dark_focused = 2131361805;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131361806;
        public static final int common_plus_signin_btn_text_light_default = 2131361807;
        public static final int common_plus_signin_btn_text_light_disabled = 2131361808;
        public static final int common_plus_signin_btn_text_light_focused = 2131361809;
        public static final int common_plus_signin_btn_text_light_pressed = 2131361810;
        public static final int dropdown_dark_divider_color = 2131361811;
        public static final int dropdown_divider_color = 2131361812;
        public static final int common_google_signin_btn_text_dark = 2131361813;
        public static final int common_google_signin_btn_text_light = 2131361814;
        public static final int common_plus_signin_btn_text_dark = 2131361815;
        public static final int common_plus_signin_btn_text_light = 2131361816;
    }

    public static final class attr {
        public static final int adSize = 2130771970;
        public static final int adSizes = 2130771971;
        public static final int adUnitId = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771973;
        public static final int imageAspectRatio = 2130771974;
        public static final int circleCrop = 2130771975;
        public static final int text = 2130771976;
        public static final int textColor = 2130771977;
        public static final int textSize = 2130771978;
        public static final int barColor = 2130771979;
        public static final int rimColor = 2130771980;
        public static final int rimWidth = 2130771981;
        public static final int spinSpeed = 2130771982;
        public static final int circleColor = 2130771983;
        public static final int radius = 2130771984;
        public static final int barWidth = 2130771985;
        public static final int barLength = 2130771986;
        public static final int delayMillis = 2130771987;
        public static final int contourColor = 2130771988;
        public static final int contourSize = 2130771989;
        public static final int buttonSize = 2130771990;
        public static final int colorScheme = 2130771991;
        public static final int scopeUris = 2130771992;
        public static final int select_dialog_multichoice = 2130771968;
        public static final int select_dialog_singlechoice = 2130771969;
    }

    public static final class style {
        public static final int DropdownPopupWindow = 2131230720;
        public static final int SelectPopupDialog = 2131230721;
        public static final int FullscreenTheme = 2131230722;
        public static final int Theme_IAPTheme = 2131230723;
    }

    public static final class id {
        public static final int dropdown_popup_window = 2131492864;
        public static final int adjust_height = 2131492865;
        public static final int adjust_width = 2131492866;
        public static final int icon_only = 2131492868;
        public static final int none = 2131492867;
        public static final int standard = 2131492869;
        public static final int wide = 2131492870;
        public static final int auto = 2131492871;
        public static final int dark = 2131492872;
        public static final int light = 2131492873;
        public static final int grid = 2131492874;
        public static final int icon = 2131492875;
        public static final int webview = 2131492876;
        public static final int text = 2131492877;
        public static final int gradient_border = 2131492878;
        public static final int gradient = 2131492879;
        public static final int seek_bar = 2131492880;
        public static final int color_picker_advanced = 2131492881;
        public static final int color_picker_simple = 2131492882;
        public static final int more_colors_button_border = 2131492883;
        public static final int more_colors_button = 2131492884;
        public static final int title = 2131492885;
        public static final int selected_color_view_border = 2131492886;
        public static final int selected_color_view = 2131492887;
        public static final int date_picker = 2131492888;
        public static final int time_picker = 2131492889;
        public static final int date_time_suggestion = 2131492890;
        public static final int date_time_suggestion_value = 2131492891;
        public static final int date_time_suggestion_label = 2131492892;
        public static final int ad = 2131492893;
        public static final int btn_close = 2131492894;
        public static final int btn_accept = 2131492895;
        public static final int dropdown_menu_text = 2131492896;
        public static final int dropdown_label = 2131492897;
        public static final int dropdown_sublabel = 2131492898;
        public static final int hour = 2131492899;
        public static final int minute = 2131492900;
        public static final int second_colon = 2131492901;
        public static final int second = 2131492902;
        public static final int second_dot = 2131492903;
        public static final int milli = 2131492904;
        public static final int ampm = 2131492905;
        public static final int thumb = 2131492906;
        public static final int pickers = 2131492907;
        public static final int position_in_year = 2131492908;
        public static final int year = 2131492909;
        public static final int top_view = 2131492910;
        public static final int icon_view = 2131492911;
        public static final int text_wrapper = 2131492912;
        public static final int arrow_image = 2131492913;
        public static final int main_text = 2131492914;
        public static final int sub_text = 2131492915;
        public static final int color_button_swatch = 2131492916;
        public static final int select_action_menu_select_all = 2131492917;
        public static final int select_action_menu_cut = 2131492918;
        public static final int select_action_menu_copy = 2131492919;
        public static final int select_action_menu_paste = 2131492920;
        public static final int select_action_menu_share = 2131492921;
        public static final int select_action_menu_web_search = 2131492922;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int activity_webview = 2130903041;
        public static final int color_picker_advanced_component = 2130903042;
        public static final int color_picker_dialog_content = 2130903043;
        public static final int color_picker_dialog_title = 2130903044;
        public static final int date_time_picker_dialog = 2130903045;
        public static final int date_time_suggestion = 2130903046;
        public static final int dialog_new_app = 2130903047;
        public static final int dropdown_item = 2130903048;
        public static final int multi_field_time_picker_dialog = 2130903049;
        public static final int two_field_date_picker = 2130903051;
        public static final int validation_message_bubble = 2130903052;
        public static final int thumb_view = 2130903050;
    }

    public static final class menu {
        public static final int select_action_menu = 2131558400;
    }

    public static final class raw {
        public static final int contacts_api = 2131034112;
        public static final int device_capabilities_api = 2131034113;
        public static final int gtm_analytics = 2131034114;
        public static final int icudtl = 2131034115;
        public static final int launch_screen_api = 2131034116;
        public static final int messaging_api = 2131034117;
        public static final int presentation_api = 2131034118;
        public static final int xwalk = 2131034119;
    }

    public static final class string {
        public static final int accessibility_content_view = 2131099679;
        public static final int accessibility_date_picker_month = 2131099680;
        public static final int accessibility_date_picker_week = 2131099681;
        public static final int accessibility_date_picker_year = 2131099682;
        public static final int accessibility_datetime_picker_date = 2131099683;
        public static final int accessibility_datetime_picker_time = 2131099684;
        public static final int accessibility_time_picker_ampm = 2131099685;
        public static final int accessibility_time_picker_hour = 2131099686;
        public static final int accessibility_time_picker_milli = 2131099687;
        public static final int accessibility_time_picker_minute = 2131099688;
        public static final int accessibility_time_picker_second = 2131099689;
        public static final int actionbar_share = 2131099690;
        public static final int actionbar_web_search = 2131099691;
        public static final int color_picker_button_black = 2131099692;
        public static final int color_picker_button_blue = 2131099693;
        public static final int color_picker_button_cancel = 2131099694;
        public static final int color_picker_button_cyan = 2131099695;
        public static final int color_picker_button_green = 2131099696;
        public static final int color_picker_button_magenta = 2131099697;
        public static final int color_picker_button_more = 2131099698;
        public static final int color_picker_button_red = 2131099699;
        public static final int color_picker_button_set = 2131099700;
        public static final int color_picker_button_white = 2131099701;
        public static final int color_picker_button_yellow = 2131099702;
        public static final int color_picker_dialog_title = 2131099703;
        public static final int color_picker_hue = 2131099704;
        public static final int color_picker_saturation = 2131099705;
        public static final int color_picker_value = 2131099706;
        public static final int copy_to_clipboard_failure_message = 2131099707;
        public static final int date_picker_dialog_clear = 2131099708;
        public static final int date_picker_dialog_other_button_label = 2131099709;
        public static final int date_picker_dialog_set = 2131099710;
        public static final int date_picker_dialog_title = 2131099711;
        public static final int date_time_picker_dialog_title = 2131099712;
        public static final int low_memory_error = 2131099713;
        public static final int media_player_error_button = 2131099714;
        public static final int media_player_error_text_invalid_progressive_playback = 2131099715;
        public static final int media_player_error_text_unknown = 2131099716;
        public static final int media_player_error_title = 2131099717;
        public static final int media_player_loading_video = 2131099718;
        public static final int month_picker_dialog_title = 2131099719;
        public static final int opening_file_error = 2131099720;
        public static final int profiler_error_toast = 2131099721;
        public static final int profiler_no_storage_toast = 2131099722;
        public static final int profiler_started_toast = 2131099723;
        public static final int profiler_stopped_toast = 2131099724;
        public static final int time_picker_dialog_am = 2131099725;
        public static final int time_picker_dialog_hour_minute_separator = 2131099726;
        public static final int time_picker_dialog_minute_second_separator = 2131099727;
        public static final int time_picker_dialog_pm = 2131099728;
        public static final int time_picker_dialog_second_subsecond_separator = 2131099729;
        public static final int time_picker_dialog_title = 2131099730;
        public static final int week_picker_dialog_title = 2131099731;
        public static final int accept = 2131099732;
        public static final int app_id = 2131099733;
        public static final int app_name = 2131099734;
        public static final int cpu_arch_mismatch_message = 2131099735;
        public static final int cpu_arch_mismatch_title = 2131099736;
        public static final int create_calendar_message = 2131099737;
        public static final int create_calendar_title = 2131099738;
        public static final int decline = 2131099739;
        public static final int download_already_exists_toast = 2131099740;
        public static final int download_failed_toast = 2131099741;
        public static final int download_finished_toast = 2131099742;
        public static final int download_no_permission_toast = 2131099743;
        public static final int download_start_toast = 2131099744;
        public static final int goto_store_button_label = 2131099745;
        public static final int http_auth_log_in = 2131099746;
        public static final int http_auth_password = 2131099747;
        public static final int http_auth_title = 2131099748;
        public static final int http_auth_user_name = 2131099749;
        public static final int js_alert_title = 2131099750;
        public static final int js_confirm_title = 2131099751;
        public static final int js_prompt_title = 2131099752;
        public static final int report_feedback_button_label = 2131099753;
        public static final int ssl_alert_title = 2131099754;
        public static final int store_picture_message = 2131099755;
        public static final int store_picture_title = 2131099756;
        public static final int common_google_play_services_enable_button = 2131099649;
        public static final int common_google_play_services_enable_text = 2131099650;
        public static final int common_google_play_services_enable_title = 2131099651;
        public static final int common_google_play_services_install_button = 2131099652;
        public static final int common_google_play_services_install_text_phone = 2131099653;
        public static final int common_google_play_services_install_text_tablet = 2131099654;
        public static final int common_google_play_services_install_title = 2131099655;
        public static final int common_google_play_services_invalid_account_text = 2131099656;
        public static final int common_google_play_services_invalid_account_title = 2131099657;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099659;
        public static final int common_google_play_services_notification_ticker = 2131099660;
        public static final int common_google_play_services_resolution_required_text = 2131099661;
        public static final int common_google_play_services_resolution_required_title = 2131099662;
        public static final int common_google_play_services_restricted_profile_text = 2131099663;
        public static final int common_google_play_services_restricted_profile_title = 2131099664;
        public static final int common_google_play_services_sign_in_failed_text = 2131099665;
        public static final int common_google_play_services_sign_in_failed_title = 2131099666;
        public static final int common_google_play_services_unknown_issue = 2131099667;
        public static final int common_google_play_services_unsupported_text = 2131099668;
        public static final int common_google_play_services_unsupported_title = 2131099669;
        public static final int common_google_play_services_update_button = 2131099670;
        public static final int common_google_play_services_update_text = 2131099671;
        public static final int common_google_play_services_update_title = 2131099672;
        public static final int common_google_play_services_updating_text = 2131099673;
        public static final int common_google_play_services_updating_title = 2131099674;
        public static final int common_google_play_services_wear_update_text = 2131099675;
        public static final int common_open_on_phone = 2131099676;
        public static final int common_signin_button_text = 2131099677;
        public static final int common_signin_button_text_long = 2131099678;
        public static final int common_google_play_services_api_unavailable_text = 2131099648;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] ProgressWheel = {R.attr.text, R.attr.textColor, R.attr.textSize, R.attr.barColor, R.attr.rimColor, R.attr.rimWidth, R.attr.spinSpeed, R.attr.circleColor, R.attr.radius, R.attr.barWidth, R.attr.barLength, R.attr.delayMillis, R.attr.contourColor, R.attr.contourSize};
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_rimWidth = 5;
        public static final int ProgressWheel_spinSpeed = 6;
        public static final int ProgressWheel_circleColor = 7;
        public static final int ProgressWheel_radius = 8;
        public static final int ProgressWheel_barWidth = 9;
        public static final int ProgressWheel_barLength = 10;
        public static final int ProgressWheel_delayMillis = 11;
        public static final int ProgressWheel_contourColor = 12;
        public static final int ProgressWheel_contourSize = 13;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
