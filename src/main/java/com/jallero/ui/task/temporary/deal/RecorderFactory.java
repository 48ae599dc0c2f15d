/*
 * Lazy initializer for the activity's voice recorder. On first access it returns
 * AudioRecorder.getInstance(), and the activity then uses the result as a RecorderApi.
 */
package com.jallero.ui.task.temporary.deal;

import com.jallero.image_case.media.recorder.AudioRecorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecorderFactory extends Lambda implements Function0 {
   public static final RecorderFactory INSTANCE = new RecorderFactory();

   RecorderFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createRecorder();
   }

   public final AudioRecorder createRecorder() {
      return AudioRecorder.getInstance();
   }
}
