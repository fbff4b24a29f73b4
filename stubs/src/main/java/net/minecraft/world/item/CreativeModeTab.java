// Stand-in for the host's CreativeModeTab: keeps its icon, title and display-items generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Supplier<ItemStack> icon, Component displayName, DisplayItemsGenerator displayItemsGenerator) {
        this.icon = icon;
        this.displayName = displayName;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public Component getDisplayName() {
        return displayName;
    }

    /** The items as the game lists them: the generator's calls, in order. */
    public List<ItemStack> getDisplayItems() {
        // Runs the generator afresh on each call, where the game's hands back the contents it
        // built earlier and is empty until it has built them.
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {
    }

    @FunctionalInterface
    public interface Output {
        void accept(Item item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private Component displayName;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(icon, displayName, displayItemsGenerator);
        }
    }
}
