/*
 * Wraps the adapter_home_skeleton layout, which needs no child lookups: inflate builds the tree,
 * and bind only casts the root to ConstraintLayout and stores it, so getRoot is the whole API.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soleman.boylove.R;

public final class AdapterHomeSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public AdapterHomeSkeletonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own view; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_home_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeSkeletonBinding bind(@NonNull View rootView) {

        // This explicit check makes a null root fail with the message rootView before the
        // constructor runs. A root that is not a ConstraintLayout fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterHomeSkeletonBinding((ConstraintLayout) rootView);
    }
}
