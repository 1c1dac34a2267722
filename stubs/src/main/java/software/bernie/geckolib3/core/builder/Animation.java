// Stand-in for GeckoLib 3's Animation: a named animation of an animation file.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
}
