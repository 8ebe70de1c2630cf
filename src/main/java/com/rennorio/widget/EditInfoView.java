/*
 * A labelled text-entry row: the constructor inflates layout_edit_info_view into this layout, then
 * puts the XML title on the label and the XML hint on the entry box. Afterwards callers read or
 * replace the typed text through getEtInfo and setInfo. Attributes must be read before init runs,
 * because init is the only place the stored title and hint reach the views.
 */
package com.rennorio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.example.rennorio.R;

/**
 * 编辑个人信息
 */
public class EditInfoView extends ConstraintLayout {

    private String title;//标题
    private String hintStr;//编辑框提示

    private TextView tvInfoTitle;
    private EditText etInfo;

    public EditInfoView(Context context) {
        super(context);
        init(context);
    }

    public EditInfoView(Context context, AttributeSet attrs) {
        // Reading attributes first lets init apply them; the one-argument constructor skips this,
        // so the layout's own title and hint stay.
        super(context, attrs);
        initAttr(context, attrs);
        init(context);
    }

    public EditInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init(context);
    }

    /**
     * 获取自定义参数
     */
    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoView);
        title = typedArray.getString(R.styleable.EditInfoView_edit_info_title);
        hintStr = typedArray.getString(R.styleable.EditInfoView_edit_info_hint);
        // Recycling returns the array to the framework, so both strings are read into fields
        // before this call.
        typedArray.recycle();
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_edit_info_view, this);
        tvInfoTitle = view.findViewById(R.id.tv_info_title);
        etInfo = view.findViewById(R.id.et_info);

        // A null or empty attribute keeps whatever text the inflated layout already declares.
        if (!StringUtils.isEmpty(title)) {
            tvInfoTitle.setText(title);
        }

        if (!StringUtils.isEmpty(hintStr)) {
            etInfo.setHint(hintStr);
        }

    }

    public String getEtInfo() {
        return etInfo.getText().toString();
    }

    public void setInfo(String str){
        etInfo.setText(str);
    }


}
