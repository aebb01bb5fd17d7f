/*
 * Fragment for a single history image. The path travels in the arguments Bundle so that it
 * survives the page being recreated. onCreateView loads the path with Glide into a full-size
 * ImageView, and a tap asks the hosting HistoryImgListActivity to toggle its bars through
 * showBottom.
 */
package com.brabevel.magicapplication.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;

/**
 * One page of HistoryImgListActivity: shows one history image. Tapping the image shows or hides the
 * top and bottom bars.
 */
public class HistoryImgFragment extends Fragment {

    /**
     * No-argument constructor used when the system restores the page; the image path is read back
     * from the arguments.
     */
    public HistoryImgFragment() {
    }

    /**
     * activity is the receiver of the click callback showBottom. At run time it is reached through
     * getActivity(), which also works after the system recreates the page.
     */
    public HistoryImgFragment(HistoryImgListActivity activity, DrawBean drawBean) {
        // Only the path string is kept; the DrawBean object is not stored, so later changes to
        // that object do not reach this page.
        Bundle args = new Bundle();
        args.putString("imgPath", drawBean.getImgPath());
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A page built with the empty constructor and given no arguments ends up with a null path
        // here.
        String imgPath = getArguments() == null ? null : getArguments().getString("imgPath");
        // Rotating and editing overwrite the file in place, so the cache is skipped to show the new
        // image.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(imgPath).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof test is also false when getActivity() returns null after the page
                // is detached, so no cast is tried then.
                if (getActivity() instanceof HistoryImgListActivity) {
                    ((HistoryImgListActivity) getActivity()).showBottom();
                }
            }
        });
        return imageView;
    }
}
