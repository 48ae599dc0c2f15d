package com.jallero.util;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for runtime permissions on behalf of an activity. The callback runs at once when every
 * permission is already granted, otherwise after the user grants all of them; a denial runs
 * nothing.
 */
public final class PermissionRequester {
    private final FragmentActivity activity;
    private Function0<?> callback;

    public PermissionRequester(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final void requestWithCallback(Function0<?> callback) {
        this.callback = callback;
    }

    public final void requestPermissions(List<String> permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        // A headless fragment receives the result, so the activity needs no result handling.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_requester").commitAllowingStateLoss();
    }

    public static final class PermissionFragment extends Fragment {
        String[] permissions;
        Function0<?> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a recreation the fields are empty and the fragment only removes itself.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            } else {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && callback != null) {
                callback.invoke();
            }
        }
    }
}
