// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: name on the left, detail and an arrow on the right; the whole row is clickable.
 * The name comes from the layout's android:text, the detail from setDetail.
 */
public class MyNameDetailView extends LinearLayout {
    private final TextView mDetail;

    public MyNameDetailView(Context context) {
        this(context, null);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence name = a.getText(0);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);

        TextView tvName = new TextView(context);
        tvName.setText(name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mDetail = new TextView(context);
        mDetail.setTextColor(Color.GRAY);
        addView(mDetail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText(" 〉");
        arrow.setTextColor(Color.GRAY);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    /**
     * A tap on the row calls onItemClick. These rows carry no switch, so onChecked is not called.
     */
    public void setOnItemClickListener(final onItemClickListener listener) {
        setOnClickListener(listener == null ? null : (OnClickListener) listener::onItemClick);
    }

    public interface onItemClickListener {
        void onItemClick(View v);

        void onChecked(boolean isChecked);
    }
}
