/*
 * Shows the signed-in user's profile as rows of ItemView and opens the about and settings screens.
 * AppPreferences is resolved lazily through Koin on first use. onViewCreated registers the
 * fragment as a session listener and binds the profile, and onUserUpdated rebinds it when the
 * session reports a changed user. Row lookups go through findView, which caches views by id.
 * onDestroyView unregisters the listener first and then empties that cache, so a recreated view
 * hierarchy is looked up afresh.
 */
package com.jallero.ui.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.construction.assistant.R;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.ViewKt;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.about.AboutActivity;
import com.jallero.ui.base.BaseFragment;
import com.jallero.ui.settings.SettingsActivity;
import com.jallero.widget.ItemView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;

public final class MineFragment extends BaseFragment implements AppPreferences.SessionListener {

    /**
     * Reflective description of the appPreferences property, kept in a one-element array and read
     * at index 0 by getAppPreferences.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(
            (PropertyReference1Impl) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MineFragment.class),
                    "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;")))};
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved by PreferencesLazyInit on the first getAppPreferences call and reused after that,
     * so nothing is looked up at construction.
     */
    private final Lazy preferencesLazy;
    /**
     * Maps a view id to the found View. It is created on the first findView call and emptied by
     * clearViews.
     */
    private HashMap viewCache;

    /**
     * Writes each user field into its row's description, or null into every row when there is no
     * user, then picks which rows to show. Type 2 shows both labor rows and hides org and job,
     * leaving projectView as it was. Any other type hides the labor rows; managerStatus 2 then
     * shows project, org and job, and otherwise all three are hidden. A null user takes that last
     * case.
     */
    private final void bindProfile() {
        User user = this.getAppPreferences().getUser();
        ((ItemView) this.findView(R.id.nameView)).setDesc(user != null ? user.getName() : null);
        ((ItemView) this.findView(R.id.accountView)).setDesc(user != null ? user.getTelephoneNumber() : null);
        ((ItemView) this.findView(R.id.projectView)).setDesc(user != null ? user.getProName() : null);
        ((ItemView) this.findView(R.id.orgView)).setDesc(user != null ? user.getDepartName() : null);
        ((ItemView) this.findView(R.id.jobView)).setDesc(user != null ? user.getJobName() : null);
        ((ItemView) this.findView(R.id.laborTeamView)).setDesc(user != null ? user.getLaborTeamName() : null);
        ((ItemView) this.findView(R.id.laborTypeView)).setDesc(user != null ? user.getLaborTypeName() : null);
        boolean isLabor;
        ItemView itemView;
        if (user != null && user.getType() == 2) {
            isLabor = true;
        } else {
            isLabor = false;
        }

        if (isLabor) {
            itemView = (ItemView) this.findView(R.id.laborTeamView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "laborTeamView");
            ViewKt.setVisible((View) itemView);
            itemView = (ItemView) this.findView(R.id.laborTypeView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "laborTypeView");
            ViewKt.setVisible((View) itemView);
        } else {
            itemView = (ItemView) this.findView(R.id.laborTeamView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "laborTeamView");
            ViewKt.setGone((View) itemView);
            itemView = (ItemView) this.findView(R.id.laborTypeView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "laborTypeView");
            ViewKt.setGone((View) itemView);
            if (user != null && user.getManagerStatus() == 2) {
                itemView = (ItemView) this.findView(R.id.projectView);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "projectView");
                ViewKt.setVisible((View) itemView);
                itemView = (ItemView) this.findView(R.id.orgView);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "orgView");
                ViewKt.setVisible((View) itemView);
                itemView = (ItemView) this.findView(R.id.jobView);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "jobView");
                ViewKt.setVisible((View) itemView);
                // Returns early so the shared tail below does not hide org and job again.
                return;
            }

            itemView = (ItemView) this.findView(R.id.projectView);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "projectView");
            ViewKt.setGone((View) itemView);
        }

        // Reached by the labor branch and by the non-manager case, and both hide org and job.
        itemView = (ItemView) this.findView(R.id.orgView);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "orgView");
        ViewKt.setGone((View) itemView);
        itemView = (ItemView) this.findView(R.id.jobView);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "jobView");
        ViewKt.setGone((View) itemView);
    }

    /**
     * The first call forces the lazy, which runs the Koin lookup; later calls return the same
     * instance.
     */
    private final AppPreferences getAppPreferences() {
        Lazy lazy = this.preferencesLazy;
        KProperty property = delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    @Override
    public View findView(int id) {
        // The map is made on demand, so clearViews before any lookup finds null and does nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // With no view hierarchy yet, or none any more, this returns null without caching, so
            // a call after onCreateView searches again.
            if (root == null) {
                return null;
            }

            // A missing id stores null, and because a null entry counts as a miss, the search
            // repeats on every later call.
            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    /**
     * Left empty: only onUserUpdated rebinds the profile.
     */
    @Override
    public void onUserSet() {

    }

    @Override
    public void onUserUpdated() {
        // Registered in onViewCreated and removed in onDestroyView, so this rebinds into the
        // current view's rows.
        this.bindProfile();
    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void clearViews() {
        // Drops views of the destroyed hierarchy; without this, findView would hand back views
        // from the old hierarchy after the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.main_mine_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before the view goes away stops onUserUpdated from binding into
        // detached views.
        this.getAppPreferences().removeListener((AppPreferences.SessionListener) this);
        super.onDestroyView();
        // Emptied last, once the listener is gone, so no rebind can refill the cache with the old
        // views.
        this.clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewKt.setLightStatusBar(view);
        // Registered before the first bind so that later user changes reach onUserUpdated.
        this.getAppPreferences().addListener((AppPreferences.SessionListener) this);
        this.bindProfile();
        ItemView aboutView = (ItemView) this.findView(R.id.aboutView);
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // The about row's description shows the app version name read through ContextKt.
        aboutView.setDesc((CharSequence) ContextKt.getAppVersionName(context));
        ((ItemView) this.findView(R.id.aboutView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MineFragment fragment = MineFragment.this;
                Context context = fragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // Opens AboutActivity with no extras, since the Pair array is empty.
                fragment.startActivity(IntentUtils.createIntent(context, AboutActivity.class, new Pair[0]));
            }
        });
        ((ItemView) this.findView(R.id.settingsView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MineFragment fragment = MineFragment.this;
                Context context = fragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // Opens SettingsActivity the same way, also with no extras.
                fragment.startActivity(IntentUtils.createIntent(context, SettingsActivity.class, new Pair[0]));
            }
        });
    }

    public MineFragment() {
        // Passes this as the ComponentCallbacks for the Koin lookup, with no qualifier and no
        // parameters.
        this.preferencesLazy = LazyKt.lazy((Function0) (new PreferencesLazyInit(this, (Qualifier) null, (Function0) null)));
    }

    /**
     * An empty holder; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
