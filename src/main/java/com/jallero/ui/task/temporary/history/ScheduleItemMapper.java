/*
 * Builds the list header from a ScheduleTaskDetail, for task types other than 2. The voice is
 * null, so the adapter shows the text row, which gets the process name. Team name, craft flag and
 * record id are filled, unlike in DetailItemMapper.
 */
package com.jallero.ui.task.temporary.history;

import com.app.new_.ScheduleTaskDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class ScheduleItemMapper implements io.reactivex.functions.Function {
	final int taskType;

	@NotNull
	public final HistoryHeaderItem mapItem(@NotNull ScheduleTaskDetail it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new HistoryHeaderItem(this.taskType, null, it.getProcessName(), it.getLocation(), it.getResponsibleUserName(),
				it.getStartTime(), it.getEndTime(), it.getCreatorName(), it.getRelatives(), it.getLaborTeamName(), it.getHasCraft(),
				it.getRecordId());
	}

	@Override
	public Object apply(Object value) {
		return mapItem((ScheduleTaskDetail) value);
	}

	ScheduleItemMapper(int taskType) {
		this.taskType = taskType;
	}
}
