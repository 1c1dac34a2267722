/*
 * An item that holds a GolemRecipes value and adds a translated, styled description line to its
 * tooltip. The tooltip method takes the text from getDescription and applies each stored
 * formatting in order.
 */
package com.raldalix.golemania.items;

import com.raldalix.golemania.enums.GolemRecipes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GolemTabletItem extends Item {
    public final GolemRecipes golemRecipe;
    /**
     * Applied to the description in array order; an empty array leaves the text unstyled.
     */
    public TextFormatting[] descriptionStyles;

    public GolemTabletItem(GolemRecipes golemRecipe, TextFormatting[] descriptionStyles, Properties properties) {
        super(properties);
        this.golemRecipe = golemRecipe;
        this.descriptionStyles = descriptionStyles;
    }

    public GolemRecipes getRecipe() {
        return this.golemRecipe;
    }

    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        IFormattableTextComponent description = getDescription();
        // Each formatting is merged into the same component in turn, so a later colour replaces an
        // earlier one while bold or italic add on.
        for(int i = 0; i < descriptionStyles.length; i++) {
            description.func_240699_a_(descriptionStyles[i]);
        }
        tooltip.add(description);
    }

    @OnlyIn(Dist.CLIENT)
    public IFormattableTextComponent getDescription() {
        // The key is the item's own translation key with ".desc" appended; with no matching
        // translation the raw key is shown.
        return new TranslationTextComponent(this.func_77658_a() + ".desc");
    }
}
