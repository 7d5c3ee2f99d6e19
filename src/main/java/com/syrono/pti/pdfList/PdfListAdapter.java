/*
 * Shows a list that mixes files with two kinds of ads in a RecyclerView, choosing a layout for
 * each entry by the runtime class of the object at that position. The adapter holds and changes
 * the caller's own list. Binding reads from that list. The sort methods take it apart by type,
 * order only the files, rebuild it by inserting the native ads and then the banner views between
 * them, and finally ask for a full rebind. Button taps on a file row go to the PdfItemActions
 * object with the row's current position, so the caller maps that index into the same list.
 */
package com.syrono.pti.pdfList;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PdfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Always prints two decimals using the device locale's symbols, so 1.5 becomes "1.50"; it is
     * used only for sizes above one megabyte.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private final LayoutInflater mInflater;
    /**
     * The caller's list is kept, not copied, so the clear and re-add in sort also change the
     * caller's list, and any change made outside the adapter needs a notify call.
     */
    private final List<Object> mData;
    private final PdfItemActions pdfItemActions;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private static final int DATA_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private static final int INLINE_ADAPTIVE_BANNER_VIEW_TYPE = 2;

    public PdfListAdapter(Context context, List<Object> data, PdfItemActions pdfItemActions) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.pdfItemActions = pdfItemActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any code other than the two ad types, including unexpected ones, gets a file row.
        switch (viewType) {
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new NativeAdViewHolder(view);
            case INLINE_ADAPTIVE_BANNER_VIEW_TYPE:
                view = mInflater.inflate(R.layout.pdf_list_item_ad, parent, false);
                return new AdaptiveAdViewHolder(view);
            case DATA_VIEW_TYPE:
                // fall through
            default:
                view = mInflater.inflate(R.layout.pdf_list_item, parent, false);
                return new DataViewHolder(view, pdfItemActions);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the entry, so the casts below hold only while the
        // entry here is the same kind as when the holder was created; any entry that is neither ad
        // type is cast to File.
        switch (getItemViewType(position)) {
            case DATA_VIEW_TYPE -> {
                final DataViewHolder dataViewHolder = (DataViewHolder) holder;
                File file = (File) mData.get(position);
                dataViewHolder.fileName.setText(file.getName());
                // Sizes above 1,048,576 bytes show in megabytes with two decimals, and smaller
                // ones in whole kilobytes rounded down. For example, 1,572,864 bytes gives "1.50
                // Mb", 500,000 bytes gives "488 Kb", and exactly 1,048,576 bytes gives "1024 Kb".
                if (file.length() > (1024 * 1024)) {
                    dataViewHolder.size.setText(df.format((float) file.length() / 1024 / 1024) + " Mb");
                } else {
                    dataViewHolder.size.setText((file.length() / 1024) + " Kb");
                }
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                cal.setTimeInMillis(file.lastModified());
                // Day/month/four-digit year and 24-hour time; lastModified is 0 for a missing
                // file, which shows the epoch in the local zone.
                String date_format = "dd/MM/yyyy HH:mm";
                CharSequence date = DateFormat.format(date_format, cal);
                dataViewHolder.timeStamp.setText(date.toString());
            }
            case INLINE_ADAPTIVE_BANNER_VIEW_TYPE -> {
                final AdaptiveAdViewHolder adHolder = (AdaptiveAdViewHolder)holder;
                // The AdView object is itself the list entry, so the same view can be bound to
                // different holders over time.
                final AdView adView = (AdView) mData.get(position);
                // A view can have only one parent, so the banner is first taken out of whatever
                // holder layout last showed it; adding it while still attached elsewhere throws
                // IllegalStateException.
                ViewGroup adCardView = (ViewGroup) adView.getParent();
                if (adCardView != null) {
                    adCardView.removeView(adView);
                }
                adHolder.layout.addView(adView);
            }
            // Only native ads reach this branch, because getItemViewType returns the native type
            // just for NativeAd entries.
            default -> populateNativeAdView((NativeAd) mData.get(position),
                    ((NativeAdViewHolder) holder).getAdView());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // NativeAd is checked before AdView, and everything else, not only File, counts as a data
        // row.
        if (mData.get(position) instanceof NativeAd) return NATIVE_EXPRESS_AD_VIEW_TYPE;
        if (mData.get(position) instanceof AdView) return INLINE_ADAPTIVE_BANNER_VIEW_TYPE;
        return DATA_VIEW_TYPE;
    }

    /**
     * View holder for data.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fileName, timeStamp, size;
        Button open, remove, share, save;

        /**
         * Only a weak link is held, so a row holder does not by itself keep the actions object
         * alive.
         */
        private final WeakReference<PdfItemActions> listenerRef;

        DataViewHolder(View itemView, PdfItemActions listener) {
            super(itemView);
            fileName = itemView.findViewById(R.id.pdf_name);
            timeStamp = itemView.findViewById(R.id.pdf_file_timestamp);
            size = itemView.findViewById(R.id.pdf_file_size);
            open = itemView.findViewById(R.id.pdf_btn_open);
            remove = itemView.findViewById(R.id.pdf_btn_remove);
            share = itemView.findViewById(R.id.pdf_btn_share);
            save = itemView.findViewById(R.id.pdf_btn_store);
            open.setOnClickListener(this);
            remove.setOnClickListener(this);
            share.setOnClickListener(this);
            save.setOnClickListener(this);
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == open.getId()) {
                listenerRef.get().onOpenClicked(getAdapterPosition());
            }
            if (view.getId() == remove.getId()) {
                listenerRef.get().onDeleteClicked(getAdapterPosition());
            }
            if (view.getId() == share.getId()) {
                listenerRef.get().onShareClicked(getAdapterPosition());
            }
            if (view.getId() == save.getId()) {
                listenerRef.get().onSaveFileClicked(getAdapterPosition());
            }
        }
    }

    /**
     * View holder for ad.
     */
    public class AdaptiveAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Empty container that receives the shared AdView during binding.
         */
        LinearLayout layout;
        AdaptiveAdViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.adaptive_ad_layout);
        }
    }

    /**
     * Populates {@link NativeAdView} with data from {@link NativeAd}
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Headline
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Body
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        // Icon handling depends on both the ad and a Firebase Remote Config flag: no icon hides
        // the view, and an icon with the flag on is set and shown.
        NativeAd.Image icon = nativeAd.getIcon();

        // Show ad icon?
        boolean showIcon = FirebaseRemoteConfig.getInstance().getBoolean("show_nativead_icon");

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else if (showIcon) {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // CTA Btn
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Price
        if (nativeAd.getPrice() == null) {
            // Price and the later optional fields are hidden when absent and set VISIBLE when
            // present, because a recycled holder keeps the visibility left by the previous ad.
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // Store
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Stars
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Advertiser
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with its views, which counts its clicks and impressions.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Orders files by name with String.compareTo, which is case-sensitive and goes by character
     * code, so "Zeta.pdf" sorts before "alpha.pdf".
     */
    public void sort(boolean reverse) {
        sort(reverse, (o1, o2) -> {
            if (o1 instanceof File && o2 instanceof File) {
                File f1 = (File) o1;
                File f2 = (File) o2;
                return f1.getName().compareTo(f2.getName());
            }
            return 0;
        });
    }

    /**
     * Splits the list by type and sorts only the files, stably, so files with equal keys keep
     * their order. It then rebuilds the list: files first, native ads after every two entries,
     * then banners placed into that result. Ads keep the order they were found in, and entries of
     * any other type are not put back.
     */
    public void sort(boolean reverse, Comparator comparator) {
        List<File> files = new ArrayList<>();
        List<NativeAd> nads = new ArrayList<>();
        List<AdView> adViews = new ArrayList<>();

        for (Object object : mData) {
            if (object instanceof File) {
                files.add((File)object);
            }
            if (object instanceof NativeAd) {
                nads.add((NativeAd)object);
            }
            if (object instanceof AdView) {
                adViews.add((AdView)object);
            }
        }

        Collections.sort(files, comparator);
        // Reversing after an ascending stable sort also flips the order among files with equal
        // keys.
        if (reverse) {
            Collections.reverse(files);
        }
        mData.clear();
        mData.addAll(files);
        insertNativeAds(mData, nads);
        insertAds(mData, adViews);

        // The whole list was rebuilt, so item-level notifications would not describe the change.
        notifyDataSetChanged();
    }

    public void sortDate(boolean reverse) {
        sort(reverse, (o1, o2) -> {
            if (o1 instanceof File && o2 instanceof File) {
                File f1 = (File) o1;
                File f2 = (File) o2;
                // Compares with > and < instead of returning a difference, so the long timestamps
                // never need narrowing to int; equal times give 0 and keep their order.
                if (f1.lastModified() > f2.lastModified()) {
                    return 1;
                } else if (f1.lastModified() < f2.lastModified()) {
                    return -1;
                }
            }
            return 0;
        });
    }

    public void sortSize(boolean reverse) {
        sort(reverse, (o1, o2) -> {
            if (o1 instanceof File && o2 instanceof File) {
                File f1 = (File) o1;
                File f2 = (File) o2;
                // Same scheme on byte length: smaller files come first unless reverse is set.
                if (f1.length() > f2.length()) {
                    return 1;
                } else if (f1.length() < f2.length()) {
                    return -1;
                }
            }
            return 0;
        });
    }

    /**
     * Places one ad after every two entries. With six files and two ads, the first ad goes to
     * index 2 (size 7, offset 3) and the second to index 5, giving F F A F F A F F. A list shorter
     * than four gets only the first ad, at its end. Once the next slot is past the end, the
     * current ad is appended and the rest are dropped.
     */
    public void insertNativeAds(List<Object> list, List<NativeAd> mNativeAds) {
        try {
            if (mNativeAds == null || mNativeAds.isEmpty()) {
                return;
            }

            // Index
            int offset = 0;
            if (list.size() < 4) {
                list.add(mNativeAds.get(0));
                return;
            }

            for (NativeAd ad : mNativeAds) {
                offset += 2;
                if (offset > list.size()) {
                    list.add(ad);
                    return;
                }
                list.add(offset, ad);
                offset++;
            }
        } catch (Exception e) {
            // Any failure is reported to Crashlytics and swallowed, so the list keeps whatever was
            // inserted before it.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same placement as insertNativeAds, but sort runs it afterwards, so positions count the
     * native ads already inserted. With F F N F F F F, one banner goes to index 2 and pushes the
     * native ad to index 3.
     */
    public void insertAds(List<Object> list, List<AdView> adViews) {
        try {
            if (adViews == null || adViews.isEmpty()) {
                return;
            }

            // Index
            int offset = 0;

            if (list.size() < 4) {
                list.add(adViews.get(0));
                return;
            }

            for (AdView ad : adViews) {
                offset += 2;
                if (offset > list.size()) {
                    list.add(ad);
                    return;
                }
                list.add(offset, ad);
                offset++;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
