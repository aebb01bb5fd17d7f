// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: back part on the left, title in the middle, an icon menu and a text menu on the right.
 * Layout attributes (framework ones, no custom attrs): android:text is the title, android:src the menu
 * icon (the icon menu shows only when it is given or showIvMenu(true) is called), android:hint the
 * text menu's label (hidden until showTvMenu(true)).
 */
public class TitleBarView extends RelativeLayout {
    // ascending attribute ids, as obtainStyledAttributes requires
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    private final TextView mBack;
    private final TextView mTitle;
    private final ImageView mIvMenu;
    private final TextView mTvMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable menuIcon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        CharSequence menuText = a.getText(2);
        a.recycle();
        int pad = dp(12);

        mBack = new TextView(context);
        mBack.setText("〈");
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBack.setGravity(Gravity.CENTER);
        mBack.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(mBack, lp);

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setPadding(pad, pad, pad, pad);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitle, lp);

        mIvMenu = new ImageView(context);
        mIvMenu.setId(View.generateViewId());
        mIvMenu.setImageDrawable(menuIcon != null ? menuIcon : context.getDrawable(android.R.drawable.ic_menu_more));
        mIvMenu.setPadding(pad, pad, pad, pad);
        mIvMenu.setVisibility(menuIcon != null ? VISIBLE : GONE);
        lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(mIvMenu, lp);

        mTvMenu = new TextView(context);
        mTvMenu.setText(menuText != null ? menuText : "保存");
        mTvMenu.setGravity(Gravity.CENTER);
        mTvMenu.setPadding(pad, pad, pad, pad);
        mTvMenu.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(LEFT_OF, mIvMenu.getId());
        lp.addRule(CENTER_VERTICAL);
        // with the icon menu GONE, the text menu takes the right end of the bar
        lp.alignWithParent = true;
        addView(mTvMenu, lp);

        mBack.setOnClickListener(v -> {
            if (mListener != null) mListener.onBackClick(v);
        });
        mTitle.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        OnClickListener menu = v -> {
            if (mListener != null) mListener.onMenuClick(v);
        };
        mIvMenu.setOnClickListener(menu);
        mTvMenu.setOnClickListener(menu);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showIvMenu(boolean show) {
        mIvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTvMenu(boolean show) {
        mTvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }
}
