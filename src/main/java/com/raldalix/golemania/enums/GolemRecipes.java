/*
 * Each constant pairs a numeric id with an ordered list of four items and a supplier for the golem
 * type, and byId maps a stored id back to its constant. The supplier defers the registry lookup
 * until a golem is actually made.
 */
package com.raldalix.golemania.enums;

import com.raldalix.golemania.init.EntityTypeInit;

import java.util.function.Supplier;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

// The golem forge recipes: the items to feed, one by one, and the golem they make.
public enum GolemRecipes
{
    // NONE holds one item so that an empty forge never counts as complete
    NONE(0, new Item[]{Items.field_190931_a}, () -> null),
    FURNACE_GOLEM(1, new Item[]{Items.field_221727_di, Items.field_221727_di, Items.field_221738_ce, Items.field_221727_di}, () -> EntityTypeInit.FURNACE_GOLEM.get()),
    OBSIDIAN_GOLEM(2, new Item[]{Items.field_221655_bP, Items.field_221655_bP, Items.field_221655_bP, Items.field_221655_bP}, () -> EntityTypeInit.OBSIDIAN_GOLEM.get()),
    DIAMOND_GOLEM(3, new Item[]{Items.field_221728_dj, Items.field_221728_dj, Items.field_221728_dj, Items.field_151045_i}, () -> EntityTypeInit.DIAMOND_GOLEM.get()),
    TNT_GOLEM(4, new Item[]{Blocks.field_150335_W.func_199767_j(), Blocks.field_150335_W.func_199767_j(), Blocks.field_150335_W.func_199767_j(), Items.field_151016_H}, () -> EntityTypeInit.TNT_GOLEM.get());

    public final int id;
    public final Item[] requiredItems;
    /**
     * A supplier because the entity types are not registered yet when the enum initializes; the
     * supplier for NONE returns null.
     */
    public final Supplier<EntityType<?>> createdEntityType;

    private GolemRecipes(int id, Item[] requiredItems, Supplier<EntityType<?>> createdEntityType)
    {
        this.id = id;
        this.requiredItems = requiredItems;
        this.createdEntityType = createdEntityType;
    }

    /**
     * Linear scan over values(). byId(3) gives DIAMOND_GOLEM, while an unknown id such as 9 or -1
     * gives NONE, never null.
     */
    public static GolemRecipes byId(int id)
    {
        for (GolemRecipes recipe : values())
        {
            if (recipe.id == id)
            {
                return recipe;
            }
        }

        return NONE;
    }
}
