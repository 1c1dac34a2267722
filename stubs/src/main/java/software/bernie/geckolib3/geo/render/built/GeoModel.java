// Stand-in for GeckoLib 3's GeoModel: the bones of a .geo.json model.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoModel {
    public final List<GeoBone> topLevelBones = new ArrayList<>();
    public final List<GeoBone> allBones = new ArrayList<>();
}
