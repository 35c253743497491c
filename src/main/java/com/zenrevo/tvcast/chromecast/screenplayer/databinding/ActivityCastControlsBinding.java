/*
 * Holds typed references to the cast controls layout's root RelativeLayout and the twenty-two
 * child views it requires, among them image views, image buttons, text views, a seek bar, a card
 * view and a toolbar. inflate builds the view tree from R.layout.activity_cast_controls and passes
 * it to bind. bind resolves every child by id in a fixed order and constructs the binding only
 * when all of them are found. Callers then read the public final fields, and no lookup is repeated
 * after bind returns.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ActivityCastControlsBinding implements ViewBinding {
    @NonNull
    public final ImageView backward10Sec;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final CardView controlsLayer;
    @NonNull
    public final ImageButton ibQueue;
    @NonNull
    public final ImageView ivForward10Sec;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final LinearLayout lnQueue;
    @NonNull
    public final RelativeLayout loader;
    @NonNull
    public final RelativeLayout movieHeader;
    @NonNull
    public final ImageView moviePicture;
    @NonNull
    public final ImageView play;
    @NonNull
    public final LinearLayout playLayer;
    /**
     * This is the inflated root. Unlike the children it is private and reached only through
     * getRoot, which returns it as a RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton stop;
    @NonNull
    public final TextView streamDuration;
    @NonNull
    public final TextView streamPosition;
    @NonNull
    public final AppCompatSeekBar streamSeekBar;
    @NonNull
    public final TextView tbTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView volume;
    @NonNull
    public final ImageButton volumeDown;
    @NonNull
    public final ImageButton volumeUp;

    /**
     * Arguments are assigned by position, and many share a type: eight ImageViews, four
     * ImageButtons, three TextViews, two LinearLayouts, and two RelativeLayouts besides the root.
     * Reordering arguments here or at the call in bind still compiles, but it binds the wrong
     * views to the fields.
     */
    private ActivityCastControlsBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull CardView cardView, @NonNull ImageButton imageButton, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout2, @NonNull ImageButton imageButton2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull ImageView imageView8, @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4) {
        this.rootView = relativeLayout;
        this.backward10Sec = imageView;
        this.btnBack = imageView2;
        this.controlsLayer = cardView;
        this.ibQueue = imageButton;
        this.ivForward10Sec = imageView3;
        this.ivNext = imageView4;
        this.ivPrev = imageView5;
        this.lnQueue = linearLayout;
        this.loader = relativeLayout2;
        this.movieHeader = relativeLayout3;
        this.moviePicture = imageView6;
        this.play = imageView7;
        this.playLayer = linearLayout2;
        this.stop = imageButton2;
        this.streamDuration = textView;
        this.streamPosition = textView2;
        this.streamSeekBar = appCompatSeekBar;
        this.tbTitle = textView3;
        this.toolbar = toolbar;
        this.volume = imageView8;
        this.volumeDown = imageButton3;
        this.volumeUp = imageButton4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the inflater cannot create LayoutParams for the root and the
        // root's layout_ attributes from the XML are dropped. The caller must supply params when
        // adding the root to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCastControlsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is never left to the inflater, because with attachToRoot true it returns the
        // parent rather than the inflated view. Inflating detached and then calling addView keeps
        // the inflated view for bind. viewGroup may be null only when attachToParent is false;
        // otherwise addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_cast_controls, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not viewGroup, so child lookups never reach other
        // children of the parent.
        return bind(inflate);
    }

    @NonNull
    public static ActivityCastControlsBinding bind(@NonNull View view) {
        // missingId always holds the id currently being looked up, so when the chain breaks it
        // names the first missing child. Ids are tried in alphabetical order of their names: if
        // both play and volume were absent, the message would name play.
        int missingId = R.id.backward_10_sec;
        // findChildViewById searches the descendants of view and returns null when nothing
        // matches. Its generic result is cast to the declared type on assignment, so a view of
        // another class under this id throws ClassCastException instead of reaching the
        // missing-view message.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.backward_10_sec);
        if (imageView != null) {
            missingId = R.id.btnBack;
            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.btnBack);
            if (imageView2 != null) {
                missingId = R.id.controls_layer;
                // controls_layer must be an androidx CardView or a subclass of it.
                CardView cardView = ViewBindings.findChildViewById(view, R.id.controls_layer);
                if (cardView != null) {
                    missingId = R.id.ib_queue;
                    ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ib_queue);
                    if (imageButton != null) {
                        missingId = R.id.iv_forward_10_sec;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.iv_forward_10_sec);
                        if (imageView3 != null) {
                            missingId = R.id.iv_next;
                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.iv_next);
                            if (imageView4 != null) {
                                missingId = R.id.iv_prev;
                                ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.iv_prev);
                                if (imageView5 != null) {
                                    missingId = R.id.ln_queue;
                                    // ln_queue must be a LinearLayout while ib_queue must be an
                                    // ImageButton. The cast checks the declared class, not
                                    // anything in the id name.
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ln_queue);
                                    if (linearLayout != null) {
                                        missingId = R.id.loader;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.loader);
                                        if (relativeLayout != null) {
                                            missingId = R.id.movie_header;
                                            // loader and movie_header are both RelativeLayouts and
                                            // become the second and third RelativeLayout
                                            // arguments; the outer view is the first.
                                            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, R.id.movie_header);
                                            if (relativeLayout2 != null) {
                                                missingId = R.id.movie_picture;
                                                ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.movie_picture);
                                                if (imageView6 != null) {
                                                    missingId = R.id.play;
                                                    ImageView imageView7 = ViewBindings.findChildViewById(view, R.id.play);
                                                    if (imageView7 != null) {
                                                        missingId = R.id.play_layer;
                                                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.play_layer);
                                                        if (linearLayout2 != null) {
                                                            missingId = R.id.stop;
                                                            ImageButton imageButton2 = ViewBindings.findChildViewById(view, R.id.stop);
                                                            if (imageButton2 != null) {
                                                                missingId = R.id.stream_duration;
                                                                // stream_duration and stream_position are both
                                                                // TextViews, so only their order in the constructor
                                                                // call decides which field gets which view.
                                                                TextView textView = ViewBindings.findChildViewById(view, R.id.stream_duration);
                                                                if (textView != null) {
                                                                    missingId = R.id.stream_position;
                                                                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.stream_position);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.stream_seek_bar;
                                                                        // The layout must declare an AppCompatSeekBar here;
                                                                        // a plain android.widget.SeekBar under this id fails
                                                                        // the cast.
                                                                        AppCompatSeekBar appCompatSeekBar = ViewBindings.findChildViewById(view, R.id.stream_seek_bar);
                                                                        if (appCompatSeekBar != null) {
                                                                            missingId = R.id.tbTitle;
                                                                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.tbTitle);
                                                                            if (textView3 != null) {
                                                                                missingId = R.id.toolbar;
                                                                                // This is typed as the androidx.appcompat Toolbar,
                                                                                // so a framework android.widget.Toolbar under this
                                                                                // id throws ClassCastException.
                                                                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                if (toolbar != null) {
                                                                                    missingId = R.id.volume;
                                                                                    ImageView imageView8 = ViewBindings.findChildViewById(view, R.id.volume);
                                                                                    if (imageView8 != null) {
                                                                                        missingId = R.id.volume_down;
                                                                                        ImageButton imageButton3 = ViewBindings.findChildViewById(view, R.id.volume_down);
                                                                                        if (imageButton3 != null) {
                                                                                            // This is the last lookup, and its success is the
                                                                                            // only path to the constructor call below.
                                                                                            missingId = R.id.volume_up;
                                                                                            ImageButton imageButton4 = ViewBindings.findChildViewById(view, R.id.volume_up);
                                                                                            if (imageButton4 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // a view. The outer view is cast to RelativeLayout
                                                                                                // here, after the children were found, so binding a
                                                                                                // view of any other class throws ClassCastException
                                                                                                // at this point.
                                                                                                return new ActivityCastControlsBinding((RelativeLayout) view, imageView, imageView2, cardView, imageButton, imageView3, imageView4, imageView5, linearLayout, relativeLayout, relativeLayout2, imageView6, imageView7, linearLayout2, imageButton2, textView, textView2, appCompatSeekBar, textView3, toolbar, imageView8, imageButton3, imageButton4);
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
        // Every failed lookup falls through to this line. getResourceName returns the
        // package:type/entry form, so a missing stop button gives a message ending in id/stop.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
