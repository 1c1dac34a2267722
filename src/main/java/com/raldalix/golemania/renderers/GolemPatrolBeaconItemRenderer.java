/*
 * Draws the patrol beacon item with the same animated model as the patrol beacon entity.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.items.GolemPatrolBeaconItem;
import com.raldalix.golemania.models.entity.GolemPatrolBeaconModel;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GolemPatrolBeaconItemRenderer extends GeoItemRenderer<GolemPatrolBeaconItem>
{
    public GolemPatrolBeaconItemRenderer()
    {
        super(new GolemPatrolBeaconModel());
    }
}
