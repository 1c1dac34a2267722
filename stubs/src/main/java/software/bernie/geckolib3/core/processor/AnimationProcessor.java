// Stand-in for GeckoLib 3's AnimationProcessor: the bones of the model being animated.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

public class AnimationProcessor {
    private final List<IBone> modelRendererList = new ArrayList<>();

    public void registerModelRenderer(IBone bone) { modelRendererList.add(bone); }
    public void clearModelRendererList() { modelRendererList.clear(); }
    public List<IBone> getModelRendererList() { return modelRendererList; }

    public IBone getBone(String boneName) {
        for (IBone bone : modelRendererList)
            if (bone.getName().equals(boneName)) return bone;
        // A missing bone throws here, while GeckoLib returns null.
        throw new IllegalStateException("Could not find bone: " + boneName);
    }
}
