/*
 * Gives typed access to the views of the adapter_home layout: inflate builds the view tree, bind
 * looks up each required child by id, and the constructor stores the results in final fields. The
 * one-argument inflate calls the three-argument one with no parent, and both end in bind, so every
 * instance made through this class has passed the same lookups. bind tests the ids in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Once built, an
 * instance only holds view references and keeps no other state, so its fields and getRoot can be
 * read in any order.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prirazo.john.base.widget.CommonImageView;
import com.prirazo.john.base.widget.ViewPager2Container;
import com.renvano.belova_base.ui.HorizontalRecyclerView;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class AdapterHomeBinding implements ViewBinding {
    /**
     * The layout's outermost view, cast from the view handed to bind; getRoot returns this same
     * object, so it is the view a caller attaches to a container.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Fields ending in 2 (clContent2, ivImage2, tvName2 and the rest) come from their own ids,
     * distinct from their unnumbered partners, so each pair is two separate views and changing one
     * leaves the other as it was.
     */
    @NonNull
    public final ShapeConstraintLayout clContent;
    @NonNull
    public final ShapeConstraintLayout clContent2;
    @NonNull
    public final ShapeConstraintLayout clRecommend;
    /**
     * Four separate frame views from the ids dot_uncheck_1 to dot_uncheck_4; they are individual
     * fields rather than an array, so code that steps through them must name each one.
     */
    @NonNull
    public final ShapeFrameLayout dotUncheck1;
    @NonNull
    public final ShapeFrameLayout dotUncheck2;
    @NonNull
    public final ShapeFrameLayout dotUncheck3;
    @NonNull
    public final ShapeFrameLayout dotUncheck4;
    /**
     * Typed as a plain ImageView, unlike ivImage and ivImage2, so only the ImageView API is
     * available on it without a cast.
     */
    @NonNull
    public final ImageView ivCreateRole1;
    @NonNull
    public final CommonImageView ivImage;
    @NonNull
    public final CommonImageView ivImage2;
    @NonNull
    public final ShapeConstraintLayout llContent;
    @NonNull
    public final ShapeConstraintLayout llCreateRole;
    /**
     * Both lists are HorizontalRecyclerView instances looked up by rv_list and rv_list2; bind
     * fails if either is absent.
     */
    @NonNull
    public final HorizontalRecyclerView rvList;
    @NonNull
    public final HorizontalRecyclerView rvList2;
    @NonNull
    public final ShapeTextView tvAuth;
    @NonNull
    public final ShapeTextView tvCreateRole1;
    @NonNull
    public final ShapeTextView tvDesc;
    @NonNull
    public final ShapeTextView tvDesc2;
    @NonNull
    public final ShapeTextView tvHot;
    @NonNull
    public final ShapeTextView tvHot2;
    @NonNull
    public final ShapeTextView tvName;
    @NonNull
    public final ShapeTextView tvName2;
    @NonNull
    public final ShapeTextView tvNsfw;
    @NonNull
    public final ShapeTextView tvNsfw2;
    @NonNull
    public final ShapeTextView tvPic;
    @NonNull
    public final ShapeTextView tvPic2;
    /**
     * Filled from the constructor's viewPager argument, just as vp2Container is filled from
     * viewPagerContainer; the field names and the parameter names differ.
     */
    @NonNull
    public final ViewPager2 vp2;
    @NonNull
    public final ViewPager2Container vp2Container;

    public AdapterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeConstraintLayout clContent,
                               @NonNull ShapeConstraintLayout clContent2, @NonNull ShapeConstraintLayout clRecommend,
                               @NonNull ShapeFrameLayout dotUncheck1, @NonNull ShapeFrameLayout dotUncheck2,
                               @NonNull ShapeFrameLayout dotUncheck3, @NonNull ShapeFrameLayout dotUncheck4,
                               @NonNull ImageView ivCreateRole1, @NonNull CommonImageView ivImage,
                               @NonNull CommonImageView ivImage2, @NonNull ShapeConstraintLayout llContent,
                               @NonNull ShapeConstraintLayout llCreateRole, @NonNull HorizontalRecyclerView rvList,
                               @NonNull HorizontalRecyclerView rvList2, @NonNull ShapeTextView tvAuth,
                               @NonNull ShapeTextView tvCreateRole1, @NonNull ShapeTextView tvDesc,
                               @NonNull ShapeTextView tvDesc2, @NonNull ShapeTextView tvHot,
                               @NonNull ShapeTextView tvHot2, @NonNull ShapeTextView tvName,
                               @NonNull ShapeTextView tvName2, @NonNull ShapeTextView tvNsfw,
                               @NonNull ShapeTextView tvNsfw2, @NonNull ShapeTextView tvPic,
                               @NonNull ShapeTextView tvPic2, @NonNull ViewPager2 viewPager,
                               @NonNull ViewPager2Container viewPagerContainer) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clContent2 = clContent2;
        this.clRecommend = clRecommend;
        this.dotUncheck1 = dotUncheck1;
        this.dotUncheck2 = dotUncheck2;
        this.dotUncheck3 = dotUncheck3;
        this.dotUncheck4 = dotUncheck4;
        this.ivCreateRole1 = ivCreateRole1;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.llContent = llContent;
        this.llCreateRole = llCreateRole;
        this.rvList = rvList;
        this.rvList2 = rvList2;
        this.tvAuth = tvAuth;
        this.tvCreateRole1 = tvCreateRole1;
        this.tvDesc = tvDesc;
        this.tvDesc2 = tvDesc2;
        this.tvHot = tvHot;
        this.tvHot2 = tvHot2;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvNsfw = tvNsfw;
        this.tvNsfw2 = tvNsfw2;
        this.tvPic = tvPic;
        this.tvPic2 = tvPic2;
        // The parameter named viewPager becomes the field vp2.
        this.vp2 = viewPager;
        this.vp2Container = viewPagerContainer;
    }

    /**
     * Returns the stored ConstraintLayout as a View, as ViewBinding requires. It is the view that
     * was passed to bind, or the one inflate created.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater drops the layout's own layout_* attributes and
     * attaches nothing; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView on it directly.
     */
    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root
        // rather than parent, and bind receives that view; parent is still passed so the root gets
        // LayoutParams of the parent's type.
        View root = layoutInflater.inflate(R.layout.adapter_home, parent, false);
        if (attachToParent) {
            // Attaching after inflation has the same effect as letting the inflater attach, and it
            // keeps root pointing at the layout itself.
            parent.addView(root);
        }
        // bind runs the same lookups whether or not root was just attached.
        return bind(root);
    }

    /**
     * Looks up every required id in turn and builds the binding only when all are found. Any
     * failed null test falls out of the labelled block with id still holding the failing id.
     * Example: if cl_content and cl_content2 exist but cl_recommend does not, id ends as
     * R.id.cl_recommend and the message ends with id/cl_recommend. After all lookups succeed,
     * rootView must also be a ConstraintLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static AdapterHomeBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, when control leaves the block, it still holds the
        // id that was just tried and not found.
        int id;
        // No break statement uses this label. The block only scopes the lookups, and any failed
        // test falls through to the throw after it.
        missingId:
        {
            ShapeConstraintLayout clContent;
            // The lookups run in this fixed order, so when several views are missing the exception
            // reports only the first absent one in this sequence.
            id = R.id.cl_content;
            // findChildViewById returns a generic type that Java casts to the local's declared
            // type, so a view with this id but of another class throws ClassCastException here
            // instead of reaching the null test.
            clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent != null) {
                id = R.id.cl_content2;
                // Each later step repeats the same pattern: set id, look up, test for null. Adding
                // a required view means adding one more step inside the innermost branch, adding a
                // constructor parameter and passing the new view in the return statement.
                ShapeConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
                if (clContent2 != null) {
                    id = R.id.cl_recommend;
                    ShapeConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
                    if (clRecommend != null) {
                        id = R.id.dot_uncheck_1;
                        ShapeFrameLayout dotUncheck1 = ViewBindings.findChildViewById(rootView, id);

                        if (dotUncheck1 != null) {
                            id = R.id.dot_uncheck_2;
                            ShapeFrameLayout dotUncheck2 = ViewBindings.findChildViewById(rootView, id);

                            if (dotUncheck2 != null) {
                                id = R.id.dot_uncheck_3;
                                ShapeFrameLayout dotUncheck3 = ViewBindings.findChildViewById(rootView, id);

                                if (dotUncheck3 != null) {
                                    id = R.id.dot_uncheck_4;
                                    ShapeFrameLayout dotUncheck4 = ViewBindings.findChildViewById(rootView, id);

                                    if (dotUncheck4 != null) {
                                        id = R.id.iv_create_role_1;
                                        // Declared as ImageView to match the ivCreateRole1 field,
                                        // so any ImageView subclass in the layout is accepted
                                        // here.
                                        ImageView ivCreateRole1 = ViewBindings.findChildViewById(rootView, id);

                                        if (ivCreateRole1 != null) {
                                            id = R.id.iv_image;
                                            CommonImageView ivImage = ViewBindings.findChildViewById(rootView, id);

                                            if (ivImage != null) {
                                                id = R.id.iv_image2;
                                                CommonImageView iv_image2 = ViewBindings.findChildViewById(rootView, id);

                                                if (iv_image2 != null) {
                                                    id = R.id.ll_bottom;
                                                    ShapeConstraintLayout ll_bottom = ViewBindings.findChildViewById(rootView, id);

                                                    if (ll_bottom != null) {
                                                        id = R.id.ll_bottom2;
                                                        ShapeConstraintLayout ll_bottom2 = ViewBindings.findChildViewById(rootView, id);

                                                        if (ll_bottom2 != null) {
                                                            id = R.id.ll_content;
                                                            ShapeConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (llContent != null) {
                                                                id = R.id.ll_create_role;
                                                                ShapeConstraintLayout llCreateRole = ViewBindings.findChildViewById(rootView, id);
                                                                if (llCreateRole != null) {
                                                                    id = R.id.ll_info;
                                                                    ShapeConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llInfo != null) {
                                                                        id = R.id.ll_info2;
                                                                        ShapeConstraintLayout ll_info2 = ViewBindings.findChildViewById(rootView, id);

                                                                        if (ll_info2 != null) {
                                                                            id = R.id.rv_list;
                                                                            // Cast to HorizontalRecyclerView on assignment; a
                                                                            // plain RecyclerView with this id would fail the
                                                                            // cast rather than the null test.
                                                                            HorizontalRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvList != null) {
                                                                                id = R.id.rv_list2;
                                                                                HorizontalRecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);

                                                                                if (rvList2 != null) {
                                                                                    id = R.id.shape_view;
                                                                                    ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (shapeView != null) {
                                                                                        id = R.id.tv_auth;
                                                                                        ShapeTextView tvAuth = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvAuth != null) {
                                                                                            id = R.id.tv_create_role;
                                                                                            ShapeTextView tv_create_role = ViewBindings.findChildViewById(rootView, id);

                                                                                            if (tv_create_role != null) {
                                                                                                id = R.id.tv_create_role_1;
                                                                                                ShapeTextView tvCreateRole1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvCreateRole1 != null) {
                                                                                                    id = R.id.tv_desc;
                                                                                                    ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvDesc != null) {
                                                                                                        id = R.id.tv_desc2;
                                                                                                        ShapeTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvDesc2 != null) {
                                                                                                            id = R.id.tv_hot;
                                                                                                            ShapeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvHot != null) {
                                                                                                                id = R.id.tv_hot2;
                                                                                                                ShapeTextView tvHot2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvHot2 != null) {
                                                                                                                    id = R.id.tv_name;
                                                                                                                    ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvName != null) {
                                                                                                                        id = R.id.tv_name2;
                                                                                                                        ShapeTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvName2 != null) {
                                                                                                                            id = R.id.tv_nsfw;
                                                                                                                            ShapeTextView tvNsfw = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvNsfw != null) {
                                                                                                                                id = R.id.tv_nsfw2;
                                                                                                                                ShapeTextView tvNsfw2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvNsfw2 != null) {
                                                                                                                                    id = R.id.tv_pic;
                                                                                                                                    ShapeTextView tvPic = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvPic != null) {
                                                                                                                                        id = R.id.tv_pic2;
                                                                                                                                        ShapeTextView tvPic2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvPic2 != null) {
                                                                                                                                            id = R.id.vp2;
                                                                                                                                            // The local is named viewPager and is later passed
                                                                                                                                            // to the constructor parameter of the same name,
                                                                                                                                            // which fills the field vp2.
                                                                                                                                            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (viewPager != null) {
                                                                                                                                                id = R.id.vp2_container;
                                                                                                                                                // The last lookup; reaching the return inside this
                                                                                                                                                // branch means every earlier test has passed.
                                                                                                                                                ViewPager2Container viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (viewPagerContainer != null) {
                                                                                                                                                    // The only place the binding is built. The arguments
                                                                                                                                                    // must stay in the constructor's parameter order,
                                                                                                                                                    // because same-typed neighbours such as tvName and
                                                                                                                                                    // tvName2 would swap without any compile error. The
                                                                                                                                                    // local iv_image2 fills the ivImage2 parameter.
                                                                                                                                                    return new AdapterHomeBinding((ConstraintLayout) rootView, clContent, clContent2, clRecommend, dotUncheck1, dotUncheck2, dotUncheck3, dotUncheck4, ivCreateRole1, ivImage, iv_image2, llContent, llCreateRole, rvList, rvList2, tvAuth, tvCreateRole1, tvDesc, tvDesc2, tvHot, tvHot2, tvName, tvName2, tvNsfw, tvNsfw2, tvPic, tvPic2, viewPager, viewPagerContainer);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:type/entry form, so a missing tv_pic2 gives a name ending in id/tv_pic2 rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches the exception, so a layout that lacks any required id
        // fails on the first inflate or bind call rather than later, when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
