package com.jallero.ui.main.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallero.construction.assistant.R;

/**
 * The task tab for users outside a project (type 99, or type 1 without manager status): tasks
 * open once a project invitation is accepted.
 */
public final class UnavailableFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_task_unavailable_fragment, container, false);
    }
}
