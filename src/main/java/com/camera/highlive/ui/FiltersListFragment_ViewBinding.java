/*
 * Puts the view with id recycler_view into the fragment's recyclerView field, throwing if that
 * view is missing or not a RecyclerView.
 */
package com.camera.highlive.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.highlive.camera.R;

public class FiltersListFragment_ViewBinding implements Unbinder {
    @UiThread
    public FiltersListFragment_ViewBinding(FiltersListFragment target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Does nothing, so recyclerView keeps its reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}
