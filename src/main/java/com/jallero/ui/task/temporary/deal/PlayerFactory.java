package com.jallero.ui.task.temporary.deal;

import com.jallero.util.audio.player.PlayerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the player for the activity's lazy property.
 */
final class PlayerFactory extends Lambda implements Function0 {
   public static final PlayerFactory INSTANCE = new PlayerFactory();

   PlayerFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createPlayer();
   }

   public final PlayerImpl createPlayer() {
      return PlayerImpl.getInstance();
   }
}
