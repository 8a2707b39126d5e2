// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity: data, hand, pose and chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;

public class PlayerEntity extends Entity {
    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory();
    private final CompoundNBT persistentData = new CompoundNBT();
    private final UUID uuid = UUID.randomUUID();
    private final List<String> messages = new ArrayList<>();
    private ItemStack heldItem = ItemStack.EMPTY;
    private boolean crouching;
    private Direction facing = Direction.NORTH;

    /** Forge's data kept with the player. */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /** isCrouching */
    public boolean func_213453_ef() {
        return crouching;
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        // The hand argument is ignored: both hands give the one held stack, unlike Minecraft,
        // which keeps main and off hand apart.
        return heldItem;
    }

    /** getHorizontalFacing */
    public Direction func_174811_aO() {
        return facing;
    }

    /** sendMessage: the chat line is kept in order. */
    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add(message.getString());
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return uuid;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    public void setCrouching(boolean crouching) {
        this.crouching = crouching;
    }

    public void setFacing(Direction facing) {
        this.facing = facing;
    }
}
