package br.com.mellerix.langslices;

public final class R {

    public static final class color {
        public static int colorPrimary = 2131099704;
        public static int notification_icon_color = 2131100593;
        public static int splashscreen_background = 2131100608;

        private color() {
        }
    }

    public static final class drawable {
        public static int __node_modules_exporouter_assets_arrow_down = 2131230760;
        public static int __node_modules_exporouter_assets_arrow_right = 2131230761;
        public static int __node_modules_exporouter_assets_checkmark = 2131230762;
        public static int __node_modules_exporouter_assets_error = 2131230763;
        public static int __node_modules_exporouter_assets_file = 2131230764;
        public static int __node_modules_exporouter_assets_forward = 2131230765;
        public static int __node_modules_exporouter_assets_pkg = 2131230766;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_backicon = 2131230767;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_backiconmask = 2131230768;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_clearicon = 2131230769;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_closeicon = 2131230770;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_searchicon = 2131230771;
        public static int __node_modules_exporouter_assets_sitemap = 2131230772;
        public static int __node_modules_exporouter_assets_unmatched = 2131230773;
        public static int ic_launcher_background = 2131230907;
        public static int rn_edit_text_material = 2131230999;
        public static int splashscreen_logo = 2131231001;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131361863;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int __node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 2131755008;
        public static int keep = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820577;
        public static int expo_runtime_version = 2131820663;
        public static int expo_system_ui_user_interface_style = 2131820664;
        public static int langslices_process_text_label = 2131820690;
        public static int react_native_dev_server_ip = 2131820898;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886093;
        public static int Theme_App_SplashScreen = 2131886686;

        private style() {
        }
    }

    private R() {
    }
}
