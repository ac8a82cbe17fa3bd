/*
 * Runs a recipe machine on the server that turns the input slot into the output slot, using stored
 * energy and antimatter from a single-type tank. Each tick, tick finds a matching recipe and then
 * checks energy, antimatter and output room. If every check passes, it takes that tick's energy
 * and antimatter, advances progress and, once the process time is reached, moves items from input
 * to output. A failed check calls stop, which clears progress. Changes to items, the tank and tick
 * state mark the entity dirty and send a block update, and the client copy is filled from the same
 * NBT that saveAdditional writes.
 */
package de.drarovel.overdrive_beam.block.beam;

import de.drarovel.overdrive.antimatter.Antimatter;
import de.drarovel.overdrive.antimatter.AntimatterTank;
import de.drarovel.overdrive_beam.config.ODBeamConfig;
import de.drarovel.overdrive_beam.index.ODBBlockEntities;
import de.drarovel.overdrive_beam.menu.AntimatterBeamMenu;
import de.drarovel.overdrive_beam.recipe.AntimatterBeamRecipe;
import de.drarovel.overdrive_beam.recipe.ODBRecipeTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Antimatter Beam Block Entity.
 *
 * <p>Recipe driven: one slot in, one slot out, one antimatter tank, one energy buffer.
 * No cooldown: production continues while input, energy, antimatter and output room allow.
 *
 * <p>Implements {@link MenuProvider} so it can be opened by the custom beam inventory GUI.
 */
public class AntimatterBeamEntity extends BlockEntity implements IEnergyStorage, MenuProvider {

    /**
     * Changed only by receiveEnergy, which stops at getMaxEnergyStored, and by the per-tick charge
     * in tick.
     */
    private int energy = 0;

    /**
     * Counts ticks completed on the current item, from zero up to lastProcessTime.
     */
    private int progress = 0;
    /**
     * These two copy the running recipe for the GUI getters; stop sets both back to zero, so they
     * read 0 while idle.
     */
    private int lastProcessTime = 0;
    private int lastEnergyPerTick = 0;
    private boolean active = false;

    /**
     * Holds the recipe found last time; findRecipe reuses it as long as recipeStillValid agrees,
     * and it is not saved to NBT.
     */
    @Nullable
    private AntimatterBeamRecipe recipe = null;

    /**
     * The capacity is read from config once, when the entity is constructed.
     */
    private final AntimatterTank antimatterTank = new AntimatterTank(ODBeamConfig.beamAntimatterCapacity());

    /**
     * Slot 0 holds the input and slot 1 the output; every change marks the chunk dirty and sends a
     * block update so the client view stays current.
     */
    private final ItemStackHandler items = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();

