/*
 * Builds and shows modal dialogs from inflated layouts and declares callback interfaces for their
 * buttons. Each builder inflates its layout and sets the title only when it is non-empty. It sizes
 * the dialog to three quarters of the screen width with wrapped height, wires the buttons, calls
 * show, and returns the shown Dialog so the caller can close it later, for example through
 * dismiss. The confirm button dismisses before calling the optional OnComfirmListening. The cancel
 * button only cancels, with no callback.
 */
package com.rennorio.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rennorio.R;

public class DialogUtil {
    /**
     * One-button variant: hides the cancel button and its divider so only confirm remains, and the
     * confirm label comes from the layout.
     */
    public static Dialog createInfoDialogWithListener(final Context context, String title, final OnComfirmListening listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_info, null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        view.findViewById(R.id.cancel_bt).setVisibility(View.GONE);//取消
        view.findViewById(R.id.divier_button).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);

        //dialog参数设置
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);//创建Dialog并设置样式主题
        // The back key closes the dialog, but the next line keeps taps outside it from doing so.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);//外部点击不取消
        // The width is in pixels, so on a 1080-pixel-wide screen the dialog is 810 pixels wide.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        //监听确定
        TextView confirm_bt = view.findViewById(R.id.confirm_bt);
        confirm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed when the listener runs.
                dialog.dismiss();
                if (listener != null)
                    listener.confirm();
            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * Two-button variant on the same layout as the one-button dialog; a null or empty button label
     * falls back to 取消 or 确定.
     */
    public static Dialog create2BtnInfoDialog(final Context context, String title, String cancelText, String confirmText, final OnComfirmListening listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_info, null);

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = view.findViewById(R.id.title_tv);
            titleTv.setText(title);
        }
        //dialog参数设置
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);//创建Dialog并设置样式主题
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);//外部点击不取消
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm_bt = view.findViewById(R.id.confirm_bt);
        TextView cancel_bt = view.findViewById(R.id.cancel_bt);
        if (TextUtils.isEmpty(cancelText))
            cancel_bt.setText("取消");
        else
            cancel_bt.setText(cancelText);
        if (TextUtils.isEmpty(confirmText))
            confirm_bt.setText("确定");
        else
            confirm_bt.setText(confirmText);
        //监听取消
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(), so a cancel listener the caller sets on the
                // returned Dialog fires; OnComfirmListening is not called.
                dialog.cancel();
            }
        });
        //监听确定
        confirm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.confirm();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Like create2BtnInfoDialog, plus an image and a warning line. isShowWaring controls only the
     * warning line; the title shows whenever it is non-empty.
     */
    public static Dialog create2BtnInfoDialogWidthImg(final Context context,boolean isShowWaring ,String title,String titleWaring, String logoImg, String cancelText, String confirmText, final OnComfirmListening listener) {
        // Uses a separate layout that carries the image and warning views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_cancel_order, null);

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = view.findViewById(R.id.title_tv);
            titleTv.setText(title);
        }
        //dialog参数设置
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);//创建Dialog并设置样式主题
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);//外部点击不取消
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm_bt = view.findViewById(R.id.confirm_bt);
        TextView cancel_bt = view.findViewById(R.id.cancel_bt);
        ImageView imgDialog = view.findViewById(R.id.img_dialog);
        TextView titleWaringTV = view.findViewById(R.id.title_waring);
        // The warning text is set even when hidden, so making the view visible later shows it.
        if(isShowWaring)
            titleWaringTV.setVisibility(View.VISIBLE);
        else
            titleWaringTV.setVisibility(View.GONE);
        titleWaringTV.setText(titleWaring);
        // The image loads asynchronously through ImageLoader's Context overload, centre-cropped,
        // with its placeholder shown until it arrives and on error.
        ImageLoader.loadImg(context,logoImg,imgDialog);
        if (TextUtils.isEmpty(cancelText))
            cancel_bt.setText("取消");
        else
            cancel_bt.setText(cancelText);
        if (TextUtils.isEmpty(confirmText))
            confirm_bt.setText("确定");
        else
            confirm_bt.setText(confirmText);
        //监听取消
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //监听确定
        confirm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.confirm();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * Null-safe close that dismisses only a dialog still on screen; pass it the Dialog a builder
     * returned.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Called after the confirm button has dismissed the dialog.
     */
    public interface OnComfirmListening {
        void confirm();
    }

    public interface OnComfirmListening2 {
        void confirm(String content);
    }

    public interface OnSelectCompleteListening {
        void onSelectComplete(String content);
    }

    public interface OnSelectCompleteListening2 {
        void onSelectComplete();
    }


    public interface OnSelectCompleteListening5 {
        void onSelectComplete(Object model);
    }

    public interface OnSelectCompleteListening6 {
        void onSelectComplete(String[] data);
    }

    /**
     * Varargs lets an implementation receive any number of strings, including none.
     */
    public interface OnSelectCompleteListening8 {
        void onSelectComplete(String... content);
    }
}
