/*
 * Binds the views of the activity_open layout to typed fields so that callers skip repeated id
 * lookups. An instance comes either from inflate or from passing an already inflated tree straight
 * to bind. inflate builds the tree from R.layout.activity_open and then hands its root to bind.
 * bind resolves every required id in a fixed order and throws at the first one that is absent.
 * Only when all of them are present does it call the constructor, which just stores the
 * references. The binding holds no other state, and its fields point into that one inflated tree
 * for as long as it lives.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and is set once, so a binding never switches to a different view after it is built.
 */
public final class ActivityOpenBinding implements ViewBinding {
    /**
     * Top element of the layout. bind casts the inflated root to this type, so a layout whose
     * outermost element is something else fails with ClassCastException instead of binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final BlurView blurView2;

    @NonNull
    public final ShapeButton btnGuest;

    @NonNull
    public final ShapeFrameLayout btnLogin;

    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final ConstraintLayout clSplash;

    @NonNull
    public final ShapeFrameLayout dotCheck1;

    @NonNull
    public final ShapeFrameLayout dotCheck2;

    @NonNull
    public final ShapeFrameLayout dotCheck3;

    @NonNull
    public final ShapeFrameLayout dotUncheck1;

    @NonNull
    public final ShapeFrameLayout dotUncheck2;

    @NonNull
    public final ShapeFrameLayout dotUncheck3;

    @NonNull
    public final ShapeEditText etEmail;

    @NonNull
    public final ShapeEditText etPassword;

    @NonNull
    public final ShapeFrameLayout flShadow;

    @NonNull
    public final ShapeFrameLayout ivCheck;

    @NonNull
    public final ShapeFrameLayout ivCheckEyes;

    @NonNull
    public final ShapeView topLine;

    @NonNull
    public final ShapeView topLine2;

    @NonNull
    public final TextView tvPolicy;

    /**
     * Filled from R.id.vp2, not from an id named after the field. Searching the layout for a
     * viewPager id will not find this view.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only stores what it is given; it does no null checks or lookups of its own. Code that calls
     * it outside bind must pass views that come from a single inflated activity_open tree.
     */
    public ActivityOpenBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
            @NonNull BlurView blurView2, @NonNull ShapeButton btnGuest,
            @NonNull ShapeFrameLayout btnLogin, @NonNull ConstraintLayout clLogin,
            @NonNull ConstraintLayout clSplash, @NonNull ShapeFrameLayout dotCheck1,
            @NonNull ShapeFrameLayout dotCheck2, @NonNull ShapeFrameLayout dotCheck3,
            @NonNull ShapeFrameLayout dotUncheck1, @NonNull ShapeFrameLayout dotUncheck2,
            @NonNull ShapeFrameLayout dotUncheck3, @NonNull ShapeEditText etEmail,
            @NonNull ShapeEditText etPassword, @NonNull ShapeFrameLayout flShadow,
            @NonNull ShapeFrameLayout ivCheck, @NonNull ShapeFrameLayout ivCheckEyes,
            @NonNull ShapeView topLine, @NonNull ShapeView topLine2, @NonNull TextView tvPolicy,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.blurView2 = blurView2;
        this.btnGuest = btnGuest;
        this.btnLogin = btnLogin;
        this.clLogin = clLogin;
        this.clSplash = clSplash;
        this.dotCheck1 = dotCheck1;
        this.dotCheck2 = dotCheck2;
        this.dotCheck3 = dotCheck3;
        this.dotUncheck1 = dotUncheck1;
        this.dotUncheck2 = dotUncheck2;
        this.dotUncheck3 = dotUncheck3;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.flShadow = flShadow;
        this.ivCheck = ivCheck;
        this.ivCheckEyes = ivCheckEyes;
        this.topLine = topLine;
        this.topLine2 = topLine2;
        this.tvPolicy = tvPolicy;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object that bind received, typed as View to satisfy ViewBinding.
        return rootView;
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container, while
        // attachToRoot false keeps the view detached. Attaching happens separately below, because
        // with attachToRoot true inflate would return parent, and bind would then receive the
        // container instead of this layout's root.
        View root = inflater.inflate(R.layout.activity_open, parent, false);
        // attachToParent true needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in parent here when attaching was requested, so bind sees the same
        // tree either way.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is this layout's ConstraintLayout, including one inflated
     * elsewhere. Each step sets id first and then searches, so the labeled block missingId lets a
     * failed check jump past the constructor with id still naming the failing view. Example: if
     * et_email were absent, the checks through dot_uncheck_3 pass, id becomes R.id.et_email, the
     * search returns null, and the exception names et_email.
     */
    @NonNull
    public static ActivityOpenBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.blurView;
            // findChildViewById is generic in its return type, so this assignment casts the found
            // view. A view with this id but of a different class throws ClassCastException here
            // rather than producing null.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.blurView2;
            BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
            if (blurView2 == null) {
                break missingId;
            }

