/*
 * Looks up FrameActivity's views by id, stores them in its fields, and sends taps on galley_main,
 * effects, frame_lay, sticker, save, share and texture to its single onViewClicked method. Each
 * lookup is required and throws if the id is absent or the view has the wrong type, so the layout
 * must contain every one of these ids. unbind is empty, so fields and listeners stay set after it
 * is called.
 */
package com.camera.highlive.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.highlive.camera.R;

public class FrameActivity_ViewBinding implements Unbinder {
    @UiThread
    public FrameActivity_ViewBinding(final FrameActivity target, View source) {
        View view;
        // The description names both the field and the method, so a failure message shows which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.galley_main, "field 'galleyMain' and method 'onViewClicked'");
        // castView checks the type after the lookup and throws if the view is not an ImageView.
        target.galleyMain = Utils.castView(view, R.id.galley_main, "field 'galleyMain'", ImageView.class);
        // DebouncingOnClickListener ignores rapid repeat taps before calling doClick;
        // onViewClicked has to tell the buttons apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.effects, "field 'effects' and method 'onViewClicked'");
        target.effects = Utils.castView(view, R.id.effects, "field 'effects'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // user and frame get fields but no click handling.
        target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frame_lay, "field 'frameLay' and method 'onViewClicked'");
        target.frameLay = Utils.castView(view, R.id.frame_lay, "field 'frameLay'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sticker, "field 'sticker' and method 'onViewClicked'");
        target.sticker = Utils.castView(view, R.id.sticker, "field 'sticker'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // texture is only given a click listener; no field keeps the view.
        view = Utils.findRequiredView(source, R.id.texture, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
@Override
 public void unbind() {
    }
}