            if (level != null) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(),
                        Block.UPDATE_ALL);
            }
        }
    };

    /**
     * The capability exposes this wrapper, while the machine logic below works on items directly.
     */
    private final BeamItemHandler itemHandler = new BeamItemHandler(items);

    public AntimatterBeamEntity(BlockPos pos, BlockState state) {
        super(ODBBlockEntities.ANTIMATTER_BEAM.get(), pos, state);

        // Tank changes get the same treatment as item changes: saved and re-synced.
        antimatterTank.setOnChanged(() -> {
            setChanged();

            if (level != null) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(),
                        Block.UPDATE_ALL);
            }
        });
    }

    /**
     * The checks run in a fixed order: recipe, energy, antimatter, output room. If any one fails,
     * stop is called, so a single tick without power throws away all progress on the current item.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.isClientSide)
            return;

        AntimatterBeamRecipe current = findRecipe(level);

        if (current == null) {
            stop(level, pos, state);
            return;
        }

        if (energy < current.energyPerTick()) {
            stop(level, pos, state);
            return;
        }

        // The tank amount is compared with the per-tick cost and not the total. For example, with
        // 30 units in the tank and a cost of 50 per tick, the non-exact mode drains the 30 and
        // then stops.
        if (antimatterTank.getAmount(0) < current.antimatterAmount()) {
            // Without the exact-amount rule the rest is used up before the machine waits.
            if (!ODBeamConfig.BEAM_REQUIRE_EXACT_AMOUNT.get()) {
                antimatterTank.extractAntimatter(0, antimatterTank.getAmount(0), false);
            }
            stop(level, pos, state);
            return;
        }

        if (!outputHasRoom(current.output())) {
            stop(level, pos, state);
            return;
        }

        // The clamp means a recipe whose process time is 0 or negative still finishes after one
        // tick rather than never reaching the threshold.
        lastProcessTime = Math.max(1, current.processTime());
        lastEnergyPerTick = current.energyPerTick();

        // Progress is reset only when going from idle to running; ticks that are already running
        // keep counting.
        if (!active) {
            active = true;
            progress = 0;
        }

        // Energy and antimatter are charged on every running tick, so an item costs energyPerTick
        // times processTime in total; at 100 per tick over 20 ticks, that is 2000 energy.
        energy -= current.energyPerTick();

        if (current.antimatterAmount() > 0) {
            antimatterTank.extractAntimatter(0, current.antimatterAmount(), false);
        }

        progress++;

        if (progress >= lastProcessTime) {
            // consumeInput shrinks the live stack without firing onContentsChanged, so the
            // setChanged and block update at the end of this tick cover that change.
            consumeInput(current);
            addOutput(current.output());

            progress = 0;
            recipe = null; // force global recipe lookup on the next tick
        }

        // Optional automatic extraction.
        if (ODBeamConfig.BEAM_AUTO_PUSH.get()) {
            // The auto push runs only on ticks that get past all checks; a stopped machine never
            // pushes out its output.
            pushOutputToNeighbors(level, pos);
        }

        setChanged();

        level.sendBlockUpdated(pos, state, state,
                Block.UPDATE_ALL);
    }

    /**
     * Returns early when the state is already cleared, so an idle machine does not mark itself
     * dirty or send a packet every tick.
     */
    private void stop(Level level, BlockPos pos, BlockState state) {
        boolean wasRunning = active || progress != 0;
        boolean hadRecipeData = lastProcessTime != 0 || lastEnergyPerTick != 0;

        if (!wasRunning && !hadRecipeData)
            return;

        active = false;
        progress = 0;
        lastProcessTime = 0;
        lastEnergyPerTick = 0;

        setChanged();

        level.sendBlockUpdated(pos, state, state,
                Block.UPDATE_ALL);
    }

    /**
     * Find a recipe for the current input stack and tank antimatter.
     * Results are cached until input, tank, or matched recipe becomes invalid.
     */
    @Nullable
    private AntimatterBeamRecipe findRecipe(Level level) {
        // If there is no usable cached recipe, every loaded recipe is scanned, and the first one
        // in recipe manager order that matches the antimatter type and the input is taken and
        // cached.
        if (recipe != null && recipeStillValid()) {
            return recipe;
        }

        recipe = null;

        ItemStack input = items.getStackInSlot(0);

        if (input.isEmpty()) {
            return null;
        }

        // An empty tank has no type, so no recipe can match and the machine stays stopped.
        Antimatter type = antimatterTank.getAntimatterInTank(0);

        if (type == null) {
            return null;
        }

        for (RecipeHolder<?> holder : level.getRecipeManager().getRecipes()) {
            if (!(holder.value() instanceof AntimatterBeamRecipe candidate))
                continue;

            if (candidate.getType() != ODBRecipeTypes.ANTIMATTER_BEAM.get())
                continue;

            if (!candidate.antimatterType().equals(type))
                continue;

            if (!candidate.matchesInput(input))
                continue;

            recipe = candidate;
            return candidate;
        }

        return null;
    }

    /**
     * Checks only the antimatter type and the input; energy, tank amount and output room are
     * checked again in tick.
     */
    private boolean recipeStillValid() {
        if (recipe == null)
            return false;

        Antimatter type = antimatterTank.getAntimatterInTank(0);

        if (type == null || !type.equals(recipe.antimatterType()))
            return false;

        return recipe.matchesInput(items.getStackInSlot(0));
    }

    /**
     * An empty output slot always accepts; otherwise the item and components must match and the
     * combined count must fit one stack. For example, 60 already there plus 4 fits in a 64 stack,
     * but 61 plus 4 does not.
     */
    private boolean outputHasRoom(ItemStack output) {
        ItemStack current = items.getStackInSlot(1);

        if (current.isEmpty())
            return true;

        if (!ItemStack.isSameItemSameComponents(current, output))
            return false;

        return current.getCount() + output.getCount() <= current.getMaxStackSize();
    }

    private void consumeInput(AntimatterBeamRecipe current) {
        ItemStack input = items.getStackInSlot(0);

        if (!input.isEmpty()) {
            input.shrink(current.inputCount());
        }
    }

    /**
     * The output is copied into an empty slot so the recipe's own stack is never stored; a stack
     * that does not match is ignored, which outputHasRoom rules out earlier in the same tick.
     */
    private void addOutput(ItemStack output) {
        if (output == null || output.isEmpty())
            return;

        ItemStack current = items.getStackInSlot(1);

        if (current.isEmpty()) {
            items.setStackInSlot(1, output.copy());
        } else if (ItemStack.isSameItemSameComponents(current, output)) {
            current.grow(output.getCount());
        }
    }

    /**
     * Push the output slot to neighboring item handlers.
     *
     * @param level level instance
     * @param pos   beam position
     * @return stack count moved out
     */
    private int pushOutputToNeighbors(Level level, BlockPos pos) {
        ItemStack output = items.getStackInSlot(1);

        if (output.isEmpty())
            return 0;

        int pushed = 0;

        for (Direction dir : Direction.values()) {
            if (output.isEmpty())
                break;

            IItemHandler target = level.getCapability(
                    Capabilities.ItemHandler.BLOCK,
                    pos.relative(dir),
                    dir.getOpposite());

            if (target == null)
                continue;

            int before = output.getCount();

            ItemStack leftover = target.insertItem(0, output.copy(), false);

            int inserted = before - leftover.getCount();

            if (inserted > 0) {
                output.shrink(inserted);
                pushed += inserted;
            }
        }

        if (pushed > 0) {
            // Writing the live stack back, even when it is now empty, fires onContentsChanged so
            // the change is saved and synced.
            items.setStackInSlot(1, output);
        }

        return pushed;
    }

    // ===================== Energy =====================

    public int getEnergy() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        // Read from config on each call; if the limit drops below the stored energy, receiveEnergy
        // works out a negative room and accepts 0 until ticks use up the surplus.
        return ODBeamConfig.beamMaxEnergy();
    }

    // ===================== Progress / state getters =====================

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return lastProcessTime;
    }

    public int getEnergyPerTick() {
        return lastEnergyPerTick;
    }

    public boolean isActive() {
        return active;
    }

    // ===================== Antimatter =====================

    @Nullable
    public Antimatter getAntimatterType() {
        return antimatterTank.getAntimatterInTank(0);
    }

    public int getAntimatterAmount() {
        return antimatterTank.getAmount(0);
    }

    public int getAntimatterCapacity() {
        return antimatterTank.getCapacity(0);
    }

    public AntimatterTank getAntimatterTank() {
        return antimatterTank;
    }

    // ===================== Items =====================

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    public ItemStackHandler getItemStorage() {
        return items;
    }

    public ItemStack getInputStack() {
        return items.getStackInSlot(0);
    }

    public ItemStack getOutputStack() {
        return items.getStackInSlot(1);
    }

    // ===================== Menu =====================

    /**
     * Returns the title shown at the top of the opened inventory GUI.
     */
    @Override
    public Component getDisplayName() {
        return Component.translatable("container.overdrive_beam.antimatter_beam");
    }

    /**
     * Called by Minecraft when the player opens the menu provider.
     *
     * @param id     container id assigned by the server
     * @param inv    player's inventory
     * @param player player opening the menu
     * @return a new instance of the beam menu (AntimatterBeamMenu)
     */
    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(),
                    Block.UPDATE_ALL);
        }

        return new AntimatterBeamMenu(id, inv, this);
    }

    // ===================== IEnergyStorage =====================

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Accepts as much as fits. For example, with a maximum of 10000 and 9500 stored, an offer
        // of 1000 accepts 500. A simulated call only reports the amount, and no block update is
        // sent here.
        int accepted = Math.min(maxReceive,
                getMaxEnergyStored() - energy);

        if (accepted <= 0)
            return 0;

        if (!simulate) {
            energy += accepted;
            setChanged();
        }

        return accepted;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // This buffer only receives energy, so neighbours can never pull energy out of it.
        return 0;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    // ===================== NBT =====================

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);

        tag.putInt("energy", energy);
        tag.putBoolean("active", active);
        tag.putInt("progress", progress);
        tag.putInt("lastTime", lastProcessTime);
        tag.putInt("lastEpt", lastEnergyPerTick);

        tag.put("items", items.serializeNBT(registries));

        // The empty compound is stored first and then fetched back, so the tank writes its data
        // into the tag that was just placed under "antimatter".
        tag.put("antimatter", new CompoundTag());

        antimatterTank.saveToNBT(tag.getCompound("antimatter"));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        // Keys that are missing read as 0 or false, so old or partial data loads as an idle, empty
        // machine; the recipe cache is rebuilt on the first tick.
        energy = tag.getInt("energy");
        active = tag.getBoolean("active");
        progress = tag.getInt("progress");

        if (tag.contains("lastTime")) {
            lastProcessTime = Math.max(0, tag.getInt("lastTime"));
        }

        lastEnergyPerTick = tag.getInt("lastEpt");

        if (tag.contains("items")) {
            items.deserializeNBT(registries, tag.getCompound("items"));
        }

        if (tag.contains("antimatter")) {
            antimatterTank.loadFromNBT(tag.getCompound("antimatter"));
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved state, including items and tank, is sent to the client, which reads it
        // through loadAdditional.
        return this.saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // This packet carries getUpdateTag and is sent for every sendBlockUpdated call the entity
        // makes.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