            id = R.id.btn_guest;
            ShapeButton btnGuest = ViewBindings.findChildViewById(rootView, id);
            if (btnGuest == null) {
                break missingId;
            }

            id = R.id.btn_login;
            ShapeFrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cl_login;
            ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
            if (clLogin == null) {
                break missingId;
            }

            id = R.id.cl_splash;
            ConstraintLayout clSplash = ViewBindings.findChildViewById(rootView, id);
            if (clSplash == null) {
                break missingId;
            }

            id = R.id.dot_check_1;
            ShapeFrameLayout dotCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (dotCheck1 == null) {
                break missingId;
            }

            id = R.id.dot_check_2;
            ShapeFrameLayout dotCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (dotCheck2 == null) {
                break missingId;
            }

            id = R.id.dot_check_3;
            ShapeFrameLayout dotCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (dotCheck3 == null) {
                break missingId;
            }

            id = R.id.dot_uncheck_1;
            ShapeFrameLayout dotUncheck1 = ViewBindings.findChildViewById(rootView, id);
            if (dotUncheck1 == null) {
                break missingId;
            }

            id = R.id.dot_uncheck_2;
            ShapeFrameLayout dotUncheck2 = ViewBindings.findChildViewById(rootView, id);
            if (dotUncheck2 == null) {
                break missingId;
            }

            id = R.id.dot_uncheck_3;
            ShapeFrameLayout dotUncheck3 = ViewBindings.findChildViewById(rootView, id);
            if (dotUncheck3 == null) {
                break missingId;
            }

            id = R.id.et_email;
            ShapeEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_password;
            ShapeEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // fl_bottom is required for bind to succeed even though no field keeps it, and so are
            // iv_logo, ll_content, ll_gender, ll_policy, login, login2, lottie and tv_appname
            // below. Removing any of them from the layout makes bind throw.
            id = R.id.fl_bottom;
            ShapeFrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.fl_shadow;
            ShapeFrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
            if (flShadow == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ShapeFrameLayout ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_check_eyes;
            ShapeFrameLayout ivCheckEyes = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckEyes == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_content;
            NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_gender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            id = R.id.ll_policy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.login;
            ShapeTextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.login2;
            ShapeTextView login2 = ViewBindings.findChildViewById(rootView, id);
            if (login2 == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.top_line;
            ShapeView topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.top_line2;
            ShapeView topLine2 = ViewBindings.findChildViewById(rootView, id);
            if (topLine2 == null) {
                break missingId;
            }

            id = R.id.tv_appname;
            ShapeTextView tvAppname = ViewBindings.findChildViewById(rootView, id);
            if (tvAppname == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            // Last check. When several views are missing, the order of these steps decides which
            // id the error reports, because the first absent one ends the search.
            id = R.id.vp2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so the constructor never receives
            // a null view.
            return new ActivityOpenBinding((ConstraintLayout) rootView, blurView, blurView2,
                    btnGuest, btnLogin, clLogin, clSplash, dotCheck1, dotCheck2, dotCheck3,
                    dotUncheck1, dotUncheck2, dotUncheck3, etEmail, etPassword, flShadow, ivCheck,
                    ivCheckEyes, topLine, topLine2, tvPolicy, viewPager);
        }
        // Runs only after a break, so id names the first absent view. getResourceName turns that
        // integer into a package:type/entry string that is readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so its @NonNull result always carries every
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
