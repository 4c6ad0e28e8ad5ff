/*
 * Holds fixed integer resource identifiers for three XML files, looked up by field name; the
 * fields are not final.
 */
package app.quaterex;

public final class AdResources {

    public static final class Xml {
        public static int quaterex_pangle_file_path = 0x7f140007;
        public static int quaterex_gdt_file_path = 0x7f140006;
        public static int quaterex_sigmob_file_path = 0x7f140008;
    }
}
