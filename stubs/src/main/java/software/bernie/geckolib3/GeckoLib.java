// Stand-in for GeckoLib 3's GeckoLib entry point.
package software.bernie.geckolib3;

public class GeckoLib {
    // Nothing to set up here
    public static void initialize() { }
}
