/*
 * A read-only title and value row: construction inflates layout_info_item_view into this layout
 * and applies an optional title and value taken from XML attributes. The two setters later
 * overwrite either label directly. The attributes are applied only inside init, so calling
 * initAttr after construction changes the fields without touching the labels.
 */
package com.rennorio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.example.rennorio.R;

/**
 * 信息列表消息
 */
public class InfoItemView extends ConstraintLayout {

    private String title;//标题
    private String info;//详细信息

    private TextView tvTitle, tvInfo;

    public InfoItemView(Context context) {
        super(context);
        init(context);
    }

    public InfoItemView(Context context, AttributeSet attrs) {
        // Attribute reading must come before init; without an AttributeSet both labels keep the
        // layout's defaults.
        super(context, attrs);
        initAttr(context, attrs);
        init(context);
    }

    public InfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init(context);
    }

    /**
     * 获取自定义参数
     */
    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        title = typedArray.getString(R.styleable.InfoItemView_info_item_title);
        info = typedArray.getString(R.styleable.InfoItemView_info_item_text);
        typedArray.recycle();
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_info_item_view, this);
        tvTitle = view.findViewById(R.id.tv_info_item_title);
        tvInfo = view.findViewById(R.id.tv_info_item_name);

        // Skipping null or empty strings lets the layout's placeholder text survive when an
        // attribute is omitted.
        if (!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if (!StringUtils.isEmpty(info)) {
            tvInfo.setText(info);
        }

    }


    /**
     * Unlike the XML path, these setters write unconditionally, so a null or empty string blanks
     * the label.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setInfo(String str) {
        tvInfo.setText(str);
    }


}
