/*
 * Gives typed access to the adapter_node layout: inflate builds the tree, and bind finds a check
 * image and three ShapeTextView views by id, then wraps them together with the FrameLayout root.
 * Every way of getting an instance through this class runs bind, which throws on the first missing
 * id, so the fields of any instance it returns are non-null.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class AdapterNodeBinding implements ViewBinding {


    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ShapeTextView tvDesc;

    @NonNull
    public final ShapeTextView tvTime;

    @NonNull
    public final ShapeTextView tvTitle;

    /**
     * tvDesc, tvTime and tvTitle share one type, so swapping their arguments still compiles; bind
     * passes them in desc, time, title order to match the parameters.
     */
    public AdapterNodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
                               @NonNull ShapeTextView tvDesc, @NonNull ShapeTextView tvTime,
                               @NonNull ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own view; parent, when given, only
        // supplies LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order is iv_check, tv_desc, tv_time, tv_title. For example, if only
            // tv_title is absent, the first three lookups succeed, id ends as R.id.tv_title, and
            // the message names that id.
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                id = R.id.tv_desc;
                ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = R.id.tv_time;
                    ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvTime != null) {
                        id = R.id.tv_title;
                        ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // Casts rootView to FrameLayout, so a root of another class throws
                            // ClassCastException once all four lookups have passed.
                            return new AdapterNodeBinding((FrameLayout) rootView, ivCheck, tvDesc, tvTime,
                                    tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; it converts id into its package:type/entry name so
        // the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
