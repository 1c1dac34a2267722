/*
 * Draws the forge item with the same animated model as the forge entity.
 */
package com.raldalix.golemania.renderers;

import com.raldalix.golemania.items.GolemForgeItem;
import com.raldalix.golemania.models.entity.GolemForgeModel;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GolemForgeItemRenderer extends GeoItemRenderer<GolemForgeItem>
{
    public GolemForgeItemRenderer()
    {
        super(new GolemForgeModel());
    }
}
