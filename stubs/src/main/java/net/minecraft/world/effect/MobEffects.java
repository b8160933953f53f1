// Stand-in for Minecraft's MobEffects (the mod's host): the effects the mod names, with vanilla's categories.
package net.minecraft.world.effect;

/**
 * Each effect here has only its category, with no colour and no per-tick action as Minecraft's
 * effects have.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL);
    public static final MobEffect f_19598_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19601_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19603_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19610_ = new MobEffect(MobEffectCategory.HARMFUL);
    public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19612_ = new MobEffect(MobEffectCategory.HARMFUL);
    public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL);
}
