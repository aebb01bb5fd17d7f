/*
 * Grid of saved drawings read through DrawBeanSqlUtil. onCreate only sets the layout and the back
 * button. onResume reloads mDrawBeanList and installs a fresh adapter each time, and that adapter
 * reads the shared list for both its count and each cell. Tapping a cell starts
 * HistoryImgListActivity with the tapped index in the "position" extra.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

/**
 * History: lists the saved images, newest first. Tapping one opens HistoryImgListActivity, paging
 * from that position.
 */
public class HistoryActivity extends BaseActivity {

    private GridView mIdGridview;
    /**
     * Replaced on each onResume; the adapter keeps no copy, so it always reads the latest query
     * result.
     */
    private List<DrawBean> mDrawBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Queries again each time this page comes back, so the list follows deletions, rotations and
     * edits made in the viewer. When nothing is left it shows a notice and closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so coming back from the viewer after a delete
        // shows the shorter list.
        mDrawBeanList = DrawBeanSqlUtil.getInstance().searchAllRangeDes();
        // With zero rows the page closes before any adapter is set, for example right after the
        // last drawing was deleted in the viewer.
        if (mDrawBeanList.size() == 0) {
            ToastUtil.warning("暂无历史记录");
            finish();
            return;
        }
        // A new adapter on every resume makes the grid rebind all of its cells from the new list.
        mIdGridview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDrawBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each cell is built new, so its click listener captures the position of this call.
            View view = View.inflate(HistoryActivity.this, R.layout.item_history, null);
            ImageView img = view.findViewById(R.id.id_img);
            // Images are overwritten in place when rotated or edited, so the cache is skipped.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(HistoryActivity.this).load(mDrawBeanList.get(position).getImgPath()).apply(options).into(img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HistoryActivity.this, HistoryImgListActivity.class);
                    // Index into the newest-first list: tapping the third cell sends 2.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
