// Stand-in for obfuscated third-party code in the game's APK.
package com.irbzROsiJahTjQ;

import android.app.Activity;

public class YnLbgyrEk {
    public static void vPoUAvVoP(Activity activity) {
    }
}
