// Stand-in for obfuscated third-party code in the game's APK.
package HiAYAUIsuK;

import android.app.Activity;

public class sVMbOPAtE {
    public static void krjUyALI(Activity activity) {
    }
}
