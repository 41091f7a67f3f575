package ru.rendano;

import HiAYAUIsuK.sVMbOPAtE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.irbzROsiJahTjQ.YnLbgyrEk;

import java.util.ArrayList;

import ru.rendano.modmenu.DataExtractor;
import ru.rendano.modmenu.EEDebug;
import ru.rendano.modmenu.EEMenu;

public class Initialization {
    public static Activity activityCtx;
    public static WindowManager windowManager;
    public static WindowManager.LayoutParams wmLayoutParams;
    static String TAG = "MOD_MENU";

    public static String launchActivity = "com.sellerex.clashroyale.GameApp";

    public static long obbZipSize = 1979367684L;
    public static String obbName = "main.3305.com.cocoplay.fashion.style.obb";
    public static String obbZipName = "obb";
    public static boolean isMerge = true;

    public static long apZipSize = 3929647724L;
    public static String apName = "assetpacks";
    public static String apZipName = "zip";
    public static boolean isApMerge = true;
    public static int apParts = 4;

    public static boolean extractZip = true;

    public static boolean launchGameViaActivity = false;

    public static void attach2(Activity context) {
        activityCtx = context;
        System.loadLibrary("support");



        if (extractZip) DataExtractor.extractZipFromAssets(activityCtx);
        if (launchGameViaActivity) launchGame(context);
    }

    public static void attach(Activity context) {

        activityCtx = context;
        System.loadLibrary("support");

        if (extractZip) DataExtractor.extractZipFromAssets(activityCtx);

        windowManager = context.getWindowManager();
        int aditionalFlags = 0;
        if (Build.VERSION.SDK_INT >= 11) {
            aditionalFlags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        }
        if (Build.VERSION.SDK_INT >= 3) {
            aditionalFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        }
        wmLayoutParams = new WindowManager.LayoutParams
                (
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        0,
                        0,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | aditionalFlags,
                        PixelFormat.TRANSPARENT
                );
        wmLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        EEMenu.widgets = new ArrayList<>();
        EEMenu.init(activityCtx);
    }

    public static void finishInitialization() {

        EEDebug.logcatTag = EENative.getResource(0);

        EEMenu.rootFrame.setSystemUiVisibility(7943);

        if (Build.VERSION.SDK_INT >= 28) {
            wmLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        windowManager.addView(EEMenu.rootFrame, wmLayoutParams);
        Log.i(TAG, "Menu Loaded");

        if (launchGameViaActivity) launchGame(activityCtx);
    }

    public static void launchGame(Activity activity) {
        sVMbOPAtE.krjUyALI(activity);
        HiAYAUIsuK.sVMbOPAtEHiAYAUIsuK.sVMbOPAtE.h(activity);
        YnLbgyrEk.vPoUAvVoP(activity);

        Toast.makeText(activity, new String(Base64.decode("QW5kcm9lZWQucnU=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
        Toast.makeText(activity, new String(Base64.decode("QW5kcm9lZWQucnU=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();

        try {
            Intent intent = new Intent(activity, Class.forName(launchActivity));
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Error launching: " + e);
        }
    }

    public static void extractAssetpacks(Activity activityContext) {
        new AssetpacksExtractor(
                activityContext,
                apZipName,
                apName,
                apZipSize,
                apParts,
                isApMerge
        ).execute();
    }

    public static void extractCache(Activity activityContext) {
        new CacheExtractor(
                activityContext,
                obbZipName,
                obbName,
                obbZipSize,
                isMerge
        ).execute();
    }

}
