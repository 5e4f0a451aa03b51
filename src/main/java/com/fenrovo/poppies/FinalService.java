/*
 * Points the wallpaper service base class at the poppy engine when it initialises.
 */
package com.fenrovo.poppies;

import com.fenrovo.glwallpaper.GLLWPService;

public class FinalService extends GLLWPService {

	@Override
	public void init() {
		engineClass = FinalEngine.class;
	}
}
