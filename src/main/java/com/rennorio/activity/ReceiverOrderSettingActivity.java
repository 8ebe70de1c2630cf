/*
 * Settings screen with a toggle button, an address field and a back control; clicks on these three
 * views reach onWidgetClick through the binding class. Tapping the address field opens
 * SearchAddressActivity for a result under request code 100, and onActivityResult copies the
 * returned "name" extra into tv_search_address. initView also creates a Notification and looks up
 * the NotificationManager, kept in fields.
 */
package com.rennorio.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.widget.TopBarViewLayout;

public class ReceiverOrderSettingActivity extends  BaseActivity{

    @BindView(R.id.tv_top_bar_left)
    TextView tv_top_bar_left;
    @BindView(R.id.tv_top_bar_center)
    TextView tv_top_bar_center;
    @BindView(R.id.topBar)
    TopBarViewLayout topBar;
    @BindView(R.id.tv_search_address)
    TextView tv_search_address;
    @BindView(R.id.radio_button)
    RadioButton radio_button;


    /* 通知栏管理器  */
    NotificationManager manger;
    /* 通知栏 */
    Notification notification;


    /**
     * Opens this screen from any Context, passing no extras or flags.
     */
    public static void startArc(Context context) {
        context.startActivity(new Intent(context, ReceiverOrderSettingActivity.class));
    }

    @Override
    protected void changeAppTar() {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {


        notification = new Notification();
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }




    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.tv_top_bar_left,R.id.tv_search_address,R.id.radio_button})
    @Override
    public void onWidgetClick(View view) {
        // Only ids listed in the @OnClick above get a listener in the binding class, so only these
        // three cases can arrive here.
        switch (view.getId()){
            case R.id.radio_button:
                // Flips the selected state, not the checked state, so each tap alternates on, off,
                // on.
                if (radio_button.isSelected()){

                    radio_button.setSelected(false);
                }
                else {
                    radio_button.setSelected(true);
                }
                break;
            case R.id.tv_search_address:
                // Opens the address search with no extras; onActivityResult shows the picked tip.
                startActivityForResult(new Intent(this, SearchAddressActivity.class), 100);
                break;
            case R.id.tv_top_bar_left:
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the address search above; a cancelled search leaves the text as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            tv_search_address.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Every id the binding class looks up must exist in this layout, or binding fails with an
     * exception when the screen starts.
     */
    @Override
    public int bindLayout() {
        return R.layout.receiver_order_setting_layout;
    }



}
