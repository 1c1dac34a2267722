// Stand-in for GeckoLib 3's AnimationController: runs its predicate each frame; the animation it sets is looked up
// in the model's animation file (a missing one is an error, as in GeckoLib).
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimationController<T extends IAnimatable> {
    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> animationPredicate;
    public AnimatedGeoModel<T> modelType;
    private Animation currentAnimation;

    /**
     * The transition length is ignored, whereas GeckoLib blends into each new animation over that
     * many ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.animationPredicate = animationPredicate;
    }

    public String getName() { return name; }
    public Animation getCurrentAnimation() { return currentAnimation; }

    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            currentAnimation = null;
            return;
        }
        // Only the builder's first name is used, whereas GeckoLib plays the builder's animations
        // one after another.
        String first = builder.getRawAnimationList().get(0);
        if (currentAnimation == null || !currentAnimation.animationName.equals(first)) currentAnimation = modelType.getAnimation(first, animatable);
    }

    public void process(AnimationEvent<T> event) {
        event.setController(this);
        if (animationPredicate.test(event) == PlayState.STOP) currentAnimation = null;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
