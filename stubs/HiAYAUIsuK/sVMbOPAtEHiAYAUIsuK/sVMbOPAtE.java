// Stand-in for obfuscated third-party code in the game's APK.
package HiAYAUIsuK.sVMbOPAtEHiAYAUIsuK;

import android.app.Activity;

public class sVMbOPAtE {
    public static void h(Activity activity) {
    }
}
