// Stand-in for Minecraft 1.16.5's LivingEntity (SRG names): health, attributes, equipment, damage with hurt time and
// invulnerability frames, knockback, death with drops, travel along its input and motion, pushing, a brain.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes;
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    protected Brain<?> field_213378_br;
    private float health;
    public int field_70737_aN, field_70738_aO, field_70725_aQ, field_70172_ad;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public float field_70702_br, field_70701_bs, field_191988_bg;
    public float field_70747_aH = 0.02F;
    public float field_70721_aZ, field_184618_aE, field_184619_aG;
    private float speed;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected PlayerEntity field_70717_bb;
    protected int field_70718_bc;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_(type);
        if (map == null) throw new IllegalStateException("No attributes registered for " + type.getRegistryName());
        this.attributes = new AttributeModifierManager(map);
        this.health = func_110138_aP();
        this.field_213378_br = new Brain<>();
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70761_aq = this.field_70759_as = this.field_70177_z;
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    protected void func_70088_a() { }

    // Attributes and health
    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.func_233779_a_(attribute); }
    public double func_233637_b_(Attribute attribute) { return attributes.func_233795_c_(attribute); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float health) { this.health = MathHelper.func_76131_a(health, 0.0F, func_110138_aP()); }
    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }
    public void func_70691_i(float amount) { if (health > 0.0F) func_70606_j(health + amount); }
    public boolean func_233643_dh_() { return health <= 0.0F; }
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    public float func_70689_ay() { return speed; }
    public void func_70659_e(float speed) { this.speed = speed; }
    public Brain<?> func_213375_cj() { return field_213378_br; }

    // Equipment
    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public Iterable<ItemStack> func_184193_aE() {
        return java.util.Arrays.asList(func_184582_a(EquipmentSlotType.FEET), func_184582_a(EquipmentSlotType.LEGS), func_184582_a(EquipmentSlotType.CHEST), func_184582_a(EquipmentSlotType.HEAD));
    }
    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }
    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }
    public void func_184609_a(Hand hand) { }
    public void func_213334_d(Hand hand) { }
    /**
     * Does nothing in this stub, where Minecraft swings the arm and sends the swing to watching
     * clients.
     */
    public boolean func_184585_cz() { return false; }

    // Who hurt it
    @Nullable
    public LivingEntity func_70643_av() { return lastHurtByMob; }
    public int func_142015_aE() { return lastHurtByMobTimestamp; }
    public void func_70604_c(@Nullable LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = field_70173_aa;
    }
    public void func_230246_e_(@Nullable PlayerEntity player) {
        this.field_70717_bb = player;
        this.field_70718_bc = field_70173_aa;
    }
    public boolean func_213336_c(LivingEntity target) { return true; }

    // Line of sight through the blocks, eye to eye
    public boolean func_70685_l(Entity entity) {
        Vector3d from = new Vector3d(func_226277_ct_(), func_226280_cw_(), func_226281_cx_());
        Vector3d to = new Vector3d(entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_());
        return from.func_72438_d(to) <= 128.0D && field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    public boolean func_70104_M() { return func_70089_S() && !func_175149_v(); }
    public boolean func_70067_L() { return !field_70128_L; }

    // Sounds
    @Nullable
    protected SoundEvent func_184639_G() { return null; }
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    @Nullable
    protected SoundEvent func_184615_bR() { return null; }
    protected float func_70599_aP() { return 1.0F; }
    protected float func_70647_i() { return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F; }
    protected void func_180429_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state) { }
    protected int func_70682_h(int air) { return air - 1; }

    // Damage
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_233643_dh_()) return false;
        if (source.func_76347_k() && func_230279_az_()) return false;
        boolean blocked = false;
        if (amount > 0.0F && func_184585_cz() && source.func_76364_f() != null) {
            amount = 0.0F;
            blocked = true;
        }
        this.field_70721_aZ = 1.5F;
        boolean fresh = true;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
            fresh = false;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            func_70665_d(source, amount);
            field_70738_aO = 10;
            field_70737_aN = field_70738_aO;
        }
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            if (attacker instanceof LivingEntity) func_70604_c((LivingEntity) attacker);
            if (attacker instanceof PlayerEntity) {
                this.field_70718_bc = 100;
                this.field_70717_bb = (PlayerEntity) attacker;
            }
        }
        if (fresh) {
            field_70170_p.func_72960_a(this, (byte) 2);
            Entity direct = source.func_76364_f();
            if (direct != null && !blocked) func_233627_a_(0.4F, direct.func_226277_ct_() - func_226277_ct_(), direct.func_226281_cx_() - func_226281_cx_());
        }
        if (func_233643_dh_()) {
            SoundEvent death = func_184615_bR();
            if (fresh && death != null) func_184185_a(death, func_70599_aP(), func_70647_i());
            func_70645_a(source);
        } else if (fresh) {
            SoundEvent hurt = func_184601_bQ(source);
            if (hurt != null) func_184185_a(hurt, func_70599_aP(), func_70647_i());
        }
        return !blocked;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        // Takes the full amount straight off health in this stub; Minecraft first lowers it by
        // armor, protection enchantments and resistance, and uses absorption before health.
        if (!func_180431_b(source)) func_70606_j(health - amount);
    }

    public void func_233627_a_(float strength, double dx, double dz) {
        strength = (float) (strength * (1.0D - func_233637_b_(Attributes.field_233820_c_)));
        if (strength > 0.0F) {
            Vector3d push = new Vector3d(dx, 0.0D, dz).func_72432_b().func_186678_a(strength);
            Vector3d motion = func_213322_ci();
            // Vertical motion is set to zero here, where Minecraft lifts an entity on the ground
            // by the strength, up to 0.4, and keeps its vertical motion in the air.
            func_213293_j(motion.field_72450_a / 2.0D - push.field_72450_a, 0.0D, motion.field_72449_c / 2.0D - push.field_72449_c);
        }
    }

    public void func_70645_a(DamageSource source) {
        if (field_70128_L || field_70729_aU) return;
        this.field_70729_aU = true;
        Entity killer = source.func_76346_g();
        if (field_70170_p instanceof ServerWorld) {
            if (killer != null) killer.func_241847_a((ServerWorld) field_70170_p, this);
            // Looting is fixed at 0 here; Minecraft passes the killer's looting level.
            if (field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e))
                func_213333_a(source, 0, field_70718_bc > 0);
        }
        field_70170_p.func_72960_a(this, (byte) 3);
        func_213301_b(Pose.DYING);
    }

    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) { }

    protected void func_70609_aI() {
        // Only removes the entity after 20 ticks here; Minecraft also drops experience and shows
        // poof particles at that point.
        if (++field_70725_aQ >= 20) func_70106_y();
    }

    // Ticking: base tick, then the AI step with travel and pushing
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70128_L) func_70636_d();
        this.field_70761_aq = MathHelper.func_219800_b(field_70761_aq, field_70177_z, 30.0F);
    }

    public void func_70030_z() {
        this.field_184618_aE = field_70721_aZ;
        this.field_70760_ar = field_70761_aq;
        this.field_70758_at = field_70759_as;
        super.func_70030_z();
        if (field_70737_aN > 0) --field_70737_aN;
        if (field_70172_ad > 0) --field_70172_ad;
        if (func_233643_dh_()) func_70609_aI();
        if (field_70718_bc > 0) --field_70718_bc;
        else field_70717_bb = null;
        if (lastHurtByMob != null && (!lastHurtByMob.func_70089_S() || field_70173_aa - lastHurtByMobTimestamp > 100)) func_70604_c(null);
    }

    public void func_70636_d() {
        if (func_233643_dh_()) {
            field_70702_br = 0.0F;
            field_191988_bg = 0.0F;
        } else if (func_70613_aW()) {
            func_70626_be();
        }
        func_213352_e(new Vector3d(field_70702_br, field_70701_bs, field_191988_bg));
        if (!func_175149_v() && func_70104_M()) {
            for (Entity entity : field_70170_p.func_175674_a(this, func_174813_aQ(), e -> e.func_70104_M() && e.func_184187_bx() != this && func_184187_bx() != e))
                entity.func_70108_f(this);
        }
    }

    protected boolean func_70613_aW() { return !field_70170_p.field_72995_K; }
    protected void func_70626_be() { }

    // Moves along the input turned by the yaw, then by the motion, which friction slows; no gravity here
    public void func_213352_e(Vector3d input) {
        if (input.func_189985_c() > 1.0E-7D) {
            Vector3d v = (input.func_189985_c() > 1.0D ? input.func_72432_b() : input).func_186678_a(func_70689_ay());
            float sin = MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F));
            float cos = MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F));
            func_70024_g(v.field_72450_a * cos - v.field_72449_c * sin, 0.0D, v.field_72449_c * cos + v.field_72450_a * sin);
        }
        Vector3d motion = func_213322_ci();
        if (motion.func_189985_c() > 1.0E-7D) func_70107_b(func_226277_ct_() + motion.field_72450_a, func_226278_cu_(), func_226281_cx_() + motion.field_72449_c);
        func_213293_j(motion.field_72450_a * 0.546D, 0.0D, motion.field_72449_c * 0.546D);
        func_233629_a_(this, false);
    }

    public void func_233629_a_(LivingEntity entity, boolean flying) {
        entity.field_184618_aE = entity.field_70721_aZ;
        double dx = entity.func_226277_ct_() - entity.field_70169_q;
        double dz = entity.func_226281_cx_() - entity.field_70166_s;
        float f = Math.min(1.0F, MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F);
        entity.field_70721_aZ += (f - entity.field_70721_aZ) * 0.4F;
        entity.field_184619_aG += entity.field_70721_aZ;
    }

    // NBT
    public void func_213281_b(CompoundNBT nbt) {
        // Only health and hurt time are saved and read here, where Minecraft also keeps
        // absorption, death time, attributes, effects and the brain.
        nbt.func_74776_a("Health", health);
        nbt.func_74777_a("HurtTime", (short) field_70737_aN);
    }

    public void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_150297_b("Health", 99)) func_70606_j(nbt.func_74760_g("Health"));
        field_70737_aN = nbt.func_74765_d("HurtTime");
    }
}
