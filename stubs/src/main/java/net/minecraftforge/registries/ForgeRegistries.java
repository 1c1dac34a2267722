// Stand-in for Forge's ForgeRegistries: the four registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    /**
     * Unknown block or entity names give null here; Forge gives air and pig.
     */
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Block.class, () -> null);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Item.class, () -> Items.field_190931_a);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry(EntityType.class, () -> null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(SoundEvent.class, () -> null);
}
