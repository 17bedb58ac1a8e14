// Stand-in for the ad SDK's constants (sdk.core.basead.loader.AdConst): ad formats.
package sdk.core.basead.loader;

public final class AdConst {
    private AdConst() {
    }

    public static final class Format {
        public static final int NATIVE = 0;

        private Format() {
        }
    }
}
