/*
 * Configures the shared flower activity for the poppy wallpaper. It names the service, engine and
 * settings classes and a store link before the base onCreate runs, then lets the base class build
 * the screen.
 */
package com.fenrovo.poppies;

import android.os.Bundle;

import com.fenrovo.flowers.FlowerActivity;

public class FinalActivity extends FlowerActivity {

    public FinalEngine engine;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        serviceName = "com.fenrovo.poppies.FinalService";
        engineClass = FinalEngine.class;
        settingsClass = FinalSettings.class;
        fullVersionURL = "https://play.google.com/store/apps/details?id=" +
                "com.fenrovo.poppiesfull" +
                "&referrer=utm_source%3Dwallpaper%26utm_medium%3Dfull_version_button%26utm_campaign%3Dfull_version_click";

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initControls() {
        super.initControls();

        // setValues runs only after the base controls exist.
        setValues();
    }

}
