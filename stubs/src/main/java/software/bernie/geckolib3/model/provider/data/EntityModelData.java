// Stand-in for GeckoLib 3's EntityModelData: what the renderer tells the model about the entity.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting;
    public boolean isChild;
    public float headPitch;
    public float netHeadYaw;
}
