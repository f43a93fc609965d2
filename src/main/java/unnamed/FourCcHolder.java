/*
 * Base for holders of four-character codes; fourCc packs four ASCII characters big-endian.
 */
package unnamed;

public class FourCcHolder {
    public static int fourCc(String code) {
        return code.charAt(0) << 24 | code.charAt(1) << 16 | code.charAt(2) << 8 | code.charAt(3);
    }
}
