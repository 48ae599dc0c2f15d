/*
 * Shows a task's history in a RecyclerView with two kinds of row. View type 1 is the header built
 * from a HistoryHeaderItem. Any other type gets the task-row layout, which is filled only when the
 * type is 2 and the item is a HistoryTaskItem. getItemViewType reads the type from each item,
 * createHolder picks the layout, and bindHolder fills views found through each holder's per-id
 * cache. Taps go to three optional listeners set by the screen. Each click handler reads its
 * listener when the tap happens, so a listener set after binding still takes effect.
 */
package com.jallero.ui.task.temporary.history;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.app.new_.TempTaskHistory;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 过程adapter
 */

public final class HistoryAdapter extends ListAdapter {
    public static final HistoryAdapter.Companion Companion = new HistoryAdapter.Companion(null);
    /**
     * Gets the voice value of the header or of a task row when its voice area is tapped; while
     * null, those taps do nothing.
     */
    private Function1<? super String, Unit> voiceClickListener;
    /**
     * Gets the tapped image view, a new copy of all image paths of that task, and the path of the
     * tapped image.
     */
    private Function3<? super View, ? super ArrayList<String>, ? super String, Unit> imageClickListener;
    /**
     * Gets the bound header when its craft row is tapped.
     */
    private Function1<? super HistoryHeaderItem, Unit> itemClickListener;

    /**
     * ListAdapter uses ItemDiffCallback to work out which rows changed when a new list is
     * submitted.
     */
    public HistoryAdapter() {
        super((DiffUtil.ItemCallback) new ItemDiffCallback<>());
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // Type 1 gets the header layout and every other value gets the task-row layout, so an
        // unexpected type still yields a holder that bindHolder leaves unfilled.
        if (viewType == 1) {
            holder = (BaseViewHolder) (new HistoryAdapter.HeaderViewHolder(parent, R.layout.temp_task_history_header_item));
        } else {
            holder = (BaseViewHolder) (new HistoryAdapter.ItemViewHolder(parent, R.layout.temp_task_history_item));
        }

        return holder;
    }

    public final Function3<View, ArrayList<String>, String, Unit> getImageClickListener() {
        return (Function3<View, ArrayList<String>, String, Unit>) (Function3) this.imageClickListener;
    }

