/*
 * Models a stationary forge that builds a golem from a tablet and a series of items delivered by
 * right-click. A player first inserts a golem tablet, whose recipe ID goes into synced entity
 * data. Each later click with the next required item advances a progress counter that indexes the
 * recipe's item array. Once every item is delivered and a mold is fitted, the tick handler runs a
 * 380-tick countdown that drives the creation animation, spawns the golem beside the forge at tick
 * 10 and uses up the mold at tick 1. Recipe ID, progress, countdown, rotation and mold flag live
 * in synced data so clients can animate, while the currentRecipe field is re-derived from the ID
 * every tick and through status byte 4.
 */
package com.raldalix.golemania.entities;

import java.util.List;

import com.raldalix.golemania.enums.GolemRecipes;
import com.raldalix.golemania.init.ItemInit;
import com.raldalix.golemania.init.SoundEventInit;
import com.raldalix.golemania.interfaces.IForgeableMob;
import com.raldalix.golemania.items.GolemTabletItem;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GolemForgeEntity extends CreatureEntity implements IAnimatable
{
	/**
	 * Synced parameters shared by server and client: the chosen recipe ID, the count of items
	 * delivered so far (which is also the index of the next required item), the facing 0 to 3, the
	 * mold and tablet flags, and the creation countdown.
	 */
	public static final DataParameter<Integer> GOLEM_RECIPE_ID = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> GOLEM_PROGRESS = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> ROTATION = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187192_b);
	public static final DataParameter<Boolean> HAS_MOLD = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187198_h);
	public static final DataParameter<Boolean> HAS_TABLET = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187198_h);
	public static final DataParameter<Integer> GOLEM_CREATION_TICKS = EntityDataManager.func_187226_a(GolemForgeEntity.class, DataSerializers.field_187192_b);
	
    /**
     * Geckolib animation state for this entity, handed out by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);    
    /**
     * A single slot for the inserted tablet; it holds the empty stack rather than null when
     * nothing is inserted, which is what the emptiness checks below expect.
     */
    private final NonNullList<ItemStack> insertedTablet = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /**
     * Recipe looked up from GOLEM_RECIPE_ID and not synced itself, so it follows the ID only when
     * the tick handler, a load or status 4 re-derives it.
     */
    public GolemRecipes currentRecipe = GolemRecipes.NONE;
    
	public GolemForgeEntity(EntityType<? extends GolemForgeEntity> type, World world) 
	{
		super(type, world);
	}

	@Override
	protected void func_70088_a(){
		super.func_70088_a();
		this.field_70180_af.func_187214_a(GOLEM_RECIPE_ID, 0);
		this.field_70180_af.func_187214_a(GOLEM_PROGRESS, 0);
		this.field_70180_af.func_187214_a(GOLEM_CREATION_TICKS, 0);
		this.field_70180_af.func_187214_a(ROTATION, 0);
		// A newly spawned forge starts with a mold fitted, so its first golem needs no mold item.
		this.field_70180_af.func_187214_a(HAS_MOLD, true);
        this.field_70180_af.func_187214_a(HAS_TABLET, false);
	}
	
    // Only players can damage the forge
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
    	// Checks the true source, so a projectile fired by a player also counts; damage with no
    	// source entity is ignored.
    	if (source.func_76346_g() != null && source.func_76346_g() instanceof PlayerEntity) {
    		return super.func_70097_a(source, amount);
    	}
    	
		return false;
    }
    
    // Never despawns
    public void func_70623_bb() { }
    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn){ return SoundEvents.field_187707_l; }
    @Override
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187701_j; }

    @Override
    public void func_213281_b(CompoundNBT compound) 
    {
        super.func_213281_b(compound);

        // Every slot is written as a compound, left empty for an empty stack, so list positions
        // match slot indices when read back.
        ListNBT tabletList = new ListNBT();

        for (ItemStack stack : this.insertedTablet) {
            CompoundNBT stackTag = new CompoundNBT();

            if (!stack.func_190926_b()) {
                stack.func_77955_b(stackTag);
            }

            tabletList.add(stackTag);
        }

        compound.func_218657_a("InsertedTablet", tabletList);
        // GOLEM_CREATION_TICKS is not written, so after a reload a completed recipe with a mold
        // starts a fresh 380-tick countdown.
        compound.func_74768_a("RecipeID", this.getGolemRecipeID());
        compound.func_74768_a("GolemProgress", this.getGolemProgress());
        compound.func_74768_a("Rotation", this.getRotation());
        compound.func_74757_a("HasMold", this.hasMold());
    }
    
    @Override
    public void func_70037_a(CompoundNBT compound) 
    {
        super.func_70037_a(compound);
        // The ID is set before currentRecipe is looked up from it, so the cached recipe matches
        // the loaded ID.
        this.setGolemRecipeID(compound.func_74762_e("RecipeID"));
        this.currentRecipe = GolemRecipes.byId(this.getGolemRecipeID());
        this.setGolemProgress(compound.func_74762_e("GolemProgress"));
        this.setRotation(compound.func_74762_e("Rotation"));
        this.setHasMold(compound.func_74767_n("HasMold"));

        // 9 and 10 are the NBT type IDs for a list and a compound; a save without this key leaves
        // the slot as it was.
        if (compound.func_150297_b("InsertedTablet", 9)) 
        {
            ListNBT tabletList = compound.func_150295_c("InsertedTablet", 10);

            for (int i = 0; i < this.insertedTablet.size(); ++i) {
                this.insertedTablet.set(i, ItemStack.func_199557_a(tabletList.func_150305_b(i)));
            }
        } 
    }
    
	@Override
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit)
	{
		super.func_213333_a(source, looting, recentlyHit);
		
		// The forge is removed before anything drops, and the drops depend on a world game rule.
		this.func_70106_y();
		
		if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g)) 
		{
			// The forge comes back as its item and keeps any custom name; the mold item follows if
			// one is fitted, and so does any inserted tablet.
			ItemStack stack = new ItemStack(ItemInit.GOLEM_FORGE.get());
			if (this.func_145818_k_()){
				stack.func_200302_a(this.func_200201_e());
			}
			
			this.func_199701_a_(stack);
			
			if (this.hasMold()){
				ItemStack mold = new ItemStack(Items.field_221585_m);
				this.func_199701_a_(mold);
			}

			if (!this.getInsertedTablet().func_190926_b()){
				this.func_199701_a_(this.getInsertedTablet());
			}
		}
	}

	public ItemStack getCurrentRecipeItemStack()
	{
		// Picks the next required item by progress: with three required items and progress 1 it
		// builds requiredItems[1], while at progress 3 the recipe is complete and null is
		// returned, as it also is for NONE.
		return currentRecipe != GolemRecipes.NONE && !golemCompleted() ? new ItemStack(currentRecipe.requiredItems[getGolemProgress()]) : null;
	}

	public boolean golemCompleted()
	{
		// True once progress reaches the array length; >= also covers a loaded progress value past
		// the end.
		return getGolemProgress() >= currentRecipe.requiredItems.length;
	}

	public int getGolemRecipeID()
	{
		return this.field_70180_af.func_187225_a(GOLEM_RECIPE_ID);
	}

	public void setGolemRecipeID(int recipeId)
	{
		this.field_70180_af.func_187227_b(GOLEM_RECIPE_ID, recipeId);
	}

	public int getGolemProgress()
	{
		return this.field_70180_af.func_187225_a(GOLEM_PROGRESS);
	}	
	
	public void setGolemProgress(int progress)
	{
		this.field_70180_af.func_187227_b(GOLEM_PROGRESS, progress);
	}

	public int getGolemCreationTicks()
	{
		return this.field_70180_af.func_187225_a(GOLEM_CREATION_TICKS);
	}

	public void setGolemCreationTicks(int ticks)
	{
		this.field_70180_af.func_187227_b(GOLEM_CREATION_TICKS, ticks);
	}
	
	public int getRotation(){
		// Clamped to 0..3 on read, so any stored value still selects one of the four offsets in
		// the tick handler; 7, for example, reads as 3.
		return MathHelper.func_76125_a(this.field_70180_af.func_187225_a(ROTATION), 0, 3);
	}

	public void setRotation(int rotation){
		this.field_70180_af.func_187227_b(ROTATION, rotation);
	}
	
	public boolean hasMold(){
		return this.field_70180_af.func_187225_a(HAS_MOLD);
	}
    	
	public void setHasMold(boolean mold){
		this.field_70180_af.func_187227_b(HAS_MOLD, mold);
	}
	
    /**
     * Inserts a tablet and, if it is a golem tablet, takes over its recipe.
     */
    public void setInsertedTablet(ItemStack stack) 
    {
        this.insertedTablet.set(0, stack);
        
        // Only a golem tablet changes the recipe ID; inserting the empty stack leaves the ID
        // alone, so the tick handler resets the ID separately.
        if (stack.func_77973_b() instanceof GolemTabletItem)
        {
        	this.setGolemRecipeID(((GolemTabletItem) stack.func_77973_b()).golemRecipe.id);        	
        }
    }

    /**
     * Returns the inserted tablet.
     */
    @SuppressWarnings("deprecation")
	public ItemStack getInsertedTablet() {
        return this.insertedTablet.get(0);
    }

	// Status 4 refreshes the current recipe on the client
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id)
	{
		super.func_70103_a(id);
		
		if (id == 4)
		{
			// Runs on the client when the server sends status 4 each tick, keeping the unsynced
			// currentRecipe in step with the synced ID.
			this.currentRecipe = GolemRecipes.byId(this.getGolemRecipeID());
		}
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		// Monster defaults with knockback resistance set to 1.0 and max health set to 10.
		return MonsterEntity.func_234295_eP_()
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233818_a_, 10.0D); 
	}
    
	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) 
	{		
    	// The branches are tried in order: a tablet into an empty slot, then the next recipe item,
    	// then a replacement mold; at most one of them runs per click.
    	if (this.getInsertedTablet().func_190926_b() && player.func_184586_b(hand).func_77973_b() instanceof GolemTabletItem)
    	{
    		// Splits one tablet off the held stack, so a held stack of tablets shrinks by one.
    		this.setInsertedTablet(player.func_184586_b(hand).func_77979_a(1));
    		this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_REPAIRED.get(), 1.0f, 1.0f);
    		return ActionResultType.SUCCESS;
    	}    	
    	
        else if (this.getInsertedTablet() != null && this.getCurrentRecipeItemStack() != null && player.func_184586_b(hand).func_77973_b() == this.getCurrentRecipeItemStack().func_77973_b())
        {
        	// Only the item type is compared with the next required stack; one held item is
        	// consumed and progress moves getCurrentRecipeItemStack on to the following entry.
        	player.func_184586_b(hand).func_190918_g(1);
        	this.setGolemProgress(this.getGolemProgress() + 1);
    		this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_STEP.get(), 1.0f, 1.0f);
    		return ActionResultType.SUCCESS;
        }
        
        else if (!hasMold() && (player.func_184586_b(hand).func_77973_b() == Items.field_221585_m)){
        	// A mold can be fitted only while none is present, and the countdown cannot start
        	// without one.
        	player.func_184586_b(hand).func_190918_g(1);
        	this.func_184185_a(SoundEventInit.COBBLESTONE_GOLEM_HURT.get(), 1.0f, 1.0f);
        	this.setHasMold(true);
        	return ActionResultType.SUCCESS;
        }
        
		return super.func_230254_b_(player, hand);
	}
    
	@Override
	public void func_70030_z() 
	{
		super.func_70030_z();		

		// Runs on both sides; the countdown drops by one per tick and stops at 0.
		if (this.getGolemCreationTicks() > 0){
			this.setGolemCreationTicks(this.getGolemCreationTicks() - 1);
		}
				
		// Starts a run only when idle, complete and fitted with a mold. If it is set to 380 on one
		// tick, it reads 10 on the 370th tick after that (the golem spawns) and 1 on the 379th
		// (the mold is removed), so another run needs a new mold.
		if (this.golemCompleted() && this.getGolemCreationTicks() <= 0 && this.hasMold()){
			this.setGolemCreationTicks(380);
		}
				
		if (this.getGolemCreationTicks() == 10)
		{
			// Clears the tablet, progress and recipe ID before spawning; forgeGolem still uses the
			// old recipe because currentRecipe is re-derived only at the end of this method.
			this.setInsertedTablet(ItemStack.field_190927_a);
			this.setGolemProgress(0);
			this.setGolemRecipeID(0);

			// Each rotation step turns the x/z spawn offset by a quarter turn: (+1.75, +3.75),
			// then (+3.75, -1.75), then (-1.75, -3.75), then (-3.75, +1.75).
			if (this.getRotation() == 0){
				this.forgeGolem(this.func_226277_ct_() + 1.75, this.func_226278_cu_(), this.func_226281_cx_() + 3.75);
			}

			else if (this.getRotation() == 1){
				this.forgeGolem(this.func_226277_ct_() + 3.75, this.func_226278_cu_(), this.func_226281_cx_() - 1.75);
			}

			else if (this.getRotation() == 2){
				this.forgeGolem(this.func_226277_ct_() - 1.75, this.func_226278_cu_(), this.func_226281_cx_() - 3.75);
			}

			else if (this.getRotation() == 3){
				this.forgeGolem(this.func_226277_ct_() - 3.75, this.func_226278_cu_(), this.func_226281_cx_() + 1.75);
			}
		}

		if (this.getGolemCreationTicks() == 1){
			this.setHasMold(false);
		}
		
		// Sound and particles play every 40 ticks while idle (tick counts 13, 53, 93 and so on)
		// and on every tick during a run, at half the entity's voice pitch.
		if (this.field_70173_aa % 40 == 13 || this.getGolemCreationTicks() > 0){
			this.func_184185_a(SoundEvents.field_187552_ah, 0.5F, this.func_70647_i() / 2F);
			
			// Each pass emits three particles 4 to 6 blocks up, at an x/z point that rotates like
			// the spawn offsets, jittered by up to a third of a block each way and given a small
			// upward speed.
			if (this.getRotation() == 0){
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_217404_b(ParticleTypes.field_218417_ae, true, this.func_226277_ct_() - 2.1 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), this.func_226278_cu_() + 4.0 + (field_70146_Z.nextDouble() + (field_70146_Z.nextDouble())), this.func_226281_cx_() + 0.5 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), 0.0d, 0.07D, 0.0d);
				}
			}
			
			else if (this.getRotation() == 2){
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_217404_b(ParticleTypes.field_218417_ae, true, this.func_226277_ct_() + 2.1 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), this.func_226278_cu_() + 4.0 + (field_70146_Z.nextDouble() + (field_70146_Z.nextDouble())), this.func_226281_cx_() - 0.5 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), 0.0d, 0.07D, 0.0d);
				}
			}
			
			else if (this.getRotation() == 1){
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_217404_b(ParticleTypes.field_218417_ae, true, this.func_226277_ct_() + 0.5 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), this.func_226278_cu_() + 4.0 + (field_70146_Z.nextDouble() + (field_70146_Z.nextDouble())), this.func_226281_cx_() + 2.1 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), 0.0d, 0.07D, 0.0d);
				}
			}
			
			else if (this.getRotation() == 3){
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_217404_b(ParticleTypes.field_218417_ae, true, this.func_226277_ct_() - 0.5 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), this.func_226278_cu_() + 4.0 + (field_70146_Z.nextDouble() + (field_70146_Z.nextDouble())), this.func_226281_cx_() - 2.1 + (field_70146_Z.nextDouble() / 3) * (field_70146_Z.nextBoolean() ? 1 : -1), 0.0d, 0.07D, 0.0d);
				}
			}
		}

		// Refreshes the cached recipe from the synced ID and sends status 4 so clients do the
		// same; this comes after the spawn step, which therefore still saw the recipe from before
		// the reset.
		this.currentRecipe = GolemRecipes.byId(this.getGolemRecipeID());
		
		this.field_70170_p.func_72960_a(this, (byte) 4);
	}
		
	@SuppressWarnings("unchecked")
	public void forgeGolem(double x, double y, double z) 
	{
		// The golem spawns only on the server, and only when the recipe's entity-type supplier
		// returns a type.
		if (!this.field_70170_p.field_72995_K && currentRecipe.createdEntityType.get() != null)
		{
			ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
		    // BlockPos drops the fractional part of the coordinates, so the spawn point snaps to a
		    // block.
		    BlockPos pos = new BlockPos(x, y, z);
		    
		    // The created entity is cast to MobEntity, so a recipe's type must create mobs; the
		    // golem is positioned, given its initial spawn setup as a summoned mob, then told
		    // through onForged if it implements IForgeableMob.
		    MobEntity golem = (MobEntity) currentRecipe.createdEntityType.get().func_200721_a(serverWorld);
		    golem.func_174828_a(pos, 0, 0);		        	
		    golem.func_213386_a(serverWorld,  field_70170_p.func_175649_E(pos), SpawnReason.MOB_SUMMONED, null, null);		    		        	
		    
		    if (golem instanceof IForgeableMob) 
		    {
		    	((IForgeableMob) golem).onForged();
		    }

	        // Players within 20 blocks of the golem's bounding box receive the advancement trigger
	        // for the new golem.
	        List<ServerPlayerEntity> list = this.field_70170_p.func_217357_a(ServerPlayerEntity.class, golem.func_174813_aQ().func_186662_g(20.0D));

	        for(ServerPlayerEntity serverplayerentity : list) {
	           CriteriaTriggers.field_192133_m.func_192229_a(serverplayerentity, golem);
	        }
		    
		    // The golem joins the world last, after positioning, spawn setup and onForged have
		    // run.
		    serverWorld.func_242417_l(golem);
		}
	}
		
	// Keeps its air supply
	@Override
    protected int func_70682_h(int p_70682_1_) { return p_70682_1_; }

	// Takes no fall damage
	@Override
   	public boolean func_225503_b_(float p_225503_1_, float p_225503_2_) { return false; }

	/**
	 * This override and the next one report the forge as collidable for other entities.
	 */
	@Override
	public boolean func_241849_j(Entity p_241849_1_) { return true; }
       	
	@Override
	public boolean func_241845_aY() { return true; }
	
	// Cannot be pushed
	@Override
	public boolean func_70104_M() { return false; }

    /**
     * Registers one controller that asks predicate for the current animation, with a 1-tick
     * transition.
     */
    @SuppressWarnings("rawtypes")
    
	//Geckolib
	@Override
 	public void registerControllers(AnimationData data) 
 	{
 	    data.addAnimationController(new AnimationController(this, "controller", 1, this::predicate));
 	}

 	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) 
 	{ 	
 		// Reads the synced countdown, so clients loop the creation animation for the whole run and
 		// the idle loop otherwise.
 		if (this.getGolemCreationTicks() > 0){
 			event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_forge_create_golem", true));  	 		
 		}

 		else {
 			event.getController().setAnimation(new AnimationBuilder().addAnimation("golem_forge_idle", true));
 		}
 		
 		return PlayState.CONTINUE;
 	}

 	@Override
 	public AnimationFactory getFactory() 
 	{
 		return this.factory;
 	}
}
