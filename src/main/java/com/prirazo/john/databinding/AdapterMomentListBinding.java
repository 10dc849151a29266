/*
 * Gives typed access to the adapter_moment_list layout: inflate builds the view tree, and bind
 * finds the iv_delete, iv_flip and iv_image views by id before it builds the binding around the
 * FrameLayout root. Both inflate overloads end in bind, so an instance made through this class
 * always holds all three views, and a layout that lacks any of them throws instead.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

public final class AdapterMomentListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivFlip;
    /**
     * An ImageFilterView rather than a plain ImageView; in bind, the cast to the local's type
     * throws ClassCastException if the layout's iv_image is of another class.
     */
    @NonNull
    public final ImageFilterView ivImage;

    public AdapterMomentListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
                                     @NonNull ImageView ivFlip, @NonNull ImageFilterView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivFlip = ivFlip;
        this.ivImage = ivImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMomentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root. A non-null parent
        // still shapes the root's LayoutParams, and it is required when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_moment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMomentListBinding bind(@NonNull View rootView) {
        // Holds the id last tried. The order is iv_delete, iv_flip, iv_image, so if both iv_flip
        // and iv_image are absent, the message names iv_flip.
        int id;
        missingId:
        {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R.id.iv_flip;
                ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
                if (ivFlip != null) {
                    id = R.id.iv_image;
                    ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
                    if (ivImage != null) {
                        // The root must be a FrameLayout; any other class throws
                        // ClassCastException here after all three lookups succeed.
                        return new AdapterMomentListBinding((FrameLayout) rootView, ivDelete, ivFlip, ivImage);
                    }
                }
            }
        }
        // Reached only after a failed lookup; it turns the int id into its readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
