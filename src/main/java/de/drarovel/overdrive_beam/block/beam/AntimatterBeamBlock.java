package de.drarovel.overdrive_beam.block.beam;

import de.drarovel.overdrive_beam.index.ODBBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The Antimatter Beam block. All the machine logic lives in {@link AntimatterBeamEntity}.
 */
public class AntimatterBeamBlock extends Block implements EntityBlock {

    public AntimatterBeamBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AntimatterBeamEntity(pos, state);
    }

    // Only the beam's own block entity type ticks; the entity itself skips client levels.
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The cast holds because this ticker is handed out only for the beam's own block entity
        // type.
        return type == ODBBlockEntities.ANTIMATTER_BEAM.get()
                ? (lvl, pos, st, blockEntity) -> ((AntimatterBeamEntity) blockEntity).tick(lvl, pos, st)
                : null;
    }

    // The server opens the menu and sends the position along, so the client menu finds the same beam.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // If no beam entity stands there, nothing opens, but the click still counts as handled.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof AntimatterBeamEntity beam) {
            // The beam is the menu provider, and pos goes into the buffer that the client menu
            // constructor reads.
            player.openMenu(beam, pos);
        }
        // Success on the client swings the arm, and the server answers with consume.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
