/*
 * Registers the /ralrafen command tree with six subcommands: invite, accept, decline, visit, home
 * and revoke. Each handler takes the executing player, and all but home also take one named online
 * player. Every handler first checks the unlock gate, then reads or changes the shared
 * RalrafenAccessData and messages the players involved. Invite, accept, decline and revoke only
 * change access records. Visit and home require the player to already be in the Ralrafen dimension
 * and hand the actual movement to RalrafenTeleport.
 */
package ralrafen;

import com.mojang.brigadier.CommandDispatcher;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers every /ralrafen subcommand. Each handler returns 1 on success and 0 on refusal,
 * sending the reason to the player.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class RalrafenCommands {

    /**
     * Holds only static handlers and is never instantiated.
     */
    private RalrafenCommands() {}

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // No requires clause is attached, so any permission level can run these subcommands.
        dispatcher.register(
                Commands.literal("ralrafen")

                        .then(
                                Commands.literal("invite")
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            // getPlayerOrException throws a
                                                            // CommandSyntaxException for non-player sources such
                                                            // as the console, and Brigadier reports that as a
                                                            // command failure.
                                                            ServerPlayer owner = ctx.getSource().getPlayerOrException();
                                                            // EntityArgument.player resolves to exactly one
                                                            // online player. A selector that matches none or
                                                            // several fails before the handler runs.
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                                                            return invite(owner, target);
                                                        })
                                        )
                        )

                        .then(
                                Commands.literal("accept")
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                                                            // Here the argument is the owner whose invite is
                                                            // being answered, the reverse of the roles in
                                                            // invite.
                                                            ServerPlayer owner = EntityArgument.getPlayer(ctx, "player");
                                                            return accept(player, owner);
                                                        })
                                        )
                        )

                        .then(
                                Commands.literal("decline")
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                                                            ServerPlayer owner = EntityArgument.getPlayer(ctx, "player");
                                                            return decline(player, owner);
                                                        })
                                        )
                        )

                        .then(
                                Commands.literal("visit")
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer visitor = ctx.getSource().getPlayerOrException();
                                                            ServerPlayer owner = EntityArgument.getPlayer(ctx, "player");
                                                            return visit(visitor, owner);
                                                        })
                                        )
                        )

                        .then(
                                Commands.literal("home")
                                        .executes(ctx -> {
                                            // home takes no argument and acts only on the
                                            // executing player.
                                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                                            return home(player);
                                        })
                        )

                        .then(
                                Commands.literal("revoke")
                                        .then(
                                                Commands.argument("player", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer owner = ctx.getSource().getPlayerOrException();
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                                                            return revoke(owner, target);
                                                        })
                                        )
                        )
        );
    }

    /**
     * Every subcommand is gated on having entered one's own Ralrafen at least once, as recorded
     * in RalrafenInitializationData.
     */
    private static boolean hasUnlockedRalrafenCommands(ServerPlayer player) {
        // A player with no server is treated as not unlocked.
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        return RalrafenInitializationData
                .get(server)
                .hasEntered(player.getUUID());
    }

    /**
     * Always returns 0, so callers can return its result directly as a refusal.
     */
    private static int commandsLocked(ServerPlayer player) {
        player.sendSystemMessage(Component.literal(
                "You must enter your own private Ralrafen at least once before using Ralrafen commands."
        ));

        return 0;
    }

    private static int invite(ServerPlayer owner, ServerPlayer target) {
        if (!hasUnlockedRalrafenCommands(owner)) {
            return commandsLocked(owner);
        }

        // A missing server ends the command with 0 and no message.
        MinecraftServer server = owner.getServer();

        if (server == null) {
            return 0;
        }

        UUID ownerUUID = owner.getUUID();
        UUID targetUUID = target.getUUID();

        // createInvite would also reject this case, but only silently. Checking here gives the
        // player a reason.
        if (ownerUUID.equals(targetUUID)) {
            owner.sendSystemMessage(Component.literal("You cannot invite yourself."));
            return 0;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);

        // Both reasons createInvite could refuse are ruled out before it runs, which is why its
        // return value is ignored below.
        if (data.hasAccess(ownerUUID, targetUUID)) {
            owner.sendSystemMessage(Component.literal(
                    target.getGameProfile().getName() + " already has access to your Ralrafen."
            ));
            return 0;
        }

        if (data.hasInvite(ownerUUID, targetUUID)) {
            owner.sendSystemMessage(Component.literal(
                    target.getGameProfile().getName() + " already has a pending invitation."
            ));
            return 0;
        }

        // The unlock gate applies only to the sender, so the target can receive an invite before
        // entering their own Ralrafen.
        data.createInvite(ownerUUID, targetUUID);

        owner.sendSystemMessage(Component.literal(
                "Invitation sent to " + target.getGameProfile().getName() + "."
        ));

        target.sendSystemMessage(Component.literal(
                owner.getGameProfile().getName() + " invited you to their Ralrafen."
        ));

        // Uses the owner's profile name so the target can type it back. Because accept resolves an
        // online player, the owner must still be online when the target accepts.
        target.sendSystemMessage(Component.literal(
                "Use /ralrafen accept " + owner.getGameProfile().getName() + " to accept."
        ));

        return 1;
    }

    private static int accept(ServerPlayer player, ServerPlayer owner) {
        if (!hasUnlockedRalrafenCommands(player)) {
            return commandsLocked(player);
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return 0;
        }

        UUID playerUUID = player.getUUID();
        UUID ownerUUID = owner.getUUID();

        RalrafenAccessData data = RalrafenAccessData.get(server);

        // This pre-check is why acceptInvite's result is ignored below: the invite is known to
        // exist.
        if (!data.hasInvite(ownerUUID, playerUUID)) {
            player.sendSystemMessage(Component.literal(
                    "You do not have a pending invitation from " + owner.getGameProfile().getName() + "."
            ));

            return 0;
        }

        // Removes the invite and then adds the player to the owner's trusted set.
        data.acceptInvite(ownerUUID, playerUUID);

        player.sendSystemMessage(Component.literal(
                "You now have access to " + owner.getGameProfile().getName() + "'s Ralrafen."
        ));

        owner.sendSystemMessage(Component.literal(
                player.getGameProfile().getName() + " accepted your Ralrafen invitation."
        ));

        return 1;
    }

    private static int decline(ServerPlayer player, ServerPlayer owner) {
        if (!hasUnlockedRalrafenCommands(player)) {
            return commandsLocked(player);
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return 0;
        }

        UUID playerUUID = player.getUUID();
        UUID ownerUUID = owner.getUUID();

        RalrafenAccessData data = RalrafenAccessData.get(server);

        // Declining goes through the same existence check as accepting, so the owner is notified
        // only about a real invite.
        if (!data.hasInvite(ownerUUID, playerUUID)) {
            player.sendSystemMessage(Component.literal(
                    "You do not have a pending invitation from " + owner.getGameProfile().getName() + "."
            ));

            return 0;
        }

        // Removes only the invite. Trust is unchanged.
        data.declineInvite(ownerUUID, playerUUID);

        player.sendSystemMessage(Component.literal("Invitation declined."));

        owner.sendSystemMessage(Component.literal(
                player.getGameProfile().getName() + " declined your Ralrafen invitation."
        ));

        return 1;
    }

    private static int visit(ServerPlayer visitor, ServerPlayer owner) {
        if (!hasUnlockedRalrafenCommands(visitor)) {
            return commandsLocked(visitor);
        }

        MinecraftServer server = visitor.getServer();

        if (server == null) {
            return 0;
        }

        UUID visitorUUID = visitor.getUUID();
        UUID ownerUUID = owner.getUUID();

        // Rejected before the dimension check, so a self-visit gets this message from anywhere.
        if (visitorUUID.equals(ownerUUID)) {
            visitor.sendSystemMessage(Component.literal("You cannot visit yourself."));
            return 0;
        }

        // Visiting is only allowed from inside the Ralrafen dimension, so entry from elsewhere
        // has to go through another route.
        if (!visitor.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)) {
            visitor.sendSystemMessage(Component.literal(
                    "You can only visit another player while inside the Private Ralrafen dimension."
            ));

            return 0;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);

        // getSlot returns -1 when no slot was ever allocated. Visiting never allocates a slot for
        // the owner.
        if (data.getSlot(ownerUUID) < 0) {
            visitor.sendSystemMessage(Component.literal(
                    "That player does not have a Ralrafen yet."
            ));

            return 0;
        }

        // canEnter would also refuse a locked space, but only with the generic access message.
        // Checking the lock first gives a specific reason. The checks run in order: existence,
        // lock, access.
        if (data.isLocked(ownerUUID)) {
            visitor.sendSystemMessage(Component.literal(
                    "That Ralrafen is currently locked."
            ));

            return 0;
        }

        if (!data.canEnter(ownerUUID, visitorUUID)) {
            visitor.sendSystemMessage(Component.literal(
                    "You do not have access to that Ralrafen."
            ));

            return 0;
        }

        // A failed teleport returns 0 without any message from this handler. The success message
        // is sent only after entry succeeds.
        if (!RalrafenTeleport.enterPlayerSpace(visitor, ownerUUID)) {
            return 0;
        }

        visitor.sendSystemMessage(Component.literal(
                "Visiting " + owner.getGameProfile().getName() + "'s Ralrafen."
        ));

        return 1;
    }

    private static int home(ServerPlayer player) {
        if (!hasUnlockedRalrafenCommands(player)) {
            return commandsLocked(player);
        }

        // Unlike the other handlers, home reads no server or access data. It relies only on the
        // dimension check and RalrafenTeleport.
        if (!player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)) {
            player.sendSystemMessage(Component.literal(
                    "You can only use /ralrafen home while inside Private Ralrafen."
            ));

            return 0;
        }

        // Refuses before attempting a teleport that would leave the player where they already are.
        if (RalrafenTeleport.isInOwnRalrafen(player)) {
            player.sendSystemMessage(Component.literal(
                    "You are already in your own Ralrafen."
            ));

            return 0;
        }

        if (!RalrafenTeleport.returnHome(player)) {
            player.sendSystemMessage(Component.literal(
                    "Could not return to your Ralrafen."
            ));

            return 0;
        }

        // A successful return home sends no message from this handler.
        return 1;
    }

    private static int revoke(ServerPlayer owner, ServerPlayer target) {
        if (!hasUnlockedRalrafenCommands(owner)) {
            return commandsLocked(owner);
        }

        MinecraftServer server = owner.getServer();

        if (server == null) {
            return 0;
        }

        UUID ownerUUID = owner.getUUID();
        UUID targetUUID = target.getUUID();

        // Needed because hasAccess is true for the owner, so without this check a self-revoke
        // would pass the access test below.
        if (ownerUUID.equals(targetUUID)) {
            owner.sendSystemMessage(Component.literal("You cannot revoke yourself."));
            return 0;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);

        // Only trusted players can be revoked. A pending invite to the target is not affected by
        // this command.
        if (!data.hasAccess(ownerUUID, targetUUID)) {
            owner.sendSystemMessage(Component.literal(
                    target.getGameProfile().getName() + " does not have access to your Ralrafen."
            ));

            return 0;
        }

        // Removes the target from the owner's trusted set. The owner's key is dropped if the set
        // becomes empty.
        data.revokeAccess(ownerUUID, targetUUID);

        owner.sendSystemMessage(Component.literal(
                "Revoked " + target.getGameProfile().getName() + "'s access to your Ralrafen."
        ));

        // The target is told directly, which requires them to be online, as the argument already
        // does.
        target.sendSystemMessage(Component.literal(
                "Your access to " + owner.getGameProfile().getName() + "'s Ralrafen was revoked."
        ));

        return 1;
    }
}
