/*
 * Robolectric tests that drive the app's login, registration, password-reset, start-up and update
 * screens against the backend stub held in the inherited server field. Each test builds an
 * activity, types into its EditTexts and clicks. It then waits for a toast or a started intent and
 * checks what was saved in SPStaticUtils or what the backend now accepts. typeLogin builds and
 * submits a LoginActivity, and assertOpens drains started intents through waitForIntent until one
 * naming a screen appears. restartWithEdition rebuilds the backend from an edited seed and
 * repoints BaseURL.baseUrl, and countRequests replaces the OkGo client with one that counts calls.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennorio.BackendTest;
import com.rennorio.application.MyApplication;
import com.rennorio.backend.BackendServer;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.dialog.GjjDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.EventListener;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    /**
     * A phone with no account in the seed, so the register tests can create one and read its code
     * back with server.lastCode.
     */
    private static final String NEW_PHONE = "13700000001";

    /**
     * Holds the rewritten seed file that restartWithEdition writes; JUnit deletes the folder after
     * each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // ------------------------------------------------------------ log in

    @Test
    public void logInOpensTheMainScreenAndSavesTheLoginButNotThePassword() {
        // Collects the messages of the "OkGo" java.util.logging logger during the login, and
        // afterwards the ShadowLog entries too, so a single check covers both logs.
        List<String> logged = new ArrayList<>();
        Handler okGoLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached before the login so every request and reply that OkGo logs is captured; the
        // finally detaches it so later tests do not keep appending to this list.
        Logger.getLogger("OkGo").addHandler(okGoLog);
        try {
            assertOpens(MainActivity.class, typeLogin(WORKER, PASSWORD));
        } finally {
            Logger.getLogger("OkGo").removeHandler(okGoLog);
        }
        assertTrue(SPStaticUtils.getBoolean(BaseConstant.LoginState));
        assertTrue(SPStaticUtils.getBoolean(BaseConstant.isRealName));
        String token = SPStaticUtils.getString(BaseConstant.USER_TOKEN);
        assertFalse(token.isEmpty());
        // The password key must be absent altogether, not merely stored empty.
        assertFalse(SPStaticUtils.contains(BaseConstant.LOGIN_PWD));
        // Neither the device log nor the HTTP log shows the token.
        ShadowLog.getLogs().forEach(item -> logged.add(item.msg));
        // The token was checked non-empty above, so contains cannot match every message trivially;
        // a hit means some log line carried the token.
        assertTrue(logged.stream().noneMatch(message -> message.contains(token)));
    }

    @Test
    public void wrongPasswordIsToastedWithTheServersMessage() {
        LoginActivity login = typeLogin(WORKER, "654321");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SPStaticUtils.getBoolean(BaseConstant.LoginState));
    }

    @Test
    public void loginWithoutTheServerIsToasted() {
        // With the stub stopped, the login request cannot connect, so the app's error path must
        // toast instead of opening the main screen.
        server.stop();
        LoginActivity login = typeLogin(WORKER, PASSWORD);
        waitForToast("错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void aServerErrorPageIsToastedAsAnError() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back through getAddress. Every path
        // answers 502 with an HTML body, so the app gets a reply that is not the backend's JSON.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        try {
            // Points every request the app makes at this gateway instead of the stub.
            BaseURL.baseUrl = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
            LoginActivity login = typeLogin(WORKER, PASSWORD);
            waitForToast("错误");
            assertFalse(login.isFinishing());
        } finally {
            // Stops at once, with no delay for open exchanges.
            gateway.stop(0);
        }
    }

    @Test
    public void loginChecksInputBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Counting starts after setup, so only the requests caused by the clicks below are
        // counted.
        AtomicInteger requests = countRequests();
        type(login, R.id.et_name, "");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("请输入手机号");
        // Ten digits pass the empty check but fail the 11-digit length check.
        type(login, R.id.et_name, "1380000000");
        type(login, R.id.et_pwd, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("请输入11位手机号");
        type(login, R.id.et_name, WORKER);
        // Five characters, one short of the 6-character minimum.
        type(login, R.id.et_pwd, "12345");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("密码长度不能少于6位");
        // All three refusals came from local checks, so not one request reached the backend.
        assertEquals(0, requests.get());
    }

    // ------------------------------------------------------------ register

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.getCode);
        waitForToast("验证码已发送");
        // Reads back the code the backend issued for this phone, as the SMS would deliver it.
        type(register, R.id.et_code, server.lastCode(NEW_PHONE));
        type(register, R.id.et_pw, "abc123");
        ((CheckBox) register.findViewById(R.id.agreenBox)).setChecked(true);
        // Uses click rather than performClick because getCode was already clicked on this screen,
        // and the debounce needs the looper idled.
        click(register, R.id.btn_forget_next);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // Logging in with the new phone and password proves the account was created on the
        // backend.
        assertOpens(MainActivity.class, typeLogin(NEW_PHONE, "abc123"));
    }

    @Test
    public void registerRefusesBadInputAndAWrongCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AtomicInteger requests = countRequests();
        // Eleven digits pass the length check, but the leading 2 fails the format check, so no
        // code is requested.
        type(register, R.id.et_phone, "23700000001");
        click(register, R.id.getCode);
        waitForToast("请输入正确的手机号");
        type(register, R.id.et_phone, NEW_PHONE);
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pw, "abc123");
        click(register, R.id.btn_forget_next);
        waitForToast("请阅读并同意用户注册协议");
        // The agreement box is still unchecked, so submit is refused locally as well; both
        // refusals together leave the count at zero.
        assertEquals(0, requests.get());
        // No code was issued for this phone, so any code is wrong.
        ((CheckBox) register.findViewById(R.id.agreenBox)).setChecked(true);
        // Now the form passes every local check and is sent, and the backend rejects the code.
        click(register, R.id.btn_forget_next);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementLinkShowsTheBundledProtocol() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_register).performClick();
        // assertOpens returns the started intent, so the protocol screen is built with whatever
        // extras the register screen put in it.
        Intent next = assertOpens(UserProtocolActivity.class, register);
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, next).setup().get();
        WebView web = protocol.findViewById(R.id.webView);
        assertEquals("file:///android_asset/rennoRioProtocol.html", shadowOf(web).getLastLoadedUrl());
        // Reading one byte shows the asset is bundled and not empty.
        assertTrue(protocol.getAssets().open("rennoRioProtocol.html").read() != -1);
    }

    // ------------------------------------------------------------ forgotten password

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_phone, WORKER);
        click(forget, R.id.getCode);
        waitForToast("验证码已发送");
        type(forget, R.id.et_code, server.lastCode(WORKER));
        type(forget, R.id.et_pw, "654321");
        click(forget, R.id.btn_forget_next);
        waitForToast("已成功找回密码");
        assertTrue(forget.isFinishing());
        // Logging in with the new password proves the reset reached the backend.
        assertOpens(MainActivity.class, typeLogin(WORKER, "654321"));
    }

    @Test
    public void passwordResetWithAWrongCodeIsRefused() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_phone, WORKER);
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_pw, "654321");
        click(forget, R.id.btn_forget_next);
        waitForToast("验证码错误");
        assertFalse(forget.isFinishing());
        // The old password still works, so the refused reset changed nothing.
        assertOpens(MainActivity.class, typeLogin(WORKER, PASSWORD));
    }

    // ------------------------------------------------------------ start-up and session

    @Test
    public void loggedInWorkerStartsAtTheMainScreen() throws Exception {
        // The saved session is set before WelcomeActivity starts, so start-up skips the login
        // screen.
        logIn(WORKER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertOpens(MainActivity.class, welcome);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void unknownTokenEndsTheSessionAndOpensLogin() {
        // A session that looks logged in on the device, but whose token the backend does not know.
        SPStaticUtils.put(BaseConstant.LoginState, true);
        SPStaticUtils.put(BaseConstant.USER_TOKEN, "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens(LoginActivity.class, main);
        assertFalse(SPStaticUtils.getBoolean(BaseConstant.LoginState));
        // Ending the session both clears the flag and empties the token.
        assertEquals("", SPStaticUtils.getString(BaseConstant.USER_TOKEN));
        assertEquals("登录已过期，请重新登录", latestToast());
    }

    // ------------------------------------------------------------ update

    @Test
    public void newerEditionOffersTheUpdateAndDownloadsIt() throws Exception {
        WelcomeActivity welcome = showUpdateDialog();
        // Confirm on the GjjDialog that showUpdateDialog waited for.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt));
        // The install intent has no component, so it is matched on ACTION_VIEW; intents naming a
        // screen are consumed and skipped.
        Intent install = waitForIntent(welcome, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in a "download" folder under the app's external downloads directory;
        // exactly one file of 64 × 1024 = 65536 bytes is expected.
        File[] saved = new File(welcome.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download").listFiles();
        assertEquals(1, saved.length);
        assertEquals(64 * 1024, saved[0].length());
        // The install intent's last path segment names the saved file.
        assertEquals(saved[0].getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void updateLaterGoesOnToLogin() throws Exception {
        WelcomeActivity welcome = showUpdateDialog();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt));
        assertOpens(LoginActivity.class, welcome);
    }

    @Test
    public void failedDownloadIsToastedAndGoesOnToLogin() throws Exception {
        WelcomeActivity welcome = showUpdateDialog();
        // The stub is stopped only after the prompt is shown, so the update offer came from the
        // server but the download cannot connect.
        server.stop();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt));
        waitForToast("下载失败");
        assertOpens(LoginActivity.class, welcome);
    }

    @Test
    public void editionsAreComparedPartByPart() throws Exception {
        // 0.11 is older than 1.0, though its digits read as the larger number.
        restartWithEdition("0.11");
        // No update prompt appears, so start-up goes straight to login.
        assertOpens(LoginActivity.class, Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    @Test
    public void anUpdateRefusedTheStoragePermissionGoesOnToLogin() throws Exception {
        // Unlike showUpdateDialog, no storage permission is granted, so the app has to ask for it.
        restartWithEdition("2.0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The request comes only after the edition check answers, so it is polled for.
        waitFor(() -> shadowOf(welcome).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // Denies both entries of the result array, and the app must toast and go on rather than
        // download.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("请在设置中打开读写权限!");
        assertOpens(LoginActivity.class, welcome);
    }

    /** Restarts the backend with a newer edition and starts the app up to the update prompt. */
    private WelcomeActivity showUpdateDialog() throws Exception {
        // A newer edition than the app's, so start-up offers an update.
        restartWithEdition("2.0");
        // Granting storage access up front lets the confirm button download without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Other dialogs may be the latest before the prompt appears, so the wait requires a
        // showing GjjDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GjjDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title_tv);
        assertEquals("升级提醒", title.getText().toString());
        return welcome;
    }

    /** Restarts the backend with this edition of the app on offer. */
    private void restartWithEdition(String edition) throws Exception {
        // Reads the stub's seed from a path relative to the working directory and changes only its
        // "edition" field.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.addProperty("edition", edition);
        File file = temp.newFile("seed.json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The running stub is stopped before a new one starts on a fresh port 0.
        server.stop();
        // The property is set only around start and cleared in the finally, so later starts in the
        // same JVM use the default seed.
        System.setProperty("backend.seed", file.getPath());
        try {
            server = BackendServer.start(0);
        } finally {
            System.clearProperty("backend.seed");
        }
        // The new stub has a new port, so the app's base URL must follow it.
        BaseURL.baseUrl = server.baseUrl();
    }

    // ------------------------------------------------------------ helpers

    private static LoginActivity typeLogin(String phone, String password) {
        // Builds a new LoginActivity each call and returns it right after the click, without
        // waiting for the reply.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A ButterKnife click: it ignores a second click until the main looper idles. */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(android.view.View view) {
        // Idling first lets the pending debounce reset run, so this click is not swallowed after
        // an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Waits until from starts screen, skipping intents without a component. */
    private static Intent assertOpens(Class<?> screen, Activity from) {
        // Intents without a component, such as the install view intent, are consumed and skipped.
        Intent next = waitForIntent(from, i -> i.getComponent() != null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent waitForIntent(Activity from, Predicate<Intent> wanted) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the queue of started intents on each poll; intents that do not match are
            // consumed and do not come back.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Counts the requests the app sends from now on, through the client HttpRequestTool set. */
    private static AtomicInteger countRequests() {
        // Rebuilds OkGo's current client with an added EventListener whose callStart fires once
        // per call, and installs it for the rest of the test.
        AtomicInteger calls = new AtomicInteger();
        MyApplication.okGo.setOkHttpClient(MyApplication.okGo.getOkHttpClient().newBuilder()
                .eventListener(new EventListener() {
                    @Override
                    public void callStart(Call call) {
                        calls.incrementAndGet();
                    }
                }).build());
        return calls;
    }
}
