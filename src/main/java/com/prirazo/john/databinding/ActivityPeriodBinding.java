/*
 * Binds the views of the activity_period layout, whose outermost element must be a FrameLayout, to
 * typed fields. inflate builds the tree from R.layout.activity_period and passes its root to bind;
 * bind can also be called directly on a tree that is already inflated. bind looks up each required
 * id in turn and throws at the first one missing. Otherwise it hands the found views to the
 * constructor, which only stores them. The instance keeps no further state, and its fields all
 * refer to views of that single tree.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.base.widget.GradientTextView;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

/**
 * Every view field is final and non-null once built through bind, because bind never constructs an
 * instance when a required view is missing.
 */
public final class ActivityPeriodBinding implements ViewBinding {
    /**
     * Outermost view. bind casts the inflated root to FrameLayout, so a layout topped by any other
     * type fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final GradientTextView backToday;

    @NonNull
    public final ImageFilterView cpAvatar;

    @NonNull
    public final ShapeLinearLayout cycL;

    @NonNull
    public final ShapeTextView cycle;

    @NonNull
    public final ShapeButton dateNo;

    @NonNull
    public final ShapeButton dateYes;

    @NonNull
    public final ShapeLinearLayout durL;

    @NonNull
    public final ShapeTextView duration;

    @NonNull
    public final ShapeButton his;

    @NonNull
    public final ShapeLinearLayout item1;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ConstraintLayout lottieL;

    @NonNull
    public final GradientTextView month;

    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final ImageView preMonth;

    @NonNull
    public final ShapeTextView remindText;

    @NonNull
    public final ShapeConstraintLayout reminderLayout;

    @NonNull
    public final ShapeButton reminderOff;

    @NonNull
    public final ShapeButton reminderOn;

    @NonNull
    public final ShapeTextView startText;

    @NonNull
    public final LinearLayout topL;

    /**
     * Unlike the matching field in the open-screen binding, this one is filled from an id with the
     * same name, R.id.viewPager2.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only assigns the given views, with no checks. Callers bypassing bind must pass views taken
     * from one inflated activity_period tree.
     */
    public ActivityPeriodBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull GradientTextView backToday, @NonNull ImageFilterView cpAvatar,
            @NonNull ShapeLinearLayout cycL, @NonNull ShapeTextView cycle,
            @NonNull ShapeButton dateNo, @NonNull ShapeButton dateYes,
            @NonNull ShapeLinearLayout durL, @NonNull ShapeTextView duration,
            @NonNull ShapeButton his, @NonNull ShapeLinearLayout item1,
            @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout lottieL,
            @NonNull GradientTextView month, @NonNull ImageView nextMonth,
            @NonNull ImageView preMonth, @NonNull ShapeTextView remindText,
            @NonNull ShapeConstraintLayout reminderLayout, @NonNull ShapeButton reminderOff,
            @NonNull ShapeButton reminderOn, @NonNull ShapeTextView startText,
            @NonNull LinearLayout topL, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.back = back;
        this.backToday = backToday;
        this.cpAvatar = cpAvatar;
        this.cycL = cycL;
        this.cycle = cycle;
        this.dateNo = dateNo;
        this.dateYes = dateYes;
        this.durL = durL;
        this.duration = duration;
        this.his = his;
        this.item1 = item1;
        this.lottie = lottie;
        this.lottieL = lottieL;
        this.month = month;
        this.nextMonth = nextMonth;
        this.preMonth = preMonth;
        this.remindText = remindText;
        this.reminderLayout = reminderLayout;
        this.reminderOff = reminderOff;
        this.reminderOn = reminderOn;
        this.startText = startText;
        this.topL = topL;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout that bind received, typed as View as ViewBinding requires.
        return rootView;
    }

    @NonNull
    public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; attachToRoot stays false so that inflate
        // returns the layout's own root and not parent, which bind needs as its starting point.
        View root = inflater.inflate(R.layout.activity_period, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException before
        // any lookup happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not the view was added to parent.
        return bind(root);
    }

    /**
     * Requires a root that is this layout's FrameLayout. Each step records id before searching,
     * and any failed check breaks out of the labeled block with id still naming the view that was
     * not found. Example: if reminderOn were absent, every check through reminderOff passes, id
     * becomes R.id.reminderOn, the search yields null, and the exception reports reminderOn.
     */
    @NonNull
    public static ActivityPeriodBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // avatarL must exist for bind to succeed, as must weekHeader at the end, yet neither
            // is kept in a field. Dropping either from the layout makes bind throw.
            id = R.id.avatarL;
            // The generic return type of findChildViewById means this assignment casts the result.
            // A view that has the id but a different class fails with ClassCastException here
            // rather than giving null.
            ShapeFrameLayout avatarL = ViewBindings.findChildViewById(rootView, id);
            if (avatarL == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.backToday;
            GradientTextView backToday = ViewBindings.findChildViewById(rootView, id);
            if (backToday == null) {
                break missingId;
            }

            id = R.id.cpAvatar;
            ImageFilterView cpAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cpAvatar == null) {
                break missingId;
            }

            id = R.id.cycL;
            ShapeLinearLayout cycL = ViewBindings.findChildViewById(rootView, id);
            if (cycL == null) {
                break missingId;
            }

            id = R.id.cycle;
            ShapeTextView cycle = ViewBindings.findChildViewById(rootView, id);
            if (cycle == null) {
                break missingId;
            }

            id = R.id.dateNo;
            ShapeButton dateNo = ViewBindings.findChildViewById(rootView, id);
            if (dateNo == null) {
                break missingId;
            }

            id = R.id.dateYes;
            ShapeButton dateYes = ViewBindings.findChildViewById(rootView, id);
            if (dateYes == null) {
                break missingId;
            }

            id = R.id.durL;
            ShapeLinearLayout durL = ViewBindings.findChildViewById(rootView, id);
            if (durL == null) {
                break missingId;
            }

            id = R.id.duration;
            ShapeTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.his;
            ShapeButton his = ViewBindings.findChildViewById(rootView, id);
            if (his == null) {
                break missingId;
            }

            id = R.id.item1;
            ShapeLinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.lottieL;
            ConstraintLayout lottieL = ViewBindings.findChildViewById(rootView, id);
            if (lottieL == null) {
                break missingId;
            }

            id = R.id.month;
            GradientTextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.nextMonth;
            ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.preMonth;
            ImageView preMonth = ViewBindings.findChildViewById(rootView, id);
            if (preMonth == null) {
                break missingId;
            }

            id = R.id.remindText;
            ShapeTextView remindText = ViewBindings.findChildViewById(rootView, id);
            if (remindText == null) {
                break missingId;
            }

            id = R.id.reminderLayout;
            ShapeConstraintLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (reminderLayout == null) {
                break missingId;
            }

            id = R.id.reminderOff;
            ShapeButton reminderOff = ViewBindings.findChildViewById(rootView, id);
            if (reminderOff == null) {
                break missingId;
            }

            id = R.id.reminderOn;
            ShapeButton reminderOn = ViewBindings.findChildViewById(rootView, id);
            if (reminderOn == null) {
                break missingId;
            }

            id = R.id.startText;
            ShapeTextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            id = R.id.topL;
            LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
            if (topL == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Last check. The order of the steps only decides which id gets reported when more
            // than one view is missing.
            id = R.id.weekHeader;
            LinearLayout weekHeader = ViewBindings.findChildViewById(rootView, id);
            if (weekHeader == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. The constructor gets neither
            // avatarL nor weekHeader.
            return new ActivityPeriodBinding((FrameLayout) rootView, back, backToday, cpAvatar,
                    cycL, cycle, dateNo, dateYes, durL, duration, his, item1, lottie, lottieL,
                    month, nextMonth, preMonth, remindText, reminderLayout, reminderOff, reminderOn,
                    startText, topL, viewPager2);
        }
        // Reached only through a break, so id is the first missing view. getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so a returned binding always carries every
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
