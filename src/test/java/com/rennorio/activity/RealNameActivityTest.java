/*
 * Drives the real-name verification screen and its camera screen under Robolectric against the
 * backend the shared base class provides. Each photo is taken by clicking a photo button and
 * checking that the started-for-result intent targets the camera screen with the expected request
 * code. That camera screen is then run on the same intent and its result is fed back to the
 * verification screen. The tests check that a full submission stores the verified flag and lets
 * the main screen start receiving, that inputs are refused in the order name, ID number, photos,
 * and how the camera answers with and without a camera feature.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.rennorio.BackendTest;
import com.rennorio.base.BaseConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest extends BackendTest {

    @Before
    public void haveACamera() {
        // Every test starts with a camera reported present so the camera screen can take a
        // picture; the last test turns the feature off again after this has run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /** Taps a photo button, takes the picture in the camera screen it opens and hands the result back. */
    private void takePhoto(RealNameActivity screen, int buttonId, int type) {
        screen.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CastomCamerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The request code is the photo type the caller passes: 1 for the front button, 2 for the
        // back.
        assertEquals(type, request.requestCode);
        // The camera is built from the very intent the screen started, so it reads the same type
        // extra.
        Activity camera = Robolectric.buildActivity(CastomCamerActivity.class, request.intent).setup().get();
        camera.findViewById(R.id.takePic).performClick();
        // A finishing camera means the click set a result rather than showing a refusal.
        assertTrue(camera.isFinishing());
        // The camera's result code and intent are delivered to the verification screen as if the
        // camera had returned to it.
        shadowOf(screen).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void theCheckIsSentWithNameNumberAndBothPhotosAndThenReceivingCanStart() throws Exception {
        // Logging in unverified makes the stored flag at the end show that the submission set it.
        logIn(UNVERIFIED);
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.realNameEt)).setText("李小明");
        ((EditText) screen.findViewById(R.id.cardIdEt)).setText("330106199506181234");
        takePhoto(screen, R.id.frontBtn, 1);
        takePhoto(screen, R.id.backBtn, 2);
        screen.findViewById(R.id.submitBtn).performClick();
        // The submission answers asynchronously; the screen finishing marks the server's reply.
        waitFor(screen::isFinishing);
        // The false default makes a missing key fail the check.
        assertTrue(SPStaticUtils.getBoolean(BaseConstant.isRealName, false));

        // A new main screen reads the stored flag, so the receive tap now starts receiving instead
        // of asking for verification; the button switching to the stop label shows it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button button = main.findViewById(R.id.button);
        button.performClick();
        waitFor(() -> "停止接单".equals(button.getText().toString()));
    }

    @Test
    public void missingFieldsAndPhotosAreRefusedBeforeSending() throws Exception {
        logIn(UNVERIFIED);
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // The screen checks the name first, so with every field empty this is the refusal that
        // shows.
        screen.findViewById(R.id.submitBtn).performClick();
        waitForToast("请输入真实姓名");
        ((EditText) screen.findViewById(R.id.realNameEt)).setText("李小明");
        screen.findViewById(R.id.submitBtn).performClick();
        waitForToast("请输入身份证号");
        ((EditText) screen.findViewById(R.id.cardIdEt)).setText("330106199506181234");
        // Only the front photo is taken, so both text checks pass and the photo check is what
        // refuses.
        takePhoto(screen, R.id.frontBtn, 1);
        screen.findViewById(R.id.submitBtn).performClick();
        waitForToast("请拍摄身份证正反面");
        assertFalse(screen.isFinishing());
        // Nothing was accepted, so the verified flag is still unset.
        assertFalse(SPStaticUtils.getBoolean(BaseConstant.isRealName, false));
    }

    @Test
    public void theCameraReturnsThePicturesPathWithItsTypeAsResultCode() {
        // The type extra 2 is what the camera must return as its result code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastomCamerActivity.class).putExtra("type", 2);
        Activity camera = Robolectric.buildActivity(CastomCamerActivity.class, intent).setup().get();
        camera.findViewById(R.id.takePic).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(2, shadowOf(camera).getResultCode());
        // The path extra must name a file that exists after the picture is taken.
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).isFile());
    }

    @Test
    public void withoutACameraNothingIsTaken() {
        // Overrides the camera feature the setup method turned on, for this test only.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastomCamerActivity.class).putExtra("type", 1);
        Activity camera = Robolectric.buildActivity(CastomCamerActivity.class, intent).setup().get();
        camera.findViewById(R.id.takePic).performClick();
        waitForToast("没有相机");
        // Without a camera the screen stays open and sets no result.
        assertFalse(camera.isFinishing());
    }
}
