// Stand-in for GeckoLib 3's AnimationEvent: what a controller's predicate sees.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;
import java.util.stream.Collectors;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final float limbSwingAmount;
    private final List<Object> extraData;
    protected AnimationController<T> controller;

    /**
     * Only limbSwingAmount and extraData are kept, whereas GeckoLib also stores the other
     * arguments for its getters.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
        this.limbSwingAmount = limbSwingAmount;
        this.extraData = extraData;
    }

    public float getLimbSwingAmount() { return limbSwingAmount; }
    public AnimationController<T> getController() { return controller; }
    public void setController(AnimationController<T> controller) { this.controller = controller; }

    public <D> List<D> getExtraDataOfType(Class<D> type) {
        return extraData.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
