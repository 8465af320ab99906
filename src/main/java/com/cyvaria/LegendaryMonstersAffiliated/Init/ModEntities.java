/*
 * Declares the Dual Spawn entity type in the mod's namespace and, on the mod bus, gives it its
 * attributes when the attribute-creation event fires. The type must already be registered by then,
 * because the handler calls DUAL_SPAWN.get().
 */
package com.cyvaria.LegendaryMonstersAffiliated.Init;

import com.cyvaria.LegendaryMonstersAffiliated.LegendaryMonstersAffiliated;
import com.cyvaria.LegendaryMonstersAffiliated.Entity.DualSpawnEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = LegendaryMonstersAffiliated.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Entries come into being only once this deferred register is attached to the mod bus and the
     * registry event fires. Until then DUAL_SPAWN holds no value.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, LegendaryMonstersAffiliated.MOD_ID);

    /**
     * Uses the MISC category and the name dual_spawn, so the type appears under the mod's id with
     * path dual_spawn in the entity registry.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DualSpawnEntity>> DUAL_SPAWN =
            REGISTRY.register("dual_spawn", () ->
                    EntityType.Builder.of(DualSpawnEntity::new, MobCategory.MISC).build("dual_spawn"));

    /**
     * A living entity type is refused without attributes, so the Dual Spawn gets the plain Mob set.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(DUAL_SPAWN.get(), Mob.createMobAttributes().build());
    }
}
