// Stand-in for GeckoLib 3's IBone.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    float getRotationX();
    float getRotationY();
    void setRotationX(float value);
    void setRotationY(float value);
    void setRotationZ(float value);
    void setPositionY(float value);
    boolean isHidden();
    void setHidden(boolean hidden);
    String getName();
}
