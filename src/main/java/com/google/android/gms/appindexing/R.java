package com.google.android.gms.appindexing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int circleCrop = 2130903157;
        public static final int imageAspectRatio = 2130903259;
        public static final int imageAspectRatioAdjust = 2130903260;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131034249;
        public static final int common_signin_btn_dark_text_default = 2131034250;
        public static final int common_signin_btn_dark_text_disabled = 2131034251;
        public static final int common_signin_btn_dark_text_focused = 2131034252;
        public static final int common_signin_btn_dark_text_pressed = 2131034253;
        public static final int common_signin_btn_default_background = 2131034254;
        public static final int common_signin_btn_light_text_default = 2131034255;
        public static final int common_signin_btn_light_text_disabled = 2131034256;
        public static final int common_signin_btn_light_text_focused = 2131034257;
        public static final int common_signin_btn_light_text_pressed = 2131034258;
        public static final int common_signin_btn_text_dark = 2131034259;
        public static final int common_signin_btn_text_light = 2131034260;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165285;
        public static final int common_ic_googleplayservices = 2131165286;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131230781;
        public static final int adjust_width = 2131230782;
        public static final int none = 2131231247;
        public static final int normal = 2131231248;
        public static final int wrap_content = 2131231735;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296260;

        private integer() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131492916;
        public static final int auth_google_play_services_client_google_display_name = 2131492917;
        public static final int common_android_wear_notification_needs_update_text = 2131492929;
        public static final int common_android_wear_update_text = 2131492930;
        public static final int common_android_wear_update_title = 2131492931;
        public static final int common_google_play_services_api_unavailable_text = 2131492940;
        public static final int common_google_play_services_enable_button = 2131492941;
        public static final int common_google_play_services_enable_text = 2131492942;
        public static final int common_google_play_services_enable_title = 2131492943;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131492944;
        public static final int common_google_play_services_install_button = 2131492945;
        public static final int common_google_play_services_install_text_phone = 2131492946;
        public static final int common_google_play_services_install_text_tablet = 2131492947;
        public static final int common_google_play_services_install_title = 2131492948;
        public static final int common_google_play_services_invalid_account_text = 2131492949;
        public static final int common_google_play_services_invalid_account_title = 2131492950;
        public static final int common_google_play_services_needs_enabling_title = 2131492951;
        public static final int common_google_play_services_network_error_text = 2131492952;
        public static final int common_google_play_services_network_error_title = 2131492953;
        public static final int common_google_play_services_notification_needs_update_title = 2131492954;
        public static final int common_google_play_services_notification_ticker = 2131492955;
        public static final int common_google_play_services_sign_in_failed_text = 2131492956;
        public static final int common_google_play_services_sign_in_failed_title = 2131492957;
        public static final int common_google_play_services_unknown_issue = 2131492958;
        public static final int common_google_play_services_unsupported_text = 2131492959;
        public static final int common_google_play_services_unsupported_title = 2131492960;
        public static final int common_google_play_services_update_button = 2131492961;
        public static final int common_google_play_services_update_text = 2131492962;
        public static final int common_google_play_services_update_title = 2131492963;
        public static final int common_google_play_services_updating_text = 2131492964;
        public static final int common_google_play_services_updating_title = 2131492965;
        public static final int common_open_on_phone = 2131492970;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130903157, 2130903259, 2130903260};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        private styleable() {
        }
    }
}
