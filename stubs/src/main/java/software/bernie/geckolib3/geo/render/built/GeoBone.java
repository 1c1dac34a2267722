// Stand-in for GeckoLib 3's GeoBone: a bone of a .geo.json model, with its rotation, position and hidden flag,
// reset to the file's values before each frame.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public final List<GeoBone> childBones = new ArrayList<>();
    public String name;
    public boolean isHidden;
    private float rotationX, rotationY, rotationZ, positionY;
    public float initialRotationX, initialRotationY, initialRotationZ;

    public void reset() {
        rotationX = initialRotationX;
        rotationY = initialRotationY;
        rotationZ = initialRotationZ;
        positionY = 0.0F;
        isHidden = false;
    }

    public String getName() { return name; }
    public float getRotationX() { return rotationX; }
    public float getRotationY() { return rotationY; }
    public void setRotationX(float value) { rotationX = value; }
    public void setRotationY(float value) { rotationY = value; }
    public void setRotationZ(float value) { rotationZ = value; }
    public void setPositionY(float value) { positionY = value; }
    public boolean isHidden() { return isHidden; }
    public void setHidden(boolean hidden) { isHidden = hidden; }
}
