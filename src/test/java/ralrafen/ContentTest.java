/*
 * Checks the mod's content in a running host. It covers registry entries for blocks, block items,
 * items, sounds, particles and the creative tab, with the tab's entries in order. It also covers
 * placing and breaking blocks; client screens, entity renderers, models and a particle provider;
 * names from the language file; and two entity behaviours, the data entity's block and particles
 * and the discarding of some freshly spawned obligators. Commands go through run and said from
 * HostTestBase, with Alice as the joined player, and state is read back through host.
 */
package ralrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ralrafen.client.model.ModelFabricator_modello_1;
import ralrafen.client.model.Modelmain_comupter_2;
import ralrafen.entity.DataEntityEntity;
import ralrafen.init.RalrafenModBlocks;
import ralrafen.init.RalrafenModEntities;
import ralrafen.init.RalrafenModItems;
import ralrafen.init.RalrafenModMenus;
import ralrafen.init.RalrafenModParticleTypes;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

/** Content registration: blocks, items, the tab, entities, client registrations and names. */
class ContentTest extends HostTestBase {
	/**
	 * Builds an id in the ralrafen namespace; for example, id("terminal") gives ralrafen:terminal.
	 */
	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("ralrafen", path);
	}

	/**
	 * The server's overworld, where the entity and particle checks take place.
	 */
	private ServerLevel overworld() {
		return host.server().overworld();
	}

	@Test
	void everyBlockAndItemIsRegisteredAndTheTabListsItsEntries() {
		// Each block must be the registry's object under its id and must own a BlockItem with that
		// same id pointing back at it; the id is the failure message.
		for (DeferredHolder<Block, ? extends Block> block : RalrafenModBlocks.REGISTRY.getEntries()) {
			assertSame(block.get(), BuiltInRegistries.BLOCK.get(block.getId()));
			BlockItem item = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(block.getId()), block.getId().toString());
			assertSame(block.get(), item.getBlock());
		}
		RalrafenModItems.REGISTRY.getEntries().forEach(item -> assertSame(item.get(), BuiltInRegistries.ITEM.get(item.getId())));
		// SOUND_EVENT get yields null for an unknown id, so assertNotNull proves each sound is
		// registered, and the failure message names the missing one.
		for (String sound : List.of("datadeposit", "darknetspawn", "ralrafen_ambient_sound", "ralrafen_ambient_morsecode_sound"))
			assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id(sound)), sound);
		assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(id("darknet_block_particle")));
		assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(id("darknet_block_particle_2")));
		// The terminal stacks to 1: two given fill two slots.
		String s = said("join Alice", "give Alice ralrafen:terminal 2", "give Alice ralrafen:graphite_fiber 2", "look Alice");
		assertTrue(s.contains("slot 0: 1 ralrafen:terminal") && s.contains("slot 1: 1 ralrafen:terminal") && s.contains("slot 2: 2 ralrafen:graphite_fiber"), s);

		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("ralrafen_creative_tab"));
		assertSame(RalrafenModItems.QUANTUM_CORE.get(), tab.getIconItem().getItem());
		List<String> entries = new ArrayList<>();
		for (ItemStack stack : tab.getDisplayItems())
			entries.add(BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath());
		// assertEquals on lists compares in order, so adding, removing or reordering a tab entry
		// fails here; paths are compared without the namespace.
		assertEquals(List.of("cyberblock", "platform_caution_block", "platform_block", "platform_block_stairs", "platform_block_slab", "platform_block_wall", "virtual_machine_casing",
				"virtual_machine_core", "terminal", "mobile_terminal", "wrench", "quantum_core", "synthetic_capsule", "graphite_blend", "graphite_fiber", "graphene_mesh",
				"graphene_coated_iron_ingot", "polymer_blend", "polymer", "bounding_acid"), entries);
	}

	@Test
	void blocksArePlacedAndBrokenButTheCyberblockStays() {
		run("join Alice");
		String[] blocks = { "platform_block", "platform_block_stairs", "platform_block_slab", "platform_block_wall", "platform_caution_block", "virtual_machine_casing", "virtual_machine_core" };
		for (int i = 0; i < blocks.length; i++) {
			// Block i goes to x = i, y -60, z 2; for example, the slab, i 2, goes to 2 -60 2. The
			// spot must be air again after breaking.
			String s = said("Alice place ralrafen:" + blocks[i] + " " + i + " -60 2", "Alice break " + i + " -60 2");
			assertTrue(s.contains("Alice placed ralrafen:" + blocks[i]) && s.contains("Alice broke ralrafen:" + blocks[i]), s);
			assertTrue(host.player("Alice").level().getBlockState(new BlockPos(i, -60, 2)).isAir());
		}
		// x 9 is clear of the seven spots used above; the break must be refused and the cyberblock
		// must still stand.
		String s = said("Alice place ralrafen:cyberblock 9 -60 2", "Alice break 9 -60 2");
		assertTrue(s.contains("Alice could not break ralrafen:cyberblock at 9 -60 2"), s);
		assertSame(RalrafenModBlocks.CYBERBLOCK.get(), host.player("Alice").level().getBlockState(new BlockPos(9, -60, 2)).getBlock());
	}

	@Test
	@SuppressWarnings("unchecked")
	void clientRegistrationsRanForEveryEntry() {
		run("join Alice");
		Minecraft client = host.client("Alice");
		client.runAsClient(() -> {
			// Each of the six listed terminal menu types is built from a buffer holding
			// BlockPos.ZERO, since the constructors read a position, and a screen must be created
			// for it.
			for (var type : List.of(RalrafenModMenus.TERMINAL_HOME_GUI, RalrafenModMenus.TERMINAL_CONNECT_GUI, RalrafenModMenus.TERMINAL_SPECS_GUI, RalrafenModMenus.TERMINAL_CONFIG_GUI,
					RalrafenModMenus.TERMINAL_INDEX_GUI, RalrafenModMenus.TERMINAL_RALRAFEN_GUI)) {
				// RegistryAccess.EMPTY suffices because only a block position is written.
				RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
				buf.writeBlockPos(BlockPos.ZERO);
				AbstractContainerMenu menu = type.get().create(1, client.player.getInventory(), buf);
				assertNotNull(MenuScreens.create(menu, client.player.getInventory(), Component.literal("t")), type.getId().toString());
			}
		});
		// Every entity type needs a renderer whose texture follows the pattern
		// ralrafen:textures/entities/<path>.png; a type with path x must use
		// ralrafen:textures/entities/x.png.
		for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : RalrafenModEntities.REGISTRY.getEntries()) {
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) EntityRenderers.created.get(type.get());
			assertNotNull(renderer, type.getId().toString());
			// A real spawned entity is passed, since getTextureLocation takes one.
			Entity entity = type.get().spawn(overworld(), new BlockPos(0, -60, 9), MobSpawnType.COMMAND);
			assertEquals("ralrafen:textures/entities/" + type.getId().getPath() + ".png", renderer.getTextureLocation(entity).toString());
		}
		// onResourceManagerReload fills the set with the registered layer definitions, which
		// bakeLayer needs.
		EntityModelSet models = new EntityModelSet();
		models.onResourceManagerReload();
		assertTrue(models.bakeLayer(ModelFabricator_modello_1.LAYER_LOCATION).children.isEmpty());
		Modelmain_comupter_2<Entity> computer = new Modelmain_comupter_2<>(models.bakeLayer(Modelmain_comupter_2.LAYER_LOCATION));
		assertEquals(0, computer.bone2.cubes.size());

		SimpleParticleType type = RalrafenModParticleTypes.RALRAFEN_DIMENSION_PARTICLES.get();
		// The level argument is null, so the provider may not use it; the position is 1 2 3 and
		// the speed 5 5 5.
		Particle particle = ((ParticleProvider<SimpleParticleType>) ParticleEngine.PROVIDERS.get(type)).createParticle(type, null, 1, 2, 3, 5, 5, 5);
		assertTrue(particle.getLifetime() >= 35 && particle.getLifetime() <= 44);
		assertSame(ParticleRenderType.PARTICLE_SHEET_OPAQUE, particle.getRenderType());
	}

	@Test
	void namesShowFromTheLanguageFile() {
		// An untranslated name shows as the bare description id, so inequality proves each block
		// and item has a language entry.
		for (var block : RalrafenModBlocks.REGISTRY.getEntries())
			assertNotEquals(block.get().getDescriptionId(), block.get().getName().getString());
		for (var item : RalrafenModItems.REGISTRY.getEntries())
			assertNotEquals(item.get().getDescriptionId(), Component.translatable(item.get().getDescriptionId()).getString());
		assertEquals("Terminal", new ItemStack(RalrafenModItems.TERMINAL.get()).getHoverName().getString());
		assertEquals("Graphite Fiber", new ItemStack(RalrafenModItems.GRAPHITE_FIBER.get()).getHoverName().getString());
		assertEquals("Ralrafen", BuiltInRegistries.CREATIVE_MODE_TAB.get(id("ralrafen_creative_tab")).getDisplayName().getString());
		// create makes the entity without adding it to the world, which is enough to read its
		// name.
		Entity entity = RalrafenModEntities.OBLIGATOR.get().create(overworld());
		assertEquals("Obligator", entity.getName().getString());
	}

	@Test
	void aDataEntityPlacesADataBlockThatSendsParticles() {
		run("join Alice", "summon ralrafen:data_entity minecraft:overworld 5 -60 5", "tick 1");
		// orElseThrow fails the test if the summon left no data entity.
		DataEntityEntity entity = (DataEntityEntity) overworld().getEntities().stream().filter(e -> e instanceof DataEntityEntity).findFirst().orElseThrow();
		int size = entity.getEntityData().get(DataEntityEntity.DATA_DataSize);
		assertTrue(size == 2 || size == 3, "size " + size);
		assertFalse(entity.getEntityData().get(DataEntityEntity.DATA_Explosion));
		// 0.7 % a tick: 2000 ticks all but surely send some.
		run("tick 2000");
		// The failure message gives the number of particles seen at all.
		assertTrue(overworld().particlesAdded.contains("ralrafen:darknet_block_particle_2 at 5 -60 5"), String.valueOf(overworld().particlesAdded.size()));
		// The particles come from a data_block at the entity's own spot, and that block must be
		// breakable.
		assertTrue(said("Alice break 5 -60 5").contains("broke ralrafen:data_block at 5 -60 5"));
	}

	@Test
	void mostObligatorsAreDiscardedOneTickAfterTheirFirstSpawn() {
		List<Entity> spawned = new ArrayList<>();
		// Forty obligators at x 0 to 39, spawned by command, all alive at first.
		for (int i = 0; i < 40; i++)
			spawned.add(RalrafenModEntities.OBLIGATOR.get().spawn(overworld(), new BlockPos(i, -60, 0), MobSpawnType.COMMAND));
		assertTrue(spawned.stream().allMatch(Entity::isAlive));
		run("tick 2");
		long left = spawned.stream().filter(Entity::isAlive).count();
		// Neither all nor none may go: between 1 and 39 must remain, so a change that discards
		// every one, or none, fails.
		assertTrue(left > 0 && left < 40, "left " + left);
		// One loaded again is no first spawn: it stays.
		Entity loaded = RalrafenModEntities.OBLIGATOR.get().create(overworld());
		// create plus addFreshEntity adds the obligator without going through EntityType.spawn.
		overworld().addFreshEntity(loaded);
		run("tick 2");
		assertTrue(loaded.isAlive());
	}
}
