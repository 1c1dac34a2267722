// Stand-in for GeckoLib 3's AnimatedGeoModel: before each frame puts the model's bones back as the file has them,
// then runs the animatable's controllers, whose animations come from the model's animation file.
package software.bernie.geckolib3.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.IAnimatableModelProvider;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModelProvider<T> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public AnimationProcessor getAnimationProcessor() { return processor; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        GeoModel model = getModel(getModelLocation(entity));
        processor.clearModelRendererList();
        for (GeoBone bone : model.allBones) {
            bone.reset();
            processor.registerModelRenderer(bone);
        }
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.modelType = this;
            controller.process(customPredicate);
        }
    }

    public Animation getAnimation(String name, IAnimatable animatable) {
        @SuppressWarnings("unchecked")
        ResourceLocation file = getAnimationFileLocation((T) animatable);
        Map<String, Animation> animations = GeckoLibCache.getAnimations(file);
        if (!animations.containsKey(name)) throw new IllegalStateException("Could not load animation: " + name + ". Is it missing from " + file + "?");
        return animations.get(name);
    }
}
