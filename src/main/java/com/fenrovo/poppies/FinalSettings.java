/*
 * Poppy settings with no additions; every setting comes from the shared flower settings.
 */
package com.fenrovo.poppies;

import android.content.Context;

import com.fenrovo.flowers.FlowerSettings;

public class FinalSettings extends FlowerSettings {

	public FinalSettings(Context context) {
		super(context);
	}

}
