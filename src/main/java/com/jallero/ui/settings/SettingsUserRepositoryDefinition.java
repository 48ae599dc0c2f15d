/*
 * Supplies the lazy initializer for SettingsActivity's UserRepository. invoke asks the Koin
 * instance reached through the captured component for a UserRepository, using the stored qualifier
 * and parameters.
 */
package com.jallero.ui.settings;

import android.content.ComponentCallbacks;

import com.jallero.repository.UserRepository;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the UserRepository from the Koin root scope.
public final class SettingsUserRepositoryDefinition extends Lambda implements Function0 {
    /**
     * The activity, passed as a ComponentCallbacks, is what locates the Koin instance.
     */
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public SettingsUserRepositoryDefinition(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Called by the enclosing Lazy on first access. The Lazy keeps the returned object, and
        // getUserRepository casts it to UserRepository.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters);
    }
}
