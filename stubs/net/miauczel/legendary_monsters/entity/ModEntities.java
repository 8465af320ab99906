// Stand-in for Legendary Monsters (host): its entity types and their attributes.
package net.miauczel.legendary_monsters.entity;

import java.util.List;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.CloudGolem.Cloud_GolemEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.PossessedPaladinEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.TheObliterator.TheObliteratorEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "legendary_monsters", bus = EventBusSubscriber.Bus.MOD)
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "legendary_monsters");

    public static final DeferredHolder<EntityType<?>, EntityType<IAnimatedMonster>> BEHEADED_KNIGHT = register("beheaded_knight", IAnimatedMonster::new);
    public static final DeferredHolder<EntityType<?>, EntityType<IAnimatedMonster>> RESURRECTED_KNIGHT = register("resurrected_knight", IAnimatedMonster::new);
    public static final DeferredHolder<EntityType<?>, EntityType<TheObliteratorEntity>> THE_OBLITERATOR = register("the_obliterator", TheObliteratorEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<PossessedPaladinEntity>> POSSESSED_PALADIN = register("possessed_paladin", PossessedPaladinEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<Cloud_GolemEntity>> CLOUD_GOLEM = register("cloud_golem", Cloud_GolemEntity::new);

    private static <T extends Mob> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        // Every type is a monster built from its factory alone, with no size or other builder
        // settings.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MONSTER).build(name));
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        for (DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>> type
                : List.of(BEHEADED_KNIGHT, RESURRECTED_KNIGHT, THE_OBLITERATOR, POSSESSED_PALADIN, CLOUD_GOLEM)) {
            // Every type gets only the plain mob attributes here, rather than the mod's own
            // values, such as a boss's higher max health.
            event.put(type.get(), Mob.createMobAttributes().build());
        }
    }
}
