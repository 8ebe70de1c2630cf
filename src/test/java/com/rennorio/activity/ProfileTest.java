/*
 * Robolectric tests of the worker's profile screen and the editors it opens, run against the
 * backend stub. openProfile logs in, fetches the user from getUserInfo and passes it as the "bean"
 * extra, much as the me tab does. child starts the screen the parent asked a result from and
 * stores that request in the shared field, and back hands the child's result to the parent, so
 * each back follows its child. Saved edits are confirmed by fetching getUserInfo again.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.google.gson.Gson;
import com.rennorio.BackendTest;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.PersonalInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {
    /**
     * The last for-result request taken by child; back uses its intent to return the result.
     */
    private ShadowActivity.IntentForResult request;

    /** The worker's profile as the backend's getUserInfo gives it. */
    private PersonalInfoBean.UserBean userInfo() throws Exception {
        // Uses a fresh OkHttpClient with the saved token and parses the reply as PersonalInfoBean
        // to return data.user.
        okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder().url(BaseURL.baseUrl + BaseURL.getUserInfo)
                .header("token", SPStaticUtils.getString(BaseConstant.USER_TOKEN)).build()).execute();
        return new Gson().fromJson(reply.body().string(), PersonalInfoBean.class).getData().getUser();
    }

    /** Opens the profile as the me tab does: with the user from getUserInfo as "bean". */
    private PresonalInfoActivity openProfile() throws Exception {
        logIn(WORKER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresonalInfoActivity.class).putExtra("bean", userInfo());
        return Robolectric.buildActivity(PresonalInfoActivity.class, intent).setup().get();
    }

    /** Starts the screen that from asked for a result of, checking that it is a type. */
    private <T extends Activity> T child(Activity from, Class<T> type) {
        // Consumes the latest start-for-result and checks which screen it names.
        request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** The child has closed: its result goes back to the screen that asked for it. */
    private void back(Activity profile, Activity child) {
        assertTrue(child.isFinishing());
        // Gives the parent the child's result code and intent together with the original request
        // intent.
        shadowOf(profile).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks, then idles so that ButterKnife takes the next click too. */
    private static void click(Activity activity, int id) {
        // Idles after the click, so the next click on any screen is taken.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNicknameEditorStartsWithTheNicknameAndTheNewOneIsSent() throws Exception {
        PresonalInfoActivity profile = openProfile();
        // The row starts with the nickname the backend gave.
        assertEquals("小王", text(profile, R.id.name));
        click(profile, R.id.nameBackV);
        ModifyNickNameActivity editor = child(profile, ModifyNickNameActivity.class);
        assertEquals("小王", text(editor, R.id.naickName));
        ((EditText) editor.findViewById(R.id.naickName)).setText("大王");
        click(editor, R.id.sureBtn);
        back(profile, editor);
        assertEquals("大王", text(profile, R.id.name));

        // The save button sends the edited fields; success toasts and closes the profile.
        click(profile, R.id.sureModify);
        waitForToast("修改成功");
        assertTrue(profile.isFinishing());
        assertEquals("大王", userInfo().getNickname());
    }

    @Test
    public void theBirthdayRowOpensThePickerAndShowsThePickedDate() throws Exception {
        PresonalInfoActivity profile = openProfile();
        // No birthday yet: the row shows the day the account was made, and the picker opens there.
        assertEquals("2024-03-01", text(profile, R.id.birthDay));
        click(profile, R.id.birthDayBackV);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker is the first child of the dialog's view.
        DatePicker picker = (DatePicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(2024, picker.getYear());
        // Months are zero-based, so 4 is May and the row shows 05.
        picker.updateDate(1990, 4, 12);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-12", text(profile, R.id.birthDay));
    }

    @Test
    public void theHeadRowOffersCameraAndGalleryAndEachAsksItsPermission() throws Exception {
        PresonalInfoActivity profile = openProfile();
        click(profile, R.id.headerImgBackV);
        TextView camera = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt);
        assertEquals("拍照", camera.getText().toString());
        camera.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // Camera requests use code 3 and gallery requests code 4.
        assertEquals(3, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        click(profile, R.id.headerImgBackV);
        TextView gallery = ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt);
        assertEquals("相册", gallery.getText().toString());
        gallery.performClick();
        asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(4, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Granted, the existing handler goes on to the gallery.
        profile.onRequestPermissionsResult(4, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // The gallery pick is started with code 160 and ACTION_PICK.
        assertEquals(160, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for every matching city
    public void aCitySearchedAndPickedInThePickerIsSaved() throws Exception {
        PresonalInfoActivity profile = openProfile();
        click(profile, R.id.cityBackV);
        AddressSelectActivity picker = child(profile, AddressSelectActivity.class);
        RecyclerView cities = picker.findViewById(R.id.rcy_all_address);
        // The full list has 13 cities before any search.
        waitFor(() -> cities.getAdapter().getItemCount() == 13);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("州");
        // The search runs on the IME search action, not on each keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> cities.getAdapter().getItemCount() != 13);
        // Waits until every match is laid out, so getChildAt covers them all.
        waitFor(() -> cities.getChildCount() == cities.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < cities.getChildCount(); i++) {
            shown.append(text(cities.getChildAt(i), R.id.tv_city)).append(' ');
        }
        // Five cities contain 州; the hot-city list keeps its 2 entries.
        assertEquals("杭州市 温州市 湖州市 广州市 苏州市 ", shown.toString());
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rcy_hot_city)).getAdapter().getItemCount());

        // Row 1 is 温州市.
        cities.getChildAt(1).findViewById(R.id.tv_city).performClick();
        back(profile, picker);
        assertEquals("温州市", text(profile, R.id.address));
        click(profile, R.id.sureModify);
        waitForToast("修改成功");
        assertEquals("温州市", userInfo().getService_city());
    }

    @Test
    public void thePhoneRowChangesThePhoneWithAnSmsCode() throws Exception {
        PresonalInfoActivity profile = openProfile();
        click(profile, R.id.phoneBackV);
        ModifyPhoneActivity modify = child(profile, ModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_phone)).setText("13811112222");
        click(modify, R.id.getCode);
        waitForToast("验证码已发送");
        ((EditText) modify.findViewById(R.id.et_code)).setText(server.lastCode("13811112222"));
        click(modify, R.id.btn_forget_next);
        waitForToast("修改成功");
        // The editor closes itself after success; back then hands its result to the profile.
        back(profile, modify);
        assertEquals("13811112222", text(profile, R.id.phoneNum));
        assertEquals("13811112222", userInfo().getPhone());
    }

    @Test
    public void aPhoneChangeIsCheckedHereAndRefusedByTheServer() throws Exception {
        logIn(WORKER);
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        EditText phone = modify.findViewById(R.id.et_phone), code = modify.findViewById(R.id.et_code);
        // Ten digits: the local length check refuses them.
        phone.setText("1381111222");
        click(modify, R.id.btn_forget_next);
        waitForToast("请输入11位手机号");
        // Eleven digits but a leading 2: the format check stops getCode.
        phone.setText("23811112222");
        click(modify, R.id.getCode);
        waitForToast("请输入正确的手机号");
        // The code field is still empty, so submit is refused locally.
        click(modify, R.id.btn_forget_next);
        waitForToast("请输入验证码");
        code.setText("000000");
        click(modify, R.id.btn_forget_next);
        // With a code typed, the form is sent and the backend rejects 000000.
        waitForToast("验证码错误");
        // An existing account's phone: the backend refuses it as registered.
        phone.setText(UNVERIFIED);
        click(modify, R.id.btn_forget_next);
        waitForToast("该手机号已被注册");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void theAddressSearchListsTheMapTipsAndHandsThePickedOneBack() throws Exception {
        // The settings screen is built without logging in first.
        ReceiverOrderSettingActivity settings = Robolectric.buildActivity(ReceiverOrderSettingActivity.class).setup().get();
        click(settings, R.id.tv_search_address);
        SearchAddressActivity search = child(settings, SearchAddressActivity.class);
        // Waits until the current city is shown before typing the keyword.
        waitFor(() -> "杭州市".equals(text(search, R.id.tv_city)));
        ((EditText) search.findViewById(R.id.et_search)).setText("西湖");
        RecyclerView tips = search.findViewById(R.id.search_recycle);
        // The keyword-only tip has no place and is left out.
        waitFor(() -> tips.getChildCount() == 3);
        // Each tip shows its name in tv_tixian and its full address in tv_address.
        assertEquals("杭州市西湖路", text(tips.getChildAt(0), R.id.tv_tixian));
        assertEquals("杭州市西湖路1号", text(tips.getChildAt(0), R.id.tv_address));
        assertEquals("西湖大厦", text(tips.getChildAt(2), R.id.tv_tixian));
        tips.getChildAt(2).performClick();
        back(settings, search);
        // The picked tip's name comes back to the settings screen.
        assertEquals("西湖大厦", text(settings, R.id.tv_search_address));
    }
}
