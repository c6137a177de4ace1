/*
 * Hosts the native game library loaded in the static block, forwarding each lifecycle step to a
 * matching native method and offering public static helpers for file paths, screen size, sharing,
 * vibration, version and ads. Static fields hold the current activity, the measured screen size
 * and the ad objects, and every static method works through them. Ads start only after consent:
 * onCreate calls initGDPR, whose update callback or the consent form's close callback calls
 * initAdMob, which requests both banners and the first interstitial. Banner popups are kept in a
 * static list so onDestroy can dismiss them.
 */
package com.melnovio.gameapple;

import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import b2.g_2;
import b2.m;

import com.android.app.Activity.Viewloge;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import h2.f2;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * メインActivity
 */
public class MainActivity extends GameServiceActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set in onCreate and cleared in onDestroy. Every static entry point that reads it returns
     * early while it is null.
     */
    static NativeActivity activity;
    /**
     * Usable size in pixels set by measureScreenSize; on API 30 and later system bar insets are
     * subtracted.
     */
    private static int sWidth;
    private static int sHeight;
    /**
     * Height of the latest loaded banner, written by BannerAdListener; 0 until a banner loads and
     * reset in onCreate.
     */
    static int adHeight;
    /**
     * Downloads folder under the app's external files directory with a trailing slash, set in
     * onCreate; ZipManager builds its paths by appending names to it, and it is empty before
     * onCreate.
     */
    private static String filePath = "";
    /**
     * Set in onCreate; startVibrate reads it directly, so onCreate must have run first.
     */
    private static Vibrator vibrator;

    static {
        // Runs when the class is initialised, before any native method below can be called.
        java.lang.System.loadLibrary("gameapple");
    }

    /*********************************************************************************************
     * AdMob
     ********************************************************************************************/
    static k2.a_2 mInterstitialAd = null; // インタースティシャル広告
    /**
     * Each banner popup made by loadBanner; only touched on the UI thread, in loadBanner and
     * onDestroy.
     */
    private static final ArrayList<PopupWindow> windows = new ArrayList<>();
    /**
     * Kept in a field because the form listener's c() calls h() on it, so it must be assigned
     * before the form loads.
     */
    private static ConsentForm consentForm = null; // GDPR同意フォーム
    /**
     * Last status from the update callback or from the consent form's close callback.
     */
    private static ConsentStatus consentStatus = null;

    /**
     * バナー広告(Top)処理
     */
    public static void connectAdMobTop() {
        if (null == activity) {
            return;
        }

        // Top表示に必要な縦幅
        int bHeight = sWidth * 960 / 540 + 100;
        // The multiply comes before the division, so a width of 1000 gives 1000*960/540+100 = 1877.
        // With sHeight still 0, no top banner is shown.
        CustomLog.d(TAG, "sHeight:" + sHeight + " <-> bHeight:" + bHeight);

        // 画面の縦幅が足りなければなにもしない
        if (sHeight < bHeight) {
            return;
        }

        // The resource is read on the caller's thread; only building the views is posted to the UI
        // thread.
        String top_ad_unit_id = activity.getResources().getString(R.string.admob_ad_unit_id_banner_top);

        // バナー広告の表示
        activity.runOnUiThread(() -> loadBanner(Gravity.TOP, top_ad_unit_id));
    }

    /**
     * バナー広告(bottom)
     */
    public static void connectAdMobBottom() {
        if (null == activity) {
            return;
        }

        String bottom_ad_unit_id = activity.getResources().getString(R.string.admob_ad_unit_id_banner_bottom);
        activity.runOnUiThread(() -> loadBanner(Gravity.BOTTOM, bottom_ad_unit_id));
    }

    /**
     * バナー広告読込
     *
     * @param type      表示タイプ
     * @param unit_id   ユニットID
     */
    private static void loadBanner(int type, String unit_id) {
        // Each call makes a new popup, ad view and anchor layout, so a second call adds a second
        // banner.
        PopupWindow window = new PopupWindow(activity);
        g_2 adView = new g_2(activity);
        adView.setAdUnitId(unit_id);

        // ポップアップの表示位置となるレイアウト
        FrameLayout layout = new FrameLayout(activity);
        // This full-screen layout only serves as the anchor view that BannerAdListener passes to
        // showAtLocation once the ad loads.
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Set before loadAd so the listener is in place whenever the load callback arrives.
        adView.setAdListener(new BannerAdListener(window, adView, layout, type));
        // Recorded before loading, so onDestroy dismisses the popup even if the ad never loaded.
        windows.add(window);
        adView.loadAd();
    }

    /**
     * インタースティシャル表示
     */
    public static void connectAdMobInterstitial() {
        if (null == activity) {
            return;
        }

        // The null check on the ad runs on the UI thread, so a call before any ad has loaded only
        // logs.
        activity.runOnUiThread(MainActivity::showInterstitial);
    }

    /**
     * インタースティシャルを表示する
     */
    private static void showInterstitial() {
        if (null == mInterstitialAd) {
            CustomLog.d(TAG, "Interstitial:not loaded yet");
            return;
        }
        // A fresh callback per show; once the ad is shown or fails to show it clears
        // mInterstitialAd and starts the next load, so the same ad is not shown twice.
        mInterstitialAd.setFullScreenContentCallback(new InterstitialFullScreenListener());
        mInterstitialAd.show(activity);
    }

    /**
     * インタースティシャルの読み込み
     */
    static void loadInterstitial() {
        // Reads activity without a check, so it needs a live activity; the result arrives in
        // InterstitialLoadListener, which stores the ad in mInterstitialAd or clears it on
        // failure.
        String unit_id = activity.getResources().getString(R.string.admob_ad_unit_id_interstitial);
        k2.a_2.load(activity, unit_id, new InterstitialLoadListener());
    }

    /**
     * GDPRに対する処理
     */
    private boolean initGDPR() {
        CustomLog.d(TAG, "initGDPR");
        // Looked up with this activity; the listener below decides whether ads start at once or
        // only after the consent form closes.
        ConsentInformation consentInformation = ConsentInformation.e(this);
        String[] publisherIds = {activity.getResources().getString(R.string.admob_publisher_id)};
        consentInformation.b(activity.getResources().getString(R.string.device_pixel2));
        consentInformation.b(activity.getResources().getString(R.string.device_pixel3));
        consentInformation.b(activity.getResources().getString(R.string.device_pixel5));
        consentInformation.j(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void b(ConsentStatus status) {
                // When g() is false the status is not looked at and AdMob starts straight away.
                if (!consentInformation.g()) {
                    initAdMob();
                    return;
                }

                /*
                 * 現在のConsentを確認する
                 * status = PERSONALIZED(パーソナライズド広告)
                 * status = NON_PERSONALIZED(非コンテクスト広告)
                 * status = UNKNOWN(要同意)
                 */
                consentStatus = status;

                // パーソナライズド広告が許可されていれば
                // ユーザごとに最適化された広告
                switch (consentStatus) {
                    // Both decided statuses start AdMob; any other value opens the consent form
                    // instead, and ads then wait for its close callback.
                    case PERSONALIZED:
                        CustomLog.d(TAG,"GDPR:PERSONALIZED");
                        // Admob初期化
                        initAdMob();
                        break;
                    case NON_PERSONALIZED:
                        CustomLog.d(TAG,"GDPR:NON_PERSONALIZED");
                        // Admob初期化
                        initAdMob();
                        break;
                    // パーソナライズド広告がまだ選択されていないなら
                    default:
                        CustomLog.d(TAG,"GDPR:UNKNOWN");
                        // Admob用の同意書を生成
                        consentForm = createConsentForm();

                        // 同意書のStart
                        consentForm.g();
                        break;
                }
            }

            @Override
            public void a(String s) {
                // Only logs, so on this path initAdMob is not reached and no ads are requested.
                CustomLog.w(TAG,"GDPR:onFailedToUpdateConsentInfo:" + s.toString());
            }
        });
        // Always true; onCreate ignores the result.
        return true;
    }

    /**
     * GDPR同意書の生成
     *
     * @return 同意書
     */
    private ConsentForm createConsentForm() {
        URL privacyUrl;
        try {
            privacyUrl = new URL("https://app.example/privacy");
        } catch (MalformedURLException e) {
            throw null;
        }

        ConsentForm.Builder builder = new ConsentForm.Builder(this, privacyUrl);
        builder.g(new ConsentFormListener() {
            @Override
            public void c() {
                // 同意フォームを読み込んだとき
                CustomLog.d(TAG,"GDPR:onConsentFormLoaded");
                // Relies on consentForm having been assigned in the update callback before g() was
                // called.
                consentForm.h();
            }

            @Override
            public void d() {
                CustomLog.d(TAG,"GDPR:onConsentFormOpened");
            }

            @Override
            public void a(ConsentStatus consentStatus) {
                // 同意フォームを閉じたとき
                CustomLog.d(TAG,"GDPR:onConsentFormClosed:" + consentStatus);
                // 同意内容の展開
                MainActivity.consentStatus = consentStatus;

                // パーソナライズド広告が許可されていれば
                // ユーザごとに最適化された広告
                switch (MainActivity.consentStatus) {
                    case PERSONALIZED:
                        CustomLog.d(TAG,"GDPR:PERSONALIZED");
                        // The chosen status is passed to l() on a fresh lookup before AdMob starts
                        // below.
                        ConsentInformation.e(activity).l(
                                ConsentStatus.PERSONALIZED, "programmatic");
                        break;
                    case NON_PERSONALIZED:
                        CustomLog.d(TAG,"GDPR:NON_PERSONALIZED");
                        ConsentInformation.e(activity).l(
                                ConsentStatus.NON_PERSONALIZED, "programmatic");
                        break;
                    default:
                        CustomLog.d(TAG,"GDPR:UNKNOWN");
                        // Returning skips initAdMob, so a form closed without a choice leaves ads
                        // unrequested until the next onCreate runs the consent check again.
                        return;
                }

                // Admob初期化
                initAdMob();
            }

            @Override
            public void b(String errorDescription) {
                // Only logs; no ads are requested after a form error.
                CustomLog.e(TAG,"GDPR:onConsentFormError:" + errorDescription.toString());
            }
        });

        builder.i();
        builder.h();

        // Built but not loaded here; the caller assigns it to consentForm and then calls g().
        return new ConsentForm(builder);
    }

    /**
     * admobの初期化
     */
    private void initAdMob() {
        CustomLog.d(TAG, "initAdMob");

        // Admob初期化
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add(activity.getResources().getString(R.string.device_pixel2));
        testDeviceIds.add(activity.getResources().getString(R.string.device_pixel3));
        testDeviceIds.add(activity.getResources().getString(R.string.device_pixel5));

        // The three ids from resources are wrapped in m and stored in the b field of f2.a() under
        // the lock in its a field, before any of the ad requests below are made.
        m requestConfiguration = new m(testDeviceIds);
        // 設定適用
        f2 holder = f2.a();
        synchronized (holder.a) {
            holder.b = requestConfiguration;
        }

        // connectAdMobTop may do nothing when sHeight is too small or still 0; the bottom banner
        // and the interstitial load are requested either way.
        connectAdMobTop();
        connectAdMobBottom();
        loadInterstitial();
    }

    public static boolean getDebugFlg() {
        return false;
    }

    public static void connectGitHub(String filename, String version) {
        if (null == activity) {
            return;
        }
        HttpConnector client = new HttpConnector(activity);
        client.connect(filename, version);
    }

    /*********************************************************************************************
     * GameActivity override
     ********************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomLog.d(TAG, "onCreate");

        // Native create runs before activity is assigned, so static helpers that check activity
        // return early if called during it; activity must be set before initGDPR, which reads
        // resources through it.
        nativeOnCreate();
        // インスタンス生成
        activity = this;
        // ファイルパスの代入
        filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
        // その他変数の初期化
        sHeight = 0;
        // measureScreenSize runs only after initGDPR, so sHeight stays 0 until then and a
        // connectAdMobTop call in that window shows no top banner.
        adHeight = 0;

        // フルスクリーン設定
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // バイブレータ設定
        vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);

        // GDPR対応実施
        initGDPR();

        // アクテビティの縦幅・横幅を取得
        measureScreenSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomLog.d(TAG, "onStart");

        // Native start follows the framework call, while pause and stop below call native code
        // first, the reverse order.
        nativeOnStart();

        Viewloge.init(this, 61398);
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomLog.d(TAG, "onResume");
        nativeOnResume();
    }

    @Override
    public void onPause() {
        // Native code pauses before the framework pause.
        nativeOnPause();
        super.onPause();
        CustomLog.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        nativeOnStop();
        super.onStop();
        CustomLog.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        // The list is static, so it is emptied after dismissing to leave nothing for the next
        // instance.
        for (PopupWindow window : windows) {
            window.dismiss();
        }
        windows.clear();
        // Cleared only when it still points here, so a newer instance set in its own onCreate is
        // left in place.
        if (activity == this) {
            activity = null;
        }

        nativeOnDestroy();

        super.onDestroy();
        CustomLog.d(TAG, "onDestroy");
    }

    /*********************************************************************************************
     * 静的workに対するゲッター/セッター
     ********************************************************************************************/
    public static String getFilePath() {
        return filePath;
    }

    public static int getAdHeight() {
        return adHeight;
    }

    public static int getScreenWidth() {
        return sWidth;
    }

    public static int getScreenHeight() {
        return sHeight;
    }

    /*********************************************************************************************
     * C++/Java 関数
     ********************************************************************************************/
    public static String getVersionName() {
        // Fixed strings, not read from the package info.
        return "1.0.1";
    }

    public static String getVersionCode() {
        // 101 returned as a String.
        return String.valueOf(101);
    }

    @Deprecated
    private void measureScreenSize() {
        int width;
        int height;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars());

            width = windowMetrics.getBounds().width() - insets.left - insets.right;
            height = windowMetrics.getBounds().height() - insets.top - insets.bottom;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        CustomLog.d(TAG, "sWidth x sHeight:" + width + ", " + height);
        sWidth = width;
        sHeight = height;
    }

    public static void showShare(String filePath) {
        CustomLog.d(TAG, "showShare:" + filePath);
        File file = new File(filePath);
        // ファイルが存在しない場合は処理終了
        if (!file.exists()) {
            return;
        }

        // MIMEタイプの取得
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Lower-cased so an upper-case extension still matches; an unknown extension gives a null
        // type.
        String type = mime.getMimeTypeFromExtension(extension.toLowerCase());

        // FileProvider looks up the provider by this authority, built at runtime from the package
        // name.
        String authority = activity.getApplicationContext().getPackageName() + ".provider";
        // ファイルのUriを取得（//xxx.xxx/xxx ⇒ content://xxx.xxx/xxx に変換）
        Uri fileUri = FileProvider.a(activity, authority).b(file);

        // Intentの生成
        Intent target = new Intent(Intent.ACTION_SEND);
        // Lets the receiving app read the content URI; without it the target could not open the
        // file.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.putExtra(Intent.EXTRA_STREAM, fileUri);
        target.setDataAndType(fileUri, type);
        // A chooser with no title lets the user pick the app that receives the file.
        activity.startActivity(Intent.createChooser(target, null));
    }

    public static void startVibrate(int millisec) {
        // One-shot for millisec milliseconds at the default strength; VibrationEffect needs a
        // positive duration.
        VibrationEffect effect = VibrationEffect.createOneShot(millisec, VibrationEffect.DEFAULT_AMPLITUDE);
        vibrator.vibrate(effect);
    }

    public static void finishActivity() {
        if (null == activity) {
            return;
        }
        activity.finish();
    }

    /*********************************************************************************************
     * C++/Java 関数(Native)
     ********************************************************************************************/
    public static native void nativeOnCreate();
    /**
     * Implemented in the gameapple library loaded above; each lifecycle method calls its matching
     * one.
     */
    public static native void nativeOnStart();
    public static native void nativeOnResume();
    public static native void nativeOnPause();
    public static native void nativeOnStop();
    public static native void nativeOnDestroy();
    public static native void nativeOnHttpError(String filename, String key);
    public static native void nativeOnHttpSuccess(String version);
    public static native void nativeOnHttpProgress(String percent);
}
