/*
 * A top bar with left, centre and right slots, each holding a text label and an image that are
 * shown or hidden independently, over a background container. XML attributes give the initial
 * text, text colours, per-view visibility flags and background colour. init inflates
 * layout_top_bar_view, sets each view VISIBLE or GONE from its flag, and applies only non-empty
 * strings and non-zero colours. After construction, public setters change text, image, colour,
 * visibility and click listeners slot by slot. Of the flags, only the right-text one is read or
 * written after init.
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
import com.rennorio.util.NoDoubleClickListener;

public class TopBarViewLayout extends ConstraintLayout {

    private String strTopBarLeft = null;//左侧标题
    private String strTopBarCenter = null;//中间标题
    private String strTopBarRight = null;//右侧按钮标题

    /**
     * All default to false, so a bar built without attributes, or with a flag omitted, starts with
     * that view GONE.
     */
    private boolean isShowLeftImg = false;
    private boolean isShowLeftTv = false;
    private boolean isShowCenterImg = false;
    private boolean isShowCenterTv = false;
    private boolean isShowRightTv = false;
    private boolean isShowRightImg = false;
    /**
     * Colour ints read from XML, where 0 means unset, so an explicit fully transparent black is
     * treated the same as no attribute.
     */
    private int colorLeftTv = 0, colorCenterTv = 0, colorRightTv = 0, colorInfo = 0;

    private TextView tvTopBarLeft, tvTopBarCenter, tvTopBarRight;
    private ImageView imgTopBarLeft, imgTopBarCenter, imgTopBarRight;
    /**
     * Container whose background takes colorInfo.
     */
    private ConstraintLayout vInfo;

    public TopBarViewLayout(Context context) {
        super(context);
        init(context);
    }

    public TopBarViewLayout(Context context, AttributeSet attrs) {
        // initAttr must run before init, since init is where every attribute value reaches the
        // views.
        super(context, attrs);
        initAttr(context, attrs);
        init(context);
    }

    public TopBarViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init(context);
    }

    /**
     * 获取自定义参数
     */
    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarViewLayout);
        strTopBarLeft = typedArray.getString(R.styleable.TopBarViewLayout_tb_left_text);
        colorLeftTv = typedArray.getColor(R.styleable.TopBarViewLayout_tb_left_text_color, 0);

        strTopBarCenter = typedArray.getString(R.styleable.TopBarViewLayout_tb_center_text);
        colorCenterTv = typedArray.getColor(R.styleable.TopBarViewLayout_tb_center_text_color, 0);

        strTopBarRight = typedArray.getString(R.styleable.TopBarViewLayout_tb_right_text);
        colorRightTv = typedArray.getColor(R.styleable.TopBarViewLayout_tb_right_text_color, 0);

        // Images have only visibility flags here; their drawables come from the layout or from the
        // image setters.
        isShowLeftImg = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_left_img_show, false);
        isShowLeftTv = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_left_text_show, false);

        isShowCenterTv = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_center_text_show, false);
        isShowCenterImg = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_center_img_show, false);

        isShowRightTv = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_right_text_show, false);
        isShowRightImg = typedArray.getBoolean(R.styleable.TopBarViewLayout_tb_right_img_show, false);

        colorInfo = typedArray.getColor(R.styleable.TopBarViewLayout_tb_view_color, 0);
        // Recycled once every value has been read into fields; the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    private void init(Context context) {
        // With this as root, the layout becomes this view's children and the returned view is this
        // view itself.
        View view = View.inflate(context, R.layout.layout_top_bar_view, this);

        tvTopBarLeft = view.findViewById(R.id.tv_top_bar_left);
        imgTopBarLeft = view.findViewById(R.id.img_top_bar_left);
        tvTopBarCenter = view.findViewById(R.id.tv_top_bar_center);
        imgTopBarCenter = view.findViewById(R.id.img_top_bar_center);
        tvTopBarRight = view.findViewById(R.id.tv_top_bar_right);
        imgTopBarRight = view.findViewById(R.id.img_top_bar_right);
        vInfo = view.findViewById(R.id.v_top_bar);


        // Each view gets an explicit VISIBLE or GONE, overriding the visibility set in the layout
        // file; a GONE view takes no space.
        if (isShowLeftTv) {
            tvTopBarLeft.setVisibility(VISIBLE);
        } else {
            tvTopBarLeft.setVisibility(GONE);
        }
        if (isShowLeftImg) {
            imgTopBarLeft.setVisibility(VISIBLE);
        } else {
            imgTopBarLeft.setVisibility(GONE);
        }
        if (isShowCenterTv) {
            tvTopBarCenter.setVisibility(VISIBLE);
        } else {
            tvTopBarCenter.setVisibility(GONE);
        }

        if (isShowCenterImg) {
            imgTopBarCenter.setVisibility(VISIBLE);
        } else {
            imgTopBarCenter.setVisibility(GONE);
        }

        if (isShowRightTv) {
            tvTopBarRight.setVisibility(VISIBLE);
        } else {
            tvTopBarRight.setVisibility(GONE);
        }

        if (isShowRightImg) {
            imgTopBarRight.setVisibility(VISIBLE);
        } else {
            imgTopBarRight.setVisibility(GONE);
        }

        // Text is set only when non-empty, while visibility was decided above from the flags
        // alone, so a visible label with no text attribute shows the layout's own text.
        if (!StringUtils.isEmpty(strTopBarLeft)) {
            tvTopBarLeft.setText(strTopBarLeft);
        }

        if (!StringUtils.isEmpty(strTopBarCenter)) {
            tvTopBarCenter.setText(strTopBarCenter);
        }

        if (!StringUtils.isEmpty(strTopBarRight)) {
            tvTopBarRight.setText(strTopBarRight);
        }

        // Colours apply only when non-zero, otherwise the layout's colour stays.
        if (colorLeftTv != 0) {
            tvTopBarLeft.setTextColor(colorLeftTv);
        }

        if (colorCenterTv != 0) {
            tvTopBarCenter.setTextColor(colorCenterTv);
        }

        if (colorRightTv != 0) {
            tvTopBarRight.setTextColor(colorRightTv);
        }

        if (colorInfo != 0) {
            vInfo.setBackgroundColor(colorInfo);
        }

    }

    /**
     * imgId is a drawable resource id resolved with the given context; 0 hides the image, and a
     * non-zero id shows it whatever the XML flag said.
     */
    public void setLeftImg(Context context, int imgId) {
        if (imgId != 0) {
            imgTopBarLeft.setVisibility(VISIBLE);
            imgTopBarLeft.setImageDrawable(ContextCompat.getDrawable(context, imgId));
        } else {
            imgTopBarLeft.setVisibility(GONE);
        }
    }

    /**
     * Each listener setter replaces the view's previous click listener.
     */
    public void setLeftImgOnClickListener(NoDoubleClickListener noDoubleClickListener) {
        imgTopBarLeft.setOnClickListener(noDoubleClickListener);
    }

    /**
     * A null or empty string hides the label instead of blanking it; for example setLeftTv("Back")
     * makes it VISIBLE with that text.
     */
    public void setLeftTv(String leftTv) {
        if (StringUtils.isEmpty(leftTv)) {
            tvTopBarLeft.setVisibility(GONE);
        } else {
            tvTopBarLeft.setVisibility(VISIBLE);
            tvTopBarLeft.setText(leftTv);
        }
    }

    /**
     * Unlike the colour ints read by initAttr, colorId is a colour resource id, which
     * ContextCompat.getColor resolves against the given context.
     */
    public void setLeftTvColor(Context context, int colorId) {
        tvTopBarLeft.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setLeftTvOnClickListener(NoDoubleClickListener noDoubleClickListener) {
        tvTopBarLeft.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Same rule as setLeftImg for the centre image: 0 hides it, any other id shows it and loads
     * the drawable.
     */
    public void setCenterImg(Context context, int imgId) {
        if (imgId != 0) {
            imgTopBarCenter.setVisibility(VISIBLE);
            imgTopBarCenter.setImageDrawable(ContextCompat.getDrawable(context, imgId));
        } else {
            imgTopBarCenter.setVisibility(GONE);
        }
    }

    public void setCenterImgOnClikListener(NoDoubleClickListener noDoubleClickListener) {
        imgTopBarCenter.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Same rule as setLeftTv for the centre label.
     */
    public void setCenterTv(String centerTv) {
        if (StringUtils.isEmpty(centerTv)) {
            tvTopBarCenter.setVisibility(GONE);
        } else {
            tvTopBarCenter.setVisibility(VISIBLE);
            tvTopBarCenter.setText(centerTv);
        }
    }

    public void setCenterTvColor(Context context, int colorId) {
        tvTopBarCenter.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setCenterTvOnClickListener(NoDoubleClickListener noDoubleClickListener) {
        tvTopBarCenter.setOnClickListener(noDoubleClickListener);
    }

    public void setRightImg(Context context, int imgId) {
        if (imgId != 0) {
            imgTopBarRight.setVisibility(VISIBLE);
            imgTopBarRight.setImageDrawable(ContextCompat.getDrawable(context, imgId));
        } else {
            imgTopBarRight.setVisibility(GONE);
        }
    }

    public void setRightImgOnClickListener(NoDoubleClickListener noDoubleClickListener) {
        imgTopBarRight.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Changes the right label's visibility without updating isShowRightTv, so after this call the
     * flag can differ from what is on screen.
     */
    public void setRightTv(String rightTv) {
        if (StringUtils.isEmpty(rightTv)) {
            tvTopBarRight.setVisibility(GONE);
        } else {
            tvTopBarRight.setVisibility(VISIBLE);
            tvTopBarRight.setText(rightTv);
        }
    }

    public void setRightTvColor(Context context, int colorId) {
        tvTopBarRight.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setRightTvOnClickListener(NoDoubleClickListener noDoubleClickListener) {
        tvTopBarRight.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Reports the flag set from XML or setShowRightTv, not the label's actual visibility.
     */
    public boolean isShowRightTv() {
        return isShowRightTv;
    }

    /**
     * Stores the flag and applies it at once; the label's text is left unchanged.
     */
    public void setShowRightTv(boolean showRightTv) {
        isShowRightTv = showRightTv;
        if (isShowRightTv) {
            tvTopBarRight.setVisibility(VISIBLE);
        } else {
            tvTopBarRight.setVisibility(GONE);
        }
    }
}
