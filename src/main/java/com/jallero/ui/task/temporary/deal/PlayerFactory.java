/*
 * Lazy initializer for the activity's audio player. On first access it returns
 * AudioPlayer.getInstance(), and the activity then uses the result as a PlayerApi.
 */
package com.jallero.ui.task.temporary.deal;

import com.jallero.image_case.media.player.AudioPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayerFactory extends Lambda implements Function0 {
   public static final PlayerFactory INSTANCE = new PlayerFactory();

   PlayerFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createPlayer();
   }

   public final AudioPlayer createPlayer() {
      return AudioPlayer.getInstance();
   }
}
