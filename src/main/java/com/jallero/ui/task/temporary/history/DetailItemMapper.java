/*
 * Builds the list header from a TempTaskDetail. Voice and text description, location, executor,
 * time span, sender and relatives are copied. The slots that ScheduleItemMapper fills with team
 * name, craft flag and record id get null, false and 0 here.
 */
package com.jallero.ui.task.temporary.history;

import com.app.new_.TempTaskDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class DetailItemMapper implements io.reactivex.functions.Function {
	final int taskType;

	@NotNull
	public final HistoryHeaderItem mapDetail(@NotNull TempTaskDetail it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new HistoryHeaderItem(this.taskType, it.getDescriptionVoice(), it.getDescriptionText(), it.getLocation(),
				it.getExecutorName(), it.getStartTime(), it.getEndTime(), it.getSenderName(), it.getRelatives(), null, false,
				0L);
	}

	@Override
	public Object apply(Object value) {
		return mapDetail((TempTaskDetail) value);
	}

	DetailItemMapper(int taskType) {
		this.taskType = taskType;
	}
}
