/*
 * Builds a fixed two-button dialog once, in its constructor: it inflates the layout, looks up the
 * four text views, sets the width and wires both buttons. Callers then set the texts and the
 * listener. The listener is read only at click time, so it may be set before or after show().
 */
package com.rennorio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.rennorio.R;

/**
 * Two-button prompt on layout_dialog_info: a title, a content line, cancel | sure. Each button
 * dismisses the dialog and then calls its AlertDialogCick method.
 */
public class GjjDialog extends Dialog {
    private TextView titleTv;
    private TextView contentTv;
    private TextView sureBt;
    private TextView cancelBt;
    private AlertDialogCick alertDialogCick;

    public GjjDialog(Context context) {
        super(context, R.style.mDialogStyle_black);
        // Inflated without a parent, so the dialog's width and height come only from the
        // LayoutParams passed to setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_info, null);
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.title_content);
        sureBt = view.findViewById(R.id.confirm_bt);
        cancelBt = view.findViewById(R.id.cancel_bt);
        // 75% of the screen's width, as DialogUtil's dialogs.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 pixels wide gives a dialog 810 pixels wide; the height
        // follows the content.
        setContentView(view, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the callback runs, so
                // the callback may open another dialog or finish the screen.
                dismiss();
                // Without a listener, either button only closes the dialog.
                if (alertDialogCick != null) {
                    alertDialogCick.sureDialog();
                }
            }
        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (alertDialogCick != null) {
                    alertDialogCick.cancelDialog();
                }
            }
        });
    }

    public void setTitilStr(String title) {
        titleTv.setText(title);
    }

    /**
     * Shows the content line under the title.
     */
    public void setConcentStr(String content) {
        contentTv.setText(content);
        contentTv.setVisibility(View.VISIBLE);
    }

    public void setSureStr(String sure) {
        sureBt.setText(sure);
    }

    public void setCancelStr(String cancel) {
        cancelBt.setText(cancel);
    }

    public void setAlertDialogCick(AlertDialogCick alertDialogCick) {
        this.alertDialogCick = alertDialogCick;
    }

    public interface AlertDialogCick {
        void sureDialog();

        void cancelDialog();
    }
}
