/*
 * Runs a timed processing appliance with one input slot and one output slot. seal() uses
 * startProcessing to find a COOKING recipe whose appliance is empty or "meatmincer", consume its
 * ingredients from the input and start a timer. serverTick advances that timer. When the timer
 * reaches totalProcessTime, serverTick places the recipe result in the output slot, drops any
 * overflow as item entities and tries to start another run on what is left. The run state lives in
 * fields that m_183515_ writes to a CompoundTag and m_142466_ reads back, and the same tag feeds
 * the client update packet. unseal resets that state and hands the slot contents and a cover item
 * to the player.
 */
package com.evmeto.block.entity;

import com.evmeto.recipe.CookingRecipe;
import com.evmeto.recipe.CookingRecipeInput;
import com.evmeto.recipe.ModRecipeTypes;
import com.evmeto.registration.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class MeatmincerBlockEntity extends BlockEntity {

    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    public static final int TOTAL_SLOTS = 2;
    /**
     * Tick count used when a matched recipe reports a cooking time of 0 or less, or when a loaded
     * TotalProcessTime is 0 or less.
     */
    public static final int DEFAULT_PROCESS_TIME = 400;

    /**
     * Registry id that getCoverDrop looks up to build the single item unseal gives back.
     */
    private static final ResourceLocation COVER_ID =
            new ResourceLocation("flavor_immersed_daily", "mincer_cover");

    /**
     * Every content change in either slot calls the overridden m_6596_ below, which also pushes a
     * block update, so changes made through this handler need no extra call.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(TOTAL_SLOTS) {
        @Override protected void onContentsChanged(int slot) { m_6596_(); }
        @Override public int getSlotLimit(int slot) { return 64; }
    };

    /**
     * seal keeps sealed true only if a run starts. working holds from startProcessing until the
     * tick that finishes the run. processingDone marks a finished run after which no follow-up run
     * could start.
     */
    private boolean sealed = false;
    private boolean working = false;
    private boolean processingDone = false;
    private int processTick = 0;
    private int totalProcessTime = DEFAULT_PROCESS_TIME;

    /**
     * One-count copies of the current run's inputs, kept for display after the input slot has been
     * drawn down. startProcessing replaces this list, and it is cleared when the machine stops.
     */
    private List<ItemStack> renderInputItems = new ArrayList<>();
    /**
     * Copy of the matched recipe result. Its count seeds pendingResultTotal, and serverTick and
     * collectOutput copy it for each stack they build.
     */
    private ItemStack resultTemplate = ItemStack.f_41583_;
    // Result items of the running recipe that have not been handed out yet
    private int pendingResultTotal = 0;

    public MeatmincerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MEATMINCER.get(), pos, state);
    }

    public ItemStackHandler getInventory() { return inventory; }
    public boolean isSealed() { return sealed; }
    public boolean isWorking() { return working; }
    public int getProcessTick() { return processTick; }
    public List<ItemStack> getRenderInputItems() { return renderInputItems; }

    public boolean isProcessingDone() { return processingDone; }
    public boolean hasAnyInput() { return !inventory.getStackInSlot(INPUT_SLOT).m_41619_(); }
    /**
     * Stays true while the running recipe still owes results, even when m_41619_ holds for the
     * output slot.
     */
    public boolean hasOutput() { return !inventory.getStackInSlot(OUTPUT_SLOT).m_41619_() || pendingResultTotal > 0; }

    public ItemStack getInputStack() { return inventory.getStackInSlot(INPUT_SLOT); }
    public ItemStack getOutputItem() { return inventory.getStackInSlot(OUTPUT_SLOT); }

    /**
     * Inserts only when m_41619_ holds for the input slot; otherwise the caller gets the whole
     * stack back. insertItem returns whatever did not fit under the 64 limit.
     */
    public ItemStack addItemToSlot(ItemStack stack) {
        if (!inventory.getStackInSlot(INPUT_SLOT).m_41619_()) return stack;
        return inventory.insertItem(INPUT_SLOT, stack, false);
    }

    public ItemStack removeInput() {
        return inventory.extractItem(INPUT_SLOT, 64, false);
    }

    /**
     * Dry run of the matching in startProcessing, with the same guard and appliance filter, where
     * the first match wins. Keep both loops in step, or a caller may be told a recipe fits that
     * seal then rejects.
     */
    public boolean checkRecipe() {
        if (f_58857_ == null || f_58857_.f_46443_) return false;
        List<ItemStack> inputs = new ArrayList<>();
        ItemStack slot = inventory.getStackInSlot(INPUT_SLOT);
        if (!slot.m_41619_()) inputs.add(slot.m_41777_());
        if (inputs.isEmpty()) return false;
        CookingRecipeInput invInput = new CookingRecipeInput(inputs);
        List<CookingRecipe> recipes = ((ServerLevel) f_58857_).m_7465_()
            .m_44013_(ModRecipeTypes.COOKING.get());
        for (CookingRecipe recipe : recipes) {
            String app = recipe.getAppliance();
            if (!app.isEmpty() && !app.equals("meatmincer")) continue;
            if (recipe.m_5818_(invInput, f_58857_)) return true;
        }
        return false;
    }

    /**
     * sealed is set before startProcessing runs and rolled back if no recipe matches, so a failed
     * seal leaves the machine open.
     */
    public void seal() {
        sealed = true;
        if (!startProcessing()) {
            sealed = false;
        }
    }

    /**
     * Returns false without touching any field when f_58857_ is null, its f_46443_ flag is set,
     * the input slot yields nothing or no recipe passes the filter. The run fields are overwritten
     * only after a match.
     */
    private boolean startProcessing() {
        if (f_58857_ == null || f_58857_.f_46443_) return false;
        List<ItemStack> inputs = new ArrayList<>();
        ItemStack slot = inventory.getStackInSlot(INPUT_SLOT);
        if (!slot.m_41619_()) inputs.add(slot.m_41777_());
        if (inputs.isEmpty()) return false;
        CookingRecipeInput invInput = new CookingRecipeInput(inputs);
        List<CookingRecipe> recipes = ((ServerLevel) f_58857_).m_7465_()
            .m_44013_(ModRecipeTypes.COOKING.get());
        CookingRecipe matched = null;
        for (CookingRecipe recipe : recipes) {
            String app = recipe.getAppliance();
            if (!app.isEmpty() && !app.equals("meatmincer")) continue;
            if (recipe.m_5818_(invInput, f_58857_)) { matched = recipe; break; }
        }
        if (matched == null) return false;

        List<ItemStack> renderItems = new ArrayList<>();
        for (ItemStack s : inputs) { ItemStack c = s.m_41777_(); c.m_41764_(1); renderItems.add(c); }
        renderInputItems = renderItems;

        resultTemplate = matched.getResult().m_41777_();
        pendingResultTotal = resultTemplate.m_41613_();
        totalProcessTime = matched.getCookingTime() > 0 ? matched.getCookingTime() : DEFAULT_PROCESS_TIME;
        working = true;
        processTick = 0;
        processingDone = false;

        // Consume the largest count any matching stack of each ingredient asks for
        for (Ingredient ing : matched.m_7527_()) {
            // Every ingredient tests the same input slot, so several matching ingredients each
            // draw it down in turn. Example: match counts 1 and 3 from m_43908_ with 2 in the slot
            // give maxNeeded 3 and taken min(3, 2) = 2.
            int maxNeeded = 1;
            for (ItemStack match : ing.m_43908_()) { maxNeeded = Math.max(maxNeeded, match.m_41613_()); }
            if (ing.test(inventory.getStackInSlot(INPUT_SLOT))) {
                int avail = inventory.getStackInSlot(INPUT_SLOT).m_41613_();
                int taken = Math.min(maxNeeded, avail);
                inventory.extractItem(INPUT_SLOT, taken, false);
            }
        }
        // The field assignments above bypass the handler's hook, so this call publishes the new
        // timer, template and render list.
        m_6596_();
        f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11772_, SoundSource.BLOCKS, 0.5F, 1.0F);
        return true;
    }

    /**
     * Every run field is reset before the slots are emptied, so an unfinished run is abandoned and
     * its pending results are not delivered.
     */
    public void unseal(Player player) {
        processingDone = false;
        working = false;
        sealed = false;
        processTick = 0;
        renderInputItems.clear();
        pendingResultTotal = 0;
        resultTemplate = ItemStack.f_41583_;

        // Each slot gives up to 64 items. They are handed over only when m_7500_ is false, and
        // m_36176_ takes any stack that m_36054_ rejects.
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = inventory.extractItem(i, 64, false);
            if (!stack.m_41619_() && !player.m_7500_()) {
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
        }

        // A fresh cover item is built on every call, independent of slot contents.
        ItemStack cover = getCoverDrop();
        if (!player.m_7500_()) {
            if (!player.m_150109_().m_36054_(cover)) {
                player.m_36176_(cover, false);
            }
        }
        m_6596_();
    }

    /**
     * Owed results are served before the output slot. Example: with 100 pending and m_41741_ at
     * 64, calls return 64, then 36, and only the third reaches the slot. serverTick delivers only
     * what is still pending, so items taken here mid-run are not delivered twice.
     */
    public ItemStack collectOutput() {
        if (pendingResultTotal > 0) {
            int take = Math.min(pendingResultTotal, resultTemplate.m_41741_());
            ItemStack result = resultTemplate.m_41777_();
            result.m_41764_(take);
            pendingResultTotal -= take;
            m_6596_();
            return result;
        }
        return inventory.extractItem(OUTPUT_SLOT, 64, false);
    }

    public ItemStack getCoverDrop() {
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(COVER_ID), 1);
    }

    /**
     * Does nothing unless working is true. On the tick where processTick reaches totalProcessTime,
     * the run is finished and its results are placed.
     */
    public static void serverTick(MeatmincerBlockEntity be) {
        if (!be.working) return;
        be.processTick++;
        if (be.processTick >= be.totalProcessTime) {
            be.working = false;
            be.processTick = 0;

            ItemStack out = be.inventory.getStackInSlot(OUTPUT_SLOT);
            int maxPerSlot = be.resultTemplate.m_41741_();
            int remaining = be.pendingResultTotal;

            // First tops up an output stack that m_41656_ matches to the template. Example:
            // remaining 10, maxPerSlot 64 and a count of 60 give canAdd 4 and leave 6.
            if (!out.m_41619_() && ItemStack.m_41656_(out, be.resultTemplate)) {
                int canAdd = Math.min(remaining, maxPerSlot - out.m_41613_());
                out.m_41769_(canAdd);
                remaining -= canAdd;
            }

            // Fills an empty slot with a fresh template copy. A non-matching stack is left alone,
            // and everything remaining falls through to the drop loop.
            if (remaining > 0) {
                if (out.m_41619_() || ItemStack.m_41656_(out, be.resultTemplate)) {
                    int toSlot = Math.min(remaining, maxPerSlot - out.m_41613_());
                    if (out.m_41619_()) {
                        ItemStack newStack = be.resultTemplate.m_41777_();
                        newStack.m_41764_(toSlot);
                        be.inventory.setStackInSlot(OUTPUT_SLOT, newStack);
                    } else {
                        out.m_41769_(toSlot);
                    }
                    remaining -= toSlot;
                }
            }

            // Whatever does not fit in the output slot is dropped into the world
            while (remaining > 0) {
                // Drops are split by maxPerSlot: a remaining total of 150 with maxPerSlot 64
                // spawns stacks of 64, 64 and 22 at the block centre.
                int toStack = Math.min(remaining, maxPerSlot);
                ItemStack dropStack = be.resultTemplate.m_41777_();
                dropStack.m_41764_(toStack);
                ItemEntity ie = new ItemEntity(be.f_58857_,
                    be.f_58858_.m_123341_() + 0.5, be.f_58858_.m_123342_() + 0.5,
                    be.f_58858_.m_123343_() + 0.5, dropStack);
                ie.m_32060_();
                be.f_58857_.m_7967_(ie);
                remaining -= toStack;
            }
            // Cleared after delivery so collectOutput cannot hand out these results again.
            be.pendingResultTotal = 0;

            // Chains another run on whatever the input slot still holds, and on success
            // startProcessing resets the timer and the pending total. processingDone is set and
            // the display list emptied only when no run starts.
            if (!be.startProcessing()) {
                be.processingDone = true;
                be.renderInputItems.clear();
            }
            be.m_6596_();
            if (be.f_58857_ != null) {
                be.f_58857_.m_5594_(null, be.f_58858_,
                    SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Write side of persistence. m_142466_ must read every key written here, and this tag also
     * feeds m_5995_ and the update packet, so a new field needs both sides.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128379_("Sealed", sealed);
        tag.m_128379_("Working", working);
        tag.m_128379_("ProcessingDone", processingDone);
        tag.m_128405_("ProcessTick", processTick);
        tag.m_128405_("TotalProcessTime", totalProcessTime);
        tag.m_128405_("PendingResultTotal", pendingResultTotal);
        // The key is omitted when m_41619_ holds for the template, and the reader then falls back
        // to ItemStack.f_41583_.
        if (!resultTemplate.m_41619_()) {
            tag.m_128365_("ResultTemplate", resultTemplate.m_41739_(new CompoundTag()));
        }
        ListTag renderList = new ListTag();
        for (ItemStack stack : renderInputItems) {
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(1);
            renderList.add(copy.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("RenderItems", renderList);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Replaces every field from the tag. Only TotalProcessTime is checked, and 0 or less is
        // reset to 400.
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        sealed = tag.m_128471_("Sealed");
        working = tag.m_128471_("Working");
        processingDone = tag.m_128471_("ProcessingDone");
        processTick = tag.m_128451_("ProcessTick");
        totalProcessTime = tag.m_128451_("TotalProcessTime");
        if (totalProcessTime <= 0) totalProcessTime = DEFAULT_PROCESS_TIME;
        pendingResultTotal = tag.m_128451_("PendingResultTotal");
        resultTemplate = tag.m_128441_("ResultTemplate") ?
            ItemStack.m_41712_(tag.m_128469_("ResultTemplate")) : ItemStack.f_41583_;
        renderInputItems = new ArrayList<>();
        // 10 is the compound tag type id
        ListTag renderList = tag.m_128437_("RenderItems", 10);
        for (int i = 0; i < renderList.size(); i++) {
            renderInputItems.add(ItemStack.m_41712_(renderList.m_128728_(i)));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // Returns the full tag from m_183515_, so its consumer gets the inventory and run state
        // alike.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built from this block entity. onDataPacket feeds the packet's tag to m_142466_,
        // overwriting every field on the receiving side.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        m_142466_(pkt.m_131708_());
    }

    @Override
    public void m_6596_() {
        // After the base behaviour, m_7260_ is called with the current state as both arguments and
        // flag 3. This happens only once f_58857_ is set.
        super.m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        // Same packet as getUpdatePacket.
        return getUpdatePacket();
    }
}
