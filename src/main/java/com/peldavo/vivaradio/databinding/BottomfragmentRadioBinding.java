/*
 * Binds the views of the bottomfragment_radio layout to typed final fields so callers can reach
 * each one without their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. Bind looks up each required ID under the root in a fixed sequence. It stops at the
 * first missing ID and throws with that ID's resource name; otherwise it passes every view to the
 * private constructor. The root must be a RelativeLayout, and it is stored both as the value of
 * getRoot and as relativeRadioMain. A binding holds no state beyond these references and changes
 * no view.
 */
package com.peldavo.vivaradio.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.peldavo.vivaradio.R;

import eu.gsottbauer.equalizerview.EqualizerView;

/**
 * The binding class for the "bottomfragment_radio.xml" layout file.
 */
public final class BottomfragmentRadioBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy. It is private and reached through getRoot, and it is the
     * same object as relativeRadioMain because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RoundedImageView albumArt;
    @NonNull
    public final TextView alreadyPlayingTooltip;
    @NonNull
    public final ImageView btnFacebook;
    @NonNull
    public final ImageView btnInstagram;
    @NonNull
    public final ImageView btnPlayPause;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final ImageView btnTv;
    @NonNull
    public final ImageView btnWebsite;
    @NonNull
    public final ImageView btnWhatsapp;
    @NonNull
    public final ImageView btnYoutube;
    @NonNull
    public final ConstraintLayout constraintButtonTv;
    @NonNull
    public final ConstraintLayout constraintButtons;
    @NonNull
    public final ConstraintLayout constraintRegresar;
    /**
     * Typed as CoordinatorLayout despite the constraint prefix, so callers get CoordinatorLayout
     * methods and layout params from it.
     */
    @NonNull
    public final CoordinatorLayout constraintRep;
    @NonNull
    public final ConstraintLayout constraintTexts;
    @NonNull
    public final CoordinatorLayout coordinatoSingleRadio;
    /**
     * EqualizerView comes from the equalizerview library. A view of another class under this ID
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final EqualizerView equalizer;
    @NonNull
    public final RoundedImageView imageArrowtopRadio;
    @NonNull
    public final ImageView imageBottomFondoMain;
    @NonNull
    public final RoundedImageView imageBottomRadio;
    @NonNull
    public final ImageButton imageNext;
    @NonNull
    public final ImageView imageNextMini;
    @NonNull
    public final RoundedImageView imagePlayRadio;
    @NonNull
    public final ImageView imagePod;
    @NonNull
    public final ImageButton imagePrev;
    @NonNull
    public final ImageView imagePrevMini;
    @NonNull
    public final ImageView imageRep;
    @NonNull
    public final ImageButton imgTimer;
    @NonNull
    public final ImageButton imgVolume;
    @NonNull
    public final ConstraintLayout layoutAction;
    @NonNull
    public final MaterialRippleLayout layoutFacebook;
    @NonNull
    public final MaterialRippleLayout layoutInstagram;
    @NonNull
    public final MaterialRippleLayout layoutShare;
    @NonNull
    public final MaterialRippleLayout layoutTv;
    @NonNull
    public final MaterialRippleLayout layoutWebsite;
    @NonNull
    public final MaterialRippleLayout layoutWhatsapp;
    @NonNull
    public final MaterialRippleLayout layoutYoutube;
    @NonNull
    public final LinearLayout linearBottomRadio;
    @NonNull
    public final LinearLayout lytMetadata;
    @NonNull
    public final LinearLayout lytPlaybar;
    @NonNull
    public final TextView nowPlaying;
    @NonNull
    public final TextView nowPlayingTitle;
    /**
     * Also a CoordinatorLayout, not a RelativeLayout, whatever the prefix suggests.
     */
    @NonNull
    public final CoordinatorLayout relativeImage;
    @NonNull
    public final RelativeLayout relativeRadio;
    /**
     * Not found by ID. Bind casts the root itself into this field, so it is always the same object
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout relativeRadioMain;
    @NonNull
    public final TextView textArtistaRadio;
    @NonNull
    public final TextView textCancionRadio;
    @NonNull
    public final TextView textPod;
    @NonNull
    public final TextView textRep;
    @NonNull
    public final TextView textTvNewRadio;
    @NonNull
    public final ViewPager2 viewpagerMultiradio;
    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     * Many parameters share a type, so the positional order here must match the argument list in
     * bind exactly. A swapped pair would still compile and would bind a field to the wrong view.
     */
    private BottomfragmentRadioBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView albumArt, @NonNull TextView alreadyPlayingTooltip,
            @NonNull ImageView btnFacebook, @NonNull ImageView btnInstagram,
            @NonNull ImageView btnPlayPause, @NonNull ImageView btnShare, @NonNull ImageView btnTv,
            @NonNull ImageView btnWebsite, @NonNull ImageView btnWhatsapp,
            @NonNull ImageView btnYoutube, @NonNull ConstraintLayout constraintButtonTv,
            @NonNull ConstraintLayout constraintButtons, @NonNull ConstraintLayout constraintRegresar,
            @NonNull CoordinatorLayout constraintRep, @NonNull ConstraintLayout constraintTexts,
            @NonNull CoordinatorLayout coordinatoSingleRadio, @NonNull EqualizerView equalizer,
            @NonNull RoundedImageView imageArrowtopRadio, @NonNull ImageView imageBottomFondoMain,
            @NonNull RoundedImageView imageBottomRadio, @NonNull ImageButton imageNext,
            @NonNull ImageView imageNextMini, @NonNull RoundedImageView imagePlayRadio,
            @NonNull ImageView imagePod, @NonNull ImageButton imagePrev,
            @NonNull ImageView imagePrevMini, @NonNull ImageView imageRep,
            @NonNull ImageButton imgTimer, @NonNull ImageButton imgVolume,
            @NonNull ConstraintLayout layoutAction, @NonNull MaterialRippleLayout layoutFacebook,
            @NonNull MaterialRippleLayout layoutInstagram, @NonNull MaterialRippleLayout layoutShare,
            @NonNull MaterialRippleLayout layoutTv, @NonNull MaterialRippleLayout layoutWebsite,
            @NonNull MaterialRippleLayout layoutWhatsapp, @NonNull MaterialRippleLayout layoutYoutube,
            @NonNull LinearLayout linearBottomRadio, @NonNull LinearLayout lytMetadata,
            @NonNull LinearLayout lytPlaybar, @NonNull TextView nowPlaying,
            @NonNull TextView nowPlayingTitle, @NonNull CoordinatorLayout relativeImage,
            @NonNull RelativeLayout relativeRadio, @NonNull RelativeLayout relativeRadioMain,
            @NonNull TextView textArtistaRadio, @NonNull TextView textCancionRadio,
            @NonNull TextView textPod, @NonNull TextView textRep, @NonNull TextView textTvNewRadio,
            @NonNull ViewPager2 viewpagerMultiradio) {
        this.rootView = rootView;
        this.albumArt = albumArt;
        this.alreadyPlayingTooltip = alreadyPlayingTooltip;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnPlayPause = btnPlayPause;
        this.btnShare = btnShare;
        this.btnTv = btnTv;
        this.btnWebsite = btnWebsite;
        this.btnWhatsapp = btnWhatsapp;
        this.btnYoutube = btnYoutube;
        this.constraintButtonTv = constraintButtonTv;
        this.constraintButtons = constraintButtons;
        this.constraintRegresar = constraintRegresar;
        this.constraintRep = constraintRep;
        this.constraintTexts = constraintTexts;
        this.coordinatoSingleRadio = coordinatoSingleRadio;
        this.equalizer = equalizer;
        this.imageArrowtopRadio = imageArrowtopRadio;
        this.imageBottomFondoMain = imageBottomFondoMain;
        this.imageBottomRadio = imageBottomRadio;
        this.imageNext = imageNext;
        this.imageNextMini = imageNextMini;
        this.imagePlayRadio = imagePlayRadio;
        this.imagePod = imagePod;
        this.imagePrev = imagePrev;
        this.imagePrevMini = imagePrevMini;
        this.imageRep = imageRep;
        this.imgTimer = imgTimer;
        this.imgVolume = imgVolume;
        this.layoutAction = layoutAction;
        this.layoutFacebook = layoutFacebook;
        this.layoutInstagram = layoutInstagram;
        this.layoutShare = layoutShare;
        this.layoutTv = layoutTv;
        this.layoutWebsite = layoutWebsite;
        this.layoutWhatsapp = layoutWhatsapp;
        this.layoutYoutube = layoutYoutube;
        this.linearBottomRadio = linearBottomRadio;
        this.lytMetadata = lytMetadata;
        this.lytPlaybar = lytPlaybar;
        this.nowPlaying = nowPlaying;
        this.nowPlayingTitle = nowPlayingTitle;
        this.relativeImage = relativeImage;
        this.relativeRadio = relativeRadio;
        this.relativeRadioMain = relativeRadioMain;
        this.textArtistaRadio = textArtistaRadio;
        this.textCancionRadio = textCancionRadio;
        this.textPod = textPod;
        this.textRep = textRep;
        this.textTvNewRadio = textTvNewRadio;
        this.viewpagerMultiradio = viewpagerMultiradio;
    }

    /**
     * Returns the root RelativeLayout given to bind. For an inflate call this is the inflated
     * layout, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. No parent turns the root's layout attributes into
     * layout params, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bottomfragment_radio and binds it. When attachToParent is true, the root is added
     * to parent as its last child before binding.
     */
    @NonNull
    public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when the caller asks for it, because with true LayoutInflater
        // returns the parent instead of the inflated root. Bind would then search and cast the
        // wrong view. Passing parent still lets the root's layout params be built for that parent.
        View root = inflater.inflate(R.layout.bottomfragment_radio, parent, false);
        // Parent must be non-null whenever attachToParent is true; a null parent makes the addView
        // call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated hierarchy. Each required ID is looked up under
     * rootView, and if any lookup returns null the method throws instead of returning a partly
     * filled binding.
     */
    @NonNull
    public static BottomfragmentRadioBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        // Every break below leaves this labeled block and falls through to the exception. Only a
        // complete set of views reaches the return inside it.
        missingId: {
            id = R.id.albumArt;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match, so a duplicated ID binds whichever view is met first.
            RoundedImageView albumArt = rootView.findViewById(id);
            // Lookups run in a fixed sequence, so only the first missing ID is reported even if
            // several are absent.
            if (albumArt == null) {
                break missingId;
            }

            id = R.id.already_playing_tooltip;
            TextView alreadyPlayingTooltip = rootView.findViewById(id);
            if (alreadyPlayingTooltip == null) {
                break missingId;
            }

            id = R.id.btn_facebook;
            ImageView btnFacebook = rootView.findViewById(id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btn_instagram;
            ImageView btnInstagram = rootView.findViewById(id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            // Example: if the layout lacked btn_tv but had all views before it, the six earlier
            // lookups succeed and this one returns null. The id stays R.id.btn_tv, the thrown
            // message ends with the full resource name of btn_tv, and no later ID is checked.
            id = R.id.btn_tv;
            ImageView btnTv = rootView.findViewById(id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.btn_website;
            ImageView btnWebsite = rootView.findViewById(id);
            if (btnWebsite == null) {
                break missingId;
            }

            id = R.id.btn_whatsapp;
            ImageView btnWhatsapp = rootView.findViewById(id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.btn_youtube;
            ImageView btnYoutube = rootView.findViewById(id);
            if (btnYoutube == null) {
                break missingId;
            }

            id = R.id.constraintButtonTv;
            ConstraintLayout constraintButtonTv = rootView.findViewById(id);
            if (constraintButtonTv == null) {
                break missingId;
            }

            id = R.id.constraintButtons;
            ConstraintLayout constraintButtons = rootView.findViewById(id);
            if (constraintButtons == null) {
                break missingId;
            }

            id = R.id.constraintRegresar;
            ConstraintLayout constraintRegresar = rootView.findViewById(id);
            if (constraintRegresar == null) {
                break missingId;
            }

            // Assigned to a CoordinatorLayout, so a view of another class under this ID makes this
            // line throw ClassCastException rather than take the missing-ID path.
            id = R.id.constraintRep;
            CoordinatorLayout constraintRep = rootView.findViewById(id);
            if (constraintRep == null) {
                break missingId;
            }

            id = R.id.constraintTexts;
            ConstraintLayout constraintTexts = rootView.findViewById(id);
            if (constraintTexts == null) {
                break missingId;
            }

            id = R.id.coordinatoSingleRadio;
            CoordinatorLayout coordinatoSingleRadio = rootView.findViewById(id);
            if (coordinatoSingleRadio == null) {
                break missingId;
            }

            id = R.id.equalizer;
            EqualizerView equalizer = rootView.findViewById(id);
            if (equalizer == null) {
                break missingId;
            }

            id = R.id.image_arrowtop_radio;
            RoundedImageView imageArrowtopRadio = rootView.findViewById(id);
            if (imageArrowtopRadio == null) {
                break missingId;
            }

            id = R.id.imageBottomFondoMain;
            ImageView imageBottomFondoMain = rootView.findViewById(id);
            if (imageBottomFondoMain == null) {
                break missingId;
            }

            id = R.id.image_bottom_radio;
            RoundedImageView imageBottomRadio = rootView.findViewById(id);
            if (imageBottomRadio == null) {
                break missingId;
            }

            id = R.id.image_next;
            ImageButton imageNext = rootView.findViewById(id);
            if (imageNext == null) {
                break missingId;
            }

            id = R.id.image_next_mini;
            ImageView imageNextMini = rootView.findViewById(id);
            if (imageNextMini == null) {
                break missingId;
            }

            id = R.id.image_play_radio;
            RoundedImageView imagePlayRadio = rootView.findViewById(id);
            if (imagePlayRadio == null) {
                break missingId;
            }

            id = R.id.imagePod;
            ImageView imagePod = rootView.findViewById(id);
            if (imagePod == null) {
                break missingId;
            }

            id = R.id.image_prev;
            ImageButton imagePrev = rootView.findViewById(id);
            if (imagePrev == null) {
                break missingId;
            }

            id = R.id.image_prev_mini;
            ImageView imagePrevMini = rootView.findViewById(id);
            if (imagePrevMini == null) {
                break missingId;
            }

            id = R.id.imageRep;
            ImageView imageRep = rootView.findViewById(id);
            if (imageRep == null) {
                break missingId;
            }

            id = R.id.img_timer;
            ImageButton imgTimer = rootView.findViewById(id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.img_volume;
            ImageButton imgVolume = rootView.findViewById(id);
            if (imgVolume == null) {
                break missingId;
            }

            // The same lookup-then-null-check step repeats for each remaining ID; only the
            // declared type changes from one lookup to the next.
            id = R.id.layout_action;
            ConstraintLayout layoutAction = rootView.findViewById(id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.layout_facebook;
            MaterialRippleLayout layoutFacebook = rootView.findViewById(id);
            if (layoutFacebook == null) {
                break missingId;
            }

            id = R.id.layout_instagram;
            MaterialRippleLayout layoutInstagram = rootView.findViewById(id);
            if (layoutInstagram == null) {
                break missingId;
            }

            id = R.id.layout_share;
            MaterialRippleLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layout_tv;
            MaterialRippleLayout layoutTv = rootView.findViewById(id);
            if (layoutTv == null) {
                break missingId;
            }

            id = R.id.layout_website;
            MaterialRippleLayout layoutWebsite = rootView.findViewById(id);
            if (layoutWebsite == null) {
                break missingId;
            }

            id = R.id.layout_whatsapp;
            MaterialRippleLayout layoutWhatsapp = rootView.findViewById(id);
            if (layoutWhatsapp == null) {
                break missingId;
            }

            id = R.id.layout_youtube;
            MaterialRippleLayout layoutYoutube = rootView.findViewById(id);
            if (layoutYoutube == null) {
                break missingId;
            }

            id = R.id.linear_bottom_radio;
            LinearLayout linearBottomRadio = rootView.findViewById(id);
            if (linearBottomRadio == null) {
                break missingId;
            }

            id = R.id.lyt_metadata;
            LinearLayout lytMetadata = rootView.findViewById(id);
            if (lytMetadata == null) {
                break missingId;
            }

            id = R.id.lyt_playbar;
            LinearLayout lytPlaybar = rootView.findViewById(id);
            if (lytPlaybar == null) {
                break missingId;
            }

            id = R.id.now_playing;
            TextView nowPlaying = rootView.findViewById(id);
            if (nowPlaying == null) {
                break missingId;
            }

            id = R.id.now_playing_title;
            TextView nowPlayingTitle = rootView.findViewById(id);
            if (nowPlayingTitle == null) {
                break missingId;
            }

            id = R.id.relativeImage;
            CoordinatorLayout relativeImage = rootView.findViewById(id);
            if (relativeImage == null) {
                break missingId;
            }

            // Found under the root like the others. It is a separate view from relativeRadioMain
            // unless the root itself carries this ID, in which case findViewById returns the root.
            id = R.id.relative_radio;
            RelativeLayout relativeRadio = rootView.findViewById(id);
            if (relativeRadio == null) {
                break missingId;
            }

            // The root is used directly instead of searched for, so there is no null check. If the
            // root is not a RelativeLayout, this cast throws ClassCastException before the
            // remaining lookups run.
            RelativeLayout relativeRadioMain = (RelativeLayout) rootView;

            id = R.id.text_artista_radio;
            TextView textArtistaRadio = rootView.findViewById(id);
            if (textArtistaRadio == null) {
                break missingId;
            }

            id = R.id.text_cancion_radio;
            TextView textCancionRadio = rootView.findViewById(id);
            if (textCancionRadio == null) {
                break missingId;
            }

            id = R.id.textPod;
            TextView textPod = rootView.findViewById(id);
            if (textPod == null) {
                break missingId;
            }

            id = R.id.textRep;
            TextView textRep = rootView.findViewById(id);
            if (textRep == null) {
                break missingId;
            }

            id = R.id.textTvNewRadio;
            TextView textTvNewRadio = rootView.findViewById(id);
            if (textTvNewRadio == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required view was found.
            id = R.id.viewpagerMultiradio;
            ViewPager2 viewpagerMultiradio = rootView.findViewById(id);
            if (viewpagerMultiradio == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so getRoot and relativeRadioMain
            // receive the same object.
            return new BottomfragmentRadioBinding((RelativeLayout) rootView, albumArt,
                    alreadyPlayingTooltip, btnFacebook, btnInstagram, btnPlayPause, btnShare, btnTv,
                    btnWebsite, btnWhatsapp, btnYoutube, constraintButtonTv, constraintButtons,
                    constraintRegresar, constraintRep, constraintTexts, coordinatoSingleRadio,
                    equalizer, imageArrowtopRadio, imageBottomFondoMain, imageBottomRadio,
                    imageNext, imageNextMini, imagePlayRadio, imagePod, imagePrev, imagePrevMini,
                    imageRep, imgTimer, imgVolume, layoutAction, layoutFacebook, layoutInstagram,
                    layoutShare, layoutTv, layoutWebsite, layoutWhatsapp, layoutYoutube,
                    linearBottomRadio, lytMetadata, lytPlaybar, nowPlaying, nowPlayingTitle,
                    relativeImage, relativeRadio, relativeRadioMain, textArtistaRadio,
                    textCancionRadio, textPod, textRep, textTvNewRadio, viewpagerMultiradio);
        }
        // Reached only after a break. getResourceName turns the numeric ID into its full package,
        // type and name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the missing view's name. A layout that drops a
        // required ID therefore fails on the first bind call rather than later, where the view is
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
