// The example, not the mod: the game's part around one mincer, and the player's actions given as arguments.
package com.evmeto.example;

import com.evmeto.FlavorImmersedDaily;
import com.evmeto.block.entity.MeatmincerBlockEntity;
import com.evmeto.recipe.CookingRecipe;
import com.evmeto.registration.ModBlockEntities;
import java.util.Scanner;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Builds one small game per instance: a server level, a mincer bound to it, and two players on
 * that same level, one survival and one creative.
 */
public class Example {
    static { new FlavorImmersedDaily(); }
    /**
     * Declared before mincer on purpose: field initialisers run in order, so otherwise
     * place(level) would receive null.
     */
    public final ServerLevel level = new ServerLevel();
    public final MeatmincerBlockEntity mincer = place(level);
    /**
     * Only player's inventory is printed and checked after actions; creative is used just for
     * unseal-creative.
     */
    public final Player player = new Player(level, false), creative = new Player(level, true);

    // The game's own items, registered on first use
    public static Item item(String id) {
        // A repeated id returns the same Item, so stacks from separate calls compare as the same
        // item.
        return BuiltInRegistries.f_257033_.computeIfAbsent(new ResourceLocation(id), k -> new Item(new Item.Properties()));
    }

    public static MeatmincerBlockEntity place(Level level) {
        var block = FlavorImmersedDaily.MEATMINCER.get();
        // The block builds the entity at a fixed position, and m_142339_ then binds it to the
        // given level.
        var be = (MeatmincerBlockEntity) block.m_142194_(new BlockPos(0, 64, 0), block.m_49966_());
        be.m_142339_(level);
        return be;
    }

    // A data pack's recipe: 2 beef give `count` cooked beef in 100 ticks
    public void recipe(String appliance, int count) {
        NonNullList<Ingredient> beef = NonNullList.m_122779_();
        // Matching compares items only, so the count of 2 does not decide whether the recipe
        // matches.
        beef.add(Ingredient.m_43927_(new ItemStack(item("minecraft:beef"), 2)));
        level.m_7465_().add(new CookingRecipe(beef, new ItemStack(item("minecraft:cooked_beef"), count), 100, appliance));
    }

    // put ID N, take, seal, tick N, collect, unseal, unseal-creative
    public void act(String actions) {
        // The level is a server level, so the block hands back a non-null ticker.
        var ticker = FlavorImmersedDaily.MEATMINCER.get().m_142354_(level, null, ModBlockEntities.MEATMINCER.get());
        Scanner in = new Scanner(actions);
        while (in.hasNext()) {
            String action = in.next();
            switch (action) {
                // Reads an id and a count, as in put minecraft:beef 5; the stack that
                // addItemToSlot returns is discarded.
                case "put" -> mincer.addItemToSlot(new ItemStack(item(in.next()), in.nextInt()));
                // The stack is appended as returned: Inventory adds even an empty stack while it
                // holds fewer than 36.
                case "take" -> player.m_150109_().m_36054_(mincer.removeInput());
                case "seal" -> mincer.seal();
                // Position and state are passed as null, which the block's ticker never reads.
                case "tick" -> { for (int n = in.nextInt(); n > 0; n--) ticker.m_155252_(level, null, null, mincer); }
                case "collect" -> player.m_150109_().m_36054_(mincer.collectOutput());
                case "unseal" -> mincer.unseal(player);
                case "unseal-creative" -> mincer.unseal(creative);
                default -> throw new IllegalArgumentException("unknown action " + action);
            }
            System.out.println(action + ": " + mincer.m_5995_() + "; player has " + player.m_150109_());
        }
    }

    // What a client shows after the update packet, or a copy loaded from the save
    public MeatmincerBlockEntity copy(boolean client) {
        // A plain new Level carries no recipe list, and with client set to true it is client-side.
        MeatmincerBlockEntity copy = place(new Level(client));
        if (client) copy.onDataPacket(null, mincer.getUpdatePacket());
        else copy.m_142466_(mincer.m_5995_());
        return copy;
    }

    public static void main(String[] args) {
        Example game = new Example();
        game.recipe("meatmincer", 40);
        game.act(String.join(" ", args));
        System.out.println("client copy: " + game.copy(true).m_5995_() + "\nloaded copy: " + game.copy(false).m_5995_());
    }
}
