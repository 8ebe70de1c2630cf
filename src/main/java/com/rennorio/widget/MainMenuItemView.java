/*
 * A menu entry made of an icon and a name: XML attributes supply the name string and a drawable
 * resource id. init inflates layout_main_menu_view into this layout and applies whichever of the
 * two were given. The entry is fixed at construction, because the fields are read only in init and
 * the class offers no way to reapply them.
 */
package com.rennorio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.example.rennorio.R;

public class MainMenuItemView extends ConstraintLayout {

    private Context mContext;
    private String name;//名称
    /**
     * Stays 0 for the one-argument constructor, so no icon is loaded in that case.
     */
    private int imgId = 0;//图片Id

    private ImageView imgMenu;
    private TextView tvMenuName;

    public MainMenuItemView(Context context) {
        super(context);
        init(context);
    }

    public MainMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        init(context);
    }

    public MainMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init(context);
    }

    /**
     * 获取自定义参数
     */
    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainMenuItemView);
        name = typedArray.getString(R.styleable.MainMenuItemView_menu_name);
        // A missing image attribute yields 0, which init treats as no image.
        imgId = typedArray.getResourceId(R.styleable.MainMenuItemView_menu_image, 0);
        typedArray.recycle();
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_main_menu_view, this);
        // View.inflate with this as root returns this view, so mContext is the constructor's
        // context; it is kept to resolve the drawable below.
        mContext = view.getContext();
        imgMenu = view.findViewById(R.id.img_menu);
        tvMenuName = view.findViewById(R.id.tv_menu_name);

        if (!StringUtils.isEmpty(name)) {
            tvMenuName.setText(name);
        }

        // Only a positive id loads a drawable; 0 leaves whatever icon the layout itself declares.
        if (imgId > 0) {
            imgMenu.setImageDrawable(ContextCompat.getDrawable(mContext, imgId));
        }

    }

}
