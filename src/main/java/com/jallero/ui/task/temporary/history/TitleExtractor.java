/*
 * Maps a Relative to its user name so joinToString can list participants in the adapter's header;
 * the name may be null. One shared instance is used, declared with arity one.
 */
package com.jallero.ui.task.temporary.history;

import com.app.new_.Relative;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TitleExtractor extends Lambda<String> implements Function1<Relative, String> {
	public static final TitleExtractor instance = new TitleExtractor();

	@Nullable
	@Override
	public final String invoke(@NotNull Relative it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return it.getUserName();
	}

	TitleExtractor() {
		super(1);
	}
}
