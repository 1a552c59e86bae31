package cat.naval.atalaya;

/**
 * Clase que coordina los recursos de la aplicación (descripciones, iconos, etcétera)
 */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f020002;
        public static int purple_200 = 0x7f020007;
        public static int purple_500 = 0x7f020008;
        public static int purple_700 = 0x7f020009;
        public static int teal_200 = 0x7f02000a;
        public static int teal_700 = 0x7f02000b;
        public static int white = 0x7f02000e;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int avd_anim = 0x7f040004;
        public static int ic_airplanemode_active = 0x7f040005;
        public static int ic_launcher_background = 0x7f04000d;
        public static int ic_launcher_foreground = 0x7f04000e;
        public static int outline_settings_input_antenna_24 = 0x7f04001d;
        public static int spanish_candy = 0x7f04001e;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_background = 0x7f080001;
        public static int ic_launcher_foreground = 0x7f080002;
        public static int ic_launcher_monochrome = 0x7f080003;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f090001;
        public static int exposure_card_airplane_no_exposure_card_airplane_icon_description = 0x7f090002;
        public static int exposure_card_airplane_no_exposure_card_title = 0x7f090003;
        public static int exposure_card_airplane_no_exposure_card_explanation = 0x7f090004;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_App_Starting = 0x7f0a0011;
        public static int Theme_Xamanta = 0x7f0a0015;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
    }

}
