// Stand-in for GeckoLib 3's IAnimatableModelProvider.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;

public interface IAnimatableModelProvider<E> {
    ResourceLocation getAnimationFileLocation(E animatable);
}
