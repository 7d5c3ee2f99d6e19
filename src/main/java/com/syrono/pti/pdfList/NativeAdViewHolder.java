package com.syrono.pti.pdfList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syrono.pti.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeAdView adView;

    public NativeAdView getAdView() {
        return adView;
    }

    /**
     * Expects the view to contain R.id.ad_view; every asset id is looked up inside that ad view.
     */
    NativeAdViewHolder(View view) {
        super(view);
        // Asset views are registered once, when the holder is created, so binding code only fills
        // them through getAdView.
        adView = view.findViewById(R.id.ad_view);
        // The MediaView will display a video asset if one is present
        // in the ad, and the first image asset otherwise.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }


}
