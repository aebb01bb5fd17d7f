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
 * HistoryImgListActivity 的一页：显示一张历史图片，点击图片切换上下两栏的显示。
 */
public class HistoryImgFragment extends Fragment {

    /**
     * 系统恢复页面时用的无参构造，图片路径从 arguments 取回。
     */
    public HistoryImgFragment() {
    }

    /**
     * activity 是点击回调 showBottom 的接收者；运行时经 getActivity() 取得，页面被系统重建后同样有效。
     */
    public HistoryImgFragment(HistoryImgListActivity activity, DrawBean drawBean) {
        Bundle args = new Bundle();
        args.putString("imgPath", drawBean.getImgPath());
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imgPath = getArguments() == null ? null : getArguments().getString("imgPath");
        // 旋转、编辑会原地覆盖文件，不走缓存才能显示新图
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imgPath).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof HistoryImgListActivity) {
                    ((HistoryImgListActivity) getActivity()).showBottom();
                }
            }
        });
        return imageView;
    }
}