    /**
     * Fills the row at position by its view type. The two checks are separate ifs, but a position
     * has a single type, so at most one block runs. A type 1 item that is not a HistoryHeaderItem,
     * or a task row without a HistoryTaskItem or task, returns with no view touched, so a recycled
     * holder keeps what it showed before.
     */
    public void bindHolder(final BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.getItemViewType(position) == 1) {
            Object item = this.getItem(position);
            // Cast that yields null instead of throwing when the item is of another class.
            final HistoryHeaderItem header = (HistoryHeaderItem) (!(item instanceof HistoryHeaderItem) ? null : item);
            if (header == null) {
                return;
            }
            // Holders are recycled, so both branches set the visibility of the voice area and the
            // text row; otherwise a row could keep the layout of the item it showed earlier.
            if (header.getDescriptionVoice() != null) {
                LinearLayout voiceLayout = (LinearLayout) holder.findView(R.id.processVoiceView);
                Intrinsics.checkNotNullExpressionValue(voiceLayout, "holder.processVoiceView");
                ViewKt.setVisible((View) voiceLayout);
                ItemView textView = (ItemView) holder.findView(R.id.processTextView);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.processTextView");
                ViewKt.setGone((View) textView);
                ((LinearLayout) holder.findView(R.id.processVoiceView)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Function1<String, Unit> listener = HistoryAdapter.this.getVoiceClickListener();
                        if (listener != null) {
                            listener.invoke(header.getDescriptionVoice());
                        }
                    }
                }));
            } else {
                LinearLayout voiceLayout = (LinearLayout) holder.findView(R.id.processVoiceView);
                Intrinsics.checkNotNullExpressionValue(voiceLayout, "holder.processVoiceView");
                ViewKt.setGone((View) voiceLayout);
                ItemView textView = (ItemView) holder.findView(R.id.processTextView);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.processTextView");
                ViewKt.setVisible((View) textView);
                ((ItemView) holder.findView(R.id.processTextView)).setDesc((CharSequence) header.getDescriptionText());
            }

            ((ItemView) holder.findView(R.id.locationView)).setDesc((CharSequence) header.getLocation());
            // The team row shows only for task type 1 and is hidden for every other type,
            // including 2.
            if (header.getTaskType() == 1) {
                ItemView teamView = (ItemView) holder.findView(R.id.teamView);
                Intrinsics.checkNotNullExpressionValue(teamView, "holder.teamView");
                ViewKt.setVisible((View) teamView);
                ((ItemView) holder.findView(R.id.teamView)).setDesc((CharSequence) header.getTeam());
            } else {
                ItemView teamView = (ItemView) holder.findView(R.id.teamView);
                Intrinsics.checkNotNullExpressionValue(teamView, "holder.teamView");
                ViewKt.setGone((View) teamView);
            }

            ItemView craftView = (ItemView) holder.findView(R.id.craftView);
            Intrinsics.checkNotNullExpressionValue(craftView, "holder.craftView");
            // Shown only when isThereACraft is true; the click listener is set in both cases, but
            // a gone view receives no taps.
            ViewKt.setVisibleOrGone((View) craftView, header.isThereACraft());
            ((ItemView) holder.findView(R.id.craftView)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1<HistoryHeaderItem, Unit> listener = HistoryAdapter.this.getItemClickListener();
                    if (listener != null) {
                        listener.invoke(header);
                    }
                }
            }));
            ((ItemView) holder.findView(R.id.creatorView)).setDesc((CharSequence) header.getSenderName());
            // Relatives' user names are joined with ", " and no prefix or suffix; limit -1 means
            // no cap, so "..." is never added. Relatives A and B give "A, B", a null list clears
            // the text, and a null user name is written as "null". Start and end times then follow
            // as month.day hour:minute joined by " - ".
            ItemView participantsView = (ItemView) holder.findView(R.id.participantsView);
            List relatives = header.getRelatives();
            participantsView.setDesc((CharSequence) (relatives != null
                    ? CollectionsKt.joinToString((Iterable) relatives, (CharSequence) ", ", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", (Function1) TitleExtractor.instance)
                    : null));
            ((ItemView) holder.findView(R.id.executorView)).setDesc((CharSequence) header.getExecutorName());
            ((ItemView) holder.findView(R.id.timeRangeView)).setDesc((CharSequence) (DateFormat.format((CharSequence) "MM.dd HH:mm", header.getStartTime()) + " - " + DateFormat.format((CharSequence) "MM.dd HH:mm", header.getEndTime())));
        }

        // Task rows take their data from the TempTaskHistory.Task inside the HistoryTaskItem.
        if (this.getItemViewType(position) == 2) {
            Object item = this.getItem(position);
            HistoryTaskItem taskItem = (HistoryTaskItem) (!(item instanceof HistoryTaskItem) ? null : item);
            if (taskItem != null) {
                final TempTaskHistory.Task taskInfo = taskItem.getTask();
                // With no task the row is left unfilled. Otherwise the action, sender and time
                // rows get the result text, executor name and execute time; the time, as
                // year-month-day hour:minute, goes into the title rather than the description.
                if (taskInfo != null) {
                    ((ItemView) holder.findView(R.id.actionView)).setDesc((CharSequence) taskInfo.getResultText());
                    ((ItemView) holder.findView(R.id.senderView)).setDesc((CharSequence) taskInfo.getExecutorName());
                    ((ItemView) holder.findView(R.id.timeRangeView)).setTitle(String.valueOf(DateFormat.format((CharSequence) "yyyy-MM-dd HH:mm", taskInfo.getExecuteTime())));
                    // As in the header, both branches set both views, so a recycled row shows
                    // either the remark voice area or the text comment, never both.
                    if (taskInfo.getVoice() != null) {
                        LinearLayout remarkVoiceLayout = (LinearLayout) holder.findView(R.id.remarkVoiceLayout);
                        Intrinsics.checkNotNullExpressionValue(remarkVoiceLayout, "holder.remarkVoiceLayout");
                        ViewKt.setVisible((View) remarkVoiceLayout);
                        ItemView remarkView = (ItemView) holder.findView(R.id.remarkView);
                        Intrinsics.checkNotNullExpressionValue(remarkView, "holder.remarkView");
                        ViewKt.setGone((View) remarkView);
                        ((LinearLayout) holder.findView(R.id.remarkVoiceLayout)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                Function1<String, Unit> listener = HistoryAdapter.this.getVoiceClickListener();
                                if (listener != null) {
                                    listener.invoke(taskInfo.getVoice());
                                }
                            }
                        }));
                    } else {
                        LinearLayout remarkVoiceLayout = (LinearLayout) holder.findView(R.id.remarkVoiceLayout);
                        Intrinsics.checkNotNullExpressionValue(remarkVoiceLayout, "holder.remarkVoiceLayout");
                        ViewKt.setGone((View) remarkVoiceLayout);
                        ItemView remarkView = (ItemView) holder.findView(R.id.remarkView);
                        Intrinsics.checkNotNullExpressionValue(remarkView, "holder.remarkView");
                        ViewKt.setVisible((View) remarkView);
                        ((ItemView) holder.findView(R.id.remarkView)).setDesc((CharSequence) taskInfo.getComment());
                    }

                    GridImageLayout imageLayout = (GridImageLayout) holder.findView(R.id.girdImageLayout);
                    Intrinsics.checkNotNullExpressionValue(imageLayout, "holder.girdImageLayout");
                    // The grid is disabled, yet image taps are still routed through
                    // setOnImageClick below.
                    imageLayout.setEnabled(false);
                    GridImageLayout visibleImageLayout = (GridImageLayout) holder.findView(R.id.girdImageLayout);
                    Intrinsics.checkNotNullExpressionValue(visibleImageLayout, "holder.girdImageLayout");
                    // Hidden when the task has no images. getImages must not return null, since
                    // isEmpty is called on it directly.
                    ViewKt.setVisibleOrGone((View) visibleImageLayout, !((Collection) taskInfo.getImages()).isEmpty());
                    GridImageLayout.setImages$default((GridImageLayout) holder.findView(R.id.girdImageLayout), taskInfo.getImages(), false, 2, null);

                    // Forwards a tapped image together with all images of the task.
                    final class ImageClickHandler extends Lambda implements Function2 {
                        /**
                         * Declares an arity of two for the Lambda base.
                         */
                        ImageClickHandler() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object view, Object path) {
                            this.invoke((View) view, (String) path);
                            return Unit.INSTANCE;
                        }

                        /**
                         * Copies the task's image list on each tap so the listener owns its own
                         * ArrayList. Tapping the second of three images passes all three paths
                         * plus the second path.
                         */
                        public final void invoke(View view, String path) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(path, "path");
                            Function3<View, ArrayList<String>, String, Unit> listener = HistoryAdapter.this.getImageClickListener();
                            if (listener != null) {
                                listener.invoke(view, new ArrayList<>(taskInfo.getImages()), path);
                            }
                        }
                    }
                    ((GridImageLayout) holder.findView(R.id.girdImageLayout)).setOnImageClick((Function2) (new ImageClickHandler()));
                }
            }
        }

    }

    public final void setVoiceClickListener(Function1<? super String, Unit> listener) {
        this.voiceClickListener = listener;
    }

    public final void setImageClickListener(Function3<? super View, ? super ArrayList<String>, ? super String, Unit> listener) {
        this.imageClickListener = listener;
    }

    public final Function1<HistoryHeaderItem, Unit> getItemClickListener() {
        return (Function1<HistoryHeaderItem, Unit>) this.itemClickListener;
    }

    /**
     * Each item reports its own type, which createHolder and bindHolder read as 1 for header and 2
     * for task row. The cast needs every item to be a HistoryItem.
     */
    @Override
    public int getItemViewType(int position) {
        return ((HistoryItem) this.getItem(position)).getViewType();
    }

    public final Function1<String, Unit> getVoiceClickListener() {
        return (Function1<String, Unit>) this.voiceClickListener;
    }

    public final void setItemClickListener(Function1<? super HistoryHeaderItem, Unit> listener) {
        this.itemClickListener = listener;
    }

    /**
     * createHolder builds only BaseViewHolder subclasses, so this cast holds for every holder this
     * adapter made.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    /**
     * Header holder whose findView keeps found views in a map keyed by id.
     */
    public static final class HeaderViewHolder extends BaseViewHolder {
        private HashMap viewCache;

        public HeaderViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        /**
         * Returns the cached view for id, or finds it under the container view and stores it. The
         * map is made on first use. A null container returns null and stores nothing.
         */
        @Override
        public View findView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap<>();
            }

            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View root = this.getContainerView();
                if (root == null) {
                    return null;
                }

                // A null result is stored too, but a null entry reads as a miss, so the lookup
                // runs again on the next call.
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    /**
     * Task-row holder with the same per-id view cache as HeaderViewHolder.
     */
    public static final class ItemViewHolder extends BaseViewHolder {
        private HashMap viewCache;

        public ItemViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        /**
         * Same lookup as HeaderViewHolder.findView: a cache hit, else findViewById under the
         * container view, stored by id.
         */
        @Override
        public View findView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap<>();
            }

            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View root = this.getContainerView();
                if (root == null) {
                    return null;
                }

                view = root.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
