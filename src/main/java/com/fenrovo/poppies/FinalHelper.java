/*
 * Supplies the poppy wallpaper's images to the shared helper: six flower sprites, one forest
 * background, two grass styles and five butterflies. Each image has two size values and the 16-bit
 * ARGB_4444 bitmap format. Every index argument is ignored except the grass index.
 */
package com.fenrovo.poppies;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrovo.flowers.FlowerHelper;
import com.fenrovo.flowers.FlowerImage;
import com.fenrovo.opengl.Image;

public class FinalHelper extends FlowerHelper {
	public FinalHelper(Context context) {
		super(context);
	}

	/*===========================================================================================
	 * flowers
	 *===========================================================================================*/

	@Override
	public Image[] getFlowerImages(int grassIndex) {
		// poppy2 and poppy6 take half the first size value and half of the next two numbers (40/15
		// against 80/30).
		return new Image[] {
				new FlowerImage(R.drawable.poppy1, 0.35f, 0.7f, Bitmap.Config.ARGB_4444, 80.0, 30.0, 0.0005d),
				new FlowerImage(R.drawable.poppy2, 0.35f*0.5f, 0.7f, Bitmap.Config.ARGB_4444, 40.0, 15.0, 0.0005d),
				new FlowerImage(R.drawable.poppy3, 0.35f, 0.7f, Bitmap.Config.ARGB_4444, 80.0, 30.0, 0.0005d),
				new FlowerImage(R.drawable.poppy4, 0.35f, 0.7f, Bitmap.Config.ARGB_4444, 80.0, 30.0, 0.0005d),
				new FlowerImage(R.drawable.poppy5, 0.35f, 0.7f, Bitmap.Config.ARGB_4444, 80.0, 30.0, 0.0005d),
				new FlowerImage(R.drawable.poppy6, 0.35f*0.5f, 0.7f, Bitmap.Config.ARGB_4444, 40.0, 15.0, 0.0005d)
		};
	}


	/*===========================================================================================
	 * background
	 *===========================================================================================*/
	@Override
	public Image getBackgroundImage(int backgroundIndex) {
		return new Image(R.drawable.forest, 1f, 0.5f, Bitmap.Config.ARGB_4444);
	}




	/*===========================================================================================
	 * grass
	 *===========================================================================================*/



	@Override
	public String[] getGrassStrings() {
		// Two choices are offered. getGrassImages returns the single plane only for index 1 and
		// the two-image set for every other index, including out-of-range ones.
		return new String[] {"Grass #1", "Grass #2"};
	}

	@Override
	public Image[] getGrassImages(int grassIndex) {

		if (grassIndex == 1) {
			// The second value keeps a 1000:125 ratio: 1.7*125/1000 = 0.2125.
			return new Image[]{new Image(R.drawable.grassplane, 1.7f, 1.7f * 125/1000, Bitmap.Config.ARGB_4444)};
		}

		return new Image[] {
				new Image(R.drawable.grass2, 0.9f, 0.45f, Bitmap.Config.ARGB_4444),
				new Image(R.drawable.grass3, 0.9f, 0.45f, Bitmap.Config.ARGB_4444),
		};
	}



	/*===========================================================================================
	 * butterflies
	 *===========================================================================================*/

	@Override
	public Image[] getButterflyImages(int grassIndex) {
		// Each second value scales 0.32 by a ratio over 500, so butterfly2 gives 0.32*390/500 =
		// 0.2496.
		return new Image[] {
				new Image(R.drawable.butterfly1, 0.32f, 0.32f * 505/500, Bitmap.Config.ARGB_4444),
				new Image(R.drawable.butterfly2, 0.32f, 0.32f * 390/500, Bitmap.Config.ARGB_4444),
				new Image(R.drawable.butterfly3, 0.32f, 0.32f * 300/500,Bitmap.Config.ARGB_4444),
				new Image(R.drawable.butterfly4, 0.32f, 0.32f * 440/500,Bitmap.Config.ARGB_4444),
				new Image(R.drawable.butterfly5, 0.32f, 0.32f * 315/500,Bitmap.Config.ARGB_4444)
		};
	}


}
