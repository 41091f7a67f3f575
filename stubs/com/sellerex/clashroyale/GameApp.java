// Stand-in for the game's own activity, which calls Initialization.attach.
package com.sellerex.clashroyale;

import android.app.Activity;
import android.os.Bundle;

import ru.rendano.Initialization;

public class GameApp extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization.attach(this);
    }
}
