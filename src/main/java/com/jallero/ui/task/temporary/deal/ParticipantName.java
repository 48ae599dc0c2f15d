/*
 * Maps a relative to its user name. The activity uses this one shared instance when joining the
 * participant names into a single line.
 */
package com.jallero.ui.task.temporary.deal;

import com.app.new_.Relative;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ParticipantName extends Lambda<String> implements Function1<Relative, String> {
   public static final ParticipantName INSTANCE = new ParticipantName();

   ParticipantName() {
      super(1);
   }

   @Override
   public final String invoke(Relative it) {
      return it.getUserName();
   }
}
