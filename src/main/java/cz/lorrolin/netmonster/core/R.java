package cz.lorrolin.netmonster.core;

/**
 * Clase que coordina los recursos de la aplicación (descripciones, iconos, etcétera)
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f090001;
    }

}
