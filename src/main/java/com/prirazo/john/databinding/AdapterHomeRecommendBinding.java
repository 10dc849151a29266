/*
 * Binds the adapter_home_recommend layout: inflate builds the view tree, and bind requires two
 * image ids before it wraps the ConstraintLayout root and the filter view. Both inflate overloads
 * end in bind, so every instance made through this class has passed those checks.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

public final class AdapterHomeRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivFilter;

    public AdapterHomeRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivFilter) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own view; parent is used only for
        // layout params here, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_home_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id records the lookup in progress. If iv_avatar is absent, the message names it and
            // iv_filter is never tried.
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.iv_filter;
                ImageFilterView ivFilter = ViewBindings.findChildViewById(rootView, id);
                if (ivFilter != null) {
                    // Casts rootView to ConstraintLayout, so a root of another class throws
                    // ClassCastException even after both lookups succeed.
                    return new AdapterHomeRecommendBinding((ConstraintLayout) rootView, ivFilter);
                }
            }
        }
        // Converts the failing id into its readable package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
