/*
 * Runs the mincer through Example's action strings and checks loading, recipe checks, server-only
 * ticking, collecting, unsealing and both sync paths. JUnit makes a new instance per test, so each
 * test gets a fresh level, mincer and players, while the static item registry is shared.
 */
package com.evmeto.block.entity;

import static org.junit.Assert.*;

import com.evmeto.FlavorImmersedDaily;
import com.evmeto.example.Example;
import net.minecraft.world.level.Level;
import org.junit.Test;

// The mincer's jobs, in the game the example sets up
public class MeatmincerBlockEntityTest extends Example {
    /**
     * The trailing space lets later actions be appended, as in BEEF + "seal".
     */
    static final String BEEF = "put minecraft:beef 5 ";

    @Test public void loadsOnlyAnEmptySlot() {
        act(BEEF);
        var more = mincer.getInputStack().m_41777_();
        // With the slot full, the offered stack comes back as the very same object.
        assertSame(more, mincer.addItemToSlot(more));
        act("take");
        assertEquals("[5 minecraft:beef]", player.m_150109_().toString());
        assertFalse(mincer.hasAnyInput());
    }

    @Test public void checksAndSealsWithThisAppliancesRecipes() {
        recipe("oven", 40);
        act(BEEF + "seal");
        assertFalse(mincer.isSealed() || mincer.checkRecipe());
        recipe("meatmincer", 40);
        act("seal");
        assertTrue(mincer.isWorking() && mincer.checkRecipe());
        // Worked numbers: 5 beef are put in and the recipe's 2 are taken at sealing, leaving 3.
        assertEquals(3, mincer.getInputStack().m_41613_());
        assertEquals(1, mincer.getRenderInputItems().get(0).m_41613_());
        // A plain Level has no recipe list, so moving the mincer there makes checkRecipe false.
        mincer.m_142339_(new Level(true));
        assertFalse(mincer.checkRecipe());
    }

    // Three runs of 40: 64 fit the output slot, 16 and then 40 go into the world
    @Test public void runsOnServerTillNothingMatches() {
        assertNull(FlavorImmersedDaily.MEATMINCER.get().m_142354_(new Level(true), null, null));
        recipe("", 40);
        act(BEEF + "seal tick 300");
        assertTrue(copy(true).isProcessingDone());
        assertEquals(64, mincer.getOutputItem().m_41613_());
        // Only the first dropped entity is checked. After two runs there are 64 + 16 = 80 cooked
        // beef, and 16 of them overflow.
        assertEquals(16, level.entities.get(0).m_32055_().m_41613_());
    }

    @Test public void collectsPendingResultsFirst() {
        recipe("", 100);
        act("put minecraft:beef 2 seal collect tick 100 collect");
        // The recipe's 100 cooked beef reach the player as 64 and 36, split at the 64 stack limit.
        assertEquals("[64 minecraft:cooked_beef, 36 minecraft:cooked_beef]", player.m_150109_().toString());
    }

    @Test public void unsealGivesBackToASurvivalPlayerOnly() {
        recipe("", 40);
        act(BEEF + "seal tick 100 unseal");
        assertEquals("[1 minecraft:beef, 40 minecraft:cooked_beef, 1 flavor_immersed_daily:mincer_cover]",
                player.m_150109_().toString());
        act(BEEF + "seal tick 100 unseal-creative");
        assertTrue(creative.m_150109_().isEmpty());
        assertFalse(mincer.isSealed() || mincer.hasAnyInput() || mincer.hasOutput());
    }

    @Test public void loadKeepsWhatSaveWrote() {
        recipe("", 40);
        act(BEEF + "seal tick 30");
        assertEquals(mincer.m_5995_(), copy(false).m_5995_());
        var tag = mincer.m_5995_();
        // Without the key, the tag reads TotalProcessTime as 0; 30 + 370 ticks must still end with
        // 40 in the output.
        tag.remove("TotalProcessTime");
        mincer.m_142466_(tag);
        act("tick 370");
        assertEquals(40, mincer.getOutputItem().m_41613_());
    }

    @Test public void clientTakesTheUpdatePacket() {
        recipe("", 40);
        act(BEEF + "seal");
        assertEquals(mincer.m_5995_(), copy(true).m_5995_());
    }
}
