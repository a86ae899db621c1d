package me.garrevo.android.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int circleCrop=0x7f010062;
        public static final int imageAspectRatio=0x7f010061;
        public static final int imageAspectRatioAdjust=0x7f010060;
        public static final int buttonSize=0x7f010083;
        public static final int colorScheme=0x7f010084;
        public static final int scopeUris=0x7f010085;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f0c006f;
        public static final int common_google_signin_btn_text_light=0x7f0c0070;
        public static final int common_plus_signin_btn_text_dark=0x7f0c0071;
        public static final int common_plus_signin_btn_text_light=0x7f0c0072;
        public static final int common_google_signin_btn_text_dark_default=0x7f0c0022;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0c0023;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0c0024;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0c0025;
        public static final int common_google_signin_btn_text_light_default=0x7f0c0026;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0c0027;
        public static final int common_google_signin_btn_text_light_focused=0x7f0c0028;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0c0029;
        public static final int common_plus_signin_btn_text_dark_default=0x7f0c002a;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f0c002b;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f0c002c;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f0c002d;
        public static final int common_plus_signin_btn_text_light_default=0x7f0c002e;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f0c002f;
        public static final int common_plus_signin_btn_text_light_focused=0x7f0c0030;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f0c0031;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02004c;
        public static final int common_google_signin_btn_icon_dark = 0x7f02004d;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02004e;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02004f;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020050;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020051;
        public static final int common_google_signin_btn_icon_light = 0x7f020052;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020053;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020054;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020055;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020056;
        public static final int common_google_signin_btn_text_dark = 0x7f020057;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020058;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020059;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02005a;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02005b;
        public static final int common_google_signin_btn_text_light = 0x7f02005c;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02005d;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02005e;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02005f;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020060;
        public static final int common_ic_googleplayservices = 0x7f020061;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020062;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020063;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020064;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020065;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020066;
        public static final int common_plus_signin_btn_icon_light = 0x7f020067;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020068;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020069;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02006a;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02006b;
        public static final int common_plus_signin_btn_text_dark = 0x7f02006c;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02006d;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f02006e;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f02006f;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020070;
        public static final int common_plus_signin_btn_text_light = 0x7f020071;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020072;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020073;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020074;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020075;

        public static final int __push;

        static {
            __push = 0x7f020000;
        }

    }

    public static final class id {
        public static final int adjust_height=0x7f0d0033;
        public static final int adjust_width=0x7f0d0034;
        public static final int auto=0x7f0d003d;
        public static final int dark=0x7f0d003e;
        public static final int icon_only=0x7f0d003a;
        public static final int light=0x7f0d003f;
        public static final int none=0x7f0d0011;
        public static final int standard=0x7f0d003b;
        public static final int wide=0x7f0d003c;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0005;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f070017;
        public static final int common_google_play_services_enable_text = 0x7f070018;
        public static final int common_google_play_services_enable_title = 0x7f070019;
        public static final int common_google_play_services_install_button = 0x7f07001b;
        public static final int common_google_play_services_install_text_phone = 0x7f07001c;
        public static final int common_google_play_services_install_text_tablet = 0x7f07001d;
        public static final int common_google_play_services_install_title = 0x7f07001e;
        public static final int common_google_play_services_notification_ticker = 0x7f070025;
        public static final int common_google_play_services_unknown_issue = 0x7f070028;
        public static final int common_google_play_services_unsupported_text = 0x7f070029;
        public static final int common_google_play_services_unsupported_title = 0x7f07002a;
        public static final int common_google_play_services_update_button = 0x7f07002b;
        public static final int common_google_play_services_update_text = 0x7f07002c;
        public static final int common_google_play_services_update_title = 0x7f07002d;
        public static final int common_google_play_services_updating_text = 0x7f07002e;
        public static final int common_google_play_services_updating_title = 0x7f07002f;
        public static final int common_open_on_phone = 0x7f070030;
        public static final int common_signin_button_text = 0x7f070031;
        public static final int common_signin_button_text_long = 0x7f070032;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a LoadingImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #LoadingImageView_circleCrop me.garrevo.android.sdk:circleCrop}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatio me.garrevo.android.sdk:imageAspectRatio}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust me.garrevo.android.sdk:imageAspectRatioAdjust}</code></td><td></td></tr>
         * </table>
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010060, 0x7f010061, 0x7f010062
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name me.garrevo.android.sdk:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name me.garrevo.android.sdk:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name me.garrevo.android.sdk:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Attributes that can be used with a SignInButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SignInButton_buttonSize me.garrevo.android.sdk:buttonSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #SignInButton_colorScheme me.garrevo.android.sdk:colorScheme}</code></td><td></td></tr>
         * <tr><td><code>{@link #SignInButton_scopeUris me.garrevo.android.sdk:scopeUris}</code></td><td></td></tr>
         * </table>
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010083, 0x7f010084, 0x7f010085
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name me.garrevo.android.sdk:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name me.garrevo.android.sdk:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name me.garrevo.android.sdk:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    }
}
