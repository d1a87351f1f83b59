/*
 * Declares seven entity types in one deferred register and supplies their attribute maps when the
 * attribute-creation event fires. Each holder is created when the class loads, but it resolves
 * only after REGISTRY has been added to an event bus and the registry event has run; calling get()
 * earlier throws. registerAttributes reads every holder, so it relies on registration being
 * complete. A new living type added here also needs its own put call, or spawning it fails for
 * lack of attributes.
 */
package ralrafen.init;

import ralrafen.entity.DarknetRift2Entity;
import ralrafen.entity.DarknetRiftEntity;
import ralrafen.entity.DarknetRuptureEntity;
import ralrafen.entity.DataEntityEntity;
import ralrafen.entity.ObligatorEntity;
import ralrafen.entity.RalrafenRift2Entity;
import ralrafen.entity.RalrafenRiftEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types under the "ralrafen" namespace, with the default mob attributes each living entity needs.
 */
@EventBusSubscriber
public class RalrafenModEntities {
	/**
	 * Entries registered here take the ralrafen namespace, for example ralrafen:obligator.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "ralrafen");
	/**
	 * MISC types are not counted toward the natural monster or creature spawn caps.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RalrafenRiftEntity>> RALRAFEN_RIFT = register("ralrafen_rift", EntityType.Builder.<RalrafenRiftEntity>of(RalrafenRiftEntity::new, MobCategory.MISC));
	public static final DeferredHolder<EntityType<?>, EntityType<DarknetRiftEntity>> DARKNET_RIFT = register("darknet_rift", EntityType.Builder.<DarknetRiftEntity>of(DarknetRiftEntity::new, MobCategory.MISC));
	/**
	 * This is the only type in the MONSTER category, so it falls under the hostile spawn cap and
	 * the rules for that category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ObligatorEntity>> OBLIGATOR = register("obligator", EntityType.Builder.<ObligatorEntity>of(ObligatorEntity::new, MobCategory.MONSTER));
	public static final DeferredHolder<EntityType<?>, EntityType<DarknetRuptureEntity>> DARKNET_RUPTURE = register("darknet_rupture", EntityType.Builder.<DarknetRuptureEntity>of(DarknetRuptureEntity::new, MobCategory.MISC));
	public static final DeferredHolder<EntityType<?>, EntityType<RalrafenRift2Entity>> RALRAFEN_RIFT_2 = register("ralrafen_rift_2", EntityType.Builder.<RalrafenRift2Entity>of(RalrafenRift2Entity::new, MobCategory.MISC));
	public static final DeferredHolder<EntityType<?>, EntityType<DarknetRift2Entity>> DARKNET_RIFT_2 = register("darknet_rift_2", EntityType.Builder.<DarknetRift2Entity>of(DarknetRift2Entity::new, MobCategory.MISC));
	public static final DeferredHolder<EntityType<?>, EntityType<DataEntityEntity>> DATA_ENTITY = register("data_entity", EntityType.Builder.<DataEntityEntity>of(DataEntityEntity::new, MobCategory.MISC));

	/**
	 * Wraps the builder in a supplier so build runs when the registry is populated, not when the
	 * class loads. The registry name serves both as the id path and as the argument to build.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// All seven types extend PathfinderMob, so each needs an attribute map.
		// Mob.createMobAttributes gives the default mob set, unchanged, to every type.
		event.put(RALRAFEN_RIFT.get(), Mob.createMobAttributes().build());
		event.put(DARKNET_RIFT.get(), Mob.createMobAttributes().build());
		event.put(OBLIGATOR.get(), Mob.createMobAttributes().build());
		event.put(DARKNET_RUPTURE.get(), Mob.createMobAttributes().build());
		event.put(RALRAFEN_RIFT_2.get(), Mob.createMobAttributes().build());
		event.put(DARKNET_RIFT_2.get(), Mob.createMobAttributes().build());
		event.put(DATA_ENTITY.get(), Mob.createMobAttributes().build());
	}
}
