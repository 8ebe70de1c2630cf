/*
 * Lets the user edit a nickname and hand it back to the caller. The current name arrives in the
 * "name" extra and is shown in the edit box. The confirm button returns the edited text in a
 * "name" extra with RESULT_OK. The back image closes the screen without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class ModifyNickNameActivity extends BaseActivity {
    @BindView(R.id.personalinfo_top)
    TopBarViewLayout personalinfo_top;
    //    昵称
    @BindView(R.id.naickName)
    EditText naickName;
    @BindView(R.id.sureBtn)
    Button sureBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Requires a "name" extra. getExtras returns null when the intent has no extras, and a
        // missing key makes get return null, so either case throws here. Any value type is
        // accepted, since toString is applied.
        Bundle bundle1 = getIntent().getExtras();
        naickName.setText(bundle1.get("name").toString());

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initEvent() {
        personalinfo_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns the text exactly as typed, including an empty string, because nothing
                // here validates it.
                intent.putExtra("name",naickName.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }
}
